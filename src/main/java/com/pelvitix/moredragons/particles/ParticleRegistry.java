/*
 * Registers the snow and poison particle types into a deferred particle-type register under the
 * "moredragons" namespace.
 */
package com.pelvitix.moredragons.particles;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ParticleRegistry {



    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(Registries.PARTICLE_TYPE, "moredragons");

    /**
     * Each RegistryObject resolves only after PARTICLES is attached to a mod event bus and
     * registration runs.
     */
    public static RegistryObject<SnowParticleType> SNOW_PARTICLE =
            PARTICLES.register("snow_particle", SnowParticleType::new);

    public static RegistryObject<PoisonParticleType> POISON_PARTICLE =
            PARTICLES.register("poison_particle", PoisonParticleType::new);


}
