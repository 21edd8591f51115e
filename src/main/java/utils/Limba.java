/*
 * Seeds three configurations held by Utile (messages, main config and violation actions) with
 * default values, and reads them back. Each load method calls one add method per key; every add
 * registers the default, turns on copyDefaults and hands the configuration to Utile.save, so
 * missing keys are filled in while values already set are kept. The get methods read a value by
 * path and pass it through Utile.replace; getConfig instead returns a boolean with true as the
 * fallback.
 */
package utils;

import org.bukkit.configuration.file.FileConfiguration;

public class Limba
{
	/**
	 * Message keys are registered with their default text; getMessage puts the Prefix entry in
	 * front of every message it builds.
	 */
	public static void loadMessage() {
	    // This key has no '.', so Bukkit keeps it as one top-level entry instead of splitting it
	    // into nested sections.
	    addMessage("<player> - ", "Player nickname");
	    addMessage("Prefix", "&7[&eFlameAC&7] ");
	    addMessage("No-Permission", "&cYou don't have permission to use this command");
	    addMessage("Flag-Cheat", "&c<player> has failed &b");
	    addMessage("Message-On", "&a&lNotifications enabled");
	    addMessage("Message-Off", "&c&lNotifications disabled");
	}
	  
	 /**
	  * Every check gets three thresholds under its VLs section, numbered 5, 10 and 15; because '.'
	  * separates path levels, Fly.VLs.5 nests as Fly, then VLs, then 5. For each check the first
	  * two default to kick <player> and the third to ban <player>.
	  */
	 public static void loadVLs() {
	    addVLs("Fly.VLs.5", "kick <player>");
	    addVLs("Fly.VLs.10", "kick <player>");
	    addVLs("Fly.VLs.15", "ban <player>");
	    addVLs("Speed.VLs.5", "kick <player>");
	    addVLs("Speed.VLs.10", "kick <player>");
	    addVLs("Speed.VLs.15", "ban <player>");
	    addVLs("Timer.VLs.5", "kick <player>");
	    addVLs("Timer.VLs.10", "kick <player>");
	    addVLs("Timer.VLs.15", "ban <player>");
	    addVLs("LongJump.VLs.5", "kick <player>");
	    addVLs("LongJump.VLs.10", "kick <player>");
	    addVLs("LongJump.VLs.15", "ban <player>");
	    addVLs("HighJump.VLs.5", "kick <player>");
	    addVLs("HighJump.VLs.10", "kick <player>");
	    addVLs("HighJump.VLs.15", "ban <player>");
	    addVLs("AirMove.VLs.5", "kick <player>");
	    addVLs("AirMove.VLs.10", "kick <player>");
	    addVLs("AirMove.VLs.15", "ban <player>");
	    addVLs("AirJump.VLs.5", "kick <player>");
	    addVLs("AirJump.VLs.10", "kick <player>");
	    addVLs("AirJump.VLs.15", "ban <player>");
	    addVLs("FastLadder.VLs.5", "kick <player>");
	    addVLs("FastLadder.VLs.10", "kick <player>");
	    addVLs("FastLadder.VLs.15", "ban <player>");
	    addVLs("Glide.VLs.5", "kick <player>");
	    addVLs("Glide.VLs.10", "kick <player>");
	    addVLs("Glide.VLs.15", "ban <player>");
	    addVLs("WaterWalk.VLs.5", "kick <player>");
	    addVLs("WaterWalk.VLs.10", "kick <player>");
	    addVLs("WaterWalk.VLs.15", "ban <player>");
	    addVLs("Tower.VLs.5", "kick <player>");
	    addVLs("Tower.VLs.10", "kick <player>");
	    addVLs("Tower.VLs.15", "ban <player>");
	    addVLs("NoFall.VLs.5", "kick <player>");
	    addVLs("NoFall.VLs.10", "kick <player>");
	    addVLs("NoFall.VLs.15", "ban <player>");
	    addVLs("NoSlowdown.VLs.5", "kick <player>");
	    addVLs("NoSlowdown.VLs.10", "kick <player>");
	    addVLs("NoSlowdown.VLs.15", "ban <player>");
	    addVLs("NoWeb.VLs.5", "kick <player>");
	    addVLs("NoWeb.VLs.10", "kick <player>");
	    addVLs("NoWeb.VLs.15", "ban <player>");
	    addVLs("Phase.VLs.5", "kick <player>");
	    addVLs("Phase.VLs.10", "kick <player>");
	    addVLs("Phase.VLs.15", "ban <player>");
	    addVLs("Spider.VLs.5", "kick <player>");
	    addVLs("Spider.VLs.10", "kick <player>");
	    addVLs("Spider.VLs.15", "ban <player>");
	    addVLs("NoClip.VLs.5", "kick <player>");
	    addVLs("NoClip.VLs.10", "kick <player>");
	    addVLs("NoClip.VLs.15", "ban <player>");
	    addVLs("InventoryAction.VLs.5", "kick <player>");
	    addVLs("InventoryAction.VLs.10", "kick <player>");
	    addVLs("InventoryAction.VLs.15", "ban <player>");
	    addVLs("InvalidMove.VLs.5", "kick <player>");
	    addVLs("InvalidMove.VLs.10", "kick <player>");
	    addVLs("InvalidMove.VLs.15", "ban <player>");
	    addVLs("Step.VLs.5", "kick <player>");
	    addVLs("Step.VLs.10", "kick <player>");
	    addVLs("Step.VLs.15", "ban <player>");
	    addVLs("Headless.VLs.5", "kick <player>");
	    addVLs("Headless.VLs.10", "kick <player>");
	    addVLs("Headless.VLs.15", "ban <player>");
	    addVLs("ElytraFly.VLs.5", "kick <player>");
	    addVLs("ElytraFly.VLs.10", "kick <player>");
	    addVLs("ElytraFly.VLs.15", "ban <player>");
	    addVLs("BedBreak.VLs.5", "kick <player>");
	    addVLs("BedBreak.VLs.10", "kick <player>");
	    addVLs("BedBreak.VLs.15", "ban <player>");
	    addVLs("Freecam.VLs.5", "kick <player>");
	    addVLs("Freecam.VLs.10", "kick <player>");
	    addVLs("Freecam.VLs.15", "ban <player>");
	    addVLs("KillAura.VLs.5", "kick <player>");
	    addVLs("KillAura.VLs.10", "kick <player>");
	    addVLs("KillAura.VLs.15", "ban <player>");
	    addVLs("Reach.VLs.5", "kick <player>");
	    addVLs("Reach.VLs.10", "kick <player>");
	    addVLs("Reach.VLs.15", "ban <player>");
	    addVLs("Aimbot.VLs.5", "kick <player>");
	    addVLs("Aimbot.VLs.10", "kick <player>");
	    addVLs("Aimbot.VLs.15", "ban <player>");
	    addVLs("Criticals.VLs.5", "kick <player>");
	    addVLs("Criticals.VLs.10", "kick <player>");
	    addVLs("Criticals.VLs.15", "ban <player>");
	    addVLs("AntiKnockback.VLs.5", "kick <player>");
	    addVLs("AntiKnockback.VLs.10", "kick <player>");
	    addVLs("AntiKnockback.VLs.15", "ban <player>");
	  }
	  
