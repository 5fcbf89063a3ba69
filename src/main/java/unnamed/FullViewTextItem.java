/*
 * Built from an empty JSON object, so each FeedItem field is empty.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The marker entry at the end of the feed list, which the next page replaces.
 */
public final class FullViewTextItem extends FeedItem
{
	public FullViewTextItem()
	{
		super(new JSONObject());
	}
}
