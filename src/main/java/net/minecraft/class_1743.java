/*
 * Works out what an axe-style use on a block turns that block into and applies it. method_7884
 * first invokes a UseBlockCallback hook, then does nothing when method_59967 holds. Otherwise it
 * reads the clicked state, stores the context for the stripping wrapper and asks method_54760 for
 * a result, trying strip, scrape and wax-off in that order. It then writes the new state, fires a
 * game event and damages the held stack. Stripped states come from two hook checks and then the
 * static field_7898 map, which the two accessor methods can read or replace.
 */
package net.minecraft;

import com.aetherteam.aether.event.listeners.abilities.ToolAbilityListener;
import com.google.common.collect.ImmutableMap;
import com.kyanite.deeperdarker.content.DDBlocks;
import com.kyanite.deeperdarker.content.blocks.BloomingStemBlock;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperationRuntime;

import einstein.subtle_effects.configs.ReplacedParticlesDisplayType;
import einstein.subtle_effects.init.ModConfigs;
import einstein.subtle_effects.init.ModParticles;
import einstein.subtle_effects.util.ParticleSpawnUtil;

import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.mixin.content.registry.AxeItemAccessor;

import org.betterx.bclib.interfaces.tools.AxeCanStrip;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Debug;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

@Debug(export = true)
public class class_1743 extends class_1766 implements AxeItemAccessor {
    /**
     * Maps each unstripped block to its stripped block and is read fresh on every method_34716
     * call. The static block fills it with an immutable map, so it cannot be edited in place; to
     * change it, replace the whole map through the setter accessor.
     */
    public static Map<class_2248, class_2248> field_7898;

