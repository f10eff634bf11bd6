// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagLongArray: holds an array of long (type id 12); not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagLongArray extends NBTBase {
	private long[] data;

	public NBTTagLongArray(long[] data) {
		this.data = data;
	}

	@Override
	byte getId() {
		return 12;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeInt(data.length);
		for (long value : data) {
			output.writeLong(value);
		}
	}

	@Override
	void read(DataInput input, int depth) throws IOException {
		int length = input.readInt();
		// This allocates whatever length the stream gives, while the game's version first charges
		// an NBTSizeTracker, which throws on tags that are too big.
		data = new long[length];
		for (int i = 0; i < length; i++) {
			data[i] = input.readLong();
		}
	}

	@Override
	public NBTTagLongArray func_74737_b() {
		return new NBTTagLongArray(data.clone());
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && Arrays.equals(data, ((NBTTagLongArray) other).data);
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ Arrays.hashCode(data);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[L;");
		for (int i = 0; i < data.length; i++) {
			if (i != 0) {
				sb.append(',');
			}
			sb.append(data[i]).append("L");
		}
		return sb.append(']').toString();
	}
}
