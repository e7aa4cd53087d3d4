// Stand-in of Minecraft: who runs a command; a player source answers into that player's chat.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;

    /** A null player is the server console, with every permission. */
    public CommandSourceStack(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public MinecraftServer getServer() { return server; }

    public boolean m_6761_(int level) { return player == null || player.getPermissionLevel() >= level; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /**
     * allowLogging is ignored; when it is true, Minecraft also tells other operators.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) { tell(message.get()); }

    /**
     * Sent unstyled, not in red as Minecraft does.
     */
    public void m_81352_(Component message) { tell(message); }

    private void tell(Component message) {
        if (player != null) player.m_213846_(message);
        else System.out.println(message.getString());
    }
}
