// Stand-in of Minecraft: a status effect.
package net.minecraft.world.effect;

public class MobEffect {
}
