/*
 * Handles block breaks. When the broken block and its neighbours match, Utile.getConfig passes for
 * BedFucker.TypeA and the player is in Main.options and Main.bed, it flags through Check.onFlag
 * under HackType.BedBreak. It then adds a violation and runs the BedBreak.VLs command at a count
 * of 5, 10 or 15. Unlike the move checks, it never cancels the event, so the bed still breaks.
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
import org.bukkit.event.block.BlockBreakEvent;

import utils.Utile;
import utils.ViolationManager;

/**
 * Flags a bed broken while it is walled in: the block above it and the four beside it are
 * all solid, so no player could reach it. It reports as BedBreak, with those thresholds.
 */
public class BedFucker implements Listener {
	Main m;
	public BedFucker(Main main) {
		m = main;
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		// A creative player can break any block at once, so it is skipped.
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		Block b = e.getBlock();
		// BED_BLOCK is the placed bed block. isSolid is asked of each neighbour's type, so a
		// single air or other non-solid block on any of the five sides means no flag. The block
		// under the bed is not tested.
		if (b.getType() == Material.BED_BLOCK && b.getRelative(BlockFace.UP).getType().isSolid()
				&& b.getRelative(BlockFace.NORTH).getType().isSolid() && b.getRelative(BlockFace.EAST).getType().isSolid()
				&& b.getRelative(BlockFace.SOUTH).getType().isSolid() && b.getRelative(BlockFace.WEST).getType().isSolid()) {
			if(Utile.getConfig("BedFucker.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.bed.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.BedBreak + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						// Nothing is undone here. Only the violation count grows.
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("BedBreak.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("BedBreak.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("BedBreak.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("BedFucker.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.bed.contains(p)) return;
				}
			}
		}
	}
}
