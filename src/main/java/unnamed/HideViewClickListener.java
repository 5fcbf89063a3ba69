/*
 * Click handler that sets the activity's tipLayout to GONE, so the tip also stops taking layout
 * space, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {
	private BaseActivity activity;
	
    public HideViewClickListener(final BaseActivity activity2) {
        activity = activity2;
    }
    
    @Override
    public final void onClick(final View v) {
        activity.tipLayout.setVisibility(View.GONE);
    }
}
