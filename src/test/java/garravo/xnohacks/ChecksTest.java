/*
 * Exercises each check end to end: every test starts a fresh server through ServerTest, plays
 * console lines and checks the printed text. In the expected strings, [Staff] marks a line the op
 * Staff received, and wait counts ticks, 20 to a second.
 */
package garravo.xnohacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import garravo.xnohacks.checks.Mute;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.Test;

public class ChecksTest extends ServerTest {

	/**
	 * Hitting bat #1, spawned before any test, alerts nothing. After testff spawns BAT #2, four
	 * hits on it give both alerts, and the fifth gives the autoban notice with no (6.0) alert.
	 */
	@Test
	public void forcefieldBatHitsAlertThenAutoban() throws Exception {
		assertFalse(run("join Staff op", "join Ff", "spawn bat 3 64 3", "hit Ff 1").contains("forcefield"));
		assertHas(run("cmd Staff testff Ff"), "Spawned BAT #2 at 0.5 65.0 0.5", "[Staff] [!] Staff is now testing Ff for forcefield.");
		assertHas(run("console testff Ff"), "[Staff] [!] CONSOLE is now testing Ff for forcefield.");
		assertHas(run("hit Ff 2", "hit Ff 2", "hit Ff 2", "hit Ff 2"), "[Staff] [!] Ff might be using forcefield (1)", "[Staff] [!] Ff (5.0) might be using forcefield [hit a bat]");
		String printed = run("hit Ff 2");
		assertHas(printed, "[Staff] Ff will be autobanned in 30 seconds.");
		assertFalse(printed, printed.contains("(6.0)"));
	}

	/**
	 * Oh faces +z from 0.5 64 0.5. Ov at 0.68 -4.5 lies 180 minus atan(0.18 / 5), about 177.9
	 * degrees, off that line and alerts; at 0.85, about 176.0 degrees, it does not.
	 */
	@Test
	public void offsetHeadAlertsBeyond177Degrees() throws Exception {
		run("join Staff op", "join Oh", "join Ov");
		assertHas(run("move Ov 0.68 64 -4.5", "hit Oh Ov"), "[Staff] [!] Oh (177.9", "might be using forcefield [offset head]");
		String printed = run("move Ov 0.85 64 -4.5", "hit Oh Ov", "move Ov 0.5 64 -4.5", "spawn zombie 3 64 3 Oh's pet", "hit Oh Ov");
		assertFalse(printed, printed.contains("offset head"));
	}

	/**
	 * Ten hits, five quiet seconds and 18 more hits print nothing; the next hit alerts with 20 max
	 * cps, which is the peak insight later reports.
	 */
	@Test
	public void autoclickerCountsHitsPerSecondAndKeepsThePeak() throws Exception {
		run("join Staff op", "join Ac", "join Av");
		run(times(10, "hit Ac Av"));
		String printed = run("wait 100");
		printed += run(times(18, "hit Ac Av"));
		assertFalse(printed, printed.contains("autoclicker"));
		assertHas(run("hit Ac Av"), "[Staff] [!] Ac (1.0) might be using an autoclicker [20 max cps]");
		assertHas(run("wait 20", "cmd Staff insight Ac"), "Peak cps: 20");
	}

	/**
	 * Lo (ping 300) alerts on hit 23 and is autobanned 20 hits later; Hi (ping 301) alerts only on
	 * hit 34 and is never autobanned.
	 */
	@Test
	public void autoclickerCadenceAndAutobanByPing() throws Exception {
		run("join Staff op", "join Lo", "join Hi", "join Vi", "ping Lo 300", "ping Hi 301");
		run(times(19, "hit Lo Vi"));
		String printed = run(times(3, "hit Lo Vi"));
		assertFalse(printed, printed.contains("autoclicker"));
		assertHas(run("hit Lo Vi"), "Lo (5.0) might be using an autoclicker");
		assertFalse(run(times(19, "hit Lo Vi")).contains("autobanned"));
		assertHas(run("hit Lo Vi"), "[Staff] Lo will be autobanned");
		assertFalse(run(times(33, "hit Hi Vi")).contains("autoclicker"));
		assertHas(run("hit Hi Vi"), "Hi (1.0) might be using an autoclicker [35 max cps]");
		assertFalse(run(times(100, "hit Hi Vi")).contains("autobanned"));
	}

