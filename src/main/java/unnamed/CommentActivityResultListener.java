/*
 * Passes a returning activity's result to the comment list: only result code 222 triggers
 * onCommentResult, and the request code and data are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

public final class CommentActivityResultListener implements ActivityResultCallback{
	private WeShopCommentListView listView;
	public CommentActivityResultListener(WeShopCommentListView x){
		this.listView = x;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 222){
			WeShopCommentListView.onCommentResult(listView);
		}
		
	}
		
}
