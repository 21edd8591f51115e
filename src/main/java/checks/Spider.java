/*
 * On each move, it first returns for death, flight, creative, vehicles, ladders, vines, the Jump
 * Boost effect and swimming. It then looks at the block holding the destination's feet: the two
 * blocks below it must be air and one of its four side neighbours must be solid. If the move also
 * rises, it reports, undoes the move, adds a violation and runs the console command configured for
 * 5, 10 or 15 violations.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

import utils.UtilBlock;
import utils.Utile;
import utils.ViolationManager;

/**
 * Flags a player that climbs a wall: it rises with two blocks of air under its feet while a
 * solid block stands north, east, south or west of its feet.
 */
public class Spider implements Listener {
	Main m;
	public Spider(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isInsideVehicle()) return;
		if(UtilBlock.isOnLadder(p)) return;
		if(UtilBlock.isOnVine(p)) return;
		if(p.hasPotionEffect(PotionEffectType.JUMP)) return;
		if(UtilBlock.isSwimming(p)) return;
		// Positive means rising; e.g. from Y 66.0 to 66.2 gives 0.2.
		double dy = e.getTo().getY() - e.getFrom().getY();
		// The block holding the destination's feet; all later tests are relative to it.
		Block feet = e.getTo().getBlock();
		// Only the four sides at feet level count, not diagonals or the head level; e.g. feet in
		// block 66 with 65 and 64 air and stone north of 66, rising, flags.
		if (dy > 0 && feet.getRelative(BlockFace.DOWN).getType() == Material.AIR && feet.getRelative(BlockFace.DOWN).getRelative(BlockFace.DOWN).getType() == Material.AIR
				&& (feet.getRelative(BlockFace.NORTH).getType().isSolid() || feet.getRelative(BlockFace.EAST).getType().isSolid()
				|| feet.getRelative(BlockFace.SOUTH).getType().isSolid() || feet.getRelative(BlockFace.WEST).getType().isSolid())) {
			if(Utile.getConfig("Spider.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.spider.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Spider + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						// Setting the destination to the start undoes the climb.
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						// The count is read after it was raised and must match exactly, so each
						// command runs once.
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("Spider.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("Spider.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("Spider.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("Spider.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.spider.contains(p)) return;
				}
			}
		}
	}
}
