/*
 * Drives the sale flow on the activity: listing a day's events, opening an event's sale form, the
 * total and payment split as passenger counts change, the checks before the ticket preview, the
 * preview with its QR code, and emission with its SMS and refreshed seat count. The helpers build
 * on one another. list logs in and loads a day, open loads the day with two future events and
 * picks one, and preview fills a valid form on top of open. Passenger counts are entered through
 * type, so the app's focus handlers run as after real typing.
 */
package b4a.example3;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;

public class SaleTest extends AppHarness {
	/** Logs in as Joana Souza (once), picks the day in the date picker and lists its events. */
	private void list(int y, int m, int d) {
		// Logs in only while no activity has been started, so a second list call in the same test
		// reuses the session and just reloads the day.
		if (app == null) {
			startLoggedIn();
		}
		pickDate(y, m, d);
		click(app._swiftatualiza._mbase.getObject());
		// The second waiting indicator hiding marks the event list as loaded; asserting earlier
		// would read the old rows.
		await(() -> !shown(app._aguarde2._mbase));
	}

	/** Lists 2099-01-10 and opens the sale form of its event at that position. */
	private void open(int event) {
		list(2099, 1, 10);
		pick(app._listvieweventos, event);
	}

	/** Focuses the field, types the text and leaves it, as a person would. */
	private static void type(EditTextWrapper e, String text) {
		View v = e.getObject();
		// Calling the focus listener by hand runs the app's focus-gained and focus-lost handlers,
		// which setText alone would not call.
		v.getOnFocusChangeListener().onFocusChange(v, true);
		e.setText(text);
		v.getOnFocusChangeListener().onFocusChange(v, false);
	}

	private void tap(ViewWrapper<?> v) {
		click(v.getObject());
	}

	/** Fills in a valid sale of n passengers of that field, paid at the agent, and opens the preview. */
	private void preview(EditTextWrapper field, String n) {
		app._edittext2.setText("Ana");
		// An 11-digit phone passes the length check that rejects the 7-digit one in
		// previewRefusesAnIncompleteSale.
		app._edittext9.setText("11999998888");
		type(field, n);
		tap(app._radiobutton1);
		tap(app._vendebtn._mbase);
	}

	/** The two lines shown in that row of the list. */
	private static String row(ListViewWrapper l, int i) {
		// Builds the row view straight from the adapter, so the list need not be laid out, and
		// joins its first two TextViews with "|" so a row compares as one string.
		ViewGroup r = (ViewGroup) l.getObject().getAdapter().getView(i, null, l.getObject());
		return ((TextView) r.getChildAt(0)).getText() + "|" + ((TextView) r.getChildAt(1)).getText();
	}