	/**
	 * Only the first hit while As has its inventory open alerts.
	 */
	@Test
	public void autosoupAlertsAndClosesTheInventory() throws Exception {
		assertHas(run("join Staff op", "join As", "join At", "open As", "hit As At"), "[Staff] [!] As might be using autosoup_open_inventory [1]");
		assertFalse(run("hit As At").contains("autosoup"));
	}

	/**
	 * The event is fired directly, with Sh as both damager and target; out also holds the join
	 * lines, since run reset it before them.
	 */
	@Test
	public void selfHitIsCancelledAndAlerts() throws Exception {
		run("join Staff op", "join Sh");
		Player sh = Bukkit.getPlayer("Sh");
		EntityDamageByEntityEvent e = new EntityDamageByEntityEvent(sh, sh, 4);
		Bukkit.getPluginManager().callEvent(e);
		assertTrue(e.isCancelled());
		assertEquals(0, e.getDamage(), 0);
		assertHas(out.toString("UTF-8"), "[Staff] [!] Sh might be using self hit [1]");
	}

	/**
	 * 19 clicks in a second alert at 2000.0% with no autoban; 49 clicks alert at 5000.0% and
	 * autoban.
	 */
	@Test
	public void timerModificationsAlertAndAutobanFrom50() throws Exception {
		run("join Staff op", "join Tm", "join Tx");
		run(times(19, "click Tm"));
		String printed = run("wait 20");
		assertHas(printed, "[Staff] [!] Tm (19.0) might be using timer modifications [2000.0%]");
		assertFalse(printed, printed.contains("autobanned"));
		run(times(49, "click Tx"));
		printed = run("wait 20");
		assertHas(printed, "Tx (15.0) might be using timer modifications [5000.0%]", "[Staff] Tx will be autobanned");
		assertFalse(printed, printed.contains("(16.0)"));
	}

	/**
	 * The message right after the first is held back with the slowed notice; later, four quick
	 * messages bring no autoban and the fifth does.
	 */
	@Test
	public void chatIsSlowedAndTheFifthWarningAutobans() throws Exception {
		assertHas(run("join Staff op", "join Sp", "chat Sp hello"), "<Sp> hello");
		String printed = run("chat Sp again");
		assertHas(printed, "[Sp] Chat has been slowed");
		assertFalse(printed, printed.contains("<Sp>"));
		run(times(3, "chat Sp more"));
		// The window has passed and Spam's timer has cleared the 4 warnings (first at tick 100)
		assertHas(run("wait 100", "chat Sp later"), "<Sp> later");
		assertFalse(run(times(4, "chat Sp more")).contains("autobanned"));
		assertHas(run("chat Sp more"), "[Staff] Sp will be autobanned");
	}

	/**
	 * Creating a Mute applies it: a Mute of 60 refuses the chat line, and a new one of 0 lets the
	 * next line through.
	 */
	@Test
	public void muteBlocksChatUntilOver() throws Exception {
		run("join Mu");
		new Mute(Bukkit.getPlayer("Mu"), 60);
		String printed = run("chat Mu hi");
		assertHas(printed, "[Mu] You are muted for another ");
		assertFalse(printed, printed.contains("<Mu>"));
		new Mute(Bukkit.getPlayer("Mu"), 0);
		assertHas(run("chat Mu hi"), "<Mu> hi");
	}

	/**
	 * 700 ticks, 35 seconds, are enough to untag both players.
	 */
	@Test
	public void combatTagLastsThirtySeconds() throws Exception {
		assertHas(run("join Ca", "join Cb", "hit Ca Cb"), "[Ca] You are now in combat.", "[Cb] You are now in combat.");
		assertHas(run("wait 700"), "[Ca] You are no longer in combat.", "[Cb] You are no longer in combat.");
	}

	/**
	 * Lc quits before any hit and draws no notice, while La, who just hit Lb, does. On rejoin La
	 * is refused with 1800 or 1799 seconds left, allowing for one second ticking over.
	 */
	@Test
	public void combatLogTellsStaffAndRefusesLogin() throws Exception {
		String printed = run("join Staff op", "join La", "join Lb", "join Lc", "quit Lc", "hit La Lb", "quit La");
		assertHas(printed, "[Staff] [!] La just combat logged.");
		assertFalse(printed, printed.contains("Lc just"));
		printed = run("join La", "join Lc");
		assertHas(printed, "La could not join: You have been temporarily banned for combat logging.", "Lc joined");
		assertTrue(printed, printed.matches("(?s).*Time remaining: (1800|1799) seconds.*"));
	}
}
