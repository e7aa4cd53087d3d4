// Stand-in of Brigadier: a literal word node.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import java.util.Map;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, Predicate<S> requirement, Command<S> command) {
        super(literal, requirement, command);
    }

    @Override
    public boolean parse(StringReader reader, Map<String, Object> args) {
        // Unlike Brigadier, a prefix suffices, so "ab" also matches "abc".
        boolean match = reader.getRemaining().startsWith(getName());
        reader.setCursor(reader.getCursor() + (match ? getName().length() : 0));
        return match;
    }
}
