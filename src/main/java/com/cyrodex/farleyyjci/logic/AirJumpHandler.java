/*
 * Keeps the double-jump effect topped up for players whose "AirJump" flag is set. While the player
 * is on the ground without the effect, rechargeTick counts its calls in TIMER_KEY and reapplies
 * the effect once the count reaches RECHARGE_TIME. Any call made while airborne resets the count
 * to 0. removeAirJump clears both the flag and the effect.
 */
package com.cyrodex.farleyyjci.logic;

import com.cyrodex.farleyyjci.player.PlayerData;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;

public class AirJumpHandler {
    /**
     * 999999 ticks is roughly 13.9 hours of game time, so in practice the effect ends only when it
     * is removed or its charges are used.
     */
    public static final int DURATION = 999999;
    public static final int RECHARGE_TIME = 20;

    public static final String TIMER_KEY = "AirJumpTimerKey";


    public static void rechargeTick(ServerPlayer player) {
        if (!canAirJump(player)) {
            return;
        }

        if (player.onGround()) {
            if (!hasAirJumpEffect(player)) {
                int currentTicks = player.getPersistentData().getInt(TIMER_KEY);
                // Counting starts at 0 and rises by one per grounded call until it reaches 20. So
                // the 21st consecutive grounded call without the effect reapplies it and restarts
                // the count.
                if (currentTicks >= RECHARGE_TIME) {
                    applyAirJump(player, 4);
                    player.getPersistentData().putInt(TIMER_KEY, 0);
                } else {
                    player.getPersistentData().putInt(TIMER_KEY, currentTicks + 1);
                }
            }
        } else {
            // Reset timer in air
            if (player.getPersistentData().contains(TIMER_KEY)) {
                player.getPersistentData().putInt(TIMER_KEY, 0);
            }
        }
    }

    public static boolean canAirJump(ServerPlayer player) {
        return PlayerData.getBoolean(player, "AirJump");
    }

    public static boolean hasAirJumpEffect(ServerPlayer player) {
        return player.hasEffect(JujutsucraftModMobEffects.DOUBLE_JUMP_EFFECT.get());
    }

    /**
     * Acts only while the effect is active. A player who has the flag but no current effect keeps
     * the flag.
     */
    public static void removeAirJump(ServerPlayer player) {
        if(hasAirJumpEffect(player)){
            PlayerData.setBoolean(player, "AirJump", false);
            player.removeEffect(JujutsucraftModMobEffects.DOUBLE_JUMP_EFFECT.get());
        }

    }

    public static void applyAirJump(ServerPlayer player,  int charges) {
        // charges becomes the effect amplifier. Ambient and visible are both false, so the effect
        // shows no particles.
        player.addEffect(new MobEffectInstance(JujutsucraftModMobEffects.DOUBLE_JUMP_EFFECT.get(), DURATION, charges, false, false));
    }
}
