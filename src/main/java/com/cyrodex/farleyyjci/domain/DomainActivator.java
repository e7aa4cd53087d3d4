/*
 * Runs domain expansion for a server player by setting the JJC technique selection and starting
 * the technique. Players blocked by BrainDamageHandler are left alone. Otherwise it picks
 * selection 20 to start a domain or 21 to end one, syncs the JJC player variables, sets PRESS_Z in
 * persistent data, and calls StartCursedTechniqueProcedure at the player's position.
 */
package com.cyrodex.farleyyjci.domain;

import com.cyrodex.farleyyjci.logic.BrainDamageHandler;
import com.cyrodex.farleyyjci.player.PlayerVariables;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.mcreator.jujutsucraft.procedures.StartCursedTechniqueProcedure;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class DomainActivator {

	public static void execute(Entity entity) {
		if (entity == null) {
			return;
		}

		if (!(entity instanceof ServerPlayer player)) {
			return;
		}

		final Level world = player.m_9236_();
		final double x = player.m_20185_();
		final double y = player.m_20186_();
		final double z = player.m_20189_();

		JujutsucraftModVariables.PlayerVariables playerVars = PlayerVariables.getJJCPlayerVars(player);

		if (BrainDamageHandler.preventDomainUsage(player)) {
			return;
		}

		if (player.m_21023_(JujutsucraftModMobEffects.DOMAIN_EXPANSION.get())) {
			// While the domain effect is active, selection 21 replaces the current one unless the
			// selected name is already "Cancel Domain Expansion", in which case the current number
			// is kept.
			if (!playerVars.PlayerSelectCurseTechniqueName.equals("Cancel Domain Expansion")) {
				playerVars.PlayerSelectCurseTechnique = 21;
			}
		} else {
			playerVars.PlayerSelectCurseTechnique = 20;
		}
		// Syncs even when the selection number was left unchanged.
		playerVars.syncPlayerVariables(player);

		// PRESS_Z stays true until DomainRelease sets it back to false.
		player.getPersistentData().m_128379_("PRESS_Z", true);
		StartCursedTechniqueProcedure.execute(world, x, y, z, player);
	}
}
