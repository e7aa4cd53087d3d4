// Stand-in of Minecraft: the client's player, connected to its player on the server.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final ServerPlayer connection;

    public LocalPlayer(ServerPlayer connection) {
        super(new Level(true), connection.m_7755_().getString());
        this.connection = connection;
    }
}
