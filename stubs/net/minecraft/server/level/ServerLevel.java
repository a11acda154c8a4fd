// Stand-in for Minecraft's ServerLevel: ticks its entities and keeps the particles it sends out.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** One sendParticles call, its options as they arrive after crossing the network. */
    public record ParticlePacket(ParticleOptions options, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {}

    public final List<ParticlePacket> sentParticles = new ArrayList<>();

    public ServerLevel(RegistryAccess registryAccess) { super(false, registryAccess); }

    /**
     * Sends to no player and returns nothing, unlike Minecraft, which returns how many players got
     * it; here the decoded options are kept.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sendParticles(ParticleOptions options, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        StreamCodec codec = options.getType().streamCodec();
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, options);
        sentParticles.add(new ParticlePacket((ParticleOptions) codec.decode(buffer), x, y, z, count, xDist, yDist, zDist, speed));
    }

    public void tick() {
        for (Entity entity : List.copyOf(getEntities())) if (!entity.isRemoved()) entity.tick();
        getEntities().removeIf(Entity::isRemoved);
    }
}
