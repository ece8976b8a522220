/*
 * Plays the host's part: the terrain runtime building and evaluating the compiled
 * density entries, and the game registering status effects and using an axe on blocks. Run with
 * `mvn -B -q compile exec:java`.
 */
import com.ishland.c2me.opts.dfc.common.ast.EvalType;
import com.ishland.c2me.opts.dfc.common.gen.CompiledEntry;
import com.ishland.c2me.opts.dfc.common.util.ArrayCache;
import com.ishland.c2me.opts.dfc.common.util.PositionCache;
import com.kyanite.deeperdarker.content.DDBlocks;
import com.kyanite.deeperdarker.content.blocks.BloomingStemBlock;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import moriyashiine.enchancement.common.ModConfig;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.lopymine.pe.manager.ParticleEffectsManager;
import net.minecraft.*;

/**
 * The game steps in main share no state with each other except the use-block listener that axe
 * registers. The ParticleEffectsManager flags are also shared, but statusEffects sets them back to
 * false before it returns.
 */
public class Example {
    public static void main(String[] args) {
        densityEntries();
        statusEffects();
        axe();
    }

    /**
     * Each compiled entry is built twice: once with a null cache and once with a PositionCache.
     * Each build is evaluated three ways: at one point, as a batch of four points, and as a copy
     * rebuilt from its own getArgs(). DfcCompiledTest requires these three to agree within 1e-12.
     */
    private static void densityEntries() {
        class_6910.class_7270 noise = new class_6910.class_7270(1);
        class_6910.class_7270 shiftA = new class_6910.class_7270(2);
        class_6910.class_7270 shiftB = new class_6910.class_7270(3);
        // The delegate depends only on method_33846, which the test's Recording delegate shows to
        // be y. At y = 4 it gives 4 * 0.01 - 0.2 = -0.16.
        class_6910 delegate = pos -> pos.method_33846() * 0.01 - 0.2;
        // A LinkedHashMap keeps insertion order, so the printout follows the entry numbers.
        Map<String, Function<List<Object>, CompiledEntry>> entries = new java.util.LinkedHashMap<>();
        // Entries 2, 17 and 18 take only noise inputs, so they ignore the list. In that list,
        // index 0 is the cache slot.
        entries.put("DfcCompiled_2", list -> new DfcCompiled_2(List.of(noise)));
        entries.put("DfcCompiled_9", list -> new DfcCompiled_9(list(noise, list.get(0))));
        entries.put("DfcCompiled_13", list -> new DfcCompiled_13(list(delegate, noise, shiftA, list.get(0))));
        entries.put("DfcCompiled_16", list -> new DfcCompiled_16(list(delegate, list.get(0))));
        entries.put("DfcCompiled_17", list -> new DfcCompiled_17(List.of(noise, shiftA, shiftB)));
        entries.put("DfcCompiled_18", list -> new DfcCompiled_18(List.of(noise, shiftA, shiftB)));
        entries.put("DfcCompiled_19", list -> new DfcCompiled_19(list(delegate, list.get(0))));
        // The three arrays are read in parallel, so point i is (xs[i], ys[i], zs[i]). They must
        // have equal lengths, matching the batch array.
        int[] xs = {2, 8, 10, 100}, ys = {4, 14, 50, 110}, zs = {-6, 0, 3, 100};
        // A single ArrayCache lends scratch arrays to every batch evaluation below.
        // DfcCompiledTest checks that each entry hands back all it borrows.
        ArrayCache arrayCache = new ArrayCache();
        entries.forEach((name, build) -> {
            for (Object cache : new Object[]{null, new PositionCache(delegate)}) {
                // The cache is wrapped in a list, because the factories read it with list.get(0).
                CompiledEntry entry = build.apply(list(cache));
                double[] batch = new double[xs.length];
                entry.evalMulti(batch, xs, ys, zs, EvalType.NORMAL, arrayCache);
                System.out.printf("%s %s: at (2, 4, -6) %.6f, batch %s, rebuilt %.6f%n", name, cache == null ? "without cache" : "with cache",
                        entry.evalSingle(2, 4, -6, EvalType.NORMAL), Arrays.toString(batch),
                        entry.newInstance(entry.getArgs()).evalSingle(2, 4, -6, EvalType.NORMAL));
            }
        });
    }

    /**
     * Arrays.asList is used because, unlike List.of, it accepts null elements. Here the cache slot
     * is null in the uncached run.
     */
    private static List<Object> list(Object... values) {
        return Arrays.asList(values);
    }

