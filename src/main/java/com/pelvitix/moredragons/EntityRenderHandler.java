/*
 * Client-side handlers on the mod bus that register model layer definitions for four custom
 * layers, then attach five render layers to the dragon renderer. Forge fires the definition event
 * before AddLayers, so the layers can bake their definitions in their constructors. The amber
 * layer needs no definition of its own because it bakes the vanilla creeper layer.
 */
package com.pelvitix.moredragons;

import com.github.kay9.dragonmounts.DMLRegistry;
import com.github.kay9.dragonmounts.client.DragonRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MoreDragons.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EntityRenderHandler {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each entry pairs a ModelLayerLocation with the factory that builds its mesh; a layer's
        // constructor bakes by that same location, so the two must match.
        event.registerLayerDefinition(DeerHornsLayer.LAYER_LOCATION, DeerHornsLayer::createBodyLayer);
        event.registerLayerDefinition(SantaHatLayer.LAYER_LOCATION, SantaHatLayer::createBodyLayer);
        event.registerLayerDefinition(RedMushroomLayer.LAYER_LOCATION, RedMushroomLayer::createBodyLayer);
        event.registerLayerDefinition(WardenHornsLayer.LAYER_LOCATION, WardenHornsLayer::createBodyLayer);
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        // If the dragon entity's renderer is not a DragonRenderer, the pattern match fails and no
        // layers are added. Layers draw in the order they are added here.
        if (event.getEntityRenderer(DMLRegistry.DRAGON.get()) instanceof DragonRenderer renderer) {
            renderer.addLayer(new DeerHornsLayer(renderer, event.getContext()));
            renderer.addLayer(new SantaHatLayer(renderer, event.getContext()));
            renderer.addLayer(new RedMushroomLayer(renderer, event.getContext()));
            renderer.addLayer(new WardenHornsLayer(renderer, event.getContext()));
            renderer.addLayer(new AmberDragonLayer(renderer, event.getContext()));
        }
    }
}
