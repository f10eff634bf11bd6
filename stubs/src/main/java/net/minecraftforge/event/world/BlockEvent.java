// Stand-in for Forge 1.12.2's net.minecraftforge.event.world.BlockEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.event.world;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {
	private final World world;
	private final BlockPos pos;

	public BlockEvent(World world, BlockPos pos) {
		this.world = world;
		this.pos = pos;
	}

	public BlockPos getPos() {
		return pos;
	}

	public World getWorld() {
		return world;
	}

	/** Fired before a player breaks a block; cancelling keeps the block. */
	public static class BreakEvent extends BlockEvent {
		private final EntityPlayer player;

		public BreakEvent(World world, BlockPos pos, EntityPlayer player) {
			super(world, pos);
			this.player = player;
		}

		public EntityPlayer getPlayer() {
			return player;
		}
	}
}
