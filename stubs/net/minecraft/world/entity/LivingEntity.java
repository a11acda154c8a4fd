// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health = 20, absorption;
    private boolean baby;
    private DamageSource lastDamageSource;

    public LivingEntity(Level level) { super(level); }

    public float getHealth() { return health; }
    /**
     * Fixed at 20 here, where Minecraft reads the max health attribute.
     */
    public float getMaxHealth() { return 20; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public void heal(float amount) { if (health > 0) setHealth(health + amount); }
    public float getAbsorptionAmount() { return absorption; }
    public void setAbsorptionAmount(float amount) { absorption = Math.max(0, amount); }
    public boolean addEffect(MobEffectInstance effect) { return effects.put(effect.effect(), effect) != effect; }
    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }
    public Collection<MobEffectInstance> getEffects() { return effects.values(); }
    public DamageSource getLastDamageSource() { return lastDamageSource; }
    public boolean isBaby() { return baby; }
    public void setBaby(boolean baby) { this.baby = baby; }

    /** Absorption takes the damage first; the dead take none. */
    public boolean hurt(DamageSource source, float amount) {
        // Keeps no invulnerability time and applies no armor, unlike Minecraft, so back-to-back
        // hits each land in full.
        if (health <= 0) return false;
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        setHealth(health - amount + absorbed);
        lastDamageSource = source;
        return true;
    }
}
