/*
 * Reads one product row; the optional parts are handled differently, so a caller must know which
 * of them may be null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product of an order. In the order's page a row with a shop (the action that opens it) is a
 * product row; the row without one is the summary.
 */
public class OrderItem implements Serializable
{
	public ActionItem shop;
	public String imageUrl;
	public String badgeText;
	public String shopName;
	public String date;
	public StyledText statusInfo;
	public String total;
	public ArrayList actions;
	public String seller;
	public long itemId;
	public long orderId;

	public OrderItem(JSONObject json)
	{
		// Null when the row has no "shop", which marks it as the summary row.
		shop = json.has("shop") ? new ActionItem(json.optJSONObject("shop")) : null;
		imageUrl = json.optString("imageUrl");
		badgeText = json.optString("badgeText");
		shopName = json.optString("shopName");
		date = json.optString("date");
		// Always built, from an empty object when "statusInfo" is missing, so statusInfo is never
		// null.
		statusInfo = new StyledText(json.has("statusInfo") ? json.optJSONObject("statusInfo") : new JSONObject());
		total = json.optString("total");
		// Unlike in OrderGroup, actions stay null when the key is absent.
		actions = json.has("actions") ? ActionList.parseItems(json.optJSONArray("actions")) : null;
		seller = json.optString("seller");
		itemId = json.optLong("itemId");
		orderId = json.optLong("orderId");
	}
}
