/*
 * Draws a pair of flat antlers on the head of deer-breed dragons as one render layer of the dragon
 * renderer. createBodyLayer describes the mesh, which the game bakes under LAYER_LOCATION. The
 * public constructor takes that baked part and the horn texture. The protected constructor lets a
 * subclass pass its own baked part and texture, which are then drawn the same way. On each frame,
 * render skips invisible dragons and every other breed, moves the pose onto the parent model's
 * head and draws the "bone" child with a translucent render type.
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

/**
 * Client-only: the class is left out on a dedicated server, so only client-side code may refer to
 * it.
 */
@OnlyIn(Dist.CLIENT)
public class DeerHornsLayer extends RenderLayer<TameableDragon, DragonModel> {
    /**
     * The public constructor bakes this key, so createBodyLayer's definition must be registered
     * under it before any renderer is built.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("moredragons", "deer_horns"), "main");

    /**
     * Key of the only breed that gets the horns; render looks it up in the dragon's level
     * registries on every frame.
     */
    public static final ResourceKey<DragonBreed> DEER = ResourceKey.create(DragonBreed.REGISTRY_KEY, ResourceLocation.tryBuild("moredragons", "deer"));

    /**
     * The "bone" child of the baked mesh; drawing it draws both antlers, since they are its
     * children.
     */
    final ModelPart part;
    /**
     * Texture bound while drawing part; SantaHatLayer swaps in its own.
     */
    final ResourceLocation texture;

    /**
     * Bakes this class's own mesh, so the horns' definition must be registered under
     * LAYER_LOCATION first.
     */
    public DeerHornsLayer(RenderLayerParent<TameableDragon, DragonModel> renderLayerParent, EntityRendererProvider.Context context) {
        this(renderLayerParent, context.bakeLayer(LAYER_LOCATION), TEXTURE);
    }

    /**
     * SantaHatLayer passes its own model and texture, to be drawn on the same dragons in the same place.
     */
    protected DeerHornsLayer(RenderLayerParent<TameableDragon, DragonModel> renderLayerParent, ModelPart modelPart, ResourceLocation texture) {
        super(renderLayerParent);
        // "bone" must match the root child name in createBodyLayer.
        this.part = modelPart.getChild("bone");
        this.texture = texture;
    }

    /**
     * The empty "bone" part is only a pivot, offset 24 pixels along y; the antlers hang off it, so
     * moving or turning bone moves both.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        // Two flat 8×12 antlers, leaning back by about 15° and out by 20°.
        bone.addOrReplaceChild("left_antler", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, -12.0F, 0.0F, 8.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0F, 0.0F, 2.0F, -0.2618F, 0.0F, 0.3491F));

        // Mirrors the left antler: the box spans x -8 to 0 instead of 0 to 8, the pivot sits at x
        // -3 instead of 3, and the outward roll is negated; it reads the texture from 8 pixels
        // further along u.
        bone.addOrReplaceChild("right_antler", CubeListBuilder.create().texOffs(8, 0).addBox(-8.0F, -12.0F, 0.0F, 8.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.0F, 0.0F, 2.0F, -0.2618F, 0.0F, -0.3491F));

        // UVs are divided by 32 and 16, so the texture offsets above count in pixels of a 32×16
        // sheet.
        return LayerDefinition.create(meshdefinition, 32, 16);
    }

    /**
     * Called for every dragon the parent renderer draws, so the early returns below are what keep
     * other breeds and invisible dragons bare.
     */
    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, TameableDragon tameableDragon, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (tameableDragon.isInvisible()) return;

        // Only dragons of the deer breed. get() throws when the breed is not in the registry.
        if (!tameableDragon.getBreed().equals(DragonBreed.get(DEER, tameableDragon.level().registryAccess()).get())) return;

        // Keeps the head transform and the lift below from leaking into layers drawn after this
        // one; the popPose at the end must stay paired with it.
        poseStack.pushPose();

        // Translucent, so see-through pixels around the antler shape are blended away rather than
        // drawn as solid quads.
        VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.entityTranslucent(texture));

        // Anchored to the head, so the part follows its rotation.
        this.getParentModel().head.translateAndRotate(poseStack);
        // Applied after the head's own transform, so it counts in blocks in head space: with
        // bone's 24-pixel offset (1.5 blocks) the part lands at -2 + 1.5 = -0.5 block, 8 pixels
        // above the head pivot.
        poseStack.translate(0, -2, 0);

        // NO_OVERLAY keeps the horns free of the hurt tint, whatever state the dragon is in.
        this.part.render(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);

        poseStack.popPose();
    }

    /**
     * Static, so it is set when the class loads, before the public constructor reads it, even
     * though it is declared last.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("moredragons", "textures/entity/deer_horns.png");
}
