/*
 * Registers a gated command that removes a named binding vow from a target player through
 * BindingVowHandler. It checks hasVow first, so a vow the player lacks is reported as an error
 * rather than passed to removeVow. Success sends feedback naming the vow and the player and
 * returns 1; otherwise an error message goes to the source and 0 is returned.
 */
package com.cyrodex.farleyyjci.commands.op;

import com.cyrodex.farleyyjci.logic.BindingVowHandler;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class RemoveBindingVowCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher){
        dispatcher.register(
                Commands.m_82127_("removebindingvow")
                        .requires(s -> s.m_6761_(4))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("vow", StringArgumentType.string())
                                        .executes(context -> {
                                            ServerPlayer player = EntityArgument.m_91474_(context, "target");
                                            String targetValue = StringArgumentType.getString(context, "vow");
                                            if(BindingVowHandler.hasVow(player, targetValue)){
                                                BindingVowHandler.removeVow(player, targetValue);
                                                context.getSource().m_288197_(() -> Component.m_237113_("Removed " + targetValue + " from " + player.m_7755_().getString()), true);
                                                return 1;
                                            }else{
                                                context.getSource().m_81352_(Component.m_237113_("Couldn't find binding vow '" + targetValue +"'."));

                                            }
                                            // Only the not-found path reaches this line, since the
                                            // success branch has already returned 1.
                                            return 0;
                                        }))));
    }
}
