/*
 * Runs the ping check on two reported server versions. With a ping of 500 the first move is
 * flagged; after the version's config.yml key is set to false and reloaded through the GUI, the
 * same move is not.
 */
package seldavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static seldavel.StandIn.flags;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * PingCheck (1.8.x servers) and PingCheck1 (1.16.1): a move with a ping over 400 is flagged on its
 * version until its switch is off in config.yml.
 */
public class PingChecksTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private void flaggedUntilSwitchedOff(String version, String key) throws Exception {
		StandIn server = new StandIn(tmp.getRoot());
		// The keys hold slashes exactly as they are written in config.yml, and the edit replaces
		// the text on disk after the server has started.
		server.edit("config.yml", key + ": true", key + ": false");
		String out = server.send("version " + version, "join Steve op", "ping Steve 500", "move Steve 0.6 64 0.5",
				"cmd Steve fac gui", "click Steve 10", "click Steve 4", "move Steve 0.6 64 0.5").finish();
		assertTrue(out, out.contains("[Steve] §7[§eFlameAC§7] §cSteve has failed §bPing Type §7[§cA§7] (x1)\n"));
		assertEquals(1, flags(out, "Steve", "Steve", "Ping", "A"));
	}

	@Test
	public void pingCheckOnA18Server() throws Exception {
		flaggedUntilSwitchedOff("git-Spigot (MC: 1.8.8)", "PingCheck/1/8/X");
	}

	@Test
	public void pingCheck1OnA1161Server() throws Exception {
		flaggedUntilSwitchedOff("1.16.1", "PingCheck/1/16/1");
	}
}
