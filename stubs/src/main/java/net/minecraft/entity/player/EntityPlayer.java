// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayer (declares only what the mod calls); not the game's code.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.Entity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryEnderChest;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.FoodStats;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends EntityLivingBase {
	/** inventoryContainer: the player's own inventory view, open when nothing else is */
	public Container field_71069_bz;
	/** openContainer */
	public Container field_71070_bA;
	/** inventory */
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	/** capabilities */
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	protected FoodStats field_71100_bB = new FoodStats();
	protected InventoryEnderChest field_71078_a = new InventoryEnderChest();
	private final GameProfile gameProfile;

	public EntityPlayer(World world, GameProfile profile) {
		super(world);
		this.gameProfile = profile;
		this.entityUniqueID = profile.getId();
	}

	/** getGameProfile */
	public GameProfile func_146103_bH() {
		return gameProfile;
	}

	@Override
	public String func_70005_c_() {
		return gameProfile.getName();
	}

	/** sendStatusMessage */
	public void func_146105_b(ITextComponent chatComponent, boolean actionBar) {
		func_145747_a(chatComponent);
	}

	/** isSpectator */
	public boolean func_175149_v() {
		return false;
	}

	/** addItemStackToInventory */
	public boolean func_191521_c(ItemStack stack) {
		return field_71071_by.func_70441_a(stack);
	}

	/** getInventoryEnderChest */
	public InventoryEnderChest func_71005_bN() {
		return field_71078_a;
	}

	/** displayGUIChest: opens a chest view of the inventory (the player's client would show it) */
	public void func_71007_a(IInventory inventory) {
		field_71070_bA = new ContainerChest(field_71071_by, inventory, this);
	}

	/** sendPlayerAbilities: client and server share the abilities in the stand-in */
	public void func_71016_p() {
	}

	/** dropItem: the stack falls into the world in front of the player */
	public EntityItem func_71019_a(ItemStack droppedItem, boolean includeThrowerName) {
		// includeThrowerName is ignored and an empty stack still spawns; the game returns null for
		// an empty stack and sets a pickup delay.
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, droppedItem);
		field_70170_p.func_72838_d(item);
		return item;
	}

	/** dropItem: the drop key throws one held item (all with dropAll); Forge's ItemTossEvent may cancel it */
	public EntityItem func_71040_bB(boolean dropAll) {
		ItemStack held = field_71071_by.func_70448_g();
		if (held.func_190926_b())
			return null;
		ItemStack stack = field_71071_by.func_70298_a(field_71071_by.field_70461_c, dropAll ? held.func_190916_E() : 1);
		ItemTossEvent event = new ItemTossEvent(new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack), this);
		if (MinecraftForge.EVENT_BUS.post(event))
			return null;
		field_70170_p.func_72838_d(event.getEntityItem());
		return event.getEntityItem();
	}

	/** canEat: hungry (or always edible) and not invulnerable, as in the game */
	public boolean func_71043_e(boolean ignoreHunger) {
		return (ignoreHunger || field_71100_bB.func_75116_a() < 20) && !field_71075_bZ.field_75102_a;
	}

	/** getFoodStats */
	public FoodStats func_71024_bL() {
		return field_71100_bB;
	}

	/** setGameType */
	public void func_71033_a(GameType gameType) {
	}

	/** closeScreen */
	public void func_71053_j() {
		field_71070_bA = field_71069_bz;
	}

	public String getDisplayNameString() {
		return func_70005_c_();
	}

	/** openGui (Forge): on a client, the mod's screen for the id is shown */
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
		Minecraft.func_71410_x().func_147108_a((GuiScreen) NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, this, modGuiId, world, x, y, z));
	}

	/** interactOn: Forge's entity-interact event, then the held item's interaction with a living target (other mods' entities do nothing of their own here) */
	public EnumActionResult func_190775_a(Entity entity, EnumHand hand) {
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, entity)))
			return EnumActionResult.PASS;
		ItemStack stack = func_184586_b(hand);
		return !stack.func_190926_b() && entity instanceof EntityLivingBase && stack.func_77973_b().func_111207_a(stack, this, (EntityLivingBase) entity, hand)
				? EnumActionResult.SUCCESS : EnumActionResult.PASS;
	}

	@Override
	public ItemStack func_184586_b(EnumHand hand) {
		return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.field_184439_c.get(0);
	}

	/** setHeldItem */
	public void func_184611_a(EnumHand hand, ItemStack stack) {
		if (hand == EnumHand.MAIN_HAND)
			field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
		else
			field_71071_by.field_184439_c.set(0, stack);
	}

	@Override
	public float func_70047_e() {
		// Fixed even while sneaking; the game lowers the eyes by 0.08 for a sneaking player.
		return 1.62F;
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74782_a("Inventory", field_71071_by.func_70442_a(new net.minecraft.nbt.NBTTagList()));
		compound.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
		compound.func_74768_a("foodLevel", field_71100_bB.func_75116_a());
		compound.func_74776_a("foodSaturationLevel", field_71100_bB.func_75115_e());
		NBTTagCompound abilities = new NBTTagCompound();
		abilities.func_74757_a("invulnerable", field_71075_bZ.field_75102_a);
		abilities.func_74757_a("flying", field_71075_bZ.field_75100_b);
		abilities.func_74757_a("mayfly", field_71075_bZ.field_75101_c);
		abilities.func_74757_a("instabuild", field_71075_bZ.field_75098_d);
		// mayBuild, flySpeed and walkSpeed are not saved, unlike the game.
		compound.func_74782_a("abilities", abilities);
		compound.func_74782_a("EnderItems", field_71078_a.func_70487_g());
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		field_71071_by.func_70443_b(compound.func_150295_c("Inventory", 10));
		field_71071_by.field_70461_c = compound.func_74762_e("SelectedItemSlot");
		if (compound.func_150297_b("foodLevel", 99)) {
			field_71100_bB.func_75114_a(compound.func_74762_e("foodLevel"));
			field_71100_bB.func_75119_b(compound.func_74760_g("foodSaturationLevel"));
		}
		NBTTagCompound abilities = compound.func_74775_l("abilities");
		field_71075_bZ.field_75102_a = abilities.func_74767_n("invulnerable");
		field_71075_bZ.field_75100_b = abilities.func_74767_n("flying");
		field_71075_bZ.field_75101_c = abilities.func_74767_n("mayfly");
		field_71075_bZ.field_75098_d = abilities.func_74767_n("instabuild");
		field_71078_a.func_70486_a(compound.func_150295_c("EnderItems", 10));
	}
}
