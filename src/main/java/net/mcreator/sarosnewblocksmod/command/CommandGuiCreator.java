/*
 * Registers a server chat command named "gui" that creates, deletes and opens layout files with
 * the .gui suffix under config/minewache/mw-guis. serverLoad builds one CommandHandler when the
 * server starts. Its entry point func_184881_a takes an action and a name from the first two
 * arguments and passes them to createGui, deleteGui or openGui. Creating writes a default layout
 * and then, like opening, stores the name under the "gui" key of the sender's entity data before
 * calling openGui with GuiGCMain.GUIID at the sender's block position. Tab completion offers the
 * actions and the names of existing files.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.SarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.gui.GuiGCMain;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandGuiCreator extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandGuiCreator(ElementsSarosNewBlocksModMod instance) {
		super(instance, 269);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler(event.getServer()));
	}

	public static class CommandHandler implements ICommand {
		private MinecraftServer server;

		public CommandHandler(MinecraftServer server) {
			this.server = server;
		}

		@Override
		public int compareTo(ICommand c) {
			// Orders commands by the string func_71517_b returns, so this one sorts by "gui"
			// against the other commands' names.
			return this.func_71517_b().compareTo(c.func_71517_b());
		}

		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			return sender.func_70003_b(2, this.func_71517_b()); // Yalnızca operatörler (seviye 2) komutu kullanabilir.
		}

		public List<String> func_71514_a() {
			return new ArrayList<>(); // Komutun aliaslarını döndürür (alias yok).
		}

		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			// With one argument, only the actions are offered, e.g. "de" gives ["delete"]; names
			// are offered only after delete or open, because create expects a new name.
			if (args.length == 1) {
				// İlk argüman için öneri
				return getListOfStringsMatchingLastWord(args, "create", "delete", "open");
			} else if (args.length == 2 && (args[0].equals("delete") || args[0].equals("open"))) {
				// İkinci argüman için öneri, sadece "delete" veya "open" seçildiğinde geçerli
				return getListOfStringsMatchingLastWord(args, listGuiFiles());
			}
			return null;
		}

		private List<String> getListOfStringsMatchingLastWord(String[] args, String... possibilities) {
			// Matching is case-sensitive and uses only the last argument, so an empty last word
			// matches every possibility.
			String lastWord = args[args.length - 1];
			List<String> matches = new ArrayList<>();

			for (String possibility : possibilities) {
				if (possibility.startsWith(lastWord)) {
					matches.add(possibility);
				}
			}

			return matches;
		}

		private String[] listGuiFiles() {
			// A relative path, resolved against the process's working directory.
			File guiFolder = new File("config/minewache/mw-guis/");
			File[] guiFiles = guiFolder.listFiles();
			List<String> fileNames = new ArrayList<>();

			// listFiles returns null when the folder is missing or isn't a directory, which yields
			// an empty array.
			if (guiFiles != null) {
				for (File file : guiFiles) {
					if (file.isFile() && file.getName().endsWith(".gui")) {
						// Cuts the four-character suffix, e.g. "shop.gui" becomes "shop";
						// subfolders and other files are skipped.
						fileNames.add(file.getName().substring(0, file.getName().length() - 4)); // .gui uzantısını kaldır
					}
				}
			}

			return fileNames.toArray(new String[0]);
		}

		// GUI adının klasör dışına çıkmasını engeller
		private boolean isSafeName(String name) {
			// Rejects any name holding a slash, a backslash or "..", e.g. "../x" or "a/b"; names
			// like "a..b" are rejected too.
			return !(name.contains("/") || name.contains("\\") || name.contains(".."));
		}

		public boolean func_82358_a(String[] args, int index) {
			return false; // Hiçbir argüman kullanıcı adı değil
		}

		@Override
		public String func_71517_b() {
			return "gui"; // Komutun adı
		}

		public String func_71518_a(ICommandSender sender) {
			return "/gui <create/delete/open> <name>"; // Komutun kullanımı
		}

		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
			// Arguments after the second are ignored.
			if (args.length < 2) {
				sender.func_145747_a(new TextComponentString(this.func_71518_a(sender))); // Yanlış kullanım durumunda mesaj gönder
				return;
			}
			String action = args[0];
			String name = args[1];

			if (action.equals("create")) {
				// The sender's block coordinates are passed on so the screen opens at the sender's
				// position.
				createGui(server, sender, name, sender.func_180425_c().func_177958_n(), sender.func_180425_c().func_177956_o(), sender.func_180425_c().func_177952_p());
			} else if (action.equals("delete")) {
				deleteGui(server, sender, name); // "delete" işlemini deleteGui metoduna yönlendir
			} else if (action.equals("open")) {
				openGui(server, sender, name, sender.func_180425_c().func_177958_n(), sender.func_180425_c().func_177956_o(), sender.func_180425_c().func_177952_p());
			} else {
				sender.func_145747_a(new TextComponentString(this.func_71518_a(sender))); // Yanlış kullanım durumunda mesaj gönder
			}
		}

		private void createGui(MinecraftServer server, ICommandSender sender, String name, int x, int y, int z) {
			if (!isSafeName(name)) {
				sender.func_145747_a(new TextComponentString("Invalid GUI name '" + name + "'!"));
				return;
			}

			// Checking first keeps an existing layout from being overwritten, since FileWriter
			// would truncate it.
			File guiFile = new File(server.func_71238_n(), "config/minewache/mw-guis/" + name + ".gui");

			if (guiFile.exists()) {
				sender.func_145747_a(new TextComponentString("GUI with name '" + name + "' already exists!")); // GUI zaten varsa mesaj ver
				return; // Fonksiyonu sonlandır
			}

			// Dosyayı oluşturma
			try (FileWriter writer = new FileWriter(guiFile)) {
				// Dosyaya yazılacak varsayılan içerik
				writer.write("width=9\n");
				// The default grid is 9 wide and 4 high.
				writer.write("height=4\n");
				writer.write("\n");
				// 9 × 4 gives 36 cells, so each slot index from 0 to 35 gets one line with the
				// same default item.
				for(int i = 0; i < 36; i++){
					writer.write("slot=" + i + ",minecraft:dark_oak_door\n");
				}
				sender.func_145747_a(new TextComponentString("GUI '" + name + "' created successfully!")); // Başarıyla oluşturuldu mesajı
				writer.flush();

				// The name is written to the player's data before the screen opens, so the tag
				// already holds the new layout's name when openGui runs.
				EntityPlayerMP player = (EntityPlayerMP) sender.func_174793_f();
				World world = player.func_130014_f_(); // Oyuncunun bulunduğu dünya
				NBTTagCompound playerData = player.getEntityData(); // Oyuncunun NBTTag verileri
				playerData.func_74778_a("gui", name); // "gui" etiketini güncelle
				player.openGui(SarosNewBlocksModMod.instance, GuiGCMain.GUIID, world, x, y, z);
			} catch (IOException e) {
				sender.func_145747_a(new TextComponentString("An error occurred while creating GUI '" + name + "'!")); // Hata mesajı
				e.printStackTrace(); // Hata ayıklama için izleme
			}
		}

		/**
		 * Does the same tagging and opening as the end of createGui, but doesn't touch the file
		 * system; the name is stored exactly as typed.
		 */
		private void openGui(MinecraftServer server, ICommandSender sender, String name, int x, int y, int z) {
			EntityPlayerMP player = (EntityPlayerMP) sender.func_174793_f();
			World world = player.func_130014_f_(); // Oyuncunun bulunduğu dünya
			NBTTagCompound playerData = player.getEntityData(); // Oyuncunun NBTTag verileri
			playerData.func_74778_a("gui", name); // "gui" etiketini güncelle
			player.openGui(SarosNewBlocksModMod.instance, GuiGCMain.GUIID, world, x, y, z);
		}

		private void deleteGui(MinecraftServer server, ICommandSender sender, String name) {
			if (!isSafeName(name)) {
				sender.func_145747_a(new TextComponentString("Invalid GUI name '" + name + "'!"));
				return;
			}

			// Builds the same path as createGui, so delete acts on the file that create wrote.
			File guiFile = new File(server.func_71238_n(), "config/minewache/mw-guis/" + name + ".gui");

			// Dosyanın varlığını kontrol et
			if (!guiFile.exists()) {
				sender.func_145747_a(new TextComponentString("GUI with name '" + name + "' does not exist!")); // GUI bulunamadı mesajı
				return; // Fonksiyonu sonlandır
			}

			// Dosyayı sil
			if (guiFile.delete()) {
				sender.func_145747_a(new TextComponentString("GUI '" + name + "' deleted successfully!")); // Başarıyla silindi mesajı
			} else {
				sender.func_145747_a(new TextComponentString("Failed to delete GUI '" + name + "'!")); // Silme işlemi başarısız mesajı
			}
		}

	}


}
