package net.mcreator.sarosnewblocksmod.command;

import com.mojang.authlib.GameProfile;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.item.ItemAusweis;
import net.mcreator.sarosnewblocksmod.item.ItemAusweisw;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandRegisterausweis extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandRegisterausweis(ElementsSarosNewBlocksModMod instance) {
		super(instance, 282);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {

		@Override
		public int compareTo(ICommand c) {
			// Zum Sortieren der Befehle in der Befehlsliste verwendet
			return this.func_71517_b().compareTo(c.func_71517_b());
		}

		/**
		 * Colour prefixes are copied once per handler instance, so later changes to the
		 * Dateiverwaltung values do not reach an already registered command.
		 */
		String standardFarbe = Dateiverwaltung.standard;
		String warningFarbe = Dateiverwaltung.warning;
		String errorFarbe = Dateiverwaltung.error;
		String sucessFarbe = Dateiverwaltung.sucess;
		String playernameFarbe = Dateiverwaltung.playername;
		String sendernameFarbe = Dateiverwaltung.sendername;

		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			return true; // Jeder kann den Befehl verwenden
		}

		public List func_71514_a() {
			return new ArrayList();
		}

		/**
		 * Suggestions depend only on how many arguments are typed so far: argument 1 first name, 2
		 * last name, 3 birth date, 4 height, 5 sex.
		 */
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			// beispiel:
			// registerausweis <Vorname> <Nachname> <Geburtsdatum> <Größe> <Geschlecht>
			if (args.length == 1) {
				// Vorschläge für den Vornamen
				List<String> suggestions = new ArrayList<>();
				suggestions.add("Vorname");
				return suggestions;
			} else if (args.length == 2) {
				// Vorschläge für den Nachnamen
				List<String> suggestions = new ArrayList<>();
				suggestions.add("Nachname");
				return suggestions;
			} else if (args.length == 3) {
				// Vorschläge für das Geburtsdatum beispiel
				List<String> suggestions = new ArrayList<>();
				suggestions.add("Geburtsdatum");
				suggestions.add("01.01.2000");
				suggestions.add("05.05.1995");
				return suggestions;
			} else if (args.length == 4) {
				// Vorschläge für die Größe
				List<String> suggestions = new ArrayList<>();
				suggestions.add("Größe");
				suggestions.add("1.80");
				suggestions.add("1.75");
				return suggestions;
			} else if (args.length == 5) {
				// Vorschläge für das Geschlecht
				List<String> suggestions = new ArrayList<>();
				suggestions.add("m");
				suggestions.add("w");
				return suggestions;
			} else {
				return new ArrayList<>();
			}
		}

		/**
		 * Every argument position is treated as a username position.
		 */
		@Override
		public boolean func_82358_a(String[] args, int index) {
			return true;
		}

		@Override
		public String func_71517_b() {
			return "registerausweis";
		}

		@Override
		public String func_71518_a(ICommandSender sender) {
			return warningFarbe + "/registerausweis <Name> <Geburtsdatum> <Größe> <Geschlecht>";
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
			// With MySQL turned off the command only replies and stores nothing.
			if (!Dateiverwaltung.useMySQL) {
				sender.func_145747_a(new TextComponentString(
						warningFarbe + "MySQL nicht verbunden, Befehlsfunktion deaktiviert"));
				return;
			}
			// uuid (automatisch), name, lastname, date, size, sex
			if (cmd.length == 5 && sender instanceof EntityPlayerMP) {
				// The length checks are always true after the five-argument test; a name that is
				// not letters only becomes null and triggers the syntax message.
				String name = cmd.length >= 1 && isAlpha(cmd[0]) ? cmd[0] : null;
				String lastName = cmd.length >= 2 && isAlpha(cmd[1]) ? cmd[1] : null;
				String date = cmd.length >= 3 ? cmd[2] : null;
				String height = cmd.length >= 4 ? cmd[3] : null;
				String sex = cmd.length >= 5 && isAlpha(cmd[4]) ? cmd[4] : null;

				if (name == null || lastName == null || date == null || height == null || sex == null) {
					sender.func_145747_a(new TextComponentString(warningFarbe
							+ "Befehlssyntax: /registerausweis <Vorname> <Nachname> <Geburtsdatum> <Größe> <Geschlecht>"));
					return;
				}

				// isAlpha already rejects empty strings, so only the date and height can reach
				// this check empty.
				if (name.isEmpty() || lastName.isEmpty() || date.isEmpty() || height.isEmpty() || sex.isEmpty()) {
					sender.func_145747_a(new TextComponentString(warningFarbe
							+ "Befehlssyntax: /registerausweis <Vorname> <Nachname> <Geburtsdatum> <Größe> <Geschlecht>"));
					return;
				}

				EntityPlayerMP player = (EntityPlayerMP) sender;

				try {
					// Spieler-UUID abrufen
					GameProfile gameProfile = player.func_146103_bH();
					if (gameProfile != null) {
						UUID playerUUID = gameProfile.getId();
						// playerUUID enthält die UUID des Spielers als UUID-Objekt
						CommandRegisterausweis.insertPlayerData(player, playerUUID.toString(), name, lastName, date, height,
								sex);
					} else {
						sender.func_145747_a(
								new TextComponentString(warningFarbe + "Fehler beim Abrufen des Spielerprofils."));
					}
					// The open screen is closed whether the profile was found or not.
					player.func_71053_j();
				} catch (Exception e) {
					sender.func_145747_a(new TextComponentString(
							warningFarbe + "Fehler beim Verarbeiten des Befehls. Bitte überprüfe deine Eingaben."));
					e.printStackTrace();
				}

			} else {
				sender.func_145747_a(new TextComponentString(warningFarbe
						+ "Befehlssyntax: /registerausweis <Vorname> <Nachname> <Geburtsdatum> <Größe> <Geschlecht>"));
			}
		}

		/**
		 * Only ASCII letters match, so names with umlauts or ß are rejected.
		 */
		private static boolean isAlpha(String str) {
			// Überprüfe ob der String nur aus Buchstaben besteht
			return Pattern.matches("[a-zA-Z]+", str);
		}

		private static boolean isNumeric(String str) {
			// Überprüfe ob der String nur aus Zahlen besteht
			return Pattern.matches("[0-9]+", str);
		}
	}

	// uuid (automatisch), name, lastname, date, size, sex
	// Beispiel zum Einfügen von Spieler Daten
	public static void insertPlayerData(EntityPlayer player, String uuid, String name, String lastName, String date,
			String height, String sex) {

		if (!Dateiverwaltung.useMySQL) {
			System.err.println("Warning: MySQL ist nicht aktiviert, Ausweis nicht in MySQL gespeichert.");
			return;
		}

		String standardFarbe = Dateiverwaltung.standard;
		String warningFarbe = Dateiverwaltung.warning;
		String errorFarbe = Dateiverwaltung.error;
		String playernameFarbe = Dateiverwaltung.playername;
		String sendernameFarbe = Dateiverwaltung.sendername;

		// Verbindungsparameter für MySQL-Datenbank
		String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
		String user = Dateiverwaltung.username;
		String password = Dateiverwaltung.password;

		// Parsed before the database work; an unreadable height is stored as 0.0.
		double newheight = stringToDouble(height);

		// Verbindung zur MySQL-Datenbank herstellen (geschlossen am Ende des Blocks, auch nach return oder Fehler)
		try (Connection connection = DriverManager.getConnection(url, user, password);
				Statement statement = connection.createStatement()) {

			// Registration is per player and world: the same UUID may register once in each world.
			String worldName = getWorldName((EntityPlayerMP) player);

			// Überprüfen, ob der Spieler mit dieser UUID bereits vorhanden ist
			PreparedStatement existingPlayerStatement = connection
					.prepareStatement("SELECT id FROM ausweis WHERE uuid = ? AND world = ?");
			existingPlayerStatement.setString(1, uuid);
			existingPlayerStatement.setString(2, worldName);
			ResultSet existingPlayerResult = existingPlayerStatement.executeQuery();
			if (existingPlayerResult.next()) {
				// Spieler ist bereits registriert
				player.func_145747_a(new TextComponentString(warningFarbe + "Du bist bereits registriert!"));
				return;
			}

			// ID automatisch ermitteln
			ResultSet maxIdResult = statement.executeQuery("SELECT MAX(id) AS max_id FROM ausweis");
			int nextID = 1; // Standardwert, falls keine vorherigen Datensätze vorhanden sind
			if (maxIdResult.next()) {
				nextID = maxIdResult.getInt("max_id") + 1; // Nächsthöhere ID ermitteln
			}

			// Datum im Format TT.MM.YYYY in das Format YYYY-MM-TT umwandeln
			String[] parts = date.split("\\."); // Split bei Punkten
			// Expects DD.MM.YYYY, e.g. 05.05.1995 becomes 1995-05-05. A date with fewer than three
			// dot-separated parts throws, and the general catch tells the player.
			String newDate = parts[2] + "-" + parts[1] + "-" + parts[0]; // Neues Datformat YYYY-MM-TT

			// Spieler-Daten in die Tabelle einfügen
			String insertDataQuery = "INSERT INTO ausweis (id, uuid, name, lastname, date, size, sex, world) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
			PreparedStatement insertStatement = connection.prepareStatement(insertDataQuery);
			insertStatement.setInt(1, nextID);
			insertStatement.setString(2, uuid);
			insertStatement.setString(3, name);
			insertStatement.setString(4, lastName);
			insertStatement.setString(5, newDate);
			insertStatement.setString(6, "" + newheight);
			insertStatement.setString(7, sex);
			insertStatement.setString(8, worldName);

			System.out.println("Executing query: " + insertDataQuery); // Print the query before executing

			int result = insertStatement.executeUpdate();

			// executeUpdate never returns a negative count, so any insert that does not throw
			// counts as success.
			if (result >= 0) { // Check for success
				player.func_145747_a(new TextComponentString(standardFarbe + "Du hast deinen Ausweis erfolgreich registriert!"));
				// Only the exact lowercase "w" gets the ItemAusweisw item; every other sex value
				// gets ItemAusweis.
				if (sex.equals("w")) {
					ItemStack ausweis = new ItemStack(ItemAusweisw.block);
					NBTTagCompound nbt = new NBTTagCompound();
					List<String> lore = new ArrayList<>();
					lore.add("" + name);
					lore.add("" + lastName);
					lore.add("" + date);
					lore.add("" + height);
					lore.add("" + sex);
					// The last entry is the player's UUID string, not the player's name.
					lore.add("" + uuid);
					// All six values are joined with commas into one tag; none of them can hold a
					// comma except the raw height, e.g. "1,80", which would add an extra field.
					nbt.func_74778_a("AusweisData", String.join(",", lore));// Set the NBT tag
					ausweis.func_77982_d(nbt);
					NBTTagCompound display = new NBTTagCompound();
					NBTTagList loreTag = new NBTTagList();
					for (String line : lore) {
						loreTag.func_74742_a(new NBTTagString(line));
					}
					display.func_74782_a("Lore", loreTag);
					nbt.func_74782_a("display", display);
					// If the inventory is full the item is dropped at the player instead of being
					// lost.
					if (!player.func_191521_c(ausweis)) { // Versucht das Item direkt in den Spieler-Inventar zu legen
						player.func_71019_a(ausweis, false); // Wenn kein Platz, dann wird das Item auf den Boden fallen
																				// gelassen
					}

				} else {
					ItemStack ausweis = new ItemStack(ItemAusweis.block);
					NBTTagCompound nbt = new NBTTagCompound();
					List<String> lore = new ArrayList<>();
					lore.add("" + name);
					lore.add("" + lastName);
					lore.add("" + date);
					lore.add("" + height);
					lore.add("" + sex);
					lore.add("" + uuid);
					nbt.func_74778_a("AusweisData", String.join(",", lore));// Set the NBT tag
					ausweis.func_77982_d(nbt);
					NBTTagCompound display = new NBTTagCompound();
					NBTTagList loreTag = new NBTTagList();
					for (String line : lore) {
						loreTag.func_74742_a(new NBTTagString(line));
					}
					display.func_74782_a("Lore", loreTag);
					nbt.func_74782_a("display", display);
					if (!player.func_191521_c(ausweis)) { // Versucht das Item direkt in den Spieler-Inventar zu legen
						player.func_71019_a(ausweis, false); // Wenn kein Platz, dann wird das Item auf den Boden fallen
																				// gelassen
					}
				}
			} else {
				// Nachricht, wenn das Hinzufügen der Daten fehlgeschlagen ist.
				player.func_145747_a(new TextComponentString(warningFarbe + "Fehler beim Registrieren"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			player.func_145747_a(new TextComponentString(warningFarbe + "Fehler beim Registrieren"));
		}
	}

	/**
	 * Accepts a comma as the decimal separator: "1,80" becomes 1.8. Unparseable input yields 0.0.
	 */
	public static double stringToDouble(String height) {
		if (height.contains(",")) {
			height = height.replace(",", ".");
		}
		try {
			return Double.parseDouble(height);
		} catch (NumberFormatException e) {
			System.out.println("Error parsing height to double: " + e.getMessage());
			return 0.0; // or any other default value
		}
	}

	public static double stringToDoubleD(String date) {
		if (date.contains(",")) {
			date = date.replace(",", ".");
		}
		try {
			return Double.parseDouble(date);
		} catch (NumberFormatException e) {
			System.out.println("Error parsing date to double: " + e.getMessage());
			return 0.0;
		}
	}

	public static void setData(EntityPlayer spieler, String keyName, String wertDat, String wertname) {
		NBTTagCompound playerData = spieler.getEntityData();

		// Wenn keyName noch nicht vorhanden ist, erstelle einen leeren Tag Compound
		if (!playerData.func_150297_b(keyName, Constants.NBT.TAG_COMPOUND)) {
			// Type 10 is a compound tag; an existing key of any other type is replaced by an empty
			// compound.
			playerData.func_74782_a(keyName, new NBTTagCompound());
		}

		// Jetzt kannst du den Wert "dat" in der angegebenen Hauptkategorie speichern
		playerData.func_74775_l(keyName).func_74778_a(wertname, wertDat);
	}

	public String getData(EntityPlayer spieler, String keyName, String wertname) {
		NBTTagCompound playerData = spieler.getEntityData();

		// Prüfen, ob das gewünschte keyName vorhanden ist
		if (playerData.func_150297_b(keyName, Constants.NBT.TAG_COMPOUND)) {
			NBTTagCompound keyData = playerData.func_74775_l(keyName);
			// Returns null unless both the compound and a string entry under wertname exist.
			if (keyData.func_150297_b(wertname, 8)) { // 8 steht für String
				return keyData.func_74779_i(wertname);
			}
		}

		return null; // Wert nicht gefunden
	}

	private static String getWorldName(EntityPlayerMP player) {
		// The name comes from the world info of the world the player is in when the command runs.
		return player.func_71121_q().func_72860_G().func_75765_b().getName();
	}

}
