/*
 * Built from an empty JSON object, so its texts are "", its ids 0 and special null.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The marker entry at the end of the gallery's banner list, which the next page replaces.
 */
public final class BannerFooterItem extends BannerItem
{
	public BannerFooterItem()
	{
		super(new JSONObject());
	}
}
