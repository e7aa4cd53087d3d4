// Stand-in of Minecraft: the vanilla effects the mod names.
package net.minecraft.world.effect;

public class MobEffects {
    /** MOVEMENT_SPEED (Speed). */
    public static final MobEffect f_19596_ = new MobEffect();
    /** DAMAGE_BOOST (Strength). */
    public static final MobEffect f_19600_ = new MobEffect();
    public static final MobEffect BLINDNESS = new MobEffect();
}
