// Stand-in of Brigadier: a typed argument node.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Map;
import java.util.function.Predicate;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final ArgumentType<T> type;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Predicate<S> requirement, Command<S> command) {
        super(name, requirement, command);
        this.type = type;
    }

    @Override
    public boolean parse(StringReader reader, Map<String, Object> args) throws CommandSyntaxException {
        // Only the parsed value is kept, without the input range Brigadier records with it.
        args.put(getName(), type.parse(reader));
        return true;
    }
}
