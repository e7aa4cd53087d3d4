package com.cyrodex.farleyyjci.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

/**
 * Copies persistent data from an old player instance to a new one.
 * Add more fields as needed.
 */
public class PlayerDataHandler {

    public static void copyPersistentData(ServerPlayer oldPlayer, ServerPlayer newPlayer) {
        CompoundTag oldData = PlayerData.get(oldPlayer);
        CompoundTag newData = PlayerData.get(newPlayer);

        // ====== Copy individual fields here ======
        newData.m_128347_(PlayerData.Keys.BRAIN_DAMAGE, oldData.m_128459_(PlayerData.Keys.BRAIN_DAMAGE));
        newData.m_128405_(PlayerData.Keys.LAST_BRAIN_DAMAGE_TICK, oldData.m_128451_(PlayerData.Keys.LAST_BRAIN_DAMAGE_TICK));
        newData.m_128347_(PlayerData.Keys.MAX_CE, oldData.m_128459_(PlayerData.Keys.MAX_CE));
        newData.m_128347_(PlayerData.Keys.DOMAIN_SIZE, oldData.m_128459_(PlayerData.Keys.DOMAIN_SIZE));
        newData.m_128379_(PlayerData.Keys.AIR_JUMP, oldData.m_128471_(PlayerData.Keys.AIR_JUMP));
        // Binding vows are stored as a list of strings
        PlayerData.putStringList(newData, PlayerData.Keys.BINDING_VOWS,
                PlayerData.getStringList(oldData, PlayerData.Keys.BINDING_VOWS));
    }
}
