/*
 * Using the scroll on the server, for a player without the "AirJump" flag, consumes it and grants
 * air jumps. The code sets the flag in persistent data and applies the double-jump effect with
 * amplifier 4, and AirJumpHandler keeps recharging that effect while the flag stays set. A player
 * bound by the "Earthbound" vow loses the scroll and gains nothing. A player who already has the
 * flag keeps the scroll, because nothing is shrunk on that path.
 */
package com.cyrodex.farleyyjci.item.classes;

import com.cyrodex.farleyyjci.logic.AirJumpHandler;
import com.cyrodex.farleyyjci.logic.BindingVowHandler;
import com.cyrodex.farleyyjci.player.PlayerData;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AirJumpScrollItem extends Item {

    public AirJumpScrollItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.getItemInHand(pUsedHand);


        if(!pLevel.isClientSide){
            // On the server side the player handed to use is a ServerPlayer, which this cast
            // relies on.
            ServerPlayer player = (ServerPlayer) pPlayer;

            boolean hasAirJump = PlayerData.getBoolean(player, "AirJump");

            if(!hasAirJump) {
                if ( BindingVowHandler.hasVow(player, "Earthbound")) {
                    player.sendSystemMessage(Component.literal("You dare to go against your vow...?"));
                    itemstack.shrink(1);
                    return InteractionResultHolder.success(itemstack);
                }

                itemstack.shrink(1);
                pPlayer.getPersistentData().putBoolean("AirJump", true);
                AirJumpHandler.applyAirJump(player, 4);
            }


        }
        // Reached on both sides and on every path: sidedSuccess gives SUCCESS on the client, so
        // the arm swings, and CONSUME on the server.
        return InteractionResultHolder.sidedSuccess(itemstack, pLevel.isClientSide());
    }
}
