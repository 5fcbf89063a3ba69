package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.MapCardActivity;

public final class MapCardLayout extends LinearLayout
{

	public MapCardLayout(MapCardActivity mapcardactivity, Context context)
	{
		super(context);
		inflate(context, 2130903109, this);
		MapCardActivity.setImageView(mapcardactivity, (ImageView)findViewById(2131362080));
		MapCardActivity.setNameView(mapcardactivity, (TextView)findViewById(2131362008));
		MapCardActivity.setAddressView(mapcardactivity, (TextView)findViewById(2131362085));
		MapCardActivity.setDescriptionView(mapcardactivity, (TextView)findViewById(2131362083));
		MapCardActivity.setPhoneView(mapcardactivity, (TextView)findViewById(2131362089));
		MapCardActivity.setPhoneLayout(mapcardactivity, (RelativeLayout)findViewById(2131362087));
		MapCardActivity.startLoading(mapcardactivity);
	}
}
