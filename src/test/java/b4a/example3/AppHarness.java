package b4a.example3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import server.IngressoOnline;

/** Starts the server stand-in and main as Android would, and waits and answers dialogs as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
	protected IngressoOnline server;
	protected main app;
	private volatile Dialog lastAnswered;

	@Before
	public void startServer() throws Exception {
		server = new IngressoOnline(Paths.get("stubs/server"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.start(0)));
		// a new process: main's static state starts over, as Android would give it
		main.processBA = null;
		main.mostCurrent = null;
		main.isFirst = true;
		main.afterFirstLayout = false;
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Starts main and waits until the version check has been answered. */
	protected main start() {
		app = Robolectric.buildActivity(main.class).setup().get();
		await(() -> app._label47 != null && app._label47.getObject() != null && !app._label47.getText().isEmpty());
		return app;
	}

	/** Closes the server settings that the first start opens, types the password and taps the login button. */
	protected void login(String password) {
		if (shown(app._panelconfig)) {
			click(app._button5.getObject());
		}
		app._senhaet.setText(password);
		click(app._loginswitf._mbase.getObject());
	}

	/** Starts main, logs in as Joana Souza and waits for her event list. */
	protected void startLoggedIn() {
		start();
		login("1234");
		await(() -> shown(app._panel1) && !shown(app._aguarde2._mbase));
	}

	/** Picks the day in the date picker's own dialog. */
	protected void pickDate(int year, int month, int day) {
		click(app._anotherdatepicker1._mbase.getObject());
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		d.updateDate(year, month - 1, day);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> !d.isShowing());
	}

	/** Runs the main looper (the app's clock too) until the condition holds. */
	protected static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			sleep();
		}
	}

	/** Clicks the given button (AlertDialog.BUTTON_*) of each of the next dialogs, in turn, as they show. */
	protected void answer(int... buttons) {
		Thread t = new Thread(() -> {
			for (int which : buttons) {
				long end = System.currentTimeMillis() + 15000;
				Dialog d;
				while ((d = ShadowDialog.getLatestDialog()) == null || d == lastAnswered || !d.isShowing()) {
					if (System.currentTimeMillis() > end) {
						return;
					}
					sleep();
				}
				lastAnswered = d;
				AlertDialog shown = (AlertDialog) d;
				BA.handler.post(() -> shown.getButton(which).performClick());
				while (shown.isShowing()) {
					sleep();
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	private static void sleep() {
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** The message of the last dialog that showed. */
	protected static String lastMessage() {
		return String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
	}

	protected static boolean shown(ViewWrapper<?> v) {
		return v.getObject().getVisibility() == View.VISIBLE;
	}

	/** Taps the view at its centre on the screen, through the window, as a finger would; fails unless the view takes the tap. */
	protected void click(View v) {
		assertTrue("the tap did not reach the view", touch(v));
	}

	/** Touches the screen at the view's centre, through the window; true when the view took the tap. */
	protected boolean touch(View v) {
		shadowOf(Looper.getMainLooper()).idle();
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		app.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
		boolean pressed = v.isPressed();
		app.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
		return pressed;
	}

	/** Taps the list's row at that position. */
	protected void pick(ListViewWrapper l, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		click(l.getObject().getChildAt(position));
	}
}
