// Stand-in for Forge 1.12.2's Configuration: reads and writes .cfg files; not Forge's code.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * One .cfg file: categories (sorted by name) of typed keys. Getters return the stored value or add
 * the key with its default; {@link #save()} writes the Forge layout.
 */
public class Configuration {
	/**
	 * Keeps .cfg categories in a name-sorted map, loads them on construction, hands out typed keys
	 * that are added with their defaults when missing, and writes them all back on save().
	 */
	static final String ALLOWED_CHARS = "._-";
	private static final String NEW_LINE = System.getProperty("line.separator");
	private static final String CONFIG_VERSION_MARKER = "~CONFIG_VERSION";

	private final File file;
	private final Map<String, ConfigCategory> categories = new TreeMap<>();
	private boolean changed;

	/**
	 * Loads the file, creating it (empty) and its folders when missing. A file that cannot be
	 * parsed is renamed to "<name>_<date>.errored" and a new empty one is started, as Forge does.
	 */
	public Configuration(File file) {
		this.file = file;
		try {
			load();
		} catch (Throwable e) {
			File errored = new File(file.getAbsolutePath() + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".errored");
			System.err.println("An exception occurred while loading config file " + file.getName() + ". This file will be renamed to "
					+ errored.getName() + " and a new config file will be generated. (" + e + ")");
			file.renameTo(errored);
			load();
		}
	}

	public File getConfigFile() {
		return file;
	}

	/** The category of that exact name, created (and the config marked changed) when missing. */
	public ConfigCategory getCategory(String category) {
		// A dotted name creates only that one category here, while Forge's getCategory also
		// creates its parent categories.
		ConfigCategory cat = categories.get(category);
		if (cat == null) {
			cat = new ConfigCategory(category);
			categories.put(category, cat);
			changed = true;
		}
		return cat;
	}

	public boolean hasKey(String category, String key) {
		ConfigCategory cat = categories.get(category);
		return cat != null && cat.containsKey(key);
	}

	public void addCustomCategoryComment(String category, String comment) {
		getCategory(category.toLowerCase(Locale.ENGLISH)).setComment(comment);
	}

	/** The string property, added with the default when missing. */
	public Property get(String category, String key, String defaultValue) {
		return get(category, key, defaultValue, null, Property.Type.STRING);
	}

	public String getString(String name, String category, String defaultValue, String comment) {
		Property prop = get(category, name, defaultValue, null, Property.Type.STRING);
		prop.setComment(comment + " [default: " + defaultValue + "]");
		return prop.getString();
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
		Property prop = get(category, name, Boolean.toString(defaultValue), null, Property.Type.BOOLEAN);
		if (!prop.isBooleanValue()) {
			prop.setValue(Boolean.toString(defaultValue));
		}
		prop.setComment(comment + " [default: " + defaultValue + "]");
		return prop.getBoolean(defaultValue);
	}

	/** The int value clamped to [minValue, maxValue]; an unparsable stored value is replaced by the default. */
	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		Property prop = get(category, name, Integer.toString(defaultValue), null, Property.Type.INTEGER);
		if (!prop.isIntValue()) {
			prop.setValue(Integer.toString(defaultValue));
		}
		prop.setComment(comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
		int value = prop.getInt(defaultValue);
		return value < minValue ? minValue : (value > maxValue ? maxValue : value);
	}

	private Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
		ConfigCategory cat = getCategory(category.toLowerCase(Locale.ENGLISH));
		if (cat.containsKey(key)) {
			Property prop = cat.get(key);
			if (prop.getType() == null) {
				prop = new Property(prop.getName(), prop.getString(), type);
				cat.put(key, prop);
			}
			prop.setDefaultValue(defaultValue);
			prop.setComment(comment);
			return prop;
		} else if (defaultValue != null) {
			Property prop = new Property(key, defaultValue, type);
			prop.setValue(defaultValue);
			prop.setComment(comment);
			cat.put(key, prop);
			return prop;
		}
		return null;
	}

	/** Whether anything was added, set or removed since the last load or save. */
	public boolean hasChanged() {
		if (changed) {
			return true;
		}
		for (ConfigCategory cat : categories.values()) {
			if (cat.hasChanged()) {
				return true;
			}
		}
		return false;
	}

	private void resetChangedState() {
		changed = false;
		for (ConfigCategory cat : categories.values()) {
			cat.resetChangedState();
		}
	}

	/**
	 * Reads the file into the categories (keys already held and not in the file stay). A missing
	 * file is created empty. Throws a RuntimeException for a file Forge would reject.
	 */
	public void load() {
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			if (!file.exists()) {
				categories.clear();
				if (!file.createNewFile()) {
					return;
				}
			}
			if (file.canRead()) {
				try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
					parse(reader);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		resetChangedState();
	}

	private void parse(BufferedReader reader) throws IOException {
		String fileName = file.getPath();
		ConfigCategory currentCat = null;
		List<String> catPath = new ArrayList<>();
		Property.Type type = null;
		List<String> tmpList = null;
		String name = null;
		int lineNum = 0;
		String line;
		while ((line = reader.readLine()) != null) {
			lineNum++;
			if (lineNum == 1 && line.startsWith("\uFEFF")) {
				line = line.substring(1);
			}
			int nameStart = -1;
			int nameEnd = -1;
			boolean skip = false;
			boolean quoted = false;
			boolean firstOnLine = true;
			for (int i = 0; i < line.length() && !skip; i++) {
				char c = line.charAt(i);
				if (Character.isLetterOrDigit(c) || ALLOWED_CHARS.indexOf(c) != -1 || (quoted && c != '"')) {
					if (nameStart == -1) {
						nameStart = i;
					}
					nameEnd = i;
					firstOnLine = false;
					continue;
				}
				if (Character.isWhitespace(c)) {
					continue;
				}
				switch (c) {
				case '#':
					if (tmpList == null) {
						skip = true;
						continue;
					}
					break;
				case '"':
					if (tmpList == null) {
						if (quoted) {
							quoted = false;
						} else if (nameStart == -1) {
							quoted = true;
						}
					}
					break;
				case '{':
					if (tmpList == null) {
						name = nameOn(line, nameStart, nameEnd, fileName, lineNum);
						catPath.add(name);
						String qualified = String.join(".", catPath);
						currentCat = categories.get(qualified);
						if (currentCat == null) {
							currentCat = new ConfigCategory(qualified);
							categories.put(qualified, currentCat);
						}
						name = null;
					}
					break;
				case '}':
					if (tmpList == null) {
						if (currentCat == null) {
							throw new RuntimeException(String.format("Config file corrupt, attempted to close to many categories '%s:%d'", fileName, lineNum));
						}
						catPath.remove(catPath.size() - 1);
						currentCat = catPath.isEmpty() ? null : categories.get(String.join(".", catPath));
					}
					break;
				case '=':
					if (tmpList == null) {
						name = nameOn(line, nameStart, nameEnd, fileName, lineNum);
						if (currentCat == null) {
							throw new RuntimeException(String.format("'%s' has no scope in '%s:%d'", name, fileName, lineNum));
						}
						currentCat.put(name, new Property(name, line.substring(i + 1), type));
						i = line.length();
					}
					break;
				case ':':
					if (tmpList == null) {
						type = Property.Type.tryParse(nameOn(line, nameStart, nameEnd, fileName, lineNum).charAt(0));
						nameStart = -1;
						nameEnd = -1;
					}
					break;
				case '<':
					if ((tmpList != null && i + 1 == line.length()) || (tmpList == null && i + 1 != line.length())) {
						throw new RuntimeException(String.format("Malformed list property \"%s:%d\"", fileName, lineNum));
					} else if (i + 1 == line.length()) {
						name = nameOn(line, nameStart, nameEnd, fileName, lineNum);
						if (currentCat == null) {
							throw new RuntimeException(String.format("'%s' has no scope in '%s:%d'", name, fileName, lineNum));
						}
						tmpList = new ArrayList<>();
						skip = true;
					}
					break;
				case '>':
					if (tmpList == null) {
						throw new RuntimeException(String.format("Malformed list property \"%s:%d\"", fileName, lineNum));
					}
					if (firstOnLine) {
						currentCat.put(name, new Property(name, tmpList.toArray(new String[0]), type));
						name = null;
						tmpList = null;
						type = null;
					}
					break;
				case '~':
					// The version line is skipped and its value dropped, while Forge keeps it as
					// the loaded config version.
					if (tmpList == null && line.startsWith(CONFIG_VERSION_MARKER)) {
						skip = true;
					}
					break;
				default:
					if (tmpList == null) {
						throw new RuntimeException(String.format("Unknown character '%s' in '%s:%d'", c, fileName, lineNum));
					}
				}
				firstOnLine = false;
			}
			if (quoted) {
				throw new RuntimeException(String.format("Unmatched quote in '%s:%d'", fileName, lineNum));
			} else if (tmpList != null && !skip) {
				tmpList.add(line.trim());
			}
		}
	}

	private static String nameOn(String line, int nameStart, int nameEnd, String fileName, int lineNum) {
		if (nameStart == -1) {
			throw new RuntimeException(String.format("Missing name in '%s:%d'", fileName, lineNum));
		}
		return line.substring(nameStart, nameEnd + 1);
	}

	/**
	 * Writes every category in the .cfg layout and clears the changed flag.
	 */
	public void save() {
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			if (!file.exists() && !file.createNewFile()) {
				return;
			}
			if (file.canWrite()) {
				StringBuilder out = new StringBuilder();
				// No ~CONFIG_VERSION line is ever written, unlike Forge when a config version is
				// set.
				out.append("# Configuration file").append(NEW_LINE).append(NEW_LINE);
				// Every category is written flat under its full dotted name, while Forge writes
				// only top-level categories and nests their children inside them.
				for (ConfigCategory cat : categories.values()) {
					cat.write(out, NEW_LINE);
					out.append(NEW_LINE);
				}
				Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
				resetChangedState();
			}
		} catch (IOException e) {
			System.err.println("Error while saving config " + file.getPath() + ": " + e);
		}
	}
}
