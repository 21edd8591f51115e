/*
 * Replays move sequences on a fresh StandIn server, one for each check type. Each one expects
 * exactly one flag with count 1, followed at once by the setback line that says where Steve was
 * put back. The potion test first runs a shorter sequence to show that the same moves under
 * effects give no Speed or Fly flag.
 */
package seldavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static seldavel.StandIn.flags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Speed, BunnyHop, Fly, Glide, HighJump, Step, LongJump, AirJump and AirMove: a move that breaks
 * the rule is flagged and set back, one inside it is not.
 */
public class MovementChecksTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Flagged once as CHECK Type [TYPE], then sent back to AT. */
	private void flaggedOnce(String check, String type, String at, String... lines) throws Exception {
		String out = StandIn.flaggedOnce(tmp.getRoot(), check, type, lines);
		// The flag text ends in count 1, and the very next printed line must be the setback. A
		// flag that moved Steve nowhere, or somewhere else, fails here.
		assertTrue(out, out.contains(type + "§7] (x1)\n[server] Steve is at " + at + "\n"));
	}

	/** Lines that move Steve up by 0.1 from Y 64.1 to 64.N in the air, in column X Z. */
	private static List<String> rise(int n, String x, String z) {
		List<String> lines = new ArrayList<>();
		// The height is built by string concatenation, so rise(3, ...) gives 64.1, 64.2 and 64.3.
		// It only climbs for n up to 9, because i = 10 gives 64.10, the same height as 64.1.
		for (int i = 1; i <= n; i++) lines.add("move Steve " + x + " 64." + i + " " + z);
		return lines;
	}

	@Test
	public void speed() throws Exception {
		// One move of a full block along X, from 0.5 to 1.5, at ground height.
		flaggedOnce("Speed", "A", "0.5 64.0 0.5", "join Steve op", "move Steve 1.5 64 0.5", "move Steve 1.0 64 0.5");
	}

	@Test
	public void bunnyHopIsSpeedTypeB() throws Exception {
		flaggedOnce("Speed", "B", "0.5 64.0 0.5", "join Steve op", "move Steve 0.85 64.3 0.5", "move Steve 0.7 64.3 0.5");
	}

	@Test
	public void fly() throws Exception {
		List<String> lines = new ArrayList<>(Arrays.asList("join Steve op"));
		lines.addAll(rise(9, "0.5", "0.5"));
		lines.add("move Steve 0.5 64 0.5");
		// After nine rises that end at 64.9, the setback asserted is 64.8, one step below the top.
		flaggedOnce("Fly", "A", "0.5 64.8 0.5", lines.toArray(new String[0]));
	}

	@Test
	public void speedPotionJumpPotionAndEffectsExemptUntilLanding() throws Exception {
		// The Speed potion also keeps Timer from counting these moves.
		List<String> lines = new ArrayList<>(Arrays.asList("join Steve op", "effect Steve SPEED on", "move Steve 1.5 64 0.5",
				"effect Steve JUMP on"));
		lines.addAll(rise(9, "1.5", "1.5"));
		lines.addAll(Arrays.asList("effect Steve JUMP off", "move Steve 1.5 65 1.5", "move Steve 1.5 64 1.5"));
		lines.addAll(rise(8, "1.5", "1.5"));
		// The first run stops after the second rise, which has eight steps. The second run replays
		// everything plus a ninth step to 64.9 in a new server process, so nothing carries over
		// from the first run.
		String out = StandIn.run(tmp.getRoot(), lines.toArray(new String[0]));
		assertEquals(out, 0, flags(out, "Steve", "Steve", "Speed", "A") + flags(out, "Steve", "Steve", "Fly", "A"));
		lines.add("move Steve 1.5 64.9 1.5");
		flaggedOnce("Fly", "A", "1.5 64.8 1.5", lines.toArray(new String[0]));
	}

	@Test
	public void glide() throws Exception {
		flaggedOnce("Glide", "A", "0.5 66.5 0.5", "join Steve op", "set Steve flying on", "move Steve 0.5 68 0.5",
				"set Steve flying off", "move Steve 0.5 66.5 0.5", "move Steve 0.5 66.45 0.5", "move Steve 0.5 65.5 0.5");
	}

	@Test
	public void highJump() throws Exception {
		flaggedOnce("HighJump", "A", "0.5 64.0 0.5", "join Steve op", "move Steve 0.5 64.6 0.5", "move Steve 0.5 64.4 0.5");
	}

	@Test
	public void step() throws Exception {
		flaggedOnce("Step", "A", "0.5 64.5 0.5", "join Steve op", "move Steve 0.5 64.5 0.5 ground", "move Steve 0.5 65.2 0.5 ground");
	}

	@Test
	public void longJump() throws Exception {
		flaggedOnce("LongJump", "A", "0.5 64.0 0.5", "join Steve op", "move Steve 1.8 64 0.5 air", "move Steve 1.3 64 0.5 air");
	}

	@Test
	public void airJump() throws Exception {
		flaggedOnce("AirJump", "A", "0.5 66.0 0.5", "join Steve op", "set Steve flying on", "move Steve 0.5 66 0.5",
				"set Steve flying off", "move Steve 0.5 66.45 0.5", "move Steve 0.5 66.3 0.5");
	}

	@Test
	public void airMove() throws Exception {
		flaggedOnce("AirMove", "A", "0.5 66.0 0.5", "join Steve op", "set Steve flying on", "move Steve 0.5 66 0.5",
				"set Steve flying off", "move Steve 0.8 66 0.5", "move Steve 0.5 65.9 0.5");
	}
}
