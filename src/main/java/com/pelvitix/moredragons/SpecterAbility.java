/*
 * Applies while a tamed adult dragon with an owner has a target other than that owner. Each tick
 * it marks the target with flame particles, and every 60 ticks it deals 8 mob-attack damage to it.
 * Like the other abilities, it is its own singleton factory with a unit codec.
 */
package com.pelvitix.moredragons;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;
import com.github.kay9.dragonmounts.dragon.TameableDragon;
import com.github.kay9.dragonmounts.dragon.abilities.Ability;
import com.mojang.serialization.MapCodec;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.FastColor;
import net.minecraft.world.level.Level;

public class SpecterAbility implements Ability, Ability.Factory<SpecterAbility> {
    public static final SpecterAbility INSTANCE = new SpecterAbility();

    @Override
    public void tick(TameableDragon dragon) {
        Level level = dragon.level();
        var owner = dragon.getOwner();

        // A dragon targeting its own owner fails this check, so the owner is never marked or
        // damaged by this ability.
        if (dragon.isTame() && dragon.isAdult() && owner != null && dragon.getTarget() != null && dragon.getTarget() != owner) {

            ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE)
                    .randomVelocity(0.01, 0.08)
                    .setScale(0.18f)
                    .randomOffset(0.3)
                    .setColor(
                            FastColor.ARGB32.red(0xcaccc4) / 255f, FastColor.ARGB32.green(0xcaccc4) / 255f, FastColor.ARGB32.blue(0xcaccc4) / 255f,
                            FastColor.ARGB32.red(0xb7b8b4) / 255f, FastColor.ARGB32.green(0xb7b8b4) / 255f, FastColor.ARGB32.blue(0xb7b8b4) / 255f)
                    .repeatServer(((ServerLevel) level), dragon.getTarget().getRandomX(0.9), dragon.getTarget().getY() + 0.3F,
                            dragon.getTarget().getRandomZ(0.9), 0.0, 0, 5);

            // Sits inside the target check, so damage lands only on ticks that are multiples of 60
            // while a non-owner target exists; 8 points equals four hearts.
            if (dragon.tickCount % 60 == 0)
                dragon.getTarget().hurt(dragon.damageSources().mobAttack(dragon), 8);
        }
    }

    @Override
    public SpecterAbility create() {
        return this;
    }

    @Override
    public MapCodec<? extends Factory<? extends Ability>> codec() {
        return CODEC;
    }

    public static final MapCodec<SpecterAbility> CODEC = MapCodec.unit(INSTANCE);
}
