/*
 * Inflates the tab_item layout into this LinearLayout. It exposes the item view and the title text
 * view as public fields so callers can set them directly after construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;

public final class ListItemLayout extends LinearLayout
{
	public View itemView;
	public TextView titleView;

	public ListItemLayout(BaseActivity baseactivity, Context context)
	{
		super(context);
		inflate(context, R.layout.tab_item, this);
		itemView = findViewById(R.id.tab_item_view);
		titleView = (TextView)findViewById(R.id.tab_title);
	}
}
