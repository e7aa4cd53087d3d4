/*
 * Looks up an advancement by id on the player's server and checks or completes the player's
 * progress on it. Both methods do nothing beyond returning false or returning early when the id
 * does not resolve to an advancement.
 */
package com.cyrodex.farleyyjci.advancement;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class AdvancementUtil {

    /**
     * Returns true only if the player has every criterion of the advancement.
     */
    public static boolean hasAdvancement(ServerPlayer player, String advancementId) {
        ResourceLocation rl = ResourceLocation.parse(advancementId);

        Advancement adv = player.f_8924_.m_129889_().m_136041_(rl);
        // An unknown id counts as not having the advancement, rather than throwing.
        if (adv == null) return false;

        AdvancementProgress progress = player.m_8960_().m_135996_(adv);
        return progress.m_8193_();
    }

    /**
     * Grants all criteria to the player. If already complete, does nothing.
     */
    public static void grantAdvancement(ServerPlayer player, String advancementId) {
        ResourceLocation rl = ResourceLocation.parse(advancementId);

        Advancement adv = player.f_8924_.m_129889_().m_136041_(rl);
        if (adv == null) return;

        AdvancementProgress progress = player.m_8960_().m_135996_(adv);
        // Stops early when the progress already reports done, so no criterion is awarded twice.
        if (progress.m_8193_()) return;

        // Awards each criterion name the progress object returns, one call per name.
        for (String criteria : progress.m_8219_()) {
            player.m_8960_().m_135988_(adv, criteria);
        }
    }
}
