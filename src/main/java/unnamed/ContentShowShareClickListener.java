/*
 * Click handler that opens ShareActivity, passing the action item under the extra "ActionItem" and
 * the page title under "Title". The item and the page are fixed when the listener is made. The
 * title is read from that page at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.ShareActivity;
import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowShareClickListener implements View.OnClickListener{
	private ContentShowView view;
	private ActionItem info;
	private PageResult page;
	
	public ContentShowShareClickListener(final ContentShowView view,final ActionItem info,final PageResult page)
	{
		this.view = view;
		this.info = info;
		this.page = page;
	}
	

	@Override
	public final void onClick(final View v) {
       final Intent intent = new Intent(view.context,ShareActivity.class);	
       intent.putExtra("ActionItem", info);
       intent.putExtra("Title", page.title);
	   view.context.startActivity(intent);
	}

}
