/*
 * String ids for the two binding vows.
 */
package com.cyrodex.farleyyjci.bindingvows;

public class VowIds {
    public static final String OVERTIME = "Overtime";
    public static final String EARTHBOUND = "Earthbound";
}
