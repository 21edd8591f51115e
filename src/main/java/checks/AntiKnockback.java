/*
 * Flags player moves whose vertical change, shifted one ulp by Math.nextAfter, exactly equals one
 * of a fixed set of constants. Both handlers ignore dead, flying and creative players and build
 * the same shifted delta. Type A tests it against the first nineteen fields and type B against the
 * other nineteen. A flag needs the type's config key and the player in both Main.options and
 * Main.back. It reports through Check.onFlag, raises the player's count in ViolationManager and
 * runs the console commands configured for counts 5, 10 and 15, but it never cancels the move.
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

import utils.Utile;
import utils.ViolationManager;

public class AntiKnockback implements Listener {

	// Vertical deltas matched by type A
	private double x = -0.03600000000000136;
	private double y = -0.05400000000000204;
	private double z = -0.07212499999999976;
	private double x1 = -0.09012500000000044;
	private double y2 = -0.10812500000000112;
	private double z2 = -0.12624999999999884;
	private double x3 = -0.14424999999999952;
	private double y3 = -0.1622500000000002;
	private double z3 = -0.18037499999999793;
	private double x4 = -0.1983749999999986;
	private double y4 = -0.2163749999999993;
	private double z4 = -0.23437500000000003;
	private double x5 = -0.25249999999999767;
	private double y5 = -0.27049999999999835;
	private double z5 = -0.28849999999999903;
	private double x6 = -0.30662499999999676;
	private double y6 = -0.32462499999999744;
	private double z6 = -0.3426249999999981;
	private double x7 = -0.23437499999999997;
	// Vertical deltas matched by type B
	private double y7 = -0.03607499999999674;
	private double z7 = -0.07214999999999348;
	
	private double x8 = -0.10822500000000444;
	private double y8 = -0.14430000000000118;
	private double z8 = -0.21644999999999467;
	private double x9 = -0.2525250000000057;
	private double y9 = -0.28860000000000235;
	private double z9 = -0.3246749999999991;
	private double y10 = -0.3968250000000068;
	private double z10 = -0.43290000000000356;
	private double x11 = -0.4689750000000003;
	private double y11 = -0.505049999999997;
	private double z11 = -0.5411249999999937;
	
	/**
	 * Type B also tests these six fields. Sigma, sigma1, sigma2 and liquid are positive, so with
	 * from-minus-to they match moves whose Y falls, while every other constant here is negative
	 * and matches moves whose Y rises.
	 */
	private double sigma = 0.15004374766191117;
	private double sigma1 = 0.17847125982883935;
	private double sigma2 = 0.6358850053548791;
	private double liquid = 0.36074999999999585;
	private double liquid1 = -0.3457500070000065;
	private double huzuni = -0.01800000000000068;
	
	Main m;
	public AntiKnockback(Main main) {
		this.m = main;
	}
	
	@EventHandler
	public void onMoveTypeA(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		// Math.nextAfter returns the double next to the from-minus-to Y delta in the direction of
		// the from-minus-to yaw change, or returns the yaw change itself if the two compare equal.
		// For example, a climb of 0.5 with no turn gives a delta of -0.5, which moves toward 0 to
		// become -0.49999999999999994.
		double yDiff = Math.nextAfter(e.getFrom().getY() - e.getTo().getY(), e.getFrom().getYaw()-e.getTo().getYaw());
		// The comparison uses exact double equality with no tolerance, so a shifted delta that is
		// one ulp away from every constant does not match.
		if (yDiff == this.x || yDiff == this.y || yDiff == this.z || yDiff == this.x1 || yDiff == this.y2 || yDiff == this.z2 || yDiff == this.x3 || yDiff == this.y3 || yDiff == this.z3 || yDiff == this.x4 || yDiff == this.y4 || yDiff == this.z4 || yDiff == this.x5 || yDiff == this.y5 || yDiff == this.z5 || yDiff == this.x6 || yDiff == this.y6 || yDiff == this.z6 || yDiff == this.x7) {
			if(Utile.getConfig("AntiKnockback.TypeA", true)) {
				// A flag needs the player in both Main.options and Main.back. The threshold
				// commands run only after a flag, so a flag that brings the count to 5, 10 or 15
				// runs that threshold's command.
				if (Main.options.contains(p) && Main.back.contains(p)) {
					// The count in the message is read before addViolation, so it shows the count
					// from before this flag. The flag that brings the count to 5 prints x4.
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.AntiKnockback + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
					// addViolation and getViolations take only the player, and FastLadder and
					// Timer call them the same way, so flags from these checks all move one count
					// per player.
					ViolationManager.addViolation(p);
					// The count rises by one per flag and each threshold tests exact equality, so
					// each command runs once, as the count reaches that threshold. The command
					// runs from the console with <player> replaced by the name.
					if(ViolationManager.getViolations(p) == 5) {
						String command = Utile.getVLs("AntiKnockback.VLs.5").replace("<player>", p.getName());
					    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
					}
					if(ViolationManager.getViolations(p) == 10) {
						String command = Utile.getVLs("AntiKnockback.VLs.10").replace("<player>", p.getName());
					    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
					}
					if(ViolationManager.getViolations(p) == 15) {
						String command = Utile.getVLs("AntiKnockback.VLs.15").replace("<player>", p.getName());
					    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
					}
				}
				if (Utile.getConfig("AntiKnockback.TypeA", false)) return;
				if (!Main.options.contains(p)) return;
				if (!Main.back.contains(p)) return;
			}
		}
	}
	@EventHandler
	public void onMoveTypeB(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		double yDiff = Math.nextAfter(e.getFrom().getY() - e.getTo().getY(), e.getFrom().getYaw()-e.getTo().getYaw());
		// The type A and type B constant sets share no value, so a single move can flag at most
		// one of the two types.
		if (yDiff == this.y7 || yDiff == this.z7 || yDiff == this.x8 || yDiff == this.y8 || yDiff == this.z8|| yDiff == this.x9 || yDiff == this.y9 || yDiff == this.z9 || yDiff == this.y10 || yDiff == this.z10 || yDiff == this.x11 || yDiff == this.y11 || yDiff == this.z11 || yDiff == this.sigma || yDiff == this.sigma1 || yDiff == this.sigma2 || yDiff == this.liquid || yDiff == this.liquid1 || yDiff == this.huzuni) {
			if(Utile.getConfig("AntiKnockback.TypeB", true)) {
				if (Main.options.contains(p) && Main.back.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.AntiKnockback + " Type §7[§cB§7] (x"+ViolationManager.getViolations(p)+")");
					ViolationManager.addViolation(p);
					if(ViolationManager.getViolations(p) == 5) {
						String command = Utile.getVLs("AntiKnockback.VLs.5").replace("<player>", p.getName());
					    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
					}
					if(ViolationManager.getViolations(p) == 10) {
						String command = Utile.getVLs("AntiKnockback.VLs.10").replace("<player>", p.getName());
					    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
					}
					if(ViolationManager.getViolations(p) == 15) {
						String command = Utile.getVLs("AntiKnockback.VLs.15").replace("<player>", p.getName());
					    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
					}
				}
				if (Utile.getConfig("AntiKnockback.TypeB", false)) return;
				if (!Main.options.contains(p)) return;
				if (!Main.back.contains(p)) return;
			}
		}
	}
}
