// Stand-in for Dragon Mounts' DragonModel.
package com.github.kay9.dragonmounts.client;

import com.github.kay9.dragonmounts.dragon.TameableDragon;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.resources.ResourceLocation;

public class DragonModel extends EntityModel<TameableDragon> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("dragonmounts", "dragon"), "main");
    public final ModelPart head, body;

    public DragonModel(ModelPart root) {
        super(root);
        head = root.getChild("head");
        body = root.getChild("body");
    }

    /**
     * Just a head and a body box; Dragon Mounts' model also has neck, tail, wings and legs.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("head", CubeListBuilder.create().addBox(-6, -6, -16, 12, 10, 16, new CubeDeformation(0)), PartPose.offset(0, -14, -24));
        mesh.getRoot().addOrReplaceChild("body", CubeListBuilder.create().addBox(-12, 0, -16, 24, 24, 64, new CubeDeformation(0)), PartPose.offset(0, 4, 8));
        return LayerDefinition.create(mesh, 256, 256);
    }
}
