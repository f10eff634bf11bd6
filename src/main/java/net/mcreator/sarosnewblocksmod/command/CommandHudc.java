/*
 * Hides parts of the HUD on clients, toggled with /hud. The command flips the static hideHud flag,
 * tells the sender in the matching colour and broadcasts the new value in a HudToggleMessage. The
 * client handlers read hideHud to cancel crosshair, hotbar and block-highlight rendering and to
 * hold back incoming chat. Held chat collects in chatBuffer and is replayed in arrival order once
 * the flag is false again.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.HudNetworkHandler;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandHudc extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * Read by the command and by every client handler here; the broadcast after each toggle sends
	 * the new value to clients.
	 */
	public static boolean hideHud = false;
	private static final List<ITextComponent> chatBuffer = new ArrayList<>();

	public CommandHudc(ElementsSarosNewBlocksModMod instance) {
		super(instance, 382);
		MinecraftForge.EVENT_BUS.register(this);
		// BlockOutlineHandler is a separate object on the bus, so its highlight cancelling follows
		// the same static flag.
		MinecraftForge.EVENT_BUS.register(new BlockOutlineHandler());
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {
		@Override
		public int compareTo(ICommand c) {
			return this.func_71517_b().compareTo(c.func_71517_b());
		}

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			// Passes level 2 and this command's name to the sender's check.
			return sender.func_70003_b(2, this.func_71517_b());
		}

		@Override
		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			return new ArrayList<>();
		}

		@Override
		public boolean func_82358_a(String[] args, int index) {
			return false;
		}

		@Override
		public String func_71517_b() {
			return "hud";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/hud";
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
			// Each run flips the flag whatever the arguments are, so two runs restore the HUD.
			hideHud = !hideHud;
			String messageKey = hideHud ? "command.hudc.toggle.hidden" : "command.hudc.toggle.visible";
			LangNetworkHandler.sendTranslationMessage(sender, messageKey,
					hideHud ? Dateiverwaltung.warning : Dateiverwaltung.sucess);

			HudNetworkHandler.INSTANCE.sendToAll(new HudNetworkHandler.HudToggleMessage(hideHud));
		}
	}

	@SubscribeEvent
	public void onRenderGameOverlay(RenderGameOverlayEvent.Pre event) {
		// Only the crosshair and hotbar are cancelled; other overlay elements still draw.
		if (hideHud && (event.getType() == RenderGameOverlayEvent.ElementType.CROSSHAIRS
				|| event.getType() == RenderGameOverlayEvent.ElementType.HOTBAR)) {
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public void onClientChatReceived(ClientChatReceivedEvent event) {
		if (hideHud) {
			// Each message is stored and then cancelled, so none appear while the HUD is hidden.
			chatBuffer.add(event.getMessage());
			event.setCanceled(true);
		}
	}

	// Replays chat messages held back while the HUD was hidden
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		// Replay waits until the flag is false, the buffer is not empty and func_146241_e returns
		// true. Clearing after the loop keeps messages from being replayed twice.
		if (!hideHud && !chatBuffer.isEmpty() && Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146241_e()) {
			for (ITextComponent message : chatBuffer) {
				Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(message);
			}
			chatBuffer.clear();
		}
	}

	public static class BlockOutlineHandler {
		@SubscribeEvent
		public void onDrawBlockHighlight(DrawBlockHighlightEvent event) {
			if (hideHud) {
				event.setCanceled(true);
			}
		}
	}
}
