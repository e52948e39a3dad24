/*
 * Stopping the server disables the plug-in, after which xDetect's four shared lists and the static
 * plugin reference are expected to be null.
 */
package garravo.xnohacks;

import static org.junit.Assert.assertNull;

import garravo.xnohacks.core.Core;
import garravo.xnohacks.core.xDetect;

import org.junit.Test;

public class StopTest extends ServerTest {

	@Test
	public void stopClearsTheLists() throws Exception {
		run("join Staff op");
		server.stop();
		assertNull(xDetect.alerts);
		assertNull(xDetect.attackSpeed);
		assertNull(xDetect.autoban);
		assertNull(xDetect.forcefield);
		assertNull(Core.getPlugin());
	}
}
