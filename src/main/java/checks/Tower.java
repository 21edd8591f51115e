package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

import utils.Utile;
import utils.ViolationManager;

/**
 * Counts the blocks a player places under its own feet in batches of 5, keyed by name like
 * Timer, and flags a batch placed within 1000 ms of its first block.
 */
public class Tower implements Listener {

	private final Map<String, Integer> blocks = new HashMap<>();
	private final Map<String, Long> blockTime = new HashMap<>();

	Main m;
	public Tower(Main main) {
		m = main;
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		Block b = e.getBlock();
		Location l = p.getLocation();
		// Only a block placed under the feet counts.
		if (b.getX() != l.getBlockX() || b.getZ() != l.getBlockZ() || b.getY() >= l.getBlockY()) return;
		String name = p.getName();
		int count = 1;
		if (blocks.containsKey(name)) count = blocks.get(name) + 1;
		if (count == 1) this.blockTime.put(name, System.currentTimeMillis());
		blocks.put(name, count);
		if (count < 5) return;
		// The fifth block closes the batch; resetting to 0 makes the next one start a new one.
		long time = System.currentTimeMillis() - this.blockTime.get(name);
		blocks.put(name, 0);
		if (time < 1000) {
			if(Utile.getConfig("Tower.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.tower.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Tower + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("Tower.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("Tower.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("Tower.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("Tower.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.tower.contains(p)) return;
				}
			}
		}
	}
}
