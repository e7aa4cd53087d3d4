// Stand-in of Minecraft: a player.
package net.minecraft.world.entity.player;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public Player(Level level, String name) {
        super(level, name);
        // JujutsuCraft attaches fresh player variables to every player.
        capabilities.put(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, new JujutsucraftModVariables.PlayerVariables());
    }
}
