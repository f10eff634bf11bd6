// Stand-in for Minecraft 1.12.2's server-side I18n (net.minecraft.util.text.translation): translates keys with the LanguageMap; not the game's code.
package net.minecraft.util.text.translation;

public class I18n {
	/** translateToLocal: the translation, or the key when missing. */
	public static String func_74838_a(String key) {
		return LanguageMap.translate(key);
	}
}
