/*
 * Stand-in for the game's feature flags: the vanilla flag, the manager and the vanilla set.
 */
package net.minecraft;

public final class class_7701 {
    public static final class_7696 field_40177 = new class_7696("vanilla");
    public static final class_7700 field_40180 = new class_7700();
    public static final class_7699 field_40182 = field_40180.method_45390(field_40177);

    private class_7701() {
    }
}
