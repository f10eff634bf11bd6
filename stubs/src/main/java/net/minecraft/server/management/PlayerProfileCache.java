// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.PlayerProfileCache: the names and ids of everyone who joined, kept in usercache.json; not the game's code.
package net.minecraft.server.management;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mojang.authlib.GameProfile;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PlayerProfileCache {
	private final File usercacheFile;
	private final Map<String, GameProfile> byName = new LinkedHashMap<>();

	public PlayerProfileCache(File usercacheFile) {
		this.usercacheFile = usercacheFile;
		if (usercacheFile.exists()) {
			try (Reader reader = Files.newBufferedReader(usercacheFile.toPath(), StandardCharsets.UTF_8)) {
				List<Map<String, String>> entries = new Gson().fromJson(reader, new TypeToken<List<Map<String, String>>>() {}.getType());
				if (entries != null)
					for (Map<String, String> e : entries)
						byName.put(e.get("name").toLowerCase(Locale.ROOT), new GameProfile(UUID.fromString(e.get("uuid")), e.get("name")));
			} catch (IOException | RuntimeException e) {
				System.err.println("Could not read " + usercacheFile + ": " + e);
			}
		}
	}

	/** addEntry */
	public void func_152649_a(GameProfile profile) {
		byName.put(profile.getName().toLowerCase(Locale.ROOT), profile);
		List<Map<String, String>> entries = new ArrayList<>();
		for (GameProfile p : byName.values()) {
			Map<String, String> e = new LinkedHashMap<>();
			// Each entry keeps only name and uuid; the game's usercache.json entries also carry an
			// expiresOn date, which this stub neither writes nor reads.
			e.put("name", p.getName());
			e.put("uuid", p.getId().toString());
			entries.add(e);
		}
		try (Writer writer = Files.newBufferedWriter(usercacheFile.toPath(), StandardCharsets.UTF_8)) {
			new Gson().toJson(entries, writer);
		} catch (IOException e) {
			System.err.println("Could not write " + usercacheFile + ": " + e);
		}
	}

	/** getUsernames */
	public String[] func_152654_a() {
		return byName.values().stream().map(GameProfile::getName).toArray(String[]::new);
	}

	/** getGameProfileForUsername: null for a name never seen (the stand-in asks no account server) */
	public GameProfile func_152655_a(String username) {
		return byName.get(username.toLowerCase(Locale.ROOT));
	}
}
