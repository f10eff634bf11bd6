// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemStack (declares only what the mod calls); not the game's code.
package net.minecraft.item;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public final class ItemStack {
	/** EMPTY */
	public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);

	private final Item item;
	private int stackSize;
	private int itemDamage;
	private NBTTagCompound stackTagCompound;

	public ItemStack(Item item, int count) {
		this(item, count, 0);
	}

	public ItemStack(Block block, int count) {
		this(Item.func_150898_a(block), count, 0);
	}

	public ItemStack(Block block) {
		this(block, 1);
	}

	public ItemStack(Item item) {
		this(item, 1, 0);
	}

	public ItemStack(Item item, int count, int meta) {
		this.item = item;
		this.stackSize = count;
		this.itemDamage = Math.max(0, meta);
	}

	/** Reads a stack from its NBT form (id, Count, Damage, tag); unknown ids give the empty stack's item. */
	public ItemStack(NBTTagCompound compound) {
		this(Item.func_111206_d(compound.func_74779_i("id")), compound.func_74771_c("Count"), compound.func_74765_d("Damage"));
		if (compound.func_150297_b("tag", 10))
			this.stackTagCompound = compound.func_74775_l("tag");
	}

	/** writeToNBT */
	public NBTTagCompound func_77955_b(NBTTagCompound compound) {
		ResourceLocation name = item == null ? null : item.getRegistryName();
		compound.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
		compound.func_74774_a("Count", (byte) stackSize);
		compound.func_74777_a("Damage", (short) itemDamage);
		if (stackTagCompound != null)
			compound.func_74782_a("tag", stackTagCompound);
		return compound;
	}

	/** setStackDisplayName */
	public ItemStack func_151001_c(String displayName) {
		if (stackTagCompound == null)
			stackTagCompound = new NBTTagCompound();
		if (!stackTagCompound.func_150297_b("display", 10))
			stackTagCompound.func_74782_a("display", new NBTTagCompound());
		stackTagCompound.func_74775_l("display").func_74778_a("Name", displayName);
		return this;
	}

	/** getDisplayName: the custom name, else the item's translated name */
	public String func_82833_r() {
		if (stackTagCompound != null && stackTagCompound.func_150297_b("display", 10)) {
			NBTTagCompound display = stackTagCompound.func_74775_l("display");
			if (display.func_150297_b("Name", 8))
				return display.func_74779_i("Name");
		}
		return item == null ? "Air" : item.func_77653_i(this);
	}

	/** getCount */
	public int func_190916_E() {
		return func_190926_b() ? 0 : stackSize;
	}

	/** setCount */
	public void func_190920_e(int size) {
		this.stackSize = size;
	}

	/** shrink */
	public void func_190918_g(int quantity) {
		this.stackSize -= quantity;
	}

	/** isEmpty */
	public boolean func_190926_b() {
		if (this == field_190927_a || item == null || stackSize <= 0 || itemDamage < -32768 || itemDamage > 65535)
			return true;
		ResourceLocation name = item.getRegistryName();
		return name != null && name.toString().equals("minecraft:air");
	}

	/** getMaxStackSize */
	public int func_77976_d() {
		return item == null ? 64 : item.getItemStackLimit(this);
	}

	/** hasTagCompound */
	public boolean func_77942_o() {
		return !func_190926_b() && stackTagCompound != null;
	}

	/** copy */
	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(item, stackSize, itemDamage);
		if (stackTagCompound != null)
			copy.stackTagCompound = stackTagCompound.func_74737_b();
		return copy;
	}

	/** getMetadata */
	public int func_77960_j() {
		return itemDamage;
	}

	/** getItem: the empty stack holds air */
	public Item func_77973_b() {
		return func_190926_b() ? Item.func_111206_d("minecraft:air") : item;
	}

	/** getTagCompound */
	public NBTTagCompound func_77978_p() {
		return stackTagCompound;
	}

	/** setTagCompound */
	public void func_77982_d(NBTTagCompound compound) {
		this.stackTagCompound = compound;
	}

	/** setTagInfo */
	public void func_77983_a(String key, NBTBase value) {
		if (stackTagCompound == null)
			stackTagCompound = new NBTTagCompound();
		stackTagCompound.func_74782_a(key, value);
	}

	/** areItemsEqual: same item and meta */
	public static boolean func_179545_c(ItemStack a, ItemStack b) {
		// This stub compares the fields directly, so two empty stacks can match; the game returns
		// false when either stack is empty, unless both are the same object.
		return a.item == b.item && a.itemDamage == b.itemDamage;
	}

	/** areItemStackTagsEqual */
	public static boolean func_77970_a(ItemStack a, ItemStack b) {
		// This stub compares only the tags, while the game also counts two empty stacks as a
		// match, one empty and one filled stack as no match, and checks capabilities.
		return Objects.equals(a.stackTagCompound, b.stackTagCompound);
	}

	@Override
	public String toString() {
		// The game prints the count, the unlocalized name and the damage, without the registry
		// name or the tag.
		return func_190916_E() + "x" + (item == null ? "minecraft:air" : item.getRegistryName()) + "@" + itemDamage + (stackTagCompound == null ? "" : stackTagCompound.toString());
	}
}
