// Stand-in for Minecraft 1.12.2's net.minecraft.command.ICommandSender (declares only what the mod calls); not the game's code.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface ICommandSender {
	/** getEntityWorld */
	World func_130014_f_();

	/** getPositionVector */
	default Vec3d func_174791_d() {
		return Vec3d.field_186680_a;
	}

	/** sendCommandFeedback */
	default boolean func_174792_t_() {
		return false;
	}

	/** getCommandSenderEntity */
	default Entity func_174793_f() {
		return null;
	}

	/** getPosition */
	default BlockPos func_180425_c() {
		return BlockPos.field_177992_a;
	}

	/** getServer */
	MinecraftServer func_184102_h();

	/** canUseCommand */
	boolean func_70003_b(int permLevel, String commandName);

	/** getName */
	String func_70005_c_();

	/** sendMessage */
	default void func_145747_a(ITextComponent component) {
	}
}
