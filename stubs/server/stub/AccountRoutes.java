/*
 * Replacement server, account calls: the phone code and phone login, login by name and password,
 * password and name changes, the user centre, personal centres (home pages) with following, and
 * the friend feed. Accounts are the server's own (AppServer.accounts); the other users (the one
 * user store, which the product calls read too), rows and feed come from data/account.json. The
 * code "sent" to a phone is kept in the account ("code"), as no text message can be sent from here.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Random;

public class AccountRoutes {

	public static void register(AppServer server) throws Exception {
		JSONObject data = AppServer.load("account.json");
		server.data.put("account.json", data);
		Random random = new Random();

		server.route("/weshop/login/WsUserLoginSendPhoneCode.json", params -> {
			JSONObject account = server.account(params);
			String phone = params.getOrDefault("phone", "");
			if (account == null)
				return AppServer.answer(false, "未注册的设备");
			if (!phone.matches("1\\d{10}"))
				return AppServer.answer(false, "手机号码不正确");
			account.put("codePhone", phone).put("code", String.valueOf(100000 + random.nextInt(900000)));
			return AppServer.answer(true, "验证码已发送");
		});

		server.route("/weshop/login/WsUserLoginByPhone.json", params -> {
			JSONObject account = server.account(params);
			if (account == null || !account.has("code") || !account.getString("codePhone").equals(params.get("phone"))
					|| !account.getString("code").equals(params.get("code")))
				return AppServer.answer(false, "验证码错误");
			account.remove("code");
			account.put("phone", account.remove("codePhone"));
			return AppServer.answer(true, "登录成功").put("account", user(server, data, account));
		});

		server.route("/passport/UserLogin.json", params -> {
			for (JSONObject account : server.accounts.values())
				if (account.getString("username").equals(params.get("u")) && account.getString("password").equals(params.get("p")))
					return AppServer.answer(true, "登录成功").put("loginString", account.getString("loginString"));
			return AppServer.answer(false, "用户名或密码错误");
		});

		server.route("/passport/UserPswEdit.json", params -> {
			JSONObject account = server.account(params);
			if (account == null || !account.getString("password").equals(params.get("OldPassWord")))
				return AppServer.answer(false, "原密码错误");
			if (params.getOrDefault("NewPassWord", "").length() < 6)
				return AppServer.answer(false, "新密码至少6位");
			account.put("password", params.get("NewPassWord"));
			return AppServer.answer(true, "密码已修改");
		});

		server.route("/passport/UserNameEdit.json", params -> {
			JSONObject account = server.account(params);
			String name = params.getOrDefault("UserName", "").trim();
			if (account == null || !account.getString("password").equals(params.get("PassWord")))
				return AppServer.answer(false, "密码错误");
			if (name.isEmpty())
				return AppServer.answer(false, "请输入新用户名");
			for (JSONObject other : server.accounts.values())
				if (other != account && other.getString("username").equals(name))
					return AppServer.answer(false, "用户名已被使用");
			account.put("username", name);
			return AppServer.answer(true, "用户名已修改");
		});

		server.route("/weshop/user/WsUserInfo.json", params -> {
			JSONObject account = server.account(params);
			if (account == null)
				return AppServer.answer(false, "未登录");
			return AppServer.answer(true, "").put("user", user(server, data, account)).put("personalInfo",
					new JSONObject().put("group", data.getJSONObject("group")));
		});

		// a user's personal centre: hpUid names the user, none the one asking
		server.route("/weshop/user/WsHomePage.json", params -> {
			JSONObject account = server.account(params);
			if (account == null)
				return AppServer.answer(false, "未登录");
			String uid = params.getOrDefault("hpUid", user(server, data, account).getString("userId"));
			JSONObject user = find(server, data, uid);
			if (user == null)
				return AppServer.answer(false, "用户不存在");
			return AppServer.answer(true, "").put("user", user).put("count", followers(server, data, uid))
					.put("loaded", contains(follows(account), uid)).put("items", data.getJSONArray("homeItems"));
		});

		server.route("/weshop/user/WsUserFollow.json", params -> {
			JSONObject account = server.account(params);
			String uid = params.getOrDefault("hpUid", "");
			JSONObject user = account == null ? null : find(server, data, uid);
			if (user == null)
				return AppServer.answer(false, "用户不存在");
			if (uid.equals(user(server, data, account).getString("userId")) || contains(follows(account), uid))
				return AppServer.answer(false, "已关注");
			follows(account).put(uid);
			return AppServer.answer(true, "关注成功").put("info", user.getString("name"));
		});

		server.route("/weshop/user/WsFriendDynamic.json", params -> {
			int page = Integer.parseInt(params.getOrDefault("page", "1"));
			int size = Integer.parseInt(params.getOrDefault("size", "20"));
			JSONArray all = data.getJSONArray("feed");
			JSONArray items = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++)
				items.put(all.getJSONObject(i));
			return AppServer.answer(true, "").put("items", items);
		});
	}

	/** The account as a user; an account gets its user id when first shown. */
	private static JSONObject user(AppServer server, JSONObject data, JSONObject account) throws Exception {
		return new JSONObject(data.getJSONObject("member").toString()).put("userId", server.userId(account))
				.put("name", account.getString("username")).put("phone", account.optString("phone"));
	}

	private static JSONObject find(AppServer server, JSONObject data, String uid) throws Exception {
		JSONArray users = data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++)
			if (users.getJSONObject(i).getString("userId").equals(uid))
				return users.getJSONObject(i);
		for (JSONObject account : server.accounts.values())
			if (uid.equals(account.optString("userId")))
				return user(server, data, account);
		return null;
	}

	private static JSONArray follows(JSONObject account) throws Exception {
		if (!account.has("follows"))
			account.put("follows", new JSONArray());
		return account.getJSONArray("follows");
	}

	private static boolean contains(JSONArray array, String value) throws Exception {
		for (int i = 0; i < array.length(); i++)
			if (array.getString(i).equals(value))
				return true;
		return false;
	}

	/** The followers the data gives the user, and the accounts that follow it. */
	private static int followers(AppServer server, JSONObject data, String uid) throws Exception {
		int count = 0;
		JSONArray users = data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++)
			if (users.getJSONObject(i).getString("userId").equals(uid))
				count = users.getJSONObject(i).optInt("followers");
		for (JSONObject account : server.accounts.values())
			if (account.has("follows") && contains(account.getJSONArray("follows"), uid))
				count++;
		return count;
	}
}
