/*
 * Hosts MapCardLayout inside the BaseActivity frame; the layout and other helpers reach the card's
 * state through the static accessors, storing the views they create and reading the place.
 * startLoading must run before getPlace returns anything, since only it reads the "mapitem" extra,
 * and MapCardRunnable then fills the views on the UI thread.
 */
package cn.ralrotra.client3361579;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardLayout;
import unnamed.MapCardRunnable;
import unnamed.MapItem;

/**
 * The card of a place picked on the map (extra "mapitem"): its picture, name, address,
 * description and phone; a tap on the phone opens the dialer.
 */
public class MapCardActivity extends BaseActivity {

	private MapItem place;
	private ImageView imageView;
	private TextView nameView;
	private TextView addressView;
	private TextView descriptionView;
	private TextView phoneView;
	private RelativeLayout phoneLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The page BaseActivity built from the intent is replaced by the card.
		contentLayout.removeAllViews();
		contentLayout.addView(new MapCardLayout(this, this));
	}

	/** Takes the place from the intent and fills the card on the UI thread. */
	public static void startLoading(MapCardActivity a) {
		a.place = (MapItem) a.getIntent().getSerializableExtra("mapitem");
		// The card is filled on the UI thread, whichever thread calls startLoading.
		a.runOnUiThread(new MapCardRunnable(a));
	}

	public static MapItem getPlace(MapCardActivity a) {
		return a.place;
	}

	/** The picture spans the screen, half as high. */
	public static int getImageWidth(MapCardActivity a) {
		return a.screenWidth;
	}

	public static int getImageHeight(MapCardActivity a) {
		// A 720-pixel-wide screen gives a picture 720 pixels wide and 360 high.
		return a.screenWidth / 2;
	}

	public static ImageView getImageView(MapCardActivity a) {
		return a.imageView;
	}

	public static void setImageView(MapCardActivity a, ImageView view) {
		a.imageView = view;
	}

	public static TextView getNameView(MapCardActivity a) {
		return a.nameView;
	}

	public static void setNameView(MapCardActivity a, TextView view) {
		a.nameView = view;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setAddressView(MapCardActivity a, TextView view) {
		a.addressView = view;
	}

	public static TextView getDescriptionView(MapCardActivity a) {
		return a.descriptionView;
	}

	public static void setDescriptionView(MapCardActivity a, TextView view) {
		a.descriptionView = view;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setPhoneView(MapCardActivity a, TextView view) {
		a.phoneView = view;
	}

	public static RelativeLayout getPhoneLayout(MapCardActivity a) {
		return a.phoneLayout;
	}

	public static void setPhoneLayout(MapCardActivity a, RelativeLayout view) {
		a.phoneLayout = view;
	}
}
