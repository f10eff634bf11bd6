package net.mcreator.sarosnewblocksmod;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The MariaDB that .ci/mariadb.sh starts, with the settings from the environment (the script's defaults otherwise).
 * A new instance drops the mod's five tables, so each test starts from an empty database.
 */
public final class MySQL {
	/**
	 * An unset or empty variable falls back to the script's default.
	 */
	public static final String HOST = env("MYSQL_HOST", "localhost"), DATABASE = env("MYSQL_DATABASE", "minewache"), USER = env("MYSQL_USER", "minewache"),
			PASSWORD = env("MYSQL_PASSWORD", "minewache");

	public MySQL() throws SQLException {
		// This runs for every new instance, so all five tables are dropped each time.
		rows("DROP TABLE IF EXISTS ausweis, economy, garage, polizei, ema");
	}

	private static String env(String name, String otherwise) {
		String value = System.getenv(name);
		return value == null || value.isEmpty() ? otherwise : value;
	}

	/** The rows of a query, each as its values joined by '|', one row a line. */
	public String rows(String sql, Object... params) throws SQLException {
		// Every call opens and closes its own connection, which connections() counts while it
		// runs.
		try (Connection c = DriverManager.getConnection("jdbc:mysql://" + HOST + ":3306/" + DATABASE + "?sslMode=VERIFY_CA", USER, PASSWORD); PreparedStatement s = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				s.setObject(i + 1, params[i]);
			// Statements that return no result set, such as DDL and DML, give the empty string.
			if (!s.execute())
				return "";
			StringBuilder rows = new StringBuilder();
			ResultSet r = s.getResultSet();
			while (r.next()) {
				StringJoiner row = new StringJoiner("|");
				for (int i = 1; i <= r.getMetaData().getColumnCount(); i++)
					row.add(String.valueOf(r.getObject(i)));
				rows.append(row).append('\n');
			}
			return rows.toString();
		}
	}

	/** The connections that this user holds open on the database now, the one asking included. */
	public int connections() throws SQLException {
		// The count includes the connection used for this query.
		return Integer.parseInt(rows("SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE USER = ?", USER).trim());
	}

	/**
	 * As StandIn.run, counting this user's connections every 50 ms meanwhile: the output, then a line "connections: <the most
	 * open at once, the counting one included>".
	 */
	public String runCounting(Path run, String... lines) throws Exception {
		AtomicInteger most = new AtomicInteger();
		AtomicBoolean done = new AtomicBoolean();
		Thread counter = new Thread(() -> {
			try {
				while (!done.get()) {
					// The counter thread's own connection is part of each count, so the maximum is
					// at least 1.
					most.accumulateAndGet(connections(), Math::max);
					Thread.sleep(50);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		counter.start();
		String out = StandIn.run(run, lines);
		// The counter is stopped only after the run ends and is joined before most is read, so the
		// last count is included.
		done.set(true);
		counter.join();
		return out + "connections: " + most.get() + "\n";
	}

	/** Writes the run folder's config/minewache.cfg with MySQL on and this database, then the given lines. */
	public void config(Path run, String... lines) throws Exception {
		Files.createDirectories(run.resolve("config"));
		// Values are written raw into the cfg file, so they must not contain line breaks.
		String cfg = "mysql {\n B:UseMySQL=true\n S:Host=" + HOST + "\n S:DatabaseName=" + DATABASE + "\n S:Username=" + USER + "\n S:Password=" + PASSWORD + "\n}\n";
		Files.write(run.resolve("config/minewache.cfg"), (cfg + String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
	}

	/** Points the mod's settings at this database in this process (as the config does at start). */
	public void settings() {
		Dateiverwaltung.useMySQL = true;
		Dateiverwaltung.host = HOST;
		Dateiverwaltung.databaseName = DATABASE;
		Dateiverwaltung.username = USER;
		Dateiverwaltung.password = PASSWORD;
	}
}
