// Stand-in for Forge's RegisterParticleProvidersEvent.
package net.minecraftforge.client.event;

import java.util.function.Function;
import net.minecraft.client.particle.*;
import net.minecraft.core.particles.*;

public record RegisterParticleProvidersEvent(ParticleEngine particleEngine) {
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, Function<SpriteSet, ParticleProvider<T>> factory) { particleEngine.register(type, factory); }
}
