/*
 * Builds the place card. It inflates map_card and hands each image, text and phone-row view to the
 * activity through static setters. startLoading is called last because MapCardRunnable later fills
 * these views through the matching getters.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.MapCardActivity;
import cn.ralrotra.client3361579.R;

public final class MapCardLayout extends LinearLayout
{

	public MapCardLayout(MapCardActivity mapcardactivity, Context context)
	{
		super(context);
		inflate(context, R.layout.map_card, this);
		MapCardActivity.setImageView(mapcardactivity, (ImageView)findViewById(R.id.map_card_image));
		MapCardActivity.setNameView(mapcardactivity, (TextView)findViewById(R.id.item_name));
		MapCardActivity.setAddressView(mapcardactivity, (TextView)findViewById(R.id.map_card_address));
		MapCardActivity.setDescriptionView(mapcardactivity, (TextView)findViewById(R.id.map_card_desc));
		MapCardActivity.setPhoneView(mapcardactivity, (TextView)findViewById(R.id.map_card_phone));
		MapCardActivity.setPhoneLayout(mapcardactivity, (RelativeLayout)findViewById(R.id.map_card_phone_row));
		MapCardActivity.startLoading(mapcardactivity);
	}
}
