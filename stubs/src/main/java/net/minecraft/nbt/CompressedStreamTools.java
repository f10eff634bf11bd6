// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.CompressedStreamTools: reads and writes the binary NBT form; not the game's code.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The binary form is the game's: a root compound written as type id 10, an empty name and its
 * entries, big-endian. As in 1.12.2, readCompressed/writeCompressed gzip the stream, while
 * read(File)/write(NBTTagCompound, File) use the plain, uncompressed form.
 */
public class CompressedStreamTools {
	private CompressedStreamTools() {
	}

	/** readCompressed: reads a gzipped root compound and closes the stream. */
	public static NBTTagCompound func_74796_a(InputStream stream) throws IOException {
		DataInputStream input = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)));
		try {
			return readRoot(input);
		} finally {
			input.close();
		}
	}

	/** writeCompressed: writes the compound gzipped and closes the stream. */
	public static void func_74799_a(NBTTagCompound compound, OutputStream stream) throws IOException {
		DataOutputStream output = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(stream)));
		try {
			writeRoot(compound, output);
		} finally {
			output.close();
		}
	}

	/** write: writes the compound to the file, uncompressed. */
	public static void func_74795_b(NBTTagCompound compound, File file) throws IOException {
		DataOutputStream output = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
		try {
			writeRoot(compound, output);
		} finally {
			output.close();
		}
	}

	/** read: reads an uncompressed compound from the file; null if the file does not exist. */
	public static NBTTagCompound func_74797_a(File file) throws IOException {
		if (!file.exists()) {
			return null;
		}
		DataInputStream input = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
		try {
			return readRoot(input);
		} finally {
			input.close();
		}
	}

	private static void writeRoot(NBTTagCompound compound, DataOutput output) throws IOException {
		output.writeByte(compound.getId());
		output.writeUTF("");
		compound.write(output);
	}

	private static NBTTagCompound readRoot(DataInput input) throws IOException {
		byte id = input.readByte();
		if (id != 10) {
			throw new IOException("Root tag must be a named compound tag");
		}
		input.readUTF();
		NBTTagCompound compound = new NBTTagCompound();
		compound.read(input, 0);
		return compound;
	}
}
