/*
 * Overrides the domain expansion radius in the map variables once per cast. On the first call
 * where skill 20 is active, the radius is written and "DomainRadiusSet" is set. The flag clears on
 * any call where the skill is inactive, so the next cast writes the radius again. The radius comes
 * from the player's "CustomDomainSize" when that is positive, and otherwise from the DOMAIN_RADIUS
 * game rule.
 */
package com.cyrodex.farleyyjci.logic;

import com.cyrodex.farleyyjci.game.GameRules;
import com.cyrodex.farleyyjci.player.PlayerData;
import com.cyrodex.farleyyjci.player.PlayerVariables;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

public class DomainBarrierHandler {

    public static void setDomainSize(ServerPlayer player, double size){
        CompoundTag data = PlayerData.get(player);
        // A zero or negative size turns the override off, because tick uses the stored value only
        // when it is above 0.
        data.putDouble("CustomDomainSize", size);
    }

    public static double getDomainSize(ServerPlayer player){
        CompoundTag data =PlayerData.get(player);
        return data.getDouble("CustomDomainSize");
    }

    public static void tick(ServerPlayer serverPlayer) {
        boolean isUsingDomain = PlayerVariables.isUsingSkill(serverPlayer, 20);
        int domainType = PlayerVariables.getDomainType(serverPlayer);
        CompoundTag data = PlayerData.get(serverPlayer);

        JujutsucraftModVariables.PlayerVariables jjcVars =
                PlayerVariables.getJJCPlayerVars(serverPlayer);

        JujutsucraftModVariables.MapVariables mapVars =
                PlayerVariables.getJJCMapVars(serverPlayer.level());

        double customDomainSize = getDomainSize(serverPlayer);
        // The custom size is truncated, so 12.7 becomes 12.
        int domainSize = customDomainSize > 0
                ? (int) customDomainSize
                : serverPlayer.level().getGameRules().getInt(GameRules.DOMAIN_RADIUS);

        // Technique ids 1 and 18, in either slot, skip both the doubled radius and the cnt2 write
        // for domain type 2.
        boolean isNativeOpenDomain =
                jjcVars.PlayerCurseTechnique == 1 ||
                        jjcVars.PlayerCurseTechnique == 18 ||
                        jjcVars.PlayerCurseTechnique2 == 1 ||
                        jjcVars.PlayerCurseTechnique2 == 18;

        boolean radiusSet = data.getBoolean("DomainRadiusSet");

        // For any other type, or a native type 2, the flag is still set, so the radius stays
        // untouched for the whole cast.
        if (isUsingDomain && !radiusSet) {

            if (domainType == 1) {
                mapVars.DomainExpansionRadius = domainSize;
                mapVars.syncData(serverPlayer.level());

            } else if (domainType == 2 && !isNativeOpenDomain) {

                // Type 2 gets twice the radius, so a game rule of 16 becomes 32.
                mapVars.DomainExpansionRadius = domainSize*2;
                mapVars.syncData(serverPlayer.level());

            }

            data.putBoolean("DomainRadiusSet", true);
        }

        // Reset flag after cast
        if (!isUsingDomain) {
            data.putBoolean("DomainRadiusSet", false);
        }


        if (isUsingDomain && domainType == 2 && !isNativeOpenDomain) {
            double cnt1 = data.getDouble("cnt1");

            // While a non-native type 2 domain is active and cnt1 lies in 1..3, cnt2 is forced to
            // 1. Values of cnt1 outside that range leave cnt2 alone.
            if (cnt1 >= 1 && cnt1 <= 3) {
                data.putDouble("cnt2", 1);
            }
        }
    }
}
