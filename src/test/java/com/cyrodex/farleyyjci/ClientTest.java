/*
 * Drives the client as a player would, through Game.key, which sets a key mapping and then runs
 * one tick, and through Game.click on drawn text. The tests then check what reached the server
 * player Dev: persistent data, JujutsuCraft variables, effects, chat lines and brain damage.
 * Screen and HUD checks read the strings of the last drawn frame. Every test instance takes Dev
 * from Host.player(), so reset restores brain damage, the Unstable effect and the screen after
 * each test, and state from one test does not carry into the next.
 */
package com.cyrodex.farleyyjci;

import static com.cyrodex.farleyyjci.Game.frame;
import static com.cyrodex.farleyyjci.Game.frameText;
import static com.cyrodex.farleyyjci.Game.key;
import static com.cyrodex.farleyyjci.Game.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrodex.farleyyjci.client.screen.VowBookScreen;
import com.cyrodex.farleyyjci.logic.AirJumpHandler;
import com.cyrodex.farleyyjci.logic.BindingVowHandler;
import com.cyrodex.farleyyjci.logic.BrainDamageHandler;
import com.cyrodex.farleyyjci.logic.BurnoutHandler;
import com.cyrodex.farleyyjci.network.PacketHandler;
import com.cyrodex.farleyyjci.network.packets.C2SBindingVowPacket;
import com.cyrodex.farleyyjci.player.PlayerVariables;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Host;

/** Keys, screens and the HUD of the client, which is connected to the player Dev. */
class ClientTest {
    /**
     * These are the names Game.key matches against KeyMapping.getName. A name that matches no
     * registered mapping presses nothing, and the tick still runs.
     */
    private static final String EXPAND_DOMAIN = "key.cyrodex_jci.expand_domain";
    private static final String BURNOUT = "key.cyrodex_jci.burnout_recovery";
    private static final String VOW_BOOK = "key.cyrodex_jci.open_vow_book";
    private final ServerPlayer dev = Host.player();

    @AfterEach
    void reset() {
        BrainDamageHandler.set(dev, 0);
        dev.removeEffect(JujutsucraftModMobEffects.UNSTABLE.get());
        Minecraft.m_91087_().m_91152_(null);
    }

    private boolean pressZ() {
        // CompoundTag.getBoolean reads an absent key as false, so a player that never cast reads
        // as not pressing.
        return dev.getPersistentData().getBoolean("PRESS_Z");
    }

    @Test
    void domainKeyStartsTheCastAndItsReleaseStopsIt() {
        // key ticks once after setting the mapping, so the server has already applied the press
        // when the asserts run.
        key(EXPAND_DOMAIN, true);
        assertEquals(20, vars(dev).PlayerSelectCurseTechnique);
        assertTrue(pressZ());
        key(EXPAND_DOMAIN, false);
        assertFalse(pressZ());
        // The domain type is checked only after a further tick, once PRESS_Z has been false for a
        // whole tick.
        Host.tick(1);
        assertEquals(0, PlayerVariables.getDomainType(dev));
    }

    @Test
    void domainKeySelects21WhileADomainIsUpAndDoesNothingAt80BrainDamage() {
        // An active Domain Expansion effect makes the same key select technique 21 instead of 20.
        // The effect is removed again before the assert, so it does not outlive this part.
        dev.addEffect(new MobEffectInstance(JujutsucraftModMobEffects.DOMAIN_EXPANSION.get(), 100, 0, false, true));
        key(EXPAND_DOMAIN, true);
        key(EXPAND_DOMAIN, false);
        dev.removeEffect(JujutsucraftModMobEffects.DOMAIN_EXPANSION.get());
        assertEquals(21, vars(dev).PlayerSelectCurseTechnique);

        // Preset to 3, so a key that does nothing at 80 brain damage leaves 3 in place and PRESS_Z
        // false.
        vars(dev).PlayerSelectCurseTechnique = 3;
        BrainDamageHandler.set(dev, 80);
        key(EXPAND_DOMAIN, true);
        key(EXPAND_DOMAIN, false);
        assertEquals(3, vars(dev).PlayerSelectCurseTechnique);
        assertFalse(pressZ());
    }

