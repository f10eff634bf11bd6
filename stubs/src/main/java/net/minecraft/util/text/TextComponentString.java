// Stand-in for Minecraft 1.12.2's TextComponentString: a chat text with style and siblings; not the game's code.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
	private final String text;

	public TextComponentString(String text) {
		this.text = text;
	}

	/** getText: the text given to the constructor. */
	public String func_150265_g() {
		return text;
	}

	/** getUnformattedComponentText: this component's own text. */
	@Override
	public String func_150261_e() {
		return text == null ? "null" : text;
	}

	/** createCopy */
	@Override
	public TextComponentString func_150259_f() {
		return copyStyleAndSiblingsTo(new TextComponentString(text));
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof TextComponentString)) {
			return false;
		}
		TextComponentString other = (TextComponentString) o;
		return java.util.Objects.equals(text, other.text) && super.equals(o);
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + (text == null ? 0 : text.hashCode());
	}

	@Override
	public String toString() {
		return "TextComponent{text='" + text + "', siblings=" + siblings + ", style=" + func_150256_b() + '}';
	}
}
