/*
 * Keeps per-player entries in step with the session: on join the player is added to every
 * per-check collection held as a static field on Main and to Fly.kick, and is given a violation
 * count; on quit each of those entries is removed again. The collections are static, so both
 * handlers act on one state shared across all players.
 */
package utils;

import checks.Fly;

import seldavel.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuit
implements Listener {
	
	Main plugin;
	
	public JoinQuit(final Main main) {
		plugin = main;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		
		// Each add puts the player into a collection named after a check; onQuit removes the
		// player from every one of them, so a collection added here needs a matching removal
		// there.
		Main.options.add(p);
		Main.fly.add(p);
		Main.speed.add(p);
		Main.criticals.add(p);
		Main.noslow.add(p);
		Main.fastladder.add(p);
		Main.aimbot.add(p);
		Main.spider.add(p);
		Main.glide.add(p);
		Main.bed.add(p);
		Main.cam.add(p);
		Main.jump.add(p);
		Main.invalid.add(p);
		Main.action.add(p);
		Main.water.add(p);
		Main.aura.add(p);
		Main.longj.add(p);
		Main.nofall.add(p);
		Main.phase.add(p);
		Main.reach.add(p);
		Main.retard.add(p);
		Main.noclip.add(p);
		Main.step.add(p);
		Main.elytrafly.add(p);
		Main.tower.add(p);
		Main.airmove.add(p);
		Main.web.add(p);
		Main.back.add(p);
		Main.airjump.add(p);
		Main.timer.add(p);
		
		// The count starts at 1, not 0, on each join, and put replaces any leftover value for the
		// same player.
		ViolationManager.violations.put(p, 1);
		
		Fly.kick.add(p);
		
		// Clears any Fly.effects entry still held for this player, so each session starts without
		// it.
		Fly.effects.remove(p); 
	}
	
	
	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		Player p = event.getPlayer();
		
		// Each contains check guards a remove; together they undo every add from onJoin, including
		// both Fly collections.
		if (Main.options.contains(p)) {
			Main.options.remove(p);
		}
		if (Main.fly.contains(p)) {
			Main.fly.remove(p);
		}
		if (Main.speed.contains(p)) {
			Main.speed.remove(p);
		}
		if (Main.criticals.contains(p)) {
			Main.criticals.remove(p);
		}
		if (Main.noslow.contains(p)) {
			Main.noslow.remove(p);
		}
		if (Main.fastladder.contains(p)) {
			Main.fastladder.remove(p);
		}
		if (Main.aimbot.contains(p)) {
			Main.aimbot.remove(p);
		}
		if (Main.spider.contains(p)) {
			Main.spider.remove(p);
		}
		if (Main.glide.contains(p)) {
			Main.glide.remove(p);
		}
		if (Main.bed.contains(p)) {
			Main.bed.remove(p);
		}
		if (Main.cam.contains(p)) {
			Main.cam.remove(p);
		}
		if (Main.jump.contains(p)) {
			Main.jump.remove(p);
		}
		if (Main.invalid.contains(p)) {
			Main.invalid.remove(p);
		}
		if (Main.action.contains(p)) {
			Main.action.remove(p);
		}
		if (Main.water.contains(p)) {
			Main.water.remove(p);
		}
		if (Main.aura.contains(p)) {
			Main.aura.remove(p);
		}
		if (Main.longj.contains(p)) {
			Main.longj.remove(p);
		}
		if (Main.nofall.contains(p)) {
			Main.nofall.remove(p);
		}
		if (Main.phase.contains(p)) {
			Main.phase.remove(p);
		}
		if (Main.reach.contains(p)) {
			Main.reach.remove(p);
		}
		if (Main.retard.contains(p)) {
			Main.retard.remove(p);
		}
		if (Main.step.contains(p)) {
			Main.step.remove(p);
		}
		if (Main.noclip.contains(p)) {
			Main.noclip.remove(p);
		}
		if (Main.elytrafly.contains(p)) {
			Main.elytrafly.remove(p);
		}
		if (Fly.effects.contains(p)) {
			Fly.effects.remove(p);
		}
		if (Fly.kick.contains(p)) {
			Fly.kick.remove(p);
		}
		// Dropping the count keeps it from carrying into the next session, where onJoin sets it to
		// 1 again.
		if (ViolationManager.violations.containsKey(p)) {
			ViolationManager.violations.remove(p);
		}
		if (Main.tower.contains(p)) {
			Main.tower.remove(p);
		}
		if (Main.airmove.contains(p)) {
			Main.airmove.remove(p);
		}
		if (Main.web.contains(p)) {
			Main.web.remove(p);
		}
		if (Main.back.contains(p)) {
			Main.back.remove(p);
		}
		if (Main.airjump.contains(p)) {
			Main.airjump.remove(p);
		}
		if (Main.timer.contains(p)) {
			Main.timer.remove(p);
		}
		}
}
