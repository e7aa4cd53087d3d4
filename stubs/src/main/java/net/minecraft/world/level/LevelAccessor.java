// Stand-in of Minecraft: access to a level (type only).
package net.minecraft.world.level;

public interface LevelAccessor {
}
