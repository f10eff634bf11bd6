/*
 * Prepares the MySQL schema at preInit: when Dateiverwaltung.useMySQL is set it opens one
 * connection and tries to ensure five tables exist, ausweis, economy, garage, polizei and ema,
 * each with its column list. createTable either creates a missing table or, for an existing one,
 * adds every listed column whose name is not yet present, so new columns can be introduced by
 * editing the definitions here. Errors are printed and swallowed, so startup continues without a
 * database.
 */
package net.mcreator.sarosnewblocksmod;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class MySQLCreate extends ElementsSarosNewBlocksModMod.ModElement {

	public MySQLCreate(ElementsSarosNewBlocksModMod instance) {
		super(instance, 76);
	}

	@Override
	public void initElements() {
	}

	@Override
	public void init(FMLInitializationEvent event) {
	}

	@Override
	public void generateWorld(Random random, int posX, int posZ, World world, int dimID, IChunkGenerator cg, IChunkProvider cp) {
	}

	@Override
	public void registerModels(ModelRegistryEvent event) {
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		connectToMySQL();
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
	}

	private void connectToMySQL() {
		if (!Dateiverwaltung.useMySQL) {
			System.err.println("Achtung: MySQL ist nicht aktiviert. Einige Funktionen stehen moeglicherweise nicht zur Verfuegung.");
			return;
		}

		String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
		String user = Dateiverwaltung.username;
		String password = Dateiverwaltung.password;

		try {
			Connection connection = DriverManager.getConnection(url, user, password);
			// Erstellen der Tabellen, falls sie nicht existieren
			createTable(connection, "ausweis", "id INT PRIMARY KEY, uuid VARCHAR(355), name VARCHAR(255), lastname VARCHAR(255), date VARCHAR(255), size VARCHAR(255), sex VARCHAR(10), world VARCHAR(255)");
			// This definition matches the one EcoJoin uses when it creates the table at login.
			createTable(connection, "economy", "id INT AUTO_INCREMENT PRIMARY KEY, uuid VARCHAR(255), money DOUBLE, world VARCHAR(255)");
			createTable(connection, "garage", "id INT AUTO_INCREMENT PRIMARY KEY, uuid VARCHAR(255), VehicleName VARCHAR(255), VehicleId VARCHAR(255), VehicleData VARCHAR(10000), world VARCHAR(255), ausgeparkt BOOLEAN, x INT, y INT, z INT, VehicleType VARCHAR(255)");
			createTable(connection, "polizei", "id INT PRIMARY KEY, uuid VARCHAR(255), description VARCHAR(2000), note VARCHAR(2000), cords VARCHAR(255), officer VARCHAR(2000), crime VARCHAR(2000), zivi VARCHAR(2000), active BOOLEAN");
			createTable(connection, "ema", "id INT AUTO_INCREMENT PRIMARY KEY, uuid VARCHAR(255), anschrifft VARCHAR(255), immobilien VARCHAR(2000)");
			connection.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void createTable(Connection connection, String tableName, String tableColumns) {
		try {
			Statement statement = connection.createStatement();
			// Whether the table exists is read from JDBC metadata: tables.next() is true when at
			// least one table matches the name.
			ResultSet tables = connection.getMetaData().getTables(null, null, tableName, null);
			boolean tableExists = tables.next();
			tables.close();

			if (tableExists) {
				// Add any columns that the existing table is missing
				ResultSet columns = connection.getMetaData().getColumns(null, null, tableName, null);
				List<String> existingColumns = new ArrayList<>();
				while (columns.next()) {
					existingColumns.add(columns.getString("COLUMN_NAME"));
				}
				columns.close();

				// Each part of the definition is split on a comma plus optional spaces and its
				// first word is taken as the column name, e.g. "x INT, y INT" gives names x and y;
				// column types must therefore contain no commas.
				String[] desiredColumns = tableColumns.split(",\\s*");
				for (String column : desiredColumns) {
					String columnName = column.split("\\s")[0];
					// contains uses exact string equality, so a name that differs only in case
					// counts as missing.
					if (!existingColumns.contains(columnName)) {
						// Each missing column is appended with its full definition, e.g. ALTER
						// TABLE garage ADD COLUMN VehicleType VARCHAR(255); existing columns are
						// never altered or removed.
						statement.execute("ALTER TABLE " + tableName + " ADD COLUMN " + column);
						System.out.println("Added column '" + columnName + "' to table '" + tableName + "'");
					}
				}
			} else {
				// IF NOT EXISTS keeps the statement from failing if the table appears between the
				// metadata check and this point.
				String createTableQuery = "CREATE TABLE IF NOT EXISTS " + tableName + " (" + tableColumns + ")";
				int result = statement.executeUpdate(createTableQuery);
				// executeUpdate returns 0 for DDL, so result >= 0 holds whenever the statement did
				// not throw; real failures arrive in the catch below.
				if (result >= 0) {
					System.out.println("Table '" + tableName + "' created successfully!");
				} else {
					System.out.println("Error creating table '" + tableName + "'!");
				}
			}
			statement.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
