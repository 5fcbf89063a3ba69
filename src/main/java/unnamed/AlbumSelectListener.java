/*
 * Keeps the page label and touch handling in step with the gallery selection, reaching the
 * activity through the layout's albumActivity field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3361579.AlbumActivity;

final class AlbumSelectListener implements android.widget.AdapterView.OnItemSelectedListener {
	private AlbumLayout layout;

	AlbumSelectListener(final AlbumLayout layout, final AlbumActivity albumActivity) {
		this.layout = layout;
	}

	@Override
	public final void onItemSelected(final AdapterView<?> parent, final View view, final int position,
			final long id) {
		// only the first picture lets touches through
		if (position == 0) {
			layout.albumActivity.contentLayout.setTouchable(true);
		} else {
			layout.albumActivity.contentLayout.setTouchable(false);
		}
		// Positions are zero-based, so selecting index 2 of five pages shows "3/5".
		AlbumActivity.getPageLabel(layout.albumActivity).setText(position + 1 + "/"
				+ AlbumActivity.getPages(layout.albumActivity).length);
	}

	/**
	 * Clearing the selection leaves the label and touchability as they were.
	 */
	@Override
	public final void onNothingSelected(final AdapterView<?> parent) {
	}

}
