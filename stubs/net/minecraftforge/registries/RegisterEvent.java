// Stand-in for Forge's RegisterEvent.
package net.minecraftforge.registries;

import net.minecraft.core.RegistryAccess;

public record RegisterEvent(RegistryAccess registryAccess) {
}
