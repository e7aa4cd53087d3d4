/*
 * Client-only mod-bus listeners. The setup hook enqueues only a console print. The key hook
 * registers the three mappings from Keybinds so they are listed in the controls screen.
 */
package com.cyrodex.farleyyjci.client.handler;

import com.cyrodex.farleyyjci.CyrodexJci;
import com.cyrodex.farleyyjci.client.Keybinds;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = CyrodexJci.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientHandler {

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            System.out.println("Nothing lol");
        });
    }

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(Keybinds.INSTANCE.vowBook);
        event.register(Keybinds.INSTANCE.burnoutRecovery);
        event.register(Keybinds.INSTANCE.expandDomain);
    }
}
