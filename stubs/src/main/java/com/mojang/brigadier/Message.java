// Stand-in of Brigadier: a message.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
