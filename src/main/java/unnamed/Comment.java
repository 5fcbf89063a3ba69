/*
 * Builds a Comment from one JSON object and, through parseList, a list of them from an array;
 * missing values become 0, false or "", and pictures holds the address strings in their order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment: who wrote it, when and what, its pictures, and the user a reply to it goes to. The
 * product page's rows and the comment list's rows read some fields under names of their own, set
 * alike; empty texts are "" so that rows can hide them.
 */
public class Comment implements Serializable
{
	public long id;
	public long userId;
	public String avatarUrl;
	public String name;
	public String nickname;
	public int badge;
	public int level;
	public String date;
	public String time;
	public String content;
	public String source;
	public ArrayList pictures = new ArrayList();
	public boolean canReply;
	public boolean deletable;
	public int replyCount;
	public long replyId;
	public long targetId;

	public Comment(JSONObject json)
	{
		id = json.optLong("id");
		userId = json.optLong("userId");
		avatarUrl = json.optString("avatarUrl");
		name = nickname = json.optString("name");
		badge = level = json.optInt("level");
		date = time = json.optString("date");
		content = json.optString("content");
		source = json.optString("source");
		JSONArray pics = json.optJSONArray("pictures");

		// A missing pictures array leaves the list empty.
		for (int i = 0; pics != null && i < pics.length(); i++)
		{
			pictures.add(pics.optString(i));
		}

		// canReply is read from deletable too, so both are true or false together.
		canReply = deletable = json.optBoolean("deletable");
		replyCount = json.optInt("replyCount");
		// replyId and targetId both hold the id a reply goes to, 0 when missing.
		replyId = targetId = json.optLong("replyId");
	}

	static ArrayList parseList(JSONArray array)
	{
		ArrayList list = new ArrayList();

		// A null array yields an empty list, never null.
		for (int i = 0; array != null && i < array.length(); i++)
		{
			list.add(new Comment(array.optJSONObject(i)));
		}

		return list;
	}
}
