/*
 * Parses an order-count answer: the status from StatusInfo, and the five counts taken by position
 * from the "counts" array, so the server's order of states decides which field gets which number.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The number of the user's orders in each of the five states the user centre shows.
 */
public class OrderCountResponse
{
	public ActionList status;
	public int firstCount;
	public int secondCount;
	public int thirdCount;
	public int fourthCount;
	public int fifthCount;

	public OrderCountResponse(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		JSONArray counts = json.optJSONArray("counts");

		// Without a counts array all five stay 0; optInt also gives 0 past the array's end, so [3,
		// 1] yields 3, 1, 0, 0, 0.
		if (counts != null)
		{
			firstCount = counts.optInt(0);
			secondCount = counts.optInt(1);
			thirdCount = counts.optInt(2);
			fourthCount = counts.optInt(3);
			fifthCount = counts.optInt(4);
		}
	}
}
