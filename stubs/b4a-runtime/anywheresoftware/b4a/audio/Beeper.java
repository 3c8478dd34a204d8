// Stand-in for the app's runtime: a beep of a given length and frequency (the program never plays it).
package anywheresoftware.b4a.audio;

public class Beeper {
	public void Initialize(int duration, int frequency) {
		// nothing to prepare: the program never plays the beep
	}
}
