/*
 * Tests what the server's per-tick player logic does, advancing time with Host.tick: max CE from
 * technique and effects, domain type and radius when a cast starts, cancelling a cast at high
 * brain damage, brain damage clamping and decay, the Overtime and Earthbound vows, and recharging
 * air jump. cast stands in for the domain key by writing the technique and PRESS_Z that ClientTest
 * shows the key sets. Radius assertions read the overworld's map variables, which all players
 * share. Each test makes its own player and kills it afterwards.
 */
package com.cyrodex.farleyyjci;

import static com.cyrodex.farleyyjci.Game.newPlayer;
import static com.cyrodex.farleyyjci.Game.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrodex.farleyyjci.advancement.AdvancementUtil;
import com.cyrodex.farleyyjci.client.data.BrainDamage;
import com.cyrodex.farleyyjci.domain.DomainUtil;
import com.cyrodex.farleyyjci.logic.AirJumpHandler;
import com.cyrodex.farleyyjci.logic.BindingVowHandler;
import com.cyrodex.farleyyjci.logic.BrainDamageHandler;
import com.cyrodex.farleyyjci.logic.BurnoutHandler;
import com.cyrodex.farleyyjci.player.PlayerData;
import com.cyrodex.farleyyjci.player.PlayerVariables;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Host;

class PlayerTickTest {
    private final ServerPlayer player = newPlayer(0);
    /**
     * These map variables belong to the overworld, not to the player, so every radius written by
     * one cast is visible to all.
     */
    private final JujutsucraftModVariables.MapVariables mapVars = JujutsucraftModVariables.MapVariables.get(Host.server().m_129783_());

    @AfterEach
    void leave() {
        player.kill();
    }

    /** Presses or releases the domain cast with technique 20 selected, then runs a tick. */
    private void cast(boolean pressed) {
        vars(player).PlayerSelectCurseTechnique = 20;
        player.getPersistentData().putBoolean("PRESS_Z", pressed);
        Host.tick(1);
    }

    private void masterOpenBarrier() {
        // Sneaking and both advancements together select the open barrier. The domain type test
        // shows that the open barrier advancement alone is not enough.
        player.setShiftKeyDown(true);
        AdvancementUtil.grantAdvancement(player, DomainUtil.DOMAIN_MASTERY_ADV);
        AdvancementUtil.grantAdvancement(player, DomainUtil.OPEN_BARRIER_ADV);
    }

    @Test
    void maxCEDoublesForTechnique5AndSukunaAndCutsCurrentCE() {
        vars(player).PlayerLevel = 4;
        vars(player).PlayerCurseTechnique = 5;
        vars(player).PlayerCursePower = 5000;
        player.addEffect(new MobEffectInstance(JujutsucraftModMobEffects.SUKUNA_EFFECT.get(), 100, 0, false, true));
        Host.tick(1);
        // Current CE above the new max is lowered to it, so 5000 becomes 4000.
        assertEquals(4000, vars(player).PlayerCursePowerMAX);
        assertEquals(4000, vars(player).PlayerCursePower);
    }

    @Test
    void domainTypeIsSetWhenACastStartsAndClearedWhenItStops() {
        cast(true);
        assertEquals(1, PlayerVariables.getDomainType(player));
        cast(false);
        assertEquals(0, PlayerVariables.getDomainType(player));

        player.setShiftKeyDown(true);
        AdvancementUtil.grantAdvancement(player, DomainUtil.OPEN_BARRIER_ADV);
        cast(true);
        // Sneaking with only the open barrier advancement still gives type 1.
        assertEquals(1, PlayerVariables.getDomainType(player));
        // The type is chosen only when a cast starts, so the cast is released before mastery, and
        // a new press picks type 2.
        cast(false);
        masterOpenBarrier();
        cast(true);
        assertEquals(2, PlayerVariables.getDomainType(player));
    }

    @Test
    void closedBarrierTakesTheCustomSizeOrTheRuleOncePerCast() {
        player.getPersistentData().putDouble("CustomDomainSize", 12);
        cast(true);
        // The first tick of the cast writes the custom size 12 into the map radius.
        assertEquals(12, mapVars.DomainExpansionRadius);
        mapVars.DomainExpansionRadius = 99;
        // While the cast stays held, a radius changed by hand to 99 is left alone, so the radius
        // is written once per cast.
        cast(true);
        assertEquals(99, mapVars.DomainExpansionRadius);

        cast(false);
        player.getPersistentData().putDouble("CustomDomainSize", 0);
        // A custom size of 0 counts as unset, so the next cast takes the rule's default of 22.
        cast(true);
        assertEquals(22, mapVars.DomainExpansionRadius);
    }

    @Test
    void openBarrierIsDoubledAndSetsCnt2UnlessTheTechniqueIsNativelyOpen() {
        masterOpenBarrier();
        player.getPersistentData().putDouble("CustomDomainSize", 12);
        player.getPersistentData().putDouble("cnt1", 2);
        cast(true);
        // The open barrier doubles the custom size: 12 × 2 = 24. cnt2 is set to 1.
        assertEquals(24, mapVars.DomainExpansionRadius);
        assertEquals(1, player.getPersistentData().getDouble("cnt2"));

        cast(false);
        player.getPersistentData().putDouble("cnt2", 0);
        vars(player).PlayerCurseTechnique2 = 18;
        mapVars.DomainExpansionRadius = 5;
        // With PlayerCurseTechnique2 at 18, starting the cast leaves both the hand-set radius of 5
        // and cnt2 of 0 untouched.
        cast(true);
        assertEquals(5, mapVars.DomainExpansionRadius);
        assertEquals(0, player.getPersistentData().getDouble("cnt2"));
    }

