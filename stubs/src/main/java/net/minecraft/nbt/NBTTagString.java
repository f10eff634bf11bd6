// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagString: holds one string (type id 8); not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
	private String data;

	/** As in the game, a null string is refused. */
	public NBTTagString(String data) {
		if (data == null) {
			throw new NullPointerException("Null string not allowed");
		}
		this.data = data;
	}

	@Override
	byte getId() {
		return 8;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeUTF(data);
	}

	@Override
	void read(DataInput input, int depth) throws IOException {
		data = input.readUTF();
	}

	@Override
	public NBTTagString func_74737_b() {
		return new NBTTagString(data);
	}

	@Override
	String getStringValue() {
		return data;
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && data.equals(((NBTTagString) other).data);
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ data.hashCode();
	}

	@Override
	public String toString() {
		return quoteAndEscape(data);
	}

	/** The text in double quotes, with '"' and '\' escaped by a backslash. */
	static String quoteAndEscape(String text) {
		StringBuilder sb = new StringBuilder(text.length() + 2);
		sb.append('"');
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' || c == '"') {
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.append('"').toString();
	}
}
