// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;
import org.joml.*;
import com.mojang.blaze3d.vertex.*;

public class ModelPart {
    /** The corners of each face of a box: bit 0 picks max x, bit 1 max y, bit 2 max z. */
    private static final int[][] FACES = {{0, 1, 3, 2}, {4, 6, 7, 5}, {0, 4, 5, 1}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 5, 7, 3}};
    private final List<float[]> boxes;
    private final PartPose pose;
    private final Map<String, ModelPart> children;

    public ModelPart(List<float[]> boxes, PartPose pose, Map<String, ModelPart> children) {
        this.boxes = boxes;
        this.pose = pose;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        if (!children.containsKey(name)) throw new NoSuchElementException("Can't find part " + name);
        return children.get(name);
    }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(pose.x() / 16F, pose.y() / 16F, pose.z() / 16F);
        poseStack.mulPose(new Quaternionf().rotationZYX(pose.zRot(), pose.yRot(), pose.xRot()));
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) { render(poseStack, buffer, light, overlay, -1); }

    /**
     * Minecraft's ModelPart skips a part whose visible flag is off and sends each corner with
     * texture coordinates and a normal; this stub has no such flag and sends only positions, 24
     * per box.
     */
    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {
        poseStack.pushPose();
        translateAndRotate(poseStack);
        for (float[] box : boxes) {
            for (int[] face : FACES) {
                for (int c : face) {
                    Vector3f v = poseStack.last().transformPosition(box[(c & 1) * 3] / 16F, box[1 + (c >> 1 & 1) * 3] / 16F, box[2 + (c >> 2 & 1) * 3] / 16F, new Vector3f());
                    buffer.addVertex(v.x, v.y, v.z, color, light, overlay);
                }
            }
        }
        children.values().forEach(child -> child.render(poseStack, buffer, light, overlay, color));
        poseStack.popPose();
    }
}
