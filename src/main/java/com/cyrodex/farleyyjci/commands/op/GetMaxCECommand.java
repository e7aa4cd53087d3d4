/*
 * Registers a gated command that reads a target player's maximum cursed energy from the
 * player-variables capability and reports it, with the target's name, to the command source. It
 * reads the capability field, not the CustomMaxCE persistent-data entry that setmaxce writes.
 */
package com.cyrodex.farleyyjci.commands.op;

import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class GetMaxCECommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher){
        dispatcher.register(Commands.m_82127_("getmaxce")
                .requires((s) -> s.m_6761_(4))
                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                        .executes(context -> {
                            ServerPlayer player = EntityArgument.m_91474_(context, "target");
                            // A missing capability falls back to a new PlayerVariables, so the
                            // reply shows its default value rather than nothing.
                            JujutsucraftModVariables.PlayerVariables vars = player.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JujutsucraftModVariables.PlayerVariables());
                            double maxCE = vars.PlayerCursePowerMAX;
                            context.getSource().m_288197_(() -> Component.m_237113_(player.m_7755_().getString() + " Max CE: " + maxCE), false);
                            return 1;
                        })
                )
        );
    }
}
