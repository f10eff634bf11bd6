// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiButton: a button of a screen (nothing is drawn). Not the game's code.
package net.minecraft.client.gui;

public class GuiButton {
	/** id */
	public int field_146127_k;
	/** displayString */
	public String field_146126_j;
	/** x, y, width, height */
	public int field_146128_h, field_146129_i, field_146120_f, field_146121_g;
	/** enabled, visible */
	public boolean field_146124_l = true, field_146125_m = true;

	public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
		this.field_146127_k = buttonId;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = widthIn;
		this.field_146121_g = heightIn;
		this.field_146126_j = buttonText;
	}
}
