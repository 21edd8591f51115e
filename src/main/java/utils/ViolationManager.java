package utils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Each player's violation count. JoinQuit starts a joining player at 1 and each flag adds one.
 */
public class ViolationManager {

	public static Map<Player, Integer> violations = new HashMap<>();

	/**
	 * 0 for a player that has no count.
	 */
	public static int getViolations(Player p) {
		if (!violations.containsKey(p)) return 0;
		return violations.get(p);
	}

	public static void addViolation(Player p) {
		violations.put(p, getViolations(p) + 1);
	}

	public static void clearViolations() {
		violations.clear();
	}
}
