// Stand-in for Minecraft 1.12.2's net.minecraft.client.settings.GameSettings (declares only what the mod calls); not the game's code.
package net.minecraft.client.settings;

public class GameSettings {
	/** keyBindSprint */
	public KeyBinding field_151444_V = new KeyBinding("key.sprint", 29, "key.categories.movement");

	/** keyBindSneak */
	public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42, "key.categories.movement");
}
