/*
 * Each call records the address its view wants. A cached bitmap is shown at once; otherwise the
 * image is decoded on a shared pool, scaled, cached and posted to the main thread. The post
 * applies only if the view still wants that address, so a view reused for another address keeps
 * the newer image. The cache and pool are static and shared by every ImageLoader, while the wanted
 * map and handler belong to each instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images into views off the UI thread, keeping the recent ones in memory. The placeholder
 * shows until the image arrives; an image larger than width x height is scaled down to fit.
 * Flag 5 reads a local file instead of a web address.
 */
public class ImageLoader
{
	/**
	 * sizeOf is not overridden, so the cache counts entries: it holds up to 64 bitmaps whatever
	 * their size.
	 */
	private static LruCache cache = new LruCache(64);
	/**
	 * At most three loads run at once, and later ones wait in the queue.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(3);
	private Handler handler = new Handler(Looper.getMainLooper());
	/** The address each view waits for. */
	private Map wanted = Collections.synchronizedMap(new WeakHashMap());

	public void loadImage(Context context, String url, ImageView view, int width, int height, String tag, int flag)
	{
		loadImage(context, url, view, null, width, height, tag, flag);
	}

	public void loadImage(final Context context, final String url, final ImageView view, Bitmap placeholder, final int width,
			final int height, String tag, final int flag)
	{
		// An empty address leaves both the view and its wanted entry untouched, so an earlier
		// pending load for this view can still land.
		if (url == null || url.length() == 0)
		{
			return;
		}

		// This is recorded before the cache check so that an older pending load for this view is
		// rejected when it arrives.
		wanted.put(view, url);
		Bitmap cached = (Bitmap) cache.get(url);

		// The key is the address alone, so a hit returns whatever size the first load scaled it
		// to.
		if (cached != null)
		{
			view.setImageBitmap(cached);
			return;
		}

		// Without a placeholder, the view keeps its previous image until the new one arrives.
		if (placeholder != null)
		{
			view.setImageBitmap(placeholder);
		}

		executor.execute(new Runnable()
		{
			public void run()
			{
				try
				{
					Bitmap bitmap = flag == 5 ? BitmapFactory.decodeFile(url) : HttpClient.getBitmap(context, url);
					final Bitmap image = scale(bitmap, width, height);

					// A failed decode gives null, which leaves the view as it is and caches
					// nothing.
					if (image == null)
					{
						return;
					}

					// The image is cached before it is posted, so a later call finds it even if
					// this view has moved on.
					cache.put(url, image);
					handler.post(new Runnable()
					{
						public void run()
						{
							// a recycled view may show another image by now
							if (url.equals(wanted.get(view)))
							{
								view.setImageBitmap(image);
							}
						}
					});
				}
				catch (Exception e)
				{
					AppUtils.log("ImageLoader", url + ": " + e);
				}
			}
		});
	}

	private static Bitmap scale(Bitmap bitmap, int width, int height)
	{
		if (bitmap == null || (width <= 0 && height <= 0))
		{
			return bitmap;
		}

		// A bound of zero or less is ignored by using Float.MAX_VALUE. For example, 800x600 with
		// width 200 and height 0 gives a ratio of 0.25 and a 200x150 result.
		float ratio = Math.min(width > 0 ? (float) width / bitmap.getWidth() : Float.MAX_VALUE,
				height > 0 ? (float) height / bitmap.getHeight() : Float.MAX_VALUE);

		// Images are only ever scaled down, never up.
		if (ratio >= 1)
		{
			return bitmap;
		}

		// Math.max keeps each side at least one pixel wide.
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * ratio)),
				Math.max(1, (int) (bitmap.getHeight() * ratio)), true);
	}
}
