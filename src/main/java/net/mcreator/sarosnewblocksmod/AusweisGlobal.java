/*
 * Stores, deletes and reads identity-card records in the MySQL table ausweis, keyed by a player
 * UUID. Each public static method first checks Dateiverwaltung.useMySQL. It then builds a JDBC URL
 * from Dateiverwaltung.host and databaseName on port 3306 with SSL required, and connects with
 * Dateiverwaltung's username and password. None of them throws to the caller: every outcome,
 * including a disabled database or a caught exception, comes back as a message string. The
 * mod-element lifecycle hooks are empty, so the class only serves these static calls.
 */
package net.mcreator.sarosnewblocksmod;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class AusweisGlobal extends ElementsSarosNewBlocksModMod.ModElement {
    public AusweisGlobal(ElementsSarosNewBlocksModMod instance) {
        super(instance, 305);
    }

    public void initElements() {
    }

    public void init(FMLInitializationEvent event) {
    }

    public void preInit(FMLPreInitializationEvent event) {
    }

    public void generateWorld(Random random, int posX, int posZ, World world, int dimID, IChunkGenerator cg, IChunkProvider cp) {
    }

    public void serverLoad(FMLServerStartingEvent event) {
    }

    public void registerModels(ModelRegistryEvent event) {
    }

    /**
     * Returns a status text rather than throwing. A UUID can be registered only once, and an
     * existing row makes it return without inserting. The date must be in dd.MM.yyyy form, and the
     * height may use a comma or a dot as decimal separator.
     */
    public static String addAusweis(String uuid, String name, String lastName, String date, String height, String sex) {
        if (!Dateiverwaltung.useMySQL) {
            return "Warning: MySQL ist nicht aktiviert, Ausweis nicht in MySQL gespeichert.";
        }

        String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
        String user = Dateiverwaltung.username;
        String password = Dateiverwaltung.password;
        // The height is parsed before connecting, so an unparseable value is still inserted with
        // size 0.0 instead of failing the call.
        double newHeight = stringToDouble(height);

        try (Connection connection = DriverManager.getConnection(url, user, password);
                Statement statement = connection.createStatement()) {

            String playerInAusweis = "SELECT id FROM ausweis WHERE uuid = ?";
            PreparedStatement existingPlayerStatement = connection.prepareStatement(playerInAusweis);
            existingPlayerStatement.setString(1, uuid);
            ResultSet existingPlayerResult = existingPlayerStatement.executeQuery();

            // Any existing row for this UUID stops the insert, so a player must be removed with
            // removeAusweis before registering again.
            if (existingPlayerResult.next()) {
                return "Player already registered.";
            }

            String getMaxIdQuery = "SELECT MAX(id) AS max_id FROM ausweis";
            ResultSet maxIdResult = statement.executeQuery(getMaxIdQuery);
            // On an empty table, MAX(id) is SQL NULL, getInt returns 0 and nextID becomes 1. When
            // the highest id is 7, the new row gets 8.
            int nextID = 1;
            if (maxIdResult.next()) {
                nextID = maxIdResult.getInt("max_id") + 1;
            }
            // Input date is dd.MM.yyyy, stored as yyyy-MM-dd
            String[] parts = date.split("\\.");
            // Example: "24.12.1990" splits into 24, 12 and 1990 and becomes "1990-12-24". A date
            // with fewer than three dot-separated parts throws, and the catch below turns that
            // into an "Error: ..." message.
            String newDate = parts[2] + "-" + parts[1] + "-" + parts[0];
            String insertDataQuery = "INSERT INTO ausweis (id, uuid, name, lastname, date, size, sex) VALUES (?, ?, ?, ?, ?, ?, ?)";
            PreparedStatement insertStatement = connection.prepareStatement(insertDataQuery);
            insertStatement.setInt(1, nextID);
            insertStatement.setString(2, uuid);
            insertStatement.setString(3, name);
            insertStatement.setString(4, lastName);
            insertStatement.setString(5, newDate);
            insertStatement.setDouble(6, newHeight);
            insertStatement.setString(7, sex);

            int result = insertStatement.executeUpdate();
            if (result < 0) {
                return "Error registering Ausweis.";
            }
            return "Ausweis successfully registered.";
        } catch (Exception e) {
            e.printStackTrace();
            return "Error: " + e.getMessage();
        }
    }

    /**
     * Deletes every row with this UUID. A UUID with no row deletes nothing but still returns the
     * success message, because executeUpdate then returns 0 and only a negative count is treated
     * as an error.
     */
    public static String removeAusweis(String uuid) {
        if (!Dateiverwaltung.useMySQL) {
            return "Warning: MySQL ist nicht aktiviert, Ausweis nicht in MySQL gelöscht.";
        }

        String url = ("jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true");
        String user = Dateiverwaltung.username;
        String password = Dateiverwaltung.password;

        try (Connection connection = DriverManager.getConnection(url, user, password)) {
            String deleteDataQuery = "DELETE FROM ausweis WHERE uuid = ?";
            PreparedStatement statement = connection.prepareStatement(deleteDataQuery);
            statement.setString(1, uuid);
            int result = statement.executeUpdate();

            if (result < 0) {
                return "Error removing Ausweis.";
            }

            return "Ausweis successfully removed.";
        } catch (Exception e) {
            e.printStackTrace();
            return "Error: " + e.getMessage();
        }
    }

    /**
     * Reads only the first row that matches the UUID and returns it as one newline-separated text
     * block, or a not-found message. The height is formatted with two decimal places.
     */
    public static String getAusweisInfo(String uuid) {
        if (!Dateiverwaltung.useMySQL) {
            return "Warning: MySQL ist nicht aktiviert, Ausweisdaten können nicht abgerufen werden.";
        }

        String url = ("jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true");
        String user = Dateiverwaltung.username;
        String password = Dateiverwaltung.password;

        try {
            Connection connection = DriverManager.getConnection(url, user, password);

            String selectDataQuery = "SELECT * FROM ausweis WHERE uuid = ?";
            PreparedStatement statement = connection.prepareStatement(selectDataQuery);
            statement.setString(1, uuid);
            ResultSet resultSet = statement.executeQuery();

            if (resultSet.next()) {
                int id = resultSet.getInt("id");
                String name = resultSet.getString("name");
                String lastName = resultSet.getString("lastname");
                String date = resultSet.getString("date");
                double height = resultSet.getDouble("size");
                String sex = resultSet.getString("sex");
                String ausweisInfo = String.format("ID: %d\nUUID: %s\nName: %s\nLastName: %s\nDate: %s\nHeight: %.2f\nSex: %s", id, uuid, name, lastName, date, height, sex);

                // Result set, statement and connection are closed by hand on both branches before
                // the text is returned.
                resultSet.close();
                statement.close();
                connection.close();

                return ausweisInfo;
            } else {
                resultSet.close();
                statement.close();
                connection.close();
                return "No Ausweis found for UUID: " + uuid;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "Error: " + e.getMessage();
        }
    }

    /**
     * Accepts a comma as decimal separator, so "1,85" becomes "1.85" and parses to 1.85. Anything
     * Double.parseDouble rejects, such as "abc", logs a line and yields 0.0.
     */
    private static double stringToDouble(String height) {
        if (height.contains(",")) {
            height = height.replace(",", ".");
        }
        try {
            return Double.parseDouble(height);
        } catch (NumberFormatException e) {
            System.out.println("Error parsing height to double: " + e.getMessage());
            return 0.0D;
        }
    }

}
