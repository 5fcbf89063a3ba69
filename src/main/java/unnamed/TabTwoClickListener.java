/*
 * Switches the detail page to tab 2 when clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class TabTwoClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public TabTwoClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    public final void onClick(View v) {
        pageView.setTab(2);
    }
}
