/*
 * Registers a gated command that stores a domain size for a target player under the
 * CustomDomainSize key of the compound returned by PlayerData.get, then reports the new size to
 * the source.
 */
package com.cyrodex.farleyyjci.commands.op;

import com.cyrodex.farleyyjci.player.PlayerData;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class SetDomainSizeCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher){
        dispatcher.register(
            Commands.m_82127_("setdomainsize")
                .requires(s -> s.m_6761_(4))
                .then(
                    Commands.m_82129_("target", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg(1))
                            .executes(context -> {
                                ServerPlayer player = EntityArgument.m_91474_(context, "target");
                                // The cast truncates toward zero, so 2.9 becomes 2, and any
                                // accepted value stays at least 1.
                                int targetValue = (int)DoubleArgumentType.getDouble(context, "value");
                                CompoundTag data = PlayerData.get(player);
                                // The truncated int is widened back to a double for storage, so an
                                // input of 2.9 is stored as 2.0.
                                data.m_128347_("CustomDomainSize", targetValue);
                                context.getSource().m_288197_(() -> Component.m_237113_(player.m_7755_().getString() + "'s Domain Size set to " + targetValue), true);
                                return 1;
                            })
                        )
                    )
                );
    }
}
