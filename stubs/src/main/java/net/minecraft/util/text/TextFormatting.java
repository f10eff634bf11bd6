// Stand-in for Minecraft 1.12.2's TextFormatting: the 22 chat colours and styles with their § codes; not the game's code.
package net.minecraft.util.text;

import java.util.Locale;
import java.util.regex.Pattern;

public enum TextFormatting {
	BLACK('0', false),
	DARK_BLUE('1', false),
	DARK_GREEN('2', false),
	DARK_AQUA('3', false),
	DARK_RED('4', false),
	DARK_PURPLE('5', false),
	GOLD('6', false),
	GRAY('7', false),
	DARK_GRAY('8', false),
	BLUE('9', false),
	GREEN('a', false),
	AQUA('b', false),
	RED('c', false),
	LIGHT_PURPLE('d', false),
	YELLOW('e', false),
	WHITE('f', false),
	OBFUSCATED('k', true),
	BOLD('l', true),
	STRIKETHROUGH('m', true),
	UNDERLINE('n', true),
	ITALIC('o', true),
	RESET('r', false);

	/** The section sign that starts every formatting code. */
	public static final char SECTION = '\u00a7';

	// Only the codes the game knows are removed, as in 1.12.2.
	private static final Pattern CODE = Pattern.compile("(?i)\u00a7[0-9a-fk-or]");

	private final char code;
	private final boolean fancy;
	private final String asString;

	TextFormatting(char code, boolean fancy) {
		this.code = code;
		this.fancy = fancy;
		this.asString = "" + SECTION + code;
	}

	/** getFriendlyName: the lower-case name, e.g. "dark_red". */
	public String func_96297_d() {
		return name().toLowerCase(Locale.ROOT);
	}

	/** isFancyStyling: true for bold, italic, underline, strikethrough, obfuscated. */
	public boolean func_96302_c() {
		return fancy;
	}

	/** isColor: true for the 16 colours. */
	public boolean func_96301_b() {
		return !fancy && this != RESET;
	}

	/** getTextWithoutFormattingCodes: the text with all § codes removed (null stays null). */
	public static String func_110646_a(String text) {
		return text == null ? null : CODE.matcher(text).replaceAll("");
	}

	/** getValueByName: the value with that friendly name (case ignored), or null. */
	public static TextFormatting func_96300_b(String friendlyName) {
		if (friendlyName == null) {
			return null;
		}
		for (TextFormatting f : values()) {
			if (f.name().equalsIgnoreCase(friendlyName)) {
				return f;
			}
		}
		return null;
	}

	/** The code character, e.g. 'c' for RED (helper of the stand-in). */
	public char getCode() {
		return code;
	}

	/** "§" followed by the code character. */
	@Override
	public String toString() {
		return asString;
	}
}
