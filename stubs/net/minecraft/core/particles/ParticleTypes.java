// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Created without registration here, so none has an id; Minecraft registers each under its
     * name.
     */
    public static final SimpleParticleType CHERRY_LEAVES = new SimpleParticleType(), SOUL = new SimpleParticleType(), SOUL_FIRE_FLAME = new SimpleParticleType();
}
