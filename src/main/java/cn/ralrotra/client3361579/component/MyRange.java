/*
 * A row built in code from "-", the value and "+". The constructor clamps its inputs, and each
 * click moves the value by one within the range.
 */
package cn.ralrotra.client3361579.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Picks a number between a least and a most value with "-" and "+".
 */
public class MyRange extends LinearLayout implements View.OnClickListener {

	private int min;
	private int max;
	private int value;
	private Button minus;
	private TextView valueText;

	public MyRange(Context context, int min, int max, int value) {
		super(context);
		this.min = min;
		// A max below min is raised to min, so min 3 and max 1 give a range of just 3.
		this.max = Math.max(min, max);
		// The start value is clamped too: min 1, max 5 and value 9 start at 5.
		this.value = Math.min(this.max, Math.max(min, value));
		setGravity(Gravity.CENTER);
		minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(this);
		addView(minus);
		valueText = new TextView(context);
		valueText.setGravity(Gravity.CENTER);
		// The width is 120 raw pixels, not dp.
		addView(valueText, new LayoutParams(120, LayoutParams.WRAP_CONTENT));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(this);
		addView(plus);
		valueText.setText(String.valueOf(this.value));
	}

	public void onClick(View v) {
		// At either end a click changes nothing: at 5 in 1..5, "+" leaves 5.
		value = Math.min(max, Math.max(min, value + (v == minus ? -1 : 1)));
		valueText.setText(String.valueOf(value));
	}

	public int getValue() {
		return value;
	}
}
