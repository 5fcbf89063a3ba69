/*
 * ActionDispatcher.runAction stores one of these as the activity's actionCallback before it opens
 * a page.
 */
package unnamed;

/**
 * Told when a page opened from its page asks for a reload on its way back.
 */
public interface ActionCallback
{
	void onReload();
}
