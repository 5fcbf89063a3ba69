/*
 * Main image click handler: it starts AlbumActivity with the view's whole picture array under
 * piclist and isExtends set to true, reading the pictures when clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.AlbumActivity;
import cn.ralrotra.client3361579.view.CommodityDetailPageView;

final class OpenAlbumListener implements View.OnClickListener {
	private DetailUiUpdater owner;
	OpenAlbumListener(DetailUiUpdater owner)
	{
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		
				Intent intent = new Intent(CommodityDetailPageView.getActivity(this.owner.view), AlbumActivity.class);
			intent.putExtra("isExtends", true);
			intent.putExtra("piclist", CommodityDetailPageView.getPictures(this.owner.view));
			CommodityDetailPageView.getActivity(this.owner.view).startActivity(intent);
	}
	}
