/*
 * Animates the expandable section of the detail page by changing its height in small steps.
 * doInBackground emits one (total, step, frame) tuple per frame. onProgressUpdate turns each tuple
 * into a height delta for changeExpandHeight on the UI thread. When expanding, a bounce follows: a
 * tenth of the height is pulled back in quarter steps and then pushed out again. The collapsed
 * flag flips only in onPostExecute, after every frame has been applied.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class HeightAnimTask extends AsyncTask<Integer, Integer, Void> {
    private WeShopDetailPageView pageView;

    HeightAnimTask(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    // param[0] is the total height, param[1] the signed step per frame.
    protected final Void doInBackground(Integer[] param) {
        if(param.length == 2) {
            // Rounds up so the last partial frame is included. For height 100 and step 15, 100/15
            // = 6 with remainder 10, giving 7 frames.
            int steps = param[0] / Math.abs(param[1]);
            if(param[0] % Math.abs(param[1]) != 0) {
                ++steps;
            }
            for(int k = 0; k < steps; ++k) {
                publishProgress(new Integer[]{param[0], param[1], Integer.valueOf(k + 1)});
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // When expanding, finish with a short bounce of a tenth of the height.
            if(param[1] > 0) {
                // For height 100 and step 15, bounce = 10 and the quarter step is 15/4 = 3, so
                // 10/3 = 3 with remainder 1 gives 4 bounce frames each way.
                int bounce = param[0] * 10 / 100;
                int bounceSteps = bounce / Math.abs(param[1] / 4);
                if(bounce % Math.abs(param[1] / 4) != 0) {
                    ++bounceSteps;
                }
                for(int i = 0; i < bounceSteps; ++i) {
                    // The inward pass uses the negated quarter step and the outward pass below
                    // uses the positive one, so the bounce ends at the same height it started
                    // from.
                    publishProgress(new Integer[]{Integer.valueOf(bounce), -param[1] / 4, Integer.valueOf(i + 1)});
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                for(int i = 0; i < bounceSteps; ++i) {
                    publishProgress(new Integer[]{bounce, param[1] / 4, i + 1});
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    protected final void onPostExecute(Void result) {
        // After a collapse (the flag still reads false here), the section is hidden; after an
        // expansion it stays visible.
        if(!WeShopDetailPageView.isCollapsed(this.pageView).booleanValue()) {
            WeShopDetailPageView.getExpandView(this.pageView).setVisibility(View.INVISIBLE);
        }
        // Flipping this flag last, together with clearing the animating flag, lets
        // ExpandClickListener accept the next click in the opposite direction.
        WeShopDetailPageView.setCollapsed(this.pageView, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(this.pageView).booleanValue()));
        WeShopDetailPageView.setAnimating(this.pageView, false);
        super.onPostExecute(result);
    }

    protected final void onProgressUpdate(Integer[] values) {
        // i is the height left after this frame. The final frame takes only the remainder, so the
        // frames add up exactly to the total. For total 100 and step 15, frames 1 to 6 give 15
        // each; frame 7 gives i = -5, so delta = 15 - 5 = 10, and the sum is 100. For step -22,
        // frame 5 gives i = -10, so delta = -12, and the sum is -100.
        int i = values[0] - Math.abs(values[1]) * values[2];
        int delta;
        if(values[1] < 0) {
            delta = i > 0 ? values[1] : -(Math.abs(values[1]) - Math.abs(i));
        } else {
            delta = i > 0 ? values[1] : Math.abs(values[1]) - Math.abs(i);
        }
        WeShopDetailPageView.changeExpandHeight(this.pageView, delta);
    }

    protected final void onPreExecute() {
        WeShopDetailPageView.setAnimating(this.pageView, true);
        // onPreExecute runs on the UI thread, so this sets that thread's priority to the
        // urgent-audio level.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }
}
