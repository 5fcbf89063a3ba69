/*
 * Wraps one ActionItem parsed from the product page's shop links; the field holds that action, not
 * a plain address string.
 */
package unnamed;

import java.io.Serializable;

/**
 * A link the shop shows on its product pages: the action it opens.
 */
public class ShopLinkItem implements Serializable
{
	public ActionItem url;

	public ShopLinkItem(ActionItem url)
	{
		this.url = url;
	}
}
