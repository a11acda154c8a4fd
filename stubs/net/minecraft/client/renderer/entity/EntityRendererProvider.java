// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public interface EntityRendererProvider {
    record Context(Map<ModelLayerLocation, LayerDefinition> layers) {
        /** Fails on a location with no registered definition, as the game does. */
        public ModelPart bakeLayer(ModelLayerLocation location) {
            if (!layers.containsKey(location)) throw new IllegalArgumentException("No model for layer " + location);
            return layers.get(location).mesh().getRoot().bake();
        }
    }
}
