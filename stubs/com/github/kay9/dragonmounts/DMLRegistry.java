// Stand-in for Dragon Mounts' DMLRegistry: the dragon's entity type, which the stand-in names by its class.
package com.github.kay9.dragonmounts;

import java.util.function.Supplier;
import com.github.kay9.dragonmounts.dragon.TameableDragon;

public class DMLRegistry {
    public static final Supplier<Class<TameableDragon>> DRAGON = () -> TameableDragon.class;
}
