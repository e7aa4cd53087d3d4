/*
 * Recomputes the player's maximum cursed energy on each call from the scaled base. Technique 5
 * doubles it and the Sukuna effect doubles it again, so having both gives four times the base.
 * Current energy is capped to the new maximum, then the variables are synced.
 */
package com.cyrodex.farleyyjci.logic;

import com.cyrodex.farleyyjci.player.PlayerVariables;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.server.level.ServerPlayer;

/**
 * Handles logic related to Cursed Energy usage.
 */
public class CursedEnergyHandler {

    public static void tick(ServerPlayer player) {
        JujutsucraftModVariables.PlayerVariables vars = PlayerVariables.getJJCPlayerVars(player);



        int maxCE = PlayerVariables.getMaxCursedEnergyScaled(player);

        if(vars.PlayerCurseTechnique==5){
            maxCE = maxCE*2;
        }

        if (player.hasEffect(JujutsucraftModMobEffects.SUKUNA_EFFECT.get())) {
            maxCE *= 2;
        }

        vars.PlayerCursePowerMAX = maxCE;

        // Energy cut by this cap is not restored when the maximum rises later.
        if (vars.PlayerCursePower > maxCE) {
            vars.PlayerCursePower = maxCE;
        }

        vars.syncPlayerVariables(player);

    }
}
