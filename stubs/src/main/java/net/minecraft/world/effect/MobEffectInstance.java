// Stand-in of Minecraft: an effect on an entity, with its duration and amplifier.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int f_19503_;
    private int f_19504_;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.f_19503_ = duration;
        this.f_19504_ = amplifier;
    }

    public MobEffect m_19544_() { return effect; }

    public int getDuration() { return f_19503_; }

    public int m_19564_() { return f_19504_; }

    /** One tick; false once the effect has run out. */
    public boolean tick() { return --f_19503_ > 0; }
}
