/*
 * Delivers the server's list of owned binding vows to a client. On the client main thread it hands
 * the list to VowBookScreen, as long as a local player exists.
 */
package com.cyrodex.farleyyjci.network.packets;

import com.cyrodex.farleyyjci.client.screen.VowBookScreen;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class S2CBindingVowSyncPacket {
    private final List<String> vows;

    public S2CBindingVowSyncPacket(List<String> vows) {
        this.vows = vows;
    }

    public S2CBindingVowSyncPacket(FriendlyByteBuf buf) {
        // The list is decoded element by element in the same order and string format that encode
        // writes.
        this.vows = buf.m_236845_(FriendlyByteBuf::m_130277_);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_236828_(vows, FriendlyByteBuf::m_130070_);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // The update is skipped when the client has no local player, for example outside a
            // world.
            if (mc.f_91074_ == null) return;

            // Set the owned vows on the client side
            VowBookScreen.setOwnedVows(vows);

        });
        // The packet is marked handled at once, while the queued work runs later on the client
        // thread.
        context.setPacketHandled(true);
    }
}
