// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiTextField (declares only what the mod calls); not the game's code.
package net.minecraft.client.gui;

public class GuiTextField {
	/** getText */
	public String func_146179_b() {
		throw new UnsupportedOperationException("stand-in: GuiTextField.func_146179_b");
	}
}
