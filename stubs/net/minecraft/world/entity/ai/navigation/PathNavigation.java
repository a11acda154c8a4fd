// Stand-in for Minecraft's PathNavigation: keeps where its mob was sent and how fast; it moves no one.
package net.minecraft.world.entity.ai.navigation;

import org.joml.Vector3d;

public class PathNavigation {
    private Vector3d target;
    private double speedModifier;

    public void moveTo(double x, double y, double z, double speedModifier) {
        target = new Vector3d(x, y, z);
        this.speedModifier = speedModifier;
    }

    public Vector3d getTarget() { return target; }
    public double getSpeedModifier() { return speedModifier; }
    public void setSpeedModifier(double speedModifier) { this.speedModifier = speedModifier; }
    public boolean isDone() { return target == null; }
}
