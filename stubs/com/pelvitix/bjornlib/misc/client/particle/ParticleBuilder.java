// Stand-in for bjornlib's ParticleBuilder.
package com.pelvitix.bjornlib.misc.client.particle;

import java.util.Random;
import com.pelvitix.bjornlib.client.particle.GenericParticleData;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.server.level.ServerLevel;

public class ParticleBuilder {
    private final Random random = new Random();
    private final ParticleType<GenericParticleData> type;
    /** As GenericParticleData orders them: scale, lifetime, spin, gravity, then the two colours. */
    private final float[] data = {1, 20, 0, 0, 1, 1, 1, 1, 1, 1};
    private double horizontalVelocity, verticalVelocity, xVelocity, yVelocity, zVelocity, offset;

    private ParticleBuilder(ParticleType<GenericParticleData> type) { this.type = type; }

    public static ParticleBuilder create(ParticleType<GenericParticleData> type) { return new ParticleBuilder(type); }

    /** Each send moves up to these, either way, across and up or down. */
    public ParticleBuilder randomVelocity(double horizontal, double vertical) {
        horizontalVelocity = horizontal;
        verticalVelocity = vertical;
        return this;
    }

    public ParticleBuilder randomVelocity(double velocity) { return randomVelocity(velocity, velocity); }

    public ParticleBuilder addVelocity(double x, double y, double z) {
        xVelocity += x;
        yVelocity += y;
        zVelocity += z;
        return this;
    }

    /** Each send starts up to this far from the point on each axis. */
    public ParticleBuilder randomOffset(double offset) {
        this.offset = offset;
        return this;
    }

    public ParticleBuilder setScale(float scale) { return set(0, scale); }
    public ParticleBuilder setLifetime(int lifetime) { return set(1, lifetime); }
    public ParticleBuilder setSpin(float spin) { return set(2, spin); }
    public ParticleBuilder enableGravity() { return set(3, 1); }

    /** The colour at the start of the particle's life, then the one at its end. */
    public ParticleBuilder setColor(float r1, float g1, float b1, float r2, float g2, float b2) {
        System.arraycopy(new float[] {r1, g1, b1, r2, g2, b2}, 0, data, 4, 6);
        return this;
    }

    private ParticleBuilder set(int index, float value) {
        data[index] = value;
        return this;
    }

    /** Sends the data `times` times through ServerLevel.sendParticles, whose count and speed these are. */
    public void repeatServer(ServerLevel level, double x, double y, double z, double speed, int count, int times) {
        for (int i = 0; i < times; i++) {
            level.sendParticles(new GenericParticleData(type, data.clone()), x + spread(offset), y + spread(offset), z + spread(offset), count,
                    xVelocity + spread(horizontalVelocity), yVelocity + spread(verticalVelocity), zVelocity + spread(horizontalVelocity), speed);
        }
    }

    private double spread(double range) { return (2 * random.nextDouble() - 1) * range; }
}
