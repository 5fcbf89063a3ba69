/*
 * Replacement for the app's server, which this build cannot reach: a small HTTP server on
 * 127.0.0.1 (the JDK's own) that answers the calls the app makes, with its state in memory,
 * seeded from the JSON files in stubs/server/data. Each area of the app adds its calls in a
 * class of its own (CoreRoutes, ...), registered below.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class AppServer {

	/** One call of the app: its parameters in, a JSONObject, a page (String) or the bytes of a PNG out. */
	public interface Route {
		Object handle(Map<String, String> params) throws Exception;
	}

	public static final File DATA = new File("stubs/server/data");

	private final HttpServer server;
	private final Map<String, Route> routes = new HashMap<>();
	/** The accounts the server knows, by login string. */
	public final Map<String, JSONObject> accounts = new HashMap<>();
	private int lastUserId = 1000;
	/** The state of each area, seeded from its data file ("core.json" ...). */
	public final Map<String, JSONObject> data = new HashMap<>();

	public AppServer(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::serve);
		CoreRoutes.register(this);
		ReceiverCouponRoutes.register(this);
		AccountRoutes.register(this);
		AroundRoutes.register(this);
		DetailRoutes.register(this);
		OrderRoutes.register(this);
		ProductRoutes.register(this);
		ContentRoutes.register(this);
		MediaRoutes.register(this);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** The address the app is pointed at. */
	public String url() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		server.stop(0);
	}

	/** Adds a call, by its path with the page extension ("/passport/UserRegAuto.json"). */
	public void route(String path, Route route) {
		routes.put(path, route);
	}

	/** A data file of stubs/server/data, read fresh each time so that every server starts alike. */
	public static JSONObject load(String name) throws IOException {
		try {
			return new JSONObject(new String(Files.readAllBytes(new File(DATA, name).toPath()), "UTF-8"));
		} catch (org.json.JSONException e) {
			throw new IOException(name + ": " + e.getMessage());
		}
	}

	/** The status every answer carries. */
	public static JSONObject status(boolean success, String message) throws Exception {
		return new JSONObject().put("success", success).put("message", message);
	}

	/** An answer made of its status alone. */
	public static JSONObject answer(boolean success, String message) throws Exception {
		return new JSONObject().put("StatusInfo", status(success, message));
	}

	/** The account's user id, given to it the first time the account or product calls need it. */
	public synchronized String userId(JSONObject account) throws Exception {
		if (!account.has("userId"))
			account.put("userId", String.valueOf(++lastUserId));
		return account.getString("userId");
	}

	/** The account that the request's login string names, or null. */
	public JSONObject account(Map<String, String> params) {
		return accounts.get(params.getOrDefault("LoginStr", ""));
	}

	private void serve(HttpExchange exchange) throws IOException {
		byte[] body;
		int code = 200;
		String type = "application/json; charset=utf-8";
		try {
			Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
			if ("POST".equals(exchange.getRequestMethod())) {
				byte[] posted = readAll(exchange.getRequestBody());
				// a form's fields join the parameters; other content is counted
				if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/octet-stream"))
					params.put("contentLength", String.valueOf(posted.length));
				else
					params.putAll(parse(new String(posted, "UTF-8")));
			}
			Route route = routes.get(exchange.getRequestURI().getPath());
			Object result = route == null ? null : route.handle(params);
			if (result instanceof byte[]) {
				body = (byte[]) result;
				type = "image/png";
			} else if (result instanceof String) {
				body = ((String) result).getBytes("UTF-8");
				type = "text/html; charset=utf-8";
			} else if (result != null) {
				if (result instanceof String)
					type = "text/html; charset=utf-8";
				// relative addresses in the data point at this server
				body = result.toString().replace("{server}", url().replace("/", "\\/")).getBytes("UTF-8");
			} else {
				code = 404;
				body = ("no such call: " + exchange.getRequestURI().getPath()).getBytes("UTF-8");
			}
		} catch (Exception e) {
			code = 500;
			body = String.valueOf(e).getBytes("UTF-8");
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> parse(String query) throws IOException {
		Map<String, String> params = new HashMap<>();
		if (query == null)
			return params;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return params;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}
}
