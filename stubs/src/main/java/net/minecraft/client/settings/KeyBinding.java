// Stand-in for Minecraft 1.12.2's net.minecraft.client.settings.KeyBinding (declares only what the mod calls); not the game's code.
package net.minecraft.client.settings;

public class KeyBinding {
	private final String keyDescription;

	private final int keyCode;

	private final String keyCategory;

	/** pressed: whether the key is held down on this client */
	private boolean pressed;

	public KeyBinding(String description, int keyCode, String category) {
		this.keyDescription = description;
		this.keyCode = keyCode;
		this.keyCategory = category;
	}

	/** isPressed */
	public boolean func_151468_f() {
		throw new UnsupportedOperationException("stand-in: KeyBinding.func_151468_f");
	}

	/** isKeyDown */
	public boolean func_151470_d() {
		return pressed;
	}

	/** The key is held down or let go (the game sets this from the keyboard). */
	public void setKeyDown(boolean pressed) {
		this.pressed = pressed;
	}
}
