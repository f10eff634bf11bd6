// Stand-in for Forge 1.12.2's ConfigCategory: the keys of one category of a .cfg file, kept in name order; not Forge's code.
package net.minecraftforge.common.config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A map from key name to property. It is a HashMap (the mod calls keySet() and remove() on it);
 * its iteration follows key names in sorted order, as Forge's TreeMap-backed category does.
 */
public class ConfigCategory extends LinkedHashMap<String, Property> {
	private static final long serialVersionUID = 1L;

	static final String COMMENT_SEPARATOR = "##########################################################################################################";
	static final String COMMENT_RULE = "#--------------------------------------------------------------------------------------------------------#";

	private final String name;
	private String comment;
	private boolean changed;

	ConfigCategory(String name) {
		this.name = name;
	}

	String getName() {
		return name;
	}

	String getComment() {
		return comment;
	}

	void setComment(String comment) {
		this.comment = comment;
	}

	@Override
	public Property put(String key, Property value) {
		changed = true;
		boolean added = !containsKey(key);
		Property old = super.put(key, value);
		if (added) {
			keepSorted();
		}
		return old;
	}

	@Override
	public Property remove(Object key) {
		changed = true;
		return super.remove(key);
	}

	@Override
	public void clear() {
		changed = true;
		super.clear();
	}

	/** Re-inserts the entries in key order, so that every view iterates sorted. */
	private void keepSorted() {
		List<Map.Entry<String, Property>> entries = new ArrayList<>(entrySet());
		String previous = null;
		boolean sorted = true;
		for (Map.Entry<String, Property> entry : entries) {
			if (previous != null && previous.compareTo(entry.getKey()) > 0) {
				sorted = false;
				break;
			}
			previous = entry.getKey();
		}
		if (sorted) {
			return;
		}
		entries.sort(Map.Entry.comparingByKey());
		super.clear();
		for (Map.Entry<String, Property> entry : entries) {
			super.put(entry.getKey(), entry.getValue());
		}
	}

	boolean hasChanged() {
		if (changed) {
			return true;
		}
		for (Property property : values()) {
			if (property.hasChanged()) {
				return true;
			}
		}
		return false;
	}

	void resetChangedState() {
		changed = false;
		for (Property property : values()) {
			property.resetChangedState();
		}
	}

	/** True when the name needs no quotes: letters, digits and "._-" only. */
	static boolean isPlainName(String name) {
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (!Character.isLetterOrDigit(c) && Configuration.ALLOWED_CHARS.indexOf(c) == -1) {
				return false;
			}
		}
		return true;
	}

	private static String displayName(String name) {
		return isPlainName(name) ? name : '"' + name + '"';
	}

	private static void line(Appendable out, String newLine, String... parts) throws IOException {
		for (String part : parts) {
			out.append(part);
		}
		out.append(newLine);
	}

	/** Writes the category in the .cfg layout: comment block, "name {", the keys, "}". */
	void write(Appendable out, String newLine) throws IOException {
		String pad0 = "";
		String pad1 = "    ";
		String pad2 = "        ";

		if (comment != null && !comment.isEmpty()) {
			line(out, newLine, pad0, COMMENT_SEPARATOR);
			line(out, newLine, pad0, "# ", name);
			line(out, newLine, pad0, COMMENT_RULE);
			for (String commentLine : comment.split("\r?\n", -1)) {
				line(out, newLine, pad0, "# ", commentLine);
			}
			line(out, newLine, pad0, COMMENT_SEPARATOR, newLine);
		}

		// Every category is written at top level here; Forge nests child categories inside their
		// parent, indented.
		line(out, newLine, pad0, displayName(name), " {");

		int index = 0;
		for (Property property : values()) {
			String propertyComment = property.getComment();
			if (propertyComment != null && !propertyComment.isEmpty()) {
				if (index != 0) {
					out.append(newLine);
				}
				for (String commentLine : propertyComment.split("\r?\n", -1)) {
					line(out, newLine, pad1, "# ", commentLine);
				}
			}

			String propertyName = displayName(property.getName());
			if (property.isList()) {
				line(out, newLine, pad1, String.valueOf(property.getType().id), ":", propertyName, " <");
				for (String value : property.getStringList()) {
					line(out, newLine, pad2, value);
				}
				line(out, newLine, pad1, " >");
			} else if (property.getType() == null) {
				line(out, newLine, pad1, propertyName, "=", property.getString());
			} else {
				line(out, newLine, pad1, String.valueOf(property.getType().id), ":", propertyName, "=", property.getString());
			}
			index++;
		}

		line(out, newLine, pad0, "}", newLine);
	}
}
