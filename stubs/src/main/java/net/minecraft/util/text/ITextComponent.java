// Stand-in for Minecraft 1.12.2's ITextComponent: a piece of chat text with a style and siblings; not the game's code.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent extends Iterable<ITextComponent> {
	/** setStyle */
	ITextComponent func_150255_a(Style style);

	/** getStyle (created on first use) */
	Style func_150256_b();

	/** appendText: adds a TextComponentString sibling. */
	ITextComponent func_150258_a(String text);

	/** appendSibling */
	ITextComponent func_150257_a(ITextComponent component);

	/** getUnformattedComponentText: this component's own text, without siblings. */
	String func_150261_e();

	/** getUnformattedText: own text and all siblings' text, without § codes from styles. */
	String func_150260_c();

	/** getFormattedText: each part prefixed by its style's § codes and followed by §r. */
	String func_150254_d();

	/** getSiblings */
	List<ITextComponent> func_150253_a();

	/** createCopy: a deep copy (style copied shallowly, siblings copied). */
	ITextComponent func_150259_f();
}