    @Test
    void burnoutKeyTogglesRecoveryOnlyUnderUnstable() {
        // Without Unstable the key sends no message, so the chat length stays the same.
        int chatLines = dev.chat.size();
        key(BURNOUT, true);
        key(BURNOUT, false);
        assertEquals(chatLines, dev.chat.size());

        dev.addEffect(new MobEffectInstance(JujutsucraftModMobEffects.UNSTABLE.get(), 4000, 0, false, true));
        key(BURNOUT, true);
        key(BURNOUT, false);
        assertEquals("Recovering burnout", Game.lastChat(dev));
        // A second press toggles recovery off again, and the last chat line says so.
        key(BURNOUT, true);
        key(BURNOUT, false);
        assertEquals("Stopped recovering burnout", Game.lastChat(dev));
    }

    @Test
    void burnoutRecoveryShrinksUnstableThenEndsItFor20BrainDamage() {
        dev.addEffect(new MobEffectInstance(JujutsucraftModMobEffects.UNSTABLE.get(), 4000, 0, false, true));
        key(BURNOUT, true);
        key(BURNOUT, false);
        Host.tick(10);
        // A normal countdown would leave 4000 - 10 = 3990 ticks. Below 3800 means recovery took at
        // least 200 ticks off in 10 ticks.
        assertTrue(dev.getEffect(JujutsucraftModMobEffects.UNSTABLE.get()).getDuration() < 3800);
        Host.tick(200);
        assertFalse(dev.hasEffect(JujutsucraftModMobEffects.UNSTABLE.get()));
        assertTrue(dev.chat.contains("Burnout recovered"));
        // Recovery ended Unstable and left brain damage at exactly 20, up from the 0 that reset
        // leaves.
        assertEquals(20, BrainDamageHandler.get(dev));

        // A 100-tick Unstable runs out well within the 200 ticks below, and recovery must not stay
        // switched on after the effect is gone.
        dev.addEffect(new MobEffectInstance(JujutsucraftModMobEffects.UNSTABLE.get(), 100, 0, false, true));
        key(BURNOUT, true);
        key(BURNOUT, false);
        Host.tick(200);
        assertFalse(BurnoutHandler.isRecovering(dev));
    }

    @Test
    void vowBookMakesAVowOnTheServerAndTheServerSyncsMyVows() {
        // Air jump is granted first, so the test can see Earthbound take it away when the vow is
        // made.
        dev.getPersistentData().putBoolean("AirJump", true);
        AirJumpHandler.applyAirJump(dev, 4);
        // Overtime is held before the book opens, so My Vows already lists it.
        BindingVowHandler.addVow(dev, "Overtime");
        key(VOW_BOOK, true);
        key(VOW_BOOK, false);
        assertInstanceOf(VowBookScreen.class, Minecraft.m_91087_().screen);
        Game.click("My Vows");
        assertTrue(frameText().contains("- Overtime"));
        Game.click("Choose");
        assertTrue(frameText().containsAll(java.util.List.of("> Overtime", "> Earthbound")));

        Game.click("> Earthbound");
        assertTrue(frameText().containsAll(java.util.List.of("Gain increased movement speed,", "Make Vow >")));
        // Clicking Make Vow sends the choice to the server. The asserts below check both the
        // server state and the confirmation the screen shows.
        Game.click("Make Vow >");
        assertTrue(BindingVowHandler.hasVow(dev, "Earthbound"));
        assertFalse(AirJumpHandler.canAirJump(dev));
        assertTrue(frameText().contains("Vow Taken"));
        Game.click("My Vows");
        assertTrue(frameText().contains("- Earthbound"));

        // A vow name the server does not know is refused, so no vow of that name is stored.
        PacketHandler.sendToServer(new C2SBindingVowPacket("Unknown"));
        assertFalse(BindingVowHandler.hasVow(dev, "Unknown"));

        // The vows are removed on the server by command. The open screen still changes to the
        // empty message, which shows that the server pushes the vow list to the client.
        Host.command(dev, "removebindingvow Dev Overtime");
        Host.command(dev, "removebindingvow Dev Earthbound");
        assertTrue(frameText().contains("No vows taken yet."));
    }

    @Test
    void hudShowsBrainDamageFadingFromWhiteToRed() {
        BrainDamageHandler.set(dev, 50);
        // At 50 brain damage, green and blue are 0x7F (127), about half of 255, so the text is
        // half faded toward red. It is drawn first, at 5, 5.
        assertEquals(new GuiGraphics.DrawnString("Brain Damage: 50", 5, 5, 0xFF7F7F), frame().get(0));
        BrainDamageHandler.set(dev, 120);
        // At 120 the colour is pure red, the same as at any value where green and blue have
        // reached 0.
        assertEquals(0xFF0000, frame().get(0).color());
    }
}
