/*
 * Sets the length of every JACKPOT effect as it is added to a living entity. The value comes from
 * the jackpotDuration game rule of that entity's level, converted from seconds to ticks. All other
 * effects pass through untouched.
 */
package com.cyrodex.farleyyjci.events;

import com.cyrodex.farleyyjci.accessors.MobEffectInstanceAccessor;
import com.cyrodex.farleyyjci.game.GameRules;
import com.cyrodex.farleyyjci.util.TimeUtil;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cyrodex_jci", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EffectAddedEvent {

	@SubscribeEvent
	public static void onEffectAdded(MobEffectEvent.Added event) {
		if (event.getEffectInstance().m_19544_() != JujutsucraftModMobEffects.JACKPOT.get())
			return;

		// Rule value times TICKS_PER_SECOND, so the default of 256 gives 256 × TICKS_PER_SECOND
		// ticks; the accessor writes it into the instance that is already being added.
		final int duration = event.getEntity().m_9236_().m_46469_().m_46215_(GameRules.JACKPOT_DURATION) * TimeUtil.TICKS_PER_SECOND;

		((MobEffectInstanceAccessor) event.getEffectInstance()).setDuration(duration);
	}
}