	 /**
	  * Every toggle defaults to true, and getConfig also falls back to true, so a key removed from
	  * the file still reads as enabled. Each check lists its variants as TypeA, TypeB and onward.
	  */
	 public static void loadConfig() {
	      // KillAura
		 addConfig("KillAura.TypeA", true);
		 addConfig("KillAura.TypeB", true);
		 // AntiKnockback
		 addConfig("AntiKnockback.TypeA", true);
		 addConfig("AntiKnockback.TypeB", true);
		 // AimBot
		 addConfig("AimBot.TypeA", true);
		 // Reach
		 addConfig("Reach.TypeA", true);
		 // NoFall
		 addConfig("NoFall.TypeA", true);
		 addConfig("NoFall.TypeB", true);
		 addConfig("NoFall.TypeC", true);
		 // NoWeb
		 addConfig("NoWeb.TypeA", true);
		 // Speed
		 addConfig("Speed.TypeA", true);
		 addConfig("Speed.TypeB", true);
		 addConfig("Speed.TypeC", true);
		 addConfig("Speed.TypeD", true);
		 addConfig("Speed.TypeE", true);
		 addConfig("Speed.TypeF", true);
		 addConfig("Speed.TypeG", true);
		 addConfig("Speed.TypeH", true);
		 addConfig("Speed.TypeI", true);
		 addConfig("Speed.TypeJ", true);
		 addConfig("Speed.TypeK", true);
		 addConfig("Speed.TypeL", true);
		 addConfig("Speed.TypeM", true);
		 // Timer
		 addConfig("Timer.TypeA", true);
		 // IceSpeed
		 addConfig("IceSpeed.TypeA", true); 
		 // AirMove
		 addConfig("AirMove.TypeA", true);
		 // AirJump
		 addConfig("AirJump.TypeA", true);
		 // Tower
		 addConfig("Tower.TypeA", true);	     
		 // LongJump
		 addConfig("LongJump.TypeA", true);
		 addConfig("LongJump.TypeB", true);
		 addConfig("LongJump.TypeC", true);
		 addConfig("LongJump.TypeD", true);
		 // ElytraFly
		 addConfig("ElytraFly.TypeA", true);		 
		 // Fly
		 addConfig("Fly.TypeA", true);
		 addConfig("Fly.TypeB", true);
		 addConfig("Fly.TypeC", true);
		 addConfig("Fly.TypeD", true);
		 addConfig("Fly.TypeE", true);
		 addConfig("Fly.TypeF", true);
		 addConfig("Fly.TypeG", true);
		 addConfig("Fly.TypeH", true);
		 addConfig("Fly.TypeI", true);
		 addConfig("Fly.TypeJ", true);
		 addConfig("Fly.TypeK", true);
		 addConfig("Fly.TypeL", true);
		 addConfig("Fly.TypeM", true);
		 addConfig("Fly.TypeN", true);
		 // Jesus
		 addConfig("Jesus.TypeA", true);	
		 addConfig("Jesus.TypeB", true);
		 addConfig("Jesus.TypeC", true);
		 addConfig("Jesus.TypeD", true);
		 addConfig("Jesus.TypeE", true);
		 // Spider
		 addConfig("Spider.TypeA", true);
		 addConfig("Spider.TypeB", true);
		 addConfig("Spider.TypeC", true);
		 addConfig("Spider.TypeD", true);	 
		 // FastLadder
		 addConfig("FastLadder.TypeA", true);
		 addConfig("FastLadder.TypeB", true);
		 addConfig("FastLadder.TypeC", true);
		 addConfig("FastLadder.TypeD", true);
		 // Step
		 addConfig("Step.TypeA", true);
		 // Phase
		 addConfig("Phase.TypeA", true);
		 // HighJump
		 addConfig("HighJump.TypeA", true);	 
		 // Glide
		 addConfig("Glide.TypeA", true);
		 addConfig("Glide.TypaB", true);	 
		 // Retard
		 addConfig("Retard.TypeA", true);	 
		 // InvalidMove
		 addConfig("InvalidMove.TypeA", true);
		 // BedFucker
		 addConfig("BedFucker.TypeA", true);
		 addConfig("BedFucker.TypeB", true);	 
		 // Criticals
		 addConfig("Criticals.TypeA", true);
		 addConfig("Criticals.TypeB", true);
		 // InventoryAction
		 addConfig("InventoryAction.TypeA", true);	 
		 // NoSlowdown
		 addConfig("NoSlowdown.TypeA", true);
		 addConfig("NoSlowdown.TypeB", true);	 
		 // FreeCam
		 addConfig("Freecam.TypeA", true);
		 // NoClip
		 addConfig("NoClip.TypeA", true);	
		 addConfig("NoClip.TypeB", true);
		 // PingCheck
		 addConfig("PingCheck/1/8/X", true);
		 addConfig("PingCheck/1/16/1", true);
	  }
	  
