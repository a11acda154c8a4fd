package com.pelvitix.moredragons.particles;

import com.pelvitix.bjornlib.client.particle.GenericParticleData;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;

/**
 * Shaped by the data it was sent with: its colour moves from the first to the second over its
 * life, and it turns by its spin each tick.
 */
public class SnowParticle extends TextureSheetParticle {
    final GenericParticleData data;

    public SnowParticle(ClientLevel world, GenericParticleData data, double x, double y, double z, double mx, double my, double mz) {
        super(world, x, y, z, mx, my, mz);
        this.data = data;
        this.quadSize = data.scale;
        this.lifetime = data.lifetime;
        // Gravity 1 makes the particle fall as the game's particles do; 0 lets it float.
        this.gravity = data.gravity ? 1 : 0;
        updateColor();
    }

    @Override
    public void tick() {
        super.tick();
        oRoll = roll;
        roll += data.spin;
        updateColor();
    }

    private void updateColor() {
        float progress = Math.min(1, (float) age / lifetime);
        rCol = data.r1 + (data.r2 - data.r1) * progress;
        gCol = data.g1 + (data.g2 - data.g1) * progress;
        bCol = data.b1 + (data.b2 - data.b1) * progress;
    }
}
