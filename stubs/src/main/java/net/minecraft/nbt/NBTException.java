// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTException: thrown when NBT text cannot be parsed; not the game's code.
package net.minecraft.nbt;

public class NBTException extends Exception {
	private static final long serialVersionUID = 1L;

	/** The message names the problem and shows the text up to where parsing stopped. */
	NBTException(String message, String text, int cursor) {
		super(message + " at: " + slice(text, cursor));
	}

	private static String slice(String text, int cursor) {
		StringBuilder sb = new StringBuilder();
		int end = Math.min(text.length(), cursor);
		if (end > 35) {
			sb.append("...");
		}
		sb.append(text, Math.max(0, end - 35), end);
		sb.append("<--[HERE]");
		return sb.toString();
	}
}
