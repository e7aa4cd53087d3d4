/*
 * Per-tick rule for one player that depends on the level's time. At night it sets the "DamageFix"
 * value to 1.0 and reapplies the ZONE effect for 20 ticks. Otherwise it sets that value to 0.75.
 */
package com.cyrodex.farleyyjci.bindingvows;

import com.cyrodex.farleyyjci.player.PlayerData;
import com.cyrodex.farleyyjci.util.TimeUtil;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;

public class OvertimeVow {
    public static void tick(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        if (TimeUtil.isNight(level)) {
            // The value is written only when it differs, so repeated ticks skip redundant writes.
            if (PlayerData.getDouble(player, "DamageFix") != 1.0) {
                PlayerData.setDouble(player, "DamageFix", 1.0);
            }
            // Because the effect lasts only 20 ticks, it stays active only while tick keeps being
            // called at night.
            player.m_7292_(new MobEffectInstance(JujutsucraftModMobEffects.ZONE.get(), 20, 0, true, false));
        } else {
            if (PlayerData.getDouble(player, "DamageFix") != 0.75) {
                PlayerData.setDouble(player, "DamageFix", 0.75);
            }
        }
    }
}
