// Stand-in of Brigadier: a cursor over the command input.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public void skip() { cursor++; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getRemaining() { return string.substring(cursor); }

    private String readWhile(String allowed) {
        int start = cursor;
        while (canRead() && allowed.indexOf(peek()) >= 0) {
            skip();
        }
        return string.substring(start, cursor);
    }

    public String readUnquotedString() {
        return readWhile("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-.+");
    }

    public String readString() throws CommandSyntaxException {
        // Only a double quote opens a quoted string here, while Brigadier's reader also accepts a
        // single quote.
        if (!canRead() || peek() != '"') {
            return readUnquotedString();
        }
        StringBuilder b = new StringBuilder();
        for (skip(); canRead(); ) {
            char c = string.charAt(cursor++);
            if (c == '"') {
                return b.toString();
            }
            if (c == '\\' && canRead()) {
                c = string.charAt(cursor++);
                if (c != '"' && c != '\\') {
                    throw new CommandSyntaxException("Invalid escape sequence '" + c + "' in quoted string");
                }
            }
            b.append(c);
        }
        throw new CommandSyntaxException("Unclosed quoted string");
    }

    public double readDouble() throws CommandSyntaxException {
        int start = cursor;
        try {
            return Double.parseDouble(readWhile("0123456789.-"));
        } catch (NumberFormatException e) {
            cursor = start;
            // Brigadier gives this error only when no number characters were read, and reports an
            // invalid double otherwise.
            throw new CommandSyntaxException("Expected double");
        }
    }
}
