/*
 * Runnable that, each time it runs, sets the activity's tipLayout to GONE, so the tip takes no
 * layout space.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.BaseActivity;

public final class HideViewRunnable implements Runnable {
	private BaseActivity activity;
	
    public HideViewRunnable(final BaseActivity activity2) {
        activity = activity2;
    }
    
    @Override
    public final void run() {
    	
    		activity.tipLayout.setVisibility(View.GONE);

    }
}
