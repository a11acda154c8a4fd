// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.EventBus;

public record FMLJavaModLoadingContext(EventBus getModEventBus) {
    private static FMLJavaModLoadingContext current;

    /**
     * Null until set is called.
     */
    public static FMLJavaModLoadingContext get() { return current; }
    public static void set(EventBus modEventBus) { current = new FMLJavaModLoadingContext(modEventBus); }
}
