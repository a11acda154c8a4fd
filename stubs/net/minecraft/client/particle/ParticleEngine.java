// Stand-in for Minecraft's ParticleEngine.
package net.minecraft.client.particle;

import java.util.*;
import java.util.function.Function;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.Registries;

public class ParticleEngine {
    private final RegistryAccess registryAccess;
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public ParticleEngine(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

    public <T extends ParticleOptions> void register(ParticleType<T> type, Function<SpriteSet, ParticleProvider<T>> factory) {
        providers.put(type, factory.apply(new SpriteSet(registryAccess.registry(Registries.PARTICLE_TYPE).getKey(type))));
    }

    /** A type with no provider makes no particle. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void createParticle(ClientLevel level, ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider provider = providers.get(options.getType());
        // Goes straight into one unbounded list; Minecraft's engine queues new particles until its
        // next tick and caps each render group.
        if (provider != null) particles.add(provider.createParticle(options, level, x, y, z, xd, yd, zd));
    }
}
