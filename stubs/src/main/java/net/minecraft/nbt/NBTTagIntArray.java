// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagIntArray: holds an array of int (type id 11); not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
	private int[] data;

	public NBTTagIntArray(int[] data) {
		this.data = data;
	}

	@Override
	byte getId() {
		return 11;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeInt(data.length);
		for (int value : data) {
			output.writeInt(value);
		}
	}

	/**
	 * Allocates the read length at once, while the game first charges its size tracker per element
	 * and throws past its limit.
	 */
	@Override
	void read(DataInput input, int depth) throws IOException {
		int length = input.readInt();
		data = new int[length];
		for (int i = 0; i < length; i++) {
			data[i] = input.readInt();
		}
	}

	@Override
	public NBTTagIntArray func_74737_b() {
		return new NBTTagIntArray(data.clone());
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && Arrays.equals(data, ((NBTTagIntArray) other).data);
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ Arrays.hashCode(data);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[I;");
		for (int i = 0; i < data.length; i++) {
			if (i != 0) {
				sb.append(',');
			}
			sb.append(data[i]);
		}
		return sb.append(']').toString();
	}
}
