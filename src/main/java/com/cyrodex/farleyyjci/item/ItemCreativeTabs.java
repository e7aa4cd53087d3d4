/*
 * Defines the mod's single creative tab through a deferred register, so the builder lambda runs
 * only once that register is attached to the event bus. The tab reads its icon and contents from
 * ItemHandler's registry objects with get(), so ItemHandler's items must be registered too.
 */
package com.cyrodex.farleyyjci.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's creative tab under the "cyrodex_jci" namespace. register(eventBus) must be
 * called on the mod event bus, or the tab is never created.
 */
public class ItemCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(
            Registries.CREATIVE_MODE_TAB, "cyrodex_jci");

    public static final RegistryObject<CreativeModeTab> JCI_TAB = CREATIVE_MODE_TABS.register("jci_tab",() ->
            CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ItemHandler.TAB_ICON.get()))
                    .title(Component.translatable("creativetab.jci_tab"))
                    .displayItems((param, output) -> {
                        // Only the scroll is listed. TAB_ICON serves as the tab's icon and is not
                        // offered as an item.
                        output.accept(ItemHandler.AIR_JUMP_SCROLL.get());
                    })
                    .build()
    );

    public static void register(IEventBus eventBus){
        CREATIVE_MODE_TABS.register(eventBus);

    }

}
