/*
 * Replacement server, the user's receiver addresses (list, add, edit, default), the area tree of
 * the area picker and the user's coupons (list, redeem a code, accept or reject a received one).
 * Addresses and coupons are kept on the account ("receivers", "coupons"), so other calls can read
 * them; a new account starts with no address and with the seed coupons.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every route works on the caller's account object, so its data lasts as long as that account; one
 * counter, nextId, hands out both address ids and coupon logIds. The coupons are copied from the
 * seed list on first access, and state 0 marks a received coupon that still awaits an answer:
 * accepting it sets state 1, and rejecting it removes it. The list route returns everything when
 * ft is "-2"; otherwise it pages the accepted coupons and adds the pending ones to page 1. fill
 * accepts a district only if it lies under the chosen city, and that city under the chosen
 * province. An edit fills a copy first, so a rejected form leaves the stored address unchanged.
 */
public class ReceiverCouponRoutes {

	public static void register(AppServer server) throws Exception {
		JSONObject data = AppServer.load("address.json");
		JSONObject areas = data.getJSONObject("areas");
		AtomicInteger nextId = new AtomicInteger(1);

		server.route("/weshop/user/WsAreaList.json", params -> {
			JSONArray cities = areas.optJSONArray(params.getOrDefault("ParentID", ""));
			if (cities == null)
				return AppServer.answer(false, "地区不存在");
			return AppServer.answer(true, "").put("hasChildren", cities.length() > 0).put("cities", cities);
		});

		server.route("/weshop/user/WsReceiverList.json", params -> {
			JSONObject account = server.account(params);
			if (account == null)
				return AppServer.answer(false, "请先登录");
			return AppServer.answer(true, "").put("items", receivers(account));
		});

		server.route("/weshop/user/WsReceiverAdd.json", params -> {
			JSONObject account = server.account(params);
			if (account == null)
				return AppServer.answer(false, "请先登录");
			JSONObject receiver = new JSONObject().put("id", nextId.getAndIncrement());
			String error = fill(receiver, params, areas);
			if (error != null)
				return AppServer.answer(false, error);
			JSONArray receivers = receivers(account);
			receivers.put(receiver);
			// the first address is the default one
			if (receiver.getBoolean("isDefault") || receivers.length() == 1)
				makeDefault(receivers, receiver);
			return AppServer.answer(true, "").put("receiverId", receiver.getInt("id"));
		});

		server.route("/weshop/user/WsReceiverEdit.json", params -> {
			JSONObject account = server.account(params);
			if (account == null)
				return AppServer.answer(false, "请先登录");
			JSONArray receivers = receivers(account);
			JSONObject receiver = find(receivers, "id", Integer.parseInt(params.getOrDefault("ReceiverId", "0")));
			if (receiver == null)
				return AppServer.answer(false, "地址不存在");
			JSONObject changed = new JSONObject(receiver.toString());
			String error = fill(changed, params, areas);
			if (error != null)
				return AppServer.answer(false, error);
			for (Iterator<String> keys = changed.keys(); keys.hasNext();) {
				String key = keys.next();
				receiver.put(key, changed.get(key));
			}
			if (receiver.getBoolean("isDefault"))
				makeDefault(receivers, receiver);
			return AppServer.answer(true, "");
		});

		server.route("/weshop/coupon/wsusercouponlist.json", params -> {
			JSONObject account = server.account(params);
			if (account == null)
				return AppServer.answer(false, "请先登录");
			JSONArray coupons = coupons(account, data, nextId);
			if ("-2".equals(params.get("ft")))
				return AppServer.answer(true, "").put("list", coupons);
			// a page of the accepted coupons; the received ones to answer come with the first
			JSONArray owned = new JSONArray(), received = new JSONArray();
			for (int i = 0; i < coupons.length(); i++)
				(coupons.getJSONObject(i).getInt("state") == 0 ? received : owned).put(coupons.getJSONObject(i));
			int size = Integer.parseInt(params.getOrDefault("PageSize", "20"));
			int total = Math.max(1, (owned.length() + size - 1) / size);
			int page = Math.min(Math.max(1, Integer.parseInt(params.getOrDefault("CurrentPage", "1"))), total);
			JSONArray list = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(owned.length(), page * size); i++)
				list.put(owned.get(i));
			return AppServer.answer(true, "").put("list", list).put("extraList", page == 1 ? received : new JSONArray())
					.put("pageInfo", new JSONObject().put("totalPages", total).put("currentPage", page));
		});

