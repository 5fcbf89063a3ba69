/*
 * Keeps the edit row's counter in step with its input, whose text is capped at 140 characters.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.ActionView;

public final class TextLengthWatcher implements TextWatcher {
	private EditItemView holder;
	private ActionView view;

	public TextLengthWatcher(ActionView view, EditItemView holder) {
		this.view = view;
		this.holder = holder;
	}

	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		// The counter shows the length followed by the suffix string. At 141 characters, setText
		// cuts the text to 140 and re-enters this watcher, which writes 140 with the normal
		// colour. The outer call then turns the counter red, so it ends as 140 in red.
		this.holder.counter.setText(this.holder.input.getText().length() + this.view.getResources().getString(R.string.counter_suffix));
		if (this.holder.input.getText().length() > 140) {
			this.holder.input.setText(this.holder.input.getText().subSequence(0, 140));
			this.holder.counter.setTextColor(Color.RED);
		} else {
			this.holder.counter.setTextColor(this.view.getResources().getColor(R.color.counter_text));
		}
	}

	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public final void afterTextChanged(Editable editable) {
		if (this.holder.input.getText().length() > 140)
			this.holder.input.getText().subSequence(0, 140);
	}
}