    /**
     * Two effects are registered and then inspected. Haste has attribute templates and a sound.
     * Gloom is an anonymous subclass built with a fixed particle. For each effect the code prints
     * its traits, particles, colour, scaled modifiers, the modifiers it leaves in an attribute
     * container, and the events from applying it to an entity.
     */
    private static void statusEffects() {
        class_1291 haste = class_2378.method_10230(class_7923.field_41174, class_2960.method_60655("example", "haste"),
                new class_1291(class_4081.field_18271, 0x3366FF)
                        .method_5566(class_5134.field_23721, class_2960.method_60656("effect.strength"), 3.0, class_1322.class_1323.ADD_VALUE)
                        .method_58616(class_3417.field_14675).method_55649(2));
        // StatusEffectTest shows that a particle passed to this constructor is returned unchanged
        // for both ambient and non-ambient instances.
        class_1291 gloom = class_2378.method_10230(class_7923.field_41174, class_2960.method_60655("example", "gloom"),
                new class_1291(class_4081.HARMFUL, 0x202020, class_9381.method_58256(class_2398.field_11226, 0x808080)) {
                }.method_58619(class_7701.field_40177));
        // With rebalance on, the -4.0 weakness template on field_23721 is stored as -1.0. It also
        // replaces haste's earlier 3.0 strength template on the same attribute, because a second
        // template for one attribute replaces the first.
        ModConfig.rebalanceStatusEffects = true;
        haste.method_5566(class_5134.field_23721, class_2960.method_60656("effect.weakness"), -4.0, class_1322.class_1323.ADD_VALUE);
        ModConfig.rebalanceStatusEffects = false;
        for (class_1291 effect : List.of(haste, gloom)) {
            System.out.println(effect.method_5567() + ": " + effect.method_18792() + ", beneficial " + effect.method_5573()
                    + ", name " + effect.method_5560() + ", flags " + effect.method_45322() + ", value " + effect.method_55652());
            // Ambient instances carry alpha 38 in the top byte (38 << 24 | 0x3366FF for haste).
            // Non-ambient instances carry the colour as given.
            System.out.println("  particles: ambient " + effect.method_58146(new class_1293(true)) + ", not ambient " + effect.method_58146(new class_1293(false)));
            // Both colour lines print the same value, because the effect's colour ignores these
            // redirect flags.
            ParticleEffectsManager.redirectEnabled = ParticleEffectsManager.redirectToVanillaEffectColors = false;
            System.out.print("  colour: " + Integer.toHexString(effect.method_5556()));
            ParticleEffectsManager.redirectEnabled = ParticleEffectsManager.redirectToVanillaEffectColors = true;
            System.out.println(", redirected to vanilla " + Integer.toHexString(effect.method_5556()));
            // Template amounts are scaled by amplifier + 1. At amplifier 1, haste's -1.0 becomes
            // -2.0.
            effect.method_55650(1, (attribute, modifier) -> System.out.println("  at amplifier 1: " + attribute.comp_349() + " " + modifier));
            // The container holds only field_23721. Templates for attributes it lacks are skipped
            // when the effect is applied.
            class_5131 attributes = new class_5131(class_5134.field_23721);
            effect.method_5555(attributes, 0);
            System.out.println("  applied: " + attributes.method_45329(class_5134.field_23721).modifiers().values());
            effect.method_5562(attributes);
            System.out.println("  removed: " + attributes.method_45329(class_5134.field_23721).modifiers().values());
            // A world built with false collects the events, and any sound set with method_58616 is
            // played at the entity's position, here (1, 2, 3).
            class_1937 world = new class_1937(false);
            effect.method_58620(new class_1309(world, 1, 2, 3), 0);
            effect.particleEffects$setParticleEffect(effect.method_58146(new class_1293(false)));
            System.out.println("  on apply: " + world.events + ", particle set " + effect.particleEffects$getParticleEffect());
        }
        // The shared static flags are cleared so that nothing later reads the redirected state.
        ParticleEffectsManager.redirectEnabled = ParticleEffectsManager.redirectToVanillaEffectColors = false;
    }

    private static void axe() {
        // Returning field_5811 lets the axe go on. AxeTest shows that a listener returning
        // field_5812 stops the use before the block changes.
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            world.events.add("use-block listener saw " + hit.blockPos() + " from " + hit.side());
            return class_1269.field_5811;
        });
        class_1743 axe = new class_1743(new class_1832() {
        }, new class_1792.class_1793());
        class_1792 stick = new class_1792(new class_1792.class_1793());
        // The same five blocks are used on a server world and then on a client world. AxeTest
        // shows that particle events are recorded only for the client.
        for (boolean client : new boolean[]{false, true}) {
            class_1937 world = new class_1937(client);
            // Per AxeTest, the outcomes are: the X-axis field_10126 strips to field_10250 keeping
            // X; EXPOSED_COPPER scrapes to COPPER_BLOCK; the waxed block becomes COPPER_BLOCK
            // keeping Z; the stem strips with its properties kept; and field_21211 is left as is,
            // giving field_5811.
            class_2680[] states = {
                    class_2246.field_10126.method_9564().method_11657(class_2465.field_11459, class_2465.Axis.X),
                    class_2246.EXPOSED_COPPER.method_9564(),
                    class_2246.WAXED_COPPER_BLOCK.method_9564().method_11657(class_2465.field_11459, class_2465.Axis.Z),
                    DDBlocks.BLOOMING_STEM.method_9564().method_11657(BloomingStemBlock.UP, true),
                    class_2246.field_21211.method_9564()};
            for (int i = 0; i < states.length; i++) {
                // Each state gets its own x, so the blocks never overwrite each other within one
                // world.
                class_2338 pos = new class_2338(i, 64, 0);
                world.method_8652(pos, states[i], 3);
                // The events are cleared after placing, so the printout lists only what the axe
                // use records.
                world.events.clear();
                // A fresh player and axe stack are made for each use, so the printed damage
                // belongs to one use only. AxeTest shows a server strip damages the stack by 1.
                class_1657 player = new class_3222(world, new class_1799(stick), false);
                class_1799 stack = new class_1799(axe);
                // The hit is at the centre of the block's top face, side UP, at y 65 above a block
                // at y 64.
                class_1269 result = axe.method_7884(new class_1838(world, player, class_1268.field_5808, stack,
                        new class_3965(new class_243(i + 0.5, 65, 0.5), class_2350.UP, pos, false)));
                System.out.println((client ? "client: " : "server: ") + states[i] + " -> " + result + ", now " + world.method_8320(pos)
                        + ", stack damage " + stack.damage());
                world.events.forEach(event -> System.out.println("  " + event));
            }
        }
    }
}
