// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.FontRenderer: the client's font (nothing is drawn). Not the game's code.
package net.minecraft.client.gui;

public class FontRenderer {
}
