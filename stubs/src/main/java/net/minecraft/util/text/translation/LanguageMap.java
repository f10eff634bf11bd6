// Stand-in for Minecraft 1.12.2's LanguageMap: the one en_us translation table, filled from assets/<modid>/lang/en_us.lang on the classpath; not the game's code.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class LanguageMap {
	/** key -> translation, for all loaded lang files (a later file overrides an earlier one). */
	private static final Map<String, String> TRANSLATIONS = new ConcurrentHashMap<String, String>();

	// As the game does when it reads a lang file: numeric conversions (%d, %.2f, %1$d) become %s / %1$s.
	private static final Pattern NUMERIC_VARIABLE = Pattern.compile("%(\\d+\\$)?[\\d.]*[df]");

	private static volatile boolean minecraftLoaded;

	private LanguageMap() {
	}

	/** Reads assets/<modid>/lang/en_us.lang (if present) and adds its entries; the minecraft one is read first, once. */
	public static synchronized void loadLang(String modid) {
		loadMinecraftOnce();
		if (!"minecraft".equals(modid)) {
			loadResource("assets/" + modid + "/lang/en_us.lang");
		}
	}

	/** The translation of the key, or the key itself when there is none. */
	public static String translate(String key) {
		loadMinecraftOnce();
		if (key == null) {
			return null;
		}
		String value = TRANSLATIONS.get(key);
		return value != null ? value : key;
	}

	private static void loadMinecraftOnce() {
		if (!minecraftLoaded) {
			synchronized (LanguageMap.class) {
				if (!minecraftLoaded) {
					minecraftLoaded = true;
					loadResource("assets/minecraft/lang/en_us.lang");
				}
			}
		}
	}

	private static void loadResource(String path) {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = LanguageMap.class.getClassLoader();
		}
		InputStream in = loader == null ? ClassLoader.getSystemResourceAsStream(path) : loader.getResourceAsStream(path);
		if (in == null) {
			return;
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			boolean first = true;
			while ((line = reader.readLine()) != null) {
				if (first) {
					first = false;
					if (!line.isEmpty() && line.charAt(0) == '\uFEFF') {
						line = line.substring(1);
					}
				}
				if (line.isEmpty() || line.charAt(0) == '#') {
					continue;
				}
				int eq = line.indexOf('=');
				if (eq < 0) {
					continue;
				}
				String key = line.substring(0, eq);
				String value = NUMERIC_VARIABLE.matcher(line.substring(eq + 1)).replaceAll("%$1s");
				TRANSLATIONS.put(key, value);
			}
		} catch (IOException e) {
			System.err.println("Could not read " + path + ": " + e);
		}
	}
}
