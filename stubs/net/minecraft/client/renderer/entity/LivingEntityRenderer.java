// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> implements RenderLayerParent<T, M> {
    protected final M model;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(M model) { this.model = model; }

    @Override public M getModel() { return model; }
    public boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }
    public abstract ResourceLocation getTextureLocation(T entity);
    protected void setupRotations(T entity, PoseStack poseStack, float ageInTicks, float yBodyRot, float partialTicks) {}

    /** An invisible entity's model is not drawn; its layers are called all the same. */
    public void render(T entity, PoseStack poseStack, MultiBufferSource buffer, int light) {
        poseStack.pushPose();
        // Minecraft's renderer also flips the pose upside down, shifts it down by 1.501 and calls
        // the model's setupAnim; this stub passes a body rotation of 0 and leaves the model
        // unposed.
        setupRotations(entity, poseStack, entity.tickCount, 0, 0);
        // Always NO_OVERLAY here, while Minecraft tints a hurt or dying entity red through the
        // overlay.
        if (!entity.isInvisible()) model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityCutoutNoCull(getTextureLocation(entity))), light, OverlayTexture.NO_OVERLAY, -1);
        for (RenderLayer<T, M> layer : layers) layer.render(poseStack, buffer, light, entity, 0, 0, 0, entity.tickCount, 0, 0);
        poseStack.popPose();
    }
}
