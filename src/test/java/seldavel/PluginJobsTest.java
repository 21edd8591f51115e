/*
 * Drives the plugin through StandIn sessions to test its files, the /fac command, the main,
 * Settings and Checks menus, join and quit handling, violation counts with their threshold
 * commands, and three checks. One test calls JoinQuit directly in this JVM instead. Main-menu slot
 * 10 is Settings and slot 13 is Checks; in Settings, slot 2 toggles notifications, 4 reloads and 6
 * clears VLs.
 */
package seldavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static seldavel.StandIn.flags;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import checks.Fly;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import utils.JoinQuit;
import utils.ViolationManager;

/**
 * The first commit's own jobs, through the stand-in server's lines: files, /fac, the menus,
 * JoinQuit and the AntiKnockback, FastLadder and Timer checks.
 */
public class PluginJobsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final String GUI = "cmd Steve fac gui";
	/**
	 * Opens the main menu, then Settings at slot 10, then Reload Config at slot 4, in that order.
	 */
	private static final String RELOAD[] = {GUI, "click Steve 10", "click Steve 4"};

	private String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void enableWritesDefaultsAndAnEditedValueSurvivesARestart() throws Exception {
		StandIn first = new StandIn(tmp.getRoot());
		// A server given no lines still prints its enable banner and writes the three files, which
		// the test reads back from disk.
		String banner = first.finish();
		assertTrue(banner, banner.contains("\n[SeldaVel] Version: 1.3.2\n[SeldaVel] Has been enabled\n"));
		assertTrue(read(new File(first.data, "messages.yml")).contains("Prefix: '&7[&eFlameAC&7] '"));
		assertTrue(read(new File(first.data, "config.yml")).contains("Timer:\n  TypeA: true"));
		assertTrue(read(new File(first.data, "violations.yml")).contains("Fly:\n  VLs:\n    '5': kick <player>"));
		// In messages.yml the apostrophe is doubled, as YAML single-quoted strings require, while
		// the chat line in facAnswersByWhoAsks shows a single one.
		first.edit("messages.yml", "&cYou don''t have permission to use this command", "&cNope");

		// A second server on the same folder must show the edited message and keep the file: both
		// the edit and the Flag-Cheat key are still there.
		String out = StandIn.run(tmp.getRoot(), "join Bob", "cmd Bob fac");
		assertTrue(out, out.contains("[Bob] §7[§eFlameAC§7] §cNope"));
		String messages = read(new File(first.data, "messages.yml"));
		assertTrue(messages.contains("&cNope") && messages.contains("Flag-Cheat"));
	}

	@Test
	public void facAnswersByWhoAsks() throws Exception {
		// The console, a non-operator and an operator each run the command; fac theme is a wrong
		// argument, and seldavel gui must open the 27-slot menu that inv Steve prints.
		String out = StandIn.run(tmp.getRoot(), "console fac", "join Bob", "cmd Bob fac", "join Steve op", "cmd Steve fac",
				"cmd Steve fac theme", "cmd Steve seldavel gui", "inv Steve");
		assertTrue(out, out.contains("[console] §cYou must be a player"));
		assertTrue(out.contains("[Bob] §7[§eFlameAC§7] §cYou don't have permission to use this command"));
		assertTrue(out.contains("[Steve] §6/fac gui §7- §bGUI with settings"));
		assertFalse(out.contains("[Bob] §6/fac gui"));
		assertTrue(out.contains("[Steve] §c§lCorrect usage: "));
		assertTrue(out.contains("[Steve] inventory §c§lSeldaVel Settings (27 slots)"));
	}

	@Test
	public void guiOpensTheMainMenuAndTheInfoItemOnlyCancels() throws Exception {
		// Clicking the info item at slot 16 leaves the main menu open, so the output ends with its
		// three items and shows no usage line.
		String out = StandIn.run(tmp.getRoot(), "join Steve op", GUI, "click Steve 16", "inv Steve");
		String menu = "[Steve] slot 10: 1 REDSTONE:0 §b§lSettings\n[Steve] slot 13: 1 REDSTONE_COMPARATOR:0 §b§lChecks\n"
				+ "[Steve] slot 16: 1 EYE_OF_ENDER:0 §c§lSeldaVel\n";
		assertTrue(out, out.endsWith("[Steve] inventory §c§lSeldaVel Settings (27 slots)\n" + menu));
		assertFalse(out.contains("takes") || out.contains("/fac [gui]"));
	}

	@Test
	public void settingsToggleNotificationsReloadAndClearVLs() throws Exception {
		StandIn server = new StandIn(tmp.getRoot());
		server.edit("messages.yml", "&a&lNotifications enabled", "&aWatching");
		// Notifications are turned off before the first jump. The config is reloaded and
		// notifications are switched back on before the second, and VLs are cleared before the
		// third.
		String out = server.send("join Steve op", "join Alex", GUI, "click Steve 10", "inv Steve", "click Steve 2",
				"move Alex 0.5 64.6 0.5", GUI, "click Steve 10", "click Steve 4", GUI, "click Steve 10", "click Steve 2",
				"move Alex 0.5 64.6 0.5", GUI, "click Steve 10", "click Steve 6", "move Alex 0.5 64.6 0.5").finish();
		assertTrue(out, out.contains("inventory §b§lSettings (9 slots)\n[Steve] slot 2: 1 PAPER:0 §b§lNotifications\n"
				+ "[Steve] slot 4: 1 REDSTONE_TORCH_ON:0 §c§lReload Config\n[Steve] slot 6: 1 BLAZE_ROD:0 §c§lClear VLs\n"));
		assertTrue(out.contains("[Steve] §7[§eFlameAC§7] §c§lNotifications disabled"));
		assertTrue(out.contains("[Steve] §a§lConfig has been reloaded\n[Steve] §7[§eFlameAC§7] §aWatching"));
		// Off for the first jump, on again for the second; Alex is notified of all three.
		assertEquals(3, flags(out, "Alex", "Alex", "HighJump", "A"));
		assertEquals(2, flags(out, "Steve", "Alex", "HighJump", "A"));
		// Clearing empties ViolationManager's map, and getViolations gives 0 for a missing player,
		// so the next flag prints x0.
		assertTrue(out.contains("[Steve] §a§lCleared VLs\n[Alex] §7[§eFlameAC§7] §cAlex has failed §bHighJump Type §7[§cA§7] (x0)"));
	}

	@Test
	public void checksMenuShowsAndFlipsEachPlayersChecks() throws Exception {
		String out = StandIn.run(tmp.getRoot(), "join Steve op", GUI, "click Steve 13", "inv Steve", "click Steve 0",
				"click Steve 13", GUI, "click Steve 13", "inv Steve", "click Steve 28", "move Steve 0.5 64.6 0.5", GUI,
				"click Steve 13", "click Steve 0");
		// Splitting on the Checks menu header gives three parts for two printed menus; each part
		// holds one menu plus the lines printed after it.
		String[] menus = out.split("inventory §b§lChecks \\(36 slots\\)\n");
		assertEquals(out, 3, menus.length);
		// All 29 check items start enabled, shown by dye data 10. Once Fly at slot 0 is switched
		// off, it shows data 8 and 28 items remain enabled.
		assertEquals(29, menus[1].split(" INK_SACK:10 ").length - 1);
		assertTrue(menus[1].startsWith("[Steve] slot 0: 1 INK_SACK:10 §b§lFly\n"));
		assertTrue(menus[1].contains("[Steve] slot 28: 1 INK_SACK:10 §b§lTimer\n"));
		assertTrue(menus[1].contains("[Steve] §c§lFly detection has been disabled"));
		assertTrue(menus[2].startsWith("[Steve] slot 0: 1 INK_SACK:8 §b§lFly\n"));
		assertEquals(28, menus[2].split(" INK_SACK:10 ").length - 1);
		assertTrue(menus[2].contains("[Steve] §c§lTimer detection has been disabled"));
		assertTrue(menus[2].contains("[Steve] §a§lFly detection has been enabled"));
		assertFalse(out.contains("takes"));
	}

	@Test
	public void clicksOutsideThePluginsMenusAreLeftAlone() throws Exception {
		// Slot -999 is no slot at all, and slot 30 lies past the 27-slot main menu; the menu must
		// still print unchanged up to slot 16.
		String out = StandIn.run(tmp.getRoot(), "join Steve op", GUI, "click Steve -999", "click Steve 30", "inv Steve");
		assertTrue(out, out.endsWith("[Steve] slot 16: 1 EYE_OF_ENDER:0 §c§lSeldaVel\n"));
		assertFalse(out.contains("takes"));
	}

	@Test
	public void joinPutsAPlayerInEveryListWithCountOneAndQuitTakesItOut() throws Exception {
		// Steve's Checks menu shows all 29 items enabled. Alex's first jump reaches Steve, but
		// after Steve quits only Alex is told of the second jump.
		String out = StandIn.run(tmp.getRoot(), "join Steve op", "join Alex", GUI, "click Steve 13", "inv Steve",
				"move Alex 0.5 64.6 0.5", "quit Steve", "move Alex 0.5 64.6 0.5");
		assertEquals(out, 29, out.split(" INK_SACK:10 ").length - 1);
		// A join starts the count at 1, and a flag prints the count before adding one, as Tower
		// does, so the two jumps print x1 and then x2.
		assertTrue(out.contains("[Steve] §7[§eFlameAC§7] §cAlex has failed §bHighJump Type §7[§cA§7] (x1)"));
		assertTrue(out.contains("[Alex] §7[§eFlameAC§7] §cAlex has failed §bHighJump Type §7[§cA§7] (x2)"));
		assertEquals(1, flags(out, "Steve", "Alex", "HighJump", "A"));
	}

	@Test
	public void antiKnockbackFlagsBothTypesWithTheCount() throws Exception {
		// Rises of 0.036 and of 0.036075 are each followed by a return to 64; the asserts allow
		// exactly one type A flag and one type B flag.
		String out = StandIn.run(tmp.getRoot(), "join Steve op", "join Alex", "move Steve 0.5 64.036 0.5",
				"move Steve 0.5 64 0.5", "move Steve 0.5 64.036075 0.5", "move Steve 0.5 64 0.5", "move Steve 0.5 64.03 0.5");
		assertTrue(out, out.contains("[Alex] §7[§eFlameAC§7] §cSteve has failed §bAntiKnockback Type §7[§cA§7] (x1)"));
		assertTrue(out.contains("[Alex] §7[§eFlameAC§7] §cSteve has failed §bAntiKnockback Type §7[§cB§7] (x2)"));
		assertEquals(1, flags(out, "Alex", "Steve", "AntiKnockback", "A"));
		assertEquals(1, flags(out, "Alex", "Steve", "AntiKnockback", "B"));
	}

	@Test
	public void thresholdCommandsRunOnlyAfterTheCheckFlags() throws Exception {
		// Timer is off for Steve; his count reaches 5 on an AntiKnockback type A flag and 10 on a
		// type B flag, and the twenty quick moves that follow run nothing more.
		StandIn server = new StandIn(tmp.getRoot()).send("join Steve op", GUI, "click Steve 13", "click Steve 28");
		// The count starts at 1, so the fourth type A flag prints x4 and leaves the count at 5,
		// which runs VLs.5. The fifth type B flag prints x9 and leaves it at 10, which runs
		// VLs.10. Exactly two commands may appear.
		for (int i = 0; i < 4; i++) server.send("move Steve 0.5 64.036 0.5", "move Steve 0.5 64 0.5");
		for (int i = 0; i < 5; i++) server.send("move Steve 0.5 64.036075 0.5", "move Steve 0.5 64 0.5");
		for (int i = 1; i <= 20; i++) server.send("move Steve " + (0.5 + i / 10.0) + " 64 0.5");
		String out = server.finish();
		assertTrue(out, out.contains("§bAntiKnockback Type §7[§cA§7] (x4)\n[server] console runs: kick Steve\n"));
		assertTrue(out.contains("§bAntiKnockback Type §7[§cB§7] (x9)\n[server] console runs: kick Steve\n"));
		assertEquals(2, out.split("console runs").length - 1);
	}

	@Test
	public void quitTakesThePlayerOutOfFlyKickAndTheCounts() {
		Player p = new Player("Steve");
		// Runs in the test JVM rather than in a StandIn process, passing null for Main, so the
		// static sets it checks belong to this JVM.
		JoinQuit listener = new JoinQuit(null);
		listener.onJoin(new PlayerJoinEvent(p));
		listener.onQuit(new PlayerQuitEvent(p));
		assertFalse(Fly.kick.contains(p) || ViolationManager.violations.containsKey(p));
	}

	@Test
	public void fastLadderFlagsEachTypeSetsBackAndKicksAtFive() throws Exception {
		// After each flag Steve is put back at 64.0, and the ladder is placed before the fourth
		// rise. The fourth flag brings the count to 5, so the kick runs before that setback.
		String out = StandIn.run(tmp.getRoot(), "join Steve op", "move Steve 0.5 64.25 0.5",
				"move Steve 0.5 64.10999999940395 0.5", "move Steve 0.5 64.40000000596046 0.5", "block 0 64 0 LADDER",
				"move Steve 0.5 64.3 0.5", "move Steve 0.5 64.1 0.5");
		String[] types = {"A", "B", "C", "D"};
		for (int i = 0; i < 3; i++) {
			assertTrue(out, out.contains("§bFastLadder Type §7[§c" + types[i] + "§7] (x" + (i + 1) + ")\n[server] Steve is at 0.5 64.0 0.5"));
		}
		assertTrue(out.contains("§bFastLadder Type §7[§cD§7] (x4)\n[server] console runs: kick Steve\n[server] Steve is at 0.5 64.0 0.5"));
		assertEquals(1, out.split("console runs").length - 1);
		assertEquals(4, out.split("FastLadder").length - 1);
	}

	@Test
	public void timerFlagsTwentyQuickMovesUntilSwitchedOff() throws Exception {
		StandIn server = new StandIn(tmp.getRoot());
		// The edit lands after the server has started. X grows by 0.1 per move, from 0.6 to 2.5,
		// and that run is flagged once; the 20 moves after the reload, from 2.3 down to 0.4, are
		// not flagged.
		server.edit("config.yml", "Timer:\n  TypeA: true", "Timer:\n  TypeA: false");
		server.send("join Steve op");
		for (int i = 1; i <= 20; i++) server.send("move Steve " + (0.5 + i / 10.0) + " 64 0.5");
		server.send(RELOAD);
		for (int i = 1; i <= 20; i++) server.send("move Steve " + (2.4 - i / 10.0) + " 64 0.5");
		String out = server.finish();
		// The setback is 2.4, which is 0.5 + 19 / 10, the position before the twentieth move.
		assertTrue(out, out.contains("[Steve] §7[§eFlameAC§7] §cSteve has failed §bTimer Type §7[§cA§7] (x1)\n[server] Steve is at 2.4"));
		assertEquals(1, flags(out, "Steve", "Steve", "Timer", "A"));
	}
}
