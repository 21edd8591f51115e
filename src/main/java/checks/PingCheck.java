package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.Utile;
import utils.ViolationManager;

/**
 * On a 1.8 server (any 1.8.x version), flags a player that moves with a ping over 400 ms. Ping
 * has no switch list in the Checks menu and no thresholds, so only the config switch and
 * notifications gate it.
 */
public class PingCheck implements Listener {
	Main m;
	public PingCheck(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if (!Bukkit.getVersion().contains("1.8")) return;
		if (getPing(p) > 400) {
			if(Utile.getConfig("PingCheck/1/8/X", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Ping + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
					e.setTo(e.getFrom());
					ViolationManager.addViolation(p);
				}
			}
		}
	}

	/**
	 * The ping the server keeps in the player's handle, read by reflection so that no server
	 * version's classes are imported. 0 when the server keeps it elsewhere.
	 */
	private int getPing(Player p) {
		try {
			Object handle = p.getClass().getMethod("getHandle").invoke(p);
			return handle.getClass().getField("ping").getInt(handle);
		} catch (ReflectiveOperationException ex) {
			return 0;
		}
	}
}
