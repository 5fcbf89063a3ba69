/*
 * Builds the album screen inside the activity by inflating the album layout into itself. The
 * "piclist" string array from the activity's launch intent becomes the pages, and the gallery,
 * page label, adapter and selection listener are wired through AlbumActivity's static accessors.
 * Pages are stored first because the label and the adapter both read them; three pictures start
 * the label at "1/3".
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.AlbumActivity;
import cn.ralrotra.client3361579.R;

public final class AlbumLayout extends RelativeLayout {
	final AlbumActivity albumActivity;

	public AlbumLayout(final AlbumActivity alb, final Context context) {

		super(context);
		albumActivity = alb;
		inflate(context, R.layout.album, this);
		AlbumActivity.setPages(alb, alb.getIntent()
				.getStringArrayExtra("piclist"));
		AlbumActivity.setGallery(alb, (Gallery) findViewById(R.id.album_gallery));
		AlbumActivity.setPageLabel(alb, (TextView) findViewById(R.id.album_page));
		AlbumActivity.getPageLabel(alb).setText(
				"1" + "/" + AlbumActivity.getPages(alb).length);
		AlbumActivity.setLoader(alb, new AlbumAdapter(alb, alb, AlbumActivity
				.getPages(alb)));
		AlbumActivity.getGallery(alb).setSpacing(-1);
		AlbumActivity.getGallery(alb).setAdapter(AlbumActivity.getLoader(alb));
		AlbumActivity.getGallery(alb).setOnItemSelectedListener(
				new AlbumSelectListener(this, alb));

		alb.setHeaderTitle(null, null);
	}

}
