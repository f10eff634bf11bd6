/*
 * Gives each player who logs in a row in the economy table for the world they are in, using the
 * MySQL settings held in static fields of Dateiverwaltung. preInit registers this element on the
 * Forge event bus, which is what lets onPlayerLogin fire. That handler passes server-side players
 * to the public insertPlayerData, which opens a new connection on every login, makes sure the
 * table exists and hands the connection to the private overload. The overload looks up the pair of
 * player key and world name and inserts a row with the configured start money only when that pair
 * is absent, so a player gets one row per world.
 */
package net.mcreator.sarosnewblocksmod;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class EcoJoin extends ElementsSarosNewBlocksModMod.ModElement {

	public EcoJoin(ElementsSarosNewBlocksModMod instance) {
		super(instance, 89);
	}

	@Override
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Without this registration the @SubscribeEvent method below is never called, because
		// Forge only dispatches events to registered objects.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
	}

	@Override
	@Mod.EventHandler
	public void serverLoad(FMLServerStartingEvent event) {
	}

	@SubscribeEvent
	public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		// Only EntityPlayerMP instances are handled, since insertPlayerData takes that type; any
		// other player object is ignored.
		if (event.player instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP) event.player;
			insertPlayerData(player);
		}
	}

	public static void insertPlayerData(EntityPlayerMP player) {
		// When MySQL is turned off this only logs a warning and returns, so logins go on without
		// economy data.
		if (!Dateiverwaltung.useMySQL) {
			System.err.println("Warning: Economy system not available. MySQL is not enabled.");
			return;
		}

		String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
		String user = Dateiverwaltung.username;
		String password = Dateiverwaltung.password;

		// try-with-resources closes the connection after the insert or after an SQLException,
		// which is printed and not rethrown, so a database failure never stops the login.
		try (Connection connection = DriverManager.getConnection(url, user, password)) {
			createTable(connection, "economy", "id INT AUTO_INCREMENT PRIMARY KEY, uuid VARCHAR(255), money DOUBLE, world VARCHAR(255)");
			insertPlayerData(connection, player);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private static void insertPlayerData(Connection connection, EntityPlayerMP player) {
		if (!Dateiverwaltung.useMySQL) {
			System.err.println("Warning: Economy system not available. MySQL is not enabled.");
			return;
		}

		try {
			String worldName = getWorldName(player);
			createTable(connection, "economy", "id INT AUTO_INCREMENT PRIMARY KEY, uuid VARCHAR(255), money DOUBLE, world VARCHAR(255)");

			// Matching on both the player key and the world name means the same player in another
			// world gets a separate row with its own balance.
			PreparedStatement statement = connection.prepareStatement("SELECT id FROM economy WHERE uuid = ? AND world = ?");
			statement.setString(1, player.func_110124_au().toString());
			statement.setString(2, worldName);
			ResultSet existingPlayerResult = statement.executeQuery();
			if (existingPlayerResult.next()) {
				System.out.println("Player with name '" + player.func_110124_au().toString() + "' already exists in the database for the world '" + worldName + "'.");
			} else {
				String insertDataQuery = "INSERT INTO economy (uuid, money, world) VALUES (?, ?, ?)";
				System.out.println("Executing query: " + insertDataQuery);

				PreparedStatement insertStatement = connection.prepareStatement(insertDataQuery, Statement.RETURN_GENERATED_KEYS);
				insertStatement.setString(1, player.func_110124_au().toString());
				// setObject lets the driver choose the SQL type from whatever type
				// Dateiverwaltung.startMoney has.
				insertStatement.setObject(2, Dateiverwaltung.startMoney);
				insertStatement.setString(3, worldName);
				int result = insertStatement.executeUpdate();
				ResultSet generatedKeys = insertStatement.getGeneratedKeys();
				// nextID stays -1 unless the database returns a generated key; success is reported
				// only when the update count is non-negative and a key came back, e.g. result 1
				// with key 42 prints ID 42.
				int nextID = -1;
				if (generatedKeys.next()) {
					nextID = generatedKeys.getInt(1);
				}

				if (result >= 0 && nextID != -1) {
					System.out.println("Player data inserted successfully with ID: " + nextID);
				} else {
					System.out.println("Error inserting player data!");
				}
				insertStatement.close();
			}
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Issues CREATE TABLE only when SHOW TABLES LIKE finds no match and leaves an existing table
	 * exactly as it is, so column changes are not applied here.
	 */
	private static void createTable(Connection connection, String tableName, String columns) {
		if (Dateiverwaltung.useMySQL) {
			try {
				Statement statement = connection.createStatement();
				ResultSet tableCheck = statement.executeQuery("SHOW TABLES LIKE '" + tableName + "'");
				if (!tableCheck.next()) {
					String createTableQuery = "CREATE TABLE " + tableName + " (" + columns + ")";
					statement.executeUpdate(createTableQuery);
					System.out.println("Table '" + tableName + "' created successfully!");
				}
				statement.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private static String getWorldName(EntityPlayerMP player) {
		// The returned name is the value stored in the world column, and it is what keeps balances
		// apart per world.
		return player.func_71121_q().func_72860_G().func_75765_b().getName();
	}
}
