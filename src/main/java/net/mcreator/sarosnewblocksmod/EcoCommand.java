/*
 * Runs the server-side /eco command, which reads and changes a player's balance in a MySQL table
 * named economy. The first argument picks help, add, set, remove or get. Each data handler first
 * checks Dateiverwaltung.useMySQL, then resolves the named player among those online, then opens
 * its own JDBC connection. It then selects the economy row for that player's UUID and world, and
 * updates or inserts as the subcommand needs. Only add creates a missing row; set, remove and get
 * report an absent row instead. Every reply to the sender is a German text prefixed with strings
 * read from Dateiverwaltung.
 */
package net.mcreator.sarosnewblocksmod;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class EcoCommand extends ElementsSarosNewBlocksModMod.ModElement {
	public EcoCommand(ElementsSarosNewBlocksModMod instance) {
		super(instance, 88);
	}

	@Override
	public void initElements() {
	}

	@Override
	public void init(FMLInitializationEvent event) {}

	@Override
	public void preInit(FMLPreInitializationEvent event) {}

	/**
	 * Called when the server starts; a new CommandEco is registered each time, so its prefix
	 * fields are read from Dateiverwaltung again on every server start.
	 */
	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		// Register the /eco command on the server instance
		event.registerServerCommand(new CommandEco());
	}

	/**
	 * Command object the server calls for "/eco". Execution only dispatches on the first argument;
	 * all database work lives in the static handlers of the outer class.
	 */
	public static class CommandEco extends CommandBase {
		@Override
		public String func_71517_b() {
			return "eco";
		}
		/**
		 * These initializers run once, when the CommandEco instance is built, so a later change to
		 * the Dateiverwaltung values is not seen by this instance. The static handlers below read
		 * the values fresh on every call instead.
		 */
		String standardFarbe = Dateiverwaltung.standard;
		String warningFarbe = Dateiverwaltung.warning;
		String errorFarbe = Dateiverwaltung.error;
		String sucessFarbe = Dateiverwaltung.sucess;
		String playernameFarbe = Dateiverwaltung.playername;
		String sendernameFarbe = Dateiverwaltung.sendername;
		@Override
		public String func_71518_a(ICommandSender sender) {
			return "/eco help";
		}

		/**
		 * Dispatches on args[0] with a String switch, which is case-sensitive, so "ADD" falls to
		 * the default warning. The whole args array is passed on, so each handler reads the player
		 * name at index 1 and the amount at index 2.
		 */
		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
			if (args.length > 0) {
				switch (args[0]) {
					// Prints four fixed usage lines; "help" needs no database and works even when
					// useMySQL is off.
					case "help":
						sender.func_145747_a(new TextComponentString(standardFarbe + "/eco §9help"));
						sender.func_145747_a(new TextComponentString(standardFarbe + "/eco §aadd§6 [playername] <amount>"));
						sender.func_145747_a(new TextComponentString(standardFarbe + "/eco §eset§6 [playername] <amount>"));
						sender.func_145747_a(new TextComponentString(standardFarbe + "/eco §4remove§6 [playername] <amount>"));
						break;
					case "add":
						handleEcoAddCommand(sender, args);
						break;
					case "set":
						handleEcoSetCommand(sender, args);
						break;
					case "remove":
						handleEcoRemoveCommand(sender, args);
						break;
					case "get":
						handleEcoGetCommand(sender, args);
						break;
					default:
						sender.func_145747_a(new TextComponentString(warningFarbe + "Ungültiger Befehl. Verwende /eco help für Hilfe."));
						break;
				}
			} else {
				// A bare "/eco" with no arguments gets the same warning as an unknown subcommand.
				sender.func_145747_a(new TextComponentString(warningFarbe + "Ungültiger Befehl. Verwende /eco help für Hilfe."));
			}
		}

		/**
		 * Completes the first argument from the five subcommand names and the second from the
		 * names of players currently on the server's player list. The third and later arguments
		 * get an empty list, so amounts are never suggested.
		 */
		@Override
		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
			if (args.length == 1) {
				return func_71530_a(args, new String[]{"help", "add", "set", "remove", "get"});
			} else if (args.length == 2) {
				List<String> playerNames = new ArrayList<>();
				for (EntityPlayer player : server.func_184103_al().func_181057_v()) {
					playerNames.add(player.func_70005_c_());
				}
				return func_175762_a(args, playerNames);
			}
			return Collections.emptyList();
		}
	}

	/**
	 * Adds args[2] to the balance of the online player named in args[1], or creates that player's
	 * row with args[2] as the starting balance. Arguments beyond the third are ignored. Example:
	 * with a stored balance of 50, "/eco add Steve 25" reads 50, computes 75 in Java and writes 75
	 * back.
	 */
	public static void handleEcoAddCommand(ICommandSender sender, String[] args) {
		String standardFarbe = Dateiverwaltung.standard;
		String warningFarbe = Dateiverwaltung.warning;
		String errorFarbe = Dateiverwaltung.error;
		String sucessFarbe = Dateiverwaltung.sucess;
		String playernameFarbe = Dateiverwaltung.playername;
		String sendernameFarbe = Dateiverwaltung.sendername;
		// The MySQL switch is checked before the argument count, so with MySQL off even a
		// malformed call only gets the "not available" message.
		if(!Dateiverwaltung.useMySQL) {
			sender.func_145747_a(new TextComponentString(warningFarbe +"Diese Funktion ist ohne MySQL nicht verfügbar. Bitte aktiviere MySQL in der Konfiguration."));
			return;
		}
		if (args.length >= 3) {
			String playerName = args[1];
			// Only online players resolve; an offline name gets the "nicht gefunden" warning even
			// if a database row exists for it.
			EntityPlayerMP player = getPlayerByName(playerName);
			if (player != null) {
				UUID playerUUID = player.func_110124_au();
				// Any text Double.parseDouble accepts is taken, such as "-5" or "1e3"; a negative
				// amount therefore lowers the balance.
				double amount;
				try {
					amount = Double.parseDouble(args[2]);
				} catch (NumberFormatException e) {
					sender.func_145747_a(new TextComponentString(warningFarbe +"Ungültiger Betrag. Bitte gib eine gültige Zahl an."));
					return;
				}

				// MySQL database credentials
				String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
				String user = Dateiverwaltung.username;
				String password = Dateiverwaltung.password;

				// Try-with-resources closes the connection and the SELECT statement when the block
				// ends, whichever branch runs.
				try (Connection connection = DriverManager.getConnection(url, user, password);
					 PreparedStatement statement = connection.prepareStatement("SELECT * FROM economy WHERE uuid = ? AND world = ?")) {
					// Check if the player's UUID has a row for the player's world in the database
					statement.setString(1, playerUUID.toString());
					// The world value bound here must match the one written on insert, or later
					// lookups for this player would not find the row.
					statement.setString(2, player.func_71121_q().func_72860_G().func_75765_b().getName());
					ResultSet result = statement.executeQuery();
					// Only the first matching row is used if several share the same UUID and
					// world.
					if (result.next()) {
						// Player exists in the database
						double currentBalance = result.getDouble("money");
						double newBalance = currentBalance + amount;
						// The update targets the selected row by its id column rather than
						// repeating the UUID and world match.
						PreparedStatement update = connection.prepareStatement("UPDATE economy SET money = ? WHERE id = ?");
						update.setDouble(1, newBalance);
						update.setInt(2, result.getInt("id"));
						int rowsAffected = update.executeUpdate();
						if (rowsAffected >= 0) {
							sender.func_145747_a(new TextComponentString(standardFarbe +"Hinzugefügt " + amount + " zu " + playernameFarbe +playerName+ standardFarbe +"'s Konto. Neues Guthaben: " + newBalance));
						} else {
							sender.func_145747_a(new TextComponentString(warningFarbe +"Fehler beim Aktualisieren von " + playerName + "'s Konto."));
						}
					} else {
						// Player doesn't exist in the database, add a new entry
						PreparedStatement insert = connection.prepareStatement("INSERT INTO economy (uuid, money, world) VALUES (?, ?, ?)");
						insert.setString(1, playerUUID.toString());
						insert.setDouble(2, amount);
						insert.setString(3, player.func_71121_q().func_72860_G().func_75765_b().getName());
						insert.executeUpdate();
						sender.func_145747_a(new TextComponentString(standardFarbe +"Spieler " + playernameFarbe + playerName + standardFarbe + " wurde zur Datenbank hinzugefügt mit einem Kontostand von " + amount));
					}

				} catch (SQLException e) {
					e.printStackTrace();
				}
			} else {
				sender.func_145747_a(new TextComponentString(warningFarbe +"Spieler " + playerName + " nicht gefunden."));
			}
		} else {
			sender.func_145747_a(new TextComponentString(warningFarbe +"Ungültiger Befehl. Verwendung: /eco add [playername] <amount>"));
		}
	}

	/**
	 * Overwrites the balance with args[2] without reading the old value. Example: a stored 75
	 * becomes 10 after "/eco set Steve 10". A player without a row gets a warning, and no row is
	 * created.
	 */
	public static void handleEcoSetCommand(ICommandSender sender, String[] args) {
		String standardFarbe = Dateiverwaltung.standard;
		String warningFarbe = Dateiverwaltung.warning;
		String errorFarbe = Dateiverwaltung.error;
		String sucessFarbe = Dateiverwaltung.sucess;
		String playernameFarbe = Dateiverwaltung.playername;
		String sendernameFarbe = Dateiverwaltung.sendername;
		if(!Dateiverwaltung.useMySQL) {
			sender.func_145747_a(new TextComponentString(warningFarbe +"Diese Funktion ist ohne MySQL nicht verfügbar. Bitte aktiviere MySQL in der Konfiguration."));
			return;
		}
		if (args.length >= 3) {
			String playerName = args[1];
			EntityPlayerMP player = getPlayerByName(playerName);
			if (player != null) {
				UUID playerUUID = player.func_110124_au();
				double amount;
				try {
					amount = Double.parseDouble(args[2]);
				} catch (NumberFormatException e) {
					sender.func_145747_a(new TextComponentString(warningFarbe +"Ungültiger Betrag. Bitte gib eine gültige Zahl an."));
					return;
				}

				// MySQL database credentials
				String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
				String user = Dateiverwaltung.username;
				String password = Dateiverwaltung.password;

				try (Connection connection = DriverManager.getConnection(url, user, password);
					 PreparedStatement statement = connection.prepareStatement("SELECT * FROM economy WHERE uuid = ? AND world = ?")) {
					// Check if the player's UUID has a row for the player's world in the database
					statement.setString(1, playerUUID.toString());
					statement.setString(2, player.func_71121_q().func_72860_G().func_75765_b().getName());
					ResultSet result = statement.executeQuery();
					if (result.next()) {
						// Player exists in the database
						double newBalance = amount;
						PreparedStatement update = connection.prepareStatement("UPDATE economy SET money = ? WHERE id = ?");
						update.setDouble(1, newBalance);
						update.setInt(2, result.getInt("id"));
						int rowsAffected = update.executeUpdate();
						if (rowsAffected >= 0) {
							sender.func_145747_a(new TextComponentString(standardFarbe +"Kontostand von " + playernameFarbe +playerName+ standardFarbe +" auf " + amount + " gesetzt"));
						} else {
							sender.func_145747_a(new TextComponentString(warningFarbe +"Fehler beim Aktualisieren von " + playerName + "'s Konto."));
						}
					} else {
						// Player doesn't exist in the database
						sender.func_145747_a(new TextComponentString(warningFarbe +"Spieler " + playerName + " nicht in der Datenbank gefunden."));
					}

				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		} else {
			sender.func_145747_a(new TextComponentString(warningFarbe +"Ungültiger Befehl. Verwendung: /eco set [playername] <amount>"));
		}
	}

	/**
	 * Subtracts args[2] from an existing balance, but only when the balance covers it. A player
	 * without a row gets a warning, and nothing is inserted.
	 */
	public static void handleEcoRemoveCommand(ICommandSender sender, String[] args) {
		String standardFarbe = Dateiverwaltung.standard;
		String warningFarbe = Dateiverwaltung.warning;
		String errorFarbe = Dateiverwaltung.error;
		String sucessFarbe = Dateiverwaltung.sucess;
		String playernameFarbe = Dateiverwaltung.playername;
		String sendernameFarbe = Dateiverwaltung.sendername;
		if(!Dateiverwaltung.useMySQL) {
			sender.func_145747_a(new TextComponentString(warningFarbe +"Diese Funktion ist ohne MySQL nicht verfügbar. Bitte aktiviere MySQL in der Konfiguration."));
			return;
		}
		if (args.length >= 3) {
			String playerName = args[1];
			EntityPlayerMP player = getPlayerByName(playerName);
			if (player != null) {
				UUID playerUUID = player.func_110124_au();
				double amount;
				try {
					amount = Double.parseDouble(args[2]);
				} catch (NumberFormatException e) {
					sender.func_145747_a(new TextComponentString(warningFarbe +"Ungültiger Betrag. Bitte gib eine gültige Zahl an."));
					return;
				}

				// MySQL database credentials
				String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
				String user = Dateiverwaltung.username;
				String password = Dateiverwaltung.password;

				try (Connection connection = DriverManager.getConnection(url, user, password);
					 PreparedStatement statement = connection.prepareStatement("SELECT * FROM economy WHERE uuid = ? AND world = ?")) {
					// Check if the player's UUID has a row for the player's world in the database
					statement.setString(1, playerUUID.toString());
					statement.setString(2, player.func_71121_q().func_72860_G().func_75765_b().getName());
					ResultSet result = statement.executeQuery();
					if (result.next()) {
						// Player exists in the database
						double currentBalance = result.getDouble("money");
						// Equality is allowed, so a balance can reach exactly zero. Example: with
						// 30 stored, removing 30 leaves 0, while removing 50 fails the check and
						// sends the "Unzureichende Mittel" warning.
						if (currentBalance >= amount) {
							double newBalance = currentBalance - amount;
							PreparedStatement update = connection.prepareStatement("UPDATE economy SET money = ? WHERE id = ?");
							update.setDouble(1, newBalance);
							update.setInt(2, result.getInt("id"));
							int rowsAffected = update.executeUpdate();
							if (rowsAffected >= 0) {
								sender.func_145747_a(new TextComponentString(standardFarbe +"Entfernt " + amount + " von " + playernameFarbe +playerName+ standardFarbe +"'s Konto. Neues Guthaben: " + newBalance));
							} else {
								sender.func_145747_a(new TextComponentString(warningFarbe +"Fehler beim Aktualisieren von " + playerName + "'s Konto."));
							}
						} else {
							sender.func_145747_a(new TextComponentString(warningFarbe +"Unzureichende Mittel auf " + playerName + "'s Konto."));
						}
					} else {
						// Player doesn't exist in the database
						sender.func_145747_a(new TextComponentString(warningFarbe +"Spieler " + playerName + " nicht in der Datenbank gefunden."));
					}

				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		} else {
			sender.func_145747_a(new TextComponentString(warningFarbe +"Ungültiger Befehl. Verwendung: /eco remove [playername] <amount>"));
		}
	}

	/**
	 * Reports the stored balance of an online player and needs only args[0] and args[1]; no amount
	 * is parsed. It performs no writes.
	 */
	public static void handleEcoGetCommand(ICommandSender sender, String[] args) {
		String standardFarbe = Dateiverwaltung.standard;
		String warningFarbe = Dateiverwaltung.warning;
		String errorFarbe = Dateiverwaltung.error;
		String sucessFarbe = Dateiverwaltung.sucess;
		String playernameFarbe = Dateiverwaltung.playername;
		String sendernameFarbe = Dateiverwaltung.sendername;
		if(!Dateiverwaltung.useMySQL) {
			sender.func_145747_a(new TextComponentString(warningFarbe +"Diese Funktion ist ohne MySQL nicht verfügbar. Bitte aktiviere MySQL in der Konfiguration."));
			return;
		}
		if (args.length >= 2) {
			String playerName = args[1];
			EntityPlayerMP player = getPlayerByName(playerName);
			if (player != null) {
				UUID playerUUID = player.func_110124_au();

				// MySQL database credentials
				String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
				String user = Dateiverwaltung.username;
				String password = Dateiverwaltung.password;

				try (Connection connection = DriverManager.getConnection(url, user, password);
					 PreparedStatement statement = connection.prepareStatement("SELECT * FROM economy WHERE uuid = ? AND world = ?")) {
					// Check if the player's UUID has a row for the player's world in the database
					statement.setString(1, playerUUID.toString());
					statement.setString(2, player.func_71121_q().func_72860_G().func_75765_b().getName());
					ResultSet result = statement.executeQuery();
					if (result.next()) {
						// Player exists in the database
						double currentBalance = result.getDouble("money");
						sender.func_145747_a(new TextComponentString(playernameFarbe+playerName+standardFarbe+"'s Kontostand: " + currentBalance));
					} else {
						// Player doesn't exist in the database
						sender.func_145747_a(new TextComponentString(warningFarbe +"Spieler " + playerName + " nicht in der Datenbank gefunden."));
					}

				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		} else {
			sender.func_145747_a(new TextComponentString(warningFarbe +"Ungültiger Befehl. Verwendung: /eco get [playername]"));
		}
	}

	/**
	 * Resolves a name against the players currently on the running server's player list. Callers
	 * treat a null result as "player not found".
	 */
	private static EntityPlayerMP getPlayerByName(String name) {
		PlayerList playerList = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al();
		return playerList.func_152612_a(name);
	}

	/**
	 * No models are registered for this element.
	 */
	@Override
	public void registerModels(ModelRegistryEvent event) {
	}
}
