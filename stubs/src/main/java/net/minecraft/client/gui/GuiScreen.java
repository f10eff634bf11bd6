// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiScreen (declares only what the mod calls); not the game's code.
package net.minecraft.client.gui;

public abstract class GuiScreen {
}
