/*
 * Reads the status through ActionList and the source address from JSON; a missing source becomes
 * an empty string.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A coupon list: the status, and the address its rows are paged from.
 */
public class CouponListInfo implements Serializable
{
	public ActionList status;
	public String source;

	public CouponListInfo(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		source = json.optString("source");
	}
}
