/*
 * A tow tool that picks a vehicle up into its own item NBT and puts it down again elsewhere.
 * Right-clicking an entity registered as "dynamxmod:entity_car" with the tool writes that entity's
 * saved state and registry name into an "EntityData" compound on the stack, then removes the
 * entity. A later right-click on a block, on the server only, reads that compound back, moves it
 * to the player's position, spawns a new entity from it and strips the tag. The element registers
 * itself on the Forge event bus in its constructor so both handlers receive every player
 * interaction and filter for the tool themselves.
 */
package net.mcreator.sarosnewblocksmod.item;

import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.creativetab.TabSarosNewBlocksMod;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ItemAbschleppTool extends ElementsSarosNewBlocksModMod.ModElement {
	@GameRegistry.ObjectHolder("saros_new_blocks_mod:abschlepp_tool")
	public static final Item block = null;

	public ItemAbschleppTool(ElementsSarosNewBlocksModMod instance) {
		super(instance, 288);
		// Registering in the constructor means the handlers are active before initElements runs;
		// they rely on the held-item check to ignore everything else.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("saros_new_blocks_mod:abschlepp_tool", "inventory"));
	}

	@SubscribeEvent
	public void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		ItemStack itemstack = event.getItemStack();
		EntityPlayer player = event.getEntityPlayer();
		Entity target = event.getTarget();

		// Any other held item or a missing target falls through, so ordinary entity interactions
		// are left alone.
		if (itemstack.func_77973_b() == block && target != null) {
			// The registry name comes from the entity's class; a class that is not registered
			// yields null, which the next check rejects.
			ResourceLocation entityRegistryName = EntityList.func_191306_a(target.getClass());

			if (entityRegistryName != null && "dynamxmod:entity_car".equals(entityRegistryName.toString())) {
				// One vehicle per tool: a second pickup would overwrite and lose the car already
				// stored, so it is refused with a warning.
				if (itemstack.func_77942_o() && itemstack.func_77978_p().func_74764_b("EntityData")) {
					player.func_146105_b(new TextComponentString(Dateiverwaltung.warning + "The item already contains entity data!"), true);
				} else {
					NBTTagCompound entityNBT = new NBTTagCompound();
					// The entity's full saved state goes into the compound, which the block
					// handler later feeds back into a freshly created entity.
					target.func_189511_e(entityNBT);

					// The registry name is stored beside the state because the block handler needs
					// it to create the right entity type.
					entityNBT.func_74778_a("EntityRegistryName", entityRegistryName.toString());
					itemstack.func_77983_a("EntityData", entityNBT);

					// The data is stored even if the target is already dead; only removal and the
					// success message depend on it still being alive.
					if (!target.field_70128_L) {
						target.func_70106_y();
						player.func_146105_b(new TextComponentString(Dateiverwaltung.sucess + "Stored NBT data of " + target.func_70005_c_() + " in the tool!"), true);
					}
				}
			}
		}
	}

	@SubscribeEvent
	public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		ItemStack itemstack = event.getItemStack();
		EntityPlayer player = event.getEntityPlayer();
		World world = event.getWorld();

		// Only the server spawns the car and clears the stack; the client gets both from it.
		if (!world.field_72995_K && itemstack.func_77973_b() == block && itemstack.func_77942_o() && itemstack.func_77978_p().func_74764_b("EntityData")) {
			// The compound on the stack is edited in place below, so the "Pos" added next is
			// written into the item's own data.
			NBTTagCompound entityData = itemstack.func_77978_p().func_74775_l("EntityData");
			String entityRegistryName = entityData.func_74779_i("EntityRegistryName");

			if ("dynamxmod:entity_car".equals(entityRegistryName)) {
				// Replacing "Pos" with the player's coordinates makes the restored entity appear
				// where the player stands, not where it was picked up; a player at (10.5, 64.0,
				// -3.2) gives the list [10.5, 64.0, -3.2].
				NBTTagList posList = new NBTTagList();
				posList.func_74742_a(new NBTTagDouble(player.field_70165_t));
				posList.func_74742_a(new NBTTagDouble(player.field_70163_u));
				posList.func_74742_a(new NBTTagDouble(player.field_70161_v));
				entityData.func_74782_a("Pos", posList);

				// If the stored name is not registered in this game, no entity is created and the
				// tag stays on the tool.
				Entity entity = EntityList.func_188429_b(new ResourceLocation(entityRegistryName), world);
				if (entity != null) {
					// The stored state is applied first, then the position is set again so the
					// entity stands at the player's coordinates.
					entity.func_70020_e(entityData);
					entity.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);

					world.func_72838_d(entity);
					// Removing the tag, and dropping the whole compound when it is then empty,
					// returns the stack to a plain tool that can pick up the next car.
					itemstack.func_77978_p().func_82580_o("EntityData");
					if (itemstack.func_77978_p().func_82582_d()) {
						itemstack.func_77982_d(null);
					}

					player.func_146105_b(new TextComponentString(Dateiverwaltung.sucess + "Spawned " + entity.func_70005_c_() + " from the tool!"), true);
				}
			}
		}
	}

	/**
	 * The tool item itself: no durability, stack size one so each stack holds at most one car,
	 * placed in TabSarosNewBlocksMod's tab, which must already exist when this constructor runs.
	 */
	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77656_e(0);
			field_77777_bU = 1;
			func_77655_b("abschlepp_tool");
			setRegistryName("abschlepp_tool");
			func_77637_a(TabSarosNewBlocksMod.tab);
		}

		@Override
		public int func_77619_b() {
			// Enchantability 0 keeps the tool out of enchanting.
			return 0;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 0;
		}

		@Override
		public float func_150893_a(ItemStack par1ItemStack, IBlockState par2Block) {
			// Every block breaks at plain hand speed with this tool.
			return 1F;
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// The tooltip gives the required order of use: first the vehicle, then the ground.
			list.add("Rechtsklick auf Fahrzeug und danach auf den Boden");
		}
	}
}
