// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiScreen: a screen with its buttons and text fields; nothing is drawn. Not the game's code.
package net.minecraft.client.gui;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public abstract class GuiScreen {
	/** mc */
	public Minecraft field_146297_k;
	/** width, height */
	public int field_146294_l, field_146295_m;
	/** buttonList */
	protected List<GuiButton> field_146292_n = new ArrayList<>();
	/** fontRenderer */
	protected FontRenderer field_146289_q;

	/** setWorldAndResolution: the screen is laid out anew (initGui) */
	public void func_146280_a(Minecraft mc, int width, int height) {
		this.field_146297_k = mc;
		this.field_146289_q = mc.field_71466_p;
		this.field_146294_l = width;
		this.field_146295_m = height;
		this.field_146292_n.clear();
		func_73866_w_();
	}

	/** initGui */
	public void func_73866_w_() {
	}

	/** onGuiClosed */
	public void func_146281_b() {
	}

	/** actionPerformed */
	protected void func_146284_a(GuiButton button) throws IOException {
	}

	/** A click on the enabled button with this id or text, handed to actionPerformed as mouseClicked does; false when there is none. */
	public boolean press(String button) {
		for (GuiButton b : field_146292_n)
			if (b.field_146124_l && b.field_146125_m && (String.valueOf(b.field_146127_k).equals(button) || b.field_146126_j.equals(button))) {
				try {
					func_146284_a(b);
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
				return true;
			}
		return false;
	}

	/** The screen's own text field of this name gets the text, as typed; false when it has none. */
	public boolean type(String field, String text) {
		for (Class<?> c = getClass(); c != GuiScreen.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getName().equals(field) && f.getType() == GuiTextField.class) {
					textField(f).func_146180_a(text);
					return true;
				}
		return false;
	}

	/** What the screen shows, one line each: its text fields (by their names), its buttons. */
	public List<String> describe() {
		List<String> lines = new ArrayList<>();
		for (Class<?> c = getClass(); c != GuiScreen.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getType() == GuiTextField.class)
					lines.add("field " + f.getName() + ": " + textField(f).func_146179_b());
		for (GuiButton b : field_146292_n)
			lines.add("button " + b.field_146127_k + ": " + b.field_146126_j);
		return lines;
	}

	private GuiTextField textField(Field field) {
		try {
			field.setAccessible(true);
			return (GuiTextField) field.get(this);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
