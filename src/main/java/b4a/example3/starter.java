package b4a.example3;

/** The program's starter module. It keeps no process-wide state of its own: only its globals entry is called. */
public class starter {
	public static String _process_globals() throws Exception {
		return "";
	}
}
