/*
 * Holds one static int for the client, with a setter and getter. It starts at zero.
 */
package com.cyrodex.farleyyjci.client.data;

public class BrainDamage {
    private static int brainDamage;

    public static void set(int value) {
        brainDamage = value;
    }

    public static int get() {
        return brainDamage;
    }
}
