/*
 * Makes an adult, tamed dragon with an owner destroy nearby projectiles each tick. Any projectile
 * within 2 blocks of the dragon's bounding box whose owner is someone other than the dragon's
 * owner is discarded and replaced by two bursts of wisp particles. The class serves as its own
 * singleton factory and unit codec, so all dragons share one instance.
 */
package com.pelvitix.moredragons;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;
import com.github.kay9.dragonmounts.dragon.TameableDragon;
import com.github.kay9.dragonmounts.dragon.abilities.Ability;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class WarpedAbility implements Ability, Ability.Factory<WarpedAbility> {
    public static final WarpedAbility INSTANCE = new WarpedAbility();

    @Override
    public void tick(TameableDragon dragon) {
        Level level = dragon.level();
        var owner = dragon.getOwner();

        if (dragon.isTame() && dragon.isAdult() && owner != null) {
            // inflate(2) widens the bounding box by 2 blocks in every direction; the search reruns
            // every tick, so a fast projectile is caught only if it is inside the box on some
            // tick.
            List<Projectile> entityList = dragon.level().getEntitiesOfClass(Projectile.class, dragon.getBoundingBox().inflate(2));

            for (Projectile entity : entityList) {
                // Only projectiles fired by someone other than the dragon's owner are destroyed
                if (entity.getOwner() == null || entity.getOwner().equals(dragon.getOwner())) continue;

                // The particles below still read this entity's coordinates after discard; discard
                // removes it from the level, but its position fields stay readable.
                entity.discard();
                ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE)
                        .setScale(0.3f)
                        .setColor(
                                FastColor.ARGB32.red(0x24655f) / 255f, FastColor.ARGB32.green(0x24655f) / 255f, FastColor.ARGB32.blue(0x24655f) / 255f,
                                FastColor.ARGB32.red(0x246576) / 255f, FastColor.ARGB32.green(0x246576) / 255f, FastColor.ARGB32.blue(0x246576) / 255f)
                        .repeatServer(((ServerLevel) level), entity.getX(), entity.getY(), entity.getZ(), 0.0, 0, 8);

                // A second, smaller burst with random velocity and a 10-tick lifetime scatters
                // outward from the same spot.
                ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE)
                        .setScale(0.1f)
                        .randomVelocity(0.3)
                        .setLifetime(10)
                        .setColor(
                                FastColor.ARGB32.red(0x24655f) / 255f, FastColor.ARGB32.green(0x24655f) / 255f, FastColor.ARGB32.blue(0x24655f) / 255f,
                                FastColor.ARGB32.red(0x246576) / 255f, FastColor.ARGB32.green(0x246576) / 255f, FastColor.ARGB32.blue(0x246576) / 255f)
                        .repeatServer(((ServerLevel) level), entity.getX(), entity.getY(), entity.getZ(), 0.4, 2, 3);

            }
        }
    }

    @Override
    public WarpedAbility create() {
        return this;
    }

    @Override
    public MapCodec<? extends Factory<? extends Ability>> codec() {
        return CODEC;
    }

    /**
     * The unit codec decodes to INSTANCE whatever the input, which matches create returning this.
     */
    public static final MapCodec<WarpedAbility> CODEC = MapCodec.unit(INSTANCE);
}
