/*
 * Parses a content page reply. Each list and the page info come from their own key, through the
 * parsers of their item types.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a content list as the server sends it: banners or thumbnails, the header tabs and the
 * page count. The favourites come as banners.
 */
public class GalleryData implements Serializable
{
	public ActionList status;
	public ArrayList banners;
	public ArrayList images;
	public ArrayList headerItems;
	public PageInfo pageInfo;

	public GalleryData(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		// Each parse method receives whatever optJSONArray returned, which is null when the key is
		// absent.
		banners = BannerItem.parse(json.optJSONArray("banners"));
		images = ImageItem.parse(json.optJSONArray("images"));
		headerItems = ActionList.parseItems(json.optJSONArray("headerItems"));
		pageInfo = new PageInfo(json.optJSONObject("pageInfo"));
	}
}
