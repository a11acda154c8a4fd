// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class RegistryFriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
    private int readerIndex;

    public void writeFloat(float value) { bytes.putFloat(value); }

    public float readFloat() {
        readerIndex += Float.BYTES;
        return bytes.getFloat(readerIndex - Float.BYTES);
    }
}
