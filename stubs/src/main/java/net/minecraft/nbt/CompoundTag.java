// Stand-in of Minecraft: a compound NBT tag; numeric getters read any numeric tag, a missing key reads 0, false or "".
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }

    /**
     * Gives the map's {key=value} form, not Minecraft's {key:value} text.
     */
    public String m_7916_() { return toString(); }

    public String toString() { return tags.toString(); }

    /**
     * A null tag is stored here, while Minecraft rejects it with an exception.
     */
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }

    public Tag m_128423_(String key) { return tags.get(key); }

    public Set<String> m_128431_() { return tags.keySet(); }

    public boolean contains(String key) { return tags.containsKey(key); }

    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && (tag.getId() == type || type == 99 && tag instanceof NumericTag);
    }

    private Number number(String key) {
        return tags.get(key) instanceof NumericTag tag ? tag.value : 0;
    }

    public void m_128379_(String key, boolean value) { tags.put(key, new NumericTag(1, (byte) (value ? 1 : 0))); }

    public void putBoolean(String key, boolean value) { m_128379_(key, value); }

    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }

    public boolean getBoolean(String key) { return m_128471_(key); }

    public void m_128405_(String key, int value) { tags.put(key, new NumericTag(3, value)); }

    public void putInt(String key, int value) { m_128405_(key, value); }

    /**
     * A double or float tag is cut toward zero here, so -1.5 gives -1, while Minecraft floors it
     * to -2.
     */
    public int m_128451_(String key) { return number(key).intValue(); }

    public int getInt(String key) { return m_128451_(key); }

    public void m_128350_(String key, float value) { tags.put(key, new NumericTag(5, value)); }

    public float m_128457_(String key) { return number(key).floatValue(); }

    public void m_128347_(String key, double value) { tags.put(key, new NumericTag(6, value)); }

    public void putDouble(String key, double value) { m_128347_(key, value); }

    public double m_128459_(String key) { return number(key).doubleValue(); }

    public double getDouble(String key) { return m_128459_(key); }

    public void m_128359_(String key, String value) { tags.put(key, StringTag.m_129297_(value)); }

    public ListTag m_128437_(String key, int elementType) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == elementType)) return list;
        return new ListTag();
    }
}
