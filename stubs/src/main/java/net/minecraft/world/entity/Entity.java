// Stand-in of Minecraft: an entity, with Forge's persistent data and capabilities.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class Entity {
    public int tickCount;
    private final Level level;
    private final String name;
    private final CompoundTag persistentData = new CompoundTag();
    protected final Map<Capability<?>, Object> capabilities = new HashMap<>();
    /**
     * Position stays at 0, 64, 0.
     */
    private final double x = 0, y = 64, z = 0;
    private boolean alive = true, onGround, sprinting, crouching;

    public Entity(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public Level m_9236_() { return level; }

    public Level level() { return m_9236_(); }

    public MinecraftServer m_20194_() { return level.getServer(); }

    public Component m_7755_() { return Component.m_237113_(name); }

    public CompoundTag getPersistentData() { return persistentData; }

    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.of((T) capabilities.get(cap)); }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public boolean m_6084_() { return alive; }

    /**
     * Only clears the alive flag; Minecraft's kill removes the entity or damages it to death.
     */
    public void kill() { alive = false; }

    public boolean onGround() { return onGround; }

    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    public boolean m_20142_() { return sprinting; }

    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }

    public boolean m_6047_() { return crouching; }

    public void setShiftKeyDown(boolean crouching) { this.crouching = crouching; }

    /** playSound: the stand-in has no sound. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }
}
