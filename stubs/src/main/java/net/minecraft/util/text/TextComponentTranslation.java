// Stand-in for Minecraft 1.12.2's TextComponentTranslation: a chat text looked up by key in the language table and formatted with arguments; not the game's code.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.util.text.translation.LanguageMap;

public class TextComponentTranslation extends TextComponentBase {
	// %s, %2$s, %d, %% ... (any letter is matched so that unknown conversions fail as in the game)
	private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");

	private final String key;
	private final Object[] formatArgs;

	/** The translation the children were built from, and the children (text pieces and arguments). */
	private String builtFrom;
	private List<ITextComponent> children = new ArrayList<ITextComponent>();

	public TextComponentTranslation(String translationKey, Object... args) {
		this.key = translationKey;
		this.formatArgs = args == null ? new Object[0] : args;
		for (Object arg : formatArgs) {
			if (arg instanceof ITextComponent) {
				((ITextComponent) arg).func_150256_b().func_150221_a(func_150256_b());
			}
		}
	}

	/** (Re)builds the children when the translation of the key changed (e.g. a language file was loaded since). */
	private synchronized List<ITextComponent> children() {
		String translation = String.valueOf(LanguageMap.translate(key));
		if (builtFrom == null || !builtFrom.equals(translation)) {
			List<ITextComponent> built = new ArrayList<ITextComponent>();
			try {
				buildFromFormat(translation, built);
			} catch (IllegalArgumentException e) {
				// A bad format shows the raw translation here; the game retries with the fallback
				// en_us table and rethrows if that fails too.
				built.clear();
				built.add(new TextComponentString(translation));
			}
			Style own = func_150256_b();
			for (ITextComponent child : built) {
				child.func_150256_b().func_150221_a(own);
			}
			children = built;
			builtFrom = translation;
		}
		return children;
	}

	/** Splits the translation into text pieces and argument components; throws IllegalArgumentException on a bad format. */
	private void buildFromFormat(String format, List<ITextComponent> out) {
		Matcher m = FORMAT.matcher(format);
		int nextArg = 0;
		int pos = 0;
		StringBuilder pending = new StringBuilder();
		while (m.find()) {
			pending.append(format, pos, m.start());
			pos = m.end();
			String conversion = m.group(2);
			if ("%".equals(conversion) && m.group(1) == null) {
				pending.append('%');
				continue;
			}
			// Here %d is accepted too; the game accepts only %s and throws on anything else.
			if (!"s".equals(conversion) && !"d".equals(conversion)) {
				throw new IllegalArgumentException("Unsupported format '" + m.group() + "' in " + format);
			}
			int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : nextArg++;
			if (index < 0 || index >= formatArgs.length) {
				throw new IllegalArgumentException("No argument " + (index + 1) + " for " + format);
			}
			if (pending.length() > 0) {
				out.add(new TextComponentString(pending.toString()));
				pending.setLength(0);
			}
			out.add(argumentAsComponent(formatArgs[index]));
		}
		pending.append(format, pos, format.length());
		if (pending.length() > 0) {
			out.add(new TextComponentString(pending.toString()));
		}
	}

	private static ITextComponent argumentAsComponent(Object arg) {
		if (arg instanceof ITextComponent) {
			return (ITextComponent) arg;
		}
		return new TextComponentString(arg == null ? "null" : arg.toString());
	}

	/** setStyle: children and component arguments inherit from the new style. */
	@Override
	public ITextComponent func_150255_a(Style newStyle) {
		super.func_150255_a(newStyle);
		Style own = func_150256_b();
		for (Object arg : formatArgs) {
			if (arg instanceof ITextComponent) {
				((ITextComponent) arg).func_150256_b().func_150221_a(own);
			}
		}
		if (builtFrom != null) {
			for (ITextComponent child : children) {
				child.func_150256_b().func_150221_a(own);
			}
		}
		return this;
	}

	/** getUnformattedComponentText: the formatted translation without siblings. */
	@Override
	public String func_150261_e() {
		StringBuilder sb = new StringBuilder();
		for (ITextComponent child : children()) {
			sb.append(child.func_150260_c());
		}
		return sb.toString();
	}

	/** The parts of the formatted translation, then those of the siblings. */
	@Override
	public Iterator<ITextComponent> iterator() {
		List<ITextComponent> parts = new ArrayList<ITextComponent>();
		addResolvedParts(children(), parts);
		addResolvedParts(siblings, parts);
		return parts.iterator();
	}

	/** createCopy: component arguments are copied too. */
	@Override
	public TextComponentTranslation func_150259_f() {
		Object[] args = new Object[formatArgs.length];
		for (int i = 0; i < formatArgs.length; i++) {
			args[i] = formatArgs[i] instanceof ITextComponent ? ((ITextComponent) formatArgs[i]).func_150259_f() : formatArgs[i];
		}
		return copyStyleAndSiblingsTo(new TextComponentTranslation(key, args));
	}
}
