/*
 * Loads a page for an action in an AsyncTask and shows it in one of two ways. A non-negative mode
 * opens BaseActivity with the result as extras. A negative mode builds a detail view and adds it
 * to the given container. The loading dialog is shown when the task is constructed and dismissed
 * once it finishes, after both success and failure. The request variant and the view class are
 * both chosen by the action's viewType.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.component.LayoutRelative;
import cn.ralrotra.client3361579.view.CommodityDetailPageView;
import cn.ralrotra.client3361579.view.ContentShowView;
import cn.ralrotra.client3361579.view.PersonDetailPageView;
import cn.ralrotra.client3361579.view.WeiboDetailPageView;

public final class PageLoadTask2 extends AsyncTask {
		private Context context;
		private ActionItem item;
		private InnerItem innerItem;
		/**
		 * The dialog is created and shown in the constructor, so it is visible before execute is
		 * even called.
		 */
		private LoadingDialog dialog;
		private String keyword;
		/**
		 * Mode 0 calls startActivity, and mode 1 calls startActivityForResult with 60234. A
		 * negative mode embeds a view in the container instead.
		 */
		private int mode;
		private LayoutRelative container;
		private RelativeLayout.LayoutParams layoutParams;
		private Intent intent;
		private PageResult result;
		
		
		public PageLoadTask2(Context context, ActionItem item, String keyword, int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
			this.context = context;
			this.item = item;
			this.mode = mode;
			this.innerItem = inner;
			this.container = container;
			this.layoutParams = layoutParams;
			this.keyword = keyword;
			
			dialog = LoadingDialog.create(context);
			dialog.show();
		}
		
		/**
		 * Picks the request by viewType and returns the stored result. If an exception is thrown,
		 * the field keeps whatever it held before, which is null for a new task.
		 */
		private PageResult loadContent() {
			try
			{			 
				switch (item.viewType)
				{
				case 2:
					// viewType 2 calls loadPage with a fixed width of 200 and true as the last
					// flag. Types 3 and 301 call loadDetailPage with the same arguments.
					result = AppUtils.loadPage(context, item.zid, item.actionId, "", item.actionParam + keyword, 1, 0, "", "", 200, item,true);
					break;
				case 3:
				case 301:
					result = AppUtils.loadDetailPage(context, item.zid, item.actionId, "", item.actionParam + keyword, 1, 0, "", "", 200, item,true);
					break;
				 default:
					 DisplayMetrics metrics = new DisplayMetrics();
					    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
						// The width is the screen width minus 40. For example, 1080 px gives 1040.
						// A result of exactly 0 is replaced by 280.
						int widthHtml = metrics.widthPixels - 40;
						if (widthHtml == 0)
						{
							widthHtml = 280;
						}					
						// The "NoOptimize" value from the "htmlshow" preferences is passed on to
						// loadPage, with 0 when it is unset.
						int receptionNOHtml = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
						result = AppUtils.loadPage(context, item.zid, item.actionId, item.sourceId, item.actionParam + keyword,1, receptionNOHtml, "", "", widthHtml, item,false);
						break;
				 
				}
			}
			catch (Exception e){
			e.printStackTrace();
			}
			return result;
		}
		
		@Override
		protected Object doInBackground(Object[] params) {
			return loadContent();
		}
		
		@Override
	    protected void onPostExecute(Object result2) {
			PageResult result = (PageResult) result2;
			// A null result, left by an exception in loadContent, shows the error48 string instead
			// of a server message.
			if(result != null) {
				if (result.status.success)
				{
					if(mode >= 0)
					{
						intent = new Intent(context, BaseActivity.class);
				        intent.putExtra("HtmlPageInfo", result);
				        intent.putExtra("ActionItem", item);
				        intent.putExtra("ZID", item.zid);
				        intent.putExtra("ActionID", item.actionId);
				        intent.putExtra("SourceID", item.sourceId);
				        intent.putExtra("ActionParam", item.actionParam);
				        intent.putExtra("InnerItem", innerItem);
				        // Actions that must not stay in history open with
				        // FLAG_ACTIVITY_NO_HISTORY.
				        if(!item.addToHistory)
				            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				        if (mode == 0){
				        context.startActivity(intent);
				        }else if (mode == 1){
				        	((Activity) context).startActivityForResult(intent, 60234);
				        }
					}else{
						// viewType 2, 3 and 301 each map to their own detail view, and any other
						// type gets ContentShowView. Each view receives the same layout params and
						// the same result.
						switch (item.viewType) 
						{
						default:
							ContentShowView view = new ContentShowView(context);
							view.setLayoutParams(layoutParams);				
							view.init((BaseActivity) context, item, result);
							container.addView(view);
							break;
						
						case 2:
							CommodityDetailPageView view0 = new CommodityDetailPageView(context);
							view0.setLayoutParams(layoutParams);				
							view0.init((BaseActivity) context, item, result);
							container.addView(view0);
							break;
						
						case 3:
							WeiboDetailPageView view2 = new WeiboDetailPageView(context);
							view2.setLayoutParams(layoutParams);				
							view2.init((BaseActivity) context, item, result);
							container.addView(view2);
							break;

						case 301:
							PersonDetailPageView view301 = new PersonDetailPageView(context);
							view301.setLayoutParams(layoutParams);				
							view301.init((BaseActivity) context, item, result);
							container.addView(view301);
							break;
						}
					}
				}else{
					// A failed status passes both its message and the status object itself to
					// showError.
					ActionDispatcher.showError((Activity) context, result.status.message, result.status);
				}
			} else {
				ActionDispatcher.showError((Activity) context, context.getString(R.string.error48), null);
			}
			// The dialog is dismissed on every path, after the page or the error has been shown.
			dialog.dismiss(); 
	        super.onPostExecute(result);
	    }
		
}
