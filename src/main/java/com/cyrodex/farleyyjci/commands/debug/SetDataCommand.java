/*
 * Registers a debug command that takes a key, a type name and a value. It parses the value
 * according to the type, writes it under the key into the calling player's persistent data
 * compound, then confirms in chat. Because the arguments are nested, the command runs only once
 * all three are given. An unknown type writes nothing and returns 0; each known type returns 1.
 */
package com.cyrodex.farleyyjci.commands.debug;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class SetDataCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("debug_setdata")
                .requires((s) -> s.m_6761_(4))
                .then(Commands.m_82129_("key", StringArgumentType.word())
                        .then(Commands.m_82129_("type", StringArgumentType.word())
                                .then(Commands.m_82129_("value", StringArgumentType.greedyString())
                                        .executes((context) -> {
                                            ServerPlayer player = context.getSource().m_81375_();
                                            String key = StringArgumentType.getString(context, "key");
                                            String type = StringArgumentType.getString(context, "type");
                                            String value = StringArgumentType.getString(context, "value");
                                            CompoundTag data = player.getPersistentData();

                                            // The type match ignores case, so DOUBLE selects the
                                            // double branch. An existing entry under the same key
                                            // is replaced whatever its earlier type.
                                            switch (type.toLowerCase()) {
                                                case "double":
                                                    // Text that is not a valid number makes parseDouble
                                                    // or parseInt throw NumberFormatException, so
                                                    // nothing is written and no confirmation is sent.
                                                    double v = Double.parseDouble(value);
                                                    data.m_128347_(key, v);
                                                    player.m_213846_(Component.m_237113_(key + " set to double: " + v));
                                                    break;
                                                case "int":
                                                    int v2 = Integer.parseInt(value);
                                                    data.m_128405_(key, v2);
                                                    player.m_213846_(Component.m_237113_(key + " set to int: " + v2));
                                                    break;
                                                case "boolean":
                                                    // parseBoolean never fails. Only "true", in any
                                                    // case, gives true; any other text, e.g. "yes",
                                                    // stores false.
                                                    boolean v3 = Boolean.parseBoolean(value);
                                                    data.m_128379_(key, v3);
                                                    player.m_213846_(Component.m_237113_(key + " set to boolean: " + v3));
                                                    break;
                                                case "string":
                                                    data.m_128359_(key, value);
                                                    player.m_213846_(Component.m_237113_(key + " set to string: " + value));
                                                    break;
                                                default:
                                                    player.m_213846_(Component.m_237113_("Invalid type! Use: double, int, boolean, string"));
                                                    return 0;
                                            }
                                            return 1;
                                        })
                                )
                        )
                )
        );
    }
}
