// Stand-in for Minecraft 1.12.2's TextComponentBase: shared style, siblings and text assembly of chat components; not the game's code.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
	protected List<ITextComponent> siblings = new ArrayList<ITextComponent>();
	private Style style;

	/** appendSibling: the sibling's style inherits from this one. */
	@Override
	public ITextComponent func_150257_a(ITextComponent component) {
		component.func_150256_b().func_150221_a(func_150256_b());
		siblings.add(component);
		return this;
	}

	/** getSiblings */
	@Override
	public List<ITextComponent> func_150253_a() {
		return siblings;
	}

	/** appendText */
	@Override
	public ITextComponent func_150258_a(String text) {
		return func_150257_a(new TextComponentString(text));
	}

	/** setStyle */
	@Override
	public ITextComponent func_150255_a(Style newStyle) {
		this.style = newStyle;
		for (ITextComponent sibling : siblings) {
			sibling.func_150256_b().func_150221_a(func_150256_b());
		}
		return this;
	}

	/** getStyle: created (empty) on first use. */
	@Override
	public Style func_150256_b() {
		if (style == null) {
			style = new Style();
			for (ITextComponent sibling : siblings) {
				sibling.func_150256_b().func_150221_a(style);
			}
		}
		return style;
	}

	/** The parts of this text in order: this component, then its siblings' parts, each copied with its effective style. */
	@Override
	public Iterator<ITextComponent> iterator() {
		List<ITextComponent> parts = new ArrayList<ITextComponent>();
		parts.add(this);
		addResolvedParts(siblings, parts);
		return parts.iterator();
	}

	/** Adds copies (with the effective style, no parent) of every part of the given components. */
	protected static void addResolvedParts(List<ITextComponent> components, List<ITextComponent> out) {
		for (ITextComponent component : components) {
			for (ITextComponent part : component) {
				ITextComponent copy = part.func_150259_f();
				copy.func_150255_a(part.func_150256_b().func_150231_m());
				out.add(copy);
			}
		}
	}

	/** getUnformattedText */
	@Override
	public String func_150260_c() {
		StringBuilder sb = new StringBuilder();
		for (ITextComponent part : this) {
			sb.append(part.func_150261_e());
		}
		return sb.toString();
	}

	/** getFormattedText */
	@Override
	public String func_150254_d() {
		StringBuilder sb = new StringBuilder();
		for (ITextComponent part : this) {
			String text = part.func_150261_e();
			if (!text.isEmpty()) {
				sb.append(part.func_150256_b().func_150218_j());
				sb.append(text);
				sb.append(TextFormatting.RESET);
			}
		}
		return sb.toString();
	}

	/** Copies this component's style (shallow) and siblings (deep) onto a fresh copy. */
	protected <T extends TextComponentBase> T copyStyleAndSiblingsTo(T copy) {
		copy.func_150255_a(func_150256_b().func_150232_l());
		for (ITextComponent sibling : siblings) {
			copy.func_150257_a(sibling.func_150259_f());
		}
		return copy;
	}
}
