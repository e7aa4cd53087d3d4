/*
 * Polls three key mappings at the end of each client tick while a local player exists, and acts on
 * changes in their held state. Each key has a static flag recording whether it was held on the
 * previous tick. Comparing the flag with the current state finds presses, and for the domain key
 * also releases. A vow-book press plays a sound and opens the vow book screen. A burnout press
 * sends one packet to the server. The domain key sends a start packet on press and a stop packet
 * on release.
 */
package com.cyrodex.farleyyjci.client.handler;

import com.cyrodex.farleyyjci.CyrodexJci;
import com.cyrodex.farleyyjci.client.Keybinds;
import com.cyrodex.farleyyjci.client.screen.VowBookScreen;
import com.cyrodex.farleyyjci.network.PacketHandler;
import com.cyrodex.farleyyjci.network.packets.C2SBurnoutPacket;
import com.cyrodex.farleyyjci.network.packets.C2SStartDomainPacket;
import com.cyrodex.farleyyjci.network.packets.C2SStopDomainPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CyrodexJci.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientForgeHandler {

    /**
     * Held state from the previous tick. Without it, holding the key would reopen the screen every
     * tick.
     */
    private static boolean wasHoldingVowBook = false;

    private static void handleVowBookKey() {
        boolean isHolding = Keybinds.INSTANCE.vowBook.m_90857_();
        if (isHolding && !wasHoldingVowBook) {
            Minecraft mc = Minecraft.m_91087_();
            assert mc.f_91074_ != null;
            mc.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
            mc.m_91152_(new VowBookScreen());
        }

        // Updated on every poll so that the next press is detected again.
        wasHoldingVowBook = isHolding;
    }

    private static boolean wasHoldingBurnout = false;

    private static void handleBurnoutKey() {
        boolean isHolding = Keybinds.INSTANCE.burnoutRecovery.m_90857_();

        if (isHolding && !wasHoldingBurnout) {
            PacketHandler.sendToServer(new C2SBurnoutPacket());
        }

        wasHoldingBurnout = isHolding;
    }

    private static boolean wasHoldingExpandDomain = false;

    private static void handleExpandDomainKey() {
        boolean isHolding = Keybinds.INSTANCE.expandDomain.m_90857_();

        if (isHolding && !wasHoldingExpandDomain) {
            PacketHandler.sendToServer(new C2SStartDomainPacket());
        }

        // The release edge sends the matching stop packet. For example, held on ticks 5 to 9 gives
        // one start on tick 5 and one stop on tick 10.
        if (!isHolding && wasHoldingExpandDomain) {
            PacketHandler.sendToServer(new C2SStopDomainPacket());
        }

        wasHoldingExpandDomain = isHolding;
    }


    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        // The client tick event fires in both START and END phases, and keeping only END runs the
        // polling once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        final Minecraft mc = Minecraft.m_91087_();

        // With no local player the handlers are skipped, and their saved states are left unchanged
        // until a player exists.
        if (mc.f_91074_ == null) return;

        handleVowBookKey();
        handleBurnoutKey();
        handleExpandDomainKey();

    }
}
