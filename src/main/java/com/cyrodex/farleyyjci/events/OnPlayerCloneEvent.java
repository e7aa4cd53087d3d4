/*
 * Handles respawn after death by moving the old player's persistent data to the new player entity.
 * It reapplies air jump when the old entity carried the AirJump flag. Then, through the server's
 * executor, it sets cursed energy to the scaled maximum. Clones that are not deaths are ignored.
 */
package com.cyrodex.farleyyjci.events;

import com.cyrodex.farleyyjci.logic.AirJumpHandler;
import com.cyrodex.farleyyjci.player.PlayerDataHandler;
import com.cyrodex.farleyyjci.player.PlayerVariables;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cyrodex_jci", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OnPlayerCloneEvent {

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (!event.isWasDeath()) return;

        ServerPlayer oldPlayer = (ServerPlayer) event.getOriginal();
        ServerPlayer newPlayer = (ServerPlayer) event.getEntity();

        PlayerDataHandler.copyPersistentData(oldPlayer, newPlayer);

        // Read from the old entity, so the result does not depend on what copyPersistentData
        // copied.
        boolean hadAirJump = oldPlayer.getPersistentData().m_128471_("AirJump");
        if (hadAirJump) {
            AirJumpHandler.applyAirJump(newPlayer, 4);
        }

        // Energy is written only when it differs from getMaxCursedEnergyScaled, so a bar that is
        // already at that value is not rewritten.
        newPlayer.m_20194_().execute(() -> {
            JujutsucraftModVariables.PlayerVariables vars = PlayerVariables.getJJCPlayerVars(newPlayer);

            int maxCEPossible = PlayerVariables.getMaxCursedEnergyScaled(newPlayer);
            if (vars.PlayerCursePower != maxCEPossible) {
                PlayerVariables.setCursedEnergy(newPlayer, maxCEPossible);
            }
        });
    }
}
