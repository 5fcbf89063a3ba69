/*
 * Turns the product page JSON into a tree of serializable objects, which ProductDetailTask hands
 * to the page. The constructor fills each part from its own key. A missing "detail" or "shop"
 * object becomes an empty JSONObject, so the nested constructors always get a non-null object and
 * their opt calls give zeros and empty strings. Shop links are parsed as action items first and
 * then wrapped one by one. The nested classes hold no logic beyond their constructors.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product page as the server sends it: the product with its pictures, prices, choices and
 * favourers, its shop and the shop's links, the newest comments, and the page's settings.
 */
public class ProductDetail implements Serializable
{
	/**
	 * Being transient, this field is not written when the object is serialized, so any
	 * deserialized copy has it null.
	 */
	public transient ActionList status;
	public Item detail;
	public Shop shopInfo;
	public ArrayList shopLinks = new ArrayList();
	public Comments comments = new Comments();
	public DetailConfig config;

	public ProductDetail(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		detail = new Item(json.optJSONObject("detail") == null ? new JSONObject() : json.optJSONObject("detail"));
		shopInfo = new Shop(json.optJSONObject("shop") == null ? new JSONObject() : json.optJSONObject("shop"));
		// Each parsed ActionItem is wrapped in a ShopLinkItem below, and the server's order is
		// kept.
		ArrayList links = ActionList.parseItems(json.optJSONArray("shopLinks"));

		for (int i = 0; i < links.size(); i++)
		{
			shopLinks.add(new ShopLinkItem((ActionItem) links.get(i)));
		}

		// Replaces the list inside the already made Comments holder; comments.items is null until
		// this line runs.
		comments.items = Comment.parseList(json.optJSONArray("comments"));
		config = new DetailConfig(json.optJSONObject("config"));
	}

	/**
	 * Builds the ActionItem from an empty JSONObject when the action object is absent, so
	 * Item.action and Shop.shopLink are never null after parsing.
	 */
	private static ActionItem action(JSONObject json)
	{
		return new ActionItem(json == null ? new JSONObject() : json);
	}

	/**
	 * The product itself. Every field takes the JSON default (0, false or an empty string) when
	 * its key is absent.
	 */
	public static class Item implements Serializable
	{
		public long itemId;
		public long groupId;
		public String title;
		public String description;
		public ArrayList images = new ArrayList();
		public Price price = new Price();
		public ArrayList skus = new ArrayList();
		public ActionItem action;
		public boolean favorited;
		public int favoriteCount;
		public ArrayList favoriteProfiles = new ArrayList();

		Item(JSONObject json)
		{
			itemId = json.optLong("itemId");
			groupId = json.optLong("groupId");
			title = json.optString("title");
			description = json.optString("description");
			JSONArray array = json.optJSONArray("images");

			// The null check in the loop condition makes an absent array give an empty list
			// instead of a NullPointerException.
			for (int i = 0; array != null && i < array.length(); i++)
			{
				images.add(array.optString(i));
			}

			// Unit and price are read from the item's top level into the already made Price.
			// Example: {"price":12.5} gives unit "¥" and value 12.5, and {} gives "¥" and 0.
			price.unit = json.optString("unit", "¥");
			price.value = json.optDouble("price", 0);
			array = json.optJSONArray("skus");

			for (int i = 0; array != null && i < array.length(); i++)
			{
				// Each element must be a JSON object, since the Sku constructor reads it without a
				// null check.
				skus.add(new Sku(array.optJSONObject(i)));
			}

			action = action(json.optJSONObject("action"));
			favorited = json.optBoolean("favorited");
			favoriteCount = json.optInt("favoriteCount");
			array = json.optJSONArray("favoriteProfiles");

			for (int i = 0; array != null && i < array.length(); i++)
			{
				favoriteProfiles.add(new ProfilePic(array.optJSONObject(i)));
			}
		}
	}

	/** The price of one piece: the currency sign and the amount. */
	public static class Price implements Serializable
	{
		public String unit;
		public double value;
	}

	/** One choice of the product (colour, size...) with its own price. */
	public static class Sku implements Serializable
	{
		public long id;
		public String name;
		public double price;

		Sku(JSONObject json)
		{
			id = json.optLong("id");
			name = json.optString("name");
			price = json.optDouble("price", 0);
		}
	}

	/** The shop: its owner, its logo and the action of its own page. */
	public static class Shop implements Serializable
	{
		public long shopId;
		public long userId;
		public String name;
		public String ownerName;
		public Logo logo = new Logo();
		public ActionItem shopLink;

		Shop(JSONObject json)
		{
			shopId = json.optLong("shopId");
			userId = json.optLong("userId");
			name = json.optString("name");
			ownerName = json.optString("ownerName");
			// The logo arrives as a plain string and goes into the already made Logo holder.
			logo.url = json.optString("logo");
			shopLink = action(json.optJSONObject("shopLink"));
		}
	}

	public static class Logo implements Serializable
	{
		public String url;
	}

	/** The newest comments, at most three. */
	public static class Comments implements Serializable
	{
		public ArrayList items;
	}
}
