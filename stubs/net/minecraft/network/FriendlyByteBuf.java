// Stand-in for Minecraft's FriendlyByteBuf (the real one is not served here); wraps Netty's ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public void writeInt(int value) {
        source.writeInt(value);
    }

    public int readInt() {
        return source.readInt();
    }

    public void writeByte(int value) {
        source.writeByte(value);
    }

    public byte readByte() {
        return source.readByte();
    }

    /** writeUtf: the UTF-8 byte length as a VarInt, then the bytes. */
    public void m_130070_(String value) {
        // No length limit is checked here; Minecraft refuses to write strings over 32767
        // characters.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int n = bytes.length;
        while ((n & ~0x7F) != 0) {
            source.writeByte((n & 0x7F) | 0x80);
            n >>>= 7;
        }
        source.writeByte(n);
        source.writeBytes(bytes);
    }

    /** readUtf: refuses a string longer than max characters (or max * 3 bytes). */
    public String m_130136_(int max) {
        int length = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            byte b = source.readByte();
            length |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) break;
        }
        if (length > max * 3) throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + max * 3 + ")");
        String value = source.readCharSequence(length, StandardCharsets.UTF_8).toString();
        if (value.length() > max) throw new IllegalStateException("The received string length is longer than maximum allowed (" + value.length() + " > " + max + ")");
        return value;
    }
}
