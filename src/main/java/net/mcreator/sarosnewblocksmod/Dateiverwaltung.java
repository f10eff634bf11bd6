/*
 * Loads the mod's settings from minewache.cfg in Forge's mod configuration directory during
 * pre-initialization and copies each value into a public static field, so other classes read
 * settings as plain statics rather than through the Configuration object. preInit builds the
 * Configuration and calls syncConfig. syncConfig reads each category in turn (MySQL, Paycheck,
 * General, Design, Police, Discord, Navi, DiscordRPC), turns Design colour names into chat
 * formatting codes through convertToMOTDColor, and writes the file back only when something
 * changed. Until preInit has run, every static holds its Java default (null, 0 or false), so
 * readers such as the Discord classes depend on it running first.
 */
package net.mcreator.sarosnewblocksmod;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class Dateiverwaltung extends ElementsSarosNewBlocksModMod.ModElement {

	/**
	 * Used only by preInit and syncConfig; afterwards the static fields, not this object, carry
	 * the settings.
	 */
	private Configuration config;
	/**
	 * Filled from the Discord category; an empty string means unset, and DiscordBotStart then
	 * starts no bot.
	 */
	public static String botToken;
	public static String discordChannelId;
	public static String discordBotStatus;
	public static String RPCClientID;
	public static String RPCDetails;
	public static String RPCState;
	public static String RPClargeImageText;
	public static String RPClargesImageText;
	public static String RPClargewImagewText;
	public static String RPClargessmallImageText;
	public static String RPCinWorldState;
	public static String RPCImage;
	public static String RPClargeImageInWorld;
	public static String RPCinServerState;
	public static String RPCsImage;
	public static String RPCswImage;
	public static String RPClargessmallwImageText;
	public static String RPCswsImage;
	public static String RPClargessmallwsImageText;
	public static String RPClargesImagesText;
	public static String RPCwImage;
	public static int NaviCooldown;
	public static String NaviItems;
	public static String prefix;


	/**
	 * Converts payCheckInterval from ticks to whole minutes at 20 ticks per second with integer
	 * division. The default 5000 ticks gives 5000 / 1200 = 4, dropping the remaining 200 ticks,
	 * and any interval under 1200 ticks gives 0. Before syncConfig runs the interval is 0, so this
	 * also returns 0.
	 */
	public static int getPayCheckIntervalInMinutes() {
		int ticksPerSecond = 20;
		return Dateiverwaltung.payCheckInterval / (ticksPerSecond * 60);
	}

	/**
	 * These Boolean wrappers stay null, not false, until syncConfig assigns them, so unboxing them
	 * earlier throws a NullPointerException.
	 */
	public static Boolean useMySQL;
	public static String host ;
	public static String databaseName;
	public static String username;
	public static String password;
	public static Boolean chatmessages;
	public static Boolean enablePayCheck;
	/**
	 * The Design fields hold the formatting code returned by convertToMOTDColor, not the colour
	 * name written in the file.
	 */
	public static String standard;
	public static String houseuse;
	public static String warning;
	public static String error;
	public static String sucess;
	public static String playername;
	public static String sendername;
	public static String kitname;
	public static String warpname;
	public static int startMoney;
	/**
	 * Stored in ticks; getPayCheckIntervalInMinutes gives the minute value.
	 */
	public static int payCheckInterval;
	public static int payCheckCount;


	public static String policePingRoleID;
	public static String policeJobName;
	public static boolean opti;


	public Dateiverwaltung(ElementsSarosNewBlocksModMod instance) {
		super(instance, 75);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		File directory = event.getModConfigurationDirectory();
		// All settings share this one file directly inside the configuration directory.
		config = new Configuration(new File(directory.getPath(), "minewache.cfg"));
		// Must run after the Configuration is built, because only this call fills the static
		// fields.
		syncConfig();
	}

	private void syncConfig() {

		// MySQL Category
		config.addCustomCategoryComment("MySQL", "MySQL Configuration");
		// Each getter returns the stored value or, if the key is absent, adds the key with the
		// given default and returns that default.
		useMySQL = config.getBoolean("UseMySQL", "MySQL", false, "Enable or disable MySQL");
		host = config.getString("Host", "MySQL", "localhost", "The MySQL server host address");
		databaseName = config.getString("DatabaseName", "MySQL", "your_database", "The name of the MySQL database");
		username = config.getString("Username", "MySQL", "your_username", "Your MySQL username");
		password = config.getString("Password", "MySQL", "your_password", "Your MySQL password");

		// Paycheck Category
		config.addCustomCategoryComment("Paycheck", "Paycheck Configuration");
		// Forge clamps these ints to the given range, so the interval and count are always at
		// least 1 even if the file holds 0 or a negative number.
		payCheckInterval = config.getInt("payCheckInterval", "Paycheck", 5000, 1, Integer.MAX_VALUE, "Paycheck interval in ticks");
		payCheckCount = config.getInt("payCheckCount", "Paycheck", 50, 1, Integer.MAX_VALUE, "Paycheck Count");
		enablePayCheck = config.getBoolean("EnablePayCheck", "Paycheck", true, "Enable or disable Paycheck");

		// General Category
		config.addCustomCategoryComment("General", "General Configuration");
		// startMoney may be 0 but is clamped to be no lower.
		startMoney = config.getInt("startMoney", "General", 100, 0, Integer.MAX_VALUE, "Starting money for players");
		chatmessages = config.getBoolean("ChatMessages", "General", true, "Chat Messages Allowed");
		opti = config.getBoolean("OptifineCheck", "General", false, "OptifineForce");
		houseuse = config.getString("House_Assingment", "General", "item", "The method used to assign a House for example: ''worldguard''");
		prefix = config.getString("prefix", "General", "Minewache Mod", "The /Broadcast prefix");


		// Design Category
		config.addCustomCategoryComment("Design", "Chat Design Commands (white, yellow, light_purple, red, aqua, green, blue, dark_gray, gray, gold, dark_purple, dark_red, dark_aqua, dark_green, dark_blue, black)");
		// Each colour is read as a name and converted at once: the default "gold" becomes the gold
		// code, and an unknown or misspelt name also ends up gold through the default branch.
		standard = convertToMOTDColor(config.getString("standard", "Design", "gold", "The colour of the chat without feedback"));
		warning = convertToMOTDColor(config.getString("warning", "Design", "dark_red", "The colour of the chat as warning/if command not correct"));
		error = convertToMOTDColor(config.getString("error", "Design", "dark_red", "The colour of the chat as error"));
		sucess = convertToMOTDColor(config.getString("sucess", "Design", "green", "The colour of the chat as a sucess"));
		playername = convertToMOTDColor(config.getString("playername", "Design", "aqua", "The colour of playernames in commands"));
		sendername = convertToMOTDColor(config.getString("sendername", "Design", "blue", "The colour of Sendernames in commands"));
		// The file keys "kits" and "warps" differ from the field names kitname and warpname.
		kitname = convertToMOTDColor(config.getString("kits", "Design", "dark_aqua", "The colour of the Kit in commands"));
		warpname = convertToMOTDColor(config.getString("warps", "Design", "dark_blue", "The colour of the Warps in commands"));

		// Police Configuration
		config.addCustomCategoryComment("Police", "Police Configuration");
		policePingRoleID = config.getString("policePingRoleID", "Police", "", "Role ID for pinging when there's a police emergency call on Discord");
		policeJobName = config.getString("policeJobName", "Police", "Polizei", "Job name whose members receive the /110 emergency calls");

		// Discord Configuration
		config.addCustomCategoryComment("Discord", "Discord Bot Configuration (only for Server)");
		botToken = config.getString("BotToken", "Discord", "", "The token for your Discord bot");
		// The key contains a space. Its empty default makes the join and leave handlers log an
		// error and send nothing once the bot runs.
		discordChannelId = config.getString("Channel ID", "Discord", "", "The channel ID where the messages should be sent");
		discordBotStatus = config.getString("Bot Status", "Discord", "Server Online", "The text that is displayed under the bot");

		// Navi Configuration
		config.addCustomCategoryComment("Navi", "Navigation system settings");
		// Kept as one comma-separated string; it is not split here.
		NaviItems = config.getString("NaviItems", "Navi", "furenikusroads:road_block_fine,furenikusroads:road_block_dark", "Blocks that are recognized as a street");


		//RPC Configuration
		config.addCustomCategoryComment("DiscordRPC", "Discord RPC Configuration");
		RPCClientID = config.getString("RPCClientID", "DiscordRPC", "YOUR_DISCORD_CLIENT_ID", "Client ID only change if you know what it is");
		RPCDetails = config.getString("RPCDetails", "DiscordRPC", "modsite.example", "Discord RPC Details");
		RPCState = config.getString("RPCState", "DiscordRPC", "Die Welt erkunden", "Discord RPC normal State");
		RPClargeImageText = config.getString("RPClargeImageText", "DiscordRPC", "Watch: YouTube: Die-Minewache", "Discord RPC Image Text");
		// The file key RPClargewImageText fills the field RPClargewImagewText, and on the next
		// line the key RPClargesImageText fills RPClargesImagesText.
		RPClargewImagewText = config.getString("RPClargewImageText", "DiscordRPC", "Watch: YouTube: Die-Minewache", "Discord RPC Image Text in World");
		RPClargesImagesText = config.getString("RPClargesImageText", "DiscordRPC", "Watch: YouTube: Die-Minewache", "Discord RPC Image Text on Server");
		RPClargessmallImageText = config.getString("RPClargessmallImageText", "DiscordRPC", "Website: modsite.example", "Discord RPC Small Image Text");
		RPClargessmallwImageText = config.getString("RPClargessmallwImageText", "DiscordRPC", "Website: modsite.example", "Discord RPC Small Image Text in World");
		RPClargessmallwsImageText = config.getString("RPClargessmallwsImageText", "DiscordRPC", "Website: modsite.example", "Discord RPC Small Image Text on Server");

		RPCinWorldState = config.getString("RPCinWorldState", "DiscordRPC", "In einer Welt", "Discord RPC in world state");
		RPCinServerState = config.getString("RPCinServerState", "DiscordRPC", "Auf einem Server", "Discord RPC on server state");

		RPCImage = config.getString("RPCImage", "DiscordRPC", "mwlogo", "Discord RPC Image only change if you know what it is");
		RPCwImage = config.getString("RPCwImage", "DiscordRPC", "mwlogo", "Discord RPC Image in world, only change if you know what it is");
		RPCsImage = config.getString("RPCsImage", "DiscordRPC", "mwlogo", "Discord RPC Small Image, only change if you know what it is");
		RPCswImage = config.getString("RPCswImage", "DiscordRPC", "mwlogo", "Discord RPC Small Image in world, only change if you know what it is");
		RPCswsImage = config.getString("RPCswsImage", "DiscordRPC", "mwlogo", "Discord RPC Small Image on server, only change if you know what it is");

		// Saving only on change writes newly defaulted keys back on first run and leaves an
		// unchanged file untouched.
		if (config.hasChanged()) {
			config.save();
		}
	}

	/**
	 * Maps one of the sixteen names listed in the Design category comment to the section sign
	 * followed by its formatting character. Matching is exact and case-sensitive, so "Red" or "
	 * red" falls to the default and yields the same code as "gold".
	 */
	private String convertToMOTDColor(String color) {
		switch (color) {
			case "white":
				return "\u00A7f"; // White
			case "yellow":
				return "\u00A7e"; // Yellow
			case "light_purple":
				return "\u00A7d"; // Light Purple
			case "red":
				return "\u00A7c"; // Red
			case "aqua":
				return "\u00A7b"; // Aqua
			case "green":
				return "\u00A7a"; // Green
			case "blue":
				return "\u00A79"; // Blue
			case "dark_gray":
				return "\u00A78"; // Dark Gray
			case "gray":
				return "\u00A77"; // Gray
			case "gold":
				return "\u00A76"; // Gold
			case "dark_purple":
				return "\u00A75"; // Dark Purple
			case "dark_red":
				return "\u00A74"; // Dark Red
			case "dark_aqua":
				return "\u00A73"; // Dark Aqua
			case "dark_green":
				return "\u00A72"; // Dark Green
			case "dark_blue":
				return "\u00A71"; // Dark Blue
			case "black":
				return "\u00A70"; // Black
			default:
				return "\u00A76"; // Default to Gold
		}

	}
}