    @Test
    void brainDamageIsClampedSentToTheClientAndGivesFatigue() {
        ServerPlayer dev = Host.player();
        try {
            // Writing 150 by debug command stores it raw. Only the following tick clamps it to
            // 100, sends it to the client copy and adds Fatigue.
            Host.command(dev, "debug_setdata BrainDamage int 150");
            Host.tick(1);
            assertEquals(100, BrainDamageHandler.get(dev));
            assertEquals(100, BrainDamage.get());
            assertTrue(dev.hasEffect(JujutsucraftModMobEffects.FATIGUE.get()));
        } finally {
            // Dev is shared, so brain damage is reset even if an assert fails.
            BrainDamageHandler.set(dev, 0);
        }
    }

    @Test
    void highBrainDamageStopsADomainCast() {
        // 85 is above the 80 at which ClientTest shows the domain key doing nothing.
        BrainDamageHandler.add(player, 85);
        cast(true);
        assertTrue(player.hasEffect(MobEffects.BLINDNESS));
        assertTrue(player.hasEffect(JujutsucraftModMobEffects.STUN.get()));
        // The chat list records action bar messages with this prefix.
        assertEquals("[action bar] You cant use your domain with this level of brain damage.", Game.lastChat(player));
        // The cancelled cast also clears PRESS_Z, so the key is not treated as still held.
        assertFalse(player.getPersistentData().getBoolean("PRESS_Z"));
    }

    @Test
    void brainDamageDecaysAfter25SecondsUnlessBurnoutRecoveryRuns() {
        BrainDamageHandler.add(player, 30);
        Host.tick(500);
        // 500 ticks is 25 seconds, and no decay happens within it.
        assertEquals(30, BrainDamageHandler.get(player));
        Host.tick(40);
        // 40 ticks later the value has dropped by 3, from 30 to 27.
        assertEquals(27, BrainDamageHandler.get(player));
        player.addEffect(new MobEffectInstance(JujutsucraftModMobEffects.UNSTABLE.get(), 4000, 0, false, true));
        BurnoutHandler.toggle(player);
        Host.tick(80);
        // While burnout recovery runs, 80 more ticks leave the value at 27.
        assertEquals(27, BrainDamageHandler.get(player));

        // After a relog the player is loaded again and counts its ticks from 0.
        BurnoutHandler.toggle(player);
        // Adding 3 brings the value back to 30, so the same 540 ticks as above must again end at
        // 27.
        BrainDamageHandler.add(player, 3);
        player.tickCount = 0;
        Host.tick(540);
        assertEquals(27, BrainDamageHandler.get(player));
    }

    @Test
    void overtimeGivesZoneAtNightAndLowersDamageByDay() {
        BindingVowHandler.addVow(player, "Overtime");
        // 37000 is 13000 ticks into the second day, which counts as night here: Zone is given and
        // DamageFix stays 1.0.
        Host.server().m_129783_().setDayTime(24000 + 13000);
        Host.tick(1);
        assertTrue(player.hasEffect(JujutsucraftModMobEffects.ZONE.get()));
        assertEquals(1.0, PlayerData.getDouble(player, "DamageFix"));
        // 23001 counts as day, and there Overtime lowers DamageFix to 0.75.
        Host.server().m_129783_().setDayTime(23001);
        Host.tick(1);
        assertEquals(0.75, PlayerData.getDouble(player, "DamageFix"));
    }

    @Test
    void earthboundStripsAirJumpAndBoostsSpeed10WhileSprinting() {
        player.getPersistentData().putBoolean("AirJump", true);
        AirJumpHandler.applyAirJump(player, 4);
        BindingVowHandler.addVow(player, "Earthbound");
        player.addEffect(new MobEffectInstance(MobEffects.f_19596_, 100, 10, false, true));
        Host.tick(1);
        assertFalse(AirJumpHandler.canAirJump(player));
        assertFalse(AirJumpHandler.hasAirJumpEffect(player));
        // While the player is not sprinting, the given speed amplifier of 10 is left as it was.
        assertEquals(10, player.getEffect(MobEffects.f_19596_).m_19564_());

        player.setSprinting(true);
        Host.tick(1);
        // Sprinting adds 10 to the amplifier, 10 + 10 = 20, with a duration of 20 ticks.
        assertEquals(20, player.getEffect(MobEffects.f_19596_).m_19564_());
        assertEquals(20, player.getEffect(MobEffects.f_19596_).getDuration());
    }

    @Test
    void airJumpRechargesAfter21GroundedTicksAndLeavingTheGroundResetsTheTimer() {
        player.getPersistentData().putBoolean("AirJump", true);
        player.setOnGround(true);
        Host.tick(10);
        player.setOnGround(false);
        // One tick off the ground restarts the grounded count, so the first 10 grounded ticks no
        // longer count.
        Host.tick(1);
        player.setOnGround(true);
        Host.tick(20);
        // After 20 grounded ticks the air jump is not back yet.
        assertNull(player.getEffect(JujutsucraftModMobEffects.DOUBLE_JUMP_EFFECT.get()));
        Host.tick(1);
        // On the 21st grounded tick the Double Jump effect returns at amplifier 4.
        assertEquals(4, player.getEffect(JujutsucraftModMobEffects.DOUBLE_JUMP_EFFECT.get()).m_19564_());
    }
}
