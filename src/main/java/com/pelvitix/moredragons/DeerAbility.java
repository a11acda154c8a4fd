/*
 * Each server tick emits a burst of falling snow particles around the dragon. While a tame adult
 * dragon is within 15 blocks of its owner, it also gives the owner a short, hidden saturation
 * effect. The effect has no tick gate, so it is renewed every tick the owner stays in range. The
 * class is a stateless ability acting as its own factory and codec.
 */
package com.pelvitix.moredragons;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.moredragons.particles.ParticleRegistry;
import com.github.kay9.dragonmounts.dragon.TameableDragon;
import com.github.kay9.dragonmounts.dragon.abilities.Ability;
import com.mojang.serialization.MapCodec;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.FastColor;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class DeerAbility implements Ability, Ability.Factory<DeerAbility> {

    public static final DeerAbility INSTANCE = new DeerAbility();

    @Override
    public void tick(TameableDragon dragon) {
        Level level = dragon.level();
        LivingEntity owner = dragon.getOwner();

        // Each colour channel is taken from a packed hex value and scaled to 0 to 1, e.g. 0x6DEDF1
        // gives red 0x6D = 109, so 109 / 255 ≈ 0.43, green ≈ 0.93 and blue ≈ 0.95. The cast to
        // ServerLevel at the end of the chain means this tick must run with a server level.
        ParticleBuilder.create(ParticleRegistry.SNOW_PARTICLE.get())
                .randomVelocity(0.01, 0.02)
                .setScale(0.12f)
                .randomOffset(0.8)
                .setLifetime(50)
                .setSpin(0.13f)
                .enableGravity()
                .setColor(
                        FastColor.ARGB32.red(0x6DEDF1) / 255.0f,
                        FastColor.ARGB32.green(0x6DEDF1) / 255.0f,
                        FastColor.ARGB32.blue(0x6DEDF1) / 255.0f,
                        FastColor.ARGB32.red(0x569EBF) / 255.0f,
                        FastColor.ARGB32.green(0x569EBF) / 255.0f,
                        FastColor.ARGB32.blue(0x569EBF) / 255.0f)
                .repeatServer((ServerLevel) level, dragon.getRandomX(0.5), dragon.getY() + 0.3F,
                        dragon.getRandomZ(0.5), 0.0, 0, 22);


        // All three conditions are checked every tick, since nothing here limits how often the
        // effect is applied.
        if (dragon.isTame() && dragon.isAdult() && owner != null) {
            if (dragon.distanceTo(owner) <= 15F) {
                // Lasts 12 ticks at amplifier 0 with ambient, visible and icon all false, so it
                // shows no particles or icon; once the owner leaves the 15-block range it runs out
                // within 12 ticks.
                owner.addEffect(new MobEffectInstance(MobEffects.SATURATION, 12, 0, false, false, false));
            }
        }
    }

    @Override
    public DeerAbility create() {
        return this;
    }

    @Override
    public MapCodec<? extends Ability.Factory<? extends Ability>> codec() {
        return CODEC;
    }

    public static final MapCodec<DeerAbility> CODEC = MapCodec.unit(INSTANCE);
}
