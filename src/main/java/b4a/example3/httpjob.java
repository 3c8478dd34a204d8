package b4a.example3;

import anywheresoftware.b4a.BA;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The program's HttpJob class: one request to the ticket server. httputils2service runs it and
 * raises jobdone(job) on the main thread when it ends.
 */
public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	BA ba;
	String url;
	byte[] body;

	public String _initialize(BA _ba, String _name, Object _target) throws Exception {
		ba = _ba;
		_jobname = _name;
		return "";
	}

	/** GET url with the pairs (key, value, key, value, ...) URL-encoded as its query. */
	public String _download2(String _link, String[] _parameters) throws Exception {
		StringBuilder sb = new StringBuilder(_link);
		for (int i = 0; i + 1 < _parameters.length; i += 2) {
			sb.append(i == 0 ? (_link.indexOf('?') < 0 ? '?' : '&') : '&')
					.append(URLEncoder.encode(_parameters[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(_parameters[i + 1], "UTF-8"));
		}
		url = sb.toString();
		httputils2service._submitjob(this);
		return "";
	}

	public String _getstring() throws Exception {
		return body == null ? "" : new String(body, StandardCharsets.UTF_8);
	}

	public String _release() throws Exception {
		body = null;
		return "";
	}
}
