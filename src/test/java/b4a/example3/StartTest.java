/*
 * Checks that a fresh start shows the login views, keeps both work panels hidden and puts the
 * server's quoted "OK" reply in label47.
 */
package b4a.example3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppHarness {
	@Test
	public void opensOnLoginScreenAndChecksVersion() {
		start();
		assertTrue(shown(app._label6));
		assertTrue(shown(app._senhaet));
		assertTrue(shown(app._loginswitf._mbase));
		assertFalse(shown(app._panel1));
		assertFalse(shown(app._panel2));
		assertEquals("\"OK\"", app._label47.getText());
	}
}
