/*
 * Lets a player trade the UNSTABLE effect for brain damage. toggle starts a recovery when the
 * effect is present, or cancels one already running. While "RecoveringBurnout" is set, tick counts
 * "BurnoutTicksLeft" down from RECOVERY_TIME and shortens the effect on each call. When the count
 * reaches zero, the effect is ended and BrainDamageHandler gets 20 points through add.
 * BrainDamageHandler also holds back its own decay while the flag is set.
 */
package com.cyrodex.farleyyjci.logic;

import com.cyrodex.farleyyjci.accessors.MobEffectInstanceAccessor;
import com.cyrodex.farleyyjci.player.PlayerData;
import com.cyrodex.farleyyjci.util.TimeUtil;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;

public class BurnoutHandler {
    private static final int RECOVERY_TIME = TimeUtil.secondsToTicks(10);

    public static boolean hasBurnout(ServerPlayer player) {
        return player.hasEffect(JujutsucraftModMobEffects.UNSTABLE.get());
    }

    public static boolean isRecovering(ServerPlayer player) {
        return PlayerData.getBoolean(player, "RecoveringBurnout");
    }

    public static void toggle(ServerPlayer player){
        if(isRecovering(player)){
            stopRecovery(player);
            return;
        }

        // With no UNSTABLE effect there is nothing to recover, so toggle does nothing.
        if(!hasBurnout(player)) return;

        startRecovery(player);
    }


    private static void startRecovery(ServerPlayer player) {
        if(!hasBurnout(player)) return;

        // The flag is set before the effect is fetched. If the effect is null, tick later sees
        // that and stops the recovery.
        PlayerData.setBoolean(player, "RecoveringBurnout", true);

        MobEffectInstance unstable = player.getEffect(JujutsucraftModMobEffects.UNSTABLE.get());
        if (unstable == null) return;



        player.sendSystemMessage(Component.literal("Recovering burnout"));


        PlayerData.setInt(player, "BurnoutTicksLeft", RECOVERY_TIME);
    }

    private static void stopRecovery(ServerPlayer player){
        PlayerData.setBoolean(player, "RecoveringBurnout", false);


        player.sendSystemMessage(Component.literal("Stopped recovering burnout"));
        PlayerData.setInt(player, "BurnoutTicksLeft", 0);

    }

    private static void finishRecovery(ServerPlayer player, MobEffectInstance unstable) {
        PlayerData.setBoolean(player, "RecoveringBurnout", false);
        PlayerData.setInt(player, "BurnoutTicksLeft", 0);

        ((MobEffectInstanceAccessor) unstable).setDuration(0);



        player.sendSystemMessage(Component.literal("Burnout recovered"));

        // This is the cost of recovering. add also restarts BrainDamageHandler's decay delay, so
        // decay waits again from this moment.
        BrainDamageHandler.add(player, 20);
    }




    public static void tick(ServerPlayer player) {
        if (!isRecovering(player)) return;

        MobEffectInstance unstable = player.getEffect(JujutsucraftModMobEffects.UNSTABLE.get());
        // If the effect has gone, there is nothing left to recover from and the recovery stops.
        if (unstable == null) {
            stopRecovery(player);
            return;
        }

        int left = PlayerData.getInt(player, "BurnoutTicksLeft");

        // The counter reaches zero after RECOVERY_TIME decrementing calls, so the finish happens
        // on the call after that.
        if (left <= 0) {
            finishRecovery(player, unstable);
            return;
        }

        PlayerData.setInt(player, "BurnoutTicksLeft", left - 1);

        // The cut is the remaining duration divided by RECOVERY_TIME, with a floor of 1. An effect
        // holding 6 times RECOVERY_TIME ticks loses 6 on that call, and one below RECOVERY_TIME
        // loses 1. Since the cut shrinks as the duration falls, the countdown alone does not drain
        // the effect, and finishRecovery sets it to zero.
        int removePerTick = Math.max(1, unstable.getDuration() / RECOVERY_TIME);
        int newDuration = unstable.getDuration() - removePerTick;

        ((MobEffectInstanceAccessor) unstable).setDuration(Math.max(0, newDuration));
    }
}
