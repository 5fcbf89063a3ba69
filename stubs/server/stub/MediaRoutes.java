/*
 * Replacement server, the action page and pictures by source id: the action page 801 takes
 * messages (802 posts one, kept in memory, and 801 lists them), and a picture is one of the
 * placeholder images of data/icons.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class MediaRoutes {

	public static void register(AppServer server) throws Exception {
		JSONObject data = AppServer.load("media.json");
		List<String> posts = new ArrayList<>();

		server.route("/page/ActionPage.json", params -> {
			String id = params.getOrDefault("ActionID", "");
			if (id.equals("802")) {
				String content = params.getOrDefault("content", "").trim();
				if (content.isEmpty())
					return new JSONObject().put("StatusInfo", AppServer.status(false, "请先写点内容").put("noRetry", true)
							.put("actions", new JSONArray().put(new JSONObject().put("type", 80).put("actionId", 801).put("title", "重新填写"))));
				posts.add(content);
				return AppServer.answer(true, "").put("nodes", new JSONArray().put(new JSONObject().put("title", "发送成功").put("text", content)));
			}
			if (!data.getJSONObject("actionPages").has(id))
				return AppServer.answer(false, "没有这个页面");
			JSONObject page = new JSONObject(data.getJSONObject("actionPages").getJSONObject(id).toString());
			for (int i = posts.size() - 1; i >= 0; i--)
				page.getJSONArray("nodes").put(new JSONObject().put("title", "留言 " + (i + 1)).put("text", posts.get(i)));
			return page.put("StatusInfo", AppServer.status(true, ""));
		});

		server.route("/image/Picture.png", params -> {
			String name = data.getJSONObject("pictures").optString(params.getOrDefault("SourceID", ""), null);
			return name == null ? null : Files.readAllBytes(new File(AppServer.DATA, "icons/" + name + ".png").toPath());
		});
	}
}
