// Stand-in for bjornlib's ParticleBuilder.
package com.pelvitix.bjornlib.misc.client.particle;

import java.util.Random;
import com.pelvitix.bjornlib.client.particle.GenericParticleData;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.server.level.ServerLevel;

/** Sets up GenericParticleData, then sends it from the server. */
public class ParticleBuilder {
    private final Random random = new Random();
    private final GenericParticleData data;
    private double horizontalVelocity, verticalVelocity, xVelocity, yVelocity, zVelocity, offset;

    private ParticleBuilder(ParticleType<GenericParticleData> type) { data = new GenericParticleData(type); }

    public static ParticleBuilder create(ParticleType<GenericParticleData> type) { return new ParticleBuilder(type); }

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

    public ParticleBuilder randomOffset(double offset) { this.offset = offset; return this; }
    public ParticleBuilder setScale(float scale) { data.scale = scale; return this; }
    public ParticleBuilder setLifetime(int lifetime) { data.lifetime = lifetime; return this; }
    public ParticleBuilder setSpin(float spin) { data.spin = spin; return this; }
    public ParticleBuilder enableGravity() { data.gravity = true; return this; }

    public ParticleBuilder setColor(float r1, float g1, float b1, float r2, float g2, float b2) {
        data.r1 = r1;
        data.g1 = g1;
        data.b1 = b1;
        data.r2 = r2;
        data.g2 = g2;
        data.b2 = b2;
        return this;
    }

    /** Sends the data `times` times through ServerLevel.sendParticles, whose count and speed these are. */
    public void repeatServer(ServerLevel level, double x, double y, double z, double speed, int count, int times) {
        for (int i = 0; i < times; i++) {
            level.sendParticles(data, x + spread(offset), y + spread(offset), z + spread(offset), count,
                    xVelocity + spread(horizontalVelocity), yVelocity + spread(verticalVelocity), zVelocity + spread(horizontalVelocity), speed);
        }
    }

    private double spread(double range) { return (2 * random.nextDouble() - 1) * range; }
}
