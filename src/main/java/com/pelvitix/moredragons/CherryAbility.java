/*
 * Each server tick spawns a cherry-leaf particle near the dragon. Every 500 ticks, a tame adult
 * dragon within 15 blocks of its owner either heals the owner or, if the owner is at full health,
 * gives absorption. The class is a stateless ability that is its own factory and codec.
 */
package com.pelvitix.moredragons;

import com.github.kay9.dragonmounts.dragon.TameableDragon;
import com.github.kay9.dragonmounts.dragon.abilities.Ability;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class CherryAbility implements Ability, Ability.Factory<CherryAbility> {

    public static final CherryAbility INSTANCE = new CherryAbility();

    @Override
    public void tick(TameableDragon dragon) {
        // The level is cast to ServerLevel below, so this tick is expected to run on the server; a
        // particle count of 0 sends a single particle.
        Level level = dragon.level();
        LivingEntity owner = dragon.getOwner();
        ((ServerLevel) level).sendParticles(ParticleTypes.CHERRY_LEAVES,
                dragon.getRandomX(0.5),
                dragon.getY() + 0.3F,
                dragon.getRandomZ(0.5),
                0, 0, 0, 0,  0);

        // The modulo gate fires once per 500 ticks, e.g. at tickCount 500 and 1000 but not 750.
        if (dragon.isTame() && dragon.isAdult() && dragon.tickCount % 500 == 0 && owner != null) {
            if (dragon.distanceTo(owner) <= 15F) {
                // Uses an exact float comparison: an owner at 20 of 20 health has absorption set
                // to 5, replacing any current amount, while one at 14 of 20 heals 6 back to 20.
                if (owner.getHealth() == owner.getMaxHealth()) {
                    owner.setAbsorptionAmount(5F);
                } else {
                    owner.heal(6F);
                }
            }
        }
    }

    @Override
    public CherryAbility create() {
        return this;
    }

    @Override
    public MapCodec<? extends Ability.Factory<? extends Ability>> codec() {
        return CODEC;
    }

    public static final MapCodec<CherryAbility> CODEC = MapCodec.unit(INSTANCE);
}
