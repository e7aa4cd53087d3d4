// Stand-in of Minecraft: a packet buffer on Netty's heap buffer.
package net.minecraft.network;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }

    /**
     * Every length here, of a string or a list, is a four-byte int, where Minecraft writes VarInts
     * and caps string length.
     */
    public String m_130277_() {
        byte[] bytes = new byte[readInt()];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public <T> List<T> m_236845_(Reader<T> reader) {
        List<T> list = new ArrayList<>();
        for (int size = readInt(); size > 0; size--) list.add(reader.apply(this));
        return list;
    }

    public <T> void m_236828_(Collection<T> collection, Writer<T> writer) {
        writeInt(collection.size());
        for (T element : collection) writer.accept(this, element);
    }

    public interface Reader<T> extends Function<FriendlyByteBuf, T> {
    }

    public interface Writer<T> extends BiConsumer<FriendlyByteBuf, T> {
    }
}
