// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
    private final Level level;
    private final Random random = new Random();
    private final List<Entity> passengers = new ArrayList<>();
    protected float width = 0.6F, height = 1.8F;
    private double x, y, z;
    private boolean removed, invisible;
    public int tickCount;

    protected Entity(Level level) { this.level = level; }

    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Random getRandom() { return random; }
    public DamageSources damageSources() { return level.damageSources(); }
    public void tick() { tickCount++; }
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    /**
     * Only adds to the riders: no vehicle is set, nothing is checked and no boolean is returned,
     * unlike Minecraft.
     */
    public void startRiding(Entity vehicle) { vehicle.passengers.add(this); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void move(double dx, double dy, double dz) { setPos(x + dx, y + dy, z + dz); }

    public double getRandomX(double scale) { return x + width * (2 * random.nextDouble() - 1) * scale; }
    public double getRandomZ(double scale) { return z + width * (2 * random.nextDouble() - 1) * scale; }

    public AABB getBoundingBox() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public double distanceToSqr(Entity o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }
    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }

    /** The first rider steers, when it is a living one. */
    public LivingEntity getControllingPassenger() {
        // In Minecraft the base Entity returns null and only some kinds steer by a rider.
        return !passengers.isEmpty() && passengers.get(0) instanceof LivingEntity rider ? rider : null;
    }
}
