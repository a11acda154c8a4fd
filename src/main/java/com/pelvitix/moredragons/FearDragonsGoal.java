package com.pelvitix.moredragons;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;

/**
 * Makes a mob flee from entities of the given class: it walks away from the nearest one within
 * maxDist, and sprints once that one is close.
 */
public class FearDragonsGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {

    public FearDragonsGoal(PathfinderMob mob, Class<T> entityClassToAvoid, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        super(mob, entityClassToAvoid, maxDist, walkSpeedModifier, sprintSpeedModifier);
    }
}
