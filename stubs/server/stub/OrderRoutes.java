/*
 * Replacement server, the shop's cart and orders: the cart, the order built from cart entries or
 * from one product (with its promotions, coupons, the one product's 红包 and the freight to the
 * receiver's city), its submit, the user's orders, their counts by state, actions, tracking and
 * reviews, and the fetch of a payment. Each account keeps its cart, orders, receivers and used
 * coupons in its own JSON ("cart", "orders", "receivers", "usedCoupons", "identities"), seeded from
 * data/order.json on its first call; promotions and coupons come from that file, shops and products
 * from the one catalogue, data/product.json, that ProductRoutes keeps.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class OrderRoutes {

	static final String[] STATES = { "", "待付款", "待发货", "待收货", "已完成", "已取消" };
	/** FilterType 3, 4, 5, 7, 8: unpaid, paid, sent, received and not yet reviewed, cancelled; others (6 among them): all. */
	static final int[] FILTERS = { 0, 0, 0, 1, 2, 3, 0, 4, 5, 0 };

	interface Call {
		JSONObject handle(JSONObject account, Map<String, String> p) throws Exception;
	}

	private final AppServer server;
	private final JSONObject data;
	private final AtomicInteger ids = new AtomicInteger(100);

	OrderRoutes(AppServer server, JSONObject data) {
		this.server = server;
		this.data = data;
	}

	public static void register(AppServer server) throws Exception {
		OrderRoutes r = new OrderRoutes(server, AppServer.load("order.json"));
		r.route("/weshop/order/WsShopCartList.json", r::cartList);
		r.route("/weshop/order/WsOrderCart.json", r::orderCart);
		r.route("/weshop/order/WsOrderCartYunfeiCalculator.json", r::freight);
		r.route("/weshop/order/WsOrderCartSubmit.json", r::submit);
		r.route("/weshop/order/WsOrderConfirm.json", r::confirm);
		r.route("/weshop/order/WsMyOrderList.json", r::myOrders);
		r.route("/weshop/order/WsOrderDetail.json", r::detail);
		r.route("/weshop/order/WsOrderLogistic.json", r::logistic);
		r.route("/weshop/order/WsOrderOperate.json", r::operate);
		r.route("/weshop/order/wsordernumber.json", r::counts);
		r.route("/weshop/order/WsOrderFinish.json", r::finish);
		r.route("/pay/PayGet.json", r::payGet);
	}

	/** The call runs for the request's account, which is seeded on its first call. */
	private void route(String path, Call call) {
		server.route(path, p -> {
			synchronized (this) {
				JSONObject a = server.account(p);
				if (a == null)
					return AppServer.answer(false, "请先登录");
				seed(a);
				return call.handle(a, p);
			}
		});
	}

	private void seed(JSONObject a) throws Exception {
		for (String key : new String[] { "usedCoupons", "receivers" })
			if (!a.has(key))
				a.put(key, new JSONArray());
		if (!a.has("identities"))
			a.put("identities", new JSONObject());
		if (!a.has("cart")) {
			a.put("cart", new JSONArray());
			for (JSONObject entry : list(data.getJSONArray("cart")))
				a.getJSONArray("cart").put(new JSONObject(entry.toString()).put("id", ids.incrementAndGet()));
		}
		if (!a.has("orders")) {
			a.put("orders", new JSONArray());
			for (JSONObject seed : list(data.getJSONArray("orders"))) {
				JSONObject order = new JSONObject(seed.toString()).put("id", ids.incrementAndGet());
				JSONObject sums = reckon(order.getInt("shopId"), list(order.getJSONArray("items")), -1);
				a.getJSONArray("orders").put(order.put("goods", sums.getDouble("goods")).put("discount", sums.getDouble("discount"))
						.put("freight", sums.getDouble("freight")).put("payable", sums.getDouble("payable")));
			}
		}
	}

	private JSONObject cartList(JSONObject a, Map<String, String> p) throws Exception {
		JSONArray groups = new JSONArray();
		for (Map.Entry<JSONObject, List<JSONObject>> shop : byShop(list(a.getJSONArray("cart"))).entrySet()) {
			JSONArray items = new JSONArray();
			for (JSONObject entry : shop.getValue())
				items.put(new JSONObject().put("id", entry.getInt("id")).put("count", entry.getInt("count")).put("title", product(entry).getString("title"))
						.put("picUrl", "{server}/icons/shop.png").put("sku", sku(entry).getString("name")).put("price", money(sku(entry).getDouble("price")))
						.put("action", action(50, product(entry).getString("title"), "&ItemId=" + entry.getInt("productId"))));
			groups.put(new JSONObject().put("id", shop.getKey().getInt("shopId")).put("name", shop.getKey().getString("name")).put("items", items));
		}
		return AppServer.answer(true, "").put("groups", groups);
	}

	/** The order of cart entries ("CartID=1,2"), or of one product, which goes into the cart first. */
	private JSONObject orderCart(JSONObject a, Map<String, String> p) throws Exception {
		List<JSONObject> entries;
		if (p.containsKey("ItemId")) {
			JSONObject entry = entry(p).put("id", ids.incrementAndGet());
			if (sku(entry) == null)
				return AppServer.answer(false, "商品不存在");
			a.getJSONArray("cart").put(entry);
			entries = List.of(entry);
		} else if ((entries = entries(a, p.getOrDefault("CartID", ""))) == null) {
			return AppServer.answer(false, "购物车中没有这些商品");
		}
		JSONObject receiver = receiver(a, -1);
		JSONArray groups = new JSONArray(), coupons = new JSONArray();
		double goods = 0, discount = 0, freight = 0;
		for (Map.Entry<JSONObject, List<JSONObject>> shop : byShop(entries).entrySet()) {
			JSONObject sums = reckon(shop.getKey().getInt("shopId"), shop.getValue(), receiver == null ? -1 : receiver.getInt("cityId"));
			JSONObject coupon = coupon(a, sums, -1);
			double cut = (coupon == null ? 0 : coupon.getDouble("amount")) + bonus(p.containsKey("ItemId"), sums), off = sums.getDouble("discount") + cut;
			JSONArray rows = new JSONArray();
			for (JSONObject entry : shop.getValue())
				rows.put(new JSONObject().put("title", product(entry).getString("title")).put("subtitle", sku(entry).getString("name"))
						.put("quantity", entry.getInt("count")).put("priceInfo", money(sku(entry).getDouble("price") * entry.getInt("count"))));
			JSONArray lines = new JSONArray().put(sums.getBoolean("sends") ? line("快递", yuan(sums.getDouble("freight"))) : line("不能配送:", "该地区不在配送范围"));
			if (off > 0)
				lines.put(line("优惠", "-" + yuan(off)));
			groups.put(new JSONObject().put("shopId", sums.getInt("shopId")).put("lines", lines).put("promotions", sums.getJSONArray("promotions")).put("items", rows)
					.put("shop", new JSONObject().put("name", shop.getKey().getString("name")).put("price", sums.getDouble("payable") - cut)));
			if (coupon != null)
				coupons.put(new JSONObject().put("shopId", sums.getInt("shopId")).put("couponId", coupon.getInt("id")).put("selected", true));
			goods += sums.getDouble("goods");
			discount += off;
			freight += sums.getBoolean("sends") ? sums.getDouble("freight") : 0;
		}
		String identity = UUID.randomUUID().toString();
		a.getJSONObject("identities").put(identity, new JSONObject().put("cartIds", ids(entries)).put("oneProduct", p.containsKey("ItemId")));
		return AppServer.answer(true, "").put("orderIdentity", identity).put("cartIds", ids(entries)).put("hasReceiver", receiver != null)
				.put("receiver", receiver == null ? JSONObject.NULL : receiver).put("goodsTotal", goods).put("discount", discount).put("freight", freight)
				.put("groups", groups).put("coupons", coupons).put("linkAction", action(60, "返回购物车", ""));
	}

	private JSONObject freight(JSONObject a, Map<String, String> p) throws Exception {
		List<JSONObject> entries = entries(a, p.getOrDefault("cartId", ""));
		if (entries == null)
			return AppServer.answer(false, "购物车中没有这些商品");
		JSONArray items = new JSONArray();
		for (Map.Entry<JSONObject, List<JSONObject>> shop : byShop(entries).entrySet()) {
			JSONObject sums = reckon(shop.getKey().getInt("shopId"), shop.getValue(), Integer.parseInt(p.getOrDefault("cityId", "-1")));
			items.put(new JSONObject().put("shopId", sums.getInt("shopId")).put("cost", sums.getBoolean("sends")
					? new JSONObject().put("state", 1).put("message", "快递").put("amount", money(sums.getDouble("freight")))
					: new JSONObject().put("state", 0).put("message", "该地区不在配送范围")));
		}
		return AppServer.answer(true, "").put("items", items);
	}

	/** One order a shop, once for each order built; those to be paid are the trades to pay. */
	private JSONObject submit(JSONObject a, Map<String, String> p) throws Exception {
		String key = p.getOrDefault("OrderIdentity", ""), cartIds = p.getOrDefault("CartID", "");
		JSONObject identity = a.getJSONObject("identities").optJSONObject(key);
		if (identity == null)
			return AppServer.answer(false, "订单已提交，请勿重复提交");
		List<JSONObject> entries = entries(a, cartIds);
		JSONObject receiver = receiver(a, Long.parseLong(p.getOrDefault("ReceiverId", "0")));
		if (entries == null || !identity.getString("cartIds").equals(cartIds))
			return AppServer.answer(false, "订单与购物车不符");
		if (receiver == null)
			return AppServer.answer(false, "请选择收货地址");
		List<JSONObject> orders = new ArrayList<>();
		for (Map.Entry<JSONObject, List<JSONObject>> shop : byShop(entries).entrySet()) {
			int shopId = shop.getKey().getInt("shopId");
			JSONObject sums = reckon(shopId, shop.getValue(), receiver.getInt("cityId"));
			if (!sums.getBoolean("sends"))
				return AppServer.answer(false, shop.getKey().getString("name") + "不能配送到该地区");
			JSONObject coupon = coupon(a, sums, Integer.parseInt(p.getOrDefault("counponId_" + shopId, "-1")));
			double payable = sums.getDouble("payable") - (coupon == null ? 0 : coupon.getDouble("amount")) - bonus(identity.getBoolean("oneProduct"), sums);
			orders.add(new JSONObject().put("id", ids.incrementAndGet()).put("shopId", shopId).put("items", new JSONArray(shop.getValue()))
					.put("goods", sums.getDouble("goods")).put("discount", sums.getDouble("goods") + sums.getDouble("freight") - payable)
					.put("freight", sums.getDouble("freight")).put("payable", payable).put("state", payable > 0 ? 1 : 2).put("receiverId", receiver.getInt("id"))
					.put("coupon", coupon == null ? -1 : coupon.getInt("id")).put("remark", p.getOrDefault("sellerComment_" + shopId, ""))
					.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).put("packages", new JSONArray()));
		}
		a.getJSONObject("identities").remove(key);
		JSONArray cart = a.getJSONArray("cart");
		for (int i = cart.length() - 1; i >= 0; i--)
			if (entries.contains(cart.getJSONObject(i)))
				cart.remove(i);
		StringBuilder trades = new StringBuilder();
		for (JSONObject order : orders) {
			a.getJSONArray("orders").put(order);
			if (order.getInt("coupon") != -1)
				a.getJSONArray("usedCoupons").put(order.getInt("coupon"));
			if (order.getInt("state") == 1)
				trades.append(trades.length() > 0 ? "," : "").append(order.getInt("id"));
		}
		return AppServer.answer(true, "").put("needPay", trades.length() > 0).put("tradeIds", trades.toString()).put("payTypes", data.getString("payTypes"));
	}

	/** A one-product order at a quantity, before it has a receiver. */
	private JSONObject confirm(JSONObject a, Map<String, String> p) throws Exception {
		JSONObject entry = entry(p);
		if (sku(entry) == null)
			return AppServer.answer(false, "商品不存在");
		JSONObject sums = reckon(product(entry).getInt("shopId"), List.of(entry), -1), coupon = coupon(a, sums, -1), bonus = data.getJSONObject("bonus");
		String param = "ItemId=" + entry.getInt("productId") + "&SkuID=" + entry.getInt("skuId");
		JSONObject answer = AppServer.answer(true, "").put("title", product(entry).getString("title")).put("picUrl", "{server}/icons/shop.png")
				.put("price", money(sku(entry).getDouble("price"))).put("quantity", entry.getInt("count")).put("maxQuantity", 99).put("confirmParam", param)
				.put("promotions", sums.getJSONArray("promotions")).put("total", sums.getDouble("payable"))
				.put("prices", new JSONArray().put(line("商品金额", yuan(sums.getDouble("goods")))).put(line("优惠", "-" + yuan(sums.getDouble("discount"))))
						.put(line("运费", yuan(sums.getDouble("freight")))))
				.put("coupons", new JSONObject().put("count", coupon == null ? 0 : 1).put("selected", new JSONObject().put("amount", coupon == null ? "" : coupon.getString("amount"))))
				.put("submitAction", action(61, "提交订单", param + "&BuyCount=" + entry.getInt("count")));
		if (bonus(true, sums) > 0)
			answer.put("bonus", new JSONObject().put("count", 1).put("selected", new JSONObject().put("amount", bonus.getString("amount"))));
		return answer;
	}

	private JSONObject myOrders(JSONObject a, Map<String, String> p) throws Exception {
		String filter = p.getOrDefault("FilterType", "0");
		int state = filter.matches("[0-9]") ? FILTERS[Integer.parseInt(filter)] : 0;
		int size = Integer.parseInt(p.getOrDefault("PageSize", "20")), page = Integer.parseInt(p.getOrDefault("CurrentPage", "1"));
		List<JSONObject> all = new ArrayList<>();
		for (JSONObject order : list(a.getJSONArray("orders")))
			if (state == 0 || order.getInt("state") == state && !order.has("review"))
				all.add(0, order);
		JSONArray orders = new JSONArray();
		for (JSONObject order : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
			JSONObject shop = find("shops", order.getInt("shopId"));
			JSONArray items = new JSONArray();
			int quantity = 0;
			for (JSONObject item : list(order.getJSONArray("items"))) {
				items.put(new JSONObject().put("imageUrl", "{server}/icons/shop.png").put("seller", shop.getString("name"))
						.put("itemId", item.getInt("productId")).put("orderId", order.getInt("id")));
				quantity += item.getInt("count");
			}
			orders.put(new JSONObject().put("quantity", quantity).put("items", items).put("title", shop.getString("name") + "  " + STATES[order.getInt("state")])
					.put("subtitle", product(order.getJSONArray("items").getJSONObject(0)).getString("title") + (items.length() > 1 ? " 等" : ""))
					.put("price", money(order.getDouble("payable"))).put("sellerUid", shop.getInt("userId")).put("actions", actions(order, false))
					.put("action", action(62, "订单详情", "OID=" + order.getInt("id"))));
		}
		return AppServer.answer(true, "").put("orders", orders);
	}

	/** What the order's state allows: in the list its one or two actions (a finished one's review until it has one); in its page cancel, pay and confirm, untitled when not allowed. */
	private JSONArray actions(JSONObject order, boolean page) throws Exception {
		String id = String.valueOf(order.getInt("id"));
		int state = order.getInt("state");
		JSONObject cancel = action(244, "取消订单", "OID=" + id), logistic = action(63, "查看物流", "OID=" + id), receive = action(245, "确认收货", "OID=" + id);
		JSONObject pay = action(64, "付款", "TID=" + id).put("payTypeList", data.getString("payTypes"));
		if (page)
			return new JSONArray().put(cancel.put("title", state == 1 ? "取消订单" : "")).put(pay.put("title", state == 1 ? "付款" : ""))
					.put(receive.put("title", state == 3 ? "确认收货" : ""));
		JSONObject review = action(52, "评价", "OrderID=" + id);
		return new JSONArray(state == 1 ? List.of(cancel, pay) : state == 3 ? List.of(logistic, receive)
				: state == 4 ? (order.has("review") ? List.of(logistic) : List.of(logistic, review)) : List.of());
	}

	private JSONObject detail(JSONObject a, Map<String, String> p) throws Exception {
		JSONObject order = order(a, p.get("OID"));
		if (order == null)
			return AppServer.answer(false, "订单不存在");
		JSONObject shop = find("shops", order.getInt("shopId"));
		int state = order.getInt("state"), count = 0;
		JSONArray items = new JSONArray();
		for (JSONObject item : list(order.getJSONArray("items"))) {
			items.put(new JSONObject().put("shop", action(200010, shop.getString("name"), "&shopId=" + shop.getInt("shopId"))).put("imageUrl", "{server}/icons/shop.png")
					.put("badgeText", "x" + item.getInt("count")).put("shopName", product(item).getString("title") + " " + sku(item).getString("name"))
					.put("date", order.getString("date")).put("statusInfo", new JSONObject().put("text", STATES[state]).put("color", state == 1 ? "#C62828" : ""))
					.put("total", yuan(sku(item).getDouble("price") * item.getInt("count")))
					.put("actions", new JSONArray(state == 3 || state == 4 ? List.of(action(63, "查看物流", "OID=" + order.getInt("id"))) : List.of())));
			count += item.getInt("count");
		}
		return AppServer.answer(true, "").put("items", items.put(new JSONObject())).put("actions", actions(order, true)).put("summary", new JSONObject()
				.put("goodsCount", "商品数量: " + count).put("goodsPrice", "商品金额: " + yuan(order.getDouble("goods"))).put("freight", "运费: " + yuan(order.getDouble("freight")))
				.put("discount", "优惠: -" + yuan(order.getDouble("discount"))).put("payable", STATES[state] + "  应付: " + yuan(order.getDouble("payable"))));
	}

	private JSONObject logistic(JSONObject a, Map<String, String> p) throws Exception {
		JSONObject order = order(a, p.get("OID"));
		if (order == null || order.getJSONArray("packages").length() == 0)
			return AppServer.answer(false, "订单尚未发货");
		JSONArray packages = order.getJSONArray("packages"), tabs = new JSONArray();
		int n = Math.min(packages.length() - 1, Integer.parseInt(p.getOrDefault("Package", "0")));
		for (int i = 0; i < packages.length(); i++)
			tabs.put(action(63, "包裹" + (i + 1), "OID=" + order.getInt("id") + "&Package=" + i).put("selected", i == n));
		return new JSONObject(packages.getJSONObject(n).toString()).put("tabs", tabs).put("StatusInfo", AppServer.status(true, ""));
	}

	/** 244 cancels an unpaid order, 245 confirms the receipt of a sent one. */
	private JSONObject operate(JSONObject a, Map<String, String> p) throws Exception {
		JSONObject order = order(a, p.get("OID"));
		boolean cancel = "244".equals(p.get("Code"));
		if (order == null || order.getInt("state") != (cancel ? 1 : 3))
			return AppServer.answer(false, cancel ? "订单已付款，不能取消" : "订单尚未发货");
		order.put("state", cancel ? 5 : 4);
		return AppServer.answer(true, cancel ? "订单已取消" : "已确认收货");
	}

	/** The user centre's counts: the account's orders in each state, 1 to 5, a finished one while it awaits its review. */
	private JSONObject counts(JSONObject a, Map<String, String> p) throws Exception {
		int[] counts = new int[5];
		for (JSONObject order : list(a.getJSONArray("orders")))
			if (!order.has("review"))
				counts[order.getInt("state") - 1]++;
		return AppServer.answer(true, "").put("counts", new JSONArray(counts));
	}

	/** The review of one of the account's finished orders (OrderID), once; the order keeps it. */
	private JSONObject finish(JSONObject a, Map<String, String> p) throws Exception {
		JSONObject order = order(a, p.get("OrderID"));
		if (order == null || order.getInt("state") != 4)
			return AppServer.answer(false, "订单尚未完成");
		if (order.has("review"))
			return AppServer.answer(false, "该订单已评价");
		order.put("review", new JSONObject().put("msg", p.getOrDefault("msg", "")).put("picIds", p.getOrDefault("PicIds", "")));
		return AppServer.answer(true, "评价成功");
	}

	/** The order string that a payment of the trades ("SourceID=7,8") is made with; payInfo is the part of it that the pay service's answer names. */
	private JSONObject payGet(JSONObject a, Map<String, String> p) throws Exception {
		double sum = 0;
		for (String id : p.getOrDefault("SourceID", "").split(",")) {
			JSONObject order = order(a, id);
			if (order == null || order.getInt("state") != 1)
				return AppServer.answer(false, "订单已支付或不存在");
			sum += order.getDouble("payable");
		}
		String trade = "out_trade_no=\"" + p.get("SourceID") + "\"";
		String token = trade + "&total_fee=\"" + String.format("%.2f", sum) + "\"&pay_type=\"" + p.get("PayType") + "\"";
		return AppServer.answer(true, "").put("token", token).put("payInfo", trade);
	}

	/**
	 * A shop's part of an order: its goods, the promotions it gets (the best "so much off above"
	 * that it reaches, every "so much off", free shipping), the freight to the city (-1: not
	 * known yet), whether the shop sends there, and what is left to pay.
	 */
	JSONObject reckon(int shopId, List<JSONObject> items, int city) throws Exception {
		JSONObject shop = find("shops", shopId);
		double goods = 0, best = 0, discount = 0;
		for (JSONObject item : items)
			goods += sku(item).getDouble("price") * item.getInt("count");
		boolean free = shop.getDouble("freeOver") > 0 && goods >= shop.getDouble("freeOver");
		List<JSONObject> own = new ArrayList<>();
		for (JSONObject promotion : list(data.getJSONArray("promotions")))
			if (promotion.getInt("shopId") == shopId) {
				own.add(promotion);
				if (promotion.getInt("type") == 1 && goods >= promotion.getDouble("condition"))
					best = Math.max(best, promotion.getDouble("benefit"));
			}
		JSONArray promotions = new JSONArray();
		for (JSONObject promotion : own) {
			int type = promotion.getInt("type");
			free |= type == 0;
			discount += type == 3 ? promotion.getDouble("benefit") : 0;
			promotions.put(new JSONObject().put("id", promotion.getInt("id")).put("type", type).put("condition", money(promotion.optDouble("condition", 0)))
					.put("selected", type != 1 || (goods >= promotion.getDouble("condition") && promotion.getDouble("benefit") == best))
					.put("benefit", money(promotion.optDouble("benefit", 0))));
		}
		discount = Math.min(goods, discount + best);
		double freight = free ? 0 : shop.getDouble("freight");
		return new JSONObject().put("shopId", shopId).put("goods", goods).put("discount", discount).put("freight", freight).put("payable", goods - discount + freight)
				.put("sends", !has(shop.getJSONArray("noDelivery"), city)).put("promotions", promotions);
	}

	/** The coupon given (with -1 the best) of the shop's that the account has not used and what is left to pay reaches. */
	private JSONObject coupon(JSONObject a, JSONObject sums, int id) throws Exception {
		JSONObject best = null;
		for (JSONObject coupon : list(data.getJSONArray("coupons")))
			if (coupon.getInt("shopId") == sums.getInt("shopId") && sums.getDouble("goods") - sums.getDouble("discount") >= coupon.getDouble("minimum")
					&& !has(a.getJSONArray("usedCoupons"), coupon.getInt("id"))
					&& (id == -1 ? best == null || coupon.getDouble("amount") > best.getDouble("amount") : coupon.getInt("id") == id))
				best = coupon;
		return best;
	}

	/** The 红包 that a one-product order (from WsOrderConfirm) has from its minimum on; orders from the cart have none. */
	private double bonus(boolean oneProduct, JSONObject sums) throws Exception {
		JSONObject bonus = data.getJSONObject("bonus");
		return oneProduct && sums.getDouble("goods") >= bonus.getDouble("minimum") ? bonus.getDouble("amount") : 0;
	}

	/** The account's receiver of that id, or with -1 its default (else its first). */
	static JSONObject receiver(JSONObject a, long id) throws Exception {
		JSONObject found = null;
		for (JSONObject receiver : list(a.getJSONArray("receivers")))
			if (id == -1 ? found == null || receiver.optBoolean("isDefault") : receiver.getInt("id") == id)
				found = receiver;
		return found;
	}

	/** The cart entries of those ids, or null when one is not in the cart. */
	private static List<JSONObject> entries(JSONObject a, String cartIds) throws Exception {
		List<JSONObject> entries = new ArrayList<>();
		for (String id : cartIds.split(",")) {
			JSONObject found = null;
			for (JSONObject entry : list(a.getJSONArray("cart")))
				found = String.valueOf(entry.getInt("id")).equals(id) ? entry : found;
			if (found == null)
				return null;
			entries.add(found);
		}
		return entries;
	}

	/** The entries of each shop, in the shops' order. */
	private Map<JSONObject, List<JSONObject>> byShop(List<JSONObject> entries) throws Exception {
		Map<JSONObject, List<JSONObject>> shops = new LinkedHashMap<>();
		for (JSONObject shop : list(catalogue().getJSONArray("shops")))
			for (JSONObject entry : entries)
				if (product(entry).getInt("shopId") == shop.getInt("shopId"))
					shops.computeIfAbsent(shop, s -> new ArrayList<>()).add(entry);
		return shops;
	}

	private static JSONObject entry(Map<String, String> p) throws Exception {
		return new JSONObject().put("productId", Integer.parseInt(p.getOrDefault("ItemId", "0"))).put("skuId", Integer.parseInt(p.getOrDefault("SkuID", "0")))
				.put("count", Math.max(1, Math.min(99, Integer.parseInt(p.getOrDefault("BuyCount", "1")))));
	}

	private static JSONObject order(JSONObject a, String id) throws Exception {
		for (JSONObject order : list(a.getJSONArray("orders")))
			if (String.valueOf(order.getInt("id")).equals(id))
				return order;
		return null;
	}

	private JSONObject catalogue() {
		return server.data.get("product.json");
	}

	/** A shop or an item of the catalogue. */
	private JSONObject find(String table, int id) throws Exception {
		for (JSONObject row : list(catalogue().getJSONArray(table)))
			if (row.getInt(table.equals("shops") ? "shopId" : "itemId") == id)
				return row;
		return null;
	}

	private JSONObject product(JSONObject entry) throws Exception {
		return find("items", entry.getInt("productId"));
	}

	/** The entry's choice of its product; a product without choices is its own (SkuID 0). */
	private JSONObject sku(JSONObject entry) throws Exception {
		JSONObject product = product(entry);
		if (product != null && product.getJSONArray("skus").length() == 0 && entry.getInt("skuId") == 0)
			return new JSONObject().put("id", 0).put("name", "").put("price", product.getDouble("price"));
		for (JSONObject sku : product == null ? List.<JSONObject>of() : list(product.getJSONArray("skus")))
			if (sku.getInt("id") == entry.getInt("skuId"))
				return sku;
		return null;
	}

	private static boolean has(JSONArray numbers, int n) throws Exception {
		return ("," + numbers.join(",") + ",").contains("," + n + ",");
	}

	private static String ids(List<JSONObject> entries) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (JSONObject entry : entries)
			sb.append(sb.length() > 0 ? "," : "").append(entry.getInt("id"));
		return sb.toString();
	}

	private static List<JSONObject> list(JSONArray array) throws Exception {
		List<JSONObject> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++)
			list.add(array.getJSONObject(i));
		return list;
	}

	private static JSONObject action(int type, String title, String param) throws Exception {
		return new JSONObject().put("type", type).put("title", title).put("actionParam", param);
	}

	private static JSONObject line(String label, String value) throws Exception {
		return new JSONObject().put("label", label).put("value", value);
	}

	static JSONObject money(double amount) throws Exception {
		return new JSONObject().put("value", String.format("%.2f", amount));
	}

	static String yuan(double amount) {
		return "¥" + String.format("%.2f", amount);
	}
}
