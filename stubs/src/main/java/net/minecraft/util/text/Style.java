// Stand-in for Minecraft 1.12.2's Style: colour and click/hover events of a chat text, inherited from a parent style when unset; not the game's code.
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class Style {
	private Style parentStyle;
	private TextFormatting color;
	private ClickEvent clickEvent;
	private HoverEvent hoverEvent;

	public Style() {
	}

	// ---- getters (unset values come from the parent; with no parent: null) ----

	/** getColor */
	public TextFormatting func_150215_a() {
		if (color != null) {
			return color;
		}
		return parentStyle != null ? parentStyle.func_150215_a() : null;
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
		return color == null && clickEvent == null && hoverEvent == null;
	}

	// ---- setters (null = inherit again); each returns this style ----

	/** setColor */
	public Style func_150238_a(TextFormatting color) {
		this.color = color;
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

	/** getFormattingCode: the § code of the effective colour. */
	public String func_150218_j() {
		if (func_150229_g()) {
			return parentStyle != null ? parentStyle.func_150218_j() : "";
		}
		TextFormatting c = func_150215_a();
		return c == null ? "" : c.toString();
	}

	/** createShallowCopy: same own values and same parent. */
	public Style func_150232_l() {
		Style s = new Style();
		s.parentStyle = parentStyle;
		s.color = color;
		s.clickEvent = clickEvent;
		s.hoverEvent = hoverEvent;
		return s;
	}

	/** createDeepCopy: a style without parent holding the effective (inherited) values. */
	public Style func_150231_m() {
		Style s = new Style();
		s.color = func_150215_a();
		s.clickEvent = func_150235_h();
		s.hoverEvent = func_150210_i();
		return s;
	}
}
