// Stand-in of Minecraft: a numeric NBT tag (byte 1, int 3, float 5, double 6).
package net.minecraft.nbt;

public class NumericTag implements Tag {
    final byte id;
    final Number value;

    NumericTag(int id, Number value) {
        this.id = (byte) id;
        this.value = value;
    }

    public byte getId() { return id; }

    public String m_7916_() { return String.valueOf(value); }

    public String toString() { return value + (id == 1 ? "b" : id == 5 ? "f" : id == 6 ? "d" : ""); }
}
