// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public final boolean isClientSide;
    private final RegistryAccess registryAccess;
    private final DamageSources damageSources = new DamageSources();
    private final List<Entity> entities = new ArrayList<>();

    protected Level(boolean isClientSide, RegistryAccess registryAccess) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
    }

    public RegistryAccess registryAccess() { return registryAccess; }
    public DamageSources damageSources() { return damageSources; }
    public List<Entity> getEntities() { return entities; }

    /** Tells the game bus that the entity joins, then adds it. */
    public boolean addFreshEntity(Entity entity) {
        // The event cannot stop the add here, unlike Forge, where a canceled join keeps the entity
        // out.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity));
        return entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box)).map(type::cast).toList();
    }
}
