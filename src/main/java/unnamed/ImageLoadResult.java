package unnamed;

import android.graphics.Bitmap;

/**
 * A picture fetched at once rather than into a view: success and the picture.
 */
public class ImageLoadResult
{
	public ActionList status = new ActionList(null);
	public Bitmap bitmap;

	public ImageLoadResult(Bitmap bitmap)
	{
		this.bitmap = bitmap;
		status.success = bitmap != null;
	}
}
