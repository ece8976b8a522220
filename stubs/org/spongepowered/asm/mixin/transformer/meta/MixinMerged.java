/*
 * Stand-in for Mixin's merge marker, with the sessionId member that the served jars lack. It
 * shadows the jar's copy; the rest of Mixin comes from the jar.
 */
package org.spongepowered.asm.mixin.transformer.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MixinMerged {
    String mixin();

    int priority();

    String sessionId();
}
