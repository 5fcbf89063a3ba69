/*
 * Inflates the edit row layout into itself and exposes its icon, send button, text input and
 * character counter as public fields for other code to fill. TextLengthWatcher, for one, reads the
 * input and writes the counter.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.ActionView;

public final class EditItemView extends LinearLayout {
	public Button button;
	public TextView counter;
	public ImageView icon;
	public EditText input;

	public EditItemView(ActionView actionView, Context context) {
		super(context);
		inflate(context, R.layout.action_edit, this);
		this.icon = ((ImageView) findViewById(R.id.action_icon));
		this.button = ((Button) findViewById(R.id.action_send));
		this.input = ((EditText) findViewById(R.id.action_input));
		this.counter = ((TextView) findViewById(R.id.action_counter));
	}
}
