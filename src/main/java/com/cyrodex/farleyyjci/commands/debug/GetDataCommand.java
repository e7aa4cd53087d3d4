/*
 * Registers an argument-free debug command, gated by a requires check on the source, that sends
 * the calling player a dump of their persistent data compound: a header line, one chat line per
 * key with that value's string form, and a footer line. It only reads the compound and always
 * returns 1.
 */
package com.cyrodex.farleyyjci.commands.debug;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class GetDataCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands
                .m_82127_("debug_getdata")
                .requires((s) -> s.m_6761_(4))
                .executes((context) -> {
                    ServerPlayer player = context.getSource().m_81375_();
                    CompoundTag data = player.getPersistentData();
                    player.m_213846_(Component.m_237113_("- Persistent Data Dump -"));
                    // An empty compound produces just the header and footer lines.
                    for (String key : data.m_128431_()) {
                        player.m_213846_(Component.m_237113_(key + ": " + data.m_128423_(key)));
                    }
                    player.m_213846_(Component.m_237113_("- End Dump -"));
                    return 1;
                }
                )
        );
    }
}
