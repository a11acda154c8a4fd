/*
 * Client-side render layer that draws a pair of flat horn planes on the heads of sculk-breed
 * dragons. createBodyLayer defines the mesh, which must be registered under LAYER_LOCATION before
 * the constructor bakes it. render checks visibility and breed, moves into the head's transform,
 * and draws the horns with a translucent texture.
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
public class WardenHornsLayer extends RenderLayer<TameableDragon, DragonModel> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("moredragons", "warden_horns"), "main");

    public static final ResourceKey<DragonBreed> SCULK = ResourceKey.create(DragonBreed.REGISTRY_KEY, ResourceLocation.tryBuild("moredragons", "sculk"));

    final ModelPart horns;


    /**
     * bakeLayer looks up the definition registered for LAYER_LOCATION; the child name "bone" must
     * match the one created in createBodyLayer, or getChild fails.
     */
    public WardenHornsLayer(RenderLayerParent<TameableDragon, DragonModel> renderLayerParent, EntityRendererProvider.Context context) {
        super(renderLayerParent);
        ModelPart modelPart = context.bakeLayer(LAYER_LOCATION);
        this.horns = modelPart.getChild("bone");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // An empty bone, offset 24 units on Y, that only groups the two horn planes.
        PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        // Each horn is a 10 by 10 plane of zero depth. The right horn mirrors the left in X
        // position and in Y and Z rotation, and both tilt about -0.26 radians (roughly 15 degrees)
        // on X. A zero-depth box unwraps to 20 by 10 texels, so offsets (0,0) and (0,10) keep the
        // two horns' UV areas from overlapping on the 32 by 32 texture.
        bone.addOrReplaceChild("left_r1", CubeListBuilder.create().texOffs(0, 10).addBox(0.0F, -10.0F, -1.0F, 10.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, 0.0F, 1.0F, -0.2616F, 0.0113F, 0.0421F));

        bone.addOrReplaceChild("right_r1", CubeListBuilder.create().texOffs(0, 0).addBox(-10.0F, -10.0F, -1.0F, 10.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 0.0F, 1.0F, -0.2616F, -0.0113F, -0.0421F));

        return LayerDefinition.create(meshdefinition, 32, 32);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, TameableDragon tameableDragon, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (tameableDragon.isInvisible()) return;

        // Compares against the sculk breed resolved from the level's registry access; any other
        // breed returns before the pose stack is touched.
        if (!tameableDragon.getBreed().equals(DragonBreed.get(SCULK, tameableDragon.level().registryAccess()).get())) return;

        // Paired with popPose so the head transform does not leak into layers rendered later.
        poseStack.pushPose();

        VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.entityTranslucent(TEXTURE));

        this.getParentModel().head.translateAndRotate(poseStack);

        // Negative Y points up in entity model space, so this raises the horns above the head's
        // pivot.
        poseStack.translate(0, -2, 0);

        // NO_OVERLAY leaves out the hurt and flash tint that entity overlays would otherwise add.
        this.horns.render(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);

        poseStack.popPose();
    }

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("moredragons", "textures/entity/warden_horns.png");
}
