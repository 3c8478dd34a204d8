package b4a.example;

/** The program's DateUtils module. None of its date helpers is used: only its globals entry is called. */
public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
