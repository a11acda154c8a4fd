/*
 * Declares a deferred register of ability codecs under the dragon mod's ability registry key,
 * namespaced by this mod's id, and enrols one codec per ability name. The entries only come into
 * being once the register is attached to the mod event bus, which the MoreDragons constructor
 * does. Until then the RegistryObject fields cannot be resolved with get().
 */
package com.pelvitix.moredragons;

import com.github.kay9.dragonmounts.dragon.abilities.Ability;
import com.mojang.serialization.MapCodec;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class AbilityRegistry {

    /**
     * Each element is the codec of an ability factory, so every entry is a MapCodec and not an
     * ability object.
     */
    public static final DeferredRegister<MapCodec<? extends Ability.Factory<? extends Ability>>> ABILITY =  DeferredRegister.create(Ability.REGISTRY_KEY, MoreDragons.MODID);

    /**
     * Each supplier hands back the ability class's static unit codec, and the string becomes the
     * path of the entry's name, e.g. moredragons:cherry.
     */
    public static final RegistryObject<MapCodec<CherryAbility>> CHERRY = ABILITY.register("cherry", () -> CherryAbility.CODEC);
    public static final RegistryObject<MapCodec<SculkAbility>> SCULK = ABILITY.register("sculk", () -> SculkAbility.CODEC);
    public static final RegistryObject<MapCodec<SoulSandAbility>> SOUL_SAND = ABILITY.register("soul_sand", () -> SoulSandAbility.CODEC);
    public static final RegistryObject<MapCodec<WarpedAbility>> WARPED = ABILITY.register("warped", () -> WarpedAbility.CODEC);
    public static final RegistryObject<MapCodec<SpecterAbility>> SPECTER = ABILITY.register("specter", () -> SpecterAbility.CODEC);
    public static final RegistryObject<MapCodec<DeerAbility>> DEER = ABILITY.register("deer", () -> DeerAbility.CODEC);
    public static final RegistryObject<MapCodec<RedMushAbility>> RED_MUSH = ABILITY.register("red_mush", () -> RedMushAbility.CODEC);
    public static final RegistryObject<MapCodec<AmberAbility>> AMBER = ABILITY.register("amber", () -> AmberAbility.CODEC);

}
