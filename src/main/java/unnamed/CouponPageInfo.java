/*
 * Reads the page position of a coupon list from the server's JSON; a missing key reads as 0.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Where a paged coupon list stands: the page sent and how many there are.
 */
public class CouponPageInfo
{
	public int totalPages;
	public int currentPage;

	public CouponPageInfo(JSONObject json)
	{
		totalPages = json.optInt("totalPages");
		currentPage = json.optInt("currentPage");
	}
}
