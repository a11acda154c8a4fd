// Stand-in for Dragon Mounts' DragonBreed.
package com.github.kay9.dragonmounts.dragon;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import com.github.kay9.dragonmounts.dragon.abilities.Ability;
import com.google.gson.*;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DragonBreed {
    public static final ResourceKey<Registry<DragonBreed>> REGISTRY_KEY = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("dragonmounts", "dragon_breeds"));
    private final List<Ability.Factory<?>> abilities;

    /**
     * Holds only the ability factories in this stub; Dragon Mounts breeds also carry colours,
     * sounds and other fields read from the same JSON.
     */
    public DragonBreed(List<Ability.Factory<?>> abilities) { this.abilities = abilities; }

    public List<Ability.Factory<?>> abilities() { return abilities; }

    public static Optional<DragonBreed> get(ResourceKey<DragonBreed> key, RegistryAccess registryAccess) { return registryAccess.registry(REGISTRY_KEY).getOptional(key); }

    /** Reads data/<ns>/dragonmounts/dragon_breeds/<name>.json; each ability is decoded by the codec registered for its "type". */
    public static void load(RegistryAccess registryAccess) throws Exception {
        Registry<MapCodec<? extends Ability.Factory<? extends Ability>>> codecs = registryAccess.registry(Ability.REGISTRY_KEY);
        // Walks every data folder on the class path in this stub, whereas the game loads breeds
        // from datapacks as a data-driven registry.
        for (var data : Collections.list(DragonBreed.class.getClassLoader().getResources("data"))) {
            try (Stream<Path> files = Files.walk(Path.of(data.toURI()))) {
                for (Path file : files.filter(f -> f.getParent().endsWith("dragonmounts/dragon_breeds") && f.toString().endsWith(".json")).toList()) {
                    String name = file.getFileName().toString();
                    ResourceLocation id = ResourceLocation.fromNamespaceAndPath(file.getParent().getParent().getParent().getFileName().toString(), name.substring(0, name.length() - 5));
                    List<Ability.Factory<?>> abilities = new ArrayList<>();
                    for (JsonElement ability : JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonArray("abilities")) {
                        ResourceLocation type = ResourceLocation.parse(ability.getAsJsonObject().get("type").getAsString());
                        MapCodec<? extends Ability.Factory<? extends Ability>> codec = codecs.get(type);
                        if (codec == null) throw new IllegalStateException("Unknown ability type " + type + " in breed " + id);
                        abilities.add(codec.decode(ability.getAsJsonObject()));
                    }
                    registryAccess.registry(REGISTRY_KEY).register(id, new DragonBreed(abilities));
                }
            }
        }
    }
}
