// Stand-in for Minecraft's ClientLevel: the client's level, which shows the particles the server sends.
package net.minecraft.client.multiplayer;

import java.util.Random;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel.ParticlePacket;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ParticleEngine particleEngine;
    private final Random random = new Random();

    public ClientLevel(RegistryAccess registryAccess, ParticleEngine particleEngine) {
        super(true, registryAccess);
        this.particleEngine = particleEngine;
    }

    /** A count of 0 is one particle moving along the spread times speed; more are scattered about the point. */
    public void handleParticles(ParticlePacket p) {
        if (p.count() == 0) particleEngine.createParticle(this, p.options(), p.x(), p.y(), p.z(), p.xDist() * p.speed(), p.yDist() * p.speed(), p.zDist() * p.speed());
        for (int i = 0; i < p.count(); i++) {
            particleEngine.createParticle(this, p.options(), p.x() + random.nextGaussian() * p.xDist(), p.y() + random.nextGaussian() * p.yDist(),
                    p.z() + random.nextGaussian() * p.zDist(), random.nextGaussian() * p.speed(), random.nextGaussian() * p.speed(), random.nextGaussian() * p.speed());
        }
    }
}
