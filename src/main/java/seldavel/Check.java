package seldavel;

import org.bukkit.entity.Player;

/**
 * Sends a check's flag message to every player whose notifications are on.
 */
public class Check {

	public static void onFlag(String message) {
		for (Player p : Main.options) {
			p.sendMessage(message);
		}
	}
}
