/*
 * Parses the status and the coupon list, which is never null, and fills extraList and pageInfo
 * only when the JSON has them.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A coupon list: the coupons, the received ones still to answer (extraList, may be null) and,
 * for a paged list, its page (pageInfo, may be null).
 */
public class CouponListResponse
{
	public ActionList status;
	public ArrayList list;
	public ArrayList extraList;
	public CouponPageInfo pageInfo;

	public CouponListResponse(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		list = CouponItem.parseList(json.optJSONArray("list"));
		// Checked with has, not for null: an extraList key whose value is not an array gives an
		// empty list.
		if (json.has("extraList"))
		{
			extraList = CouponItem.parseList(json.optJSONArray("extraList"));
		}
		if (json.optJSONObject("pageInfo") != null)
		{
			pageInfo = new CouponPageInfo(json.optJSONObject("pageInfo"));
		}
	}
}
