/*
 * Toggles a single global switch for the mod's block info each time it runs. It tells the
 * triggering entity whether the info is now disabled or enabled.
 */
package net.mcreator.sarosnewblocksmod.procedure;

import java.util.Map;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.entity.Entity;
import net.minecraft.util.text.TextComponentString;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ProcedureInspection extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * Static, so one value is shared by every player and world in the running game. It starts
	 * true, so the first call disables the info, the second re-enables it, and so on.
	 */
	public static boolean inspect = true;

	public ProcedureInspection(ElementsSarosNewBlocksModMod instance) {
		super(instance, 130);
	}

	/**
	 * Without an entity the procedure returns before flipping the flag, so the state only changes
	 * when someone can be told about it.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure Inspection!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if (inspect) {
			inspect = false;
			entity.func_145747_a(new TextComponentString(
					Dateiverwaltung.warning + "Die Block info von Der" + Dateiverwaltung.standard + " MINEWACHE MOD " + Dateiverwaltung.warning + "wurde deaktiviert."));
		} else {
			inspect = true;
			entity.func_145747_a(
					new TextComponentString(Dateiverwaltung.sucess + "Die Block info von Der " + Dateiverwaltung.standard + "MINEWACHE MOD " + Dateiverwaltung.sucess + "wurde Aktiviert."));
		}
	}
}
