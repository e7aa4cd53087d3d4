/*
 * Sets the mod's integer game rules on the overworld and checks what follows from them: max CE on
 * the next tick, the domain radius mirrored into JujutsuCraft's map variables, and Jackpot's
 * duration when the effect is added. The server is shared for the whole run, so each test puts its
 * rule back in finally, to 4000, 22 and 256, and later tests see the starting values.
 */
package com.cyrodex.farleyyjci;

import static com.cyrodex.farleyyjci.Game.newPlayer;
import static com.cyrodex.farleyyjci.Game.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cyrodex.farleyyjci.game.GameRules;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;

import org.junit.jupiter.api.Test;

import standin.Host;

class GameRulesTest {
    private final MinecraftServer server = Host.server();
    private final ServerLevel level = server.m_129783_();

    private void setRule(net.minecraft.world.level.GameRules.Key<net.minecraft.world.level.GameRules.IntegerValue> key, int value) {
        // Passing the server to set makes the rule's change callback run. The radius test depends
        // on this, because it asserts the mirrored value with no tick in between.
        level.m_46469_().getRule(key).set(value, server);
    }

    @Test
    void maxCursedEnergyScalesMaxCEUnlessACustomValueIsSet() {
        ServerPlayer player = newPlayer(0);
        vars(player).PlayerLevel = 20;
        setRule(GameRules.MAX_CE, 8000);
        try {
            Host.tick(1);
            // At level 20 the rule value of 8000 becomes the max directly.
            assertEquals(8000, vars(player).PlayerCursePowerMAX);
            player.getPersistentData().putDouble("CustomMaxCE", 2000);
            Host.tick(1);
            // A CustomMaxCE value takes priority over the rule from the next tick on.
            assertEquals(2000, vars(player).PlayerCursePowerMAX);
        } finally {
            setRule(GameRules.MAX_CE, 4000);
        }
    }

    @Test
    void domainRadiusIsMirroredIntoTheMapVariablesOnChangeAndOnLevelLoad() {
        JujutsucraftModVariables.MapVariables mapVars = JujutsucraftModVariables.MapVariables.get(level);
        setRule(GameRules.DOMAIN_RADIUS, 30);
        try {
            assertEquals(30, mapVars.DomainExpansionRadius);
            mapVars.DomainExpansionRadius = 5;
            // A level load copies the rule into the map variables again, which overwrites the
            // hand-set 5 with 30.
            MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
            assertEquals(30, mapVars.DomainExpansionRadius);
        } finally {
            setRule(GameRules.DOMAIN_RADIUS, 22);
        }
    }

    @Test
    void jackpotLastsTheRulesSecondsAndOtherEffectsKeepTheirOwn() {
        ServerPlayer player = newPlayer(0);
        setRule(GameRules.JACKPOT_DURATION, 30);
        try {
            player.addEffect(new MobEffectInstance(JujutsucraftModMobEffects.JACKPOT.get(), 10, 0, false, true));
            player.addEffect(new MobEffectInstance(JujutsucraftModMobEffects.ZONE.get(), 10, 0, false, true));
            // Jackpot's own 10 ticks are replaced by the rule: 30 seconds × 20 ticks = 600. Zone
            // keeps the 10 it was given.
            assertEquals(600, player.getEffect(JujutsucraftModMobEffects.JACKPOT.get()).getDuration());
            assertEquals(10, player.getEffect(JujutsucraftModMobEffects.ZONE.get()).getDuration());
        } finally {
            setRule(GameRules.JACKPOT_DURATION, 256);
        }
    }
}
