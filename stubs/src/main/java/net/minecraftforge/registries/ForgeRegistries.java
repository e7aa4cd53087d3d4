// Stand-in of Forge: the registries.
package net.minecraftforge.registries;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    /**
     * These registries hold no entries, unlike Forge's.
     */
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>() { };
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new IForgeRegistry<>() { };
}
