/*
 * Each server tick emits rising poison particles from the dragon. For a tame adult with an owner,
 * every 60 ticks it deals 8 damage to the dragon's current target, as long as that target is not
 * the owner. Each hit also bursts green wisp particles around the target's upper body. The class
 * is a stateless ability that serves as its own factory and codec.
 */
package com.pelvitix.moredragons;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.moredragons.particles.ParticleRegistry;
import com.github.kay9.dragonmounts.dragon.TameableDragon;
import com.github.kay9.dragonmounts.dragon.abilities.Ability;
import com.mojang.serialization.MapCodec;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class RedMushAbility implements Ability, Ability.Factory<RedMushAbility> {

    public static final RedMushAbility INSTANCE = new RedMushAbility();

    @Override
    public void tick(TameableDragon dragon) {
        Level level = dragon.level();
        LivingEntity owner = dragon.getOwner();

        // This guard makes the ServerLevel cast inside the chain succeed, since it is only reached
        // off the client.
        if (!dragon.level().isClientSide) {
                // Velocity (0, 1, 0) sends the particles straight up; the colour pair is built the
                // same way as in the deer ability, each hex channel divided by 255.
                ParticleBuilder.create(ParticleRegistry.POISON_PARTICLE.get())
                        .addVelocity(0,1,0)
                        .setScale(0.12f)
                        .randomOffset(0.8)
                        .setLifetime(20)
                        .setColor(
                                FastColor.ARGB32.red(0x6DEDF1) / 255.0f,
                                FastColor.ARGB32.green(0x6DEDF1) / 255.0f,
                                FastColor.ARGB32.blue(0x6DEDF1) / 255.0f,
                                FastColor.ARGB32.red(0x569EBF) / 255.0f,
                                FastColor.ARGB32.green(0x569EBF) / 255.0f,
                                FastColor.ARGB32.blue(0x569EBF) / 255.0f)
                        .repeatServer((ServerLevel) level, dragon.getRandomX(0.5), dragon.getY() + 0.3F,
                                dragon.getRandomZ(0.5), 0.01, 0, 3);
        }

        // An untamed dragon, a baby, or one with no resolvable owner never attacks through this
        // ability.
        if (dragon.isTame() && dragon.isAdult() && owner != null) {
            // getTarget is read afresh on each call; the 60-tick gate fires at tickCount 120 (120
            // % 60 = 0) but not at 130.
            if (dragon.getTarget() != null && dragon.getTarget() != owner && dragon.tickCount % 60 == 0) {
                // The damage is attributed to the dragon as a mob attack; 8 health points equal
                // four hearts.
                dragon.getTarget().hurt(dragon.damageSources().mobAttack(dragon), 8F);
                // The wisp type comes from the library's own ParticleRegistry and needs its full
                // name, because the simple name refers to this mod's registry; 0x75BF13 scales to
                // about 0.46, 0.75 and 0.07.
                ParticleBuilder.create(com.pelvitix.bjornlib.registry.ParticleRegistry.WISP_PARTICLE)
                        .randomVelocity(1.2D, 1.2D)
                        .setScale(0.18f)
                        .randomOffset(0.3)
                        .setColor(
                                FastColor.ARGB32.red(0x75BF13) / 255.0f,
                                FastColor.ARGB32.green(0x75BF13) / 255.0f,
                                FastColor.ARGB32.blue(0x75BF13) / 255.0f,
                                FastColor.ARGB32.red(0x69A816) / 255.0f,
                                FastColor.ARGB32.green(0x69A816) / 255.0f,
                                FastColor.ARGB32.blue(0x69A816) / 255.0f)
                        .repeatServer((ServerLevel) level, dragon.getTarget().getRandomX(0.9),
                                dragon.getTarget().getY() + 1.5,
                                dragon.getTarget().getRandomZ(0.9), 0.5f, 3, 10);
            }
        }
    }

    @Override
    public RedMushAbility create() {
        return this;
    }

    @Override
    public MapCodec<? extends Ability.Factory<? extends Ability>> codec() {
        return CODEC;
    }

    /**
     * INSTANCE is initialised earlier, so the unit codec always decodes to that single object.
     */
    public static final MapCodec<RedMushAbility> CODEC = MapCodec.unit(INSTANCE);
}
