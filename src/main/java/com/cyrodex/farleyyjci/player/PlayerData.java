/*
 * Static helpers read and write typed values in a server player's persistent CompoundTag. Keys
 * gives those values the tag names that other classes share. The string-list helpers work on a tag
 * directly, so a caller can read a list, change it and write it back to the same tag.
 */
package com.cyrodex.farleyyjci.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;

public class PlayerData {

    /**
     * These strings are the stored tag names, so renaming one stops existing saves from being read
     * under the old name.
     */
    public static class Keys {
        public static final String MAX_CE = "CustomMaxCE";
        public static final String DAMAGE_FIX = "DamageFix";
        public static final String DOMAIN_TYPE = "DomainType";
        public static final String DOMAIN_SIZE = "CustomDomainSize";
        public static final String AIR_JUMP = "AirJump";
        public static final String BINDING_VOWS = "BindingVows";
        public static final String BRAIN_DAMAGE = "BrainDamage";
        public static final String LAST_BRAIN_DAMAGE_TICK = "LastBrainDamageTick";
    }


    /** Base NBT access */
    public static CompoundTag get(ServerPlayer player) {
        // Every typed accessor below goes through this tag, so each setter changes the player's
        // data directly.
        return player.getPersistentData();
    }

    /** Basic getters / setters */
    public static int getInt(ServerPlayer player, String key) {
        // A missing key reads as 0, and the other getters likewise return 0 or false.
        return get(player).m_128451_(key);
    }

    public static void setInt(ServerPlayer player, String key, int value) {
        get(player).m_128405_(key, value);
    }

    public static double getDouble(ServerPlayer player, String key) {
        return get(player).m_128459_(key);
    }

    public static void setDouble(ServerPlayer player, String key, double value) {
        get(player).m_128347_(key, value);
    }

    public static float getFloat(ServerPlayer player, String key) {
        return get(player).m_128457_(key);
    }

    public static void setFloat(ServerPlayer player, String key, float value) {
        get(player).m_128350_(key, value);
    }

    public static boolean getBoolean(ServerPlayer player, String key) {
        return get(player).m_128471_(key);
    }

    public static void setBoolean(ServerPlayer player, String key, boolean value) {
        get(player).m_128379_(key, value);
    }

    /**
     * The new ListTag replaces anything stored under the key, and an empty list writes an empty
     * ListTag.
     */
    public static void putStringList(CompoundTag tag, String key, List<String> list) {
        ListTag nbtList = new ListTag();
        for (String s : list) nbtList.add(StringTag.m_129297_(s));
        tag.m_128365_(key, nbtList);
    }

    /**
     * Returns a fresh mutable list, so callers can edit it without touching the tag until they
     * write it back.
     */
    public static List<String> getStringList(CompoundTag tag, String key) {
        List<String> list = new ArrayList<>();

        // A missing key, or a key holding something other than a list, yields the empty list.
        if (!tag.m_128425_(key, Tag.TAG_LIST))
            return list;

        // Only string elements are requested, and each one is added by its string value.
        ListTag nbtList = tag.m_128437_(key, Tag.TAG_STRING);
        for (Tag t : nbtList)
            list.add(t.m_7916_());

        return list;
    }

}
