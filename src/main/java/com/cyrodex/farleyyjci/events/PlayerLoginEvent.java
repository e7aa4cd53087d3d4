/*
 * On login, makes sure the player's stored data exists, sends the current brain-damage value to
 * that client, and clears domain and burnout state so none of it carries over from before the
 * logout.
 */
package com.cyrodex.farleyyjci.events;

import com.cyrodex.farleyyjci.logic.BrainDamageHandler;
import com.cyrodex.farleyyjci.network.PacketHandler;
import com.cyrodex.farleyyjci.network.packets.S2CBrainDamageSyncPacket;
import com.cyrodex.farleyyjci.player.PlayerData;
import com.cyrodex.farleyyjci.player.PlayerVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cyrodex_jci", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerLoginEvent {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        PlayerData.get(player); // ensures default values exist

        // Send brain damage
        PacketHandler.sendToPlayer(
                new S2CBrainDamageSyncPacket(
                        BrainDamageHandler.get(player)
                ),
                player
        );

        // Reset domain state on login
        PlayerVariables.setDomainType(player, 0);
        // With WasUsingDomain false, a domain skill still active after login is treated by
        // PlayerTickEvent as a fresh start, and its type is chosen again.
        PlayerData.setBoolean(player, "WasUsingDomain", false);

        // Cleared on every login, so any burnout recovery in progress at logout does not resume.
        PlayerData.setBoolean(player, "RecoveringBurnout", false);
    }
}
