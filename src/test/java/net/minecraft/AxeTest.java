/*
 * These tests use the axe's method_7884 on a block placed at POS in a fresh class_1937. Each
 * checks the returned result, the new block state, the damage to a fresh axe stack, and the event
 * strings the world records. A single use-block listener is registered for the class and forwards
 * to the static listener field. After each test, reset restores that field and the particle
 * options, so no test changes another's outcome.
 */
package net.minecraft;

import static org.junit.jupiter.api.Assertions.*;

import com.kyanite.deeperdarker.content.DDBlocks;
import com.kyanite.deeperdarker.content.blocks.BloomingStemBlock;

import einstein.subtle_effects.configs.ReplacedParticlesDisplayType;
import einstein.subtle_effects.init.ModConfigs;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import org.betterx.bclib.interfaces.tools.AxeCanStrip;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AxeTest {
    /**
     * One axe item, with an empty anonymous class_1832, serves every test. Each use still gets its
     * own stack.
     */
    static final class_1743 AXE = new class_1743(new class_1832() {
    }, new class_1792.class_1793());
    static final class_1792 STICK = new class_1792(new class_1792.class_1793());
    static final class_2338 POS = new class_2338(1, 64, 2);
    /**
     * The log has axis X so tests can check that stripping keeps the axis.
     */
    static final class_2680 LOG = class_2246.field_10126.method_9564().method_11657(class_2465.field_11459, class_2465.Axis.X);
    /** The game's event has no unregister, so one listener delegates to whatever a test sets here. */
    static final UseBlockCallback PASS = (player, world, hand, hit) -> class_1269.field_5811;
    static UseBlockCallback listener = PASS;

    class_1937 world;
    class_1799 stack;

    @BeforeAll
    static void registerListener() {
        // The lambda reads listener on every call, so a test can swap the behaviour by assigning
        // the field.
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> listener.interact(player, world, hand, hit));
    }

    @AfterEach
    void reset() {
        listener = PASS;
        ModConfigs.ITEMS.axeStripParticles = true;
        ModConfigs.ITEMS.axeScrapeParticlesDisplayType = ModConfigs.ITEMS.axeWaxOffParticlesDisplayType = ReplacedParticlesDisplayType.REPLACED;
    }

    class_1269 use(class_2680 state, class_1657 player, class_1268 hand) {
        // The world comes from the player, so the player's world decides whether the use is on the
        // client or the server.
        world = player.method_37908();
        world.method_8652(POS, state, 3);
        // Placing the block records a set event, so clearing here leaves only the events from the
        // use.
        world.events.clear();
        stack = new class_1799(AXE);
        return AXE.method_7884(new class_1838(world, player, hand, stack, new class_3965(new class_243(1.5, 65, 2.5), class_2350.UP, POS, false)));
    }

    class_1269 use(boolean client, class_2680 state) {
        // This helper uses a server-side class_3222 holding a stick with false, which the shield
        // test shows does not block the use.
        return use(state, new class_3222(new class_1937(client), new class_1799(STICK), false), class_1268.field_5808);
    }

    List<String> events(String prefix) {
        return world.events.stream().filter(event -> event.startsWith(prefix)).toList();
    }

    @Test
    void stripsALogKeepingItsAxis() {
        // On the server the events come in this order: golden oak check, sound, criterion, the set
        // with flags 11, then the block_change game event.
        assertEquals(class_1269.CONSUME, use(false, LOG));
        class_2680 stripped = class_2246.field_10250.method_9564().method_11657(class_2465.field_11459, class_2465.Axis.X);
        assertEquals(stripped, world.method_8320(POS));
        assertEquals(List.of("golden oak check of " + LOG + " at " + POS + " with damage 0",
                "sound minecraft:item.axe.strip at 1.5, 64.5, 2.5 in field_15245",
                "criterion item used on block at " + POS,
                "set " + POS + " to " + stripped + " with flags 11",
                "game event block_change at " + POS + " state " + stripped), world.events);
        assertEquals(1, stack.damage());
        // On a client world with a plain class_1657 the use returns field_5812 and records no
        // criterion. The new stack is still damaged by 1.
        assertEquals(class_1269.field_5812, use(LOG, new class_1657(new class_1937(true), new class_1799(STICK), false), class_1268.field_5808));
        assertEquals(List.of(), events("criterion"));
        assertEquals(1, stack.damage());
    }

    @Test
    void scrapesOneStepAndWaxesOffKeepingProperties() {
        // The world events 3005 for the scrape and 3004 for the wax-off are matched as recorded.
        // The Z axis survives the wax-off.
        use(false, class_2246.EXPOSED_COPPER.method_9564());
        assertEquals(class_2246.COPPER_BLOCK.method_9564(), world.method_8320(POS));
        assertEquals(List.of("world event 3005 at " + POS), events("world event"));
        assertEquals(1, events("sound minecraft:item.axe.scrape").size());
        use(false, class_2246.WAXED_COPPER_BLOCK.method_9564().method_11657(class_2465.field_11459, class_2465.Axis.Z));
        assertEquals(class_2246.COPPER_BLOCK.method_9564().method_11657(class_2465.field_11459, class_2465.Axis.Z), world.method_8320(POS));
        assertEquals(List.of("world event 3004 at " + POS), events("world event"));
        assertEquals(1, events("sound minecraft:item.axe.wax_off").size());
    }

    @Test
    void passesWhenNothingCanBeDoneOrAShieldIsHeldWithoutSneaking() {
        // A block the axe cannot change gives field_5811, with no set event and no damage.
        class_2680 plain = class_2246.field_21211.method_9564();
        assertEquals(class_1269.field_5811, use(false, plain));
        assertEquals(plain, world.method_8320(POS));
        assertEquals(List.of(), events("set"));
        assertEquals(0, stack.damage());
        class_1799 shield = new class_1799(class_1802.field_8255);
        // With the shield and false, the use passes before anything is recorded. With true, or
        // when using the OFF_HAND hand, the strip goes ahead.
        assertEquals(class_1269.field_5811, use(LOG, new class_3222(new class_1937(false), shield, false), class_1268.field_5808));
        assertEquals(LOG, world.method_8320(POS));
        assertEquals(List.of(), world.events);
        assertEquals(class_1269.CONSUME, use(LOG, new class_3222(new class_1937(false), shield, true), class_1268.field_5808));
        assertEquals(class_1269.CONSUME, use(LOG, new class_3222(new class_1937(false), shield, false), class_1268.OFF_HAND));
    }

    /**
     * This block gives its own stripped state through strippedState instead of the stripping
     * table. Here it is field_21211.
     */
    static class OwnStripBlock extends class_2248 implements AxeCanStrip {
        OwnStripBlock() {
            super("own");
        }

        public class_2680 strippedState(class_2680 state) {
            return class_2246.field_21211.method_9564();
        }
    }

    @Test
    void stripHooksGiveTheirOwnStates() {
        use(false, new OwnStripBlock().method_9564());
        assertEquals(class_2246.field_21211.method_9564(), world.method_8320(POS));
        // The stem keeps UP, NORTH and WEST on the stripped block, and the golden oak check still
        // runs once.
        class_2680 stem = DDBlocks.BLOOMING_STEM.method_9564().method_11657(BloomingStemBlock.UP, true).method_11657(BloomingStemBlock.NORTH, true)
                .method_11657(BloomingStemBlock.WEST, true);
        use(false, stem);
        assertEquals(DDBlocks.STRIPPED_BLOOMING_STEM.method_34725(stem), world.method_8320(POS));
        assertEquals(stem.properties(), world.method_8320(POS).properties());
        assertEquals(List.of("golden oak check of " + stem + " at " + POS + " with damage 0"), events("golden oak"));
    }

    @Test
    void listenersSeeTheUseAndASuccessStopsIt() {
        class_3965[] seen = new class_3965[1];
        // A listener returning field_5812 gets the exact hit. That result stops the axe, so there
        // are no events, no state change and no damage.
        listener = (player, world, hand, hit) -> {
            seen[0] = hit;
            return class_1269.field_5812;
        };
        assertEquals(class_1269.field_5812, use(false, LOG));
        assertEquals(new class_3965(new class_243(1.5, 65, 2.5), class_2350.UP, POS, false), seen[0]);
        assertEquals(LOG, world.method_8320(POS));
        assertEquals(List.of(), world.events);
        assertEquals(0, stack.damage());
    }

    @Test
    void clientParticlesFollowTheOptionsWhileTheSoundAlwaysPlays() {
        // Only client worlds record block particles, and only while axeStripParticles is on. The
        // strip sound is recorded either way.
        use(true, LOG);
        assertEquals(List.of("block particles of " + LOG + " at " + POS), events("block particles"));
        ModConfigs.ITEMS.axeStripParticles = false;
        use(true, LOG);
        assertEquals(List.of(), events("block particles"));
        assertEquals(1, events("sound").size());
        class_2680 exposed = class_2246.EXPOSED_COPPER.method_9564(), waxed = class_2246.WAXED_COPPER_BLOCK.method_9564();
        use(true, exposed);
        // REPLACED gives 10 block_no_momentum particles. Scraping uses the exposed state; wax-off
        // uses field_21211.
        assertEquals(10, events("particle class_2388[type=block_no_momentum, state=" + exposed + "]").size());
        use(true, waxed);
        assertEquals(10, events("particle class_2388[type=block_no_momentum, state=field_21211]").size());
        // VANILLA removes these particles from the recorded events, but the sound stays.
        ModConfigs.ITEMS.axeScrapeParticlesDisplayType = ModConfigs.ITEMS.axeWaxOffParticlesDisplayType = ReplacedParticlesDisplayType.VANILLA;
        use(true, exposed);
        assertEquals(List.of(), events("particle"));
        use(true, waxed);
        assertEquals(List.of(), events("particle"));
        assertEquals(1, events("sound").size());
    }

    @Test
    void theNextStripFollowsAReplacedTable() {
        // The getter returns the field_7898 map itself, with 21 entries.
        Map<class_2248, class_2248> table = class_1743.getStrippedBlocks$fabric_content_registries_v0_$md$09245f$0();
        assertSame(class_1743.field_7898, table);
        assertEquals(21, table.size());
        try {
            // The replacement maps field_10126 to field_10519, so the X-axis log strips to
            // field_10519 with X kept. The finally block puts the original table back for later
            // tests.
            class_1743.setStrippedBlocks$fabric_content_registries_v0_$md$09245f$1(Map.of(class_2246.field_10126, class_2246.field_10519));
            use(false, LOG);
            assertEquals(class_2246.field_10519.method_9564().method_11657(class_2465.field_11459, class_2465.Axis.X), world.method_8320(POS));
        } finally {
            class_1743.setStrippedBlocks$fabric_content_registries_v0_$md$09245f$1(table);
        }
    }
}
