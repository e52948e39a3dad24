/*
 * Checks the commands' replies: insight details, testfly verdicts over time, cancel stopping
 * pending autobans, and the exact answers to mistakes.
 */
package garravo.xnohacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class CommandsTest extends ServerTest {

	/**
	 * testff spawns the bat as entity 1; after two hits on it and two on Iv, insight reports 3 bat
	 * hits and a peak of 3 cps.
	 */
	@Test
	public void insightShowsBatHitsAndPeakCps() throws Exception {
		run("join Staff op", "join In", "join Iv", "cmd Staff testff In", "hit In 1", "hit In 1", "hit In Iv", "hit In Iv");
		assertHas(run("cmd Staff insight In"), "Staff opens Insight: In", "0 DIAMOND Forcefield [Amount of times hit a bat: 3]", "2 DIAMOND Attack Speed [Peak cps: 3]");
	}

	/**
	 * Fa may fly and Fb is in creative, so both are cleared at once, and Fd has stone under it at
	 * 64. Fe, hovering at 70, is judged between 100 and 140 ticks after its test, and not at all
	 * once moved down to 64 after 20 ticks.
	 */
	@Test
	public void testflyVerdicts() throws Exception {
		run("join Staff op", "join Fa", "join Fb", "join Fc", "join Fd", "join Fe", "fly Fa", "gamemode Fb creative", "move Fc 0.5 10 0.5", "move Fe 0.5 70 0.5", "join Ff", "move Ff 0.5 70 0.5");
		assertHas(run("cmd Staff testfly Fa", "console testfly Fb"), "[Staff] [!] Fa is NOT fly hacking", "[Staff] [!] CONSOLE is now testing Fb for fly.", "[Staff] [!] Fb is NOT fly hacking");
		assertHas(run("cmd Staff testfly Fc"), "[Staff] [!] Staff is now testing Fc for fly.", "Fc is probably not fly hacking.");
		assertHas(run("cmd Staff testfly Fd"), "Fd is probably not fly hacking and is on the ground.");
		String printed = run("cmd Staff testfly Fe", "wait 20", "cmd Staff testfly Ff", "wait 80");
		assertFalse(printed, printed.contains("Fe is probably fly hacking."));
		assertHas(run("wait 40"), "[Staff] [!] Fe is probably fly hacking.", "[Staff] [!] Ff is probably fly hacking.");
		printed = run("cmd Staff testfly Fe", "wait 20", "move Fe 0.5 64 0.5", "wait 200");
		assertFalse(printed, printed.contains("Fe is probably fly hacking."));
	}

	/**
	 * The x ExampleGamer line starts autobans for the ops Cn and Co; once both are cancelled, 600
	 * ticks, the 30 seconds, pass with no kick.
	 */
	@Test
	public void cancelStopsAPendingAutoban() throws Exception {
		run("join Staff op", "join Cn op", "join Co op", "cmd Cn x ExampleGamer", "cmd Co x ExampleGamer");
		assertHas(run("cmd Staff cancel Cn", "console cancel Co"), "[Staff] [!] Staff has cancelled the autoban of Cn.", "[Staff] [!] CONSOLE has cancelled the autoban of Co.");
		String printed = run("wait 600");
		assertFalse(printed, printed.contains("kicked"));
	}

	/**
	 * These are exact comparisons: a non-op is refused by all four commands, insight alone answers
	 * a missing name with its usage, and the three commands that look a player up report Ghost as
	 * not found.
	 */
	@Test
	public void commandsAnswerMistakes() throws Exception {
		run("join Staff op", "join No");
		String denied = "[No] You are not allowed to do this.\n";
		assertEquals(denied + denied + denied + denied, run("cmd No insight Staff", "cmd No testff Staff", "cmd No testfly Staff", "cmd No cancel Staff"));
		String noName = "[Staff] Specify a player.\n";
		assertEquals("[Staff] Usage: /insight <player>\n" + noName + noName + noName, run("cmd Staff insight", "cmd Staff testff", "cmd Staff testfly", "cmd Staff cancel"));
		String notFound = "[Staff] Player not found!\n";
		assertEquals(notFound + notFound + notFound, run("cmd Staff insight Ghost", "cmd Staff testff Ghost", "cmd Staff testfly Ghost"));
	}
}
