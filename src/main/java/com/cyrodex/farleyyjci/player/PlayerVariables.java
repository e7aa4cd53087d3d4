/*
 * Joins the jujutsucraft player capability with this mod's data. It reads cursed energy and level
 * from the capability, keeps the domain type in PlayerData, and checks skill use. It also derives
 * a grade from the player's exact level, maps that grade to a base cursed energy, and scales it by
 * a custom or game-rule maximum.
 */
package com.cyrodex.farleyyjci.player;

import com.cyrodex.farleyyjci.game.GameRules;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;

public class PlayerVariables {
    /**
     * UNDEFINED is used for any level that getGradeEnum does not list.
     */
    public enum GRADE {
        UNDEFINED, UNGRADED, GRADE4, GRADE3,
        SEMIGRADE2, GRADE2, SEMIGRADE1, GRADE1, SPECIALGRADE
    }

    /** -------------------------
     *  JJC variables capability access
     *  ------------------------- */
    public static JujutsucraftModVariables.PlayerVariables getJJCPlayerVars(ServerPlayer player) {
        // A missing capability throws IllegalStateException instead of returning null, so each
        // caller below fails the same way.
        return player.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY)
                .orElseThrow(() -> new IllegalStateException("Missing player variables"));
    }

    public static JujutsucraftModVariables.MapVariables getJJCMapVars(LevelAccessor world) {
        return JujutsucraftModVariables.MapVariables.get(world);
    }

    /** -------------------------
     *   Domain type
     *  ------------------------- */
    public static void setDomainType(ServerPlayer player, int domainType) {
        PlayerData.setInt(player, PlayerData.Keys.DOMAIN_TYPE, domainType);
    }

    public static int getDomainType(ServerPlayer player) {
        return PlayerData.getInt(player, PlayerData.Keys.DOMAIN_TYPE);
    }

    /** -------------------------
     *  Technique validation helpers
     *  ------------------------- */
    public static boolean isUsingSkill(ServerPlayer player, double skill) {
        JujutsucraftModVariables.PlayerVariables playerVars = getJJCPlayerVars(player);
        CompoundTag persistentData = player.getPersistentData();

        // The player counts as casting only when the PRESS_Z flag is true and the selected
        // technique equals skill exactly, compared as doubles.
        boolean isCasting = persistentData.m_128471_("PRESS_Z");
        return isCasting && playerVars.PlayerSelectCurseTechnique == skill;
    }


    /** -------------------------
     * Grade
     * ------------------------- */
    public static String getGrade(ServerPlayer player) {
        // The enum constant's name is the text that getBaseCursedEnergy switches on, so renaming a
        // constant changes its cursed energy.
        return getGradeEnum(player).name();
    }

    /** -------------------------
     *   Cursed Energy
     *  ------------------------- */
    public static double getCursedEnergy(ServerPlayer player) {
        return getJJCPlayerVars(player).PlayerCursePower;
    }

    public static void setCursedEnergy(ServerPlayer player, double amount) {
        JujutsucraftModVariables.PlayerVariables vars = getJJCPlayerVars(player);
        vars.PlayerCursePower = amount;
        // The value is synced to the client right after it is changed.
        vars.syncPlayerVariables(player);
    }

    public static double getMaxCursedEnergyCurrent(ServerPlayer player) {
        return getJJCPlayerVars(player).PlayerCursePowerMAX;
    }

    /**
     * For example, GRADE2 has base 2000. With no custom value and a game rule of 6000, the scale
     * is 1.5 and the result is 3000.
     */
    public static int getMaxCursedEnergyScaled(ServerPlayer player) {
        CompoundTag persistentData = player.getPersistentData();

        int base = getBaseCursedEnergy(player);

        // MAX_CE from game rule
        int gameRuleCE = player.m_9236_().m_46469_().m_46215_(GameRules.MAX_CE);

        // Custom CE override
        double customCE = persistentData.m_128459_(PlayerData.Keys.MAX_CE);
        // A custom value above zero wins and is truncated, so 5000.7 becomes 5000. Otherwise the
        // game rule is used.
        int effectiveCE = (customCE > 0) ? (int) customCE : gameRuleCE;

        // Scale CE based on game rule relative to original 4000
        double scale = effectiveCE / 4000.0;
        // The product is truncated toward zero.
        return (int) (base * scale);
    }

    public static int getBaseCursedEnergy(ServerPlayer player) {
        String grade = getGrade(player);

        return switch (grade) {
            case "UNGRADED" -> 600;
            case "GRADE4" -> 800;
            case "GRADE3" -> 1000;
            case "SEMIGRADE2" -> 1600;
            case "GRADE2" -> 2000;
            case "SEMIGRADE1" -> 2400;
            case "GRADE1" -> 2800;
            case "SPECIALGRADE" -> 4000;
            // UNDEFINED and any other name fall back to the UNGRADED amount.
            default -> 600;
        };
    }

    public static GRADE getGradeEnum(ServerPlayer player) {
        // The level is truncated before matching, so 4.9 counts as 4.
        int risingLevel = (int) PlayerVariables.getJJCPlayerVars(player).PlayerLevel;

        // Only these exact levels map to a grade, so a level such as 3 gives UNDEFINED and
        // therefore the default base of 600.
        return switch (risingLevel) {
            case 1 -> GRADE.UNGRADED;
            case 2 -> GRADE.GRADE4;
            case 4 -> GRADE.GRADE3;
            case 7 -> GRADE.SEMIGRADE2;
            case 9 -> GRADE.GRADE2;
            case 11 -> GRADE.SEMIGRADE1;
            case 13 -> GRADE.GRADE1;
            case 20 -> GRADE.SPECIALGRADE;
            default -> GRADE.UNDEFINED;
        };
    }

}
