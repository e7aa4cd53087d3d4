// Stand-in of JujutsuCraft: its effects, as plain effects.
package net.mcreator.jujutsucraft.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class JujutsucraftModMobEffects {
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "jujutsucraft");
    /**
     * Each is a bare MobEffect with no category or colour, which Minecraft's MobEffect constructor
     * requires.
     */
    public static final RegistryObject<MobEffect> ZONE = REGISTRY.register("zone", MobEffect::new);
    public static final RegistryObject<MobEffect> JACKPOT = REGISTRY.register("jackpot", MobEffect::new);
    public static final RegistryObject<MobEffect> DOUBLE_JUMP_EFFECT = REGISTRY.register("double_jump_effect", MobEffect::new);
    public static final RegistryObject<MobEffect> FATIGUE = REGISTRY.register("fatigue", MobEffect::new);
    public static final RegistryObject<MobEffect> STUN = REGISTRY.register("stun", MobEffect::new);
    public static final RegistryObject<MobEffect> UNSTABLE = REGISTRY.register("unstable", MobEffect::new);
    public static final RegistryObject<MobEffect> SUKUNA_EFFECT = REGISTRY.register("sukuna_effect", MobEffect::new);
    public static final RegistryObject<MobEffect> DOMAIN_EXPANSION = REGISTRY.register("domain_expansion", MobEffect::new);
}
