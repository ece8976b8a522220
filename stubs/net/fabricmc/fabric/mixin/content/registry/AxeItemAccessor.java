/*
 * Stand-in for another mod's accessor interface over the axe's strip table; the axe class carries
 * the accessor methods themselves.
 */
package net.fabricmc.fabric.mixin.content.registry;

public interface AxeItemAccessor {
}
