/*
 * Replacement server, pages: articles one page of HTML at a time, detail pages (a person, a weibo
 * post), commodity pages and module pages, from data/detail.json.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class DetailRoutes {

	public static void register(AppServer server) throws Exception {
		JSONObject data = AppServer.load("detail.json");

		server.route("/page/Page.json", params -> page(data.getJSONObject("pages"), params));
		server.route("/page/Detail.json", params -> page(data.getJSONObject("details"), params));

		server.route("/module/Page.json", params -> {
			JSONObject module = data.getJSONObject("modules").optJSONObject(params.getOrDefault("ModuleID", ""));
			if (module == null)
				return AppServer.answer(false, "栏目不存在");
			return new JSONObject(module.toString()).put("StatusInfo", AppServer.status(true, ""));
		});
	}

	/**
	 * The page the request names (by SourceID and NavID, by SourceID, else by ZID-ActionID), with
	 * the page of its HTML asked for; NoOptimize=1 gives the original layout where there is one.
	 */
	static JSONObject page(JSONObject pages, Map<String, String> params) throws Exception {
		String source = params.getOrDefault("SourceID", "");
		JSONObject page = pages.optJSONObject(source + "#" + params.getOrDefault("NavID", ""));
		if (page == null)
			page = pages.optJSONObject(source);
		if (page == null)
			page = pages.optJSONObject(params.get("ZID") + "-" + params.get("ActionID"));
		if (page == null)
			return AppServer.answer(false, "页面不存在");
		JSONObject answer = new JSONObject(page.toString());
		JSONArray html = answer.optJSONArray("1".equals(params.get("NoOptimize")) && answer.has("original") ? "original" : "pages");
		if (html != null) {
			int n = Math.max(1, Math.min(Integer.parseInt(params.getOrDefault("Page", "1")), html.length()));
			answer.put("html", html.getString(n - 1)).put("pageCount", html.length());
		}
		answer.remove("pages");
		answer.remove("original");
		if (!answer.has("StatusInfo"))
			answer.put("StatusInfo", AppServer.status(true, ""));
		return answer;
	}
}
