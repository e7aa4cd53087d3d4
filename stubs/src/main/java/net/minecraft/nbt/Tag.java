// Stand-in of Minecraft: an NBT tag.
package net.minecraft.nbt;

public interface Tag {
    byte getId();

    String m_7916_();
}
