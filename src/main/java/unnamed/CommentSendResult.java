/*
 * Reads both parts from the reply JSON.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer to a sent comment: its status and the comment as the server stored it.
 */
public class CommentSendResult
{
	public ActionList status;
	public Comment comment;

	public CommentSendResult(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		// When comment is missing, an empty object is parsed instead, so comment is never null.
		comment = new Comment(json.optJSONObject("comment") == null ? new JSONObject() : json.optJSONObject("comment"));
	}
}
