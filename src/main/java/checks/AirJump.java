/*
 * Handles every player move. It first returns for states that lift a player legitimately, then
 * measures the rise between the event's from and to locations. A match goes on only if
 * Utile.getConfig passes for AirJump.TypeA and the player is in both Main.options and
 * Main.airjump. It then announces the flag through Check.onFlag, sends the player back to the from
 * location and adds a violation. When the count reaches 5, 10 or 15, it runs the matching
 * AirJump.VLs command from the console.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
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
 * Flags a player that rises more than 0.4 in one move from a spot with only air under its
 * feet, which is a jump made in mid-air.
 */
public class AirJump implements Listener {
	Main m;
	public AirJump(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isInsideVehicle()) return;
		// Jump boost and a slime block nearby both lift a jump past 0.4, so without these returns
		// they would match.
		if(p.hasPotionEffect(PotionEffectType.JUMP)) return;
		if(UtilBlock.isSwimming(p)) return;
		if(UtilBlock.isOnLadder(p)) return;
		if(UtilBlock.isOnVine(p)) return;
		if(UtilBlock.isNearSlimeBlock(p)) return;
		double dy = e.getTo().getY() - e.getFrom().getY();
		// getFrom().getBlock() is the block at the feet, so the block tested is the one under it.
		// Example: from y 64.0 to 64.5 gives dy 0.5, which passes 0.4.
		if (e.getFrom().getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR && dy > 0.4) {
			if(Utile.getConfig("AirJump.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.airjump.contains(p)) {
						// The count in the message is read before addViolation, so it shows the
						// count from before this flag.
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.AirJump + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						// Compared with ==, so each command runs only on the flag that makes the
						// count exactly 5, 10 or 15. The text <player> in the configured command
						// is replaced with the player's name.
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("AirJump.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("AirJump.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("AirJump.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("AirJump.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.airjump.contains(p)) return;
				}
			}
		}
	}
}
