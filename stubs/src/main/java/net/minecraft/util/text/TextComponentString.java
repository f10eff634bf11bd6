// Stand-in for Minecraft 1.12.2's TextComponentString: a chat text with style and siblings; not the game's code.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
	private final String text;

	public TextComponentString(String text) {
		this.text = text;
	}

	/** getUnformattedComponentText: this component's own text. */
	@Override
	public String func_150261_e() {
		// Null text reads as "null" here; the game's returns null.
		return text == null ? "null" : text;
	}

	/** createCopy */
	@Override
	public TextComponentString func_150259_f() {
		return copyStyleAndSiblingsTo(new TextComponentString(text));
	}
}
