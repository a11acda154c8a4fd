// Stand-in for Minecraft's CubeListBuilder: the boxes of one part, kept as their min and max corners.
package net.minecraft.client.model.geom.builders;

import java.util.*;

public class CubeListBuilder {
    final List<float[]> boxes = new ArrayList<>();

    public static CubeListBuilder create() { return new CubeListBuilder(); }

    /** The stand-in draws no texture, so the offset is not kept. */
    public CubeListBuilder texOffs(int u, int v) { return this; }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        float g = deformation.grow();
        boxes.add(new float[] {x - g, y - g, z - g, x + width + g, y + height + g, z + depth + g});
        return this;
    }
}
