/*
 * Toggles a handcuffed state on a player whom another player right-clicks while holding the
 * handcuff item in the main hand. The Forge handler, registered in preInit, builds the source and
 * target map on the server side and calls executeProcedure. The procedure keeps a "Handschellen"
 * flag in the target's entity data in step with a skin change made through the setskin server
 * command. One static timestamp lets at most one use per second through across all callers.
 */
package net.mcreator.sarosnewblocksmod.procedure;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.item.ItemHandschellen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ProcedureCuffUse extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * Static, so every player and call share it; it is updated only when a use runs to the end.
	 */
	private static long lastClickTime = 0;
	private static final long COOLDOWN_TIME = 1000; // Cooldown in Millisekunden

	public ProcedureCuffUse(ElementsSarosNewBlocksModMod instance) {
		super(instance, 239);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("sourceentity") == null || dependencies.get("targetentity") == null) {
			System.err.println("Failed to load dependency for procedure CuffUse!");
			return;
		}

		EntityPlayer player = (EntityPlayer) dependencies.get("sourceentity");
		Entity targetentity = (Entity) dependencies.get("targetentity");
		World world = player.field_70170_p;

		// Uberpruefen, ob der Cooldown abgelaufen ist
		long currentTime = System.currentTimeMillis();
		// Example: a use accepted at 5000 ms blocks a call at 5600 ms (600 < 1000) and lets one at
		// 6000 ms through.
		if (currentTime - lastClickTime < COOLDOWN_TIME) {
			return; // Cooldown noch aktiv, keine Aktion durchfuehren
		}

		// Non-player targets return here without setting the cooldown.
		if (!(targetentity instanceof EntityPlayer)) {
			return; // Kein Spieler, Aktion abbrechen
		}

		// The whole inventory of the source player is searched, not just the held item; without
		// the item the flag is cleared and the skin reset whatever the state was.
		if (player.field_71071_by.func_70431_c(new ItemStack(ItemHandschellen.block))) {
			if (!targetentity.getEntityData().func_74767_n("Handschellen")) {
				targetentity.getEntityData().func_74757_a("Handschellen", true);
				// Handschellen setzen

				String entityName = targetentity.func_70005_c_();
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null) {
					// The command runs with the server as sender and names the target; the skin
					// argument is a fixed value passed on unchanged.
					mcserv.func_71187_D().func_71556_a(mcserv, "cpm setskin " + entityName + " UwsBAQQjInA6OGU2MjdhYWJmZDI1NDA4MzhiOWVkOTQ0ZmZiMDU4OGYAAAoG");
				}
			} else {
				targetentity.getEntityData().func_74757_a("Handschellen", false);
				// Handschellen entfernen

				String entityName = targetentity.func_70005_c_();
				MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
				if (mcserv != null) {
					mcserv.func_71187_D().func_71556_a(mcserv, "cpm setskin -r " + entityName);
				}
			}
		} else {
			// Handschellen entfernen

			targetentity.getEntityData().func_74757_a("Handschellen", false);

			String entityName = targetentity.func_70005_c_();
			MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
			if (mcserv != null) {
				mcserv.func_71187_D().func_71556_a(mcserv, "cpm setskin -r " + entityName);
			}
		}

		// Cooldown-Zeitpunkt aktualisieren
		lastClickTime = currentTime;
	}

	@SubscribeEvent
	public void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		EntityPlayer player = event.getEntityPlayer();
		Entity entity = event.getTarget();
		World world = entity.field_70170_p;
		ItemStack heldItem = player.func_184614_ca();
		// Runs only on the server side, and the held item must be the handcuff item itself; stack
		// size and tag play no part.
		if (!world.field_72995_K && !heldItem.func_190926_b() && ((Object) heldItem.func_77973_b()).equals(ItemHandschellen.block)) {
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("sourceentity", player);
			dependencies.put("targetentity", entity);
			executeProcedure(dependencies);
		}
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Without this registration the handler above would never receive interaction events.
		MinecraftForge.EVENT_BUS.register(this);
	}
}
