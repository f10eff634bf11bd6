// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiTextField: a text box of a screen (nothing is drawn). Not the game's code.
package net.minecraft.client.gui;

public class GuiTextField {
	private final int id;
	private final FontRenderer fontRenderer;
	/** x, y, width, height */
	public int field_146209_f, field_146210_g, field_146218_h, field_146219_i;
	private String text = "";
	private int maxStringLength = 32;

	public GuiTextField(int componentId, FontRenderer fontrendererObj, int x, int y, int par5Width, int par6Height) {
		this.id = componentId;
		this.fontRenderer = fontrendererObj;
		this.field_146209_f = x;
		this.field_146210_g = y;
		this.field_146218_h = par5Width;
		this.field_146219_i = par6Height;
	}

	/** getText */
	public String func_146179_b() {
		return text;
	}

	/** setText: cut to the maximum length */
	public void func_146180_a(String textIn) {
		text = textIn.length() > maxStringLength ? textIn.substring(0, maxStringLength) : textIn;
	}

	/** setMaxStringLength */
	public void func_146203_f(int length) {
		maxStringLength = length;
		if (text.length() > length)
			text = text.substring(0, length);
	}
}
