/*
 * Runs a long-lived socket connection to the push server on a worker thread started by the first
 * start command. It sends one LOGIN line with the app id and the stored login string. Each line
 * the server sends back is parsed as JSON and handed to PushMessage.broadcast. onDestroy closes
 * the socket and sends a broadcast, limited to this package, saying the service has ended.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

import cn.ralrotra.client3361579.R;
import unnamed.AppUtils;
import unnamed.PushMessage;

/**
 * The push connection: keeps a socket to the push server, logs in with the stored login and turns
 * each notice it sends (a line of JSON) into the app's notice broadcast. When it ends it says so,
 * so that it is started again while notices are on.
 */
public class TuisongService extends Service {

	private Socket socket;
	/**
	 * Kept, so that later start commands see a listener already exists and do not open a second
	 * connection.
	 */
	private Thread thread;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Only the first start in this service instance creates the listener; later starts only
		// return.
		if (thread == null) {
			thread = new Thread(new Runnable() {
				public void run() {
					listen();
				}
			});
			thread.start();
		}
		// START_STICKY asks the system to create the service again after it is killed.
		return START_STICKY;
	}

	private void listen() {
		try {
			// The address is "host:port", taken from the "push" setting or else
			// R.string.push_server; for example, "h:5000" gives host h and port 5000. A value
			// without a colon fails at address[1], and the catch below ends the connection.
			String[] address = getSharedPreferences("settings", Context.MODE_PRIVATE).getString("push", getString(R.string.push_server)).split(":");
			socket = new Socket(address[0], Integer.parseInt(address[1]));
			// Autoflush is on, so println sends the login line at once.
			PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
			out.println("LOGIN " + getString(R.string.app_id) + " " + getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", ""));
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			// Each line must be one JSON object. readLine returns null when the server closes the
			// connection, and that ends the loop. A line that is not JSON throws and ends it too.
			for (String line; (line = in.readLine()) != null;) {
				PushMessage.broadcast(this, new JSONObject(line));
			}
		} catch (Exception e) {
			// Any failure only logs and returns; listen does not retry itself.
			AppUtils.log("TuisongService", "push connection ended: " + e);
		}
	}

	@Override
	public void onDestroy() {
		try {
			// Closing the socket makes a read that is blocked on the worker thread throw, which
			// ends listen through its catch.
			if (socket != null)
				socket.close();
		} catch (Exception e) {
		}
		// setPackage keeps the broadcast within this app.
		sendBroadcast(new Intent("cn.ralrotra.push.destroy").setPackage(getPackageName()));
		super.onDestroy();
	}
}
