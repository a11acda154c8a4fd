package com.pelvitix.moredragons.particles;

import com.pelvitix.bjornlib.client.particle.GenericParticleData;

import net.minecraft.client.multiplayer.ClientLevel;

/**
 * Behaves as SnowParticle does, with the data RedMushAbility sends and the poison sprites.
 */
public class PoisonParticle extends SnowParticle {

    public PoisonParticle(ClientLevel world, GenericParticleData data, double x, double y, double z, double mx, double my, double mz) {
        super(world, data, x, y, z, mx, my, mz);
    }
}
