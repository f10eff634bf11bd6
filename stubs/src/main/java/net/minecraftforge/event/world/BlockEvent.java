// Stand-in for Forge 1.12.2's net.minecraftforge.event.world.BlockEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.event.world;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {
	public BlockPos getPos() {
		throw new UnsupportedOperationException("stand-in: BlockEvent.getPos");
	}

	public World getWorld() {
		throw new UnsupportedOperationException("stand-in: BlockEvent.getWorld");
	}

	public static class BreakEvent extends BlockEvent {
		public EntityPlayer getPlayer() {
			throw new UnsupportedOperationException("stand-in: BlockEvent.BreakEvent.getPlayer");
		}
	}
}
