/*
 * Back button handler. It steps back in the view's history while more than one entry is stored,
 * and otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowBackClickListener implements View.OnClickListener{
	private ContentShowView view;
	
	
	public ContentShowBackClickListener(final ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		if(view.historyback.size()>1)
		{
			view.back();
		}
		else
		{
			view.context.finish();
		}
	}

}
