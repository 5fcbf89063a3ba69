package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.view.ActionView;

/**
 * Row for an editable item: icon, button, text input and the length counter that TextLengthWatcher
 * updates.
 */
public final class EditItemView extends LinearLayout {
	public Button button;
	public TextView counter;
	public ImageView icon;
	public EditText input;

	public EditItemView(ActionView actionView, Context context) {
		super(context);
		inflate(context, 2130903042, this);
		this.icon = ((ImageView) findViewById(2131361803));
		this.button = ((Button) findViewById(2131361804));
		this.input = ((EditText) findViewById(2131361805));
		this.counter = ((TextView) findViewById(2131361806));
	}
}
