// Stand-in for Dragon Mounts' Ability.
package com.github.kay9.dragonmounts.dragon.abilities;

import com.github.kay9.dragonmounts.dragon.TameableDragon;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public interface Ability {
    ResourceKey<Registry<MapCodec<? extends Factory<? extends Ability>>>> REGISTRY_KEY = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("dragonmounts", "abilities"));

    default void tick(TameableDragon dragon) {}
    default void onMove(TameableDragon dragon) {}

    /** Read from a breed's data with its codec; makes the ability of each dragon of the breed. */
    interface Factory<T extends Ability> {
        T create();
        MapCodec<? extends Factory<? extends Ability>> codec();
    }
}
