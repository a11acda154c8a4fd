// Stand-in for Minecraft's Particle.
package net.minecraft.client.particle;

import java.util.Random;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected final Random random = new Random();
    public double x, y, z, xd, yd, zd;
    public int age, lifetime = 60;
    public float gravity, rCol = 1, gCol = 1, bCol = 1, roll, oRoll, quadSize = 0.1F;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }

    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }

    /**
     * Unlike Minecraft's tick, which moves through Particle.move with block collision and slows
     * particles on the ground, this stub moves freely.
     */
    public void tick() {
        if (age++ >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04 * gravity;
        x += xd;
        y += yd;
        z += zd;
        xd *= 0.98;
        yd *= 0.98;
        zd *= 0.98;
    }
}
