/*
 * Handles a pick in a choice dialog whose rows are the ActionList's actions, followed by a retry
 * row when the list allows retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.CommodityDetailPageView;

/**
 * 选择对话框项目单击后的动作
 */
public final class ChoiceDialogListener implements
		DialogInterface.OnClickListener {
	private CommodityDetailPageView view;
	private ActionList result;
    private Context context;
    private CharSequence[] items;
    public ChoiceDialogListener(CommodityDetailPageView view, ActionList result, Context context, CharSequence[] items) {
    	this.view = view;
    	this.result = result;
    	this.context = context;
    	this.items = items;
    }
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Indices below the action count map one to one onto the actions; with 3 actions, which 0
		// to 2 dispatches that action.
		if (which < this.result.actions.size()) {
			ActionDispatcher.dispatch(this.context, (ActionItem) this.result.actions.get(which), null);
		} else if (which == this.result.actions.size() && !this.result.noRetry) {
            new Thread (CommodityDetailPageView.getLoadTask(this.view)).start();
		} else {
			CharSequence[] items = this.items;
		}

	}
}
