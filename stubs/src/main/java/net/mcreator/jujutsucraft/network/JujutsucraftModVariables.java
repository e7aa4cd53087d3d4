// Stand-in of JujutsuCraft: its player and map variables; in one process there is nothing to sync.
package net.mcreator.jujutsucraft.network;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.Capability;

public class JujutsucraftModVariables {
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = new Capability<>();

    public static class PlayerVariables {
        public double PlayerCursePower;
        public double PlayerCursePowerMAX;
        public double PlayerCurseTechnique;
        public double PlayerCurseTechnique2;
        public double PlayerSelectCurseTechnique;
        public String PlayerSelectCurseTechniqueName = "";
        public double PlayerLevel;

        public void syncPlayerVariables(Entity entity) {
        }
    }

    /** One set per server. */
    public static class MapVariables {
        private static final Map<Object, MapVariables> INSTANCES = new HashMap<>();
        public double DomainExpansionRadius;

        public static MapVariables get(LevelAccessor world) {
            // The set lives only in this map, not in the world's saved data as in the mod, so
            // nothing outlives the process.
            return INSTANCES.computeIfAbsent(world instanceof ServerLevel level ? level.getServer() : world, key -> new MapVariables());
        }

        public void syncData(LevelAccessor world) {
        }
    }
}