		server.route("/weshop/coupon/WsDrawCoupon.json", params -> {
			JSONObject account = server.account(params);
			if (account == null)
				return AppServer.answer(false, "请先登录");
			String key = params.getOrDefault("key", "").trim().toUpperCase();
			JSONObject coupon = data.getJSONObject("codes").optJSONObject(key);
			if (coupon == null)
				return AppServer.answer(false, "兑换码无效");
			if (!account.has("drawnCodes"))
				account.put("drawnCodes", new JSONObject());
			if (account.getJSONObject("drawnCodes").has(key))
				return AppServer.answer(false, "该兑换码已使用");
			account.getJSONObject("drawnCodes").put(key, true);
			coupons(account, data, nextId).put(new JSONObject(coupon.toString()).put("logId", nextId.getAndIncrement()));
			return AppServer.answer(true, "").put("info", "已获得" + coupon.getString("title") + "（" + coupon.getString("amount") + "，"
					+ coupon.getString("condition") + "）");
		});

		server.route("/weshop/coupon/WsAcceptCoupon.json", params -> answerCoupon(server, params, data, nextId, true));
		server.route("/weshop/coupon/WsRejectCoupon.json", params -> answerCoupon(server, params, data, nextId, false));
	}

	private static JSONObject answerCoupon(AppServer server, Map<String, String> params, JSONObject data, AtomicInteger nextId,
			boolean accept) throws Exception {
		JSONObject account = server.account(params);
		if (account == null)
			return AppServer.answer(false, "请先登录");
		JSONArray coupons = coupons(account, data, nextId);
		int logId = Integer.parseInt(params.getOrDefault("logId", "0"));
		for (int i = 0; i < coupons.length(); i++) {
			JSONObject coupon = coupons.getJSONObject(i);
			if (coupon.getInt("logId") == logId && coupon.getInt("state") == 0) {
				if (accept)
					coupon.put("state", 1);
				else
					coupons.remove(i);
				return AppServer.answer(true, "");
			}
		}
		return AppServer.answer(false, "没有待处理的该优惠券");
	}

	private static JSONArray receivers(JSONObject account) throws Exception {
		if (!account.has("receivers"))
			account.put("receivers", new JSONArray());
		return account.getJSONArray("receivers");
	}

	private static JSONArray coupons(JSONObject account, JSONObject data, AtomicInteger nextId) throws Exception {
		if (!account.has("coupons")) {
			JSONArray coupons = new JSONArray(data.getJSONArray("coupons").toString());
			for (int i = 0; i < coupons.length(); i++)
				coupons.getJSONObject(i).put("logId", nextId.getAndIncrement());
			account.put("coupons", coupons);
		}
		return account.getJSONArray("coupons");
	}

	private static JSONObject find(JSONArray array, String key, int value) throws Exception {
		for (int i = 0; i < array.length(); i++)
			if (array.getJSONObject(i).getInt(key) == value)
				return array.getJSONObject(i);
		return null;
	}

	/** Takes the form's fields into the address; the message of what is wrong, or null. */
	private static String fill(JSONObject receiver, Map<String, String> params, JSONObject areas) throws Exception {
		JSONObject province = find(areas.getJSONArray("1"), "id", Integer.parseInt(params.getOrDefault("Province", "0")));
		JSONObject city = province == null ? null : find(areas.getJSONArray(province.get("id").toString()), "id", Integer.parseInt(params.getOrDefault("City", "0")));
		JSONObject district = city == null ? null : find(areas.getJSONArray(city.get("id").toString()), "id", Integer.parseInt(params.getOrDefault("District", "0")));
		if (district == null)
			return "请选择完整的省、市、区";
		for (String key : new String[] { "address", "receiverName", "mobileNumber", "postCode" })
			if (params.getOrDefault(key, "").trim().isEmpty())
				return "请填写完整的收货信息";
		for (String key : new String[] { "address", "receiverName", "mobileNumber", "postCode", "areaCode", "phoneNumber", "phoneExt" })
			receiver.put(key, params.getOrDefault(key, ""));
		receiver.put("provinceId", province.getInt("id")).put("cityId", city.getInt("id")).put("districtId", district.getInt("id"))
				.put("fullAddress", province.getString("name") + " " + city.getString("name") + " " + district.getString("name") + " " + params.get("address"))
				.put("isDefault", "true".equals(params.get("IsDefault")));
		return null;
	}

	private static void makeDefault(JSONArray receivers, JSONObject receiver) throws Exception {
		for (int i = 0; i < receivers.length(); i++)
			receivers.getJSONObject(i).put("isDefault", receivers.getJSONObject(i) == receiver);
	}
}
