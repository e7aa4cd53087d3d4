// Stand-in of JujutsuCraft: adjusts the "Damage" its caller set; its game logic is not part of the stand-in.
package net.mcreator.jujutsucraft.procedures;

import net.minecraft.world.entity.Entity;

public class DamageFixProcedure {
    public static void execute(Entity entity) {
    }
}
