/*
 * Registers a debug command that fetches the calling player's variables through
 * PlayerVariables.getJJCPlayerVars and sends the selected technique's number and name in one chat
 * line. It changes nothing and always returns 1.
 */
package com.cyrodex.farleyyjci.commands.debug;

import com.cyrodex.farleyyjci.player.PlayerVariables;
import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class GetSelectedSkillCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands
                .m_82127_("debug_getselectedskill")
                .requires((s) -> s.m_6761_(4))
                .executes((context) -> {
                    ServerPlayer player = context.getSource().m_81375_();
                    // Unlike the capability lookups in the other commands here, the helper's
                    // result is used directly, with no ifPresent or orElse around the field reads.
                    JujutsucraftModVariables.PlayerVariables vars = PlayerVariables.getJJCPlayerVars(player);

                    // The number is held as a double, so it prints with a decimal part, e.g. 3.0.
                    double selectedSkill = vars.PlayerSelectCurseTechnique;
                    String selectedSkillName = vars.PlayerSelectCurseTechniqueName;
                    player.m_213846_(Component.m_237113_("Skill #: " + selectedSkill + " Skill name: "+ selectedSkillName));
                    return 1;
                }
                )
        );
    }
}
