// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagByteArray: holds an array of byte (type id 7); not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase {
	private byte[] data;

	public NBTTagByteArray(byte[] data) {
		this.data = data;
	}

	@Override
	byte getId() {
		return 7;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeInt(data.length);
		output.write(data);
	}

	/**
	 * Allocates the read length at once, while the game first charges its size tracker per element
	 * and throws past its limit.
	 */
	@Override
	void read(DataInput input, int depth) throws IOException {
		int length = input.readInt();
		data = new byte[length];
		input.readFully(data);
	}

	@Override
	public NBTTagByteArray func_74737_b() {
		return new NBTTagByteArray(data.clone());
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && Arrays.equals(data, ((NBTTagByteArray) other).data);
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ Arrays.hashCode(data);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[B;");
		for (int i = 0; i < data.length; i++) {
			if (i != 0) {
				sb.append(',');
			}
			sb.append(data[i]).append("b");
		}
		return sb.append(']').toString();
	}
}
