/*
 * Shows a user's home page. init must be called once, before any static method, because it
 * inflates the layout and fills the fields they read. It shows the follower count and, when
 * UserState is loaded, the followed status; a tap on the status before then starts
 * PersonalCenterLoadTask on a new thread. init also installs the list adapter and replaces the
 * activity's callback, so that onRefresh posts PersonalCenterHideTask once for each time
 * setLoading(true) was called. The static update, setLoading and accessors serve those tasks.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionItem;
import unnamed.Callback;
import unnamed.HomePageData;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterHideViewTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.UserState;

/**
 * A user's personal centre (home page): the user's followers with the follow button, the user and
 * the page's rows. A row opens its action; the page shows it loads until it is in front again.
 */
public class WeShopPersonalCenterView extends RelativeLayout {

	private BaseActivity activity;
	private Handler handler = new Handler();
	private UserState userState;
	private PersonalCenterAdapter adapter;
	private View loadingView;
	private TextView countView;
	private TextView statusView;
	/**
	 * Set only through setLoading; onRefresh clears it, so later refreshes post nothing until
	 * loading is set again.
	 */
	private boolean loading;

	public WeShopPersonalCenterView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, HomePageData data) {
		this.activity = activity;
		userState = data.state;
		inflate(activity, R.layout.weshop_personal_center, this);
		loadingView = findViewById(R.id.center_loading);
		countView = (TextView) findViewById(R.id.center_count);
		statusView = (TextView) findViewById(R.id.center_status);
		countView.setText(activity.getString(R.string.followers_label) + " " + userState.count);
		// When the state is not loaded, the status view keeps the text from the layout.
		if (userState.loaded)
			statusView.setText(R.string.followed);
		statusView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Taps are ignored once the state is loaded; each tap before that starts another
				// load thread.
				if (!userState.loaded)
					new Thread(new PersonalCenterLoadTask(WeShopPersonalCenterView.this)).start();
			}
		});
		adapter = new PersonalCenterAdapter(activity, this, data);
		((ListView) findViewById(R.id.center_list)).setAdapter(adapter);
		// Replaces any callback the activity already had.
		activity.callback = new Callback() {
			public void onRefresh() {
				if (loading) {
					loading = false;
					handler.post(new PersonalCenterHideTask(WeShopPersonalCenterView.this));
				}
			}
		};
		// Posted rather than run directly, so it runs after init has returned, on the handler's
		// thread.
		handler.post(new PersonalCenterHideViewTask(this));
	}

	/** Shows the page as it is now: its rows again, without the loading sign. */
	public static void update(WeShopPersonalCenterView view) {
		view.loadingView.setVisibility(View.GONE);
		view.adapter.notifyDataSetChanged();
	}

	public static void setLoading(WeShopPersonalCenterView view, boolean loading) {
		view.loading = loading;
		// The flag and the loading sign change together, so onRefresh only hides a sign that
		// setLoading showed.
		view.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static View getLoadingView(WeShopPersonalCenterView view) {
		return view.loadingView;
	}

	public static TextView getCountView(WeShopPersonalCenterView view) {
		return view.countView;
	}

	public static TextView getStatusView(WeShopPersonalCenterView view) {
		return view.statusView;
	}

	public static UserState getUserState(WeShopPersonalCenterView view) {
		return view.userState;
	}
}
