/*
 * Defines the poison particle type, which carries GenericParticleData, and its client provider.
 * Both codecs come from GenericParticleData helpers bound to this instance, and Provider keeps the
 * sprite set it was built with so that each PoisonParticle it creates gets a sprite from it.
 */
package com.pelvitix.moredragons.particles;

import com.pelvitix.bjornlib.client.particle.GenericParticleData;
import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public class PoisonParticleType extends ParticleType<GenericParticleData> {
    public PoisonParticleType() {
        // Passing false leaves the client's particle limiter in effect for this type.
        super(false);
    }

    @Override
    public MapCodec<GenericParticleData> codec() {
        return GenericParticleData.codecFor(this);
    }

    @Override
    public StreamCodec<? super RegistryFriendlyByteBuf, GenericParticleData> streamCodec() {
        // The id given here matches the name under which ParticleRegistry registers this type.
        return GenericParticleData.streamCodecFor(this, ResourceLocation.fromNamespaceAndPath("moredragons", "poison_particle"));
    }

    public static class Provider implements ParticleProvider<GenericParticleData> {
        private final SpriteSet sprite;

        public Provider(SpriteSet sprite) {
            this.sprite = sprite;
        }

        @Override
        public Particle createParticle(GenericParticleData data, ClientLevel world, double x, double y, double z,
                                       double mx, double my, double mz) {
            // The spawn position and motion pass straight through, and the sprite is assigned only
            // after construction.
            PoisonParticle ret = new PoisonParticle(world, data, x, y, z, mx, my, mz);
            ret.pickSprite(sprite);
            return ret;
        }
    }
}
