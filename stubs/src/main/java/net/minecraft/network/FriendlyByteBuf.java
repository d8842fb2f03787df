// Stand-in for Minecraft 1.21.1 (Mojang names), written from the mod's calls; not the game's code.
package net.minecraft.network;

import net.minecraft.core.BlockPos;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** A byte buffer with the game's wire forms (VarInt, VarLong, UTF-8 strings, block positions). */
public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writeIndex, readIndex;

    public void writeByte(int b) {
        if (writeIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writeIndex++] = (byte) b;
    }

    public byte readByte() {
        if (readIndex >= writeIndex) throw new IndexOutOfBoundsException("read past the end");
        return data[readIndex++];
    }

    public int readableBytes() { return writeIndex - readIndex; }

    public FriendlyByteBuf writeVarLong(long v) {
        while ((v & ~0x7FL) != 0) {
            writeByte((int) (v & 0x7F) | 0x80);
            v >>>= 7;
        }
        writeByte((int) v);
        return this;
    }

    /**
     * There is no length limit here; the game's reader throws once a VarLong runs past ten bytes.
     */
    public long readVarLong() {
        long r = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            r |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return r;
        }
    }

    public FriendlyByteBuf writeVarInt(int v) { return writeVarLong(v & 0xFFFFFFFFL); }

    /**
     * This goes through readVarLong and keeps the low 32 bits, so it takes more than five bytes;
     * the game's reader throws past five.
     */
    public int readVarInt() { return (int) readVarLong(); }

    public FriendlyByteBuf writeLong(long v) {
        for (int i = 7; i >= 0; i--) writeByte((int) (v >>> (i * 8)));
        return this;
    }

    public long readLong() {
        long r = 0;
        for (int i = 0; i < 8; i++) r = (r << 8) | (readByte() & 0xFF);
        return r;
    }

    public FriendlyByteBuf writeInt(int v) {
        for (int i = 3; i >= 0; i--) writeByte(v >>> (i * 8));
        return this;
    }

    public int readInt() {
        int r = 0;
        for (int i = 0; i < 4; i++) r = (r << 8) | (readByte() & 0xFF);
        return r;
    }

    public FriendlyByteBuf writeBoolean(boolean v) {
        writeByte(v ? 1 : 0);
        return this;
    }

    public boolean readBoolean() { return readByte() != 0; }

    public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }

    public double readDouble() { return Double.longBitsToDouble(readLong()); }

    public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }

    public float readFloat() { return Float.intBitsToFloat(readInt()); }

    public FriendlyByteBuf writeUtf(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(b.length);
        for (byte x : b) writeByte(x);
        return this;
    }

    /**
     * There is no length check here; the game throws a DecoderException for a string longer than
     * 32767 chars.
     */
    public String readUtf() {
        byte[] b = new byte[readVarInt()];
        for (int i = 0; i < b.length; i++) b[i] = readByte();
        return new String(b, StandardCharsets.UTF_8);
    }

    /** Packed in one long: 26 bits x, 26 bits z, 12 bits y. */
    public FriendlyByteBuf writeBlockPos(BlockPos p) {
        return writeLong(((long) p.getX() & 0x3FFFFFF) << 38 | ((long) p.getZ() & 0x3FFFFFF) << 12 | (p.getY() & 0xFFF));
    }

    public BlockPos readBlockPos() {
        long v = readLong();
        return new BlockPos((int) (v >> 38), (int) (v << 52 >> 52), (int) (v << 26 >> 38));
    }
}
