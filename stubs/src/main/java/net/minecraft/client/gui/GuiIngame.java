// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiIngame (declares only what the mod calls); nothing is drawn. Not the game's code.
package net.minecraft.client.gui;

public class GuiIngame {
	private final GuiNewChat persistantChatGUI;

	public GuiIngame(String owner) {
		this.persistantChatGUI = new GuiNewChat(owner);
	}

	/** getChatGUI */
	public GuiNewChat func_146158_b() {
		return persistantChatGUI;
	}
}
