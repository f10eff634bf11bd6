// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.InventoryPlayer (declares only what the mod calls); not the game's code.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

/** Slots 0-35 the main inventory (0-8 the hotbar), 36-39 the armour, 40 the off hand. */
public class InventoryPlayer implements IInventory {
	/** offHandInventory */
	public NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	/** armorInventory */
	public NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	/** mainInventory */
	public NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	/** currentItem: the selected hotbar slot */
	public int field_70461_c;
	/** player */
	public EntityPlayer field_70458_d;
	private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);

	public InventoryPlayer(EntityPlayer player) {
		this.field_70458_d = player;
	}

	/** getCurrentItem */
	public ItemStack func_70448_g() {
		// The game gives the empty stack unless the selected slot is 0-8.
		return field_70462_a.get(field_70461_c);
	}

	/** markDirty */
	public void func_70296_d() {
	}

	/** setInventorySlotContents */
	public void func_70299_a(int index, ItemStack stack) {
		for (NonNullList<ItemStack> list : allInventories) {
			if (index < list.size()) {
				list.set(index, stack);
				return;
			}
			index -= list.size();
		}
	}

	/** decrStackSize: takes up to count items out of a slot */
	public ItemStack func_70298_a(int index, int count) {
		ItemStack stack = func_70301_a(index);
		if (stack.func_190926_b() || count <= 0)
			return ItemStack.field_190927_a;
		ItemStack taken = stack.func_77946_l();
		taken.func_190920_e(Math.min(count, stack.func_190916_E()));
		stack.func_190918_g(taken.func_190916_E());
		return taken;
	}

	/** getStackInSlot */
	public ItemStack func_70301_a(int index) {
		for (NonNullList<ItemStack> list : allInventories) {
			if (index < list.size())
				return list.get(index);
			index -= list.size();
		}
		return ItemStack.field_190927_a;
	}

	/** getSizeInventory */
	public int func_70302_i_() {
		return field_70462_a.size() + field_70460_b.size() + field_184439_c.size();
	}

	/** clear */
	public void func_174888_l() {
		for (NonNullList<ItemStack> list : allInventories)
			list.clear();
	}

	/** hasItemStack: an equal item (and meta) anywhere in the inventory */
	public boolean func_70431_c(ItemStack stack) {
		for (NonNullList<ItemStack> list : allInventories)
			for (ItemStack s : list)
				if (!s.func_190926_b() && s.func_77973_b() == stack.func_77973_b() && s.func_77960_j() == stack.func_77960_j())
					return true;
		return false;
	}

	/** addItemStackToInventory: fills equal stacks first, then empty slots; the stack keeps what did not fit. */
	public boolean func_70441_a(ItemStack stack) {
		if (stack.func_190926_b())
			return false;
		int max = stack.func_77976_d();
		for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
			// Only main slots are scanned; the game first merges into the held stack and off hand.
			for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
				ItemStack slot = field_70462_a.get(i);
				if (pass == 0 && !slot.func_190926_b() && ItemStack.func_179545_c(slot, stack) && ItemStack.func_77970_a(slot, stack) && slot.func_190916_E() < max) {
					int moved = Math.min(max - slot.func_190916_E(), stack.func_190916_E());
					slot.func_190920_e(slot.func_190916_E() + moved);
					stack.func_190920_e(stack.func_190916_E() - moved);
				} else if (pass == 1 && slot.func_190926_b()) {
					field_70462_a.set(i, stack.func_77946_l());
					stack.func_190920_e(0);
				}
			}
		}
		// In creative mode the game also drops what did not fit and returns true.
		return stack.func_190926_b();
	}

	/** writeToNBT: each stack with its Slot byte (armour from 100, off hand 150), as the game does. */
	public NBTTagList func_70442_a(NBTTagList list) {
		int[] bases = {0, 100, 150};
		for (int inv = 0; inv < 3; inv++) {
			NonNullList<ItemStack> stacks = allInventories.get(inv);
			for (int i = 0; i < stacks.size(); i++) {
				if (!stacks.get(i).func_190926_b()) {
					NBTTagCompound tag = new NBTTagCompound();
					tag.func_74774_a("Slot", (byte) (bases[inv] + i));
					stacks.get(i).func_77955_b(tag);
					list.func_74742_a(tag);
				}
			}
		}
		return list;
	}

	/** readFromNBT */
	public void func_70443_b(NBTTagList list) {
		func_174888_l();
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound tag = list.func_150305_b(i);
			int slot = tag.func_74771_c("Slot") & 255;
			ItemStack stack = new ItemStack(tag);
			if (stack.func_190926_b())
				continue;
			if (slot < field_70462_a.size())
				field_70462_a.set(slot, stack);
			else if (slot >= 100 && slot < 100 + field_70460_b.size())
				field_70460_b.set(slot - 100, stack);
			else if (slot >= 150 && slot < 150 + field_184439_c.size())
				field_184439_c.set(slot - 150, stack);
		}
	}
}
