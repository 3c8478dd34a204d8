package b4a.example3;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The program's HttpUtils2 service: runs each httpjob's request off the main thread with
 * HttpURLConnection (Java's http.proxyHost/http.proxyPort apply) and raises jobdone(job) back on
 * the main thread through the job's BA.
 */
public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}

	static String _submitjob(final httpjob job) {
		job._success = false;
		job._errormessage = "";
		job.body = null;
		Thread t = new Thread(() -> {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(job.url).openConnection();
				c.setConnectTimeout(30000);
				c.setReadTimeout(30000);
				int code = c.getResponseCode();
				String msg = c.getResponseMessage();
				boolean ok = code >= 200 && code < 300;
				byte[] data = read(ok ? c.getInputStream() : c.getErrorStream());
				if (ok) {
					job.body = data;
					job._success = true;
				} else {
					String s = new String(data, "UTF-8").trim();
					job._errormessage = s.length() > 0 ? s : "HTTP " + code + (msg != null ? " " + msg : "");
				}
			} catch (Exception e) {
				job._errormessage = e.getMessage() != null ? e.getMessage() : e.toString();
			}
			job.ba.raiseEventFromDifferentThread(job, null, 0, "jobdone", true, new Object[]{job});
		}, "httpjob " + job._jobname);
		t.setDaemon(true);
		t.start();
		return "";
	}

	private static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in != null) {
			try (InputStream i = in) {
				byte[] buf = new byte[8192];
				for (int n; (n = i.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
			}
		}
		return out.toByteArray();
	}
}
