/*
 * Registers a command with no requires gate, so any source may run it. It reads the calling
 * player's maximum cursed energy from the player-variables capability and shows it in chat.
 */
package com.cyrodex.farleyyjci.commands.everyone;

import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class MaxCECommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("maxce")
            .executes(context -> {
                ServerPlayer player = context.getSource().m_81375_();
                // Without the capability nothing is shown, but 1 is still returned.
                player.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                    double maxCE = vars.PlayerCursePowerMAX;
                    player.m_213846_(Component.m_237113_("Max Cursed Energy: " + maxCE));
                });
                return 1;
            })
        );
    }
}
