/*
 * Replacement server, maps and nearby shops: the shops near the user (by area and keyword, a page
 * at a time, nearest first when the request carries a location), the areas, a shop's detail and
 * web page, the shops as pins for the map, and the item a shake draws.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AroundRoutes {

	public static void register(AppServer server) throws Exception {
		JSONObject data = AppServer.load("around.json");
		JSONArray shops = data.getJSONArray("shops");
		Random random = new Random();

		server.route("/weshop/shoploc/wsareas.json", params -> AppServer.answer(true, "").put("areas", data.getJSONArray("areas")));

		server.route("/weshop/shoploc/wsloclist.json", params -> {
			int areaId = Integer.parseInt(params.getOrDefault("areaId", "0"));
			String keyword = params.getOrDefault("keyword", "");
			List<JSONObject> found = new ArrayList<>();
			for (int i = 0; i < shops.length(); i++) {
				JSONObject shop = withDistance(shops.getJSONObject(i), params);
				if ((areaId == 0 || shop.getInt("areaId") == areaId) && (shop.getString("name").contains(keyword) || shop.getString("address").contains(keyword)))
					found.add(shop);
			}
			found.sort((a, b) -> Double.compare(a.optDouble("meters", 0), b.optDouble("meters", 0)));
			int size = Math.max(1, Integer.parseInt(params.getOrDefault("PageSize", "10")));
			int count = Math.max(1, (found.size() + size - 1) / size);
			int page = Math.max(1, Integer.parseInt(params.getOrDefault("CurrentPage", "1")));
			JSONArray rows = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++)
				rows.put(found.get(i));
			return AppServer.answer(true, "").put("paging", new JSONObject().put("pageIndex", page).put("pageCount", count)).put("shops", rows);
		});

		server.route("/weshop/shoploc/wslocdetails.json", params -> {
			JSONObject shop = find(shops, params.getOrDefault("locId", ""));
			if (shop == null)
				return AppServer.answer(false, "没有这家商家");
			return AppServer.answer(true, "").put("shop", withDistance(shop, params));
		});

		server.route("/weshop/shoploc/wslocpage.html", params -> {
			JSONObject shop = find(shops, params.getOrDefault("locId", ""));
			if (shop == null)
				return null;
			return "<html><head><meta charset=\"utf-8\"><title>" + shop.getString("name") + "</title></head><body><h2>"
					+ shop.getString("name") + "</h2><p>" + shop.getString("description") + "</p><p>" + shop.getString("address")
					+ "</p></body></html>";
		});

		// each shop as a list item with its place; its default action opens the place's card (16)
		server.route("/content/WsMapItems.json", params -> {
			int areaId = Integer.parseInt(params.getOrDefault("areaId", "0"));
			JSONArray items = new JSONArray();
			for (int i = 0; i < shops.length(); i++) {
				JSONObject shop = shops.getJSONObject(i);
				if (areaId != 0 && shop.getInt("areaId") != areaId)
					continue;
				JSONObject place = new JSONObject().put("latitude", String.valueOf(shop.getDouble("latitude")))
						.put("longitude", String.valueOf(shop.getDouble("longitude"))).put("title", shop.getString("name"))
						.put("name", shop.getString("name")).put("imageUrl", "{server}/icons/shop.png").put("address", shop.getString("address"))
						.put("description", shop.getString("description")).put("phone", shop.getString("phone"));
				items.put(new JSONObject().put("title", shop.getString("name")).put("imageUrl", "{server}/icons/shop.png")
						.put("info", new JSONObject().put("mapItem", place))
						.put("actions", new JSONArray().put(new JSONObject().put("type", 16).put("isDefault", true).put("title", shop.getString("name")))));
			}
			return AppServer.answer(true, "").put("bannerItems", items);
		});

		server.route("/weshop/shake/WsShakeItem.json", params -> {
			JSONArray items = data.getJSONArray("shake");
			return AppServer.answer(true, "").put("item", items.getJSONObject(random.nextInt(items.length())));
		});
	}

	private static JSONObject find(JSONArray shops, String id) throws Exception {
		for (int i = 0; i < shops.length(); i++)
			if (String.valueOf(shops.getJSONObject(i).getInt("id")).equals(id))
				return shops.getJSONObject(i);
		return null;
	}

	/** A copy of the shop with its picture, its page and its distance from the request's location ("lat,lng"), if it has one. */
	private static JSONObject withDistance(JSONObject shop, Map<String, String> params) throws Exception {
		JSONObject copy = new JSONObject(shop.toString()).put("imageUrl", "{server}/icons/shop.png")
				.put("url", "{server}/weshop/shoploc/wslocpage.html?locId=" + shop.getInt("id"));
		String[] here = params.getOrDefault("Location", "").split(",");
		if (here.length != 2)
			return copy;
		double lat1 = Math.toRadians(Double.parseDouble(here[0]));
		double lat2 = Math.toRadians(shop.getDouble("latitude"));
		double dLon = Math.toRadians(shop.getDouble("longitude") - Double.parseDouble(here[1]));
		double meters = 6371000 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon)));
		copy.put("meters", meters);
		copy.put("distance", meters < 1000 ? Math.round(meters) + "m" : String.format("%.1fkm", meters / 1000));
		return copy;
	}
}
