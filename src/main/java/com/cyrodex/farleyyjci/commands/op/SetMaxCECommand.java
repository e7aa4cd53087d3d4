/*
 * Registers a gated command that writes a target player's custom maximum cursed energy into their
 * persistent data under CustomMaxCE and reports the new value to the source. Unlike setdomainsize,
 * it keeps the value as given, fractions included.
 */
package com.cyrodex.farleyyjci.commands.op;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class SetMaxCECommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher){
        dispatcher.register(Commands.m_82127_("setmaxce")
        .requires((s) -> s.m_6761_(4))
        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
            .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg(1.0))
                .executes((context) -> {
                    ServerPlayer player = EntityArgument.m_91474_(context, "target");
                    double targetValue = DoubleArgumentType.getDouble(context, "value");
                    CompoundTag data = player.getPersistentData();
                    // This writes straight to getPersistentData, not through PlayerData.get. It
                    // leaves the capability's PlayerCursePowerMAX, which maxce and getmaxce read,
                    // unchanged.
                    data.m_128347_("CustomMaxCE", targetValue);
                    context.getSource().m_288197_(() -> Component.m_237113_(player.m_7755_().getString() + "'s Max CE set to " + targetValue), true);
                    return 1;
                })
            )
        )
    );
    }
}