	  /**
	   * Joins the Prefix text and the value at key before Utile.replace runs, so the prefix gets
	   * the same replacement as the message. If either getString returns null, string
	   * concatenation inserts the text null in its place.
	   */
	  public static  String getMessage(String key) {
	    return Utile.replace(Utile.getInstance().messages.getString("Prefix") + Utile.getInstance().messages.getString(key));
	  }
	  
	  /**
	   * String.valueOf turns a missing key's null into the text null before Utile.replace sees it;
	   * unlike getMessage, no prefix is added.
	   */
	  public static String getKickMessage(String messages) {
	    return Utile.replace(String.valueOf(Utile.getInstance().messages.getString(messages)));
	  }
	  
	  /**
	   * Does the same as getKickMessage, for any message key.
	   */
	  public static String getNewMessage(String message) {
	    return Utile.replace(String.valueOf(Utile.getInstance().messages.getString(message)));
	  }
	  
	  /**
	   * addDefault only records a fallback; copyDefaults(true) makes defaults part of the saved
	   * content, while a value already set in the file takes precedence. Utile.save runs after
	   * every key, so loadMessage saves once per entry.
	   */
	  public static void addMessage(String key, String value) {
		FileConfiguration cfg = Utile.getInstance().messages;
	    cfg.addDefault(key, value);
	    cfg.options().copyDefaults(true);
	    Utile.save(Utile.getInstance().messagesFile, Utile.getInstance().messages);
	  }
	  
	  /**
	   * Fills in a missing check toggle in the main config and saves it after each key, in the
	   * same way as addMessage.
	   */
	  public static void addConfig(String key, Boolean value) {
		FileConfiguration cfg = Utile.getInstance().config;
	    cfg.addDefault(key, value);
	    cfg.options().copyDefaults(true);
	    Utile.save(Utile.getInstance().configFile, Utile.getInstance().config);
	  }
	  
	  public static void addVLs(String key, String value) {
	  	// Violation actions live in their own configuration and file, apart from messages and the
	  	// main config.
	  	FileConfiguration cfg = Utile.getInstance().violations;
	  	cfg.addDefault(key, value);
	  	cfg.options().copyDefaults(true);
	  	Utile.save(Utile.getInstance().violationsFile, Utile.getInstance().violations);
	  }
	  
	/**
	 * getBoolean returns the second argument when the path is absent or not a boolean, so
	 * getConfig("Fly.TypeA") is true unless the file sets it to false.
	 */
	public static boolean getConfig(String path) {
	    return Utile.getInstance().config.getBoolean(path, true);
	}
	  
	/**
	 * Returns the action text for a threshold path such as Speed.VLs.10, which defaults to kick
	 * <player>; a missing path becomes the text null before Utile.replace.
	 */
	public static String getVLs(String path) {
	    return Utile.replace(String.valueOf(Utile.getInstance().violations.getString(path)));
	  }
  
}
