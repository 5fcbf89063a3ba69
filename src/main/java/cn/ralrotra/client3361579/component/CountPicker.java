/*
 * A horizontal row built in code from a "-" button, the count and a "+" button. A click on either
 * button changes value, redraws the count and passes the new count to the PriceChangeListener.
 */
package cn.ralrotra.client3361579.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.PriceChangeListener;

/**
 * How many to buy: "-", the count and "+"; never below one. Each change is told to the listener.
 */
public class CountPicker extends LinearLayout implements View.OnClickListener {

	private TextView minus;
	private TextView valueView;
	/**
	 * Starts at 1, matching the text the constructor sets.
	 */
	private int value = 1;
	private PriceChangeListener listener;

	public CountPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		// Only "-" is kept; onClick treats any other view as "+".
		minus = button("-");
		valueView = new TextView(context);
		valueView.setGravity(Gravity.CENTER);
		valueView.setTextColor(0xFF212121);
		valueView.setMinWidth(unit() * 2);
		addView(valueView);
		button("+");
		valueView.setText("1");
	}

	private int unit() {
		// 20 dp in pixels, truncated. At density 2 this is 40, so the buttons are 60 px square and
		// the count is at least 80 px wide.
		return (int) (20 * getResources().getDisplayMetrics().density);
	}

	private TextView button(String text) {
		TextView button = new TextView(getContext());
		button.setText(text);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(Color.WHITE);
		button.setBackgroundResource(cn.ralrotra.client3361579.R.drawable.product_button);
		button.setOnClickListener(this);
		addView(button, new LayoutParams(unit() * 3 / 2, unit() * 3 / 2));
		return button;
	}

	public void setPriceChangeListener(PriceChangeListener listener) {
		this.listener = listener;
	}

	public int getValue() {
		return value;
	}

	public void onClick(View view) {
		// The count never drops below 1: at 1, "-" leaves 1 and the listener still hears 1. There
		// is no upper bound.
		value = Math.max(1, value + (view == minus ? -1 : 1));
		valueView.setText(String.valueOf(value));
		// The listener receives the count, not a price.
		if (listener != null)
			listener.onPriceChanged(value);
	}
}
