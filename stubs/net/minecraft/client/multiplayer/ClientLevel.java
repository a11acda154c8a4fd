// Stand-in for Minecraft's ClientLevel: the client's level, which shows the particles the server sends.
package net.minecraft.client.multiplayer;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel.ParticlePacket;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ParticleEngine particleEngine;

    public ClientLevel(RegistryAccess registryAccess, ParticleEngine particleEngine) {
        super(true, registryAccess);
        this.particleEngine = particleEngine;
    }

    /** Count particles, or one for a count of 0, each moving along the spread times speed. */
    public void handleParticles(ParticlePacket p) {
        for (int i = 0; i < Math.max(1, p.count()); i++) {
            particleEngine.createParticle(this, p.options(), p.x(), p.y(), p.z(), p.xDist() * p.speed(), p.yDist() * p.speed(), p.zDist() * p.speed());
        }
    }
}
