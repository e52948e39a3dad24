/*
 * Covers the plug-in core: alerts at start-up and to staff only, the autoban from notice to
 * refused login, bans read from player files, and the time helpers.
 */
package garravo.xnohacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintStream;

import garravo.xnohacks.core.Core;
import garravo.xnohacks.core.xDetect;
import garravo.xnohacks.util.PlayerFile;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_7_R2.CraftServer;
import org.bukkit.entity.Player;
import org.junit.Test;

public class CoreTest extends ServerTest {

	/**
	 * A second server in a new folder lets the joins and the permission happen before start; only
	 * Early, holding xdetect.alerts, gets alerts enabled.
	 */
	@Test
	public void startEnablesAlertsForStaffAlreadyOnline() throws Exception {
		File plugins = folder.newFolder();
		server = new CraftServer(plugins, new PrintStream(out, true, "UTF-8"));
		run("perm Early xdetect.alerts", "join Early", "join Plain");
		server.start();
		String printed = out.toString("UTF-8");
		assertHas(printed, "[xNoHacks] Startup done.", "[Early] Alerts are now enabled.");
		assertFalse(printed, printed.contains("[Plain] Alerts"));
		assertTrue(new File(plugins, "xDetect/players").isDirectory());
	}

	/**
	 * Staff (op) and Mod (xdetect.alerts) receive alerts, but Bob does not; an int prints as 1,
	 * and a float or double prints with a decimal point.
	 */
	@Test
	public void alertsReachStaffOnly() throws Exception {
		run("join Staff op", "perm Mod xdetect.alerts", "join Mod", "join Bob");
		Player bob = Bukkit.getPlayer("Bob");
		xDetect.alert(bob, "int", 1);
		xDetect.alert(bob, "float", 2f);
		xDetect.alert(bob, "double", 3d);
		String printed = out.toString("UTF-8");
		assertHas(printed, "[Staff] [!] Bob might be using int (1)", "[Mod] [!] Bob might be using float (2.0)", "[Mod] [!] Bob might be using double (3.0)");
		assertFalse(printed, printed.contains("[Bob] [!]"));
	}

	/**
	 * 600 ticks after the notice, Ab is kicked, its UUID-named player file holds banned true, and
	 * a rejoin is refused with 29 minutes and some seconds left.
	 */
	@Test
	public void autobanWritesTheBanKicksAndRefusesLogin() throws Exception {
		assertHas(run("join Staff op", "join Ab op", "cmd Ab say ExampleGamer"), "[Staff] Ab will be autobanned in 30 seconds.", "/cancel Ab");
		String uuid = Bukkit.getPlayer("Ab").getUniqueId().toString();
		assertHas(run("wait 600"), "Ab was kicked: You have been automatically banned for 30 minutes.", "[Staff] [!] Ab has been autobanned.");
		assertTrue(new PlayerFile(uuid).getData().getBoolean("banned"));
		assertHas(run("join Ab"), "Ab could not join: You are temporarily banned for another 29 minutes and");
	}

	/**
	 * The x ExampleGamer hook autobans the op Tb but prints nothing about autobans for the non-op
	 * Tc.
	 */
	@Test
	public void testBanHookOnlyForOps() throws Exception {
		assertHas(run("join Staff op", "join Tb op", "cmd Tb x ExampleGamer"), "[Tb] You are now autobanning yourself.", "[Staff] Tb will be autobanned");
		String printed = run("join Tc", "cmd Tc x ExampleGamer");
		assertFalse(printed, printed.contains("autoban"));
	}

	/**
	 * An end time 90 seconds ahead reads as 1 minute and some seconds; an end time a second past
	 * lets the join through, even though banned stays true.
	 */
	@Test
	public void banRefusesLoginUntilBanEndTime() throws Exception {
		PlayerFile pf = new PlayerFile(uuid("Bt"));
		pf.getData().set("banned", true);
		pf.getData().set("ban-end-time", System.currentTimeMillis() + 90000);
		pf.save();
		assertHas(run("join Bt"), "Bt could not join: You are temporarily banned for another 1 minutes and");
		pf.getData().set("ban-end-time", System.currentTimeMillis() - 1000);
		pf.save();
		assertHas(run("join Bt"), "Bt joined the game.");
	}

	/**
	 * 125 seconds, or 125000 milliseconds, read as 2 minutes and 5 seconds; getBanTimeLeftMins
	 * keeps only whole minutes, and the configured temp ban is 30.
	 */
	@Test
	public void publicHelpers() {
		assertEquals("2 minutes and 5 seconds", xDetect.getRemainingInMinutes(125));
		assertEquals(2, xDetect.getBanTimeLeftMins(125));
		assertEquals("2 minutes and 5 seconds", xDetect.getRemainingInMinutesFromMillis(125000));
		assertEquals(30, ((Core) Bukkit.getPluginManager().getPlugin("xDetect")).getTempBanMinutes());
	}

	// The player file name: the UUID the server gives that name
	private String uuid(String name) throws Exception {
		run("join " + name);
		String uuid = Bukkit.getPlayer(name).getUniqueId().toString();
		run("quit " + name);
		return uuid;
	}
}
