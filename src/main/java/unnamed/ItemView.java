package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3361579.view.ActionView;

/**
 * Row with header and body areas, an image and an action button. The children are looked up after
 * inflating into this layout.
 */
public final class ItemView extends LinearLayout {
	public Button actionButton;
	public RelativeLayout bodyLayout;
	public RelativeLayout headerLayout;
	public ImageView image;

	public ItemView(ActionView actionView, Context context) {
		super(context);
		inflate(context, 2130903043, this);
		this.headerLayout = ((RelativeLayout) findViewById(2131361810));
		this.bodyLayout = ((RelativeLayout) findViewById(2131361813));
		this.image = ((ImageView) findViewById(2131361808));
		this.actionButton = ((Button) findViewById(2131361809));
	}
}
