/*
 * Inflates the checkbox row layout into itself and exposes the row's checkbox, so callers can read
 * or change its checked state.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.ActionView;

public final class CheckBoxItemView extends LinearLayout {
	public CheckBox checkBox;

	public CheckBoxItemView(ActionView actionView, Context context) {
		super(context);
		inflate(context, R.layout.action_checkbox, this);
		this.checkBox = (CheckBox) findViewById(R.id.action_check);
	}
}
