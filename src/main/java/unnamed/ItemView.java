/*
 * Inflates the action item layout into itself and exposes its header and body layouts, image and
 * action button as public fields. The constructor only binds these views and sets no content.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.ActionView;

public final class ItemView extends LinearLayout {
	public Button actionButton;
	public RelativeLayout bodyLayout;
	public RelativeLayout headerLayout;
	public ImageView image;

	public ItemView(ActionView actionView, Context context) {
		super(context);
		inflate(context, R.layout.action_item, this);
		this.headerLayout = ((RelativeLayout) findViewById(R.id.action_header));
		this.bodyLayout = ((RelativeLayout) findViewById(R.id.action_body));
		this.image = ((ImageView) findViewById(R.id.action_image));
		this.actionButton = ((Button) findViewById(R.id.item_button));
	}
}
