/*
 * A RadioGroup filled in code with one button per Sku. The checked button's id leads back to its
 * Sku, whose price and id calculate and getSkuId report. Each change of the check is passed on to
 * the PriceChangeListener.
 */
package cn.ralrotra.client3361579.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

import unnamed.PriceChangeListener;
import unnamed.ProductDetail;

/**
 * The choices of a product (colour, size...), one to pick, and the price of one piece of the
 * choice picked; a product without choices costs its own price.
 */
public class SkuGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Raw list of ProductDetail.Sku; each button's id is its position plus one.
	 */
	private ArrayList skus = new ArrayList();
	private double price;
	private PriceChangeListener listener;

	public SkuGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnCheckedChangeListener(this);
	}

	public void setSkus(ArrayList skus, ProductDetail.Price price) {
		this.skus = skus;
		// The product's own price, which calculate falls back to when no choice is checked.
		this.price = price.value;
		for (int i = 0; i < skus.size(); i++) {
			ProductDetail.Sku sku = (ProductDetail.Sku) skus.get(i);
			RadioButton button = new RadioButton(getContext());
			// Ids start at 1 because getCheckedRadioButtonId gives -1 when nothing is checked, so
			// id n maps to skus.get(n - 1).
			button.setId(i + 1);
			button.setTextColor(0xFF212121);
			// A label such as "Red  $12.50" for name "Red", unit "$" and price 12.5: the name, two
			// spaces, the unit and the price with two decimals.
			button.setText(sku.name + "  " + price.unit + String.format("%.2f", sku.price));
			addView(button);
		}
		if (skus.size() > 0)
			check(1);
	}

	public void setPriceChangeListener(PriceChangeListener listener) {
		this.listener = listener;
	}

	private ProductDetail.Sku selected() {
		// An id of 0 or below means nothing is checked, and the result is then null.
		return getCheckedRadioButtonId() > 0 ? (ProductDetail.Sku) skus.get(getCheckedRadioButtonId() - 1) : null;
	}

	/** The price of one piece of the choice picked. */
	public double calculate() {
		return selected() == null ? price : selected().price;
	}

	public long getSkuId() {
		return selected() == null ? 0 : selected().id;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Passes the checked id, not a price.
		if (listener != null)
			listener.onPriceChanged(checkedId);
	}
}
