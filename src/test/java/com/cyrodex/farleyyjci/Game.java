package com.cyrodex.farleyyjci;

import com.cyrodex.farleyyjci.player.PlayerVariables;

import java.util.List;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;

import standin.Host;

/** Test helpers over the stand-in host, which boots the game once per JVM. */
final class Game {
    private static int players;

    private Game() {}

    /** A new player on the server, without a client. */
    static ServerPlayer newPlayer(int permissionLevel) {
        return Host.join("Player" + ++players, permissionLevel, false);
    }

    /** Types a command into the player's chat and returns the last chat line. */
    static String command(ServerPlayer player, String command) {
        Host.command(player, command);
        return lastChat(player);
    }

    static String lastChat(ServerPlayer player) {
        return player.chat.isEmpty() ? "" : player.chat.get(player.chat.size() - 1);
    }

    static JujutsucraftModVariables.PlayerVariables vars(ServerPlayer player) {
        return PlayerVariables.getJJCPlayerVars(player);
    }

    /** Holds the registered key mapping down for one game tick, or releases it. */
    static void key(String name, boolean down) {
        for (KeyMapping key : Minecraft.m_91087_().keyMappings) {
            if (key.getName().equals(name)) key.setDown(down);
        }
        Host.tick(1);
    }

    static List<GuiGraphics.DrawnString> frame() {
        return Minecraft.m_91087_().frame().strings;
    }

    static List<String> frameText() {
        return frame().stream().map(GuiGraphics.DrawnString::text).toList();
    }

    /** Clicks the middle of the first string drawn with this text. */
    static void click(String text) {
        Minecraft client = Minecraft.m_91087_();
        GuiGraphics.DrawnString drawn = frame().stream().filter(s -> s.text().equals(text)).findFirst().orElseThrow();
        client.click(drawn.x() + client.f_91062_.m_92895_(text) / 2, drawn.y() + 4);
    }
}
