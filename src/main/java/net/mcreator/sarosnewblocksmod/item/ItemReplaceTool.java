/*
 * A server-side fill tool. Using it reads an int "replacemode" from the "PlayerPersisted" compound
 * of the player's entity data and, in the 16×16 chunk column the player stands in, turns each air
 * block from y=0 up to and including that height into stone. The changed positions go into one
 * undo compound mapping "x,y,z" to the old block's registry name, appended to a "replaceUndo" list
 * in the same persisted data and trimmed to the newest five. Without a stored replacemode the
 * player gets a warning and the world is left as it was.
 */
package net.mcreator.sarosnewblocksmod.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ItemReplaceTool extends ElementsSarosNewBlocksModMod.ModElement {
	@GameRegistry.ObjectHolder("saros_new_blocks_mod:replace_tool")
	public static final Item block = null;

	public ItemReplaceTool(ElementsSarosNewBlocksModMod instance) {
		super(instance, 278);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("saros_new_blocks_mod:replace_tool", "inventory"));
	}

	public static class ItemCustom extends Item {
		/**
		 * No durability, stack size one and no creative tab, as with the other tools.
		 */
		public ItemCustom() {
			func_77656_e(0);
			field_77777_bU = 1;
			func_77655_b("replace_tool");
			setRegistryName("replace_tool");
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
		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
			// Only the server edits blocks and player data; the client skips to the success
			// result.
			if (!world.field_72995_K) {
				// Zugriff auf Spielerdaten
				NBTTagCompound playerData = player.getEntityData();
				if (playerData.func_74764_b("PlayerPersisted")) {
					NBTTagCompound persistedData = playerData.func_74775_l("PlayerPersisted");

					if (persistedData.func_74764_b("replacemode")) {
						// The height bound is inclusive: replacemode 10 covers y 0 to 10, eleven
						// layers, at most 16 × 16 × 11 = 2816 blocks.
						int replaceMode = persistedData.func_74762_e("replacemode");
						player.func_145747_a(new TextComponentString("Replacemode: " + replaceMode));

						// Aktuelle Spielerposition
						BlockPos playerPos = player.func_180425_c();
						// Shifting right by 4 is floor division by 16 and holds for negatives: x =
						// -1 gives chunk -1, which spans x -16 to -1.
						int chunkX = playerPos.func_177958_n() >> 4;  // Bestimmt den Chunk X-Index
						int chunkZ = playerPos.func_177952_p() >> 4;  // Bestimmt den Chunk Z-Index

						// Speichert die vorherigen BlockStates
						Map<BlockPos, IBlockState> previousStates = new HashMap<>();

						// Iteriere über alle Blöcke im Chunk
						for (int x = 0; x < 16; x++) {
							for (int z = 0; z < 16; z++) {
								// Loopt durch alle Höhen bis zum replaceMode
								for (int y = 0; y <= replaceMode; y++) {
									// chunkX * 16 + x turns the local column into a world
									// coordinate; chunkX = -1 and x = 0 gives -16.
									BlockPos currentPos = new BlockPos(chunkX * 16 + x, y, chunkZ * 16 + z);
									IBlockState currentState = world.func_180495_p(currentPos);

									// Only air is filled; every other block in the column is left
									// as it is.
									if (currentState.func_177230_c() == Blocks.field_150350_a) {  // Luftblock ersetzen
										// Speichert den ursprünglichen Block
										previousStates.put(currentPos, currentState);

										// The default stone state is set at each collected
										// position.
										world.func_175656_a(currentPos, Blocks.field_150348_b.func_176223_P());
									}
								}
							}
						}

						// Undo speichern
						NBTTagList undoList = persistedData.func_150295_c("replaceUndo", Constants.NBT.TAG_COMPOUND);
						if (undoList == null) {
							undoList = new NBTTagList();
						}

						// Speichert den alten Zustand in NBT
						NBTTagCompound undoData = new NBTTagCompound();
						for (Map.Entry<BlockPos, IBlockState> entry : previousStates.entrySet()) {
							BlockPos pos = entry.getKey();
							IBlockState state = entry.getValue();
							// Each entry is keyed by its coordinates, e.g. "-16,5,32", and holds
							// the registry name of the block that stood there.
							undoData.func_74778_a(pos.func_177958_n() + "," + pos.func_177956_o() + "," + pos.func_177952_p(), state.func_177230_c().getRegistryName().toString());
						}
						// One compound is appended per use, even when no air was found and it is
						// empty.
						undoList.func_74742_a(undoData);

						// Maximal 5 Undo-Einträge speichern
						while (undoList.func_74745_c() > 5) {
							undoList.func_74744_a(0);  // Lösche den ältesten Eintrag
						}

						// The list is written back into the persisted compound, which is the
						// instance stored in the player's data, so the undo history stays with the
						// player.
						persistedData.func_74782_a("replaceUndo", undoList);
						player.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Alle Luftblöcke im Chunk wurden bis Höhe " + replaceMode + " durch Stein ersetzt."));
					} else {
						player.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Replacemode nicht gesetzt."));
					}
				} else {
					player.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Replacemode nicht gesetzt."));
				}
			}
			// Returns success on both sides with the held stack unchanged.
			return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
		}
	}
}
