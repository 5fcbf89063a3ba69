package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;

public final class ListItemLayout extends LinearLayout
{
	public View itemView;
	public TextView titleView;

	public ListItemLayout(BaseActivity baseactivity, Context context)
	{
		super(context);
		inflate(context, 2130903216, this);
		itemView = findViewById(2131362538);
		titleView = (TextView)findViewById(2131362537);
	}
}
