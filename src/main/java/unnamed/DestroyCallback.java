/*
 * A callback interface with one method, for components that hold running work tied to a page.
 */
package unnamed;

/**
 * Told when its page closes, to stop what it still runs.
 */
public interface DestroyCallback
{
	void onDestroy();
}
