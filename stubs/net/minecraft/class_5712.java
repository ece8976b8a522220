/*
 * Stand-in for the game's game event, and the emitter that goes with one.
 */
package net.minecraft;

public class class_5712 {
    public static final class_5712 field_28733 = new class_5712("block_change");

    private final String name;

    public class_5712(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public record class_7397(class_1297 sourceEntity, class_2680 affectedState) {
        public static class_7397 method_43286(class_1297 sourceEntity, class_2680 affectedState) {
            return new class_7397(sourceEntity, affectedState);
        }
    }
}
