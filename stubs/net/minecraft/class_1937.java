/*
 * Stand-in for the game's world: block states by position, and a log of what the axe and the
 * status effect ask of the world (block changes, sounds, world and game events, particles,
 * criteria), in order, where the game would act on them.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    public final List<String> events = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    /** The state at pos, or null where none was set. */
    public class_2680 method_8320(class_2338 pos) {
        return states.get(pos);
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        states.put(pos, state);
        events.add("set " + pos + " to " + state + " with flags " + flags);
        return true;
    }

    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add("sound " + sound.id() + " at " + x + ", " + y + ", " + z + " in " + category);
    }

    /** Plays a sound at the centre of the block at pos. */
    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(source, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, category, volume, pitch);
    }

    public void method_43276(class_5712 event, class_2338 pos, class_5712.class_7397 emitter) {
        events.add("game event " + event + " at " + pos + " state " + emitter.affectedState());
    }

    public void method_8444(class_1657 source, int eventId, class_2338 pos, int data) {
        events.add("world event " + eventId + " at " + pos);
    }

    /** Block particles of state over the block at pos. */
    public void method_31595(class_2338 pos, class_2680 state) {
        events.add("block particles of " + state + " at " + pos);
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        events.add("particle " + particle + " at " + x + ", " + y + ", " + z);
    }
}
