/*
 * Holds the keys of three integer game rules in the PLAYER category, all created by register().
 * Whenever domainRadius changes, it updates JJC's DomainExpansionRadius map variable to match. The
 * keys stay null until register() runs, so any code that reads them must run after it.
 */
package com.cyrodex.farleyyjci.game;

import com.cyrodex.farleyyjci.player.PlayerVariables;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static net.minecraft.world.level.GameRules.Key<net.minecraft.world.level.GameRules.IntegerValue> MAX_CE;
    public static net.minecraft.world.level.GameRules.Key<net.minecraft.world.level.GameRules.IntegerValue> DOMAIN_RADIUS;
    public static net.minecraft.world.level.GameRules.Key<net.minecraft.world.level.GameRules.IntegerValue> JACKPOT_DURATION;

    public static void register() {
        // Defaults are 4000 for maxCursedEnergy, 22 for domainRadius and 256 for jackpotDuration,
        // which EffectAddedEvent treats as seconds.
        MAX_CE = net.minecraft.world.level.GameRules.m_46189_("maxCursedEnergy", net.minecraft.world.level.GameRules.Category.PLAYER, net.minecraft.world.level.GameRules.IntegerValue.m_46312_(4000));
        // Only domainRadius gets a change callback; it passes the rule's new value on to
        // onDomainRadiusChanged.
        DOMAIN_RADIUS = net.minecraft.world.level.GameRules.m_46189_("domainRadius", net.minecraft.world.level.GameRules.Category.PLAYER, net.minecraft.world.level.GameRules.IntegerValue.m_46294_(22, (server, rule) -> {
            onDomainRadiusChanged(server, rule.m_46288_());
        }));
        JACKPOT_DURATION = net.minecraft.world.level.GameRules.m_46189_("jackpotDuration", net.minecraft.world.level.GameRules.Category.PLAYER, net.minecraft.world.level.GameRules.IntegerValue.m_46312_(256));
    }

    private static void onDomainRadiusChanged(MinecraftServer server, int newRadius) {
        // A null server leaves the map variables unchanged.
        if (server == null) return;

        // The same level from server.m_129783_() is used for both reading and syncing the map
        // variables.
        JujutsucraftModVariables.MapVariables mapVars = PlayerVariables.getJJCMapVars(server.m_129783_());
        mapVars.DomainExpansionRadius = newRadius;
        mapVars.syncData(server.m_129783_());
    }
}
