/*
 * Tests each breed ability on the server side, in a fresh level for each test. Dragons are spawned
 * through the host and owned by the test's owner. The level is ticked by hand, and the results are
 * read back from entity state or from the particles that the level records as sent. Entities are
 * placed along the x axis so that their distances are exact.
 */
package com.pelvitix.moredragons;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.*;
import com.github.kay9.dragonmounts.dragon.TameableDragon;
import com.pelvitix.bjornlib.registry.ParticleRegistry;
import host.Host;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;

class AbilitiesTest {
    /**
     * Shared by all tests and started only once; each test makes its own level from its
     * registries.
     */
    static Host host;
    ServerLevel level;
    Player owner;

    @BeforeAll
    static void start() throws Exception {
        host = Host.start();
    }

    @BeforeEach
    void ownerNearTheOrigin() {
        // A new level for each test, so entities and recorded particles never carry over between
        // tests.
        level = new ServerLevel(host.registries);
        owner = add(new Player(level), 5);
    }

    <T extends Entity> T add(T entity, double x) {
        entity.setPos(x, 0, 0);
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Prefixes the mod's namespace to the breed name; each call spawns one more dragon owned by
     * owner.
     */
    TameableDragon dragon(String breed) {
        return host.dragon(level, "moredragons:" + breed, owner);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    /**
     * Counts by identity of the particle type over every particle sent since the level was made,
     * not only in the last tick.
     */
    long sent(Object type) {
        return level.sentParticles.stream().filter(p -> p.options().getType() == type).count();
    }

    /** About 10 drops at 0.5 % a move; the seed keeps the count the same each run. */
    List<ItemStack> drops(TameableDragon dragon) {
        // Reseeding makes the random rolls behind the drops repeat on each run.
        dragon.getRandom().setSeed(0);
        for (int i = 0; i < 2000; i++) dragon.move(0.1, 0, 0);
        // Collects every item entity in the level, so drops from any other dragon would be counted
        // too.
        return level.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
    }

    @Test
    void cherryHealsItsOwnerEvery500TicksOrGivesAbsorptionAtFullHealth() {
        dragon("cherry");
        owner.setHealth(10);
        tick(499);
        assertEquals(10, owner.getHealth());
        tick(1001);
        assertEquals(List.of(20f, 5f), List.of(owner.getHealth(), owner.getAbsorptionAmount()));
        // 1500 particles over 1500 ticks, one for each tick.
        assertEquals(1500, sent(ParticleTypes.CHERRY_LEAVES));
    }

    @Test
    void sculkGivesExperienceToTheOwnerWhoSteersOnly() {
        // Three sculk dragons: one the owner mounts, one that another player mounts before the
        // owner climbs on as well, and one with no rider.
        owner.startRiding(dragon("sculk"));
        TameableDragon ridden = dragon("sculk");
        add(new Player(level), 0).startRiding(ridden);
        owner.startRiding(ridden);
        dragon("sculk");
        tick(500);
        assertEquals(3, owner.totalExperience);
    }

    @Test
    void soulSandSlowsWhatLivesWithin20BlocksButPlayersAndItself() {
        TameableDragon dragon = dragon("soul_sand");
        Mob near = add(new PathfinderMob(level), 20), far = add(new PathfinderMob(level), 25);
        tick(80);
        assertEquals(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 85, 1), near.getEffect(MobEffects.MOVEMENT_SLOWDOWN));
        // The far mob, the owner and the dragon itself must all be untouched.
        for (LivingEntity spared : List.of(far, owner, dragon)) assertNull(spared.getEffect(MobEffects.MOVEMENT_SLOWDOWN));
    }

    @Test
    void warpedDestroysNearbyProjectilesThatOthersFired() {
        dragon("warped");
        // Four projectiles: one fired by a mob, one by the owner, one with no shooter, and one by
        // the same mob but placed further away.
        Projectile foreign = add(new Projectile(level), 3), own = add(new Projectile(level), 3), ownerless = add(new Projectile(level), 3), far = add(new Projectile(level), 5);
        foreign.setOwner(add(new PathfinderMob(level), 30));
        far.setOwner(foreign.getOwner());
        own.setOwner(owner);
        tick(1);
        assertTrue(foreign.isRemoved());
        assertFalse(own.isRemoved() || ownerless.isRemoved() || far.isRemoved());
        assertEquals(11, sent(ParticleRegistry.WISP_PARTICLE));
    }

    @Test
    void specterAndRedMushroomStrikeTheirTargetEvery60TicksButNeverTheOwner() {
        for (String breed : List.of("specter", "red_mushroom")) {
            // Clears the previous round's dragons and target so that they can't strike during this
            // round.
            level.getEntities().removeIf(e -> e != owner);
            TameableDragon dragon = dragon(breed), ownersDragon = dragon(breed);
            Mob target = add(new PathfinderMob(level), 10);
            dragon.setTarget(target);
            // The second dragon aims at the owner, which must never be hurt.
            ownersDragon.setTarget(owner);
            tick(59);
            assertEquals(20, target.getHealth());
            tick(1);
            // The hit lands exactly on the 60th tick and takes 8 health.
            assertEquals(12, target.getHealth());
            assertSame(dragon, target.getLastDamageSource().entity());
            assertEquals(20, owner.getHealth());
        }
        // Counted over both rounds, 120 ticks in all.
        assertEquals(60 * 5, sent(ParticleRegistry.FLAME_PARTICLE));
    }

    @Test
    void deerKeepsItsOwnerSaturated() {
        dragon("deer");
        tick(1);
        // Twelve ticks of Saturation I, not ambient, with no particles and no icon.
        assertEquals(new MobEffectInstance(MobEffects.SATURATION, 12, 0, false, false, false), owner.getEffect(MobEffects.SATURATION));
    }

    @Test
    void amberDropsOneToThreeGunpowderAsItMoves() {
        List<ItemStack> drops = drops(dragon("amber"));
        // The upper bound of 40 is loose around the roughly 10 drops expected.
        assertTrue(drops.size() > 0 && drops.size() < 40, drops::toString);
        for (ItemStack drop : drops) assertTrue(drop.item() == Items.GUNPOWDER && drop.count() >= 1 && drop.count() <= 3, drop::toString);
    }

    @Test
    void abilitiesNeedATameAdultWithItsOwnerNearAndInTheLevel() {
        owner.setHealth(10);
        // Each dragon() call spawns a new dragon, so this makes one untamed and one baby cherry.
        dragon("cherry").setTame(false);
        dragon("cherry").setBaby(true);
        // far is 15 blocks from the owner's spot, and away is never added, so its dragon's
        // getOwner gives null.
        Player far = add(new Player(level), 20), away = new Player(level);
        for (Player player : List.of(far, away)) {
            player.setHealth(10);
            host.dragon(level, "moredragons:cherry", player);
        }
        tick(500);
        for (Player player : List.of(owner, far, away)) assertEquals(10, player.getHealth());
        TameableDragon baby = dragon("amber"), untamed = dragon("amber");
        baby.setBaby(true);
        untamed.setTame(false);
        // drops() gathers every item entity in the level, so this empty list also shows that the
        // cherry dragons dropped nothing.
        assertEquals(List.of(), drops(baby));
        assertEquals(List.of(), drops(untamed));
    }
}
