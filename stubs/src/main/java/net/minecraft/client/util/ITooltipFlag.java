// Stand-in for Minecraft 1.12.2's net.minecraft.client.util.ITooltipFlag (declares only what the mod calls); not the game's code.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
