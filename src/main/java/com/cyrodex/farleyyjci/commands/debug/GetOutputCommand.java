/*
 * Registers a debug command that works out an output figure for the calling player from two active
 * effects, the Zone effect and the MobEffects.f_19600_ effect, and sends it as one chat line. It
 * changes no state and always returns 1.
 */
package com.cyrodex.farleyyjci.commands.debug;

import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;

public class GetOutputCommand {
    public static void register(CommandDispatcher<CommandSourceStack>dispatcher){
        dispatcher.register(Commands
                .m_82127_("debug_getoutput")
                .requires((s) -> s.m_6761_(4))
                .executes((context) -> {
                    ServerPlayer player = context.getSource().m_81375_();
                    double base = 100.0;
                    // -1 marks the effect as absent; otherwise it is the value read from the
                    // effect instance, which the +1 below treats as a zero-based level.
                    int zone = player.m_21023_(JujutsucraftModMobEffects.ZONE.get())
                            ? player.m_21124_(JujutsucraftModMobEffects.ZONE.get()).m_19564_()
                            : -1;

                    int strength = player.m_21023_(MobEffects.f_19600_)
                            ? player.m_21124_(MobEffects.f_19600_).m_19564_()
                            : -1;
                    // Each Zone level adds 20, each level of the strength effect takes 20 away
                    double output = base;
                    // The +1 means a value of 0 still counts as one level. For example, zone 1 and
                    // strength 0 give 100 + 40 - 20 = 120, and no effects leave 100. Nothing
                    // clamps the result, so strength 5 alone gives -20.
                    if (zone >= 0) {
                        output += 20 * (zone + 1);
                    }

                    if (strength >= 0) {
                        output -= 20 * (strength + 1);
                    }
                    player.m_213846_(Component.m_237113_("Output: "+output));
                    return 1;
                }
                )
        );
    }
}
