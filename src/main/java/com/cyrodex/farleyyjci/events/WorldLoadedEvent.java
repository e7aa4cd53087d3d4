/*
 * When a server level loads, copies its domainRadius game rule into the JJC map variables and
 * syncs them. This keeps DomainExpansionRadius matching the rule even when the rule's change
 * callback has not fired.
 */
package com.cyrodex.farleyyjci.events;

import com.cyrodex.farleyyjci.game.GameRules;
import com.cyrodex.farleyyjci.player.PlayerVariables;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cyrodex_jci", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WorldLoadedEvent {

	@SubscribeEvent
	public static void onWorldLoad(LevelEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

		// Read for each loaded level; each load overwrites DomainExpansionRadius with that level's
		// rule value.
		final int radius = level.m_46469_().m_46215_(GameRules.DOMAIN_RADIUS);

		JujutsucraftModVariables.MapVariables mapVars = PlayerVariables.getJJCMapVars(level);

		mapVars.DomainExpansionRadius = radius;
		mapVars.syncData(level);
	}
}
