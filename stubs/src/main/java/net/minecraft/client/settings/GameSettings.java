// Stand-in for Minecraft 1.12.2's net.minecraft.client.settings.GameSettings: a client's settings, with the game's defaults. Not the game's code.
package net.minecraft.client.settings;

public class GameSettings {
	/** keyBindSprint */
	public KeyBinding field_151444_V = new KeyBinding("key.sprint", 29, "key.categories.movement");

	/** keyBindSneak */
	public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42, "key.categories.movement");

	/** fovSetting */
	public float field_74334_X = 70.0F;

	/** gammaSetting */
	public float field_74333_Y;

	/** renderDistanceChunks */
	public int field_151451_c = 12;
}
