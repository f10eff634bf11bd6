package net.mcreator.sarosnewblocksmod.keybind;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Registers the client key for interacting with a block; AdminGUIOpen reads its presses.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class KeyBindingInteract extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * This field exists only on the client. It is null until init runs, so client code reading
	 * presses must run after init.
	 */
	@SideOnly(Side.CLIENT)
	public static KeyBinding keys;

	public KeyBindingInteract(ElementsSarosNewBlocksModMod instance) {
		super(instance, 322);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void init(FMLInitializationEvent event) {
		// Key code 19 (R) is the default binding; players can rebind it under the same category
		// as the fly-down key.
		keys = new KeyBinding("Interact", 19, "Minewache Mod");
		// Without registration the key does not appear in the controls menu and cannot be rebound.
		ClientRegistry.registerKeyBinding(keys);
	}
}
