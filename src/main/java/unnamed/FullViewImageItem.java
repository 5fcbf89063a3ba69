/*
 * Built from an empty JSON object, so it carries no data of its own.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The marker entry at the end of the full-width banner list, which the next page replaces.
 */
public final class FullViewImageItem extends BannerItem
{
	public FullViewImageItem()
	{
		super(new JSONObject());
	}
}
