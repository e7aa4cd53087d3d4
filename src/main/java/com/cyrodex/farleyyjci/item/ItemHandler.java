package com.cyrodex.farleyyjci.item;

import com.cyrodex.farleyyjci.item.classes.AirJumpScrollItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Items live under the same "cyrodex_jci" namespace as the creative tab. Registration happens only
 * once register() hooks ITEMS to the event bus.
 */
public class ItemHandler {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "cyrodex_jci");

    public static final RegistryObject<Item> TAB_ICON = ITEMS.register("tab_icon", () ->
            new Item(new Item.Properties().stacksTo(1)));

    /**
     * Each scroll stacks to one, so shrink(1) on use always empties the held stack.
     */
    public static final RegistryObject<Item> AIR_JUMP_SCROLL = ITEMS.register("air_jump_scroll", () ->
            new AirJumpScrollItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1)));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
