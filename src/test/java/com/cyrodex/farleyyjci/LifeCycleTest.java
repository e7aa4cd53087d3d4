/*
 * Each test works on its own fresh player, apart from the login test, which needs Dev because it
 * checks the client's copy of brain damage. The scroll tests call the item's use directly and read
 * the stack afterwards. The respawn test checks that Host.respawn hands back a new player object
 * carrying the mod's data. The damage test calls JujutsuCraft's DamageFixProcedure on two players,
 * one with a DamageFix value and one without.
 */
package com.cyrodex.farleyyjci;

import static com.cyrodex.farleyyjci.Game.newPlayer;
import static com.cyrodex.farleyyjci.Game.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrodex.farleyyjci.client.data.BrainDamage;
import com.cyrodex.farleyyjci.item.ItemCreativeTabs;
import com.cyrodex.farleyyjci.logic.AirJumpHandler;
import com.cyrodex.farleyyjci.logic.BindingVowHandler;
import com.cyrodex.farleyyjci.logic.BrainDamageHandler;
import com.cyrodex.farleyyjci.player.PlayerData;
import com.cyrodex.farleyyjci.player.PlayerVariables;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.mcreator.jujutsucraft.procedures.DamageFixProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

import standin.Host;

/** The scroll, login, death and respawn, and JujutsuCraft's damage. */
class LifeCycleTest {
    private final ServerPlayer player = newPlayer(0);

    /** Uses a scroll from the mod's creative tab and returns the stack left in hand. */
    private ItemStack useScroll() {
        // The scroll is taken as the first item shown on the mod's creative tab, as a stack of
        // one.
        ItemStack scroll = new ItemStack(ItemCreativeTabs.JCI_TAB.get().getDisplayItems().get(0).getItem());
        player.setItemInHand(InteractionHand.MAIN_HAND, scroll);
        scroll.getItem().use(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        // The same object is returned, so a consumed scroll reads as empty here.
        return scroll;
    }

    @Test
    void airJumpScrollGrantsAirJumpOnceAndIsConsumed() {
        assertTrue(useScroll().isEmpty());
        assertTrue(AirJumpHandler.canAirJump(player));
        assertEquals(4, player.getEffect(JujutsucraftModMobEffects.DOUBLE_JUMP_EFFECT.get()).m_19564_());
        // With air jump already granted, a second scroll is not used up, so the count stays 1.
        assertEquals(1, useScroll().getCount());
    }

    @Test
    void underEarthboundTheScrollIsConsumedForNothing() {
        BindingVowHandler.addVow(player, "Earthbound");
        assertTrue(useScroll().isEmpty());
        // Under Earthbound the scroll is still used up, but only this message results.
        assertEquals("You dare to go against your vow...?", Game.lastChat(player));
        assertFalse(AirJumpHandler.canAirJump(player));
        assertFalse(AirJumpHandler.hasAirJumpEffect(player));
    }

    @Test
    void loginSendsBrainDamageAndResetsDomainAndBurnoutState() {
        ServerPlayer dev = Host.player();
        CompoundTag data = dev.getPersistentData();
        data.putInt("BrainDamage", 30);
        data.putInt("DomainType", 2);
        data.putBoolean("WasUsingDomain", true);
        data.putBoolean("RecoveringBurnout", true);
        try {
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(dev));
            // BrainDamage.get reads the client's copy, so 30 shows that login sent the stored
            // value.
            assertEquals(30, BrainDamage.get());
            assertEquals(0, PlayerVariables.getDomainType(dev));
            assertFalse(data.getBoolean("WasUsingDomain"));
            assertFalse(data.getBoolean("RecoveringBurnout"));
        } finally {
            // Dev is shared with other tests, so its brain damage is put back to 0 whatever the
            // asserts do.
            BrainDamageHandler.set(dev, 0);
        }
    }

    @Test
    void respawnCarriesTheModsDataOverAndRefillsCursedEnergy() {
        BrainDamageHandler.add(player, 30);
        PlayerData.setDouble(player, "CustomMaxCE", 8000);
        PlayerData.setDouble(player, "CustomDomainSize", 5);
        player.getPersistentData().putBoolean("AirJump", true);
        BindingVowHandler.addVow(player, "Overtime");

        // The respawned player is a new object. Every check from here reads it, not the old field.
        ServerPlayer respawned = Host.respawn(player);
        assertEquals(30, BrainDamageHandler.get(respawned));
        assertEquals(8000, PlayerData.getDouble(respawned, "CustomMaxCE"));
        assertEquals(5, PlayerData.getDouble(respawned, "CustomDomainSize"));
        assertTrue(BindingVowHandler.hasVow(respawned, "Overtime"));
        // The Double Jump effect is applied again on respawn, at amplifier 4 as when the scroll
        // grants it.
        assertEquals(4, respawned.getEffect(JujutsucraftModMobEffects.DOUBLE_JUMP_EFFECT.get()).m_19564_());
        Host.tick(1);
        // Cursed energy is filled only after the first tick of the new player, to 1200.
        assertEquals(1200, vars(respawned).PlayerCursePower);
        respawned.kill();
    }

    @Test
    void damageFixScalesJujutsuCraftsDamageOnlyWhenSet() {
        ServerPlayer unset = newPlayer(0);
        PlayerData.setDouble(player, "DamageFix", 0.75);
        for (ServerPlayer target : new ServerPlayer[] {player, unset}) {
            target.getPersistentData().putDouble("Damage", 100);
            DamageFixProcedure.execute(target);
        }
        // 100 × 0.75 = 75 for the player with DamageFix set.
        assertEquals(75, player.getPersistentData().getDouble("Damage"));
        // The player without a DamageFix key keeps its full 100.
        assertEquals(100, unset.getPersistentData().getDouble("Damage"));
    }
}
