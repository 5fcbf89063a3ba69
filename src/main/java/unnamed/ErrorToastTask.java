/*
 * Shows a long toast for a web load error on the nearby detail screen; AroundWebViewClient posts
 * it with the error description and itself, through which it reaches the detail view's activity.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopAroundDetailView;

final class ErrorToastTask implements Runnable{
	private AroundWebViewClient client;
	private String message;
	ErrorToastTask(AroundWebViewClient x,String s){
		this.client = x;
		this.message = s;
	}
	@TargetApi(8)
	public void run() {
		// The text is a resource string, a colon, then the error description.
		Toast.makeText(WeShopAroundDetailView.getActivity(client.detailView), WeShopAroundDetailView.getActivity(client.detailView).getString(R.string.web_error)+": "+message, Toast.LENGTH_LONG).show();
	}				
}
