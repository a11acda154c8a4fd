// Stand-in for Forge's EntityRenderersEvent.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.*;

public class EntityRenderersEvent {
    public record RegisterLayerDefinitions(Map<ModelLayerLocation, LayerDefinition> definitions) {
        /**
         * Calls the supplier at once, where Forge keeps it to call later.
         */
        public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> definition) { definitions.put(location, definition.get()); }
    }

    public record AddLayers(Map<Class<?>, LivingEntityRenderer<?, ?>> renderers, EntityRendererProvider.Context getContext) {
        public LivingEntityRenderer<?, ?> getEntityRenderer(Class<?> entityType) { return renderers.get(entityType); }
    }
}
