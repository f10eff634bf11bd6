// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiTextField: a text box of a screen (nothing is drawn: the frame names it). Not the game's code.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiTextField {
	/** x, y, width, height */
	public int field_146209_f, field_146210_g, field_146218_h, field_146219_i;
	private String text = "";
	private int maxStringLength = 32;
	private boolean focused;
	private int cursorCounter;

	public GuiTextField(int componentId, FontRenderer fontrendererObj, int x, int y, int par5Width, int par6Height) {
		this.field_146209_f = x;
		this.field_146210_g = y;
		this.field_146218_h = par5Width;
		this.field_146219_i = par6Height;
	}

	/** getText */
	public String func_146179_b() {
		return text;
	}

	/** setMaxStringLength */
	public void func_146203_f(int length) {
		maxStringLength = length;
		if (text.length() > length)
			text = text.substring(0, length);
	}

	/** isFocused */
	public boolean func_146206_l() {
		return focused;
	}

	/** mouseClicked: a click inside focuses the box, one outside takes the focus away */
	public boolean func_146192_a(int mouseX, int mouseY, int mouseButton) {
		focused = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
		return focused && mouseButton == 0;
	}

	/** textboxKeyTyped: when focused, backspace (14) takes the last character away and an allowed character (not §, nor a control
	 * character) is added within the maximum length; the cursor stays at the end */
	public boolean func_146201_a(char typedChar, int keyCode) {
		if (!focused)
			return false;
		// Unlike the game, arrows, Home, End, Delete and Ctrl shortcuts (copy, paste, select all)
		// are not handled.
		if (keyCode == 14) {
			if (!text.isEmpty())
				text = text.substring(0, text.length() - 1);
		} else if (typedChar >= ' ' && typedChar != 127 && typedChar != '§') {
			if (text.length() < maxStringLength)
				text += typedChar;
		} else
			return false;
		return true;
	}

	/** updateCursorCounter: each screen update, for the blinking cursor */
	public void func_146178_a() {
		cursorCounter++;
	}

	/** drawTextBox: named in the frame with its text, and the cursor while it is focused and blinks on */
	public void func_146194_f() {
		Minecraft.func_71410_x().drawn("text field " + text + (focused && cursorCounter / 6 % 2 == 0 ? "_" : ""));
	}
}
