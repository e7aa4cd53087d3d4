// Stand-in of Minecraft: selects one player by name.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntitySelector {
    private final String playerName;

    public EntitySelector(String playerName) { this.playerName = playerName; }

    public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
        for (ServerPlayer player : source.getServer().getPlayers()) {
            // Needs a living player and exact case, unlike Minecraft's name lookup.
            if (player.m_6084_() && player.m_7755_().getString().equals(playerName)) return player;
        }
        throw new CommandSyntaxException("No player was found");
    }
}
