// Stand-in of Minecraft: an NBT tag.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_STRING = 8;
    byte TAG_LIST = 9;

    byte getId();

    String m_7916_();
}
