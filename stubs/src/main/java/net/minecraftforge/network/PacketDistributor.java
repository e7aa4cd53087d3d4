// Stand-in of Forge: where a packet goes.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> argument) { return new PacketTarget(this == PLAYER ? (ServerPlayer) argument.get() : null); }

    public PacketTarget noArg() { return new PacketTarget(null); }

    /** One player, or every client when the player is null. */
    public record PacketTarget(ServerPlayer player) {
        public boolean reaches(ServerPlayer client) { return player == null || player == client; }
    }
}
