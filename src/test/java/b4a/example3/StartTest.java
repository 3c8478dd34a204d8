package b4a.example3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppHarness {
	@Test
	public void opensOnLoginScreenAndChecksVersion() {
		start();
		assertTrue(app._label6.getVisible());
		assertTrue(app._senhaet.getVisible());
		assertTrue(app._loginswitf._mbase.getVisible());
		assertFalse(app._panel1.getVisible());
		assertFalse(app._panel2.getVisible());
		assertEquals("\"OK\"", app._label47.getText());
	}
}
