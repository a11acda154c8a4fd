/*
 * Mod entry point. The constructor subscribes an entity-join listener on the game event bus and
 * attaches the ability and particle deferred registers to the mod event bus. Each PathfinderMob
 * that joins a level gets a goal tied to TameableDragon. A nested client-only subscriber binds
 * sprite-set providers to the two registered particle types.
 */
package com.pelvitix.moredragons;

import com.pelvitix.moredragons.particles.ParticleRegistry;
import com.pelvitix.moredragons.particles.PoisonParticleType;
import com.pelvitix.moredragons.particles.SnowParticleType;
import com.github.kay9.dragonmounts.dragon.TameableDragon;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(MoreDragons.MODID)
public class MoreDragons
{
    /**
     * Shared namespace for the deferred registers, resource locations and breed keys across the
     * mod.
     */
    public static final String MODID = "moredragons";

    public MoreDragons()
    {
        // Entity joins are fired on the game bus, not the mod bus used for registration below.
        MinecraftForge.EVENT_BUS.addListener(this::entityJoin);
        // Attaching the deferred register to the mod bus is what registers its entries; without
        // it, every RegistryObject.get() on the ability entries would fail.
        AbilityRegistry.ABILITY.register(FMLJavaModLoadingContext.get().getModEventBus());
        ParticleRegistry.PARTICLES.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    public void entityJoin(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof PathfinderMob entity) {
            // Added at priority 1, where lower numbers run ahead of higher ones in the goal
            // selector; the remaining arguments are passed straight to FearDragonsGoal.
            entity.goalSelector.addGoal(1, new FearDragonsGoal<>(entity, TameableDragon.class, 20f, 1.0D, 1.2D));
        }
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModEvents {
        /**
         * Runs after other handlers. It relies on both particle types already being registered, since
         * RegistryObject.get() needs a registered entry.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void registerParticles(RegisterParticleProvidersEvent event) {
            // Each provider constructor receives the particle's sprite set, and the sprite set is
            // bound to the registered particle type.
            event.registerSpriteSet(ParticleRegistry.SNOW_PARTICLE.get(), SnowParticleType.Provider::new);
            event.registerSpriteSet(ParticleRegistry.POISON_PARTICLE.get(), PoisonParticleType.Provider::new);
        }
    }
}
