// Stand-in for Minecraft's SimpleParticleType.
package net.minecraft.core.particles;

import com.mojang.serialization.MapCodec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    /**
     * Always passes false; Minecraft's constructor takes the overrideLimiter flag as its argument.
     */
    public SimpleParticleType() { super(false); }

    @Override public SimpleParticleType getType() { return this; }
    @Override public MapCodec<SimpleParticleType> codec() { return MapCodec.unit(this); }
    @Override public StreamCodec<RegistryFriendlyByteBuf, SimpleParticleType> streamCodec() { return StreamCodec.of((buffer, value) -> {}, buffer -> this); }
}
