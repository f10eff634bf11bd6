/*
 * The screen holds one text field and one button with id 0. Pressing the button first sends
 * GUIButtonPressedMessage, with the button id and the screen position, to the server, and then
 * runs handleButtonAction on the client. On the server, the message handler runs the same action
 * on the server thread. handleButtonAction passes the player and the shared guistate map to
 * ProcedureSetbetraggui, and that map is how the text field reaches the procedure.
 */
package net.mcreator.sarosnewblocksmod.gui;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.procedure.ProcedureSetbetraggui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The screen of a for-sale sign (AdminGUIOpen, at the sign's position): the amount field
 * "text:setbetrag" and a button that sets the amount (ProcedureSetbetraggui), on the client and,
 * through a message, on the server.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class GuiPlayerGUI extends ElementsSarosNewBlocksModMod.ModElement {
	public static int GUIID = 1;
	/**
	 * Static, so every screen in this JVM shares it. Each time a screen sets up its widgets, it
	 * replaces the "text:setbetrag" entry with its new field, and handleButtonAction hands this
	 * map to the procedure.
	 */
	public static HashMap guistate = new HashMap();

	public GuiPlayerGUI(ElementsSarosNewBlocksModMod instance) {
		super(instance, 118);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Registered for the server side only, so only the server decodes this message. Its id
		// depends on the order in which elements run preInit.
		elements.addNetworkMessage(GUIButtonPressedMessageHandler.class, GUIButtonPressedMessage.class, Side.SERVER);
	}

	public static class GuiContainerMod extends Container implements Supplier<Map<Integer, Slot>> {
		private World world;
		private EntityPlayer entity;
		private int x, y, z;
		private Map<Integer, Slot> customSlots = new HashMap<>();

		public GuiContainerMod(World world, int x, int y, int z, EntityPlayer player) {
			this.world = world;
			this.entity = player;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public Map<Integer, Slot> get() {
			return customSlots;
		}

		@Override
		public boolean func_75145_c(EntityPlayer player) {
			return true;
		}
	}

	@SideOnly(Side.CLIENT)
	public static class GuiWindow extends GuiContainer {
		private World world;
		private int x, y, z;
		private EntityPlayer entity;
		/**
		 * Created in the setup override below rather than in the constructor, so it is null until
		 * the screen has been set up. The later overrides all use it.
		 */
		GuiTextField setbetrag;

		public GuiWindow(World world, int x, int y, int z, EntityPlayer entity) {
			super(new GuiContainerMod(world, x, y, z, entity));
			this.world = world;
			this.x = x;
			this.y = y;
			this.z = z;
			this.entity = entity;
			this.field_146999_f = 176;
			this.field_147000_g = 166;
		}

		@Override
		protected void func_146976_a(float par1, int par2, int par3) {
			// no texture: nothing is drawn behind the slots
		}

		@Override
		public void func_73866_w_() {
			// The base setup runs first so that the screen offsets used below are current.
			// Clearing the button list stops a repeated setup, for example after a window resize,
			// from adding a second button.
			super.func_73866_w_();
			this.field_146292_n.clear();
			// Placed at 27,44 from the screen corner, 120 wide and 20 high, so it spans x 27 to
			// 147 of the 176-wide screen.
			setbetrag = new GuiTextField(0, this.field_146289_q, this.field_147003_i + 27, this.field_147009_r + 44, 120, 20);
			guistate.put("text:setbetrag", setbetrag);
			setbetrag.func_146203_f(32767);
			// Id 0 is the only id handleButtonAction acts on. Placed at 47,80 and 80 wide, it
			// spans x 47 to 127.
			this.field_146292_n.add(new GuiButton(0, this.field_147003_i + 47, this.field_147009_r + 80, 80, 20, "Betrag setzen"));
		}

		@Override
		public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
			super.func_73863_a(mouseX, mouseY, partialTicks);
			setbetrag.func_146194_f();
		}

		@Override
		public void func_73876_c() {
			super.func_73876_c();
			setbetrag.func_146178_a();
		}

		@Override
		protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
			super.func_73864_a(mouseX, mouseY, mouseButton);
			setbetrag.func_146192_a(mouseX, mouseY, mouseButton);
		}

		@Override
		protected void func_73869_a(char typedChar, int keyCode) throws IOException {
			setbetrag.func_146201_a(typedChar, keyCode);
			// While the field has focus, the key stops here. Typing in the field then does not
			// also reach the screen's own key handling, such as the key that closes it.
			if (setbetrag.func_146206_l())
				return;
			super.func_73869_a(typedChar, keyCode);
		}

		@Override
		protected void func_146284_a(GuiButton button) {
			// The message goes out before the local call, so the server receives it even if the
			// client-side action throws.
			ElementsSarosNewBlocksModMod.PACKET_HANDLER.sendToServer(new GUIButtonPressedMessage(button.field_146127_k, x, y, z));
			handleButtonAction(entity, button.field_146127_k, x, y, z);
		}
	}

	public static class GUIButtonPressedMessageHandler implements IMessageHandler<GUIButtonPressedMessage, IMessage> {
		@Override
		public IMessage onMessage(GUIButtonPressedMessage message, MessageContext context) {
			// The player is taken from the connection that sent the message. The message itself
			// carries only the button id and the position.
			EntityPlayerMP entity = context.getServerHandler().field_147369_b;
			// Network handlers run off the main server thread, so the action is queued onto that
			// thread before it touches the player or the world.
			entity.func_71121_q().func_152344_a(() -> {
				handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
			});
			// No reply is sent.
			return null;
		}
	}

	public static class GUIButtonPressedMessage implements IMessage {
		int buttonID, x, y, z;

		/**
		 * The receiving side needs this to create an empty message before fromBytes fills it in.
		 */
		public GUIButtonPressedMessage() {
		}

		public GUIButtonPressedMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		@Override
		public void toBytes(ByteBuf buf) {
			// Four ints, 16 bytes in total. fromBytes must read them back in the same order.
			buf.writeInt(buttonID);
			buf.writeInt(x);
			buf.writeInt(y);
			buf.writeInt(z);
		}

		@Override
		public void fromBytes(ByteBuf buf) {
			buttonID = buf.readInt();
			x = buf.readInt();
			y = buf.readInt();
			z = buf.readInt();
		}
	}

	private static void handleButtonAction(EntityPlayer entity, int buttonID, int x, int y, int z) {
		// Only button 0 does anything; any other id is ignored.
		if (buttonID == 0) {
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			$_dependencies.put("guistate", guistate);
			ProcedureSetbetraggui.executeProcedure($_dependencies);
		}
	}
}
