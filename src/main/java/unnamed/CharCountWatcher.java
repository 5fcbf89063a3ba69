/*
 * Keeps the remaining-characters label of the evaluation page up to date. After each edit it
 * computes 140 minus the text length and puts that number in place of each "#" in the chars_left
 * string.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopEvaluationView;

public final class CharCountWatcher implements TextWatcher {
    private WeShopEvaluationView pageView;

    public CharCountWatcher(WeShopEvaluationView pageView) {
        this.pageView = pageView;
    }

    public final void afterTextChanged(Editable s) {
        // Nothing clamps the result: a 150-character text gives -10, and that is shown as is.
        int remain = 140 - s.length();
        WeShopEvaluationView.getCountView(pageView).setText(
                WeShopEvaluationView.getActivity(pageView)
                        .getString(R.string.chars_left)
                        .replace("#", String.valueOf(remain)));
    }

    /**
     * The two callbacks before the change are left empty; only the length after the edit matters.
     */
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
    }
}
