/*
 * Fills the place card from the activity's place. It loads the image at the activity's image width
 * and height with defaultImage as fallback and sets the name, address, description and phone
 * texts. It makes the phone row open the dialer and uses the place name as the header title. The
 * views must already have been registered by MapCardLayout.
 */
package unnamed;

import cn.ralrotra.client3361579.MapCardActivity;

public final class MapCardRunnable
	implements Runnable
{

	final MapCardActivity activity;

	public MapCardRunnable(MapCardActivity mapcardactivity)
	{
		activity = mapcardactivity;
	}

	public final void run()
	{
		// The same width and height go into both the image URL and loadImage, so the requested
		// image size matches the displayed size.
		activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, MapCardActivity.getPlace(activity).imageUrl, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), MapCardActivity.getImageView(activity), activity.defaultImage, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity), null, 0);
		MapCardActivity.getNameView(activity).setText(MapCardActivity.getPlace(activity).name);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getPlace(activity).address);
		MapCardActivity.getDescriptionView(activity).setText(MapCardActivity.getPlace(activity).description);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getPlace(activity).phone);
		MapCardActivity.getPhoneLayout(activity).setOnClickListener(new DialClickListener(this));
		activity.setHeaderTitle(MapCardActivity.getPlace(activity).name, null);
	}
}
