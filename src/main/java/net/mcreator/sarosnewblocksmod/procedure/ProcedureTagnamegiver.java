/*
 * Declares a mod element whose static executeProcedure ignores the dependencies map it is given
 * and returns at once without changing anything.
 */
package net.mcreator.sarosnewblocksmod.procedure;

import java.util.Map;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ProcedureTagnamegiver extends ElementsSarosNewBlocksModMod.ModElement {
	public ProcedureTagnamegiver(ElementsSarosNewBlocksModMod instance) {
		super(instance, 106);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
	}

}
