/*
 * Stores a player's binding vows as a list of names under "BindingVows" in PlayerData. Each call
 * to tick runs the "Overtime" and "Earthbound" vow logic for whichever of those names the list
 * holds. addVow and removeVow each write the list back and then send the whole list to the client
 * in an S2CBindingVowSyncPacket, so the client copy follows every change.
 */
package com.cyrodex.farleyyjci.logic;

import com.cyrodex.farleyyjci.bindingvows.EarthboundVow;
import com.cyrodex.farleyyjci.bindingvows.OvertimeVow;
import com.cyrodex.farleyyjci.network.PacketHandler;
import com.cyrodex.farleyyjci.network.packets.S2CBindingVowSyncPacket;
import com.cyrodex.farleyyjci.player.PlayerData;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

public class BindingVowHandler {

    public static void sync(ServerPlayer player){
        List<String> vows = PlayerData.getStringList(PlayerData.get(player), "BindingVows");
        PacketHandler.sendToPlayer(new S2CBindingVowSyncPacket(vows), player);
    }

    public static boolean hasVow(ServerPlayer player, String vowname){
        CompoundTag data = PlayerData.get(player);
        List<String> vows = PlayerData.getStringList(data, "BindingVows");
        return vows.contains(vowname);
    }

    public static void addVow(ServerPlayer player, String vowname){
        CompoundTag data = PlayerData.get(player);
        List<String> vows = PlayerData.getStringList(data, "BindingVows");
        // Duplicates are skipped, so each name appears at most once and the single remove in
        // removeVow is enough to clear it.
        if(!vows.contains(vowname)){
            vows.add(vowname);
            PlayerData.putStringList(data, "BindingVows", vows);
        }

        // The sync runs even when the vow was already present and nothing changed.
        sync(player);
    }

    public static void removeVow(ServerPlayer player, String vowname){
        CompoundTag data = PlayerData.get(player);
        List<String> vows = PlayerData.getStringList(data, "BindingVows");
        vows.remove(vowname);
        // The list is written back even when the name was absent, in which case it is unchanged.
        PlayerData.putStringList(data, "BindingVows", vows);

        sync(player);
    }

    public static void tick(ServerPlayer player){
        // The two checks are independent, so a player holding both vows ticks Overtime first and
        // then Earthbound.
        if(hasVow(player, "Overtime")){
            OvertimeVow.tick(player);
        }

        if(hasVow(player, "Earthbound")){
            EarthboundVow.tick(player);
        }
    }
}
