/*
 * Checks the runtime rules the program relies on, through main's process BA and the activity that
 * start() brings up. It covers how events find subs by name and are dropped while paused, how the
 * loaded layout binds views to fields and places them by the centre panel's size, how numbers and
 * dates become text, and how a sold-ticket row prints itself.
 */
package b4a.example3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.View;
import android.widget.Button;

import org.junit.Test;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.KeyCodes;

/** The runtime's rules that every job rests on, through main as the program joins it. */
public class RuntimeRulesTest extends AppHarness {
	@Test
	public void eventsReachMainsSubsExceptWhilePaused() {
		start();
		// Names match without regard to case because loadHtSubs keys subs by lower-cased name, so
		// "Activity_KeyPress" here and "activity_keypress" below reach the same sub.
		assertEquals(Boolean.FALSE, main.processBA.raiseEvent(null, "Activity_KeyPress", KeyCodes.KEYCODE_BACK));
		main.processBA.setActivityPaused(true);
		// Once paused, raiseEvent (allowDuringPause false) returns null without calling the sub,
		// while raiseEvent2 with allowDuringPause true still reaches it.
		assertNull(main.processBA.raiseEvent(null, "activity_keypress", KeyCodes.KEYCODE_BACK));
		assertEquals(Boolean.FALSE, main.processBA.raiseEvent2(null, true, "activity_keypress", false, KeyCodes.KEYCODE_BACK));
		// raiseEvent2 checks for a missing sub before it checks the pause, so even while paused a
		// missing sub gives null, or throws when throwErrorIfMissingSub is set.
		assertNull(main.processBA.raiseEvent2(null, true, "nosuchsub", false));
		assertThrows(RuntimeException.class, () -> main.processBA.raiseEvent2(null, true, "nosuchsub", true));
	}

	@Test
	public void layoutBindsFieldsAndRunsItsScript() throws Exception {
		start();
		View label3 = app._label3.getObject();
		assertEquals("label3", label3.getResources().getResourceEntryName(label3.getId()));
		assertSame(app.findViewById(label3.getId()), label3);
		int w = app._ticket._getcenterpanel().getWidth(), h = app._ticket._getcenterpanel().getHeight();
		// label3 sits at 40% of the centre panel's width and 10% of its height, truncated by the
		// int cast; for example, a 1000-pixel-wide panel gives 400.
		assertEquals((int) (0.4 * w), app._label3.getWidth());
		assertEquals((int) (0.1 * h), app._label3.getTop());
		// radiobutton7 keeps the size scaleAll gave its 150 x 40 from the layout
		double factor = 1 + 0.3 * ((w + h) / (BA.applicationContext.getResources().getDisplayMetrics().density * 800) - 1);
		assertEquals((int) (150 * factor), app._radiobutton7.getWidth());
		assertEquals((int) (0.9 * h), app._radiobutton7.getTop());
		assertEquals(Button.class, app._loginswitf._mbase.getObject().getClass());
	}

	@Test
	public void numbersAndDatesFormatAsTheScreensShowThem() throws Exception {
		assertEquals("2", BA.NumberToString(2.0));
		assertEquals("2.5", BA.NumberToString(2.5));
		// With US symbols, NumberFormat groups by three and rounds to two fraction digits, so
		// 1234.567 becomes "1,234.57".
		assertEquals("1,234.57", Common.NumberFormat(1234.567, 1, 2));
		assertEquals("1234.50", main._myformat(1234.5));
		DateTime.setDateFormat("yyyy-MM-dd");
		// Adding one day to the last day of a year rolls over the month and the year as well.
		long next = DateTime.Add(DateTime.DateTimeParse("2026-12-31", "00:00:00"), 0, 0, 1);
		assertEquals("2027-01-01 00:00:00", DateTime.Date(next) + " " + DateTime.Time(next));
	}

	@Test
	public void soldTicketRowCarriesItsTraAtTheEnd() {
		main._twolines row = new main._twolines();
		row.First = "Ana    >     Passeio";
		row.Second = "Passageiros 2   >   Sit.:  Emitido   >   Tra:1001";
		// TypeToString puts IsInitialized first, then First and Second, joined by ", " and with no
		// brackets.
		assertEquals("IsInitialized=false, First=Ana    >     Passeio, Second=Passageiros 2   >   Sit.:  Emitido   >   Tra:1001",
				row.toString());
	}
}
