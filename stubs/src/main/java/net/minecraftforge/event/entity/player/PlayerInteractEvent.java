// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.PlayerInteractEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PlayerInteractEvent extends PlayerEvent {
	public ItemStack getItemStack() {
		throw new UnsupportedOperationException("stand-in: PlayerInteractEvent.getItemStack");
	}

	public BlockPos getPos() {
		throw new UnsupportedOperationException("stand-in: PlayerInteractEvent.getPos");
	}

	public World getWorld() {
		throw new UnsupportedOperationException("stand-in: PlayerInteractEvent.getWorld");
	}

	public static class EntityInteract extends PlayerInteractEvent {
		public Entity getTarget() {
			throw new UnsupportedOperationException("stand-in: PlayerInteractEvent.EntityInteract.getTarget");
		}
	}

	public static class LeftClickBlock extends PlayerInteractEvent {
		public void setCanceled(boolean cancel) {
			throw new UnsupportedOperationException("stand-in: PlayerInteractEvent.LeftClickBlock.setCanceled");
		}
	}

	public static class RightClickBlock extends PlayerInteractEvent {
		public void setCanceled(boolean cancel) {
			throw new UnsupportedOperationException("stand-in: PlayerInteractEvent.RightClickBlock.setCanceled");
		}
	}

	public static class RightClickItem extends PlayerInteractEvent {
	}
}
