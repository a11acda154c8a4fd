/*
 * Draws extra geometry on dragons of the amber breed on the client. Adults get a vanilla creeper
 * model turned onto its side and placed on the dragon. Every amber dragon, baby or adult, also
 * gets a second pass of the parent dragon model with a translucent overlay texture. Other breeds
 * are filtered out on each render call by comparing against the amber breed looked up from the
 * level's registry access.
 */
package com.pelvitix.moredragons;

import com.github.kay9.dragonmounts.client.DragonModel;
import com.github.kay9.dragonmounts.dragon.DragonBreed;
import com.github.kay9.dragonmounts.dragon.TameableDragon;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.geom.ModelLayers;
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
public class AmberDragonLayer extends RenderLayer<TameableDragon, DragonModel> {

    /**
     * Breed key with path "amber" in this mod's namespace; it is resolved against the level's
     * registries on every render call, not cached.
     */
    public static final ResourceKey<DragonBreed> AMBER = ResourceKey.create(DragonBreed.REGISTRY_KEY, ResourceLocation.tryBuild(MoreDragons.MODID, "amber"));

    final CreeperModel<?> model;

    public AmberDragonLayer(RenderLayerParent<TameableDragon, DragonModel> renderer, EntityRendererProvider.Context context) {
        super(renderer);
        // Baked once per layer instance from the vanilla creeper model layer and reused for every
        // frame.
        this.model = new CreeperModel(context.bakeLayer(ModelLayers.CREEPER));
    }

    @Override
    public void render(PoseStack ps, MultiBufferSource buffer, int light,
                       TameableDragon dragon, float pLimbSwing, float pLimbSwingAmount,
                       float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // Non-amber dragons return before any pose is pushed, so the stack is left untouched for
        // later layers.
        if (!dragon.getBreed().equals(DragonBreed.get(AMBER, dragon.level().registryAccess()).get())) return;

        if(!dragon.isBaby()){
            ps.pushPose();
            // Moves one unit along Y and Z in the dragon's model space, then turns 90 degrees
            // about X so the creeper's upright axis lies horizontally.
            ps.translate(0,1,1F);
            ps.mulPose(Axis.XP.rotationDegrees(90));
            // The colour argument -1 is ARGB 0xFFFFFFFF, every channel at full, so the creeper
            // texture is drawn untinted.
            model.renderToBuffer(ps, buffer.getBuffer(RenderType.entitySolid(CREEPER_LOCATION)), light, OverlayTexture.NO_OVERLAY, -1);
            ps.popPose();
        }
        // Reuses the parent dragon model with its current animated pose, so the translucent
        // overlay follows the dragon's motion; this pass also runs for babies.
        ps.pushPose();
        getParentModel().renderToBuffer(ps, buffer.getBuffer(RenderType.entityTranslucent(TEXTURE)), light, OverlayTexture.NO_OVERLAY, -1);
        ps.popPose();
    }

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(MoreDragons.MODID, "textures/entity/dragon/amber/amber_layer.png");
    /**
     * The vanilla creeper skin, so the model looks like an ordinary creeper.
     */
    private static final ResourceLocation CREEPER_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/creeper/creeper.png");
}
