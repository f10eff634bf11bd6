// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiNewChat: a client's chat; each line it shows is printed as "[<player>] <text>", then " {click: /cmd}" for each part with a click event. Not the game's code.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;

public class GuiNewChat {
	private final String owner;

	public GuiNewChat(String owner) {
		this.owner = owner;
	}

	/** printChatMessage: the commands its parts run when clicked follow the text, as {click: /cmd} */
	public void func_146227_a(ITextComponent component) {
		StringBuilder clicks = new StringBuilder();
		ClickEvent last = null;
		for (ITextComponent part : component) {
			ClickEvent click = part.func_150256_b().func_150235_h();
			if (click != null && !click.equals(last))
				clicks.append(" {click: ").append(click.func_150668_b()).append('}');
			last = click;
		}
		System.out.println("[" + owner + "] " + TextFormatting.func_110646_a(component.func_150254_d()) + clicks);
	}

	/** getChatOpen: the chat screen is open */
	public boolean func_146241_e() {
		return Minecraft.func_71410_x().field_71462_r instanceof GuiChat;
	}
}
