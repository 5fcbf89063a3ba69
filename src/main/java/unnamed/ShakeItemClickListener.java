/*
 * On click, dispatches the first action of the shake view's current shake item; an item with no
 * actions makes get(0) throw.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.CShakeView;

/**
 * 摇一摇单击监听器。
 */
final class ShakeItemClickListener implements View.OnClickListener {

	private ShakeListener owner;

	/**
	 * 实例化新的摇一摇单击监听器。
	 * 
	 * @param listener 摇一摇监听器
	 */
	ShakeItemClickListener(ShakeListener listener) {
		this.owner = listener;
	}

	/**
	 * 处理单击。
	 */
	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(CShakeView.getActivity(owner.shakeView),
				(ActionItem) CShakeView.getShakeItem(owner.shakeView).actions.get(0), null);
	}

}
