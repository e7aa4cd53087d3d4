// Stand-in of Minecraft: a chat component.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message, FormattedText {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }

    static MutableComponent literal(String text) { return m_237113_(text); }

    /** The stand-in has no language files: the key stands for its text. */
    static MutableComponent translatable(String key) { return new MutableComponent(key); }
}
