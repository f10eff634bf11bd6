// Stand-in for Minecraft 1.12.2's server-side I18n (net.minecraft.util.text.translation): translates keys with the LanguageMap; not the game's code.
package net.minecraft.util.text.translation;

import java.util.IllegalFormatException;

public class I18n {
	/** translateToLocal: the translation, or the key when missing. */
	public static String func_74838_a(String key) {
		return LanguageMap.translate(key);
	}

	/** translateToLocalFormatted: the translation formatted with String.format ("Format error: ..." if that fails). */
	public static String func_74837_a(String key, Object... args) {
		String translation = LanguageMap.translate(key);
		if (translation == null) {
			return null;
		}
		try {
			return String.format(translation, args);
		} catch (IllegalFormatException e) {
			return "Format error: " + translation;
		}
	}

	/** translateToFallback: the same table (only en_us exists here). */
	public static String func_150826_b(String key) {
		return LanguageMap.translate(key);
	}

	/** canTranslate: whether the key has a translation. */
	public static boolean func_94522_b(String key) {
		return LanguageMap.has(key);
	}
}
