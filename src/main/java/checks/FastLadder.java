/*
 * Flags climbing and falling speeds by comparing the absolute Y change of a move with fixed
 * constants. Types A, B and C flag exact matches with small sets of fields. Type D first returns
 * on a long list of allowed values and then flags the remaining on-ladder changes that are above
 * y3 or equal to z11, x13 or y13. A flag needs the type's config key and the player in
 * Main.options and Main.fastladder. It reports through Check.onFlag, puts the player back with
 * setTo(getFrom()), raises the player's violation count and runs the commands configured for 5, 10
 * and 15.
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

public class FastLadder implements Listener {

	/**
	 * The fields feed the handlers as follows: x, y1 and z2 go to type A; y, x1 and y2 to type B;
	 * z, z1, x2 and x3 to type C; the rest to type D. Some fields hold equal values: z1 and x3; y3
	 * and y4; z8 and z10; x9, x11 and z12; y8 and x5. Changing one of these therefore may not
	 * change what matches.
	 */
	private double x = 0.25;
	private double y = 0.20999999344348907;
	private double z = 0.4000000059604645;
	
	private double x1 = 0.2199999988079071;
	private double y1 = 0.002507381374016404;
	private double z1 = 0.28719999999999857;
	
	private double x2 = 0.5743999999999971;
	private double y2 = 0.10999999940395355;
	private double z2 = 0.11999999731779099;
	
	private double x3 = 0.28719999999999857;
	private double y3 = 0.11760000228882461;
	private double z3 = 0.15000000596046448;
	
	private double x4 = 0.1099158685197068;
	private double y4 = 0.11760000228882461;
	private double z4 = 0.12528413605794242;
	
	private double x5 = 0.41999998688697815;
	private double y5 = 0.14591575670161205;
	private double z5 = 0.3724841530333265;
	
	private double x6 = 0.11984318109608694;
	private double y6 = 0.15000000596046448;
	private double z6 = 0.14686311758724457;
	
	private double x7 = 0.1544480052490229;
	private double y7 = 0.4036722918969673;
	private double z7 = 0.04228895792205378;
	
	private double x8 = 0.0368480029601983;
	private double y8 = 0.41999998688697815;
	private double z8 = 0.33319999363422426;
	
	private double x9 = 0.24813599859093927;
	private double y9 = 0.30431682745754074;
	private double z9 = 0.37663049823865435;
	
	private double x10 = 0.1040803780930446;
	private double y10 = 0.44749789698342113;
	private double z10 = 0.33319999363422426;
	
	private double x11 = 0.24813599859093927;
	private double y11 = 0.15000000000000568;
	private double z11 = 0.08999999798834324;
	
	private double x12 = 0.07840000152587834;
	private double y12 = 0.0687159173478733;
	private double z12 = 0.24813599859093927;
	
	private double x13 = 0.05999999865889549;
	private double y13 = 0.029999999329447746;
	private double z13 = 0.1647732818260721;
	private double x14 = 0.16213213901814072;
	Main m;
	public FastLadder(Main main) {
		m = main;
	}
	

	@EventHandler
	public void onMoveTypeA(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		// Math.abs treats rises and falls alike, so a drop of 0.25 matches x just as a climb of
		// 0.25 does. Equality is exact, so 0.25 matches but 0.2500001 does not.
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
	    // Moves with no Y change, such as turning or walking on level ground, return here before
	    // any comparison.
	    if (yDiff == 0.0) {return;}
	    // Type A is the only handler that skips players riding a vehicle. B, C and D still test
	    // those moves.
	    if (p.isInsideVehicle()) return;
	    if (yDiff == this.x || yDiff == this.y1 || yDiff == this.z2) {
			if(Utile.getConfig("FastLadder.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.fastladder.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.FastLadder + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						// Setting the destination to the origin undoes the move, so a flagged step
						// does not advance the player. This happens before the count rises.
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						// The threshold uses the per-player count that the other checks also
						// raise, so earlier flags from them can bring this one to 5.
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("FastLadder.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("FastLadder.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("FastLadder.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("FastLadder.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.fastladder.contains(p)) return;
				}
			}
		}
	}
	@EventHandler
	public void onMoveTypeB(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
	    if (yDiff == 0.0) {return;}
	    // Type B matches y, x1 and y2. Unlike type A, it does not return for players in a vehicle.
	    if (yDiff == this.y || yDiff == this.x1 || yDiff == this.y2) {
			if(Utile.getConfig("FastLadder.TypeB", true)) {
				if (Main.options.contains(p)) {
					if (Main.fastladder.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.FastLadder + " Type §7[§cB§7] (x"+ViolationManager.getViolations(p)+")");
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("FastLadder.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("FastLadder.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("FastLadder.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("FastLadder.TypeB", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.fastladder.contains(p)) return;
				}
			}
		}
	}
	@EventHandler
	public void onMoveTypeC(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
	    if (yDiff == 0.0) {return;}
	    // Types A, B and C test disjoint value sets, so one move can match at most one of these
	    // three.
	    if (yDiff == this.z || yDiff == this.z1 || yDiff == this.x2 || yDiff == this.x3) {
			if(Utile.getConfig("FastLadder.TypeC", true)) {
				if (Main.options.contains(p)) {
					if (Main.fastladder.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.FastLadder + " Type §7[§cC§7] (x"+ViolationManager.getViolations(p)+")");
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("FastLadder.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("FastLadder.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("FastLadder.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("FastLadder.TypeC", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.fastladder.contains(p)) return;
				}
			}
		}
	}
	@EventHandler
	public void onMoveTypeD(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
	    if (yDiff == 0.0) {return;}
	    // Type D is the only handler here that exempts creative and flying players.
	    if (p.getGameMode().equals(GameMode.CREATIVE)) return;
	    if (p.isFlying()) return;
	    // Deltas that are never flagged
	    if (yDiff == this.z3) return;
	    if (yDiff == this.x4) return;
	    if (yDiff == this.y4) return;
	    if (yDiff == this.z4) return;
	    if (yDiff == this.x5) return;
	    if (yDiff == this.y5) return;
	    if (yDiff == this.z5) return;
	    if (yDiff == this.x6) return;
	    if (yDiff == this.y6) return;
	    if (yDiff == this.z6) return;
	    if (yDiff == this.x7) return;
	    if (yDiff == this.y7) return;
	    if (yDiff == this.z7) return;
	    if (yDiff == this.x8) return;
	    // Every flag condition below also requires UtilBlock.isOnLadder, so type D never flags a
	    // move off a ladder. The ladder-conditional returns only change anything while the player
	    // is on a ladder.
	    if (UtilBlock.isOnLadder(p) && yDiff == this.y8) return;
	    if (UtilBlock.isOnLadder(p) && yDiff == this.z8) return;
	    if (UtilBlock.isOnLadder(p) && yDiff == this.x9) return;
	    if (yDiff == this.y9) return;
	    if (yDiff == this.z9) return;
	    if (yDiff == this.x10) return;
	    if (yDiff == this.y10) return;
	    if (yDiff == this.z10) return;
	    if (yDiff == this.x11) return;
	    if (yDiff == this.y11) return;
	    if (yDiff == this.z11) return;
	    if (yDiff == this.x12) return;
	    if (yDiff == this.y12) return;
	    if (yDiff == this.z12) return;
	    if (yDiff == this.z13) return;
	    if (UtilBlock.isOnLadder(p) && yDiff == this.x14) return;
	    if (UtilBlock.isOnLadder(p) && yDiff == 0.08307781780646906) return;
	    // The order matters because the returns above run first. For example, y6
	    // (0.15000000596046448) returns earlier even though it is above y3. On a ladder, 0.3 is
	    // not on the list and is above y3 (0.11760000228882461), so it flags. A change of 0.1 is
	    // below y3 and equals none of z11, x13 or y13, so it passes.
	    if ((UtilBlock.isOnLadder(p) && yDiff > this.y3) || (UtilBlock.isOnLadder(p) && yDiff == this.z11) || (UtilBlock.isOnLadder(p) && yDiff == this.x13) || (UtilBlock.isOnLadder(p) && yDiff == this.y13)) {
			if(Utile.getConfig("FastLadder.TypeD", true)) {
				if (Main.options.contains(p)) {
					if (Main.fastladder.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.FastLadder + " Type §7[§cD§7] (x"+ViolationManager.getViolations(p)+")");
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("FastLadder.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("FastLadder.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("FastLadder.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("FastLadder.TypeD", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.fastladder.contains(p)) return;
				}
			}
		}
	}
}
