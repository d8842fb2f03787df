// Stand-in for Forge 1.12.2, written from the mod's calls; not the loader's code.
package net.minecraftforge.fml.common.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
    /** Writes the tag as a length and its bytes; a null tag as length -1. */
    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        if (tag == null) {
            to.writeInt(-1);
            return;
        }
        // This stub writes Java serialization behind an int length instead of Forge's NBT
        // encoding, so only this stub's readTag can read the bytes.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(tag);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        to.writeInt(bytes.size());
        to.writeBytes(bytes.toByteArray());
    }

    public static NBTTagCompound readTag(ByteBuf from) {
        int length = from.readInt();
        if (length < 0)
            return null;
        byte[] bytes = new byte[length];
        from.readBytes(bytes);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (NBTTagCompound) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
