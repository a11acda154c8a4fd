/*
 * Client layer that draws four copies of a small crossed-plane mushroom on dragons of the
 * red_mushroom breed, one on the head and three on the body. The mesh comes from createBodyLayer,
 * which is registered under LAYER_LOCATION and baked in the constructor. Each frame, every copy
 * first takes on the current transform of the parent model's head or body part, so the mushrooms
 * move with the dragon's animation. Invisible dragons and other breeds draw nothing.
 */
package com.pelvitix.moredragons;

import com.github.kay9.dragonmounts.client.DragonModel;
import com.github.kay9.dragonmounts.dragon.DragonBreed;
import com.github.kay9.dragonmounts.dragon.TameableDragon;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RedMushroomLayer extends RenderLayer<TameableDragon, DragonModel> {

    /**
     * The literal namespace equals MODID; createBodyLayer is registered and baked under this same
     * location.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("moredragons", "red_mushroom"), "main");
    /**
     * The breed path here is "red_mushroom", while the ability registered for it uses "red_mush".
     */
    public static final ResourceKey<DragonBreed> RED_MUSH = ResourceKey.create(DragonBreed.REGISTRY_KEY, ResourceLocation.tryBuild(MoreDragons.MODID, "red_mushroom"));
    /**
     * Holds "bone" together with its child cube_r1, so rendering it draws both planes.
     */
    final ModelPart mush;

    public RedMushroomLayer(RenderLayerParent<TameableDragon, DragonModel> pRenderer, EntityRendererProvider.Context pContext) {
        super(pRenderer);
        ModelPart modelpart = pContext.bakeLayer(LAYER_LOCATION);
        // The child name must match the one used in createBodyLayer; ModelPart.getChild throws if
        // no part has that name.
        this.mush = modelpart.getChild("bone");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // A zero-depth box 8 wide and 7 tall gives a flat quad spanning x -4..4 and y -3.5..3.5,
        // placed 20.5 pixels down the Y axis.
        PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create().texOffs(0, 9).addBox(-4.0F, -3.5F, 0.0F, 8.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 20.5F, 0.0F));

        // The same quad turned 1.5708 rad, about 90 degrees, about Y so the two planes cross in an
        // X seen from above; as a child it inherits bone's offset.
        bone.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 9).addBox(-4.0F, -3.5F, 0.0F, 8.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

        // With depth 0, the front face maps to u 0..8 and v 9..16 and the back face to u 8..16, so
        // both fill the bottom of the 16 by 16 texture exactly.
        return LayerDefinition.create(meshdefinition, 16, 16);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int light,
                       TameableDragon dragon, float limbSwing, float limbSwingAmount,
                       float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Checked before the breed lookup, so an invisible dragon skips the registry access
        // entirely.
        if (dragon.isInvisible()) return;
        if (!dragon.getBreed().equals(DragonBreed.get(RED_MUSH, dragon.level().registryAccess()).get())) return;

        // One translucent buffer serves all four copies, which share the same texture.
        VertexConsumer vertexconsumer = multiBufferSource.getBuffer(RenderType.entityTranslucent(TEXTURE));

        // Every copy is drawn between its own push and pop, so translations do not add up from one
        // copy to the next.
        poseStack.pushPose();

        getParentModel().head.translateAndRotate(poseStack);
        // This offset is in blocks within the head's rotated frame; mush.render then adds the bone
        // offset 20.5 / 16 = 1.28125, so the net Y shift is -2 + 1.28125 = -0.71875.
        poseStack.translate(0.2F, -2F, -0.3F);
        this.mush.render(poseStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();

        poseStack.pushPose();

        // The three body copies differ only in offset: x of 0.3, -0.3 and 0.078, and z of 1.4, 2
        // and 2.4, all with y -1.5.
        getParentModel().body.translateAndRotate(poseStack);
        poseStack.translate(0.3F, -1.5F, 1.4F);
        this.mush.render(poseStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();

        poseStack.pushPose();

        getParentModel().body.translateAndRotate(poseStack);
        poseStack.translate(-0.3F, -1.5F, 2F);
        this.mush.render(poseStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();

        poseStack.pushPose();

        getParentModel().body.translateAndRotate(poseStack);
        poseStack.translate(0.078F, -1.5F, 2.4F);
        this.mush.render(poseStack, vertexconsumer, light, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
    }

    /**
     * A single 16 by 16 texture, matching the size given in createBodyLayer.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(MoreDragons.MODID, "textures/entity/red_mushroom.png");
}
