// Stand-in for Dragon Mounts' TameableDragon.
package com.github.kay9.dragonmounts.dragon;

import java.util.List;
import com.github.kay9.dragonmounts.dragon.abilities.Ability;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class TameableDragon extends PathfinderMob {
    private DragonBreed breed;
    private List<Ability> abilities = List.of();
    /**
     * Held here as a direct reference, whereas the game's tamed mobs store the owner's UUID and
     * resolve it through the level.
     */
    private LivingEntity owner;
    private boolean tame;

    public TameableDragon(Level level) {
        super(level);
        width = height = 2.75F;
    }

    public DragonBreed getBreed() { return breed; }
    public boolean isTame() { return tame; }
    public void setTame(boolean tame) { this.tame = tame; }
    public boolean isAdult() { return !isBaby(); }
    public void setOwner(LivingEntity owner) { this.owner = owner; }

    /** Null while the owner is not in the dragon's level. */
    public LivingEntity getOwner() { return owner != null && level().getEntities().contains(owner) ? owner : null; }

    public void setBreed(DragonBreed breed) {
        this.breed = breed;
        this.abilities = breed.abilities().stream().<Ability>map(Ability.Factory::create).toList();
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide) abilities.forEach(ability -> ability.tick(this));
    }

    @Override
    public void move(double dx, double dy, double dz) {
        super.move(dx, dy, dz);
        abilities.forEach(ability -> ability.onMove(this));
    }
}
