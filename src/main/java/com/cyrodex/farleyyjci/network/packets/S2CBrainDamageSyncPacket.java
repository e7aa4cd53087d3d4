/*
 * Sends a player's brain damage integer from server to client and stores it in the client-side
 * BrainDamage holder on the client main thread, but only while a local player exists.
 */
package com.cyrodex.farleyyjci.network.packets;

import com.cyrodex.farleyyjci.client.data.BrainDamage;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class S2CBrainDamageSyncPacket {

    private final int brainDamage;

    public S2CBrainDamageSyncPacket(int brainDamage) {
        this.brainDamage = brainDamage;
    }

    public S2CBrainDamageSyncPacket(FriendlyByteBuf buf) {
        // The value is read as a fixed four-byte int, matching writeInt in encode.
        this.brainDamage = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(brainDamage);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        var context = ctx.get();
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // With no local player there is nothing to update, so the value is dropped.
            if (mc.f_91074_ == null) return;

            BrainDamage.set(brainDamage);
        });
        context.setPacketHandled(true);
    }
}
