// Stand-in for Minecraft 1.12.2's net.minecraft.client.settings.KeyBinding: a key binding, pressed and held on each player's client apart (the clients share this process). Not the game's code.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;

public class KeyBinding {
	/** KEYBIND_ARRAY: every binding made */
	private static final List<KeyBinding> KEYBIND_ARRAY = new ArrayList<>();

	private final int keyCode;

	/** Of each client (by its player): pressed (held) and pressTime (presses not yet taken). */
	private final Map<Object, int[]> states = new HashMap<>();

	public KeyBinding(String description, int keyCode, String category) {
		this.keyCode = keyCode;
		KEYBIND_ARRAY.add(this);
	}

	private int[] state() {
		return states.computeIfAbsent(Minecraft.func_71410_x().field_71439_g, client -> new int[2]);
	}

	/** isPressed: takes one press */
	public boolean func_151468_f() {
		int[] state = state();
		if (state[1] == 0)
			return false;
		state[1]--;
		return true;
	}

	/** getKeyCode */
	public int func_151463_i() {
		return keyCode;
	}

	/** isKeyDown */
	public boolean func_151470_d() {
		return state()[0] != 0;
	}

	/** onTick: a press of each binding on the key */
	public static void func_74507_a(int keyCode) {
		// Forge presses only the key's one active binding; here every match is pressed.
		for (KeyBinding binding : KEYBIND_ARRAY)
			if (binding.keyCode == keyCode)
				binding.state()[1]++;
	}

	/** setKeyBindState: each binding on the key is held or let go */
	public static void func_74510_a(int keyCode, boolean pressed) {
		for (KeyBinding binding : KEYBIND_ARRAY)
			if (binding.keyCode == keyCode)
				binding.state()[0] = pressed ? 1 : 0;
	}
}
