// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiNewChat: a client's chat; each line it shows is printed as "[<player>] <text>". Not the game's code.
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;

public class GuiNewChat {
	private final String owner;
	private boolean chatOpen;

	public GuiNewChat(String owner) {
		this.owner = owner;
	}

	/** printChatMessage */
	public void func_146227_a(ITextComponent component) {
		System.out.println("[" + owner + "] " + TextFormatting.func_110646_a(component.func_150254_d()));
	}

	/** getChatOpen */
	public boolean func_146241_e() {
		return chatOpen;
	}
}
