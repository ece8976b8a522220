/*
 * Stand-in for the game's attribute-modifier template that a status effect keeps per attribute.
 */
package net.minecraft;

public record class_8634(class_2960 comp_2182, double amount, class_1322.class_1323 operation) {
    /** The modifier for an amplifier: the amount times amplifier + 1. */
    public class_1322 method_52522(int amplifier) {
        return new class_1322(comp_2182, amount * (amplifier + 1), operation);
    }
}
