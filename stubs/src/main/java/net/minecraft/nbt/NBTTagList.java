// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagList: an ordered list of tags of one type (type id 9); not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private List<NBTBase> tagList = new ArrayList<NBTBase>();
	/** The type id of the elements; 0 until the first element is added. As in the game, removing every element keeps it. */
	private byte tagType = 0;

	public NBTTagList() {
	}

	@Override
	byte getId() {
		return 9;
	}

	/** The element type id, 0 for a list that never held anything. */
	byte getTagType() {
		return tagType;
	}

	@Override
	void write(DataOutput output) throws IOException {
		tagType = tagList.isEmpty() ? 0 : tagList.get(0).getId();
		output.writeByte(tagType);
		output.writeInt(tagList.size());
		for (NBTBase tag : tagList) {
			tag.write(output);
		}
	}

	@Override
	void read(DataInput input, int depth) throws IOException {
		if (depth > 512) {
			throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		}
		tagType = input.readByte();
		int count = input.readInt();
		if (tagType == 0 && count > 0) {
			throw new RuntimeException("Missing type on ListTag");
		}
		tagList = new ArrayList<NBTBase>(Math.max(0, Math.min(count, 1024)));
		for (int i = 0; i < count; i++) {
			NBTBase tag = NBTBase.create(tagType);
			tag.read(input, depth + 1);
			tagList.add(tag);
		}
	}

	/**
	 * appendTag: adds the tag at the end. As in the game, a tag whose type differs from the
	 * list's element type is not added (the game only logs a warning).
	 */
	public void func_74742_a(NBTBase tag) {
		if (tag.getId() == 0) {
			// Warnings go to standard error here; the game sends them to its logger.
			System.err.println("[NBT] Invalid TagEnd added to ListTag");
			return;
		}
		if (tagType == 0) {
			tagType = tag.getId();
		} else if (tagType != tag.getId()) {
			System.err.println("[NBT] Adding mismatching tag types to tag list");
			return;
		}
		tagList.add(tag);
	}

	/** removeTag: removes and returns the element at the index (IndexOutOfBoundsException outside the list). */
	public NBTBase func_74744_a(int index) {
		return tagList.remove(index);
	}

	/** getCompoundTagAt: the compound at the index, or a new empty compound if there is none. */
	public NBTTagCompound func_150305_b(int index) {
		if (index >= 0 && index < tagList.size()) {
			NBTBase tag = tagList.get(index);
			if (tag.getId() == 10) {
				return (NBTTagCompound) tag;
			}
		}
		return new NBTTagCompound();
	}

	/** getDoubleAt: the double at the index, or 0 if there is none. */
	public double func_150309_d(int index) {
		if (index >= 0 && index < tagList.size()) {
			NBTBase tag = tagList.get(index);
			if (tag.getId() == 6) {
				return ((NBTTagDouble) tag).getDoubleValue();
			}
		}
		return 0.0D;
	}

	/** getFloatAt: the float at the index, or 0 if there is none. */
	public float func_150308_e(int index) {
		if (index >= 0 && index < tagList.size()) {
			NBTBase tag = tagList.get(index);
			if (tag.getId() == 5) {
				return ((NBTTagFloat) tag).getFloatValue();
			}
		}
		return 0.0F;
	}

	/** getStringTagAt: the string at the index (the text form for other tags), or "" if there is none. */
	public String func_150307_f(int index) {
		if (index >= 0 && index < tagList.size()) {
			return tagList.get(index).getStringValue();
		}
		return "";
	}

	/** tagCount: the number of elements. */
	public int func_74745_c() {
		return tagList.size();
	}

	@Override
	boolean isEmptyTag() {
		return tagList.isEmpty();
	}

	@Override
	public NBTTagList func_74737_b() {
		NBTTagList copy = new NBTTagList();
		copy.tagType = tagType;
		for (NBTBase tag : tagList) {
			copy.tagList.add(tag.func_74737_b());
		}
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && tagList.equals(((NBTTagList) other).tagList);
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ tagList.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < tagList.size(); i++) {
			if (i != 0) {
				sb.append(',');
			}
			sb.append(tagList.get(i));
		}
		return sb.append(']').toString();
	}
}
