// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.UserListIPBansEntry: a banned IP with the game's ban fields; not the game's code.
package net.minecraft.server.management;

import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserListIPBansEntry extends UserListEntry<String> {
	/**
	 * Dates stay plain text here; the game parses them into dates, and its lists drop a ban once
	 * its expiry has passed.
	 */
	private final String created, source, expires, reason;

	public UserListIPBansEntry(String ip) {
		super(ip);
		this.created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z").format(new Date());
		this.source = "(Unknown)";
		this.expires = "forever";
		this.reason = "Banned by an operator.";
	}

	/** An entry as banned-ips.json holds it. */
	UserListIPBansEntry(JsonObject json) {
		super(json.get("ip").getAsString());
		this.created = json.has("created") ? json.get("created").getAsString() : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z").format(new Date());
		this.source = json.has("source") ? json.get("source").getAsString() : "(Unknown)";
		this.expires = json.has("expires") ? json.get("expires").getAsString() : "forever";
		this.reason = json.has("reason") ? json.get("reason").getAsString() : "Banned by an operator.";
	}

	/** getBanReason */
	public String func_73686_f() {
		return reason;
	}

	JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("ip", getValue());
		json.addProperty("created", created);
		json.addProperty("source", source);
		json.addProperty("expires", expires);
		json.addProperty("reason", reason);
		return json;
	}
}
