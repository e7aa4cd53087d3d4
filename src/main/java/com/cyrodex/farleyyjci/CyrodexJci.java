/*
 * Sets up the mod when the loader constructs it. The constructor takes the mod event bus from the
 * loading context, adds the common-setup and creative-tab listeners to it, and passes it to the
 * item and creative-tab registries. Registering the instance on the Forge bus is what lets its two
 * instance methods receive command-registration and server-start events. Packet registration is
 * deferred to common setup. The nested client class listens on the mod bus only on the client.
 */
package com.cyrodex.farleyyjci;

import com.cyrodex.farleyyjci.commands.debug.GetDataCommand;
import com.cyrodex.farleyyjci.commands.debug.GetOutputCommand;
import com.cyrodex.farleyyjci.commands.debug.GetSelectedSkillCommand;
import com.cyrodex.farleyyjci.commands.debug.GetTechniqueNumberCommand;
import com.cyrodex.farleyyjci.commands.debug.SetDataCommand;
import com.cyrodex.farleyyjci.commands.everyone.MaxCECommand;
import com.cyrodex.farleyyjci.commands.op.GetGradeLevelCommand;
import com.cyrodex.farleyyjci.commands.op.GetMaxCECommand;
import com.cyrodex.farleyyjci.commands.op.RemoveBindingVowCommand;
import com.cyrodex.farleyyjci.commands.op.SetDomainSizeCommand;
import com.cyrodex.farleyyjci.commands.op.SetMaxCECommand;
import com.cyrodex.farleyyjci.game.GameRules;
import com.cyrodex.farleyyjci.item.ItemCreativeTabs;
import com.cyrodex.farleyyjci.item.ItemHandler;
import com.cyrodex.farleyyjci.network.PacketHandler;
import com.mojang.logging.LogUtils;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("cyrodex_jci")
public class CyrodexJci
{
    public static final String MODID = "cyrodex_jci";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Turns a null result from the parse call into a NullPointerException whose message includes
     * the id, so callers never get null back.
     */
    public static ResourceLocation parseLoc(String id) {
        return Objects.requireNonNull(ResourceLocation.m_135820_(id),
                "Invalid ResourceLocation: " + id);
    }
    /**
     * Game rules are registered here, in the constructor, before any setup event fires.
     */
    public CyrodexJci(FMLJavaModLoadingContext ctx)
    {
        IEventBus modBus = ctx.getModEventBus();

        modBus.addListener(this::commonSetup);

        GameRules.register();
        ItemCreativeTabs.register(modBus);
        ItemHandler.register(modBus);

        MinecraftForge.EVENT_BUS.register(this);
        modBus.addListener(this::addCreative);
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // enqueueWork runs the packet registration on the main thread after the parallel setup
        // work, instead of on a setup worker thread.
        event.enqueueWork(PacketHandler::register);
    }

    /**
     * Adds all eleven commands to the dispatcher each time the event fires, whatever permission
     * group their packages suggest.
     */
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        SetMaxCECommand.register(event.getDispatcher());
        SetDomainSizeCommand.register(event.getDispatcher());
        GetMaxCECommand.register(event.getDispatcher());
        GetGradeLevelCommand.register(event.getDispatcher());
        RemoveBindingVowCommand.register(event.getDispatcher());
        GetTechniqueNumberCommand.register(event.getDispatcher());
        GetSelectedSkillCommand.register(event.getDispatcher());
        GetDataCommand.register(event.getDispatcher());
        SetDataCommand.register(event.getDispatcher());
        GetOutputCommand.register(event.getDispatcher());
        MaxCECommand.register(event.getDispatcher());
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {

    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        LOGGER.info("Hi from Server");
    }

    /**
     * Runs only on the client dist.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {

        }
    }
}
