/*
 * Defines a status effect type that holds its category, color, a factory producing a particle per
 * effect instance, attribute modifier templates keyed by attribute, an optional sound, feature
 * flags and a lazily built translation key. Setters such as method_5566, method_55649,
 * method_58616 and method_58619 return this so calls can be chained while the effect is set up.
 * Two added handlers change results: the color getter first runs a handler that may supply its own
 * return value, and each modifier amount passes through a rebalancing step before it is stored. A
 * separate particle field, with its own getter and setter, is kept apart from the particle
 * factory.
 */
package net.minecraft;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.annotation.Nullable;

import moriyashiine.enchancement.common.ModConfig;

import net.lopymine.pe.manager.ParticleEffectsManager;
import net.lopymine.pe.utils.PEStatusEffect;

import org.spongepowered.asm.mixin.Debug;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

@Debug(export = true)
public class class_1291 implements class_7695, PEStatusEffect {
    public static final Codec<class_6880<class_1291>> field_51933 = class_7923.field_41174.method_40294();
    public static final class_9139<class_9129, class_6880<class_1291>> field_51934 = class_9135.method_56383(class_7924.field_41208);
    /**
     * This is the alpha the default particle factory uses when the effect instance's method_5591
     * returns true; otherwise it uses 255.
     */
    private static final int field_49789 = class_3532.method_15375(38.25F);
    /**
     * Adding a second template for the same attribute through method_5566 replaces the first,
     * because put overwrites.
     */
    private final Map<class_6880<class_1320>, class_8634> field_5885 = new Object2ObjectOpenHashMap<>();
    private final class_4081 field_18270;
    @Final
    private final int field_5886;
    private final Function<class_1293, class_2394> field_49790;
    /**
     * Stays null until the first call to method_5559 fills it.
     */
    @Nullable
    private String field_5883;
    private int field_47738;
    /**
     * Stays empty unless method_58616 sets a sound, and method_58620 plays nothing while it is
     * empty.
     */
    private Optional<class_3414> field_50114 = Optional.empty();
    private class_7699 field_50115 = class_7701.field_40182;

