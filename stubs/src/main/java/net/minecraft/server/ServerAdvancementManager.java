// Stand-in of Minecraft: the server's advancements, here JujutsuCraft's two domain masteries.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public ServerAdvancementManager() {
        // Only these two exist here, each with the criterion "mastery"; Minecraft loads all from
        // data packs.
        for (String id : List.of("jujutsucraft:mastery_domain_expansion", "jujutsucraft:mastery_open_barrier_type_domain")) {
            advancements.put(ResourceLocation.parse(id), new Advancement(ResourceLocation.parse(id), List.of("mastery")));
        }
    }

    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
}
