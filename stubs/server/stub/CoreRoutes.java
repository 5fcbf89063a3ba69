/*
 * Replacement server, start-up calls: the app's description, device registration, the update
 * check (against the app's version), logout, the notice poll, the web app's pages (data/site) and
 * the icons (plain placeholder images from data/icons).
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

public class CoreRoutes {

	public static void register(AppServer server) throws Exception {
		JSONObject data = AppServer.load("core.json");
		server.data.put("core.json", data);
		Random random = new Random();

		server.route("/utility/AppInfo.json", params -> data.getJSONObject("app").put("StatusInfo", AppServer.status(true, "")));

		server.route("/passport/UserRegAuto.json", params -> {
			if (params.getOrDefault("DevName", "").isEmpty())
				return AppServer.answer(false, "no app");
			int n = server.accounts.size() + 1;
			JSONObject account = new JSONObject().put("username", "user" + n)
					.put("password", String.valueOf(100000 + random.nextInt(900000))).put("loginString", "L" + n + "x" + random.nextInt(1 << 30));
			server.accounts.put(account.getString("loginString"), account);
			return new JSONObject(account.toString()).put("StatusInfo", AppServer.status(true, "注册成功"));
		});

		// the newest version, when the app's (Version) is older
		server.route("/utility/Update.json", params -> {
			JSONObject update = data.getJSONObject("update");
			if (!older(params.getOrDefault("Version", "0"), update.getString("versionName")))
				return AppServer.answer(false, "已是最新版本");
			return new JSONObject(update.toString()).put("StatusInfo", AppServer.status(true, ""));
		});

		server.route("/weshop/login/WsUserLogout.json", params -> {
			JSONObject account = server.account(params);
			if (account == null)
				return AppServer.answer(false, "未登录");
			account.remove("phone");
			return AppServer.answer(true, "");
		});

		// the notices newer than the one the app saw last
		server.route("/utility/CheckNew.json", params -> {
			long last = Long.parseLong(params.getOrDefault("LastID", "0"));
			JSONArray newer = new JSONArray();
			JSONArray all = data.getJSONArray("notices");
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i).getLong("NewLastID") > last)
					newer.put(all.getJSONObject(i));
			return AppServer.answer(true, "").put("notices", newer);
		});

		// the pages of the web app
		for (File page : new File(AppServer.DATA, "site").listFiles()) {
			String html = new String(Files.readAllBytes(page.toPath()), "UTF-8");
			server.route("/site/" + page.getName(), params -> html);
		}

		// "/icons/news_64x64.png" is data/icons/news.png at any size
		for (File icon : new File(AppServer.DATA, "icons").listFiles()) {
			String name = icon.getName().replace(".png", "");
			byte[] png = Files.readAllBytes(icon.toPath());
			for (String size : new String[] { "", "_32x32", "_48x48", "_64x64", "_96x96", "_128x128" })
				server.route("/icons/" + name + size + ".png", params -> png);
		}
	}

	/** Whether version a ("1.2") comes before b, part by part. */
	static boolean older(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
			if (d != 0)
				return d < 0;
		}
		return false;
	}
}
