// Stand-in of Minecraft: a living entity with effects and held items.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    public LivingEntity(Level level, String name) { super(level, name); }

    /** Posts MobEffectEvent.Added first, then stores the instance in place of one of the same effect. */
    public boolean m_7292_(MobEffectInstance instance) {
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, instance));
        effects.put(instance.m_19544_(), instance);
        return true;
    }

    public boolean addEffect(MobEffectInstance instance) { return m_7292_(instance); }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    public boolean hasEffect(MobEffect effect) { return m_21023_(effect); }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    public MobEffectInstance getEffect(MobEffect effect) { return m_21124_(effect); }

    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }

    public boolean removeEffect(MobEffect effect) { return m_21195_(effect); }

    /** One tick of every effect; an effect that runs out is removed. */
    public void tickEffects() { effects.values().removeIf(effect -> !effect.tick()); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands.get(hand); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
}
