// Stand-in of Minecraft: a string NBT tag.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String value;

    private StringTag(String value) { this.value = value; }

    public static StringTag m_129297_(String value) { return new StringTag(value); }

    public byte getId() { return TAG_STRING; }

    public String m_7916_() { return value; }

    /**
     * Minecraft escapes inner quotes and backslashes; this stub does not.
     */
    public String toString() { return '"' + value + '"'; }
}
