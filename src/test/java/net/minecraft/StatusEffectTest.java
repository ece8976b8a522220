/*
 * These tests cover class_1291 status effects. They check that only the field_18271 category
 * counts as beneficial, and that colour ignores the ParticleEffectsManager flags. They check that
 * the translation key comes from the first registry id, and that the particle follows the
 * constructor used. They check how attribute templates replace one another, scale and are applied
 * and removed, how the rebalance option changes stored amounts, that the sound plays on apply, and
 * that feature flags are replaced rather than merged. The static options are reset after each
 * test.
 */
package net.minecraft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import moriyashiine.enchancement.common.ModConfig;
import net.lopymine.pe.manager.ParticleEffectsManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class StatusEffectTest {
    static final class_2960 STRENGTH = class_2960.method_60656("effect.strength"), WEAKNESS = class_2960.method_60656("effect.weakness");
    static final class_2960 OTHER = class_2960.method_60655("test", "other");
    /**
     * The counter is added to the path, so each registration gets a new id, such as test:silent0.
     */
    static int registered;

    static class_1291 register(String path, class_1291 effect) {
        // method_10230 returns the effect it registers, which lets callers chain calls on the
        // result.
        return class_2378.method_10230(class_7923.field_41174, class_2960.method_60655("test", path + registered++), effect);
    }

    @AfterEach
    void resetOptions() {
        ModConfig.rebalanceStatusEffects = false;
        ParticleEffectsManager.redirectEnabled = ParticleEffectsManager.redirectToVanillaEffectColors = false;
    }

    @Test
    void onlyTheBeneficialCategoryIsBeneficial() {
        class_1291 good = new class_1291(class_4081.field_18271, 1);
        assertSame(class_4081.field_18271, good.method_18792());
        assertTrue(good.method_5573());
        assertFalse(new class_1291(class_4081.HARMFUL, 1).method_5573());
        assertFalse(new class_1291(class_4081.NEUTRAL, 1).method_5573());
    }

    @Test
    void colourIsTheEffectsOwnWhateverTheParticleFlags() {
        class_1291 effect = new class_1291(class_4081.HARMFUL, 0x123456);
        assertEquals(0x123456, effect.method_5556());
        ParticleEffectsManager.redirectEnabled = true;
        assertEquals(0x123456, effect.method_5556());
        ParticleEffectsManager.redirectToVanillaEffectColors = true;
        assertEquals(0x123456, effect.method_5556());
    }

    @Test
    void translationKeyIsBuiltFromTheFirstRegistryIdAndKept() {
        // The key is built from "effect", the namespace and the path, with "/" turned into "."
        // ("deep/gloom" gives effect.test.deep.gloom). Registering under a second id keeps that
        // first key.
        class_1291 effect = class_2378.method_10230(class_7923.field_41174, class_2960.method_60655("test", "deep/gloom"), new class_1291(class_4081.HARMFUL, 1));
        assertEquals("effect.test.deep.gloom", effect.method_5567());
        assertEquals(new class_2561("effect.test.deep.gloom"), effect.method_5560());
        class_2378.method_10230(class_7923.field_41174, class_2960.method_60655("test", "renamed"), effect);
        assertEquals("effect.test.deep.gloom", effect.method_5567());
    }

    @Test
    void particleFollowsTheConstructor() {
        class_1291 coloured = new class_1291(class_4081.field_18271, 0xFF112233);
        // An ambient particle replaces the top byte of the colour with 38, turning 0xFF112233 into
        // 38 << 24 | 0x112233. A non-ambient particle keeps 0xFF112233.
        assertEquals(new class_9381(class_2398.field_11226, 38 << 24 | 0x112233), coloured.method_58146(new class_1293(true)));
        assertEquals(new class_9381(class_2398.field_11226, 0xFF112233), coloured.method_58146(new class_1293(false)));
        class_2394 own = class_9381.method_58256(class_2398.field_11226, 7);
        class_1291 fixed = new class_1291(class_4081.HARMFUL, 1, own) {
        };
        assertSame(own, fixed.method_58146(new class_1293(true)));
        assertSame(own, fixed.method_58146(new class_1293(false)));
    }

    @Test
    void aSecondTemplateForOneAttributeReplacesTheFirstAndIsScaledByTheAmplifier() {
        // The second template replaces the first for field_23721, keeping its own id and
        // operation. Its amount is scaled by amplifier + 1, so at amplifier 2, 3.0 becomes 9.0.
        class_1291 effect = new class_1291(class_4081.field_18271, 1)
                .method_5566(class_5134.field_23721, OTHER, 2.0, class_1322.class_1323.ADD_VALUE)
                .method_5566(class_5134.field_23721, STRENGTH, 3.0, class_1322.class_1323.ADD_MULTIPLIED_BASE);
        List<class_1322> handed = new ArrayList<>();
        effect.method_55650(2, (attribute, modifier) -> {
            assertSame(class_5134.field_23721, attribute);
            handed.add(modifier);
        });
        assertEquals(List.of(new class_1322(STRENGTH, 9.0, class_1322.class_1323.ADD_MULTIPLIED_BASE)), handed);
    }

    @Test
    void rebalanceFixesOnlyStrengthAndWeaknessAttackDamage() {
        // Rebalance changes only field_23721 templates with the strength or weakness ids: 3.0
        // becomes 1.0 and -4.0 becomes -1.0. A different id or attribute keeps its amount, and
        // with the option off strength stays 3.0.
        ModConfig.rebalanceStatusEffects = true;
        assertEquals(1.0, amountStored(class_5134.field_23721, STRENGTH, 3.0));
        assertEquals(-1.0, amountStored(class_5134.field_23721, WEAKNESS, -4.0));
        assertEquals(5.0, amountStored(class_5134.field_23721, OTHER, 5.0));
        assertEquals(3.0, amountStored(new class_6880<>(new class_1320("speed")), STRENGTH, 3.0));
        ModConfig.rebalanceStatusEffects = false;
        assertEquals(3.0, amountStored(class_5134.field_23721, STRENGTH, 3.0));
    }

    /**
     * The amount is read at amplifier 0, where scaling multiplies by 1, so it equals the stored
     * amount.
     */
    static double amountStored(class_6880<class_1320> attribute, class_2960 id, double amount) {
        double[] stored = new double[1];
        new class_1291(class_4081.field_18271, 1).method_5566(attribute, id, amount, class_1322.class_1323.ADD_VALUE)
                .method_55650(0, (a, modifier) -> stored[0] = modifier.amount());
        return stored[0];
    }

    @Test
    void applyingReplacesTheModifierAndRemovingTakesItAwaySkippingMissingAttributes() {
        class_6880<class_1320> speed = new class_6880<>(new class_1320("speed"));
        class_1291 effect = new class_1291(class_4081.field_18271, 1)
                .method_5566(class_5134.field_23721, OTHER, 2.0, class_1322.class_1323.ADD_VALUE)
                .method_5566(speed, STRENGTH, 1.0, class_1322.class_1323.ADD_VALUE);
        // The container holds only field_23721, so the speed template is skipped on apply and on
        // remove.
        class_5131 attributes = new class_5131(class_5134.field_23721);
        effect.method_5555(attributes, 0);
        // Applying again replaces the earlier modifier. This leaves one ADD_VALUE modifier scaled
        // to 2.0 × 2 = 4.0.
        effect.method_5555(attributes, 1);
        class_1324 damage = attributes.method_45329(class_5134.field_23721);
        assertEquals(List.of(new class_1322(OTHER, 4.0, class_1322.class_1323.ADD_VALUE)), List.copyOf(damage.modifiers().values()));
        effect.method_5562(attributes);
        assertTrue(damage.modifiers().isEmpty());
    }

    @Test
    void soundPlaysAtTheEntityOnlyWhenSet() {
        class_1937 world = new class_1937(false);
        class_1291 silent = register("silent", new class_1291(class_4081.NEUTRAL, 1));
        silent.method_58620(new class_1309(world, 1, 2, 3), 0);
        assertEquals(List.of(), world.events);
        register("loud", new class_1291(class_4081.NEUTRAL, 1).method_58616(class_3417.field_14675)).method_58620(new class_1309(world, 1, 2, 3), 0);
        // The sound is recorded at the entity's coordinates in the NEUTRAL category. The silent
        // effect recorded nothing.
        assertEquals(List.of("sound minecraft:item.axe.strip at 1.0, 2.0, 3.0 in NEUTRAL"), world.events);
    }

    @Test
    void featureFlagsAreReplacedNotMerged() {
        class_7696 first = new class_7696("first"), second = new class_7696("second");
        class_1291 effect = new class_1291(class_4081.NEUTRAL, 1);
        // A new effect carries only field_40177. Each method_58619 call replaces the whole set, so
        // only the last flag remains.
        assertEquals(Set.of(class_7701.field_40177), effect.method_45322().flags());
        effect.method_58619(first).method_58619(second);
        assertEquals(Set.of(second), effect.method_45322().flags());
    }
}
