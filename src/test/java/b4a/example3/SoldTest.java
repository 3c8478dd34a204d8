/*
 * Checks the list of tickets an agent sold on a day. sell() records a sale straight through the
 * server's venda action, with fixed half-price, free, document and phone values before the extra
 * query, so sales can exist before the app starts. openSold adds one more sale for agent 7, logs
 * in, loads the day and opens the sold list. row and totals read the list and its summary labels
 * as text.
 */
package b4a.example3;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SoldTest extends AppHarness {
	void sell(String q) throws Exception {
		new URL("http://203.0.113.10/modelo/ingressoonline.php?action=venda&meia=0&free=0&doc=123&tele=11987654321&" + q).openStream().close();
	}

	/** Joana Souza sold one ticket (TRA 1001) for 2099-01-10, logs in, picks that date and opens her sold list. */
	void openSold() throws Exception {
		// free=1 comes after sell's fixed free=0 and is the value that counts, as the 3 passengers
		// expected for this sale show: 2 adults plus 1 free, 250 total, 25 for the agent.
		sell("eve=1&adulto=2&free=1&nome=Ana&ticval=250&pagage=25&codagen=7");
		startLoggedIn();
		pickDate(2099, 1, 10);
		click(app._swiftvendidos._mbase.getObject());
		// label61 starts empty, so any text there means the sold list has loaded.
		await(() -> !app._label61.getText().isEmpty());
	}

	String row(int i) {
		ListView lv = app._listview5.getObject();
		LinearLayout l = (LinearLayout) lv.getAdapter().getView(i, null, lv);
		return ((TextView) l.getChildAt(0)).getText() + " / " + ((TextView) l.getChildAt(1)).getText();
	}

	String totals() {
		return app._listview5.getObject().getCount() + " " + app._label61.getText() + " " + app._label62.getText() + " "
				+ app._label63.getText() + " " + app._label64.getText();
	}

	@Test
	public void soldListShowsTheAgentsSalesOfTheDayWithTotals() throws Exception {
		sell("eve=2&adulto=1&nome=Bia&ticval=150.50&pagage=15.05&codagen=7");
		sell("eve=1&adulto=5&nome=Caio&ticval=500&pagage=50&codagen=9");
		openSold();
		assertTrue(shown(app._panel3_vendidos));
		assertEquals("10/01/2099", app._label54.getText());
		assertEquals("Bia    >     Volta à Ilha / Passageiros 1   >   Sit.:  Emitido   >   Tra:1001", row(0));
		// Only agent 7's sales are listed; the agent-9 sale took TRA 1002 but does not appear.
		assertEquals("Ana    >     Passeio Ilhas / Passageiros 3   >   Sit.:  Emitido   >   Tra:1003", row(1));
		// Two rows and two sales, 1 + 3 = 4 passengers, 150.50 + 250 = 400.50 in value and 15.05 +
		// 25 = 40.05 for the agent.
		assertEquals("2 2 4 400.50 40.05", totals());
	}

	@Test
	public void nextAndPreviousDayMoveTheListAndVoltarGoesBackToEvents() throws Exception {
		openSold();
		click(app.findViewById(R.id.label55));
		await(() -> app._label61.getText().equals("0"));
		assertEquals("11/01/2099", app._label54.getText());
		// An empty day still prints the amounts with two decimals.
		assertEquals("0 0 0 0.00 0.00", totals());
		click(app.findViewById(R.id.label56));
		await(() -> app._label61.getText().equals("1"));
		assertEquals("10/01/2099", app._label54.getText());
		// Back on the first day with only openSold's sale: 1 sale, 3 passengers, 250.00 and 25.00.
		assertEquals("1 1 3 250.00 25.00", totals());
		click(app.findViewById(R.id.volta_vendidos));
		assertFalse(shown(app._panel3_vendidos));
		assertTrue(shown(app._panel1) && shown(app._listvieweventos));
	}

	@Test
	public void ticketLookUpOpensTheSaleOrSaysSemIngresso() throws Exception {
		openSold();
		answer(AlertDialog.BUTTON_POSITIVE);
		app._edittext13.setText("999");
		click(app.findViewById(R.id.imprimi_tra));
		// An unknown TRA gives "Sem ingresso"; the wait also needs that dialog closed by the
		// queued positive reply.
		await(() -> lastMessage().equals("Sem ingresso") && !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(shown(app._panel3_vendidos));
		pick(app._listview5, 0);
		await(() -> shown(app._panel2));
		assertFalse(shown(app._panel3_vendidos));
		// Picking a row loads that sale into the sale form, with the name field disabled and
		// counts of 2 adults, 0 half-price and 1 free.
		assertEquals("10/01/2099   10:00 Passeio Ilhas Ana false 123 11987654321 2 0 1", app._dataev.getText() + " " + app._evento.getText()
				+ " " + app._edittext2.getText() + " " + app._edittext2.getObject().isEnabled() + " " + app._edittext10.getText() + " "
				+ app._edittext9.getText() + " " + app._edittext3.getText() + " " + app._edittext4.getText() + " " + app._edittext5.getText());
		// The sale buttons give way to reprint, edit, cancel and back.
		assertFalse(shown(app._vendebtn._mbase) || shown(app._swiftbutton1._mbase));
		assertTrue(shown(app._reimprime_ticket._mbase) && shown(app._edita_ticket._mbase)
				&& shown(app._cancela_ticket._mbase) && shown(app._volta_ticket._mbase));
		// edittext15 holds the looked-up sale's raw JSON, which carries tra 1001.
		assertTrue(app._edittext15.getText().contains("\"tra\":\"1001\""));
		click(app._volta_ticket._mbase.getObject());
		assertTrue(shown(app._panel3_vendidos));
		assertFalse(shown(app._panel2));
	}
}
