// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiChat: the open chat, which the chat key shows. Not the game's code.
package net.minecraft.client.gui;

public class GuiChat extends GuiScreen {
}
