/*
 * Handles every player move. It returns for flight, creative mode, vehicles, the Jump potion,
 * slime blocks, beds and water, then measures the rise of the move. A match goes on only if
 * Utile.getConfig passes for HighJump.TypeA and the player is in Main.options and Main.jump. It
 * then reports through Check.onFlag, undoes the move and adds a violation. At a count of 5, 10 or
 * 15 it runs the matching HighJump.VLs console command.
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
import org.bukkit.potion.PotionEffectType;

import utils.UtilBlock;
import utils.Utile;
import utils.ViolationManager;

/**
 * Flags a player that rises more than 0.5 in one move while in the air; a normal jump rises
 * about 0.42. The Jump potion, slime blocks and beds bounce higher, so they return first.
 */
public class HighJump implements Listener {
	Main m;
	public HighJump(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isInsideVehicle()) return;
		if(p.hasPotionEffect(PotionEffectType.JUMP)) return;
		if(UtilBlock.isNearSlimeBlock(p)) return;
		if(UtilBlock.isOnBed(p)) return;
		if(UtilBlock.isSwimming(p)) return;
		double dy = e.getTo().getY() - e.getFrom().getY();
		// Example: from 64.0 to 64.6 gives dy 0.6, which is over 0.5. isOnGround must also be
		// false, so only a move made while the player is already off the ground counts.
		if (!p.isOnGround() && dy > 0.5) {
			if(Utile.getConfig("HighJump.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.jump.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.HighJump + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						// Returns the player to the start of the move, so the extra height is not
						// kept.
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("HighJump.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("HighJump.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("HighJump.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("HighJump.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.jump.contains(p)) return;
				}
			}
		}
	}
}
