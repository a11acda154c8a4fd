// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    /**
     * Never frozen, so registering after loading still works, where Minecraft's frozen registries
     * throw.
     */
    public void register(ResourceLocation id, T value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
    }

    public T get(ResourceLocation id) { return entries.get(id); }
    public Optional<T> getOptional(ResourceKey<T> key) { return Optional.ofNullable(entries.get(key.location())); }
    public Set<ResourceLocation> keySet() { return entries.keySet(); }

    public ResourceLocation getKey(T value) {
        return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
    }
}
