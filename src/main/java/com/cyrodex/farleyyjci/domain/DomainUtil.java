/*
 * Answers domain questions by checking a player's advancements: mastery of domain expansion,
 * mastery of the open-barrier kind, and whether a new domain should be open-barrier.
 */
package com.cyrodex.farleyyjci.domain;

import com.cyrodex.farleyyjci.advancement.AdvancementUtil;

import net.minecraft.server.level.ServerPlayer;

public class DomainUtil {

	public static final String DOMAIN_MASTERY_ADV = "jujutsucraft:mastery_domain_expansion";
	public static final String OPEN_BARRIER_ADV = "jujutsucraft:mastery_open_barrier_type_domain";

	public static boolean hasDomain(ServerPlayer player) {
		return AdvancementUtil.hasAdvancement(player, DOMAIN_MASTERY_ADV);
	}

	public static boolean hasOpenBarrierDomain(ServerPlayer player) {
		return hasDomain(player) &&
				AdvancementUtil.hasAdvancement(player, OPEN_BARRIER_ADV);
	}

	/**
	 * True only when player.m_6047_() is true and both advancements are held; PlayerTickEvent uses
	 * it to choose domain type 2 over 1.
	 */
	public static boolean shouldBeOpenBarrierDomain(ServerPlayer player) {
		return player.m_6047_() && hasOpenBarrierDomain(player);
	}
}
