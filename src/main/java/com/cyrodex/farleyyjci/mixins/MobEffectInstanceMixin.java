/*
 * Adds setters to MobEffectInstance through MobEffectInstanceAccessor by writing the shadowed
 * private duration and amplifier fields, so an existing effect can be changed in place.
 */
package com.cyrodex.farleyyjci.mixins;

import com.cyrodex.farleyyjci.accessors.MobEffectInstanceAccessor;

import net.minecraft.world.effect.MobEffectInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(MobEffectInstance.class)
public abstract class MobEffectInstanceMixin implements MobEffectInstanceAccessor {

    /**
     * Shadow names must match the target class's fields exactly, or the mixin cannot apply.
     */
    @Shadow private int f_19503_; // duration
    @Shadow private int f_19504_; // amplifier

    @Override
    public void setDuration(int duration) {
        this.f_19503_ = duration;
    }

    @Override
    public void setAmplifier(int amplifier) {
        this.f_19504_ = amplifier;
    }
}
