/*
 * Toggles the expandable section of the detail page. When no animation is running, it turns the
 * arrow and starts a HeightAnimTask with the section's current height and a signed step per frame.
 * The step is +15 to expand and -22 to collapse.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class ExpandClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public ExpandClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    public final void onClick(View v) {
        // Clicks during an animation are dropped. HeightAnimTask sets the animating flag in
        // onPreExecute and clears it when it finishes.
        if (!WeShopDetailPageView.isAnimating(pageView)) {
            if (WeShopDetailPageView.isCollapsed(pageView)) {
                WeShopDetailPageView.getExpandView(pageView).setVisibility(View.VISIBLE);
                // setRotation exists only from API 11; on older releases the arrow keeps its
                // orientation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrowView(pageView).setRotation(180.0F);
                }
                // Plain execute() is used here, so from API 11 the animation waits in the shared
                // serial AsyncTask queue.
                new HeightAnimTask(pageView).execute(new Integer[]{
                        Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandView(pageView).getHeight())), Integer.valueOf(15)});
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrowView(pageView).setRotation(360.0F);
                }
                new HeightAnimTask(pageView).execute(new Integer[]{
                        Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandView(pageView).getHeight())), Integer.valueOf(-22)});
            }
        }
    }
}
