/*
 * Checks that loading the mod through the host fills the ability registry with exactly eight
 * codecs under the mod's namespace, each the same object that its ability class exposes, and
 * registers two particle types in a fixed order.
 */
package com.pelvitix.moredragons;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import org.junit.jupiter.api.Test;
import com.github.kay9.dragonmounts.dragon.abilities.Ability;
import host.Host;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

class LoadTest {
    @Test
    void startingTheModFillsTheAbilityAndParticleRegistries() throws Exception {
        Host host = new Host();
        // Before load, the registry object holds no value yet, so get throws.
        assertThrows(NullPointerException.class, AbilityRegistry.CHERRY::get);
        host.load();

        Map<String, Object> codecs = Map.of("cherry", CherryAbility.CODEC, "sculk", SculkAbility.CODEC, "soul_sand", SoulSandAbility.CODEC,
                "warped", WarpedAbility.CODEC, "specter", SpecterAbility.CODEC, "deer", DeerAbility.CODEC, "red_mush", RedMushAbility.CODEC, "amber", AmberAbility.CODEC);
        var abilities = host.registries.registry(Ability.REGISTRY_KEY);
        assertEquals(8, abilities.keySet().size());
        codecs.forEach((name, codec) -> assertSame(codec, abilities.get(ResourceLocation.fromNamespaceAndPath("moredragons", name)), name));
        // Compares the key set's string form, so the order of registration matters as well as the
        // names.
        assertEquals("[moredragons:snow_particle, moredragons:poison_particle]", host.registries.registry(Registries.PARTICLE_TYPE).keySet().toString());
        assertSame(AbilityRegistry.CHERRY.get(), CherryAbility.CODEC);
    }
}
