/*
 * Registers a gated command that reads a named target player's level from the player-variables
 * capability. It reports the level, with the target's display name, to the command source rather
 * than to the target. It changes nothing and returns 1.
 */
package com.cyrodex.farleyyjci.commands.op;

import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class GetGradeLevelCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("getgradelevel")
        .requires((s) -> s.m_6761_(4))
        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
            .executes(context -> {
                ServerPlayer player = EntityArgument.m_91474_(context, "target");
                // If the target lacks the capability, a fresh PlayerVariables takes its place, so
                // the reply shows that object's default level instead of failing or staying
                // silent.
                JujutsucraftModVariables.PlayerVariables vars = player.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JujutsucraftModVariables.PlayerVariables());
                double gradelvl = vars.PlayerLevel;
                context.getSource().m_288197_(() -> Component.m_237113_(player.m_7755_().getString() + " Level: " + gradelvl), false);
                return 1;
            })
        ));     
    }
}
