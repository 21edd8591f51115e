package utils;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Writes default messages, violation commands and check toggles into their files, and reads values
 * back with colour and placeholder replacement.
 */
public class Limba
{
	/**
	 * The "<player> - " entry stores a description, not a message; it documents the placeholder
	 * used in other texts.
	 */
	public static void loadMessage() {
	    addMessage("<player> - ", "Player nickname");
	    addMessage("Prefix", "&7[&eFlameAC&7] ");
	    addMessage("No-Permission", "&cYou don't have permission to use this command");
	    addMessage("Flag-Cheat", "&c<player> has failed &b");
	    addMessage("Message-On", "&a&lNotifications enabled");
	    addMessage("Message-Off", "&c&lNotifications disabled");
	}
	  
	 /**
	  * Each check gets three thresholds under "<Check>.VLs.<count>", and the value is the console
	  * command to run. Defaults kick at 5 and 10 and ban at 15.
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
	  * Every check type is switched on by default. Keys are written exactly as they appear, and
	  * reads must use the same spelling to hit these entries.
	  */
	 public static void loadConfig() {
	      // KillAura
		 addMessages("KillAura.TypeA", Boolean.valueOf(true));
		 addMessages("KillAura.TypeB", Boolean.valueOf(true));
		 // AntiKnockback
		 addMessages("AntiKnockback.TypeA", Boolean.valueOf(true));
		 addMessages("AntiKnockback.TypeB", Boolean.valueOf(true));
		 // AimBot
		 addMessages("AimBot.TypeA", Boolean.valueOf(true));
		 // Reach
		 addMessages("Reach.TypeA", Boolean.valueOf(true));
		 // NoFall
		 addMessages("NoFall.TypeA", Boolean.valueOf(true));
		 addMessages("NoFall.TypeB", Boolean.valueOf(true));
		 addMessages("NoFall.TypeC", Boolean.valueOf(true));
		 // NoWeb
		 addMessages("NoWeb.TypeA", Boolean.valueOf(true));
		 // Speed
		 addMessages("Speed.TypeA", Boolean.valueOf(true));
		 addMessages("Speed.TypeB", Boolean.valueOf(true));
		 addMessages("Speed.TypeC", Boolean.valueOf(true));
		 addMessages("Speed.TypeD", Boolean.valueOf(true));
		 addMessages("Speed.TypeE", Boolean.valueOf(true));
		 addMessages("Speed.TypeF", Boolean.valueOf(true));
		 addMessages("Speed.TypeG", Boolean.valueOf(true));
		 addMessages("Speed.TypeH", Boolean.valueOf(true));
		 addMessages("Speed.TypeI", Boolean.valueOf(true));
		 addMessages("Speed.TypeJ", Boolean.valueOf(true));
		 addMessages("Speed.TypeK", Boolean.valueOf(true));
		 addMessages("Speed.TypeL", Boolean.valueOf(true));
		 addMessages("Speed.TypeM", Boolean.valueOf(true));
		 // Timer
		 addMessages("Timer.TypeA", Boolean.valueOf(true));
		 // IceSpeed
		 addMessages("IceSpeed.TypeA", Boolean.valueOf(true)); 
		 // AirMove
		 addMessages("AirMove.TypeA", Boolean.valueOf(true));
		 // AirJump
		 addMessages("AirJump.TypeA", Boolean.valueOf(true));
		 // Tower
		 addMessages("Tower.TypeA", Boolean.valueOf(true));	     
		 // LongJump
		 addMessages("LongJump.TypeA", Boolean.valueOf(true));
		 addMessages("LongJump.TypeB", Boolean.valueOf(true));
		 addMessages("LongJump.TypeC", Boolean.valueOf(true));
		 addMessages("LongJump.TypeD", Boolean.valueOf(true));
		 // ElytraFly
		 addMessages("ElytraFly.TypeA", Boolean.valueOf(true));		 
		 // Fly
		 addMessages("Fly.TypeA", Boolean.valueOf(true));
		 addMessages("Fly.TypeB", Boolean.valueOf(true));
		 addMessages("Fly.TypeC", Boolean.valueOf(true));
		 addMessages("Fly.TypeD", Boolean.valueOf(true));
		 addMessages("Fly.TypeE", Boolean.valueOf(true));
		 addMessages("Fly.TypeF", Boolean.valueOf(true));
		 addMessages("Fly.TypeG", Boolean.valueOf(true));
		 addMessages("Fly.TypeH", Boolean.valueOf(true));
		 addMessages("Fly.TypeI", Boolean.valueOf(true));
		 addMessages("Fly.TypeJ", Boolean.valueOf(true));
		 addMessages("Fly.TypeK", Boolean.valueOf(true));
		 addMessages("Fly.TypeL", Boolean.valueOf(true));
		 addMessages("Fly.TypeM", Boolean.valueOf(true));
		 addMessages("Fly.TypeN", Boolean.valueOf(true));
		 // Jesus
		 addMessages("Jesus.TypeA", Boolean.valueOf(true));	
		 addMessages("Jesus.TypeB", Boolean.valueOf(true));
		 addMessages("Jesus.TypeC", Boolean.valueOf(true));
		 addMessages("Jesus.TypeD", Boolean.valueOf(true));
		 addMessages("Jesus.TypeE", Boolean.valueOf(true));
		 // Spider
		 addMessages("Spider.TypeA", Boolean.valueOf(true));
		 addMessages("Spider.TypeB", Boolean.valueOf(true));
		 addMessages("Spider.TypeC", Boolean.valueOf(true));
		 addMessages("Spider.TypeD", Boolean.valueOf(true));	 
		 // FastLadder
		 addMessages("FastLadder.TypeA", Boolean.valueOf(true));
		 addMessages("FastLadder.TypeB", Boolean.valueOf(true));
		 addMessages("FastLadder.TypeC", Boolean.valueOf(true));
		 addMessages("FastLadder.TypeD", Boolean.valueOf(true));
		 // Step
		 addMessages("Step.TypeA", Boolean.valueOf(true));
		 // Phase
		 addMessages("Phase.TypeA", Boolean.valueOf(true));
		 // HighJump
		 addMessages("HighJump.TypeA", Boolean.valueOf(true));	 
		 // Glide
		 addMessages("Glide.TypeA", Boolean.valueOf(true));
		 addMessages("Glide.TypaB", Boolean.valueOf(true));	 
		 // Retard
		 addMessages("Retard.TypeA", Boolean.valueOf(true));	 
		 // InvalidMove
		 addMessages("InvalidMove.TypeA", Boolean.valueOf(true));
		 // BedFucker
		 addMessages("BedFucker.TypeA", Boolean.valueOf(true));
		 addMessages("BedFucker.TypeB", Boolean.valueOf(true));	 
		 // Criticals
		 addMessages("Criticals.TypeA", Boolean.valueOf(true));
		 addMessages("Criticals.TypeB", Boolean.valueOf(true));
		 // InventoryAction
		 addMessages("InventoryAction.TypeA", Boolean.valueOf(true));	 
		 // NoSlowdown
		 addMessages("NoSlowdown.TypeA", Boolean.valueOf(true));
		 addMessages("NoSlowdown.TypeB", Boolean.valueOf(true));	 
		 // FreeCam
		 addMessages("Freecam.TypeA", Boolean.valueOf(true));
		 // NoClip
		 addMessages("NoClip.TypeA", Boolean.valueOf(true));	
		 addMessages("NoClip.TypeB", Boolean.valueOf(true));
		 // PingCheck
		 addMessages("PingCheck/1/8/X", Boolean.valueOf(true));
		 addMessages("PingCheck/1/16/1", Boolean.valueOf(true));
	  }
	  
