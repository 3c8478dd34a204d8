package b4a.example3;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Version check, login, forced password change, a failed request. */
public class LoginTest extends AppHarness {
	/** Logs in with a password the server refuses; returns the message shown. */
	String refused(String password) {
		answer(BUTTON_POSITIVE);
		login(password);
		await(() -> app._senhaet.getText().isEmpty());
		return lastMessage();
	}

	void changeTo(String a, String b) {
		app._edittext11.setText(a);
		app._edittext12.setText(b);
		answer(BUTTON_POSITIVE);
		click(app._swiftbutton2._mbase.getObject());
	}

	@Test
	public void olderVersionIsRefusedAndCloses() {
		start();
		assertFalse(app.isFinishing());
		app._versao.setText("1.9"); // an older build of the app
		answer(BUTTON_POSITIVE);
		click(app._versao.getObject());
		await(app::isFinishing);
		assertEquals("Versao Desatualizada, solicite nova versao!", lastMessage());
	}

	@Test
	public void loginRefusesWrongAndInactiveThenShowsAgent() {
		start();
		assertEquals("senha invalida", refused("0000"));
		assertEquals("Usuario inativo", refused("5678"));
		login("1234");
		await(() -> shown(app._panel1));
		assertEquals("Passeios Ilha Bela", app._label2.getText());
		assertEquals("Joana Souza", app._label4.getText());
		assertEquals("1", app._label9.getText());
		assertEquals("7", app._codage.getText());
		assertEquals("10", app._label42.getText());
		assertFalse(shown(app._label6) || shown(app._senhaet) || shown(app._loginswitf._mbase));
		assertTrue(shown(app._listvieweventos));
		assertTrue(app._label29.getText().endsWith(new SimpleDateFormat("dd-MM-yyyy").format(new Date())));
	}

	@Test
	public void forcedPasswordChange() {
		start();
		answer(BUTTON_POSITIVE);
		login("maria");
		await(() -> shown(app._swiftbutton2._mbase));
		assertEquals("É necessario a troca de sua senha !", lastMessage());
		assertTrue(shown(app._label49) && shown(app._label50) && shown(app._label53));
		assertTrue(shown(app._edittext11) && shown(app._edittext12));
		assertFalse(shown(app._senhaet));
		changeTo("", "nova");
		assertEquals("Um dos campos esta vazio", lastMessage());
		changeTo("nova", "outra");
		assertEquals("As senhas não são igauis", lastMessage());
		changeTo("nova", "nova");
		await(app::isFinishing);
		assertEquals("Sua senha foi trocada. O sistema sera reiniciado !", lastMessage());
		Intent restart = shadowOf(app).getNextStartedActivity();
		assertEquals(main.class.getName(), restart.getComponent().getClassName());
		start();
		assertEquals("senha invalida", refused("maria"));
		login("nova");
		await(() -> shown(app._panel1));
		assertEquals("maria", app._label4.getText());
	}

	@Test
	public void failedRequestShowsErrorAndAppGoesOn() {
		start();
		server.stop();
		login("1234");
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
		server.start(Integer.getInteger("http.proxyPort"));
		login("1234");
		await(() -> shown(app._panel1));
	}
}
