package b4a.example3;

/** The program's B4XCollections module. None of its collections is used: only its globals entry is called. */
public class b4xcollections {
	public static String _process_globals() throws Exception {
		return "";
	}
}
