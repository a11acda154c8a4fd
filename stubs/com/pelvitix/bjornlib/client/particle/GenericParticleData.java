// Stand-in for bjornlib's GenericParticleData.
package com.pelvitix.bjornlib.client.particle;

import com.google.gson.Gson;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.particles.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public class GenericParticleData implements ParticleOptions {
    private static final Gson GSON = new Gson();
    private transient ParticleType<GenericParticleData> type;
    public float scale = 1, spin, r1 = 1, g1 = 1, b1 = 1, r2 = 1, g2 = 1, b2 = 1;
    public int lifetime = 20;
    public boolean gravity;

    public GenericParticleData(ParticleType<GenericParticleData> type) { this.type = type; }

    @Override public ParticleType<GenericParticleData> getType() { return type; }

    private GenericParticleData of(ParticleType<GenericParticleData> type) {
        this.type = type;
        return this;
    }

    public static MapCodec<GenericParticleData> codecFor(ParticleType<GenericParticleData> type) {
        return MapCodec.of(json -> GSON.fromJson(json, GenericParticleData.class).of(type), data -> GSON.toJsonTree(data).getAsJsonObject());
    }

    /** The id is the name the type is registered under; the stand-in network already knows the type, so it is not sent. */
    public static StreamCodec<RegistryFriendlyByteBuf, GenericParticleData> streamCodecFor(ParticleType<GenericParticleData> type, ResourceLocation id) {
        return StreamCodec.of((buffer, data) -> buffer.writeUtf(GSON.toJson(data)), buffer -> GSON.fromJson(buffer.readUtf(), GenericParticleData.class).of(type));
    }
}
