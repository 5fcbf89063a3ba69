/*
 * Handler for the gallery view that passes every message to Handler's default handling. Its
 * constructor keeps no state.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3361579.view.CListGalleryView;

public final class GalleryHandler extends Handler {
	
	public GalleryHandler(CListGalleryView listView) {}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
	}
}
