/*
 * Owns the mod's single network channel. It registers six packet types with ids in call order and
 * offers three send helpers: to the server, to one player, and to every client. register must run
 * before any send. Each side decodes with the ids it registered itself, so both sides need the
 * same registration order.
 */
package com.cyrodex.farleyyjci.network;

import com.cyrodex.farleyyjci.network.packets.C2SBindingVowPacket;
import com.cyrodex.farleyyjci.network.packets.C2SBurnoutPacket;
import com.cyrodex.farleyyjci.network.packets.C2SStartDomainPacket;
import com.cyrodex.farleyyjci.network.packets.C2SStopDomainPacket;
import com.cyrodex.farleyyjci.network.packets.S2CBindingVowSyncPacket;
import com.cyrodex.farleyyjci.network.packets.S2CBrainDamageSyncPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    /**
     * Both the client and the server check the other side's version with equals against this
     * string, so a different value on either side makes the channel incompatible.
     */
    private static final String PROTOCOL = "1";
    /**
     * This static counter is shared by every registration, so ids depend only on the order of
     * calls in register.
     */
    private static int packetId = 0;
    /**
     * Post-increment hands out the current value first: the first call returns 0 and the next
     * returns 1.
     */
    private static int nextId() { return packetId++; }

    /**
     * Channel name, version supplier and the two acceptance checks are fixed here, when the class
     * loads.
     */
    private static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("cyrodex_jci", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    /**
     * Ids come out as start domain 0, stop domain 1, binding vow 2, vow sync 3, burnout 4 and
     * brain damage sync 5. Inserting or reordering a registration shifts every later id.
     */
    public static void register() {
        // START Domain Packet (server only)
        INSTANCE.messageBuilder(C2SStartDomainPacket.class, nextId())
                .encoder(C2SStartDomainPacket::encode)
                .decoder(C2SStartDomainPacket::new)
                .consumerMainThread(C2SStartDomainPacket::handle)
                .add();

        // STOP Domain Packet (server only)
        INSTANCE.messageBuilder(C2SStopDomainPacket.class, nextId())
                .encoder(C2SStopDomainPacket::encode)
                .decoder(C2SStopDomainPacket::new)
                .consumerMainThread(C2SStopDomainPacket::handle)
                .add();

        // Client-to-server request that adds a binding vow. Its handler answers with the sync
        // packet registered next.
        INSTANCE.messageBuilder(C2SBindingVowPacket.class, nextId())
                .encoder(C2SBindingVowPacket::encode)
                .decoder(C2SBindingVowPacket::new)
                .consumerMainThread(C2SBindingVowPacket::handle)
                .add();

        // Server-to-client packet that carries the full list of owned vows.
        INSTANCE.messageBuilder(S2CBindingVowSyncPacket.class, nextId())
                .encoder(S2CBindingVowSyncPacket::encode)
                .decoder(S2CBindingVowSyncPacket::new)
                .consumerMainThread(S2CBindingVowSyncPacket::handle)
                .add();

        INSTANCE.messageBuilder(C2SBurnoutPacket.class, nextId())
                .encoder(C2SBurnoutPacket::encode)
                .decoder(C2SBurnoutPacket::new)
                .consumerMainThread(C2SBurnoutPacket::handle)
                .add();

        // Server-to-client packet that carries a single brain damage integer.
        INSTANCE.messageBuilder(S2CBrainDamageSyncPacket.class, nextId())
                .encoder(S2CBrainDamageSyncPacket::encode)
                .decoder(S2CBrainDamageSyncPacket::new)
                .consumerMainThread(S2CBrainDamageSyncPacket::handle)
                .add();
    }

    // Send to server
    public static void sendToServer(Object packet) {
        // Only meaningful when called on the client.
        INSTANCE.sendToServer(packet);
    }

    // Send to specific player
    public static void sendToPlayer(Object packet, ServerPlayer player) {
        // The supplier binds the target player lazily, and only that player's connection receives
        // the packet.
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    // Send to all connected clients
    public static void sendToAllClients(Object packet) {
        // Broadcasts to every connected client through the ALL distributor.
        INSTANCE.send(PacketDistributor.ALL.noArg(), packet);
    }
}
