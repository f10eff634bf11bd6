/*
 * A selection tool that records two block corners per player: a left click with it sets "pos1" and
 * a right click sets "pos2". Each click sends the coordinates to the player and, on the server,
 * stores them as int x/y/z compounds inside the "PlayerPersisted" compound of the player's entity
 * data, where other code can read them. Both events are then cancelled so the clicked block is
 * neither broken nor used. The element joins the event bus in initElements, so nothing is handled
 * before that call.
 */
package net.mcreator.sarosnewblocksmod.item;

import java.util.List;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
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
public class ItemMwworldcopytool extends ElementsSarosNewBlocksModMod.ModElement {
	@GameRegistry.ObjectHolder("saros_new_blocks_mod:mwworldcopytool")
	public static final Item block = null;

	public ItemMwworldcopytool(ElementsSarosNewBlocksModMod instance) {
		super(instance, 263);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
		// Registered here rather than in the constructor, so the handlers start only once
		// initElements has run.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("saros_new_blocks_mod:mwworldcopytool", "inventory"));
	}

	@SubscribeEvent
	public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		ItemStack itemstack = event.getItemStack();
		// The type check matches any stack holding this tool, whatever its NBT.
		if (itemstack.func_77973_b() instanceof ItemCustom) {
			BlockPos pos = event.getPos();
			sendPositionMessage(event.getEntityPlayer(), pos, "pos2");
			savePositionToNBT(event.getEntityPlayer(), pos, "pos2");

			// Cancelling keeps the block's own right-click action and any placement from
			// happening.
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
		ItemStack itemstack = event.getItemStack();
		if (itemstack.func_77973_b() instanceof ItemCustom) {
			BlockPos pos = event.getPos();
			sendPositionMessage(event.getEntityPlayer(), pos, "pos1");
			savePositionToNBT(event.getEntityPlayer(), pos, "pos1");

			// Cancelling keeps the clicked block from being hit or broken.
			event.setCanceled(true);
		}
	}

	private void sendPositionMessage(EntityPlayer player, BlockPos pos, String messagePrefix) {
		player.func_145747_a(new TextComponentString(messagePrefix + ": " + pos.func_177958_n() + ", " + pos.func_177956_o() + ", " + pos.func_177952_p()));
	}

	private void savePositionToNBT(EntityPlayer player, BlockPos pos, String tag) {
		// Only the server-side player is written to; on the client the message is still sent but
		// nothing is saved.
		if (player instanceof EntityPlayerMP) {
			EntityPlayerMP playerMP = (EntityPlayerMP) player;
			NBTTagCompound nbt = player.getEntityData();
			// getCompoundTag returns a new empty compound when the key is missing, so it is put
			// back under "PlayerPersisted" below to attach it.
			NBTTagCompound modData = nbt.func_74775_l("PlayerPersisted");
			NBTTagCompound posTag = new NBTTagCompound();
			posTag.func_74768_a("x", pos.func_177958_n());
			posTag.func_74768_a("y", pos.func_177956_o());
			posTag.func_74768_a("z", pos.func_177952_p());
			// A second click with the same button overwrites the previous corner under the same
			// tag.
			modData.func_74782_a(tag, posTag);
			nbt.func_74782_a("PlayerPersisted", modData);
			// Marks the chunk holding the clicked block as modified so it is written on the next
			// save.
			playerMP.func_71121_q().func_175726_f(pos).func_76630_e();
		}
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77656_e(0);
			field_77777_bU = 1;
			func_77655_b("mwworldcopytool");
			setRegistryName("mwworldcopytool");
			// A null tab keeps the tool out of every creative tab.
			func_77637_a(null);
		}

		@Override
		public int func_77619_b() {
			return 0;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 0;
		}

		@Override
		public float func_150893_a(ItemStack par1ItemStack, IBlockState par2Block) {
			return 1F;
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// Tooltip line shown beneath the item name.
			list.add("only for minewache");
		}
	}
}
