package b4a.example3;

import static android.app.AlertDialog.BUTTON_NEUTRAL;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PrinterTest extends AppHarness {
	/** Reverse + double height title, as the printer gets it. */
	private static final String TITLE = "\u001dB\u0001\u001b!\u0010  Passeio Ilhas  \u001b!\u0000\u001dB\u0000";
	/** GS k, EAN13 ("C"), 12 digits of ticket 1. */
	private static final String BARCODE = "\u001dkC\f000000001001";
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Thread drain;

	/** Pairs a printer and reads what it is sent. */
	private void pair() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		BluetoothDevice d = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(d));
		InputStream in = shadowOf(d.createRfcommSocketToServiceRecord(null)).getOutputStreamSink();
		drain = new Thread(() -> {
			try {
				in.transferTo(out);
			} catch (Exception e) {
				// the test sees what came
			}
		});
		drain.start();
	}

	/** What was printed until the printer was disconnected, asserted to hold each part. */
	private String printed(String... parts) {
		await(() -> !drain.isAlive());
		String p = new String(out.toByteArray(), Charset.forName("IBM860"));
		for (String part : parts) {
			assertTrue(part + " not in " + p, p.contains(part));
		}
		return p;
	}

	/** Logs in and opens the sale form of Passeio Ilhas on 2099-01-10. */
	private void openEvent() {
		startLoggedIn();
		pickDate(2099, 1, 10);
		click(app._swiftatualiza._mbase.getObject());
		await(() -> app._listvieweventos.getObject().getCount() == 2);
		pick(app._listvieweventos, 0);
	}

	/** Sells 2 adults of Passeio Ilhas on 2099-01-10 paid R$180.50 locally, answering the next dialogs. */
	private void sell(int... answers) {
		openEvent();
		app._edittext2.setText("Ana Lima");
		app._edittext9.setText("11987654321");
		app._edittext10.setText("12345678");
		app._edittext3.setText("2");
		click(app._radiobutton1.getObject());
		app._edittext6.setText("180.50");
		click(app._vendebtn._mbase.getObject());
		answer(answers);
		click(app._emitetk._mbase.getObject());
		await(() -> !shown(app._panel2));
	}

	/** Sells without printing and opens that sale from the sold list. */
	private void openSale() {
		sell(BUTTON_NEUTRAL);
		click(app._swiftvendidos._mbase.getObject());
		await(() -> app._listview5.getObject().getCount() == 1);
		pick(app._listview5, 0);
		await(() -> shown(app._reimprime_ticket._mbase));
	}

	@Test
	public void emissionAnsweredImprimirPrintsTheTicket() throws Exception {
		pair();
		sell(BUTTON_POSITIVE, BUTTON_POSITIVE);
		printed(TITLE, "Data Do Passeio : 10/01/2099", "Hora Do Passeio : 10:00", "Nome :Ana Lima", "Doc.:12345678", "Cel.:11987654321",
				"Adulto(s) : 2", "Valor da passagem : 180.50", "Pagamento a Bordo : 0.00", BARCODE, "Agencia : Joana Souza  >> TRA : 1001",
				"INFORMAÇÕES IMPORTANTES");
		assertEquals("Connected successfully", ShadowToast.getTextOfLatestToast());
		assertEquals("Ingresso impresso", lastMessage());
	}

	@Test
	public void withoutPairedPrinterTellsWhy() {
		openEvent();
		answer(BUTTON_POSITIVE, BUTTON_POSITIVE);
		click(app._teste_printer.getObject()); // before a payment is chosen
		assertEquals("Ingresso impresso", lastMessage());
		click(app._mnuconnect.getObject());
		await(() -> lastMessage().equals("No paired printer") && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Error connecting.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void soldListWithImprimirCheckedPrintsTheSalesReport() throws Exception {
		pair();
		sell(BUTTON_NEUTRAL);
		click(app._swiftvendidos._mbase.getObject());
		await(() -> app._listview5.getObject().getCount() == 1);
		click(app._radiobutton7.getObject());
		click(app.findViewById(R.id.volta_vendidos));
		click(app._swiftvendidos._mbase.getObject());
		printed("\u001dB\u0001\u001b!\u0010  Relatório de Vendas  ", "Data das Vendas  : 10/01/2099", "Total de tickets : 1",
				"Total de passageiros: 2", "Total pago agente : 180.50", "Total pago bordo : 0.00", "Nome :Ana Lima", "tra :1001",
				"Pg.agente :180.50");
	}

	@Test
	public void reimprimeTicketPrintsTheSecondCopyWithItsDiscount() throws Exception {
		pair();
		openSale();
		answer(BUTTON_POSITIVE);
		click(app._reimprime_ticket._mbase.getObject());
		printed(TITLE, "Nome :Ana Lima", "Cel.:11987654321", "Doc.:12345678", "Valor da passagem   : 180.50", "Desconto            : 19.50",
				BARCODE, "TRA : 1001");
		assertEquals("Ingresso reimpresso", lastMessage());
	}

	@Test
	public void saleTypedIntoEdittext14FillsTheFormAndPrintsIt() throws Exception {
		pair();
		openSale();
		answer(BUTTON_POSITIVE, BUTTON_POSITIVE);
		click(app._edittext14.getObject());
		app._edittext14.setText("[{\"evento\":\"Passeio Ilhas\",\"data\":\"10/01/2099\",\"hora\":\"18:45\",\"nome\":\"Ana Lima\","
				+ "\"documento\":\"12345678\",\"telefone\":\"11987654321\",\"adulto\":\"2\",\"meia\":\"0\",\"free\":\"0\"}]");
		assertEquals("11987654321", app._edittext9.getText());
		assertEquals("12345678", app._edittext10.getText());
		String p = printed(TITLE, "Data Do Passeio : 10/01/2099", "Hora Do Passeio : 18:45", "Nome :Ana Lima", "Doc.:12345678",
				"Cel.:11987654321", "Adulto(s) : 2");
		// what main writes before the printer is connected is dropped: the ticket starts with ESC @
		assertTrue(p.startsWith("\u001b@") && !p.contains("Nome       :"));
	}
}
