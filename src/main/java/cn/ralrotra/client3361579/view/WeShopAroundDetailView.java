/*
 * The constructor inflates the card layout and finds each field view. It gives the web view
 * JavaScript, its own client, a download listener and an alert-showing chrome client around a
 * plain WebChromeClient. setShopDetail stores the activity and shop and posts
 * DetailUpdateRunnable, which fills the views. Helper classes get the views and state through the
 * static accessors.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.AlertWebChromeClient;
import unnamed.AroundWebViewClient;
import unnamed.DetailUpdateRunnable;
import unnamed.DownloadStartListener2;
import unnamed.PhoneDialListener;
import unnamed.ShopInfo;

/**
 * A nearby shop's card (picture, name, badge, tag, hours, address, phone, description) above its
 * web page.
 */
public class WeShopAroundDetailView extends LinearLayout {

	private BaseActivity activity;
	private ShopInfo shopInfo;
	/**
	 * Made when the view is constructed, so its posts run on the thread that created the view.
	 */
	private Handler uiHandler = new Handler();
	private ImageView placeholder;
	private TextView nameView;
	private TextView hoursView;
	private TextView addressView;
	private TextView descView;
	private TextView phoneView;
	private TextView tagView;
	private TextView discountView;
	private WebView webView;

	public WeShopAroundDetailView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_around_detail, this);
		placeholder = (ImageView) findViewById(R.id.around_detail_image);
		nameView = (TextView) findViewById(R.id.around_detail_name);
		hoursView = (TextView) findViewById(R.id.around_detail_hours);
		addressView = (TextView) findViewById(R.id.around_detail_address);
		descView = (TextView) findViewById(R.id.around_detail_desc);
		phoneView = (TextView) findViewById(R.id.around_detail_phone);
		tagView = (TextView) findViewById(R.id.around_detail_tag);
		discountView = (TextView) findViewById(R.id.around_detail_discount);
		webView = (WebView) findViewById(R.id.around_detail_web);
		webView.getSettings().setJavaScriptEnabled(true);
		// the page's pictures come once its text is shown
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new AroundWebViewClient(this));
		webView.setDownloadListener(new DownloadStartListener2(this));
		webView.setWebChromeClient(new AlertWebChromeClient(this, new WebChromeClient()));
	}

	/** Shows the shop; a tap on its phone opens the dialer. */
	public void setShopDetail(BaseActivity activity, ShopInfo shop) {
		this.activity = activity;
		this.shopInfo = shop;
		// The listener is given the shop directly, so it has the shop even before the posted
		// update runs.
		phoneView.setOnClickListener(new PhoneDialListener(this, shop));
		// Posted rather than run at once, so the fields are filled after this method returns, on
		// the handler's thread. shopInfo must already be set, as it is just above.
		uiHandler.post(new DetailUpdateRunnable(this));
	}

	public static BaseActivity getActivity(WeShopAroundDetailView v) {
		return v.activity;
	}

	public static ShopInfo getShopInfo(WeShopAroundDetailView v) {
		return v.shopInfo;
	}

	public static Handler getUiHandler(WeShopAroundDetailView v) {
		return v.uiHandler;
	}

	public static ImageView getPlaceholder(WeShopAroundDetailView v) {
		return v.placeholder;
	}

	public static TextView getNameView(WeShopAroundDetailView v) {
		return v.nameView;
	}

	public static TextView getHoursView(WeShopAroundDetailView v) {
		return v.hoursView;
	}

	public static TextView getAddressView(WeShopAroundDetailView v) {
		return v.addressView;
	}

	public static TextView getDescView(WeShopAroundDetailView v) {
		return v.descView;
	}

	public static TextView getPhoneView(WeShopAroundDetailView v) {
		return v.phoneView;
	}

	public static TextView getTagView(WeShopAroundDetailView v) {
		return v.tagView;
	}

	public static TextView getDiscountView(WeShopAroundDetailView v) {
		return v.discountView;
	}

	public static WebView getWebView(WeShopAroundDetailView v) {
		return v.webView;
	}
}
