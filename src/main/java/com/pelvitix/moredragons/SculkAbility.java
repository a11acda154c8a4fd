/*
 * Every 500 ticks, a tame adult dragon gives 3 experience points to its owner, but only while that
 * owner is a player who is steering it. The class is a stateless ability that acts as its own
 * factory and codec.
 */
package com.pelvitix.moredragons;

import com.github.kay9.dragonmounts.dragon.TameableDragon;
import com.github.kay9.dragonmounts.dragon.abilities.Ability;
import com.mojang.serialization.MapCodec;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class SculkAbility implements Ability, Ability.Factory<SculkAbility> {

    public static final SculkAbility INSTANCE = new SculkAbility();

    @Override
    public void tick(TameableDragon dragon) {
        LivingEntity owner = dragon.getOwner();

        if (dragon.isTame() && dragon.isAdult() && dragon.tickCount % 500 == 0 && owner != null) {
            // Only a Player can receive experience, so an owner of any other type gets nothing.
            if (owner instanceof Player player) {
                // A reference comparison: riding as a passenger who is not in control earns
                // nothing.
                if (dragon.getControllingPassenger() == player){
                    // Adds 3 points, not levels, so an hour of riding (72000 ticks, 144 gates)
                    // yields 432 points.
                    player.giveExperiencePoints(3);
                }
            }
        }
    }

    @Override
    public SculkAbility create() {
        return this;
    }

    @Override
    public MapCodec<? extends Factory<? extends Ability>> codec() {
        return CODEC;
    }

    public static final MapCodec<SculkAbility> CODEC = MapCodec.unit(INSTANCE);
}
