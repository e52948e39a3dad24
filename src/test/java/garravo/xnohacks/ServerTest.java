/*
 * Base for every test. Before each one, a new server is built on a fresh temporary folder and
 * started, with all its output going to the out buffer. run plays console lines and returns only
 * what they printed, times repeats one line, and assertHas checks that each part appears, showing
 * the full output on failure.
 */
package garravo.xnohacks;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.craftbukkit.v1_7_R2.CraftServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plug-in in the stand-in server, as the README does, and plays console lines
 */
public abstract class ServerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected CraftServer server;

	@Before
	public void start() throws Exception {
		server = new CraftServer(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		server.start();
	}

	// What the server printed for these lines
	protected String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) server.line(line);
		return out.toString("UTF-8");
	}

	protected static String[] times(int n, String line) {
		String[] lines = new String[n];
		Arrays.fill(lines, line);
		return lines;
	}

	protected static void assertHas(String printed, String... parts) {
		for (String part : parts) assertTrue(printed, printed.contains(part));
	}
}
