/*
 * Runs the per-tick server logic for each living player at the end phase. It detects when skill 20
 * starts or stops by comparing the current state with the WasUsingDomain flag stored on the
 * previous tick. It sets domain type 2 or 1 on a start and 0 on a stop. It then calls the cursed
 * energy, air jump, domain barrier, binding vow, brain damage and burnout handlers in that fixed
 * order.
 */
package com.cyrodex.farleyyjci.events;

import com.cyrodex.farleyyjci.domain.DomainUtil;
import com.cyrodex.farleyyjci.logic.AirJumpHandler;
import com.cyrodex.farleyyjci.logic.BindingVowHandler;
import com.cyrodex.farleyyjci.logic.BrainDamageHandler;
import com.cyrodex.farleyyjci.logic.BurnoutHandler;
import com.cyrodex.farleyyjci.logic.CursedEnergyHandler;
import com.cyrodex.farleyyjci.logic.DomainBarrierHandler;
import com.cyrodex.farleyyjci.player.PlayerVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cyrodex_jci", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerTickEvent {

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Client-side levels, the start phase and dead players are skipped, so the handlers run
		// once per tick for each living player on the server.
		if (event.player.m_9236_().f_46443_
				|| event.phase != TickEvent.Phase.END
				|| !event.player.m_6084_()) {
			return;
		}

		final ServerPlayer serverPlayer = (ServerPlayer) event.player;

		final boolean isUsingDomain = PlayerVariables.isUsingSkill(serverPlayer, 20);
		// A missing key reads as false, so a player with no stored flag who is using the skill
		// counts as starting.
		final boolean wasUsingDomain = serverPlayer.getPersistentData().m_128471_("WasUsingDomain");

		// START using domain
		if (isUsingDomain && !wasUsingDomain) {
			final boolean shouldBeOpenBarrier = DomainUtil.shouldBeOpenBarrierDomain(serverPlayer);

			// The type is chosen only on the tick the skill begins, so later changes to the
			// open-barrier conditions do not switch it mid-domain.
			PlayerVariables.setDomainType(serverPlayer, shouldBeOpenBarrier ? 2 : 1);
		}

		// STOP using domain
		if (!isUsingDomain && wasUsingDomain) {
			PlayerVariables.setDomainType(serverPlayer, 0);
		}

		// Stored after both checks so the next tick compares against this tick's state.
		serverPlayer.getPersistentData().m_128379_("WasUsingDomain", isUsingDomain);

		CursedEnergyHandler.tick(serverPlayer);
		AirJumpHandler.rechargeTick(serverPlayer);
		DomainBarrierHandler.tick(serverPlayer);
		BindingVowHandler.tick(serverPlayer);
		BrainDamageHandler.tick(serverPlayer);
		BurnoutHandler.tick(serverPlayer);
	}
}
