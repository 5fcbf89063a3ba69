/*
 * Implementers write into the Bundle the activity hands over when it saves its own state.
 */
package unnamed;

import android.os.Bundle;

/**
 * Saves its page's state with the activity's.
 */
public interface SaveStateCallback
{
	void onSaveState(Bundle outState);
}