    /**
     * Carries the use context from aetherFabric$cacheContext into aetherFabric$onLogStripping
     * within one method_7884 call; the latter resets it to null after reading it.
     */
    @MixinMerged(mixin = "com.aetherteam.aether.mixin.mixins.common.AxeItemMixin", priority = 1000, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
    private @Nullable class_1838 aetherFabric$context = null;

    @MixinMerged(mixin = "com.aetherteam.aether.mixin.mixins.common.AxeItemMixin", priority = 1000, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
    private Optional aetherFabric$onLogStripping(class_1743 instance, class_2680 unstrippedState, Operation original, class_1937 level) {
        // The extra stripping runs only when a context was cached, and it uses that context's held
        // stack. The return value always comes from the wrapped call, so this step never changes
        // which state is chosen.
        if (this.aetherFabric$context != null) {
            ToolAbilityListener.doGoldenOakStripping(level, unstrippedState, this.aetherFabric$context.method_8041(), this.aetherFabric$context);
            this.aetherFabric$context = null;
        }
        return (Optional) original.call(new Object[]{instance, unstrippedState});
    }

    /**
     * cir is not read here, and method_7884 passes null for it.
     */
    @MixinMerged(mixin = "com.aetherteam.aether.mixin.mixins.common.AxeItemMixin", priority = 1000, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
    private void aetherFabric$cacheContext(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        this.aetherFabric$context = context;
    }

    @MixinMerged(mixin = "einstein.subtle_effects.mixin.client.item.AxeItemMixin", priority = 1000, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
    private void subtleEffects$evaluateNewBlockState(class_1937 level, class_1657 player, class_2338 pos, class_3414 sound, class_3419 source, float volume, float pitch, Operation<Void> original, class_2680 state) {
        // Particles are chosen only while level.field_9236 is true, and the sound constant picks
        // the branch. Because state is the state before the change, the particles show the old
        // block.
        if (level.field_9236) {
            if (sound.equals(class_3417.field_14675)) {
                if (ModConfigs.ITEMS.axeStripParticles) {
                    level.method_31595(pos, state);
                }
            } else if (sound.equals(class_3417.field_29541)) {
                // Scrape particles use the block's own state as the particle state; the wax-off
                // branch below substitutes the default state of class_2246.field_21211.
                if (ModConfigs.ITEMS.axeScrapeParticlesDisplayType != ReplacedParticlesDisplayType.VANILLA) {
                    subtleEffects$spawnCopperParticles(level, pos, state, state);
                }
            } else if (sound.equals(class_3417.field_29542) && ModConfigs.ITEMS.axeWaxOffParticlesDisplayType != ReplacedParticlesDisplayType.VANILLA) {
                subtleEffects$spawnCopperParticles(level, pos, state, class_2246.field_21211.method_9564());
            }
        }
        // Runs after every branch and whatever the config says, so the sound always plays; the
        // floats are boxed here and unboxed in callPlaySound.
        original.call(new Object[]{level, player, pos, sound, source, Float.valueOf(volume), Float.valueOf(pitch)});
    }

    @Unique
    @MixinMerged(mixin = "einstein.subtle_effects.mixin.client.item.AxeItemMixin", priority = 1000, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
    private static void subtleEffects$spawnCopperParticles(class_1937 level, class_2338 pos, class_2680 state, class_2680 particleState) {
        // The particle option wraps particleState, while the spawn shape comes from state, so
        // wax-off particles follow the block's outline but look like field_21211. Every particle
        // draws the same class_243.field_1353 constant from the supplier.
        ParticleSpawnUtil.spawnParticlesAroundShape(new class_2388(ModParticles.BLOCK_NO_MOMENTUM.get(), particleState), level, pos, state, 10, () -> class_243.field_1353, 0.0625f);
    }

    @MixinMerged(mixin = "net.hibiscus.naturespirit.mixin.AxeItemMixin", priority = 1000, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
    private void kef000$natures_spirit$isValid(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        // Builds a class_3965 from the context's fields so that UseBlockCallback listeners see
        // this use as an ordinary block interaction. The passed cir is cancelled, with the listener
        // result as the use's result, only when that result equals class_1269.field_5812.
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(context.method_8036(), context.method_8045(), context.method_20287(), new class_3965(context.method_17698(), context.method_8038(), context.method_8037(), context.method_17699()));
        if (result == class_1269.field_5812) {
            cir.setReturnValue(result);
        }
    }

    public class_1743(class_1832 material, class_1792.class_1793 settings) {
        // Passes the tag class_3481.field_33713 to the superclass along with the material and
        // settings.
        super(material, class_3481.field_33713, settings);
    }

    public class_1269 method_7884(class_1838 context) {
        CallbackInfoReturnable<class_1269> cir = new CallbackInfoReturnable<class_1269>("method_7884", true);
        kef000$natures_spirit$isValid(context, cir);
        if (cir.isCancelled()) {
            return cir.getReturnValue();
        }
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();
        // When method_59967 is true, the block is left untouched and class_1269.field_5811 is
        // returned.
        if (!method_59967(context)) {
            class_2680 state = level.method_8320(pos);
            // Must run before method_54760, because the stripping wrapper reads this cached
            // context there.
            aetherFabric$cacheContext(context, null);
            Optional<class_2680> newState = method_54760(level, pos, player, state);
            // With no strip, scrape or wax-off result, nothing is written, no criterion fires and
            // the stack keeps its durability.
            if (newState.isEmpty()) {
                return class_1269.field_5811;
            }
            class_1799 stack = context.method_8041();
            // Only a class_3222 player triggers the criterion, so other players still change the
            // block without it.
            if (player instanceof class_3222 serverPlayer) {
                class_174.field_24478.method_23889(serverPlayer, pos, stack);
            }
            level.method_8652(pos, newState.get(), 11);
            level.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43286(player, newState.get()));
            // player may be null here, as method_54760's parameter allows; in that case the block
            // still changes but no stack takes damage.
            if (player != null) {
                stack.method_7970(1, player, class_1309.method_56079(context.method_20287()));
            }
            // The result varies with level.field_9236 rather than being a fixed constant.
            return class_1269.method_29236(level.field_9236);
        }
        return class_1269.field_5811;
    }

    private static boolean method_59967(class_1838 context) {
        class_1657 player = context.method_8036();
        // All three must hold: main hand is field_5808, the off-hand item is field_8255 and
        // method_21823 is false; any one failing lets the use go ahead.
        return context.method_20287().equals(class_1268.field_5808) && player.method_6079().method_31574(class_1802.field_8255) && !player.method_21823();
    }

    private Optional<class_2680> method_54760(class_1937 level, class_2338 pos, @javax.annotation.Nullable class_1657 player, class_2680 unstrippedState) {
        // The first non-empty result wins, so a block that can be stripped is never scraped or
        // waxed off. Each branch plays its sound through the particle wrapper before returning.
        Optional<class_2680> stripped = aetherFabric$onLogStripping(this, unstrippedState, class_1743::callGetStrippedState, level);
        if (stripped.isPresent()) {
            subtleEffects$evaluateNewBlockState(level, player, pos, class_3417.field_14675, class_3419.field_15245, 1.0f, 1.0f, class_1743::callPlaySound, unstrippedState);
            return stripped;
        }
        Optional<class_2680> scraped = class_5955.method_34735(unstrippedState);
        if (scraped.isPresent()) {
            subtleEffects$evaluateNewBlockState(level, player, pos, class_3417.field_29541, class_3419.field_15245, 1.0f, 1.0f, class_1743::callPlaySound, unstrippedState);
            // The scrape and wax-off branches also send a world event at pos; the strip branch
            // sends none.
            level.method_8444(player, 3005, pos, 0);
            return scraped;
        } else {
            // Looks the block up in the BiMap from class_5953.field_29561 and, if it is found,
            // asks that block's method_34725 for a state made from the full unstripped state.
            Optional<class_2680> waxed = Optional.ofNullable(class_5953.field_29561.get().get(unstrippedState.method_26204())).map(block -> block.method_34725(unstrippedState));
            if (waxed.isPresent()) {
                subtleEffects$evaluateNewBlockState(level, player, pos, class_3417.field_29542, class_3419.field_15245, 1.0f, 1.0f, class_1743::callPlaySound, unstrippedState);
                level.method_8444(player, 3004, pos, 0);
                return waxed;
            } else {
                return Optional.empty();
            }
        }
    }

    @MixinMerged(mixin = "org.betterx.bclib.mixin.common.axe.AxeItemMixin", priority = 1000, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
    void bjk000$bclib$getStripped(class_2680 blockState, CallbackInfoReturnable<Optional<class_2680>> cir) {
        final class_2248 block = blockState.method_26204();
        // setReturnValue on the cancellable callback also cancels it, which is how method_34716
        // knows to take this result and skip the later checks.
        if (block instanceof AxeCanStrip stripable) {
            cir.setReturnValue(Optional.of(stripable.strippedState(blockState)));
        }
    }

    private Optional<class_2680> method_34716(class_2680 state) {
        // Each check gets its own callback, so a cancelled earlier check cannot leak into a later
        // one. The order is: AxeCanStrip blocks, then the blooming stem, then field_7898.
        CallbackInfoReturnable<Optional<class_2680>> canStripCir = new CallbackInfoReturnable<Optional<class_2680>>("method_34716", true);
        bjk000$bclib$getStripped(state, canStripCir);
        if (canStripCir.isCancelled()) {
            return canStripCir.getReturnValue();
        }
        CallbackInfoReturnable<Optional<class_2680>> bloomingStemCir = new CallbackInfoReturnable<Optional<class_2680>>("method_34716", true);
        efh000$deeperdarker$stripBloomingStem(state, bloomingStemCir);
        // With neither hook set, field_7898 decides. For example, a state of field_10126 yields
        // field_10250's default state with class_2465.field_11459 copied over; an unmapped block
        // yields empty.
        return bloomingStemCir.isCancelled() ? bloomingStemCir.getReturnValue() : Optional.ofNullable(field_7898.get(state.method_26204())).map(block -> block.method_9564().method_11657(class_2465.field_11459, state.method_11654(class_2465.field_11459)));
    }

    @MixinMerged(mixin = "com.kyanite.deeperdarker.mixin.StripBloomingStemMixin", priority = 1000, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
    private void efh000$deeperdarker$stripBloomingStem(class_2680 blockState, CallbackInfoReturnable<Optional<class_2680>> cir) {
        if (blockState.method_27852(DDBlocks.BLOOMING_STEM)) {
            // Copies all six directional properties, UP through WEST, so the stripped stem keeps
            // its connections.
            cir.setReturnValue(Optional.of(DDBlocks.STRIPPED_BLOOMING_STEM.method_9564().method_11657(BloomingStemBlock.UP, blockState.method_11654(BloomingStemBlock.UP)).method_11657(BloomingStemBlock.DOWN, blockState.method_11654(BloomingStemBlock.DOWN)).method_11657(BloomingStemBlock.NORTH, blockState.method_11654(BloomingStemBlock.NORTH)).method_11657(BloomingStemBlock.EAST, blockState.method_11654(BloomingStemBlock.EAST)).method_11657(BloomingStemBlock.SOUTH, blockState.method_11654(BloomingStemBlock.SOUTH)).method_11657(BloomingStemBlock.WEST, blockState.method_11654(BloomingStemBlock.WEST))));
        }
    }

    @Accessor("STRIPPED_BLOCKS")
    @MixinMerged(mixin = "net.fabricmc.fabric.mixin.content.registry.AxeItemAccessor", priority = 1000, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
    public static Map<class_2248, class_2248> getStrippedBlocks$fabric_content_registries_v0_$md$09245f$0() {
        // Returns the current map, including any map installed through the setter.
        return field_7898;
    }

    @Accessor("STRIPPED_BLOCKS")
    @MixinMerged(mixin = "net.fabricmc.fabric.mixin.content.registry.AxeItemAccessor", priority = 1000, sessionId = "344aecc8-e92d-4384-af3d-28b64509245f")
    public static void setStrippedBlocks$fabric_content_registries_v0_$md$09245f$1(Map<class_2248, class_2248> strippedBlocks) {
        // Replacing the map changes the stripping results from the next method_34716 call onward.
        field_7898 = strippedBlocks;
    }

    // Original operation wrapped by the log stripping hook: args are the item and the unstripped state.
    private static Optional callGetStrippedState(Object[] args) {
        // Unpacks the array that aetherFabric$onLogStripping builds, in the order item then state,
        // after checking its length.
        WrapOperationRuntime.checkArgumentCount(args, 2, "[net.minecraft.class_1743, net.minecraft.class_2680]");
        return ((class_1743) args[0]).method_34716((class_2680) args[1]);
    }

    // Original operation wrapped by the sound hook: plays the strip, scrape or wax-off sound.
    private static Void callPlaySound(Object[] args) {
        // The seven entries must match the order used in subtleEffects$evaluateNewBlockState.
        WrapOperationRuntime.checkArgumentCount(args, 7, "[net.minecraft.class_1937, net.minecraft.class_1657, net.minecraft.class_2338, net.minecraft.class_3414, net.minecraft.class_3419, float, float]");
        ((class_1937) args[0]).method_8396((class_1657) args[1], (class_2338) args[2], (class_3414) args[3], (class_3419) args[4], (Float) args[5], (Float) args[6]);
        // Returns null because the wrapped operation's type is Void.
        return null;
    }

    static {
        // Holds 21 pairs; ImmutableMap.Builder.build rejects duplicate keys, so each key may
        // appear only once.
        field_7898 = new ImmutableMap.Builder().put(class_2246.field_10126, class_2246.field_10250).put(class_2246.field_10431, class_2246.field_10519).put(class_2246.field_10178, class_2246.field_10374).put(class_2246.field_10010, class_2246.field_10244).put(class_2246.field_9999, class_2246.field_10103).put(class_2246.field_10533, class_2246.field_10622).put(class_2246.field_42733, class_2246.field_42730).put(class_2246.field_42729, class_2246.field_42732).put(class_2246.field_10307, class_2246.field_10204).put(class_2246.field_10511, class_2246.field_10366).put(class_2246.field_10303, class_2246.field_10084).put(class_2246.field_10306, class_2246.field_10254).put(class_2246.field_10155, class_2246.field_10558).put(class_2246.field_10037, class_2246.field_10436).put(class_2246.field_22111, class_2246.field_22112).put(class_2246.field_22503, class_2246.field_22504).put(class_2246.field_22118, class_2246.field_22119).put(class_2246.field_22505, class_2246.field_22506).put(class_2246.field_37549, class_2246.field_37550).put(class_2246.field_37545, class_2246.field_37548).put(class_2246.field_41072, class_2246.field_41073).build();
    }
}
