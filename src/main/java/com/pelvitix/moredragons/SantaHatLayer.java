/*
 * Puts a two-box hat on deer-breed dragons by reusing DeerHornsLayer. This class only supplies its
 * own mesh, layer key and texture and hands the baked part to the protected parent constructor.
 * The breed check, the invisibility skip, the anchoring to the head and the drawing are all
 * inherited. Both this layer's and the horns' definitions must be registered, each under its own
 * key.
 */
package com.pelvitix.moredragons;

import com.github.kay9.dragonmounts.client.DragonModel;
import com.github.kay9.dragonmounts.dragon.TameableDragon;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A hat on the head of deer dragons, drawn as DeerHornsLayer draws the horns.
 */
@OnlyIn(Dist.CLIENT)
public class SantaHatLayer extends DeerHornsLayer {
    /**
     * Hides DeerHornsLayer.LAYER_LOCATION; the unqualified name in the constructor below binds to
     * this key, not to the horns' key.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("moredragons", "santa_hat"), "main");

    public SantaHatLayer(RenderLayerParent<TameableDragon, DragonModel> renderLayerParent, EntityRendererProvider.Context context) {
        // TEXTURE here is this class's private field; the parent's private one is not visible from
        // this class.
        super(renderLayerParent, context.bakeLayer(LAYER_LOCATION), TEXTURE);
    }

    /**
     * Hides the parent's static method rather than overriding it, so both must be called and
     * registered on their own.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Must be named "bone", because the inherited constructor fetches that child from the
        // baked part.
        PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        // A 10×2×10 brim and an 8×6×8 crown above it.
        bone.addOrReplaceChild("brim", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -2.0F, -5.0F, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.ZERO);
        // Spans y -8 to -2, so it sits right on top of the brim, which spans -2 to 0; the texture
        // offset v 12 starts just below the brim's UV block, which is 10 + 2 = 12 rows tall.
        bone.addOrReplaceChild("crown", CubeListBuilder.create().texOffs(0, 12).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.ZERO);

        // The brim's UV block is 2×(10+10) = 40 wide and the crown's spans rows 12 to 26, so both
        // fit in 64×32.
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("moredragons", "textures/entity/santa_hat.png");
}
