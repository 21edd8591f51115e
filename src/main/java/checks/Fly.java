package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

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
 * Counts a player's moves in a row that stay in the air without going down, keyed by name, and
 * flags from the ninth on. Only a player in kick is sent back; JoinQuit puts every joining
 * player there.
 */
public class Fly implements Listener {

	public static ArrayList<Player> kick = new ArrayList<>();
	public static ArrayList<Player> effects = new ArrayList<>();
	private final Map<String, Integer> air = new HashMap<>();

	Main m;
	public Fly(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isInsideVehicle()) return;
		if(UtilBlock.isSwimming(p)) return;
		if(UtilBlock.isSwimmingInLava(p)) return;
		if(UtilBlock.isOnLadder(p)) return;
		if(UtilBlock.isOnVine(p)) return;
		if(UtilBlock.isOnWeb(p)) return;
		String name = p.getName();
		double dy = e.getTo().getY() - e.getFrom().getY();
		// A move in the air that does not go down adds one; landing or falling resets to 0.
		int count = 0;
		if (!p.isOnGround() && dy >= 0) {
			count = 1;
			if (air.containsKey(name)) count = air.get(name) + 1;
		}
		air.put(name, count);
		// The Jump potion puts the player in effects, which skips it until it is on the ground
		// again, so a jump boost that ends in mid-air is not flagged either.
		if (p.hasPotionEffect(PotionEffectType.JUMP) && !effects.contains(p)) effects.add(p);
		if (effects.contains(p)) {
			if (p.isOnGround()) effects.remove(p);
			return;
		}
		if (count > 8) {
			if(Utile.getConfig("Fly.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.fly.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Fly + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						if (kick.contains(p)) e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("Fly.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("Fly.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("Fly.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("Fly.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.fly.contains(p)) return;
				}
			}
		}
	}
}
