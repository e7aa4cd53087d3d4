/*
 * Scales the damage value left by the jujutsucraft damage procedure by a per-player multiplier. It
 * runs after that procedure, only for server players, and reads the multiplier from the player's
 * persistent data under DAMAGE_FIX.
 */
package com.cyrodex.farleyyjci.mixins;

import com.cyrodex.farleyyjci.player.PlayerData;

import net.mcreator.jujutsucraft.procedures.DamageFixProcedure;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = DamageFixProcedure.class, remap = false)
public class DamageFixMixin {
    /**
     * Injecting at the tail means the multiplier applies to whatever Damage value the procedure
     * has already written.
     */
    @Inject(method = "execute", at = @At("TAIL"))
    private static void applyCustomDamage(Entity entity, CallbackInfo ci)
    {
        // get the server player properly
        if (!(entity instanceof ServerPlayer player))
            return;

        // An unset key reads as 0, which the next check turns into 1.0.
        double multiplier = PlayerData.getDouble(player, PlayerData.Keys.DAMAGE_FIX);

        // Default to 1.0 if unset or zero
        if (multiplier <= 0) multiplier = 1.0;
        // A multiplier of exactly 1.0 would leave Damage unchanged, so the write is skipped.
        if (multiplier == 1.0) return; // no change needed

        // For example, Damage 10 with a multiplier of 1.5 is stored back as 15.
        entity.getPersistentData().m_128347_("Damage",
                entity.getPersistentData().m_128459_("Damage") * multiplier);
    }
}
