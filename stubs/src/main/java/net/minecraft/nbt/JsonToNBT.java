// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.JsonToNBT: parses the NBT text form back into tags; not the game's code.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class JsonToNBT {
	private static final Pattern DOUBLE_NO_SUFFIX = Pattern.compile("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
	private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d", Pattern.CASE_INSENSITIVE);
	private static final Pattern FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE);
	private static final Pattern BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE);
	private static final Pattern LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE);
	private static final Pattern SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE);
	private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");

	private final String text;
	private int cursor;

	private JsonToNBT(String text) {
		this.text = text;
	}

	/**
	 * getTagFromJson: parses a compound in the text form, e.g. {a:1,b:"x",c:[1.0d,2.0d],d:{e:1b}}.
	 * Throws NBTException on bad input or text after the closing brace.
	 */
	public static NBTTagCompound func_180713_a(String json) throws NBTException {
		JsonToNBT parser = new JsonToNBT(json);
		NBTTagCompound compound = parser.readStruct();
		parser.skipWhitespace();
		if (parser.canRead()) {
			parser.cursor++;
			throw parser.exception("Trailing data found");
		}
		return compound;
	}

	private NBTException exception(String message) {
		return new NBTException(message, text, cursor);
	}

	private boolean canRead() {
		return cursor < text.length();
	}

	private char peek() {
		return text.charAt(cursor);
	}

	private char pop() {
		return text.charAt(cursor++);
	}

	private void skipWhitespace() {
		while (canRead() && Character.isWhitespace(peek())) {
			cursor++;
		}
	}

	private void expect(char expected) throws NBTException {
		skipWhitespace();
		boolean more = canRead();
		if (more && peek() == expected) {
			cursor++;
			return;
		}
		throw exception("Expected '" + expected + "' but got '" + (more ? String.valueOf(peek()) : "<EOF>") + "'");
	}

	/** After an element: skips a ',' (and the space around it) if there is one. */
	private boolean hasElementSeparator() {
		skipWhitespace();
		if (canRead() && peek() == ',') {
			cursor++;
			skipWhitespace();
			return true;
		}
		return false;
	}

	private static boolean isAllowedUnquoted(char c) {
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
				|| c == '_' || c == '-' || c == '.' || c == '+';
	}

	private String readUnquoted() {
		int start = cursor;
		while (canRead() && isAllowedUnquoted(peek())) {
			cursor++;
		}
		return text.substring(start, cursor);
	}

	/** Reads a "..." string in which only \" and \\ are escapes. */
	private String readQuoted() throws NBTException {
		cursor++;
		StringBuilder sb = new StringBuilder();
		boolean escaped = false;
		while (canRead()) {
			char c = pop();
			if (escaped) {
				if (c != '\\' && c != '"') {
					throw exception("Invalid escape sequence \\" + c);
				}
				escaped = false;
			} else if (c == '\\') {
				escaped = true;
				continue;
			} else if (c == '"') {
				return sb.toString();
			}
			sb.append(c);
		}
		throw exception("Missing termination quote");
	}

	private String readKey() throws NBTException {
		skipWhitespace();
		if (!canRead()) {
			throw exception("Expected key");
		}
		return peek() == '"' ? readQuoted() : readUnquoted();
	}

	private NBTBase readValue() throws NBTException {
		skipWhitespace();
		if (!canRead()) {
			throw exception("Expected value");
		}
		char c = peek();
		if (c == '{') {
			return readStruct();
		}
		if (c == '[') {
			return readList();
		}
		return readTypedValue();
	}

	private NBTTagCompound readStruct() throws NBTException {
		expect('{');
		NBTTagCompound compound = new NBTTagCompound();
		skipWhitespace();
		while (canRead() && peek() != '}') {
			String key = readKey();
			if (key.isEmpty()) {
				throw exception("Expected non-empty key");
			}
			expect(':');
			compound.func_74782_a(key, readValue());
			if (!hasElementSeparator()) {
				break;
			}
			if (!canRead()) {
				throw exception("Expected key");
			}
		}
		expect('}');
		return compound;
	}

	private NBTBase readList() throws NBTException {
		if (cursor + 2 < text.length() && text.charAt(cursor + 1) != '"' && text.charAt(cursor + 2) == ';') {
			return readArray();
		}
		return readListTag();
	}

	private NBTTagList readListTag() throws NBTException {
		expect('[');
		skipWhitespace();
		if (!canRead()) {
			throw exception("Expected value");
		}
		NBTTagList list = new NBTTagList();
		int type = -1;
		while (peek() != ']') {
			NBTBase tag = readValue();
			int id = tag.getId();
			if (type < 0) {
				type = id;
			} else if (id != type) {
				throw exception("Unable to insert " + typeName(id) + " into ListTag of type " + typeName(type));
			}
			list.func_74742_a(tag);
			if (!hasElementSeparator()) {
				break;
			}
			if (!canRead()) {
				throw exception("Expected value");
			}
		}
		expect(']');
		return list;
	}

	/** [B;1b,2b], [I;1,2] or [L;1L,2L]. */
	private NBTBase readArray() throws NBTException {
		expect('[');
		char kind = pop();
		pop();
		skipWhitespace();
		if (!canRead()) {
			throw exception("Expected value");
		}
		if (kind == 'B') {
			List<NBTBase> values = readArrayValues(1, 7);
			byte[] data = new byte[values.size()];
			for (int i = 0; i < data.length; i++) {
				data[i] = ((NBTPrimitive) values.get(i)).getByteValue();
			}
			return new NBTTagByteArray(data);
		}
		if (kind == 'L') {
			List<NBTBase> values = readArrayValues(4, 12);
			long[] data = new long[values.size()];
			for (int i = 0; i < data.length; i++) {
				data[i] = ((NBTPrimitive) values.get(i)).getLongValue();
			}
			return new NBTTagLongArray(data);
		}
		if (kind == 'I') {
			List<NBTBase> values = readArrayValues(3, 11);
			int[] data = new int[values.size()];
			for (int i = 0; i < data.length; i++) {
				data[i] = ((NBTPrimitive) values.get(i)).getIntValue();
			}
			return new NBTTagIntArray(data);
		}
		throw exception("Invalid array type '" + kind + "' found");
	}

	private List<NBTBase> readArrayValues(int elementType, int arrayType) throws NBTException {
		List<NBTBase> values = new ArrayList<NBTBase>();
		while (peek() != ']') {
			NBTBase tag = readValue();
			if (tag.getId() != elementType) {
				throw exception("Unable to insert " + typeName(tag.getId()) + " into " + typeName(arrayType));
			}
			values.add(tag);
			if (!hasElementSeparator()) {
				break;
			}
			if (!canRead()) {
				throw exception("Expected value");
			}
		}
		expect(']');
		return values;
	}

	private NBTBase readTypedValue() throws NBTException {
		skipWhitespace();
		if (peek() == '"') {
			return new NBTTagString(readQuoted());
		}
		String word = readUnquoted();
		if (word.isEmpty()) {
			throw exception("Expected value");
		}
		return typeOf(word);
	}

	/** An unquoted word: a number by its form and suffix, true/false as a byte, anything else a string. */
	private static NBTBase typeOf(String word) {
		try {
			if (FLOAT.matcher(word).matches()) {
				return new NBTTagFloat(Float.parseFloat(word.substring(0, word.length() - 1)));
			}
			if (BYTE.matcher(word).matches()) {
				return new NBTTagByte(Byte.parseByte(word.substring(0, word.length() - 1)));
			}
			if (LONG.matcher(word).matches()) {
				return new NBTTagLong(Long.parseLong(word.substring(0, word.length() - 1)));
			}
			if (SHORT.matcher(word).matches()) {
				return new NBTTagShort(Short.parseShort(word.substring(0, word.length() - 1)));
			}
			if (INT.matcher(word).matches()) {
				return new NBTTagInt(Integer.parseInt(word));
			}
			if (DOUBLE.matcher(word).matches()) {
				return new NBTTagDouble(Double.parseDouble(word.substring(0, word.length() - 1)));
			}
			if (DOUBLE_NO_SUFFIX.matcher(word).matches()) {
				return new NBTTagDouble(Double.parseDouble(word));
			}
			if ("true".equalsIgnoreCase(word)) {
				return new NBTTagByte((byte) 1);
			}
			if ("false".equalsIgnoreCase(word)) {
				return new NBTTagByte((byte) 0);
			}
		} catch (NumberFormatException e) {
			// out of range for its type: kept as a string, as the game does
		}
		return new NBTTagString(word);
	}

	/**
	 * Ids 0 and 99 become UNKNOWN here, while the game's NBTBase.getTagTypeName names them TAG_End
	 * and Any Numeric Tag; the parser itself never produces either id.
	 */
	private static String typeName(int id) {
		switch (id) {
			case 1:
				return "TAG_Byte";
			case 2:
				return "TAG_Short";
			case 3:
				return "TAG_Int";
			case 4:
				return "TAG_Long";
			case 5:
				return "TAG_Float";
			case 6:
				return "TAG_Double";
			case 7:
				return "TAG_Byte_Array";
			case 8:
				return "TAG_String";
			case 9:
				return "TAG_List";
			case 10:
				return "TAG_Compound";
			case 11:
				return "TAG_Int_Array";
			case 12:
				return "TAG_Long_Array";
			default:
				return "UNKNOWN";
		}
	}
}
