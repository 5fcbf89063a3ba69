/*
 * Runs a node's first action when its view is tapped, through the action view and with the inner
 * item from its page info. The node must hold at least one action, since index 0 is read.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.ActionView;

public final class ActionItemClickListener implements View.OnClickListener {
	private ActionView actionView;
	private NodeItem node;

	public ActionItemClickListener(ActionView actionView, NodeItem nodeItem) {
		this.actionView = actionView;
		this.node = nodeItem;
	}

	public final void onClick(View view) {
		ActionView.performAction(this.actionView, ActionView.getActivity(this.actionView), (ActionItem) this.node.actions.get(0),
				ActionView.getPageInfo(this.actionView).innerItem);
	}
}
