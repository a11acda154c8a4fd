/*
 * Checks that a mob added to a level holding a dragon at the origin gets a FearDragonsGoal at
 * priority 1. After one level tick it must path away from the dragon along the x axis, with the
 * speed set by its distance.
 */
package com.pelvitix.moredragons;

import static org.junit.jupiter.api.Assertions.*;

import org.joml.Vector3d;
import org.junit.jupiter.api.*;
import com.github.kay9.dragonmounts.dragon.TameableDragon;
import host.Host;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.PathfinderMob;

class FearTest {
    static Host host;
    ServerLevel level;

    @BeforeAll
    static void start() throws Exception {
        host = Host.start();
    }

    @BeforeEach
    void dragonAtTheOrigin() {
        level = new ServerLevel(host.registries);
        level.addFreshEntity(new TameableDragon(level));
    }

    PathfinderMob mob(double x) {
        PathfinderMob mob = new PathfinderMob(level);
        mob.setPos(x, 0, 0);
        level.addFreshEntity(mob);
        return mob;
    }

    @Test
    void aMobAddedNearADragonIsSentAwayFromIt() {
        PathfinderMob mob = mob(10);
        level.tick();
        assertInstanceOf(FearDragonsGoal.class, mob.goalSelector.getAvailableGoals().get(0).goal());
        assertEquals(1, mob.goalSelector.getAvailableGoals().get(0).priority());
        // From x 10 the path ends at x 26, 16 blocks further from the dragon, walked at the walk
        // modifier 1.0.
        assertEquals(new Vector3d(26, 0, 0), mob.getNavigation().getTarget());
        assertEquals(1.0, mob.getNavigation().getSpeedModifier());
    }

    @Test
    void aMobSprintsWithin7BlocksAndStaysPast20() {
        PathfinderMob near = mob(-5), far = mob(25);
        level.tick();
        assertEquals(new Vector3d(-21, 0, 0), near.getNavigation().getTarget());
        // -5 is within 7 blocks, where AvoidEntityGoal switches to the sprint modifier once the
        // squared distance is below 49.
        assertEquals(1.2, near.getNavigation().getSpeedModifier());
        // At 25 the mob is beyond the 20-block search range, so it gets no path.
        assertTrue(far.getNavigation().isDone());
    }
}
