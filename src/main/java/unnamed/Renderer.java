/*
 * render clears the container and inflates one row for each ActionItem of the page, storing the
 * item as the row's tag. A single listener, this object, reads the tag back on click and
 * dispatches it. Because rows are rebuilt from scratch, calling render again replaces the old
 * rows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;

/**
 * Draws a module page that comes without HTML: one row for each of its actions, with its icon and
 * title; a tap runs the action.
 */
public class Renderer implements View.OnClickListener
{
	private ViewGroup container;

	public Renderer(ViewGroup container)
	{
		this.container = container;
	}

	public void render(PageResult page, BaseActivity activity)
	{
		container.removeAllViews();

		for (int i = 0; i < page.actionItems.size(); i++)
		{
			ActionItem item = (ActionItem) page.actionItems.get(i);
			// Inflated with the container as parent for its layout params but not attached, so the
			// addView below attaches it exactly once.
			View row = activity.getLayoutInflater().inflate(R.layout.actionlistitem, container, false);
			row.setBackgroundResource(R.drawable.row);
			((TextView) row.findViewById(R.id.uri_title)).setText(item.title);
			// The icon is requested at 96 by 96, with the activity's default image passed along.
			activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, item.iconUrl, 0, 0),
					(ImageView) row.findViewById(R.id.uri_icon), activity.defaultImage, 96, 96, null, 0);
			// The tag lets the shared onClick know which action this row stands for.
			row.setTag(item);
			row.setOnClickListener(this);
			container.addView(row);
		}
	}

	public void onClick(View row)
	{
		ActionDispatcher.dispatch(row.getContext(), (ActionItem) row.getTag(), null);
	}
}
