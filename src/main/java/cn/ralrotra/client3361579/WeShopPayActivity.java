/*
 * Shows the trade ids and the offered pay types. Picking a row starts PaylistActivity for a
 * result, with an ActionItem that carries the ids and only that type, and PaylistActivity's
 * single-type path then pays without asking again. The answer to the opener is set in onCreate
 * before anything else, so leaving by back, after a payment or after a failure all return the same
 * code.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;

/**
 * Pays trades: "TID" (one, from an order's pay action) or "TIDs" (those an order from the cart
 * made), by one of the types of "PayTypeList" ("1,2": 1 Alipay, 2 UnionPay). The type picked is
 * paid through PaylistActivity; once it reports the payment done, this page closes. It answers
 * its opener with "ResultCode" (1, close, when not given) whether or not it was paid: the opener
 * asks the server what the trades are now.
 */
public class WeShopPayActivity extends Activity implements AdapterView.OnItemClickListener {

	private String tradeIds;
	private ArrayList<String> payTypes = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.weshop_pay);
		Intent intent = getIntent();
		// "TIDs" wins when it is present. Otherwise the long "TID" is used, or 0 when absent, so
		// TID 42 becomes "42".
		tradeIds = intent.hasExtra("TIDs") ? intent.getStringExtra("TIDs") : String.valueOf(intent.getLongExtra("TID", 0));
		// Set up front, so both finishing after a payment and leaving with back return this code.
		setResult(intent.getIntExtra("ResultCode", 1));
		((TextView) findViewById(R.id.pay_trades)).setText(getString(R.string.pay_trades, tradeIds));
		String[] names = getResources().getStringArray(R.array.pay_types);
		ArrayList<String> rows = new ArrayList<String>();
		String list = intent.getStringExtra("PayTypeList");
		// Keeps only entries that trim to "1" or "2". For example, "1, 3,2" gives rows names[0]
		// and names[1], so pay_types needs at least two entries. A missing list gives no rows.
		for (String type : (list == null ? "" : list).split(",")) {
			if (type.trim().matches("[12]")) {
				payTypes.add(type.trim());
				rows.add(names[Integer.parseInt(type.trim()) - 1]);
			}
		}
		ListView listView = (ListView) findViewById(R.id.pay_types);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		listView.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ActionItem payInfo = new ActionItem();
		payInfo.sourceId = tradeIds;
		payInfo.title = getString(R.string.pay_title);
		// Passing a single type makes PaylistActivity go straight to paying.
		payInfo.payTypeList = payTypes.get(position);
		Intent intent = new Intent().setClassName(this, getPackageName() + ".PaylistActivity");
		intent.putExtra("ActionItem", payInfo);
		// PaylistActivity stores this as the code it answers with once paid, and onActivityResult
		// below takes it as success.
		intent.putExtra("ResultCode", RESULT_OK);
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other answer, including back from PaylistActivity, keeps this page open and shows
		// the pay_state view.
		if (resultCode == RESULT_OK)
			finish();
		else
			findViewById(R.id.pay_state).setVisibility(View.VISIBLE);
	}
}
