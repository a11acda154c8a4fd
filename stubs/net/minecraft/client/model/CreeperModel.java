// Stand-in for Minecraft's CreeperModel: a head on a body.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.Entity;

public class CreeperModel<T extends Entity> extends EntityModel<T> {
    public CreeperModel(ModelPart root) { super(root); }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Unlike Minecraft's creeper, which has separate head, body and four leg parts, this stub
        // puts just the head and body boxes in one body part.
        mesh.getRoot().addOrReplaceChild("body", CubeListBuilder.create().addBox(-4, -8, -4, 8, 8, 8, new CubeDeformation(0)).addBox(-4, 0, -2, 8, 12, 4, new CubeDeformation(0)), PartPose.offset(0, 6, 0));
        return LayerDefinition.create(mesh, 64, 32);
    }
}
