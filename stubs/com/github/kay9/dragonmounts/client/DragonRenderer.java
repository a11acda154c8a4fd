// Stand-in for Dragon Mounts' DragonRenderer.
package com.github.kay9.dragonmounts.client;

import com.github.kay9.dragonmounts.dragon.TameableDragon;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;

public class DragonRenderer extends LivingEntityRenderer<TameableDragon, DragonModel> {
    public DragonRenderer(EntityRendererProvider.Context context) { super(new DragonModel(context.bakeLayer(DragonModel.LAYER_LOCATION))); }

    /**
     * One texture for every dragon, where Dragon Mounts picks each breed's own texture.
     */
    @Override public ResourceLocation getTextureLocation(TameableDragon dragon) { return ResourceLocation.fromNamespaceAndPath("dragonmounts", "textures/entity/dragon.png"); }

    @Override
    protected void setupRotations(TameableDragon dragon, PoseStack poseStack, float ageInTicks, float yBodyRot, float partialTicks) {
        poseStack.mulPose(Axis.YP.rotationDegrees(180 - yBodyRot));
    }
}
