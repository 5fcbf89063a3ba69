/*
 * Both values default to 1 when the JSON is null or lacks a key, e.g. {"currentPage":2} gives page
 * 2 with pageCount 1.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Where a paged list stands: the page sent and how many there are.
 */
public class PageInfo implements Serializable
{
	public int currentPage = 1;
	public int pageCount = 1;

	public PageInfo(JSONObject json)
	{
		if (json != null)
		{
			currentPage = json.optInt("currentPage", 1);
			pageCount = json.optInt("pageCount", 1);
		}
	}
}
