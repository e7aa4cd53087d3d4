// Stand-in of Brigadier: the command dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", s -> true, null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        CommandSyntaxException[] err = new CommandSyntaxException[1];
        Command<S> cmd = walk(root, new StringReader(input), source, args, err);
        // With no full match, this stub throws the first argument error it met or one fixed
        // message, and runs only the matched node's command. Brigadier's own execute reports the
        // cursor position where parsing failed and also follows redirects and forks.
        if (cmd == null) {
            throw err[0] != null ? err[0] : new CommandSyntaxException("Unknown or incomplete command");
        }
        return cmd.run(new CommandContext<>(source, args));
    }

    // Matches the children of node at the cursor; literals first, backtracking on failure.
    private Command<S> walk(CommandNode<S> node, StringReader r, S src, Map<String, Object> args,
            CommandSyntaxException[] err) {
        int start = r.getCursor();
        for (int pass = 0; pass < 2; pass++) {
            for (CommandNode<S> child : node.getChildren()) {
                if (child instanceof LiteralCommandNode != (pass == 0) || !child.canUse(src)) {
                    continue;
                }
                r.setCursor(start);
                Map<String, Object> a = new HashMap<>(args);
                try {
                    if (!child.parse(r, a) || r.getCursor() == start) {
                        continue;
                    }
                } catch (CommandSyntaxException e) {
                    err[0] = err[0] == null ? e : err[0];
                    continue;
                }
                Command<S> cmd = null;
                if (!r.canRead()) {
                    cmd = child.getCommand();
                } else if (r.peek() == ' ') {
                    r.skip();
                    cmd = r.canRead() ? walk(child, r, src, a, err) : null;
                }
                if (cmd != null) {
                    args.putAll(a);
                    return cmd;
                }
            }
        }
        return null;
    }
}
