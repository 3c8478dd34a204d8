/*
 * Checks where the app gets its server name, and the Back key. record() puts a local HTTP server
 * in front of the proxy port set in the http.proxyPort property by swapping that property, so each
 * request the app makes is noted as host plus path, forwarded on, and its body returned.
 * stopRecorder shuts that server after each test. servi() reads the servi.txt file where the app
 * keeps the name.
 */
package b4a.example3;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Server settings and the Back key. */
public class SettingsTest extends AppHarness {
	/**
	 * A Vector, because the server's handler thread adds to it while the test thread reads it.
	 */
	final List<String> urls = new Vector<>();
	HttpServer rec;

	/** Passes the app's requests on to the stand-in, noting the address each asked for. */
	void record() throws Exception {
		String to = "http://127.0.0.1:" + System.getProperty("http.proxyPort");
		rec = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		rec.createContext("/", ex -> {
			URI u = ex.getRequestURI();
			urls.add(u.getHost() + u.getPath());
			byte[] b = new URL(to + u.getRawPath() + "?" + u.getRawQuery()).openStream().readAllBytes();
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		rec.start();
		System.setProperty("http.proxyPort", "" + rec.getAddress().getPort());
	}

	@After
	public void stopRecorder() {
		if (rec != null) rec.stop(0);
	}

	String servi() throws Exception {
		return Files.readString(new File(app.getFilesDir(), "servi.txt").toPath());
	}

	@Test
	public void firstStartWritesModeloAndUsesIt() throws Exception {
		record();
		start();
		assertEquals("modelo", servi());
		assertTrue(shown(app._panelconfig));
		assertFalse(touch(app._loginswitf._mbase.getObject())); // the panel lies over it and takes the tap
		assertEquals("modelo", app._serv.getText());
		// Starting without a saved name makes one request, to the modelo path.
		assertEquals(List.of("203.0.113.10/modelo/ingressoonline.php"), urls);
	}

	@Test
	public void settingsPanelSavesServerNameForNextStart() throws Exception {
		record();
		start();
		click(app._button5.getObject());
		assertFalse(shown(app._panelconfig));
		// A long click on label1 reopens the settings panel that button5 closed.
		assertTrue(app._label1.getObject().performLongClick());
		assertTrue(shown(app._panelconfig));
		app._serv.setText("agencia");
		answer(BUTTON_POSITIVE);
		click(app.findViewById(R.id.button4));
		assertEquals("Esta operação ira reiniciar o sistema", lastMessage());
		assertEquals("agencia", servi());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "confban").isDirectory());
		// button4 asks before restarting; after the positive reply the name is in servi.txt, a
		// confban folder exists on external storage and the activity finishes.
		assertTrue(app.isFinishing());
		urls.clear();
		startLoggedIn();
		assertFalse(shown(app._panelconfig));
		await(() -> urls.size() == 3); // versao, usuario, listaeventos
		// The set holds one entry, so all three requests went to the agencia path.
		assertEquals(Set.of("203.0.113.10/agencia/ingressoonline.php"), new HashSet<>(urls));
	}

	@Test
	public void backClosesDateDialogElseFinishes() {
		startLoggedIn();
		click(app._anotherdatepicker1._mbase.getObject());
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		back();
		assertFalse(d.isShowing());
		assertFalse(app.isFinishing());
		back();
		// Back first dismisses the date dialog without finishing; only a second Back finishes the
		// activity.
		assertTrue(app.isFinishing());
	}

	void back() {
		app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Idling the main looper runs what the key handling posted, so the assertions see its
		// effect.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
