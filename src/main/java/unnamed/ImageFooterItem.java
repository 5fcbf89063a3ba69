/*
 * Built from an empty JSON object, so every string field of the marker is "".
 */
package unnamed;

import org.json.JSONObject;

/**
 * The marker entry at the end of the gallery's thumbnail list, which the next page replaces.
 */
public final class ImageFooterItem extends ImageItem
{
	public ImageFooterItem()
	{
		super(new JSONObject());
	}
}
