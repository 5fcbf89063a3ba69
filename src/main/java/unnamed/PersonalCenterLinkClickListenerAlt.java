/*
 * Does the same on click as PersonalCenterLinkClickListener. It dispatches the bound item's action
 * with the adapter's context, then sets the adapter's personal center view to loading.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopPersonalCenterView;

final class PersonalCenterLinkClickListenerAlt implements View.OnClickListener {
	private PersonalCenterAdapter holder;
	private PersonalCenterItem item;	

	PersonalCenterLinkClickListenerAlt(PersonalCenterAdapter holder,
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
