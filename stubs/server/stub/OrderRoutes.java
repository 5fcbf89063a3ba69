/*
 * Replacement server, the shop's cart and orders: the cart, the order built from cart entries or
 * from one product (with its promotions, coupons and the freight to the receiver's city), its
 * submit, the user's orders, their actions and tracking, and the fetch of a payment. Each account
 * keeps its cart, orders, receivers and used coupons in its own JSON ("cart", "orders",
 * "receivers", "usedCoupons", "identities"), seeded from data/order.json on its first call;
 * shops, products, promotions and coupons come from that file.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class OrderRoutes {

	static final String[] STATES = { "", "待付款", "待发货", "待收货", "已完成", "已取消" };
	/** FilterType 3, 4, 5, 6, 8: unpaid, paid, sent, received, cancelled; others: all. */
	static final int[] FILTERS = { 0, 0, 0, 1, 2, 3, 4, 0, 5, 0 };

	private final AppServer server;
	private final JSONObject data;
	private final AtomicInteger ids = new AtomicInteger(100);

	OrderRoutes(AppServer server, JSONObject data) {
		this.server = server;
		this.data = data;
	}

	public static void register(AppServer server) throws Exception {
		OrderRoutes r = new OrderRoutes(server, AppServer.load("order.json"));
		server.route("/weshop/order/WsShopCartList.json", r::cartList);
		server.route("/weshop/order/WsShopCartListSimple.json", p -> r.call(p, a -> AppServer.answer(true, "").put("count", a.getJSONArray("cart").length())));
		server.route("/weshop/order/WsOrderCart.json", p -> r.call(p, a -> r.orderCart(a, p)));
		server.route("/weshop/order/WsOrderCartYunfeiCalculator.json", p -> r.call(p, a -> r.freight(a, p)));
		server.route("/weshop/order/WsOrderCartSubmit.json", p -> r.call(p, a -> r.submit(a, p)));
		server.route("/weshop/order/WsOrderConfirm.json", p -> r.call(p, a -> r.confirm(a, p)));
		server.route("/weshop/order/WsMyOrderList.json", p -> r.call(p, a -> r.myOrders(a, p)));
		server.route("/weshop/order/WsOrderDetail.json", p -> r.call(p, a -> r.detail(a, p)));
		server.route("/weshop/order/WsOrderLogistic.json", p -> r.call(p, a -> r.logistic(a, p)));
		server.route("/weshop/order/WsOrderOperate.json", p -> r.call(p, a -> r.operate(a, p)));
		server.route("/pay/PayGet.json", p -> r.call(p, a -> r.payGet(a, p)));
		server.route("/weshop/user/WsReceiverDefault.json", p -> r.call(p, a -> {
			JSONObject receiver = receiver(a, -1);
			return receiver == null ? AppServer.answer(false, "没有收货地址") : AppServer.answer(true, "").put("receiver", receiver);
		}));
	}

	interface Call {
		JSONObject handle(JSONObject account) throws Exception;
	}

	/** Runs the call for the request's account, seeded on its first call; none: not logged in. */
	private synchronized Object call(Map<String, String> p, Call call) throws Exception {
		JSONObject a = server.account(p);
		if (a == null)
			return AppServer.answer(false, "请先登录");
		if (!a.has("cart")) {
			a.put("cart", new JSONArray()).put("orders", new JSONArray()).put("usedCoupons", new JSONArray()).put("identities", new JSONObject());
			if (!a.has("receivers"))
				a.put("receivers", new JSONArray());
			for (JSONObject entry : list(data.getJSONArray("cart")))
				a.getJSONArray("cart").put(new JSONObject(entry.toString()).put("id", ids.incrementAndGet()));
			for (JSONObject seed : list(data.getJSONArray("orders"))) {
				JSONObject order = new JSONObject(seed.toString()).put("id", ids.incrementAndGet());
				JSONObject sums = reckon(order.getInt("shopId"), order.getJSONArray("items"), -1);
				order.put("goods", sums.getDouble("goods")).put("discount", sums.getDouble("discount")).put("freight", sums.getDouble("freight"))
						.put("payable", sums.getDouble("goods") - sums.getDouble("discount") + sums.getDouble("freight")).put("address", "");
				a.getJSONArray("orders").put(order);
			}
		}
		return call.handle(a);
	}

	private Object cartList(Map<String, String> p) throws Exception {
		return call(p, a -> {
			JSONArray groups = new JSONArray();
			for (JSONObject shop : list(data.getJSONArray("shops"))) {
				JSONArray items = new JSONArray();
				for (JSONObject entry : shopEntries(list(a.getJSONArray("cart")), shop.getInt("id"))) {
					JSONObject product = find("products", entry.getInt("productId"));
					items.put(new JSONObject().put("id", entry.getInt("id")).put("count", entry.getInt("count")).put("title", product.getString("title"))
							.put("picUrl", "{server}/icons/shop.png").put("sku", sku(entry).getString("name")).put("price", money(sku(entry).getDouble("price")))
							.put("action", new JSONObject().put("type", 50).put("title", product.getString("title")).put("actionParam", "ItemID=" + product.getInt("id"))));
				}
				if (items.length() > 0)
					groups.put(new JSONObject().put("id", shop.getInt("id")).put("name", shop.getString("name")).put("imageUrl", "").put("items", items));
			}
			return AppServer.answer(true, "").put("groups", groups);
		});
	}

	/** The order of cart entries ("CartID=1,2"), or of one product, which goes into the cart first. */
	private JSONObject orderCart(JSONObject a, Map<String, String> p) throws Exception {
		List<JSONObject> entries;
		if (p.containsKey("ItemID")) {
			JSONObject entry = new JSONObject().put("id", ids.incrementAndGet()).put("productId", Integer.parseInt(p.get("ItemID")))
					.put("skuId", Integer.parseInt(p.getOrDefault("SkuID", "0"))).put("count", count(p));
			if (find("products", entry.getInt("productId")) == null || sku(entry) == null)
				return AppServer.answer(false, "商品不存在");
			a.getJSONArray("cart").put(entry);
			entries = List.of(entry);
		} else if ((entries = entries(a, p.getOrDefault("CartID", ""))) == null) {
			return AppServer.answer(false, "购物车中没有这些商品");
		}
		JSONObject receiver = receiver(a, -1);
		int city = receiver == null ? -1 : receiver.getInt("cityId");
		JSONArray groups = new JSONArray();
		JSONArray coupons = new JSONArray();
		double goods = 0, discount = 0, freight = 0;
		for (JSONObject s : list(data.getJSONArray("shops"))) {
			List<JSONObject> items = shopEntries(entries, s.getInt("id"));
			if (items.isEmpty())
				continue;
			JSONObject sums = reckon(s.getInt("id"), new JSONArray(items), city);
			JSONObject coupon = coupon(a, sums.getInt("shopId"), sums.getDouble("goods") - sums.getDouble("discount"), -1);
			double off = sums.getDouble("discount") + (coupon == null ? 0 : coupon.getDouble("amount"));
			JSONArray rows = new JSONArray();
			for (JSONObject entry : items)
				rows.put(new JSONObject().put("title", find("products", entry.getInt("productId")).getString("title")).put("subtitle", sku(entry).getString("name"))
						.put("quantity", entry.getInt("count")).put("priceInfo", money(sku(entry).getDouble("price") * entry.getInt("count"))));
			JSONArray lines = new JSONArray().put(sums.getBoolean("sends") ? new JSONObject().put("label", "快递").put("value", yuan(sums.getDouble("freight")))
					: new JSONObject().put("label", "不能配送:").put("value", "该地区不在配送范围"));
			if (off > 0)
				lines.put(new JSONObject().put("label", "优惠").put("value", "-" + yuan(off)));
			groups.put(new JSONObject().put("shopId", sums.getInt("shopId")).put("lines", lines).put("promotions", sums.getJSONArray("promotions")).put("items", rows)
					.put("shop", new JSONObject().put("name", s.getString("name")).put("price", sums.getDouble("goods") - off + sums.getDouble("freight"))));
			if (coupon != null)
				coupons.put(new JSONObject().put("shopId", sums.getInt("shopId")).put("couponId", coupon.getInt("id")).put("selected", true));
			goods += sums.getDouble("goods");
			discount += off;
			freight += sums.getBoolean("sends") ? sums.getDouble("freight") : 0;
		}
		String identity = UUID.randomUUID().toString();
		a.getJSONObject("identities").put(identity, ids(entries));
		return AppServer.answer(true, "").put("orderIdentity", identity).put("cartIds", ids(entries)).put("hasReceiver", a.getJSONArray("receivers").length() > 0)
				.put("receiver", receiver == null ? JSONObject.NULL : receiver).put("currency", "¥").put("goodsTotal", goods).put("discount", discount)
				.put("freight", freight).put("groups", groups).put("coupons", coupons)
				.put("linkAction", new JSONObject().put("type", 60).put("title", "返回购物车"));
	}

	private JSONObject freight(JSONObject a, Map<String, String> p) throws Exception {
		List<JSONObject> entries = entries(a, p.getOrDefault("cartId", ""));
		if (entries == null)
			return AppServer.answer(false, "购物车中没有这些商品");
		JSONArray items = new JSONArray();
		for (JSONObject s : list(data.getJSONArray("shops"))) {
			List<JSONObject> shopItems = shopEntries(entries, s.getInt("id"));
			if (shopItems.isEmpty())
				continue;
			JSONObject sums = reckon(s.getInt("id"), new JSONArray(shopItems), Integer.parseInt(p.getOrDefault("cityId", "-1")));
			items.put(new JSONObject().put("shopId", sums.getInt("shopId")).put("cost", sums.getBoolean("sends")
					? new JSONObject().put("state", 1).put("message", "快递").put("amount", money(sums.getDouble("freight")))
					: new JSONObject().put("state", 0).put("message", "该地区不在配送范围")));
		}
		return AppServer.answer(true, "").put("items", items);
	}

	/** One order a shop, once for each order built: those to be paid are the trades to pay. */
	private JSONObject submit(JSONObject a, Map<String, String> p) throws Exception {
		String cartIds = p.getOrDefault("CartID", "");
		if (!a.getJSONObject("identities").has(p.getOrDefault("OrderIdentity", "")))
			return AppServer.answer(false, "订单已提交，请勿重复提交");
		if (!a.getJSONObject("identities").getString(p.get("OrderIdentity")).equals(cartIds))
			return AppServer.answer(false, "订单与购物车不符");
		List<JSONObject> entries = entries(a, cartIds);
		JSONObject receiver = receiver(a, Long.parseLong(p.getOrDefault("ReceiverId", "0")));
		if (entries == null)
			return AppServer.answer(false, "购物车中没有这些商品");
		if (receiver == null)
			return AppServer.answer(false, "请选择收货地址");
		List<JSONObject> orders = new ArrayList<>();
		for (JSONObject s : list(data.getJSONArray("shops"))) {
			JSONObject shop = (JSONObject) s;
			List<JSONObject> items = shopEntries(entries, shop.getInt("id"));
			if (items.isEmpty())
				continue;
			JSONObject sums = reckon(shop.getInt("id"), new JSONArray(items), receiver.getInt("cityId"));
			if (!sums.getBoolean("sends"))
				return AppServer.answer(false, shop.getString("name") + "不能配送到该地区");
			double goods = sums.getDouble("goods") - sums.getDouble("discount");
			JSONObject coupon = coupon(a, shop.getInt("id"), goods, Integer.parseInt(p.getOrDefault("counponId_" + shop.getInt("id"), "-1")));
			double off = sums.getDouble("discount") + (coupon == null ? 0 : coupon.getDouble("amount"));
			if (coupon != null)
				a.getJSONArray("usedCoupons").put(coupon.getInt("id"));
			double payable = sums.getDouble("goods") - off + sums.getDouble("freight");
			orders.add(new JSONObject().put("id", ids.incrementAndGet()).put("shopId", shop.getInt("id")).put("items", new JSONArray(items))
					.put("goods", sums.getDouble("goods")).put("discount", off).put("freight", sums.getDouble("freight")).put("payable", payable)
					.put("state", payable > 0 ? 1 : 2).put("receiverId", receiver.getInt("id")).put("address", receiver.optString("address"))
					.put("remark", p.getOrDefault("sellerComment_" + shop.getInt("id"), "")).put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()))
					.put("packages", new JSONArray()));
		}
		a.getJSONObject("identities").remove(p.get("OrderIdentity"));
		JSONArray cart = a.getJSONArray("cart");
		for (int i = cart.length() - 1; i >= 0; i--)
			if (entries.contains(cart.getJSONObject(i)))
				cart.remove(i);
		StringBuilder trades = new StringBuilder();
		for (JSONObject order : orders) {
			a.getJSONArray("orders").put(order);
			if (order.getInt("state") == 1)
				trades.append(trades.length() > 0 ? "," : "").append(order.getInt("id"));
		}
		return AppServer.answer(true, "").put("needPay", trades.length() > 0).put("tradeIds", trades.toString()).put("payTypes", data.getString("payTypes"));
	}

	/** A one-product order at a quantity, before it has a receiver. */
	private JSONObject confirm(JSONObject a, Map<String, String> p) throws Exception {
		JSONObject entry = new JSONObject().put("productId", Integer.parseInt(p.getOrDefault("ItemID", "0"))).put("skuId", Integer.parseInt(p.getOrDefault("SkuID", "0")))
				.put("count", count(p));
		JSONObject product = find("products", entry.getInt("productId"));
		if (product == null || sku(entry) == null)
			return AppServer.answer(false, "商品不存在");
		JSONObject sums = reckon(product.getInt("shopId"), new JSONArray().put(entry), -1);
		double goods = sums.getDouble("goods"), discount = sums.getDouble("discount"), freight = sums.getDouble("freight");
		JSONObject coupon = coupon(a, product.getInt("shopId"), goods - discount, -1);
		JSONObject bonus = data.getJSONObject("bonus");
		String param = "ItemID=" + product.getInt("id") + "&SkuID=" + entry.getInt("skuId");
		JSONObject answer = AppServer.answer(true, "").put("title", product.getString("title")).put("picUrl", "{server}/icons/shop.png")
				.put("price", money(sku(entry).getDouble("price"))).put("quantity", entry.getInt("count")).put("maxQuantity", 99).put("currency", "¥")
				.put("confirmParam", param).put("promotions", sums.getJSONArray("promotions")).put("total", goods - discount + freight)
				.put("prices", new JSONArray().put(line("商品金额", yuan(goods))).put(line("优惠", "-" + yuan(discount))).put(line("运费", yuan(freight))))
				.put("coupons", new JSONObject().put("count", coupon == null ? 0 : 1).put("selected", new JSONObject().put("amount", coupon == null ? "" : String.valueOf(coupon.get("amount")))))
				.put("submitAction", new JSONObject().put("type", 61).put("title", "提交订单").put("actionParam", param + "&BuyCount=" + entry.getInt("count")));
		if (goods >= bonus.getDouble("minimum"))
			answer.put("bonus", new JSONObject().put("count", 1).put("selected", new JSONObject().put("amount", String.valueOf(bonus.get("amount")))));
		return answer;
	}

	private JSONObject myOrders(JSONObject a, Map<String, String> p) throws Exception {
		String filter = p.getOrDefault("FilterType", "0");
		int state = filter.matches("[0-9]") ? FILTERS[Integer.parseInt(filter)] : 0;
		int size = Integer.parseInt(p.getOrDefault("PageSize", "20")), page = Integer.parseInt(p.getOrDefault("CurrentPage", "1"));
		List<JSONObject> all = new ArrayList<>();
		for (JSONObject order : list(a.getJSONArray("orders")))
			if (state == 0 || order.getInt("state") == state)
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
			JSONObject first = find("products", order.getJSONArray("items").getJSONObject(0).getInt("productId"));
			orders.put(new JSONObject().put("quantity", quantity).put("items", items).put("title", shop.getString("name") + "  " + STATES[order.getInt("state")])
					.put("subtitle", first.getString("title") + (items.length() > 1 ? " 等" : "")).put("price", money(order.getDouble("payable")))
					.put("sellerUid", shop.getInt("uid")).put("actions", actions(order, false))
					.put("action", new JSONObject().put("type", 62).put("title", "订单详情").put("actionParam", "OID=" + order.getInt("id"))));
		}
		return AppServer.answer(true, "").put("orders", orders);
	}

	/** What the order's state allows: in the list, the one or two of its actions; in its page, cancel, pay and confirm (untitled when not allowed). */
	private JSONArray actions(JSONObject order, boolean page) throws Exception {
		String id = String.valueOf(order.getInt("id"));
		int state = order.getInt("state");
		JSONObject cancel = action(244, "取消订单", "OID=" + id), logistic = action(63, "查看物流", "OID=" + id), receive = action(245, "确认收货", "OID=" + id);
		JSONObject pay = action(64, "付款", "TID=" + id).put("payTypeList", data.getString("payTypes"));
		if (page)
			return new JSONArray().put(state == 1 ? cancel : cancel.put("title", "")).put(state == 1 ? pay : pay.put("title", ""))
					.put(state == 3 ? receive : receive.put("title", ""));
		return state == 1 ? new JSONArray().put(cancel).put(pay) : state == 3 ? new JSONArray().put(logistic).put(receive)
				: state == 4 ? new JSONArray().put(logistic) : new JSONArray();
	}

	private JSONObject detail(JSONObject a, Map<String, String> p) throws Exception {
		JSONObject order = order(a, p);
		if (order == null)
			return AppServer.answer(false, "订单不存在");
		JSONObject shop = find("shops", order.getInt("shopId"));
		int state = order.getInt("state"), count = 0;
		JSONArray items = new JSONArray();
		for (JSONObject item : list(order.getJSONArray("items"))) {
			items.put(new JSONObject().put("shop", action(200010, shop.getString("name"), "&shopId=" + shop.getInt("id"))).put("imageUrl", "{server}/icons/shop.png")
					.put("badgeText", "x" + item.getInt("count")).put("shopName", find("products", item.getInt("productId")).getString("title") + " " + sku(item).getString("name"))
					.put("date", order.getString("date")).put("statusInfo", new JSONObject().put("text", STATES[state]).put("color", state == 1 ? "#C62828" : ""))
					.put("total", yuan(sku(item).getDouble("price") * item.getInt("count")))
					.put("actions", state >= 3 && state <= 4 ? new JSONArray().put(action(63, "查看物流", "OID=" + order.getInt("id"))) : new JSONArray()));
			count += item.getInt("count");
		}
		items.put(new JSONObject());
		return AppServer.answer(true, "").put("items", items).put("actions", actions(order, true)).put("summary", new JSONObject()
				.put("goodsCount", "商品数量: " + count).put("goodsPrice", "商品金额: " + yuan(order.getDouble("goods"))).put("freight", "运费: " + yuan(order.getDouble("freight")))
				.put("discount", "优惠: -" + yuan(order.getDouble("discount"))).put("payable", STATES[state] + "  应付: " + yuan(order.getDouble("payable"))));
	}

	private JSONObject logistic(JSONObject a, Map<String, String> p) throws Exception {
		JSONObject order = order(a, p);
		if (order == null)
			return AppServer.answer(false, "订单不存在");
		JSONArray packages = order.getJSONArray("packages");
		if (packages.length() == 0)
			return AppServer.answer(false, "订单尚未发货");
		int n = Math.min(packages.length() - 1, Integer.parseInt(p.getOrDefault("Package", "0")));
		JSONArray tabs = new JSONArray();
		for (int i = 0; i < packages.length(); i++)
			tabs.put(action(63, "包裹" + (i + 1), "OID=" + order.getInt("id") + "&Package=" + i).put("selected", i == n));
		JSONObject parcel = packages.getJSONObject(n);
		return AppServer.answer(true, "").put("tabs", tabs).put("company", parcel.getString("company")).put("number", parcel.getString("number"))
				.put("traces", parcel.getJSONArray("traces"));
	}

	/** 244 cancels an unpaid order, 245 confirms the receipt of a sent one. */
	private JSONObject operate(JSONObject a, Map<String, String> p) throws Exception {
		JSONObject order = order(a, p);
		if (order == null)
			return AppServer.answer(false, "订单不存在");
		boolean cancel = "244".equals(p.get("Code"));
		if (order.getInt("state") != (cancel ? 1 : 3))
			return AppServer.answer(false, cancel ? "订单已付款，不能取消" : "订单尚未发货");
		order.put("state", cancel ? 5 : 4);
		return AppServer.answer(true, cancel ? "订单已取消" : "已确认收货");
	}

	/** The order string a payment of the trades ("SourceID=7,8") is made with. */
	private JSONObject payGet(JSONObject a, Map<String, String> p) throws Exception {
		double sum = 0;
		for (String id : p.getOrDefault("SourceID", "").split(",")) {
			JSONObject order = order(a, Map.of("OID", id));
			if (order == null || order.getInt("state") != 1)
				return AppServer.answer(false, "订单已支付或不存在");
			sum += order.getDouble("payable");
		}
		String token = "out_trade_no=\"" + p.get("SourceID") + "\"&total_fee=\"" + String.format("%.2f", sum) + "\"&pay_type=\"" + p.get("PayType") + "\"";
		return AppServer.answer(true, "").put("token", token).put("payInfo", Integer.toHexString(token.hashCode()));
	}

	/**
	 * A shop's part of an order: its goods, the promotions it gets (the best "so much off above"
	 * that it reaches, every "so much off", free shipping), the freight to the city (-1: not
	 * known yet) and whether the shop sends there.
	 */
	JSONObject reckon(int shopId, JSONArray items, int city) throws Exception {
		JSONObject shop = find("shops", shopId);
		double goods = 0;
		for (JSONObject item : list(items))
			goods += sku(item).getDouble("price") * item.getInt("count");
		double best = 0, discount = 0;
		boolean free = shop.getDouble("freeOver") > 0 && goods >= shop.getDouble("freeOver");
		for (JSONObject promotion : list(data.getJSONArray("promotions")))
			if (promotion.getInt("shopId") == shopId && promotion.getInt("type") == 1 && goods >= promotion.getDouble("condition"))
				best = Math.max(best, promotion.getDouble("benefit"));
		JSONArray promotions = new JSONArray();
		for (JSONObject promotion : list(data.getJSONArray("promotions"))) {
			if (promotion.getInt("shopId") != shopId)
				continue;
			int type = promotion.getInt("type");
			boolean selected = type != 1 || (goods >= promotion.getDouble("condition") && promotion.getDouble("benefit") == best);
			free |= type == 0;
			discount += type == 3 ? promotion.getDouble("benefit") : 0;
			promotions.put(new JSONObject().put("id", promotion.getInt("id")).put("type", type).put("selected", selected)
					.put("condition", money(promotion.optDouble("condition", 0))).put("benefit", money(promotion.optDouble("benefit", 0))));
		}
		boolean sends = !contains(shop.getJSONArray("noDelivery"), city);
		return new JSONObject().put("shopId", shopId).put("goods", goods).put("discount", Math.min(goods, discount + best)).put("freight", free ? 0 : shop.getDouble("freight"))
				.put("sends", sends).put("promotions", promotions);
	}

	/** The coupon given (or else the best) of the shop's that the account has not used and the sum reaches. */
	private JSONObject coupon(JSONObject a, int shopId, double sum, int id) throws Exception {
		JSONObject best = null;
		for (JSONObject coupon : list(data.getJSONArray("coupons")))
			if (coupon.getInt("shopId") == shopId && sum >= coupon.getDouble("minimum") && !contains(a.getJSONArray("usedCoupons"), coupon.getInt("id"))
					&& (id == -1 ? best == null || coupon.getDouble("amount") > best.getDouble("amount") : coupon.getInt("id") == id))
				best = coupon;
		return best;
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
				if (String.valueOf(entry.getInt("id")).equals(id))
					found = entry;
			if (found == null)
				return null;
			entries.add(found);
		}
		return entries;
	}

	private List<JSONObject> shopEntries(List<JSONObject> entries, int shopId) throws Exception {
		List<JSONObject> shopEntries = new ArrayList<>();
		for (JSONObject entry : entries)
			if (find("products", entry.getInt("productId")).getInt("shopId") == shopId)
				shopEntries.add(entry);
		return shopEntries;
	}

	private static JSONObject order(JSONObject a, Map<String, String> p) throws Exception {
		for (JSONObject order : list(a.getJSONArray("orders")))
			if (String.valueOf(order.getInt("id")).equals(p.get("OID")))
				return order;
		return null;
	}

	private JSONObject find(String table, int id) throws Exception {
		for (JSONObject row : list(data.getJSONArray(table)))
			if (row.getInt("id") == id)
				return row;
		return null;
	}

	private JSONObject sku(JSONObject entry) throws Exception {
		JSONObject product = find("products", entry.getInt("productId"));
		for (JSONObject sku : list(product.getJSONArray("skus")))
			if (sku.getInt("id") == entry.getInt("skuId"))
				return sku;
		return null;
	}

	private static int count(Map<String, String> p) {
		return Math.max(1, Math.min(99, Integer.parseInt(p.getOrDefault("BuyCount", "1"))));
	}

	private static String ids(List<JSONObject> entries) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (JSONObject entry : entries)
			sb.append(sb.length() > 0 ? "," : "").append(entry.getInt("id"));
		return sb.toString();
	}

	private static boolean contains(JSONArray array, int value) throws Exception {
		for (int i = 0; i < array.length(); i++)
			if (array.getInt(i) == value)
				return true;
		return false;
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
