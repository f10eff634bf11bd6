// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagCompound: holds named tags (type id 10); not the game's code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class NBTTagCompound extends NBTBase {
	/** Keys written without quotes in the text form. */
	private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");

	/** Insertion order is kept so that the text form is stable (the game's map has no fixed order). */
	private Map<String, NBTBase> tagMap = new LinkedHashMap<String, NBTBase>();

	public NBTTagCompound() {
	}

	@Override
	byte getId() {
		return 10;
	}

	@Override
	void write(DataOutput output) throws IOException {
		for (Map.Entry<String, NBTBase> entry : tagMap.entrySet()) {
			NBTBase tag = entry.getValue();
			output.writeByte(tag.getId());
			output.writeUTF(entry.getKey());
			tag.write(output);
		}
		output.writeByte(0);
	}

	@Override
	void read(DataInput input, int depth) throws IOException {
		if (depth > 512) {
			throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		}
		// No byte quota is charged while reading, unlike the game's size tracker.
		tagMap.clear();
		byte id;
		while ((id = input.readByte()) != 0) {
			String key = input.readUTF();
			NBTBase tag = NBTBase.create(id);
			tag.read(input, depth + 1);
			tagMap.put(key, tag);
		}
	}

	/** getKeySet: the keys, backed by this compound. */
	public Set<String> func_150296_c() {
		return tagMap.keySet();
	}

	/** getTag: the tag itself, null if none */
	public NBTBase func_74781_a(String key) {
		return tagMap.get(key);
	}

	/** setTag: stores the tag itself (not a copy) under the key. */
	public void func_74782_a(String key, NBTBase value) {
		if (value == null) {
			throw new IllegalArgumentException("Invalid null NBT value with key " + key);
		}
		tagMap.put(key, value);
	}

	/** setByte */
	public void func_74774_a(String key, byte value) {
		tagMap.put(key, new NBTTagByte(value));
	}

	/** getByte */
	public byte func_74771_c(String key) {
		return func_150297_b(key, 99) ? ((NBTPrimitive) tagMap.get(key)).getByteValue() : 0;
	}

	/** setFloat */
	public void func_74776_a(String key, float value) {
		tagMap.put(key, new NBTTagFloat(value));
	}

	/** getFloat */
	public float func_74760_g(String key) {
		return func_150297_b(key, 99) ? ((NBTPrimitive) tagMap.get(key)).getFloatValue() : 0.0F;
	}

	/** getShort */
	public short func_74765_d(String key) {
		return func_150297_b(key, 99) ? ((NBTPrimitive) tagMap.get(key)).getShortValue() : 0;
	}

	/** setShort: stores a short tag. */
	public void func_74777_a(String key, short value) {
		tagMap.put(key, new NBTTagShort(value));
	}

	/** setInteger: stores an int tag. */
	public void func_74768_a(String key, int value) {
		tagMap.put(key, new NBTTagInt(value));
	}

	/** setDouble: stores a double tag. */
	public void func_74780_a(String key, double value) {
		tagMap.put(key, new NBTTagDouble(value));
	}

	/** setString: stores a string tag (a null string throws, as in the game). */
	public void func_74778_a(String key, String value) {
		tagMap.put(key, new NBTTagString(value));
	}

	/** setBoolean: stores a byte tag, 1 or 0. */
	public void func_74757_a(String key, boolean value) {
		tagMap.put(key, new NBTTagByte(value ? (byte) 1 : (byte) 0));
	}

	/** The type id stored under the key, 0 if none. */
	private byte getTagId(String key) {
		NBTBase tag = tagMap.get(key);
		return tag == null ? 0 : tag.getId();
	}

	/** hasKey: whether anything is stored under the key. */
	public boolean func_74764_b(String key) {
		return tagMap.containsKey(key);
	}

	/** hasKey: whether a tag of the type id is stored under the key; 99 matches any number type (1 to 6). */
	public boolean func_150297_b(String key, int type) {
		int id = getTagId(key);
		if (id == type) {
			return true;
		}
		if (type != 99) {
			return false;
		}
		return id >= 1 && id <= 6;
	}

	/** getInteger: the number under the key as an int, 0 if there is no number. */
	public int func_74762_e(String key) {
		if (func_150297_b(key, 99)) {
			return ((NBTPrimitive) tagMap.get(key)).getIntValue();
		}
		return 0;
	}

	/** getDouble: the number under the key as a double, 0 if there is no number. */
	public double func_74769_h(String key) {
		if (func_150297_b(key, 99)) {
			return ((NBTPrimitive) tagMap.get(key)).getDoubleValue();
		}
		return 0.0D;
	}

	/** getBoolean: whether the number under the key, read as a byte, is not 0. */
	public boolean func_74767_n(String key) {
		if (func_150297_b(key, 99)) {
			return ((NBTPrimitive) tagMap.get(key)).getByteValue() != 0;
		}
		return false;
	}

	/** getString: the string under the key, "" if there is no string tag. */
	public String func_74779_i(String key) {
		if (func_150297_b(key, 8)) {
			return tagMap.get(key).getStringValue();
		}
		return "";
	}

	/** getCompoundTag: the stored compound (changes to it change this one), or a new unattached empty one. */
	public NBTTagCompound func_74775_l(String key) {
		if (func_150297_b(key, 10)) {
			return (NBTTagCompound) tagMap.get(key);
		}
		return new NBTTagCompound();
	}

	/**
	 * getTagList: the stored list (changes to it change this one), or a new unattached empty
	 * list if there is none or its elements are of another type.
	 */
	public NBTTagList func_150295_c(String key, int type) {
		if (getTagId(key) == 9) {
			NBTTagList list = (NBTTagList) tagMap.get(key);
			if (!list.isEmptyTag() && list.getTagType() != type) {
				return new NBTTagList();
			}
			return list;
		}
		return new NBTTagList();
	}

	/** removeTag: removes what is stored under the key. */
	public void func_82580_o(String key) {
		tagMap.remove(key);
	}

	/** hasNoTags: whether nothing is stored. */
	public boolean func_82582_d() {
		return tagMap.isEmpty();
	}

	@Override
	boolean isEmptyTag() {
		return tagMap.isEmpty();
	}

	/** copy: a deep copy. */
	@Override
	public NBTTagCompound func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> entry : tagMap.entrySet()) {
			copy.tagMap.put(entry.getKey(), entry.getValue().func_74737_b());
		}
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && tagMap.equals(((NBTTagCompound) other).tagMap);
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ tagMap.hashCode();
	}

	/** The text form, e.g. {a:1,b:"x",c:[1.0d,2.0d],d:{e:1b}}. */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> entry : tagMap.entrySet()) {
			if (sb.length() != 1) {
				sb.append(',');
			}
			String key = entry.getKey();
			sb.append(SIMPLE_KEY.matcher(key).matches() ? key : NBTTagString.quoteAndEscape(key));
			sb.append(':').append(entry.getValue());
		}
		return sb.append('}').toString();
	}
}
