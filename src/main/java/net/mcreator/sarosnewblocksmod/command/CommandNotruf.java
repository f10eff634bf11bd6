/*
 * Registers a /110 emergency command that turns a player's text and block coordinates into a new
 * row in the polizei table over MySQL and then announces it. The command handler only checks the
 * sender and arguments before handing off to insertPlayerData. That method applies a per-player
 * cooldown kept in a static map, looks up the caller's name in the ausweis table and inserts the
 * row. It then notifies the caller, online players carrying the police job tag, and a Discord
 * channel when a bot is running.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.awt.Color;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.DiscordBotStart;
import net.mcreator.sarosnewblocksmod.DiscordNotrufSend;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandNotruf extends ElementsSarosNewBlocksModMod.ModElement {

	/**
	 * Holds the last accepted call time per player UUID, in milliseconds since the epoch; being
	 * static, it is shared by every invocation and exists only in memory.
	 */
	private static Map<UUID, Long> cooldowns = new HashMap<>();
	private static final long COOLDOWN_DURATION = 300000; // 5 Minuten in Millisekunden

    public CommandNotruf(ElementsSarosNewBlocksModMod instance) {
        super(instance, 295);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        // A new handler is built on each server start, so its colour fields take the
        // Dateiverwaltung values current at that moment.
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler implements ICommand {
        @Override
        public int compareTo(ICommand c) {
            // Handlers are ordered by the string returned from func_71517_b, here "110".
            return this.func_71517_b().compareTo(c.func_71517_b());
        }

        String standardFarbe = Dateiverwaltung.standard;
        String warningFarbe = Dateiverwaltung.warning;
        String errorFarbe = Dateiverwaltung.error;
        String sucessFarbe = Dateiverwaltung.sucess;
		String playernameFarbe = Dateiverwaltung.playername;
		String sendernameFarbe = Dateiverwaltung.sendername;

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // Returns true for every sender, so this check never blocks the command.
            return true;
        }

        @Override
        public List<String> func_71514_a() {
            return new ArrayList<>();
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            return new ArrayList<>();
        }

        @Override
        public boolean func_82358_a(String[] args, int targetIndex) {
            return true;
        }

        @Override
        public String func_71517_b() {
            // The string returned here is what players type after the slash, so the command is
            // /110.
            return "110";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/110 [<grund>]";
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
            // Only server-side players reach the insert; any other sender, such as the console,
            // gets the warning in the else branch.
            if (sender instanceof EntityPlayerMP) {
                EntityPlayerMP player = (EntityPlayerMP) sender;

                // Überprüfen, ob eine Nachricht angegeben wurde
                if (cmd.length > 0) {
					UUID playerUUID = player.func_110124_au();
					playerUUID.toString();
					// All arguments are rejoined with single spaces, so /110 fire at spawn yields
					// the description "fire at spawn".
					String message = String.join(" ", cmd);

                    // Koordinaten des Spielers abrufen
                    BlockPos pos = player.func_180425_c();
                    int x = pos.func_177958_n();
                    int y = pos.func_177956_o();
                    int z = pos.func_177952_p();
					
					// Only description and coordinates are filled; note, officer, crime and zivi
					// are null and stored as SQL NULL. A player standing at 10, 64, -5 produces
					// the cords string "X=10 Y=64 Z=-5".
					insertPlayerData(server, player, message, null, "X=" + x + " Y=" + y + " Z=" + z, null, null, null);
                } else {
                    // Warnung senden, wenn keine Nachricht angegeben wurde
					sender.func_145747_a(new TextComponentString(warningFarbe + "Bitte gib eine Nachricht ein."));
                }
            } else {
                // Fehlernachricht an andere Sender
                sender.func_145747_a(new TextComponentString(warningFarbe + "Dieser Befehl kann nur von einem Spieler ausgef?hrt werden."));
            }
        }
    }
	
	/**
	 * Public and static, so it depends only on its arguments and the static Dateiverwaltung
	 * settings. Any exception after the MySQL check is caught at the end, logged, and reported to
	 * the player as a failed call.
	 */
	public static void insertPlayerData(MinecraftServer server, EntityPlayerMP player, String description, String note, String cords, String officer, String crime, String zivi) {
        // With MySQL disabled the method returns before the cooldown check, so nothing is stored
        // or broadcast and the player gets no chat reply.
        if (!Dateiverwaltung.useMySQL) {
            System.err.println("Warning: MySQL is not enabled, data not saved to MySQL.");
            return;
        }
		
		String standardFarbe = Dateiverwaltung.standard;
        String warningFarbe = Dateiverwaltung.warning;
        String errorFarbe = Dateiverwaltung.error;
        String sucessFarbe = Dateiverwaltung.sucess;
		String playernameFarbe = Dateiverwaltung.playername;
		String sendernameFarbe = Dateiverwaltung.sendername;

		
        // Port 3306 is fixed, and the URL demands SSL with certificate verification, so a server
        // without a valid certificate makes getConnection throw into the catch below.
        String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
        String user = Dateiverwaltung.username;
        String password = Dateiverwaltung.password;

        try {
			long currentTime = System.currentTimeMillis();
			// The new timestamp is stored before the connection opens, so a call that later fails
			// on the database still starts a fresh five-minute cooldown.
			UUID playerUUID = player.func_110124_au();

			// Prüfen, ob der Spieler bereits in den Cooldowns vorhanden ist
			if (cooldowns.containsKey(playerUUID)) {
                long lastExecutionTime = cooldowns.get(playerUUID);
                if (currentTime - lastExecutionTime < COOLDOWN_DURATION) {
					// Whole seconds left, rounded down: a call 120000 ms after the last one gives
					// (300000 - 120000) / 1000 = 180.
					long remainingTime = (COOLDOWN_DURATION - (currentTime - lastExecutionTime)) / 1000;
                    player.func_145747_a(new TextComponentString(warningFarbe + "Du kannst erst in " + remainingTime + " Sekunden einen neuen Notruf senden!"));
                    return;
                }
            }

            // Aktuelle Zeit speichern
            cooldowns.put(playerUUID, currentTime);
			
            // Verbindung zur Datenbank herstellen
            try (Connection connection = DriverManager.getConnection(url, user, password)) {
				
                // SQL-Abfrage, um den Namen des Spielers anhand der UUID zu erhalten
                String playerUUIDString = player.func_110124_au().toString();           
				// First name and last name come from two separate queries on the same uuid key.
				PreparedStatement nameStatement = connection.prepareStatement("SELECT name FROM ausweis WHERE uuid=?");
				PreparedStatement lastNameStatement = connection.prepareStatement("SELECT lastname FROM ausweis WHERE uuid=?");
				
				nameStatement.setString(1, playerUUIDString);
                lastNameStatement.setString(1, playerUUIDString);
				
                ResultSet nameResult = nameStatement.executeQuery();
                ResultSet lastNameResult = lastNameStatement.executeQuery();
				
				String playerName = "Anonym"; 
				String lastName = "";
                // Both queries must return a row for the real name to be used; otherwise the
                // caller is announced as "Anonym" with an empty last name.
                if (nameResult.next() && lastNameResult.next()) {
                    playerName = nameResult.getString("name");
                    lastName = lastNameResult.getString("lastname");
                }

                // SQL-Abfrage, um neuen Eintrag in der Tabelle `polizei` zu erstellen
                String sql = "INSERT INTO polizei (id, uuid, description, note, cords, officer, crime, zivi, active) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
                PreparedStatement preparedStatement = connection.prepareStatement(sql);

                // Generate a new unique ID
                Statement statement = connection.createStatement();
                // The id is one above the current maximum; on an empty table MAX(id) is NULL,
                // getInt returns 0, and the first row gets id 1.
                ResultSet maxIdResult = statement.executeQuery("SELECT MAX(id) AS max_id FROM polizei");
                int nextID = 1;
                if (maxIdResult.next()) {
                    nextID = maxIdResult.getInt("max_id") + 1;
                }

                preparedStatement.setInt(1, nextID);
                preparedStatement.setString(2, playerUUID.toString());
                preparedStatement.setString(3, description);
                preparedStatement.setString(4, note);
                preparedStatement.setString(5, cords);
                preparedStatement.setString(6, officer);
                preparedStatement.setString(7, crime);
                preparedStatement.setString(8, zivi);
                // New calls are always stored as active.
                preparedStatement.setBoolean(9, true);

                int rowsInserted = preparedStatement.executeUpdate();
                if (rowsInserted > 0) {
                    System.out.println("A new entry was inserted into the polizei table!");
                }
				
				// Police players are recognised by a tag of the form Job_<policeJobName>_ followed
				// by anything, for example Job_X_1 when policeJobName is X.
				String pdtag = Dateiverwaltung.policeJobName;
				
				player.func_145747_a(new TextComponentString(standardFarbe + "Dein Notruf wurde an die Polizei gesendet unter " + playernameFarbe + playerName + " " + lastName));
				
		        // Alle Online-Spieler durchsuchen
				for (EntityPlayerMP targetPlayer : server.func_184103_al().func_181057_v()) {
					// Tags des Spielers abrufen
					for (String tag : targetPlayer.func_184216_O()) {
						// Prüfen, ob der Tag mit "Job_<Identifikator>_" beginnt
						if (tag.startsWith("Job_" + pdtag + "_")) {
							// Nachricht senden, wenn der Spieler den Tag besitzt
							targetPlayer.func_145747_a(new TextComponentString(warningFarbe + "Notruf 110 von " + playerName + " " + lastName + " ID: " + nextID + " - Infos: " + description + " - Ort: " + cords));
							break; // Tag gefunden, keine weiteren prüfen
						}
					}
				}
				
				//discord
				if (DiscordBotStart.jda != null) { // no bot running: no Discord message
					DiscordNotrufSend discordNotrufSend = new DiscordNotrufSend(DiscordBotStart.jda, Dateiverwaltung.discordChannelId);
					// The last argument uses the <@&roleId> role-mention syntax, so members
					// holding the configured police role are pinged alongside the red-marked
					// message.
					discordNotrufSend.sendDualMessage("Notruf 110 von " + playerName + " " + lastName, "Infos: " + description + " Ort: " + cords, Color.RED, "<@&" + Dateiverwaltung.policePingRoleID + ">");
				}

				preparedStatement.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Database, driver and Discord exceptions all land here after the cooldown was already
            // set, so the player still has to wait before retrying.
            player.func_145747_a(new TextComponentString(warningFarbe + "Dein Notruf konnte nicht gesendet werden!"));
        }
    }
}
