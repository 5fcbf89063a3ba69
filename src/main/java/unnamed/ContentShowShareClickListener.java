package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.ShareActivity;
import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowShareClickListener implements View.OnClickListener{
	private ContentShowView view;
	private ActionItem info;
	private PageResult title;
	
	public ContentShowShareClickListener(final ContentShowView view,final ActionItem info,final PageResult title)
	{
		this.view = view;
		this.info = info;
		this.title = title;
	}
	

	/**
	 * Passes the action item and the page title to the share screen; the title holder must not be
	 * null.
	 */
	@Override
	public final void onClick(final View v) {
       final Intent intent = new Intent(view.context,ShareActivity.class);	
       intent.putExtra("ActionItem", info);
       intent.putExtra("Title", title.title);
	   view.context.startActivity(intent);
	}

}
