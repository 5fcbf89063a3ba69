/*
 * On click, dispatches the bound item's action with the adapter's context, then puts the adapter's
 * personal center view into its loading state. The dispatch happens before the loading flag is
 * set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopPersonalCenterView;

final class PersonalCenterLinkClickListener implements View.OnClickListener {
	private PersonalCenterAdapter holder;
	private PersonalCenterItem item;

	PersonalCenterLinkClickListener(PersonalCenterAdapter holder,
			PersonalCenterItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(holder.context, item.action, null);
		WeShopPersonalCenterView.setLoading(holder.view, true);
	}
}
