// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayerMP: a player on the server; what it is sent reaches its client in this process. Not the game's code.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.server.management.UserListOpsEntry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayerMP extends EntityPlayer {
	/** interactionManager */
	public PlayerInteractionManager field_71134_c;
	/** connection */
	public NetHandlerPlayServer field_71135_a;
	/** mcServer */
	public final MinecraftServer field_71133_b;
	private final String playerIP;

	public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractionManager interactionManager, String ip) {
		super(world, profile);
		this.field_71133_b = server;
		this.field_71134_c = interactionManager;
		this.playerIP = ip;
		interactionManager.field_73090_b = this;
		this.field_71135_a = new NetHandlerPlayServer(server, this);
	}

	/** changeDimension: as below, at the same place (the game's portal teleporter is not rebuilt) */
	public Entity func_184204_a(int dimension) {
		return changeDimension(dimension, (world, entity, yaw) -> {});
	}

	/** changeDimension (Forge): Forge's travel event (cancelable), then the player moves to that dimension's world, placed there by
	 * the teleporter, and its client follows; then Forge's changed-dimension event */
	public Entity changeDimension(int dimension, ITeleporter teleporter) {
		if (MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(this)))
			return this;
		int from = field_71093_bK;
		field_70170_p.field_72996_f.remove(this);
		WorldServer world = field_71133_b.func_71218_a(dimension);
		teleporter.placeEntity(world, this, field_70177_z);
		world.func_72838_d(this);
		Minecraft.func_71410_x().changeWorld(this, new WorldClient(world));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, field_71093_bK));
		return this;
	}

	/** onKillCommand: the player dies (Forge's living-death event, the death message) and respawns at once */
	@Override
	public void func_174812_G() {
		// The game deals out-of-world damage here instead, and the player respawns only when its
		// client asks.
		if (!MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this))) {
			field_71133_b.func_184103_al().func_148539_a(new TextComponentTranslation("death.attack.generic", func_70005_c_()));
			field_71133_b.func_184103_al().func_72368_a(this, 0, false);
		}
	}

	/** getPlayerIP */
	public String func_71114_r() {
		return playerIP;
	}

	/** displayGUIChest: the chest container opens on the server, then the chest screen on the player's client, over an inventory of as
	 * many slots as the chest's, which gets the container's stacks */
	@Override
	public void func_71007_a(IInventory inventory) {
		// Unlike the game, an open container is not closed first and a chest lock is not checked.
		field_71070_bA = new ContainerChest(field_71071_by, inventory, this);
		List<ItemStack> stacks = field_71070_bA.func_75138_a();
		Minecraft mc = Minecraft.func_71410_x();
		mc.runAs(this, () -> {
			mc.func_147108_a(new GuiChest(mc.field_71439_g.field_71071_by, new InventoryBasic("", false, inventory.func_70302_i_())));
			mc.field_71439_g.field_71174_a.windowItems(stacks);
		});
	}

	/** openGui (Forge): the mod's container for the id opens on the server, then the player's client opens its screen, whose container
	 * gets the server container's stacks */
	@Override
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
		Container container = (Container) NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, this, modGuiId, world, x, y, z);
		if (container == null)
			return;
		field_71070_bA = container;
		List<ItemStack> stacks = container.func_75138_a();
		Minecraft mc = Minecraft.func_71410_x();
		mc.runAs(this, () -> {
			mc.field_71439_g.openGui(mod, modGuiId, mc.field_71441_e, x, y, z);
			mc.field_71439_g.field_71174_a.windowItems(stacks);
		});
	}

	/** getServerWorld */
	public WorldServer func_71121_q() {
		return (WorldServer) field_70170_p;
	}

	/** writeEntityToNBT: with the game mode */
	@Override
	protected void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74768_a("playerGameType", field_71134_c.func_73081_b().func_77148_a());
	}

	/** readEntityFromNBT: with the game mode */
	@Override
	protected void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		if (compound.func_150297_b("playerGameType", 99))
			field_71134_c.func_73076_a(GameType.func_77146_a(compound.func_74762_e("playerGameType")));
	}

	@Override
	public MinecraftServer func_184102_h() {
		return field_71133_b;
	}

	/** sendMessage: goes to this player's client chat */
	@Override
	public void func_145747_a(ITextComponent component) {
		Minecraft.func_71410_x().receiveChat(this, component, false);
	}

	@Override
	public void func_146105_b(ITextComponent chatComponent, boolean actionBar) {
		Minecraft.func_71410_x().receiveChat(this, chatComponent, actionBar);
	}

	/** canUseCommand: operators up to their level; others only tell, help, me and trigger, as in the game */
	@Override
	public boolean func_70003_b(int permLevel, String commandName) {
		// This stub leaves out two cases of the game: seed on a non-dedicated server, and a player
		// allowed commands without an ops entry, who gets the server's op level.
		if ("tell".equals(commandName) || "help".equals(commandName) || "me".equals(commandName) || "trigger".equals(commandName))
			return true;
		UserListOpsEntry op = field_71133_b.func_184103_al().func_152603_m().func_152683_b(func_146103_bH());
		return op != null && op.func_152644_a() >= permLevel;
	}

	@Override
	public boolean func_175149_v() {
		return field_71134_c.func_73081_b() == GameType.SPECTATOR;
	}

	@Override
	public void func_71033_a(GameType gameType) {
		field_71134_c.func_73076_a(gameType);
	}

	@Override
	public void func_70634_a(double x, double y, double z) {
		field_71135_a.func_147364_a(x, y, z, field_70177_z, field_70125_A);
	}
}
