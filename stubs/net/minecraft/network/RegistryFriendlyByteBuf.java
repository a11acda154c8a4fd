// Stand-in for Minecraft's RegistryFriendlyByteBuf: the values of one packet, read in the order written.
package net.minecraft.network;

import java.util.*;

public class RegistryFriendlyByteBuf {
    private final Queue<String> written = new ArrayDeque<>();

    public void writeUtf(String value) { written.add(value); }
    public String readUtf() { return written.remove(); }
}
