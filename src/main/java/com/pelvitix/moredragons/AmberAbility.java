/*
 * Gives a grown, tamed dragon a small chance to drop gunpowder each time it moves, as a stateless
 * ability that acts as its own factory and is described by a unit codec.
 */
package com.pelvitix.moredragons;

import com.github.kay9.dragonmounts.dragon.TameableDragon;
import com.github.kay9.dragonmounts.dragon.abilities.Ability;
import com.mojang.serialization.MapCodec;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class AmberAbility implements Ability, Ability.Factory<AmberAbility> {

    public static final AmberAbility INSTANCE = new AmberAbility();

    @Override
    public void onMove(TameableDragon dragon) {
        Level level = dragon.level();
        // Babies and untamed dragons are excluded before any random number is drawn.
        if (!dragon.isBaby() && dragon.isTame()) {
            float chance = 0.005f;

            // Drops gunpowder with a 0.5 % chance per move
            if (dragon.getRandom().nextFloat() > chance) return;
            // nextInt(0, 3) yields 0, 1 or 2, so the stack holds 1 to 3 gunpowder; the item
            // appears at the dragon's current position.
            ItemEntity gunpowder = new ItemEntity(level, dragon.getX(), dragon.getY(), dragon.getZ(),
                    new ItemStack(Items.GUNPOWDER, 1 + dragon.getRandom().nextInt(0, 3)));
            level.addFreshEntity(gunpowder);
        }
    }

    @Override
    public AmberAbility create() {
        return this;
    }

    @Override
    public MapCodec<? extends Ability.Factory<? extends Ability>> codec() {
        return CODEC;
    }

    /**
     * INSTANCE is initialised earlier in textual order, so the unit codec captures a non-null
     * value; it reads no fields and always decodes to INSTANCE.
     */
    public static final MapCodec<AmberAbility> CODEC = MapCodec.unit(INSTANCE);

}
