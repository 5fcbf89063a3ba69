/*
 * Replacement for the push server that TuisongService keeps a connection to: a TCP server on
 * 127.0.0.1. A client logs in with a line "LOGIN <app id> <login string>"; the server then sends
 * it the notices of stubs/server/data/core.json, one JSON line each.
 */
package stub;

import org.json.JSONArray;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A daemon thread accepts one client at a time on a free port, records the third word of its login
 * line in logins, and sends every notice; stop closes the socket, which ends the loop.
 */
public class PushServer {

	private final ServerSocket socket;
	/** The login strings of the clients that logged in. */
	public final List<String> logins = new CopyOnWriteArrayList<>();

	public PushServer() throws Exception {
		socket = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
		JSONArray notices = AppServer.load("core.json").getJSONArray("notices");
		Thread accept = new Thread(() -> {
			try {
				while (true) {
					Socket client = socket.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
					String[] login = in.readLine().split(" ");
					if (login.length < 3 || !login[0].equals("LOGIN"))
						continue;
					logins.add(login[2]);
					PrintWriter out = new PrintWriter(new java.io.OutputStreamWriter(client.getOutputStream(), "UTF-8"), true);
					for (int i = 0; i < notices.length(); i++)
						out.println(notices.getJSONObject(i));
				}
			} catch (Exception e) {
				// closed
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	/** Where the app finds it: "127.0.0.1:port". */
	public String address() {
		return "127.0.0.1:" + socket.getLocalPort();
	}

	public void stop() throws Exception {
		socket.close();
	}
}
