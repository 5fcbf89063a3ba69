/*
 * Lets pages in the web view report their title to HtmlModeActivity.
 */
package cn.ralrotra.client3361579;

/**
 * What the web app's pages may call as "zhuievent": they tell the app their title, which sharing
 * sends with the address.
 */
public final class JavascriptInterface {
	private HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}

	/**
	 * This annotation is required for calls from JavaScript to reach the method.
	 */
	@android.webkit.JavascriptInterface
	public void setTitle(String title) {
		activity.title = title;
	}
}
