/*
 * Stand-in for the game's sound events: the axe's strip, scrape and wax-off sounds.
 */
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14675 = new class_3414(class_2960.method_60656("item.axe.strip"));
    public static final class_3414 field_29541 = new class_3414(class_2960.method_60656("item.axe.scrape"));
    public static final class_3414 field_29542 = new class_3414(class_2960.method_60656("item.axe.wax_off"));

    private class_3417() {
    }
}
