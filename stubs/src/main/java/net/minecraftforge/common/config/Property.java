// Stand-in for Forge 1.12.2's Property: one typed key of a .cfg file with its value and comment; not Forge's code.
package net.minecraftforge.common.config;

public class Property {
	/** The type letters of the .cfg format (S:, I:, B:, D:, C:, M:). */
	enum Type {
		STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D'), COLOR('C'), MOD_ID('M');

		final char id;

		Type(char id) {
			this.id = id;
		}

		/** Unknown letters read as strings, as Forge does. */
		static Type tryParse(char id) {
			for (Type type : values()) {
				if (type.id == id) {
					return type;
				}
			}
			return STRING;
		}
	}

	private final String name;
	private final Type type;
	private String value;
	private String defaultValue;
	private final String[] values;
	private String comment;
	private boolean changed;

	Property(String name, String value, Type type) {
		this.name = name;
		this.value = value;
		this.defaultValue = value;
		this.type = type;
		this.values = null;
	}

	Property(String name, String[] values, Type type) {
		this.name = name;
		this.value = "";
		this.defaultValue = "";
		this.type = type;
		this.values = values.clone();
	}

	/** The raw value as it stands in the file. */
	public String getString() {
		return value;
	}

	/** Replaces the value and marks the property changed (saved on the next save()). */
	public Property setValue(String value) {
		this.value = value;
		this.changed = true;
		return this;
	}

	String getName() {
		return name;
	}

	Type getType() {
		return type;
	}

	boolean isList() {
		return values != null;
	}

	String[] getStringList() {
		return values;
	}

	String getComment() {
		return comment;
	}

	void setComment(String comment) {
		this.comment = comment;
	}

	void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	boolean isIntValue() {
		try {
			Integer.parseInt(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	int getInt(int fallback) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	boolean isBooleanValue() {
		return value != null && ("true".equals(value.toLowerCase()) || "false".equals(value.toLowerCase()));
	}

	boolean getBoolean(boolean fallback) {
		return isBooleanValue() ? Boolean.parseBoolean(value) : fallback;
	}

	boolean hasChanged() {
		return changed;
	}

	void resetChangedState() {
		changed = false;
	}
}
