package b4a.example3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program in its host, Robolectric, against a running server stand-in (-Dlaunch.port),
 * runs it for -Dlaunch.seconds and prints its log. Not part of the test run: see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() throws InterruptedException {
		ShadowLog.stream = System.out;
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", System.getProperty("launch.port", "8080"));
		Robolectric.buildActivity(main.class).setup();
		long end = System.currentTimeMillis() + Long.getLong("launch.seconds", 5) * 1000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
	}
}
