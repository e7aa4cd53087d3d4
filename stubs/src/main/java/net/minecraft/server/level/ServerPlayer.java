// Stand-in of Minecraft: a player on the server, which keeps the messages it receives.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private final int permissionLevel;
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    /** Chat lines in the order they arrived; action-bar lines start with "[action bar] ". */
    public final List<String> chat = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, String name, int permissionLevel) {
        super(server.m_129783_(), name);
        this.f_8924_ = server;
        this.permissionLevel = permissionLevel;
    }

    public int getPermissionLevel() { return permissionLevel; }

    public PlayerAdvancements m_8960_() { return advancements; }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    public void m_213846_(Component message) { chat.add(message.getString()); }

    public void sendSystemMessage(Component message) { m_213846_(message); }

    public void displayClientMessage(Component message, boolean actionBar) { chat.add((actionBar ? "[action bar] " : "") + message.getString()); }
}
