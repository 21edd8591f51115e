/*
 * Replays scripted sessions on a fresh StandIn server for seven checks and expects exactly one
 * flag each, under the name the check reports, as BedFucker reporting BedBreak shows. Steve,
 * joined as operator, breaks each rule, and Alex, who joins next, is the player whose notification
 * is counted.
 */
package seldavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static seldavel.StandIn.flags;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * KillAura, Reach, Criticals, Freecam, BedFucker, Tower and InventoryAction: an action that breaks
 * the rule is flagged, one inside it is not.
 */
public class CombatBlockInventoryChecksTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Steve and Alex join, then the lines; Alex must be told once that Steve failed HACK Type [A]. */
	private String flaggedOnce(String hack, String... lines) throws Exception {
		// Two slots more than the lines, for the two joins in front; besides the single
		// Steve-to-Steve flag that StandIn.flaggedOnce demands, Alex must receive exactly one line
		// naming Steve.
		String[] all = new String[lines.length + 2];
		all[0] = "join Steve op";
		all[1] = "join Alex";
		System.arraycopy(lines, 0, all, 2, lines.length);
		String out = StandIn.flaggedOnce(tmp.getRoot(), hack, "A", all);
		assertEquals(out, 1, flags(out, "Alex", "Steve", hack, "A"));
		return out;
	}

	@Test
	public void killAuraHitsBehind() throws Exception {
		flaggedOnce("KillAura", "set Alex flying on", "move Alex 0.5 64 -1.5", "hit Steve Alex", "move Alex 0.5 64 2.5", "hit Steve Alex");
	}

	@Test
	public void reach() throws Exception {
		flaggedOnce("Reach", "set Alex flying on", "move Alex 0.5 64 5.5", "hit Steve Alex", "move Alex 0.5 64 3.5", "hit Steve Alex");
	}

	@Test
	public void criticals() throws Exception {
		flaggedOnce("Criticals", "move Steve 0.5 64.05 0.5", "hit Steve Alex", "move Steve 0.5 64 0.5", "hit Steve Alex");
	}

	@Test
	public void freecam() throws Exception {
		flaggedOnce("Freecam", "break Steve 0 63 8", "break Steve 0 63 2");
	}

	@Test
	public void bedFuckerIsBedBreak() throws Exception {
		flaggedOnce("BedBreak", "block 0 63 3 BED_BLOCK", "block 0 64 3 STONE", "break Steve 0 63 3",
				"block 0 63 -3 BED_BLOCK", "break Steve 0 63 -3");
	}

	@Test
	public void towerFlagsTheFifthQuickBlockUnderTheFeet() throws Exception {
		// Each block from Y 63 down to 59 lies in column 0 0 below Steve's feet at 64. Tower's
		// count starts at the first block, and the fifth block closes the batch within 1000 ms.
		// Checking the order shows that the flag came after the inv line, so it came from the
		// fifth block and not an earlier one.
		String out = flaggedOnce("Tower", "place Steve 0 63 0 STONE", "place Steve 0 62 0 STONE", "place Steve 0 61 0 STONE",
				"place Steve 0 60 0 STONE", "inv Steve", "place Steve 0 59 0 STONE");
		assertTrue(out.indexOf("has failed §bTower") > out.indexOf("Steve has no inventory open"));
	}

	@Test
	public void inventoryActionWhileSprinting() throws Exception {
		flaggedOnce("InventoryAction", "cmd Steve fac gui", "set Steve sprinting on", "click Steve 16", "set Steve sprinting off",
				"click Steve 16");
	}
}
