// Stand-in for the app's runtime: a beep of a given length and frequency (the program never plays it).
package anywheresoftware.b4a.audio;

public class Beeper {
	public int duration, frequency;

	public void Initialize(int duration, int frequency) {
		this.duration = duration;
		this.frequency = frequency;
	}
}
