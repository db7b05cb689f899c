/*
 * Stand-in (stub) for the app's web backend, kept in memory. Not the real server: users and
 * messages live only in this process and are lost when it stops.
 *
 * One server serves every endpoint (JDK com.sun.net.httpserver only):
 *   HTTPS (default): HttpsServer on 127.0.0.1:443, base URL https://config.example/, so the fixed
 *     https://config.example/ulr_acc_mini.txt and the "urlserver" it hands out both go through it.
 *     Certificate: stubs/backend/backend.p12 (PKCS12, password changeit, CN/SAN config.example),
 *     or the file named by -Dbackend.keystore. Clients need -Djdk.net.hosts.file=stubs/backend/hosts
 *     and -Djavax.net.ssl.trustStore=stubs/backend/truststore.p12 (only that cert; readable with or
 *     without -Djavax.net.ssl.trustStorePassword=changeit).
 *   HTTP: HttpServer on 127.0.0.1:<port>, base URL http://127.0.0.1:<port>/.
 *
 * Endpoints (any method; form-encoded UTF-8 body; path is the file name under the base URL):
 *   ulr_acc_mini.txt          -> "<baseURL>%_#1"
 *   update_email_infAcc2.php  emailusr,nameusr,passusr,lukusr,typusr -> {"success":N}
 *                             N=1 user added or updated (keyed by email), 2 the name belongs to
 *                             another email (nothing stored), 0 email or name missing.
 *   send_messAcc.php          emailfr,namefr,emailto,messtype,messrec,messstat,messdata,sendtimestamp
 *                             -> {"success":"1"} and the message is stored with the next id;
 *                             {"success":"0"} when emailfr or emailto is missing.
 *   get_messAcc1.php          data1=<last id seen>,data2=<own email>,data5=all,data6=not
 *                             -> {"Android":[{"status":"update","id":..,...}]}: messages with
 *                             id > data1, emailto in (data5, data6, data2), emailfr != data2.
 * Ids start at 2: a fresh app polls with data1=1. All JSON values are strings; non-ASCII
 * characters are sent as JSON backslash-u escapes so the reply reads the same in any client charset.
 * Deleting a notice in the app is local only, so there is no delete endpoint.
 *
 * Run: java stubs/backend/backend/BackendStub.java [port] [http]   (default 443, https; from the project's root)
 * In tests: BackendStub s = BackendStub.start(443, true); s.baseUrl(); s.post(path, form);
 *           s.messages(); s.users(); s.stop();
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendStub {

	static final String[] MESS_FIELDS = {"emailfr", "namefr", "emailto", "messtype", "messrec", "messstat", "messdata", "sendtimestamp"};
	static final String[] USER_FIELDS = {"emailusr", "nameusr", "passusr", "lukusr", "typusr"};

	private final HttpServer server;
	private final String baseUrl;
	private final List<Map<String, String>> messages = new ArrayList<>();
	private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
	private int nextId = 2;

	private BackendStub(HttpServer server, String baseUrl) {
		this.server = server;
		this.baseUrl = baseUrl;
	}

	/** Starts on 127.0.0.1:port (0 picks a free port); https uses the config.example certificate. */
	public static BackendStub start(int port, boolean https) throws Exception {
		InetSocketAddress addr = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
		HttpServer server;
		if (https) {
			char[] pass = "changeit".toCharArray();
			KeyStore ks = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "stubs/backend/backend.p12"))) {
				ks.load(in, pass);
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, pass);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			HttpsServer s = HttpsServer.create(addr, 0);
			s.setHttpsConfigurator(new HttpsConfigurator(ssl));
			server = s;
		} else {
			server = HttpServer.create(addr, 0);
		}
		int bound = server.getAddress().getPort();
		String base = https ? (bound == 443 ? "https://config.example/" : "https://config.example:" + bound + "/")
				: "http://127.0.0.1:" + bound + "/";
		BackendStub stub = new BackendStub(server, base);
		server.createContext("/", stub::handle);
		server.start();
		return stub;
	}

	public String baseUrl() {
		return baseUrl;
	}

	public void stop() {
		server.stop(0);
	}

	/** Copy of the stored messages, oldest first; each map has "id" and the send_messAcc.php fields. */
	public synchronized List<Map<String, String>> messages() {
		List<Map<String, String>> copy = new ArrayList<>();
		for (Map<String, String> m : messages) {
			copy.add(new LinkedHashMap<>(m));
		}
		return copy;
	}

	/** Copy of the stored users by email; each map has the update_email_infAcc2.php fields. */
	public synchronized Map<String, Map<String, String>> users() {
		Map<String, Map<String, String>> copy = new LinkedHashMap<>();
		for (Map.Entry<String, Map<String, String>> e : users.entrySet()) {
			copy.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
		}
		return copy;
	}

	/** Answers a request in-process, as the server would: path like "send_messAcc.php"; null if unknown. */
	public synchronized String post(String path, Map<String, String> form) {
		if (path.startsWith("/")) {
			path = path.substring(1);
		}
		switch (path) {
		case "ulr_acc_mini.txt":
			return baseUrl + "%_#1\n";
		case "update_email_infAcc2.php":
			return "{\"success\":" + updateUser(form) + "}";
		case "send_messAcc.php":
			return "{\"success\":\"" + sendMess(form) + "\"}";
		case "get_messAcc1.php":
			return getMess(form);
		default:
			return null;
		}
	}

	private int updateUser(Map<String, String> form) {
		String email = form.getOrDefault("emailusr", "");
		String name = form.getOrDefault("nameusr", "");
		if (email.isEmpty() || name.isEmpty()) {
			return 0;
		}
		for (Map<String, String> u : users.values()) {
			if (u.get("nameusr").equals(name) && !u.get("emailusr").equals(email)) {
				return 2;
			}
		}
		Map<String, String> user = new LinkedHashMap<>();
		for (String f : USER_FIELDS) {
			user.put(f, form.getOrDefault(f, ""));
		}
		users.put(email, user);
		return 1;
	}

	private int sendMess(Map<String, String> form) {
		if (form.getOrDefault("emailfr", "").isEmpty() || form.getOrDefault("emailto", "").isEmpty()) {
			return 0;
		}
		Map<String, String> m = new LinkedHashMap<>();
		m.put("id", Integer.toString(nextId++));
		for (String f : MESS_FIELDS) {
			m.put(f, form.getOrDefault(f, ""));
		}
		messages.add(m);
		return 1;
	}

	private String getMess(Map<String, String> form) {
		long last;
		try {
			last = Long.parseLong(form.getOrDefault("data1", "0").trim());
		} catch (NumberFormatException e) {
			last = 0;
		}
		String me = form.getOrDefault("data2", "");
		String group = form.getOrDefault("data5", "all");
		String notice = form.getOrDefault("data6", "not");
		StringBuilder sb = new StringBuilder("{\"Android\":[");
		boolean first = true;
		for (Map<String, String> m : messages) {
			String to = m.get("emailto");
			if (Long.parseLong(m.get("id")) <= last || m.get("emailfr").equals(me)
					|| !(to.equals(group) || to.equals(notice) || to.equals(me))) {
				continue;
			}
			sb.append(first ? "" : ",").append("{\"status\":\"update\"");
			for (Map.Entry<String, String> e : m.entrySet()) {
				sb.append(",\"").append(e.getKey()).append("\":").append(json(e.getValue()));
			}
			sb.append("}");
			first = false;
		}
		return sb.append("]}").toString();
	}

	private static String json(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20 || c > 0x7e) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.append('"').toString();
	}

	static Map<String, String> parseForm(String body) {
		Map<String, String> form = new LinkedHashMap<>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
		return form;
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String path = ex.getRequestURI().getPath();
			String reply = post(path, parseForm(body));
			byte[] out = (reply == null ? "not found" : reply).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", path.endsWith(".txt") || reply == null
					? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
			ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		} finally {
			ex.close();
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
		boolean https = !(args.length > 1 && args[1].equals("http"));
		BackendStub stub = start(port, https);
		System.out.println("BackendStub serving " + stub.baseUrl() + " on 127.0.0.1:" + stub.server.getAddress().getPort());
	}
}
