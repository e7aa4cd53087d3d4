/*
 * Tracks a brain damage score under "BrainDamage" in PlayerData, sends every change to the client
 * and turns thresholds into penalties. Each tick clamps the score to 0..100 and applies effects.
 * Once DECAY_DELAY ticks have passed since the last add, it then lowers the score by DECAY_RATE
 * every two seconds, except while BurnoutHandler reports a recovery in progress. BurnoutHandler's
 * finished recoveries feed in through add.
 */
package com.cyrodex.farleyyjci.logic;

import com.cyrodex.farleyyjci.network.PacketHandler;
import com.cyrodex.farleyyjci.network.packets.S2CBrainDamageSyncPacket;
import com.cyrodex.farleyyjci.player.PlayerData;
import com.cyrodex.farleyyjci.player.PlayerVariables;
import com.cyrodex.farleyyjci.util.TimeUtil;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class BrainDamageHandler {

    private static final int DECAY_DELAY = TimeUtil.secondsToTicks(25);
    private static final int DECAY_RATE = 3; // decay per step

    public static int get(ServerPlayer player) {
        return PlayerData.getInt(player, "BrainDamage");
    }

    public static void set(ServerPlayer player, int amount) {
        PlayerData.setInt(player, "BrainDamage", amount);
        sync(player);
    }

    /**
     * Each hit restarts the decay delay by stamping the current game time, which, unlike the
     * player's tickCount, does not restart when the player relogs.
     */
    public static void add(ServerPlayer player, int amount) {
        PlayerData.setInt(player, "LastBrainDamageTick", (int) player.level().getGameTime());
        set(player, get(player) + amount);
    }

    /**
     * remove may push the score below zero. The clamp in the next tick call brings it back to 0.
     */
    public static void remove(ServerPlayer player, int amount) {

        set(player, get(player) - amount);
    }

    public static void sync(ServerPlayer player) {
        PacketHandler.sendToPlayer(new S2CBrainDamageSyncPacket(get(player)), player);

    }

    // --- Threshold Checks ---
    public static boolean preventDomainUsage(ServerPlayer player) {
        // Thresholds on the 0..100 score: 40 and above adds fatigue, 80 blocks domains, and 90
        // sets the damage-output flag. For example, a score of 85 triggers fatigue and the domain
        // block.
        return get(player) >= 80;
    }

    public static boolean lowerDamageOutput(ServerPlayer player) {
        return get(player) >= 90;
    }

    public static boolean lowerRCTOutput(ServerPlayer player) {
        return get(player) >= 40;
    }

    private static void applyEffects(ServerPlayer player) {
        if (lowerRCTOutput(player)) {
           // The fatigue lasts 20 ticks and is re-added on every call, so it stays on for as long
           // as the score is 40 or more.
           player.addEffect(new MobEffectInstance(JujutsucraftModMobEffects.FATIGUE.get(),20,1,false,true));
        }
        if (lowerDamageOutput(player)) {
        }
        // Skill id 20 is the same check DomainBarrierHandler uses for isUsingDomain.
        boolean isUsingDomain = PlayerVariables.isUsingSkill(player, 20);


        if (isUsingDomain && preventDomainUsage(player)) {
            player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS,TimeUtil.secondsToTicks(1),3,false,false));
            player.addEffect(new MobEffectInstance(JujutsucraftModMobEffects.STUN.get(),TimeUtil.secondsToTicks(3),1,false,true));
            player.displayClientMessage(Component.literal("You cant use your domain with this level of brain damage."),true);
            player.getPersistentData().putBoolean("PRESS_Z", false);
        }
    }

    public static void tick(ServerPlayer player) {
        int brainDamage = get(player);

        // applyEffects reads the stored score again, so it sees the clamped value. The local
        // brainDamage is used only for the decay check below, so a negative score clamped to 0
        // does not decay in this call.
        if (brainDamage > 100) set(player, 100);
        if (brainDamage < 0) set(player, 0);

        applyEffects(player);

        int lastTick = PlayerData.getInt(player, "LastBrainDamageTick");
        int timeSince = (int) player.level().getGameTime() - lastTick;

        if (timeSince > DECAY_DELAY && brainDamage > 0) {
            // An active burnout recovery pauses decay completely rather than slowing it.
            if (BurnoutHandler.isRecovering(player)) {
                return;
            }

            // Decay once every two seconds
            if (player.tickCount % TimeUtil.secondsToTicks(2) == 0) {
                // Decay is 3 points per two seconds. For example, 30 damage clears in 20 seconds
                // once the delay has passed. Because the timing keys on tickCount, the two-second
                // phase depends on the player's tick counter.
                remove(player, DECAY_RATE);
            }
        }
    }
}
