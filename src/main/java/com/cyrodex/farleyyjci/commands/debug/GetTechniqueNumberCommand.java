/*
 * Registers a debug command that reads the calling player's technique number from the
 * player-variables capability and sends it as a chat line, changing nothing.
 */
package com.cyrodex.farleyyjci.commands.debug;

import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class GetTechniqueNumberCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands
                .m_82127_("debug_gettechniquenumber")
                .requires((s) -> s.m_6761_(4))
                .executes((context) -> {
                    ServerPlayer player = context.getSource().m_81375_();
                    // If the capability is absent the lambda never runs, so no message is sent,
                    // yet the command still returns 1.
                    player.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                        double techniqueNumber = vars.PlayerCurseTechnique;
                        player.m_213846_(Component.m_237113_("Technique #: " + techniqueNumber));
                    });
                    return 1;
                }
                )
        );
    }
}
