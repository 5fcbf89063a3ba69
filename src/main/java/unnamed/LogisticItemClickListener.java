/*
 * Tab click listener for a logistics view. It clears the selected flag on every item and marks its
 * own action selected. It then redraws the tabs and starts LogisticQueryRunnable on a new thread
 * to load that action's data.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {
	final ActionItem action;
	final WeShopLogisticView logisticView;
	private List items;


	public LogisticItemClickListener(WeShopLogisticView logisticView, List items, ActionItem action) {
		this.logisticView = logisticView;
		this.items = items;
		this.action = action;
	}


	@Override
	public void onClick(View v) {
		int index = 0;
		while (index < items.size()) {
			((ActionItem) items.get(index)).selected = false;
			index++;
		}
		action.selected = true;
		logisticView.showTabs(items, WeShopLogisticView.getTabLayout(logisticView));
		new Thread(new LogisticQueryRunnable(this)).start();
	}
	
	
}
