// Stand-in for bjornlib's ParticleRegistry.
package com.pelvitix.bjornlib.registry;

import com.pelvitix.bjornlib.client.particle.GenericParticleData;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public class ParticleRegistry {
    public static final ParticleType<GenericParticleData> WISP_PARTICLE = type("wisp_particle"), FLAME_PARTICLE = type("flame_particle");

    private static ParticleType<GenericParticleData> type(String name) {
        return new ParticleType<>(false) {
            @Override public MapCodec<GenericParticleData> codec() { return GenericParticleData.codecFor(this); }

            @Override
            public StreamCodec<? super RegistryFriendlyByteBuf, GenericParticleData> streamCodec() {
                return GenericParticleData.streamCodecFor(this, ResourceLocation.fromNamespaceAndPath("bjornlib", name));
            }
        };
    }
}
