/*
 * The release counterpart of the start-domain packet: an empty message whose handler queues
 * DomainRelease.execute for the sending player on the server thread.
 */
package com.cyrodex.farleyyjci.network.packets;

import com.cyrodex.farleyyjci.domain.DomainRelease;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class C2SStopDomainPacket {
    public C2SStopDomainPacket() {}

    public C2SStopDomainPacket(FriendlyByteBuf buf) {}

    public void encode(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // A packet with no sending player, where getSender is null, is dropped without
            // releasing anything.
            if (player == null) return;

            DomainRelease.execute(player);
        });
        context.setPacketHandled(true);
    }
}
