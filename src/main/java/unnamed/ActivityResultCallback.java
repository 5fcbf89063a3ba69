/*
 * A page implements this to be handed the request code, result code and data of the screens it
 * opened.
 */
package unnamed;

import android.content.Intent;

/**
 * Gets the results of the screens its page opened.
 */
public interface ActivityResultCallback
{
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
