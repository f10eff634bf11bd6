// Stand-in for Minecraft 1.12.2's TextFormatting: the 22 chat colours and styles with their § codes; not the game's code.
package net.minecraft.util.text;

import java.util.regex.Pattern;

public enum TextFormatting {
	BLACK('0'),
	DARK_BLUE('1'),
	DARK_GREEN('2'),
	DARK_AQUA('3'),
	DARK_RED('4'),
	DARK_PURPLE('5'),
	GOLD('6'),
	GRAY('7'),
	DARK_GRAY('8'),
	BLUE('9'),
	GREEN('a'),
	AQUA('b'),
	RED('c'),
	LIGHT_PURPLE('d'),
	YELLOW('e'),
	WHITE('f'),
	OBFUSCATED('k'),
	BOLD('l'),
	STRIKETHROUGH('m'),
	UNDERLINE('n'),
	ITALIC('o'),
	RESET('r');

	/** The section sign that starts every formatting code. */
	public static final char SECTION = '\u00a7';

	// Only the codes the game knows are removed, as in 1.12.2.
	private static final Pattern CODE = Pattern.compile("(?i)\u00a7[0-9a-fk-or]");

	private final String asString;

	TextFormatting(char code) {
		this.asString = "" + SECTION + code;
	}

	/** getTextWithoutFormattingCodes: the text with all § codes removed (null stays null). */
	public static String func_110646_a(String text) {
		return text == null ? null : CODE.matcher(text).replaceAll("");
	}

	/** "§" followed by the code character. */
	@Override
	public String toString() {
		return asString;
	}
}
