/*
 * Replays short sessions for eleven checks, each on a fresh StandIn server where Steve joins first
 * as operator. Steve must be flagged once with count 1 under the name the check reports, as Retard
 * reporting Headless and AimBot reporting Aimbot show. NoWeb instead switches its check off on
 * disk and reloads, and expects only the flag from before the reload.
 */
package seldavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static seldavel.StandIn.flags;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Jesus, Spider, Phase, NoClip, NoWeb, NoSlowdown, NoFall, ElytraFly, InvalidMove, Retard and
 * AimBot: a move that breaks the rule is flagged, one inside it is not.
 */
public class MovementChecksTwoTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Steve joins and moves by the lines; he must be flagged once as HACK Type [A]. */
	private String flaggedOnce(String hack, String... lines) throws Exception {
		// One slot more for the join in front; the output is returned so that a test can assert
		// more on it, as noClip does.
		String[] all = new String[lines.length + 1];
		all[0] = "join Steve op";
		System.arraycopy(lines, 0, all, 1, lines.length);
		return StandIn.flaggedOnce(tmp.getRoot(), hack, "A", all);
	}

	@Test
	public void jesus() throws Exception {
		// Standing on a boat on the water is not walking on it.
		flaggedOnce("Jesus", "block 0 63 0 STATIONARY_WATER", "move Steve 0.5 64 0.8", "move Steve 0.5 63.9 0.8",
				"boat 0.5 63.5 0.8", "move Steve 0.5 64 0.8", "move Steve 0.5 64 0.5");
	}

	@Test
	public void spider() throws Exception {
		flaggedOnce("Spider", "block 1 66 0 STONE", "set Steve flying on", "move Steve 0.5 66 0.5", "set Steve flying off",
				"move Steve 0.5 66.3 0.5", "block 1 66 0 AIR", "move Steve 0.5 66.3 0.5");
	}

	@Test
	public void phase() throws Exception {
		flaggedOnce("Phase", "block 0 64 1 STONE", "move Steve 0.5 64 1.1", "move Steve 0.5 64 0.9");
	}

	@Test
	public void noClip() throws Exception {
		String out = flaggedOnce("NoClip", "set Steve vehicle on", "move Steve 0.5 61 0.5", "move Steve 0.5 61 0.6");
		// The setback to 61.0 must be the last line the server printed.
		assertTrue(out.endsWith("[server] Steve is at 0.5 61.0 0.5\n"));
	}

	@Test
	public void noWebUntilSwitchedOff() throws Exception {
		StandIn server = new StandIn(tmp.getRoot());
		// The edit lands after the server is already running. The test expects the web moves
		// before the GUI, Settings and Reload clicks to give the flag, and the move after them to
		// give none, leaving one flag in all.
		server.edit("config.yml", "NoWeb:\n  TypeA: true", "NoWeb:\n  TypeA: false");
		String out = server.send("join Steve op", "block 0 64 0 WEB", "move Steve 0.7 64 0.5", "move Steve 0.55 64 0.5",
				"cmd Steve fac gui", "click Steve 10", "click Steve 4", "move Steve 0.7 64 0.5").finish();
		assertTrue(out, out.contains("has failed §bNoWeb Type §7[§cA§7] (x1)\n[server] Steve is at 0.5 64.0 0.5\n"));
		assertEquals(1, flags(out, "Steve", "Steve", "NoWeb", "A"));
	}

	@Test
	public void noSlowdown() throws Exception {
		flaggedOnce("NoSlowdown", "block 0 63 0 SOUL_SAND", "move Steve 0.8 64 0.5", "move Steve 0.6 64 0.5");
	}

	@Test
	public void noFall() throws Exception {
		flaggedOnce("NoFall", "set Steve flying on", "move Steve 0.5 67 0.5", "set Steve flying off",
				"move Steve 0.5 66.5 0.5 ground", "move Steve 0.5 66.5 0.5");
	}

	@Test
	public void elytraFly() throws Exception {
		flaggedOnce("ElytraFly", "set Steve gliding on", "move Steve 0.5 64.3 0.5", "move Steve 0.6 64 0.5");
	}

	@Test
	public void invalidMove() throws Exception {
		flaggedOnce("InvalidMove", "move Steve 12.5 64 0.5", "move Steve 1.0 64 0.5");
	}

	@Test
	public void retardIsHeadless() throws Exception {
		flaggedOnce("Headless", "move Steve 0.5 64 0.5 0 95", "move Steve 0.5 64 0.5 0 80");
	}

	@Test
	public void aimBotWrapsTheTurn() throws Exception {
		// Yaw goes from 120 to 350, which is 230 degrees one way or 130 the other way round.
		flaggedOnce("Aimbot", "move Steve 0.5 64 0.5 120 0", "move Steve 0.5 64 0.5 350 0");
	}
}
