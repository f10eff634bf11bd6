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

	/** drawScreen: the buttons, which the stand-in does not draw */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
	}

	/** updateScreen: each client tick */
	public void func_73876_c() {
	}

	/** keyTyped (the game's Escape is not used here) */
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
	}

	/** mouseClicked: a left click presses each enabled, visible button under the mouse (actionPerformed) */
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		// Unlike the game, no press sound plays and Forge's ActionPerformedEvent is not posted.
		if (mouseButton == 0)
			for (GuiButton b : new ArrayList<>(field_146292_n))
				if (b.field_146124_l && b.field_146125_m && mouseX >= b.field_146128_h && mouseY >= b.field_146129_i && mouseX < b.field_146128_h + b.field_146120_f
						&& mouseY < b.field_146129_i + b.field_146121_g)
					func_146284_a(b);
	}

	/** A left click on the middle of the button with this id or text, through mouseClicked; false when there is none. */
	public boolean press(String button) {
		for (GuiButton b : field_146292_n)
			if (String.valueOf(b.field_146127_k).equals(button) || b.field_146126_j.equals(button)) {
				click(b.field_146128_h + b.field_146120_f / 2, b.field_146129_i + b.field_146121_g / 2, "");
				return true;
			}
		return false;
	}

	/** A left click on the middle of the screen's own text field of this name (mouseClicked), then each character of the text through
	 * keyTyped, as typed on the keyboard; false when the screen has no such field. */
	public boolean type(String field, String text) {
		for (Class<?> c = getClass(); c != GuiScreen.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getName().equals(field) && f.getType() == GuiTextField.class) {
					GuiTextField box = textField(f);
					click(box.field_146209_f + box.field_146218_h / 2, box.field_146210_g + box.field_146219_i / 2, text);
					return true;
				}
		return false;
	}

	/** A left click at x y, then the characters typed (with no key code). */
	private void click(int x, int y, String typed) {
		try {
			func_73864_a(x, y, 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		for (char c : typed.toCharArray())
			keyDown(c, 0);
	}

	/** handleKeyboardInput: a key that goes down, with its character, reaches keyTyped */
	public void keyDown(char typedChar, int keyCode) {
		try {
			func_73869_a(typedChar, keyCode);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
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
