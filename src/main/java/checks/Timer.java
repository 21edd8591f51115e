/*
 * Flags players whose moves arrive too fast. Per player name it counts qualifying moves and
 * records when each run of twenty starts. Moves near stairs, or with rising pitch or yaw, do not
 * advance the count, and players with Speed are skipped entirely. On step 20 the count resets, and
 * a run shorter than 850 ms flags, cancels that move and runs the configured commands.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

import utils.UtilBlock;
import utils.Utile;
import utils.ViolationManager;

public class Timer implements Listener {
	Main m;

	/**
	 * This map is static, so all Timer instances share one count per name. stepTime is kept per
	 * instance.
	 */
	public static Map<String, Integer> steps = new HashMap<>();
	private final Map<String, Long> stepTime = new HashMap<>();

    public Timer(Main m) {
        this.m = m;
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e)
	{
	  Player p = e.getPlayer();
	  String name = p.getName();
	  if (p.hasPotionEffect(PotionEffectType.SPEED)) return;
	  int step = 1;
	  if (steps.containsKey(name)) step = steps.get(name) + 1;
	  // The clock starts before the skip checks. A skip later in a run leaves the count unchanged
	  // while time runs on, so it lengthens the span; a skip at step 1 only restarts the clock on
	  // the next move.
	  if (step == 1) this.stepTime.put(name, System.currentTimeMillis());
	  if (UtilBlock.isNearStair(p)) return;
	  if (e.getFrom().getPitch() < e.getTo().getPitch()) return;
	  if (e.getFrom().getYaw() < e.getTo().getYaw()) return;
	  increment(p, steps, step);
	  // Every 20 moves, compare the elapsed time against the expected minimum
	  if (step == 20)
	  {
		// For example, twenty counted moves in 800 ms give a time below 850 and flag, while 1000
		// ms does not. Resetting the count to 0 makes the next move step 1 and restarts the clock.
		long time = System.currentTimeMillis() - this.stepTime.get(name);
		steps.put(name, 0);
		if (time < 850) {
			if(Utile.getConfig("Timer.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.timer.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Timer + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("Timer.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("Timer.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("Timer.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("Timer.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.timer.contains(p)) return;
				}
			}
		}
	  }
	}

	/**
	 * Stores 1 for a name with no entry. Otherwise it stores the old count plus one, capped at
	 * num. onMove passes the old count plus one as num, so the cap never applies and the count
	 * simply rises by one.
	 */
	public int increment(Player p, Map<String, Integer> map, int num)
	{
	  String name = p.getName();
	  if (map.get(name) == null)
	  {
	    map.put(name, 1);
	    return 1;
	  }
	  int amount = map.get(name) + 1;
	  if (amount < num + 1)
	  {
	    map.put(name, amount);
	    return amount;
	  }
	  map.put(name, num);
	  return num;
	}
}
