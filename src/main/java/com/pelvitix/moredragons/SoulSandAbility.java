/*
 * Gives a tamed dragon a soul-themed aura. Every tick it spawns soul, soul-fire and tinted flame
 * particles around the dragon. An adult, owned dragon also slows nearby mobs every 80 ticks. The
 * class is its own factory and codec, so one shared instance serves every dragon.
 */
package com.pelvitix.moredragons;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;
import com.github.kay9.dragonmounts.dragon.TameableDragon;
import com.github.kay9.dragonmounts.dragon.abilities.Ability;
import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.FastColor;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SoulSandAbility implements Ability, Ability.Factory<SoulSandAbility> {
    /**
     * Shared by every dragon, since create returns it and the class holds no per-dragon fields.
     */
    public static final SoulSandAbility INSTANCE = new SoulSandAbility();

    @Override
    public void tick(TameableDragon dragon) {
        // The ServerLevel casts below throw ClassCastException if tick is ever called with a level
        // that is not a ServerLevel.
        Level level = dragon.level();
        var owner = dragon.getOwner();

        ((ServerLevel) level).sendParticles(ParticleTypes.SOUL, dragon.getRandomX(0.5), dragon.getY() + 0.3F, dragon.getRandomZ(0.5), 0, 0, 0, 0, 0);
        ((ServerLevel) level).sendParticles(ParticleTypes.SOUL_FIRE_FLAME, dragon.getRandomX(0.5), dragon.getY() + 0.3F, dragon.getRandomZ(0.5), 0, 0, 0, 0, 0);

        // Each colour channel is divided by 255 to map 0–255 onto 0–1, so a channel of 255 becomes
        // 1.0; the six floats form two RGB triples.
        ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE)
                .randomVelocity(0.01, 0.02)
                .setScale(0.18f)
                .randomOffset(0.3)
                .setColor(
                        FastColor.ARGB32.red(0x6dedf1) / 255f, FastColor.ARGB32.green(0x6dedf1) / 255f, FastColor.ARGB32.blue(0x6dedf1) / 255f,
                        FastColor.ARGB32.red(0x569ebf) / 255f, FastColor.ARGB32.green(0x569ebf) / 255f, FastColor.ARGB32.blue(0x569ebf) / 255f)
                .repeatServer(((ServerLevel) level), dragon.getRandomX(0.9), dragon.getY() + 0.3F, dragon.getRandomZ(0.9), 0.0, 0, 5);

        // Passes once every 80 ticks, which is 4 seconds at 20 ticks per second; the 85-tick
        // effect outlasts that gap by 5 ticks, so mobs that stay in range stay slowed without a
        // break.
        if (dragon.isTame() && dragon.isAdult() && dragon.tickCount % 80 == 0 && owner != null) {
            // The box grows 20 blocks out on X and Z and 5 blocks on Y from the dragon's own
            // bounds.
            List<LivingEntity> entityList = dragon.level().getEntitiesOfClass(LivingEntity.class, dragon.getBoundingBox().inflate(20, 5, 20));

            for (LivingEntity entity : entityList) {
                // Every player, owner or not, is spared, and so is the dragon; any other living
                // entity, tamed pets included, gets amplifier 1, which is Slowness II.
                if (!(entity instanceof Player) && !(entity == dragon))
                    entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 85, 1));
            }
        }
    }

    @Override
    public SoulSandAbility create() {
        return this;
    }

    @Override
    public MapCodec<? extends Factory<? extends Ability>> codec() {
        return CODEC;
    }

    /**
     * Declared after INSTANCE so that static initialisation sees a non-null instance; unit ignores
     * any encoded fields and always decodes to that singleton.
     */
    public static final MapCodec<SoulSandAbility> CODEC = MapCodec.unit(INSTANCE);
}
