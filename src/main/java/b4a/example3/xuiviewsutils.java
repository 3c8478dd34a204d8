package b4a.example3;

/** The program's XUI Views utilities module. None of its utilities is used: only its globals entry is called. */
public class xuiviewsutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
