// Stand-in for Minecraft 1.12.2's net.minecraft.item.Item (declares only what the mod calls); not the game's code.
package net.minecraft.item;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
	/** REGISTRY */
	public static RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();
	/** BLOCK_TO_ITEM: filled as item blocks are registered */
	public static final java.util.Map<Block, Item> field_179220_a = new java.util.IdentityHashMap<>();

	/** maxStackSize */
	protected int field_77777_bU = 64;
	private CreativeTabs tabToDisplayOn;
	private String unlocalizedName;

	public Item() {
	}

	/** getDestroySpeed */
	public float func_150893_a(ItemStack stack, IBlockState state) {
		return 1.0F;
	}

	/** getItemEnchantability */
	public int func_77619_b() {
		return 0;
	}

	/** addInformation */
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
	}

	/** getMaxItemUseDuration */
	public int func_77626_a(ItemStack stack) {
		return 0;
	}

	/** hasEffect */
	public boolean func_77636_d(ItemStack stack) {
		// This stub always returns false, while the game's default makes the stack glint whenever
		// it is enchanted.
		return false;
	}

	/** itemInteractionForEntity: right-click on a living entity; plain items do nothing */
	public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand) {
		return false;
	}

	/** onItemRightClick */
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand));
	}

	/** onItemUse: right-click on a block; plain items do nothing */
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		return EnumActionResult.PASS;
	}

	/** onItemUseFinish: the stack after its use time ran out */
	public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
		return stack;
	}

	/** getItemUseAction */
	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.NONE;
	}

	/** getByNameOrId */
	public static Item func_111206_d(String id) {
		// In this stub an unknown name gives null with no fallback, while the game, finding no
		// such name, also tries the string as a numeric item id.
		Item item = field_150901_e.func_82594_a(new ResourceLocation(id));
		return item;
	}

	/** getItemFromBlock */
	public static Item func_150898_a(Block block) {
		Item item = field_179220_a.get(block);
		return item == null ? field_150901_e.func_82594_a(new ResourceLocation("air")) : item;
	}

	/** rayTrace */
	protected RayTraceResult func_77621_a(World world, EntityPlayer player, boolean useLiquids) {
		net.minecraft.util.math.Vec3d eyes = player.func_174824_e(1.0F);
		net.minecraft.util.math.Vec3d look = player.func_70676_i(1.0F);
		return world.func_147447_a(eyes, eyes.func_72441_c(look.field_72450_a * 5.0D, look.field_72448_b * 5.0D, look.field_72449_c * 5.0D), useLiquids, !useLiquids, false);
	}

	/** setMaxStackSize */
	public Item func_77625_d(int maxStackSize) {
		this.field_77777_bU = maxStackSize;
		return this;
	}

	/** setCreativeTab */
	public Item func_77637_a(CreativeTabs tab) {
		this.tabToDisplayOn = tab;
		return this;
	}

	/** setUnlocalizedName */
	public Item func_77655_b(String unlocalizedName) {
		this.unlocalizedName = unlocalizedName;
		return this;
	}

	/** setMaxDamage */
	protected Item func_77656_e(int maxDamage) {
		// This stub drops the value, while the game stores it as the item's maximum damage.
		return this;
	}

	/** getCreativeTab */
	public CreativeTabs func_77640_w() {
		return tabToDisplayOn;
	}

	/** getItemStackLimit */
	public int getItemStackLimit(ItemStack stack) {
		return field_77777_bU;
	}

	/** getUnlocalizedName */
	public String func_77658_a() {
		return "item." + unlocalizedName;
	}

	/** getItemStackDisplayName: the translated name of the item */
	public String func_77653_i(ItemStack stack) {
		// This stub ignores the stack, while the game takes the key from the stack-aware
		// unlocalized name, so items that name stacks by metadata show one name here.
		return net.minecraft.util.text.translation.I18n.func_74838_a(func_77658_a() + ".name").trim();
	}

	@Override
	public String toString() {
		return "Item{" + getRegistryName() + "}";
	}
}
