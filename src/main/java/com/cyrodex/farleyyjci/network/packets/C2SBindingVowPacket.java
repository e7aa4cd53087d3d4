/*
 * Carries a vow id from client to server. On the server main thread, the handler accepts only the
 * OVERTIME and EARTHBOUND ids. It adds the vow to the player's stored BINDING_VOWS list once,
 * strips the air jump for Earthbound, and always replies with the full list in a sync packet.
 */
package com.cyrodex.farleyyjci.network.packets;

import com.cyrodex.farleyyjci.bindingvows.VowIds;
import com.cyrodex.farleyyjci.logic.AirJumpHandler;
import com.cyrodex.farleyyjci.network.PacketHandler;
import com.cyrodex.farleyyjci.player.PlayerData;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class C2SBindingVowPacket {
    private final String vow;

    public C2SBindingVowPacket(String vow) { this.vow = vow; }

    public C2SBindingVowPacket(FriendlyByteBuf buf) {
        // Reads the single string that encode writes, so the two methods must stay mirrored.
        this.vow = buf.m_130277_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(vow);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Work is queued onto the server thread because it changes player data.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Without a sending player there is no data to change, so the packet is dropped.
            if (player == null) return;
            // Only the vows the book offers are taken.
            if (!Objects.equals(vow, VowIds.OVERTIME) && !Objects.equals(vow, VowIds.EARTHBOUND)) return;

            // Apply the vow
            CompoundTag tag = PlayerData.get(player);
            // The list returned here is a new copy, so additions only persist after putStringList
            // writes it back.
            List<String> vows = PlayerData.getStringList(tag, PlayerData.Keys.BINDING_VOWS);

            // The air jump is removed on every Earthbound request, even when the vow is already
            // owned.
            if (Objects.equals(vow, "Earthbound"))
                AirJumpHandler.removeAirJump(player);

            // A duplicate request leaves the stored list unchanged.
            if (!vows.contains(vow)) {
                vows.add(vow);
                PlayerData.putStringList(tag, PlayerData.Keys.BINDING_VOWS, vows);
            }

            // The reply is sent whether or not anything changed, so the client screen receives the
            // current list either way.
            PacketHandler.sendToPlayer(new S2CBindingVowSyncPacket(vows), player);
        });
        context.setPacketHandled(true);
    }
}
