// Stand-in of Minecraft: a block face (type only; the mod passes null).
package net.minecraft.core;

public enum Direction {
}
