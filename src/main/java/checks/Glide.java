/*
 * Handles every player move. It returns for states that slow a fall, then reads the fall distance
 * the server tracks and the height change of this move. A match goes on only if Utile.getConfig
 * passes for Glide.TypeA and the player is in Main.options and Main.glide. It then reports through
 * Check.onFlag, undoes the move and adds a violation. At a count of 5, 10 or 15 it runs the
 * matching Glide.VLs console command.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.UtilBlock;
import utils.Utile;
import utils.ViolationManager;

/**
 * Flags a player that has fallen more than a block and then sinks by less than 0.1 in one
 * move, far slower than a fall goes at that point. An elytra, water, ladders, vines and webs
 * slow a fall legitimately, so they return first.
 */
public class Glide implements Listener {
	Main m;
	public Glide(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isInsideVehicle()) return;
		if(p.isGliding()) return;
		if(UtilBlock.isSwimming(p)) return;
		if(UtilBlock.isOnLadder(p)) return;
		if(UtilBlock.isOnVine(p)) return;
		if(UtilBlock.isOnWeb(p)) return;
		double dy = e.getTo().getY() - e.getFrom().getY();
		// getFallDistance above 1 means a fall is already under way. dy must lie strictly between
		// -0.1 and 0. A move of -0.05 matches, while -0.3 is a normal fall and does not. A move of
		// 0 or any rise does not match either.
		if (!p.isOnGround() && p.getFallDistance() > 1 && dy > -0.1 && dy < 0) {
			if(Utile.getConfig("Glide.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.glide.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Glide + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						// Sends the player back to the start of the move, so a slow sink is
						// undone.
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("Glide.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("Glide.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("Glide.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("Glide.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.glide.contains(p)) return;
				}
			}
		}
	}
}
