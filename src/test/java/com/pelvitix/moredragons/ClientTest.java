/*
 * Tests the client side. Particles the server records are replayed into the client's particle
 * engine, and a particle's data must survive a round trip through its codec. The host renders a
 * dragon and reports the geometry drawn with each texture, from which each breed's layers are
 * read. The owner is shared by all tests, while drawn spawns each dragon in a new level of its
 * own.
 */
package com.pelvitix.moredragons;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Collectors;
import org.junit.jupiter.api.*;
import com.github.kay9.dragonmounts.dragon.TameableDragon;
import com.pelvitix.bjornlib.client.particle.GenericParticleData;
import com.pelvitix.moredragons.particles.*;
import host.Host;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

class ClientTest {
    static Host host;
    static Player owner;

    @BeforeAll
    static void start() throws Exception {
        host = Host.start();
        owner = new Player(host.server);
        host.server.addFreshEntity(owner);
    }

    /**
     * Maps each texture path, without its namespace, to the size of what was drawn with it; toMap
     * throws if two namespaces share one path.
     */
    Map<String, Integer> drawn(String breed, boolean baby, boolean invisible) {
        TameableDragon dragon = host.dragon(new ServerLevel(host.registries), "moredragons:" + breed, owner);
        dragon.setBaby(baby);
        dragon.setInvisible(invisible);
        return host.render(dragon).entrySet().stream().collect(Collectors.toMap(e -> e.getKey().texture().path(), e -> e.getValue().size()));
    }

    @Test
    void deerAndRedMushroomParticlesShowOnTheClientAsTheyWereSent() {
        host.dragon(host.server, "moredragons:deer", owner);
        host.dragon(host.server, "moredragons:red_mushroom", owner);
        host.server.tick();
        // Replays everything the server sent into the client, as the network would deliver it.
        host.server.sentParticles.forEach(host.client::handleParticles);
        assertEquals(25, host.particleEngine.particles.size());
        SnowParticle snow = (SnowParticle) host.particleEngine.particles.get(0);
        // Indices 0 and 22 pick one particle of each kind and rely on the order in which they were
        // sent.
        PoisonParticle poison = (PoisonParticle) host.particleEngine.particles.get(22);
        // Gravity comes out as 1 because the snow data has gravity set, as SnowParticle maps it.
        assertEquals(List.of(0.12f, 50, 1f, 0x6D / 255f), List.of(snow.quadSize, snow.lifetime, snow.gravity, snow.rCol));
        assertEquals(List.of(20, 0f, 0.01), List.of(poison.lifetime, poison.gravity, poison.yd));
        assertEquals(ResourceLocation.fromNamespaceAndPath("moredragons", "textures/particle/snow_particle.png"), snow.sprite);
        assertEquals(ResourceLocation.fromNamespaceAndPath("moredragons", "textures/particle/poison_particle.png"), poison.sprite);
    }

    @Test
    void particlesFadeToTheirSecondColourEndWithTheirLifeAndCrossTheCodecsWhole() {
        ParticleType<GenericParticleData> type = ParticleRegistry.POISON_PARTICLE.get();
        GenericParticleData data = new GenericParticleData(type);
        data.r1 = 0;
        data.lifetime = 10;
        data.spin = 0.5f;
        // Encodes and then decodes first, so any field the codec dropped would change the values
        // checked below.
        SnowParticle particle = new SnowParticle(host.client, type.codec().decode(type.codec().encode(data)), 0, 0, 0, 0, 0, 0);
        for (int i = 0; i < 5; i++) particle.tick();
        // After 5 ticks progress is 5/10 = 0.5, so red is 0 + (1 - 0) × 0.5 = 0.5 and roll is 5 ×
        // 0.5 = 2.5.
        assertEquals(List.of(0.5f, 2.5f), List.of(particle.rCol, particle.roll));
        for (int i = 0; i < 5; i++) particle.tick();
        assertTrue(particle.isAlive());
        // The 11th tick finds age 10 at lifetime 10 and removes the particle.
        particle.tick();
        assertFalse(particle.isAlive());
    }

    @Test
    void eachBreedIsDrawnWithTheLayersOfItsOwn() {
        String body = "textures/entity/dragon.png";
        assertEquals(Set.of(body, "textures/entity/creeper/creeper.png", "textures/entity/dragon/amber/amber_layer.png"), drawn("amber", false, false).keySet());
        // 48 matches the dragon model's two cubes at six four-vertex faces each; the mushroom
        // texture carries four times as much.
        assertEquals(Map.of(body, 48, "textures/entity/red_mushroom.png", 4 * 48), drawn("red_mushroom", false, false));
        assertEquals(Set.of(body, "textures/entity/warden_horns.png"), drawn("sculk", false, false).keySet());
        assertEquals(Set.of(body, "textures/entity/deer_horns.png", "textures/entity/santa_hat.png"), drawn("deer", false, false).keySet());
        assertEquals(Set.of(body), drawn("cherry", false, false).keySet());
    }

    @Test
    void aBabyAmberHasNoCreeperAndAnInvisibleDragonNoMushroomsHornsOrHat() {
        assertEquals(Set.of("textures/entity/dragon.png", "textures/entity/dragon/amber/amber_layer.png"), drawn("amber", true, false).keySet());
        // An empty map: the body itself is not drawn either, not just these layers.
        for (String breed : List.of("red_mushroom", "sculk", "deer")) assertEquals(Map.of(), drawn(breed, false, true));
    }
}
