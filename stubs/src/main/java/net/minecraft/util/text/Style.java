// Stand-in for Minecraft 1.12.2's Style: colour, bold/italic/underlined/strikethrough/obfuscated and click/hover events of a chat text, inherited from a parent style when unset; not the game's code.
package net.minecraft.util.text;

import java.util.Objects;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class Style {
	private Style parentStyle;
	private TextFormatting color;
	private Boolean bold;
	private Boolean italic;
	private Boolean underlined;
	private Boolean strikethrough;
	private Boolean obfuscated;
	private ClickEvent clickEvent;
	private HoverEvent hoverEvent;

	public Style() {
	}

	// ---- getters (unset values come from the parent; with no parent: null / false) ----

	/** getColor */
	public TextFormatting func_150215_a() {
		if (color != null) {
			return color;
		}
		return parentStyle != null ? parentStyle.func_150215_a() : null;
	}

	/** getBold */
	public boolean func_150223_b() {
		if (bold != null) {
			return bold;
		}
		return parentStyle != null && parentStyle.func_150223_b();
	}

	/** getItalic */
	public boolean func_150242_c() {
		if (italic != null) {
			return italic;
		}
		return parentStyle != null && parentStyle.func_150242_c();
	}

	/** getStrikethrough */
	public boolean func_150236_d() {
		if (strikethrough != null) {
			return strikethrough;
		}
		return parentStyle != null && parentStyle.func_150236_d();
	}

	/** getUnderlined */
	public boolean func_150234_e() {
		if (underlined != null) {
			return underlined;
		}
		return parentStyle != null && parentStyle.func_150234_e();
	}

	/** getObfuscated */
	public boolean func_150233_f() {
		if (obfuscated != null) {
			return obfuscated;
		}
		return parentStyle != null && parentStyle.func_150233_f();
	}

	/** getClickEvent */
	public ClickEvent func_150235_h() {
		if (clickEvent != null) {
			return clickEvent;
		}
		return parentStyle != null ? parentStyle.func_150235_h() : null;
	}

	/** getHoverEvent */
	public HoverEvent func_150210_i() {
		if (hoverEvent != null) {
			return hoverEvent;
		}
		return parentStyle != null ? parentStyle.func_150210_i() : null;
	}

	/** isEmpty: true when this style sets nothing itself. */
	public boolean func_150229_g() {
		return color == null && bold == null && italic == null && underlined == null && strikethrough == null
				&& obfuscated == null && clickEvent == null && hoverEvent == null;
	}

	// ---- setters (null = inherit again); each returns this style ----

	/** setColor */
	public Style func_150238_a(TextFormatting color) {
		this.color = color;
		return this;
	}

	/** setBold */
	public Style func_150227_a(Boolean bold) {
		this.bold = bold;
		return this;
	}

	/** setItalic */
	public Style func_150217_b(Boolean italic) {
		this.italic = italic;
		return this;
	}

	/** setStrikethrough */
	public Style func_150225_c(Boolean strikethrough) {
		this.strikethrough = strikethrough;
		return this;
	}

	/** setUnderlined */
	public Style func_150228_d(Boolean underlined) {
		this.underlined = underlined;
		return this;
	}

	/** setObfuscated */
	public Style func_150237_e(Boolean obfuscated) {
		this.obfuscated = obfuscated;
		return this;
	}

	/** setClickEvent */
	public Style func_150241_a(ClickEvent event) {
		this.clickEvent = event;
		return this;
	}

	/** setHoverEvent */
	public Style func_150209_a(HoverEvent event) {
		this.hoverEvent = event;
		return this;
	}

	/** setParentStyle: where unset values are taken from. */
	public Style func_150221_a(Style parent) {
		this.parentStyle = parent;
		return this;
	}

	/** The parent style, or null (helper of the stand-in). */
	public Style getParentStyle() {
		return parentStyle;
	}

	/** getFormattingCode: the § codes of the effective colour and styles (colour first, then l, o, n, k, m). */
	public String func_150218_j() {
		if (func_150229_g()) {
			return parentStyle != null ? parentStyle.func_150218_j() : "";
		}
		StringBuilder sb = new StringBuilder();
		TextFormatting c = func_150215_a();
		if (c != null) {
			sb.append(c);
		}
		if (func_150223_b()) {
			sb.append(TextFormatting.BOLD);
		}
		if (func_150242_c()) {
			sb.append(TextFormatting.ITALIC);
		}
		if (func_150234_e()) {
			sb.append(TextFormatting.UNDERLINE);
		}
		if (func_150233_f()) {
			sb.append(TextFormatting.OBFUSCATED);
		}
		if (func_150236_d()) {
			sb.append(TextFormatting.STRIKETHROUGH);
		}
		return sb.toString();
	}

	/** createShallowCopy: same own values and same parent. */
	public Style func_150232_l() {
		Style s = new Style();
		s.parentStyle = parentStyle;
		s.color = color;
		s.bold = bold;
		s.italic = italic;
		s.underlined = underlined;
		s.strikethrough = strikethrough;
		s.obfuscated = obfuscated;
		s.clickEvent = clickEvent;
		s.hoverEvent = hoverEvent;
		return s;
	}

	/** createDeepCopy: a style without parent holding the effective (inherited) values. */
	public Style func_150231_m() {
		Style s = new Style();
		s.color = func_150215_a();
		s.bold = func_150223_b();
		s.italic = func_150242_c();
		s.underlined = func_150234_e();
		s.strikethrough = func_150236_d();
		s.obfuscated = func_150233_f();
		s.clickEvent = func_150235_h();
		s.hoverEvent = func_150210_i();
		return s;
	}

	/** Equal when the effective values are equal. */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Style)) {
			return false;
		}
		Style other = (Style) o;
		return func_150215_a() == other.func_150215_a()
				&& func_150223_b() == other.func_150223_b()
				&& func_150242_c() == other.func_150242_c()
				&& func_150234_e() == other.func_150234_e()
				&& func_150236_d() == other.func_150236_d()
				&& func_150233_f() == other.func_150233_f()
				&& Objects.equals(func_150235_h(), other.func_150235_h())
				&& Objects.equals(func_150210_i(), other.func_150210_i());
	}

	@Override
	public int hashCode() {
		return Objects.hash(func_150215_a(), func_150223_b(), func_150242_c(), func_150234_e(), func_150236_d(),
				func_150233_f(), func_150235_h(), func_150210_i());
	}

	@Override
	public String toString() {
		return "Style{hasParent=" + (parentStyle != null)
				+ ", color=" + (color == null ? null : color.name())
				+ ", bold=" + bold
				+ ", italic=" + italic
				+ ", underlined=" + underlined
				+ ", strikethrough=" + strikethrough
				+ ", obfuscated=" + obfuscated
				+ ", clickEvent=" + clickEvent
				+ ", hoverEvent=" + hoverEvent
				+ '}';
	}
}
