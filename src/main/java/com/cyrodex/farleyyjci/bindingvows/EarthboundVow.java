/*
 * Per-tick rule for one player. Any air-jump effect is removed first. Then, only while the player
 * check at the guard passes, a held effect of exactly amplifier 10 is replaced by amplifier 20.
 */
package com.cyrodex.farleyyjci.bindingvows;

import com.cyrodex.farleyyjci.logic.AirJumpHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class EarthboundVow {
    public static void tick(ServerPlayer player) {
        if (AirJumpHandler.hasAirJumpEffect(player)) {
            AirJumpHandler.removeAirJump(player);
        }

        if (!player.m_20142_()) return;
        MobEffectInstance speedEffect = player.m_21124_(MobEffects.f_19596_);

        if (speedEffect == null) return;

        int amp = speedEffect.m_19564_();

        // The constructor arguments are effect, duration, amplifier, ambient and visible. The
        // replacement lasts 20 ticks, which is one second, with ambient and visible both false.
        // Any other amplifier is left untouched.
        if (amp == 10) {
            player.m_21195_(MobEffects.f_19596_);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 20, false, false));
        }

    }
}
