/*
 * Plays the mod's "klappe" sound to every player. It runs a server playsound command through a
 * throwaway command sender that borrows the triggering entity's world, position and identity.
 */
package net.mcreator.sarosnewblocksmod.procedure;

import java.util.Map;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ProcedureKlappeRightClickedInAir extends ElementsSarosNewBlocksModMod.ModElement {
	public ProcedureKlappeRightClickedInAir(ElementsSarosNewBlocksModMod instance) {
		super(instance, 64);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure KlappeRightClickedInAir!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		{
			Entity _ent = entity;
			// Runs only on the server side and only when a server instance exists. On the client,
			// or without a server, nothing is played.
			if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null)
				_ent.field_70170_p.func_73046_m().func_71187_D().func_71556_a(new ICommandSender() {
					public String func_70005_c_() {
						return "";
					}

					public boolean func_70003_b(int permission, String command) {
						return true;
					}

					public World func_130014_f_() {
						return _ent.field_70170_p;
					}

					public MinecraftServer func_184102_h() {
						return _ent.field_70170_p.func_73046_m();
					}

					public boolean func_174792_t_() {
						return false;
					}

					// Position, world and entity all come from the triggering entity, so the
					// command runs at that entity's location. "@a" in the command targets all
					// players and "master" is the sound category.
					public BlockPos func_180425_c() {
						return _ent.func_180425_c();
					}

					public Vec3d func_174791_d() {
						return new Vec3d(_ent.field_70165_t, _ent.field_70163_u, _ent.field_70161_v);
					}

					public Entity func_174793_f() {
						return _ent;
					}
				}, "playsound saros_new_blocks_mod:klappe master @a");
		}
	}
}
