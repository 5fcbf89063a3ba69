/*
 * Reads the status, parses the comments array through Comment.parseList and the paging object into
 * Paging; both names of each pair refer to the same object.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of comments: the comments, how many there are in all and how many pages they fill.
 */
public class CommentListResult
{
	public ActionList status;
	public ArrayList items;
	public ArrayList comments;
	public Paging page;
	public Paging paging;

	public CommentListResult(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		// A missing comments array gives an empty list, not null.
		items = comments = Comment.parseList(json.optJSONArray("comments"));
		page = paging = new Paging(json.optJSONObject("paging"));
	}

	/** count is the number of comments in all, pages (pageCount) the last page, pageIndex this one. */
	public static class Paging
	{
		public int count;
		public int pages;
		public int pageCount;
		public int pageIndex;

		Paging(JSONObject json)
		{
			// A missing paging object leaves every count at 0.
			if (json != null)
			{
				count = json.optInt("count");
				pages = pageCount = json.optInt("pageCount");
				pageIndex = json.optInt("pageIndex");
			}
		}
	}
}
