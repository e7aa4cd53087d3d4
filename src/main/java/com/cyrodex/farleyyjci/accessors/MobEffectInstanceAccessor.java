/*
 * Declares two int setters, one for an effect instance's duration and one for its amplifier.
 */
package com.cyrodex.farleyyjci.accessors;

public interface MobEffectInstanceAccessor {
    void setDuration(int duration);

    void setAmplifier(int amplifier);
}
