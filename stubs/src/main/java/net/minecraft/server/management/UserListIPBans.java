// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.UserListIPBans: the banned IPs, read from banned-ips.json at start and written back on each change, in the game's format; not the game's code.
package net.minecraft.server.management;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class UserListIPBans extends UserList<String, UserListIPBansEntry> {
	private final File saveFile;

	public UserListIPBans(File saveFile) {
		this.saveFile = saveFile;
		// The file is read here in the constructor; in the game the list starts empty and only the
		// dedicated server's player list reads it afterwards.
		if (saveFile.exists())
			try (Reader reader = Files.newBufferedReader(saveFile.toPath(), StandardCharsets.UTF_8)) {
				for (JsonElement element : new JsonParser().parse(reader).getAsJsonArray()) {
					UserListIPBansEntry entry = new UserListIPBansEntry(element.getAsJsonObject());
					values.put(entry.getValue(), entry);
				}
			} catch (IOException | RuntimeException e) {
				System.err.println("Could not load the banned IPs from " + saveFile + ": " + e);
			}
	}

	@Override
	public void func_152687_a(UserListIPBansEntry entry) {
		super.func_152687_a(entry);
		save();
	}

	@Override
	public void func_152684_c(String ip) {
		super.func_152684_c(ip);
		save();
	}

	/** getBanEntry: by the host part of the address */
	public UserListIPBansEntry func_152709_b(SocketAddress address) {
		String ip = address.toString();
		if (ip.contains("/"))
			ip = ip.substring(ip.indexOf('/') + 1);
		if (ip.contains(":"))
			ip = ip.substring(0, ip.indexOf(':'));
		return func_152683_b(ip);
	}

	private void save() {
		JsonArray array = new JsonArray();
		for (UserListIPBansEntry entry : values.values())
			array.add(entry.toJson());
		try {
			Files.write(saveFile.toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(array).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			System.err.println("Could not save the banned IPs to " + saveFile + ": " + e);
		}
	}
}
