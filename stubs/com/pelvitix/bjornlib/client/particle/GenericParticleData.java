// Stand-in for bjornlib's GenericParticleData.
package com.pelvitix.bjornlib.client.particle;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.particles.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public class GenericParticleData implements ParticleOptions {
    /** The values in the order values() gives them and the codecs write them. */
    private static final String[] NAMES = {"scale", "lifetime", "spin", "gravity", "r1", "g1", "b1", "r2", "g2", "b2"};
    private final ParticleType<GenericParticleData> type;
    public final float scale, spin, r1, g1, b1, r2, g2, b2;
    public final int lifetime;
    public final boolean gravity;

    public GenericParticleData(ParticleType<GenericParticleData> type, float... v) {
        this.type = type;
        scale = v[0];
        lifetime = (int) v[1];
        spin = v[2];
        gravity = v[3] != 0;
        r1 = v[4];
        g1 = v[5];
        b1 = v[6];
        r2 = v[7];
        g2 = v[8];
        b2 = v[9];
    }

    public float[] values() { return new float[] {scale, lifetime, spin, gravity ? 1 : 0, r1, g1, b1, r2, g2, b2}; }
    @Override public ParticleType<GenericParticleData> getType() { return type; }

    public static MapCodec<GenericParticleData> codecFor(ParticleType<GenericParticleData> type) {
        return MapCodec.of(json -> {
            float[] values = new float[NAMES.length];
            for (int i = 0; i < NAMES.length; i++) values[i] = json.get(NAMES[i]).getAsFloat();
            return new GenericParticleData(type, values);
        }, data -> {
            JsonObject json = new JsonObject();
            for (int i = 0; i < NAMES.length; i++) json.addProperty(NAMES[i], data.values()[i]);
            return json;
        });
    }

    /** The id is the name the type is registered under; the stand-in network already knows the type, so it is not sent. */
    public static StreamCodec<RegistryFriendlyByteBuf, GenericParticleData> streamCodecFor(ParticleType<GenericParticleData> type, ResourceLocation id) {
        return StreamCodec.of((buffer, data) -> {
            for (float value : data.values()) buffer.writeFloat(value);
        }, buffer -> {
            float[] values = new float[NAMES.length];
            for (int i = 0; i < NAMES.length; i++) values[i] = buffer.readFloat();
            return new GenericParticleData(type, values);
        });
    }
}
