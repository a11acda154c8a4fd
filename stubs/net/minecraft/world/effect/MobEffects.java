// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect SATURATION = new MobEffect("saturation"), MOVEMENT_SLOWDOWN = new MobEffect("slowness");
}
