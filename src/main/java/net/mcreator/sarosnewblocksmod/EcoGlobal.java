/*
 * Offers instance methods that read or change the money column of the economy row for a player's
 * UUID and world. Each call opens its own JDBC connection and does nothing when
 * Dateiverwaltung.useMySQL is off. Reads fall back to 0.0 on every failure. setBalance, addBalance
 * and removeBalance run a single UPDATE, so a player without a row is left unchanged and no row is
 * created. addBalance and removeBalance let the database do the arithmetic, unlike the command
 * handlers, which read the value and write it back.
 */
package net.mcreator.sarosnewblocksmod;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.FMLCommonHandler;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class EcoGlobal extends ElementsSarosNewBlocksModMod.ModElement {
	public EcoGlobal(ElementsSarosNewBlocksModMod instance) {
		super(instance, 105);
	}

	/**
	 * Returns the stored money for the player's UUID and world. It returns 0.0 when MySQL is off,
	 * when no row exists or when SQL fails, so a zero result cannot tell these cases apart from a
	 * real zero balance.
	 */
	public double getBalance(EntityPlayer player) {
		String uuid = player.func_110124_au().toString();
		String playername = player.func_70005_c_();
		// Establish a connection to the MySQL database
		String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
		String user = Dateiverwaltung.username;
		String password = Dateiverwaltung.password;
		// A player has a row in each world (save) that it joined, as EcoJoin makes them.
		String query = "SELECT money FROM economy WHERE uuid = ? AND world = ?";
		if(Dateiverwaltung.useMySQL) {
			try (Connection con = DriverManager.getConnection(url, user, password);
				 PreparedStatement pstmt = con.prepareStatement(query)) {
				pstmt.setString(1, uuid);
				pstmt.setString(2, player.field_70170_p.func_72860_G().func_75765_b().getName());
				try (ResultSet rs = pstmt.executeQuery()) {
					// Only the first row is read if several match.
					if (rs.next()) {
						return rs.getDouble("money");
					} else {
						System.out.println("Player not found: " + playername);
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
				System.out.println("SQL Exception: " + e.getMessage());
			}
		}

		// Every path that does not return a stored value ends here, including the path where MySQL
		// is disabled.
		System.out.println("Failed to retrieve balance for player: " + playername);
		return 0.0; // Return 0 if there's any issue
	}




	/**
	 * Overwrites the money column for the player's UUID and world with the given amount.
	 */
	public void setBalance(EntityPlayer player, double amount) {
		if (Dateiverwaltung.useMySQL) {
			String uuid = player.func_110124_au().toString();
			String playername = player.func_70005_c_();

			try {
				// Establish a connection to the MySQL database
				String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
				String user = Dateiverwaltung.username;
				String password = Dateiverwaltung.password;

				Connection con = DriverManager.getConnection(url, user, password);
				PreparedStatement stmt = con.prepareStatement("UPDATE economy SET money = ? WHERE uuid = ? AND world = ?");
				stmt.setDouble(1, amount);
				stmt.setString(2, uuid);
				stmt.setString(3, player.field_70170_p.func_72860_G().func_75765_b().getName());
				// executeUpdate returns 0 when no row matches; in that case nothing is written and
				// no row is inserted.
				int rowsUpdated = stmt.executeUpdate();

				// Close the connection
				con.close();
			} catch (SQLException e) {
				e.printStackTrace();
				System.out.println("SQL Exception: " + e.getMessage());
			}
		}
	}

	/**
	 * Adds the amount inside the UPDATE itself. Example: a stored 40 plus 15 becomes 55 without
	 * first reading the value into Java.
	 */
	public void addBalance(EntityPlayer player, double amount) {
		if (Dateiverwaltung.useMySQL) {
			String uuid = player.func_110124_au().toString();
			String playername = player.func_70005_c_();

			try {
				// Establish a connection to the MySQL database
				String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
				String user = Dateiverwaltung.username;
				String password = Dateiverwaltung.password;

				Connection con = DriverManager.getConnection(url, user, password);
				PreparedStatement stmt = con.prepareStatement("UPDATE economy SET money = money + ? WHERE uuid = ? AND world = ?");
				stmt.setDouble(1, amount);
				stmt.setString(2, uuid);
				stmt.setString(3, player.field_70170_p.func_72860_G().func_75765_b().getName());
				int rowsUpdated = stmt.executeUpdate();

				// Close the connection
				con.close();
			} catch (SQLException e) {
				e.printStackTrace();
				System.out.println("SQL Exception: " + e.getMessage());
			}
		}
	}

	/**
	 * Subtracts the amount inside the UPDATE with no lower bound. Example: a stored 10 minus 25
	 * becomes -15, whereas /eco remove refuses that case.
	 */
	public void removeBalance(EntityPlayer player, double amount) {
		if (Dateiverwaltung.useMySQL) {
			String uuid = player.func_110124_au().toString();
			String playername = player.func_70005_c_();

			try {
				// Establish a connection to the MySQL database
				String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
				String user = Dateiverwaltung.username;
				String password = Dateiverwaltung.password;

				Connection con = DriverManager.getConnection(url, user, password);
				PreparedStatement stmt = con.prepareStatement("UPDATE economy SET money = money - ? WHERE uuid = ? AND world = ?");
				stmt.setDouble(1, amount);
				stmt.setString(2, uuid);
				stmt.setString(3, player.field_70170_p.func_72860_G().func_75765_b().getName());
				int rowsUpdated = stmt.executeUpdate();

				// Close the connection
				con.close();
			} catch (SQLException e) {
				e.printStackTrace();
				System.out.println("SQL Exception: " + e.getMessage());
			}
		}
	}



	/**
	 * Looks the name up among online players only and returns their UUID; for a name not online it
	 * returns null.
	 */
	public UUID getPlayerUUID(String playerName) {
		FMLCommonHandler commonHandler = FMLCommonHandler.instance();
		EntityPlayer player = commonHandler.getMinecraftServerInstance().func_184103_al().func_152612_a(playerName);
		if (player != null) {
			return player.func_110124_au();
		} else {
			// Return null if the player is not found
			return null;
		}
	}
}