	private static TextSmsParams sms() {
		// Robolectric's shadow SmsManager keeps only the last sent message's parameters, so each
		// call sees the newest SMS.
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	@Test
	public void listsTheEventsOfTheChosenDay() throws Exception {
		list(2099, 1, 10);
		assertEquals("2099-01-10", app._label10.getText());
		// Each row shows the name and hour on its first line, and the price with two decimals plus
		// the seats left on its second.
		assertEquals("Passeio Ilhas        Hora: 10:00|  Valor > R$  100.00         Disponibilidade >  40", row(app._listvieweventos, 0));
		assertEquals("Volta à Ilha        Hora: 14:30|  Valor > R$  150.00         Disponibilidade >  20", row(app._listvieweventos, 1));
		assertEquals(2, app._listvieweventos.getObject().getCount());
		// listview1, 2, 3, 4 and 6 hold the event's fields at the same index as the visible row:
		// here count 2, price, date-time and name for the second event.
		assertEquals("2 150.00 2099-01-10 14:30:00 Volta à Ilha", app._listview1.GetItem(1) + " " + app._listview2.GetItem(1) + " "
				+ app._listview3.GetItem(1) + " " + app._listview4.GetItem(1) + " " + app._listview6.GetItem(1));
		// label29 shows the day as day-month-year with dashes, while label10 above holds
		// year-month-day.
		assertEquals("  Eventos do dia : 10-01-2099", app._label29.getText());
	}

	@Test
	public void choosingAnEventOpensTheSaleFormUnlessItHasPassed() throws Exception {
		list(2026, 1, 10);
		// The reply to the coming message is set up before the pick that raises it.
		answer(BUTTON_POSITIVE);
		pick(app._listvieweventos, 0);
		assertEquals("encerrada as vendas deste passeio", lastMessage());
		assertFalse(shown(app._panel2));
		// open lists the future day again within the same test, without logging in again, and the
		// form comes up with empty fields and no payment chosen.
		open(1);
		assertTrue(shown(app._panel2));
		assertEquals(" Evento :Volta à Ilha", app._evento.getText());
		assertEquals(" Data :  10/01/2099  hora : 14:30", app._dataev.getText());
		assertEquals("", app._edittext2.getText() + app._edittext3.getText() + app._label17.getText());
		assertFalse(app._radiobutton1.getChecked() || app._radiobutton2.getChecked() || app._radiobutton3.getChecked());
	}

	@Test
	public void totalAndPaymentFollowThePassengers() throws Exception {
		list(2099, 1, 11); // a price with cents: the total keeps them
		pick(app._listvieweventos, 0);
		type(app._edittext3, "1");
		type(app._edittext4, "1");
		// One adult and one half-price passenger at this event total 68.25, shown with its cents
		// in both label17 and label43.
		assertEquals("R$ 68.25 68.25", app._label17.getText() + " " + app._label43.getText());
		// swiftbutton1 leaves the form, as previewShowsTheTicketAndItsQrCode shows by the panel
		// hiding.
		tap(app._swiftbutton1._mbase);
		open(0);
		tap(app._radiobutton1);
		// Choosing a payment before any passenger is entered does not stick: the radio button
		// stays unchecked.
		assertFalse(app._radiobutton1.getChecked());
		type(app._edittext3, "2");
		// Two adults at 100.00 give 200, and a whole total prints with no decimals.
		assertEquals("R$ 200", app._label17.getText());
		assertEquals("200", app._label43.getText());
		type(app._edittext4, "1");
		// A half-price passenger adds half the adult price, 200 + 50 = 250, while the free one
		// typed next adds nothing.
		assertEquals("R$ 250", app._label17.getText());
		type(app._edittext5, "1");
		assertEquals("R$ 250", app._label17.getText());
		tap(app._radiobutton1);
		// radiobutton1 puts the whole total in edittext6 and radiobutton3 puts it in edittext8;
		// radiobutton2 puts 10% (25.00) in edittext7 and the rest (225.00) in edittext8.
		assertEquals("250.00", app._edittext6.getText());
		tap(app._radiobutton3);
		assertEquals("0 250.00", app._edittext6.getText() + " " + app._edittext8.getText());
		tap(app._radiobutton2);
		assertEquals("0 25.00 225.00", app._edittext6.getText() + " " + app._edittext7.getText() + " " + app._edittext8.getText());
		type(app._edittext3, "10"); // R$ 1000 or more: the total is read back without grouping
		assertEquals("R$ 1050 1050", app._label17.getText() + " " + app._label43.getText());
		// Another choice is tapped before radiobutton2 again, and the new split is 10% of 1050,
		// 105.00, leaving 945.00.
		tap(app._radiobutton3);
		tap(app._radiobutton2);
		assertEquals("0 105.00 945.00", app._edittext6.getText() + " " + app._edittext7.getText() + " " + app._edittext8.getText());
	}

	@Test
	public void previewRefusesAnIncompleteSale() throws Exception {
		open(0);
		// Four positive replies, one for each refusal message the four taps below raise in turn:
		// name, passengers, payment, phone.
		answer(BUTTON_POSITIVE, BUTTON_POSITIVE, BUTTON_POSITIVE, BUTTON_POSITIVE);
		tap(app._vendebtn._mbase);
		assertEquals("O nome esta em branco", lastMessage());
		app._edittext2.setText("Ana");
		tap(app._vendebtn._mbase);
		assertEquals("Nenhum passageiro adicionado", lastMessage());
		type(app._edittext3, "1");
		tap(app._vendebtn._mbase);
		assertEquals("Nenhum forma de pagamento selecinado", lastMessage());
		tap(app._radiobutton1);
		app._edittext9.setText("1199999");
		tap(app._vendebtn._mbase);
		assertEquals("O telefone esta errado. Deve ter 11 digitos", lastMessage());
		// After all four refusals the ticket preview panel has stayed hidden.
		assertFalse(shown(app._ticket._getleftpanel()));
	}

	@Test
	public void previewShowsTheTicketAndItsQrCode() throws Exception {
		open(0);
		// edittext10 feeds the "Doc." line of the ticket; preview does not set it.
		app._edittext10.setText("123");
		preview(app._edittext3, "2");
		assertTrue(shown(app._ticket._getleftpanel()));
		assertEquals(" Evento Para   : Passeio Ilhas", app._eventotk.getText());
		assertEquals(" Para o dia           : 10/01/2099   10:00", app._datatk.getText());
		assertEquals(" Resposanvel      : Ana", app._nometk.getText());
		assertEquals(" Doc.                : 123   Tel:.11999998888", app._telefonetk.getText());
		assertEquals(" Adulto : 2 Meia    : 0 Free     : 0", app._adultotk.getText() + app._meiatk.getText() + app._isentotk.getText());
		assertEquals(" Pagamento no local : 200 Pagamento a Bordo : 0", app._paglogtk.getText() + app._pagbortk.getText());
		// Reads the bitmap's pixels and decodes them with ZXing, so the test checks the data the
		// image really holds.
		Bitmap b = ((BitmapDrawable) app._qrcod.getObject().getDrawable()).getBitmap();
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		// The expected text lays out event, date and hour, name, phone, the three passenger
		// counts, and the agent and on-board amounts.
		assertEquals("Passeio Ilhas:10/01/2099:10:00Ana:11999998888:2:0:0:200:0:", new QRCodeReader()
				.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText());
		// voltatk and sairtk each close the preview while keeping the form; swiftbutton1 then
		// leaves the form for the event list.
		tap(app._voltatk._mbase);
		assertFalse(shown(app._ticket._getleftpanel()));
		tap(app._vendebtn._mbase);
		tap(app._sairtk);
		assertFalse(shown(app._ticket._getleftpanel()));
		tap(app._swiftbutton1._mbase);
		assertFalse(shown(app._panel2));
		assertTrue(shown(app._listvieweventos));
	}

	@Test
	public void emissionRecordsTheSaleSendsSmsAndRefreshes() throws Exception {
		open(0);
		preview(app._edittext3, "2");
		answer(BUTTON_NEGATIVE);
		tap(app._emitetk._mbase);
		await(() -> !shown(app._panel2) && !shown(app._aguarde2._mbase));
		// After emission the form is gone and the latest dialog is the "Ingresso Emitido!" notice.
		assertEquals("Ingresso Emitido!", String.valueOf(shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));
		// The new TRA 1001 appears in label44 and label45, and zero-padded to 12 digits in
		// _ingresso.
		assertEquals("1001 1001 000000001001", app._label44.getText() + " " + app._label45.getText() + " " + app._ingresso.getText());
		assertEquals("11999998888", sms().getDestinationAddress());
		assertEquals("Ola, Voce adquiriu um ingresso para; Passeio Ilhas  para a date de : 2099-01-10, as 10:00:00,  em nome de  Ana  para  2"
				+ " adulto(s),  0 meia(s),  0 isentos.", sms().getText());
		assertFalse(shown(app._panel2) || shown(app._ticket._getleftpanel()));
		// The refreshed list shows 40 seats minus the 2 just sold.
		assertTrue(row(app._listvieweventos, 0).endsWith("Disponibilidade >  38"));
	}

	@Test
	public void emissionBeyondTheSeatsLeftIsRefused() throws Exception {
		open(1);
		// 21 free passengers exceed the second event's 20 seats, so free passengers still count
		// against capacity.
		preview(app._edittext5, "21");
		answer(BUTTON_POSITIVE);
		tap(app._emitetk._mbase);
		await(() -> !shown(app._aguarde._mbase));
		assertEquals("Capacidade Excedida", lastMessage());
		// Nothing is recorded: label44 stays empty and the form stays open.
		assertEquals("", app._label44.getText());
		assertTrue(shown(app._panel2));
	}

	@Test
	public void smsButtonTextsThePhoneAndExitHidesTheFields() throws Exception {
		open(0);
		app._edittext9.setText("11999998888");
		tap(app._button1);
		assertEquals("11999998888", sms().getDestinationAddress());
		// button1 texts the phone in edittext9 a fixed greeting with nothing after "para;".
		assertEquals("Ola, Voce acabou de adquirir um ingresso para;  ", sms().getText());
		tap(app._sair_botao);
		// sair_botao hides the form's fields and both of its buttons and brings back the event
		// list.
		assertFalse(shown(app._edittext2) || shown(app._edittext9) || shown(app._radiobutton1) || shown(app._label17));
		assertFalse(shown(app._vende_botao) || shown(app._sair_botao));
		assertTrue(shown(app._listvieweventos));
	}
}