    @Unique
    @MixinMerged(mixin = "moriyashiine.enchancement.mixin.config.rebalancestatuseffects.StatusEffectMixin", priority = 1000, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
    private static final class_2960 STRENGTH_ID = class_2960.method_60656("effect.strength");
    @Unique
    @MixinMerged(mixin = "moriyashiine.enchancement.mixin.config.rebalancestatuseffects.StatusEffectMixin", priority = 1000, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
    private static final class_2960 WEAKNESS_ID = class_2960.method_60656("effect.weakness");

    @Unique
    @MixinMerged(mixin = "net.lopymine.pe.mixin.StatusEffectMixin", priority = 1000, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
    private class_2394 particleEffects$particleEffect;

    public class_1291(class_4081 category, int color) {
        this.field_18270 = category;
        this.field_5886 = color;
        // The particle is built anew for each effect instance, combining this effect's color with
        // an alpha chosen from that instance.
        this.field_49790 = effectInstance -> {
            int alpha = effectInstance.method_5591() ? field_49789 : 255;
            return class_9381.method_58256(class_2398.field_11226, class_5253.class_5254.method_58144(alpha, color));
        };
    }

    protected class_1291(class_4081 category, int color, class_2394 particle) {
        this.field_18270 = category;
        this.field_5886 = color;
        // This constructor returns the given particle for every instance, whatever its state.
        this.field_49790 = effectInstance -> particle;
    }

    public int method_55652() {
        return this.field_47738;
    }

    public boolean method_5572(class_1309 entity, int amplifier) {
        return true;
    }

    public void method_5564(@Nullable class_1297 source, @Nullable class_1297 indirectSource, class_1309 entity, int amplifier, double damage) {
        this.method_5572(entity, amplifier);
    }

    public boolean method_5552(int duration, int amplifier) {
        return false;
    }

    public void method_52520(class_1309 entity, int amplifier) {
    }

    public void method_58620(class_1309 entity, int amplifier) {
        // The sound plays at the entity's three coordinates, with volume and pitch both 1.0.
        this.field_50114.ifPresent(soundEvent -> entity.method_37908().method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), soundEvent, entity.method_5634(), 1.0F, 1.0F));
    }

    public void method_58617(class_1309 entity, int amplifier, class_1297.class_5529 reason) {
    }

    public void method_58614(class_1309 entity, int amplifier, class_1282 source, float damage) {
    }

    public boolean method_5561() {
        return false;
    }

    protected String method_5559() {
        // The key is built once from the "effect" prefix and this effect's registry id, and later
        // calls return the stored string.
        if (this.field_5883 == null) {
            this.field_5883 = class_156.method_646("effect", class_7923.field_41174.method_10221(this));
        }

        return this.field_5883;
    }

    public String method_5567() {
        return this.method_5559();
    }

    public class_2561 method_5560() {
        return class_2561.method_43471(this.method_5567());
    }

    public class_4081 method_18792() {
        return this.field_18270;
    }

    @MixinMerged(mixin = "net.lopymine.pe.mixin.oldpotions.MobEffectMixin", priority = 989, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
    private void handler$lbp000$particle_effects$noTodayMisterOldPotions(CallbackInfoReturnable cir) {
        // With redirect disabled, cir is left untouched; when both flags are set, the value it
        // forces is field_5886, which is also what method_5556 would return without the handler.
        if (!ParticleEffectsManager.redirectEnabled) return;

        if (ParticleEffectsManager.redirectToVanillaEffectColors) cir.setReturnValue(this.field_5886);
    }

    public int method_5556() {
        // The second argument marks cir as cancellable, which the handler's setReturnValue depends
        // on.
        CallbackInfoReturnable cir = new CallbackInfoReturnable("method_5556", true);
        handler$lbp000$particle_effects$noTodayMisterOldPotions(cir);
        if (cir.isCancelled()) {
            // getReturnValueI unboxes the int that the handler set.
            return cir.getReturnValueI();
        }
        return this.field_5886;
    }

    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
        // The amount is rewritten before it is stored: with the rebalance option on and attribute
        // field_23721, an id equal to STRENGTH_ID stores 1 and one equal to WEAKNESS_ID stores -1,
        // whatever amount was passed.
        amount = this.localvar$emg000$enchancement$rebalanceStatusEffects(amount, attribute, id);
        this.field_5885.put(attribute, new class_8634(id, amount, operation));
        return this;
    }

    public class_1291 method_55649(int value) {
        this.field_47738 = value;
        return this;
    }

    public void method_55650(int amplifier, BiConsumer<class_6880<class_1320>, class_1322> consumer) {
        // Each stored template is turned into a modifier for the given amplifier through
        // method_52522, then passed to consumer together with its attribute.
        this.field_5885.forEach((attribute, modifier) -> consumer.accept(attribute, modifier.method_52522(amplifier)));
    }

    public void method_5562(class_5131 attributeMap) {
        for (Map.Entry<class_6880<class_1320>, class_8634> entry : this.field_5885.entrySet()) {
            // Attributes that attributeMap has no instance for are skipped.
            class_1324 attributeInstance = attributeMap.method_45329(entry.getKey());
            if (attributeInstance != null) {
                attributeInstance.method_6200(entry.getValue().comp_2182());
            }
        }

    }

    public void method_5555(class_5131 attributeMap, int amplifier) {
        for (Map.Entry<class_6880<class_1320>, class_8634> entry : this.field_5885.entrySet()) {
            class_1324 attributeInstance = attributeMap.method_45329(entry.getKey());
            if (attributeInstance != null) {
                // This is the same removal that method_5562 does; the template scaled by the
                // amplifier through method_52522 is then added.
                attributeInstance.method_6200(entry.getValue().comp_2182());
                attributeInstance.method_26837(entry.getValue().method_52522(amplifier));
            }
        }

    }

    public boolean method_5573() {
        // Returns true only for category field_18271.
        return this.field_18270 == class_4081.field_18271;
    }

    public class_2394 method_58146(class_1293 effectInstance) {
        return this.field_49790.apply(effectInstance);
    }

    public class_1291 method_58616(class_3414 sound) {
        this.field_50114 = Optional.of(sound);
        return this;
    }

    public class_1291 method_58619(class_7696... flags) {
        // Replaces any flags set earlier instead of merging with them.
        this.field_50115 = class_7701.field_40180.method_45390(flags);
        return this;
    }

    public class_7699 method_45322() {
        return this.field_50115;
    }

	@MixinMerged(mixin = "moriyashiine.enchancement.mixin.config.rebalancestatuseffects.StatusEffectMixin", priority = 1000, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
	private double localvar$emg000$enchancement$rebalanceStatusEffects(double value, class_6880 attribute, class_2960 id) {
		// With the option off, or for any other attribute or id, the amount comes back unchanged.
		if (ModConfig.rebalanceStatusEffects && attribute == class_5134.field_23721) {
			if (id.equals(STRENGTH_ID)) {
				return 1;
			} else if (id.equals(WEAKNESS_ID)) {
				return -1;
			}
		}
		return value;
	}

    @MixinMerged(mixin = "net.lopymine.pe.mixin.StatusEffectMixin", priority = 1000, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
    public void particleEffects$setParticleEffect(class_2394 particleEffect) {
        // Stays null until this setter runs, and it is read only through the getter below.
        this.particleEffects$particleEffect = particleEffect;
    }

    @MixinMerged(mixin = "net.lopymine.pe.mixin.StatusEffectMixin", priority = 1000, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
    public class_2394 particleEffects$getParticleEffect() {
        return this.particleEffects$particleEffect;
    }
}