	  /**
	   * Always prepends the configured Prefix. If the prefix or the key is absent, string
	   * concatenation inserts the text "null".
	   */
	  public static  String getMessage(String key) {
	    return Utile.replace(Utile.getInstance().messages.getString("Prefix") + Utile.getInstance().messages.getString(key));
	  }
	  
	  /**
	   * String.valueOf turns a missing key into the text "null" before replacement, so this never
	   * returns null.
	   */
	  public static String getKickMessage(String messages) {
	    return Utile.replace(String.valueOf(Utile.getInstance().messages.getString(messages)));
	  }
	  
	  /**
	   * Same lookup as getKickMessage: it reads from the messages file and never returns null.
	   */
	  public static String getNewMessage(String message) {
	    return Utile.replace(String.valueOf(Utile.getInstance().messages.getString(message)));
	  }
	  
	  /**
	   * addDefault together with copyDefaults(true) only fills in keys that are absent, so values
	   * edited by server owners survive a reload.
	   */
	  public static void addMessage(String key, String value) {
	    @SuppressWarnings("static-access")
		FileConfiguration cfg = Utile.getInstance().messages;
	    cfg.addDefault(key, value);
	    cfg.options().copyDefaults(true);
	    // The whole messages file is saved after every single key, so a load call writes it once
	    // per entry.
	    Utile.save(Utile.getInstance().messagesFile, Utile.getInstance().messages);
	  }
	  
	  /**
	   * Despite the name, this writes to the main config, not to messages, and stores Boolean
	   * toggles.
	   */
	  public static void addMessages(String key, Boolean value) {
	    @SuppressWarnings("static-access")
		FileConfiguration cfg = Utile.getInstance().config;
	    cfg.addDefault(key, value);
	    cfg.options().copyDefaults(true);
	    Utile.save(Utile.getInstance().configFile, Utile.getInstance().config);
	  }
	  
	  /**
	   * Fills in missing violation commands and saves the violations file after each key, in the
	   * same way as addMessage.
	   */
	  public static void addVLs(String key, String value) {
	  	FileConfiguration cfg = Utile.getInstance().violations;
	  	cfg.addDefault(key, value);
	  	cfg.options().copyDefaults(true);
	  	Utile.save(Utile.getInstance().violationsFile, Utile.getInstance().violations);
	  }
	  
	/**
	 * A missing or non-boolean path reads as true, so an unknown check type counts as enabled.
	 */
	public static boolean getConfig(String path) {
	    return Utile.getInstance().config.getBoolean(path, true);
	}
	  
	/**
	 * A missing threshold comes back as the text "null" instead of null, so callers cannot detect
	 * it with a null check.
	 */
	public static String getVLs(String path) {
	    return Utile.replace(String.valueOf(Utile.getInstance().violations.getString(path)));
	  }
  
}
