/*
 * Inflates the user-centre layout, shows the name and wires taps on the header, all orders, five
 * order cells, the settings and the personal group rows. It then posts the avatar load and starts
 * a background load of the order counts. Helper classes such as the count task, the avatar loader
 * and the click listeners cannot reach the private fields, so the static accessors expose them:
 * the activity, the handler, the loading view, each count view, the user and the personal info.
 * init must run first, because every accessor reads what it stores.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.OptionListActivity;
import cn.ralrotra.client3361579.R;
import unnamed.AccountUser;
import unnamed.ActionDispatcher;
import unnamed.LoadOrderCountTask;
import unnamed.OrderGroupClick;
import unnamed.OrderTypeClick;
import unnamed.ShopGroup;
import unnamed.UserInfoAvatarLoader;
import unnamed.UserInfoFilterClick;
import unnamed.UserInfoResult;
import unnamed.UserInfoResultListener;

/**
 * The user centre: the user with the settings, the orders in five states with their counts, all
 * orders, and the rows of the personal group. A tap on the user opens the user's own home page.
 */
public class WeShopUserInfoView extends RelativeLayout {

	/** The action types of the five order states, in the order of the counts. */
	private static final int[] ORDER_TYPES = { 44, 45, 46, 47, 48 };
	/**
	 * ORDER_TYPES, ORDER_CELLS and ORDER_LABELS run in parallel: index i of each belongs to the
	 * same cell. All have five entries, matching countViews.
	 */
	private static final int[] ORDER_CELLS = { R.id.order_type1, R.id.order_type2, R.id.order_type3, R.id.order_type4, R.id.order_type5 };
	private static final int[] ORDER_LABELS = { R.string.account_order_state1, R.string.account_order_state2, R.string.account_order_state3,
			R.string.account_order_state4, R.string.account_order_state5 };

	private BaseActivity activity;
	/**
	 * Created with the no-argument constructor, so it is bound to the looper of the thread that
	 * builds this view.
	 */
	private Handler handler = new Handler();
	private AccountUser user;
	private UserInfoResult.PersonalInfo personalInfo;
	/**
	 * Read and written only through getActionType and setActionType; nothing in this class sets
	 * it.
	 */
	private int actionType;
	private ImageView avatarView;
	private View loadingView;
	private ViewGroup groupLayout;
	/**
	 * Filled by init; slot i holds the count text of order cell i, which getFirstCountView to
	 * getFifthCountView return.
	 */
	private TextView[] countViews = new TextView[5];

	public WeShopUserInfoView(Context context) {
		super(context);
	}

	public void init(final BaseActivity activity, UserInfoResult info, String plusParams) {
		this.activity = activity;
		user = info.user;
		// Inflating must come before the findViewById calls below, which look inside the inflated
		// layout.
		inflate(activity, R.layout.weshop_user_info, this);
		avatarView = (ImageView) findViewById(R.id.user_avatar);
		loadingView = findViewById(R.id.user_loading);
		groupLayout = (ViewGroup) findViewById(R.id.user_group);
		((TextView) findViewById(R.id.user_name)).setText(user.name);
		// Type 200009 is one of the two types that ActionDispatcher.open routes to
		// LoadHomePageTask.
		findViewById(R.id.user_header).setOnClickListener(new OrderTypeClick(this, 200009));
		findViewById(R.id.user_all_orders).setOnClickListener(new UserInfoFilterClick(this));
		// For example, i = 0 gives the cell the first state's label, keeps its count view in slot
		// 0 and makes it open type 44. The dispatcher turns type 44 into the order list with
		// FilterType=3.
		for (int i = 0; i < ORDER_CELLS.length; i++) {
			View cell = findViewById(ORDER_CELLS[i]);
			((TextView) cell.findViewById(R.id.order_type_label)).setText(ORDER_LABELS[i]);
			countViews[i] = (TextView) cell.findViewById(R.id.order_type_count);
			cell.setOnClickListener(new OrderTypeClick(this, ORDER_TYPES[i]));
		}
		// the options, whose logout closes this page too (result 10099)
		findViewById(R.id.user_settings).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// 60234 is the same request code that ActionDispatcher.startPage uses for screens
				// opened for a result.
				activity.startActivityForResult(new Intent(activity, OptionListActivity.class).putExtra("isFromUserInfo", true), 60234);
			}
		});
		// Set before any screen is opened from here, so the results that reach the activity go to
		// this page's listener.
		activity.resultCallback = new UserInfoResultListener(this);
		personalInfo = info.personalInfo;
		// The group rows are built only when the personal info and its group are both present.
		// Otherwise the group layout keeps the visibility its layout gives it.
		if (personalInfo != null && personalInfo.group != null) {
			groupLayout.setVisibility(View.VISIBLE);
			showGroup(personalInfo.group, personalInfo.group.entries);
		}
		// Posted to the handler, so the avatar load runs after init returns, on the handler's
		// thread.
		handler.post(new UserInfoAvatarLoader(this));
		// Called last, because the count task writes into the count views that the loop above
		// fills.
		refresh(this);
	}

	/** One row for each entry of the group; a tap opens the entry's first item. */
	public void showGroup(UserInfoResult.Group group, ArrayList entries) {
		// Clearing first means a second call replaces the rows instead of adding to them. Each
		// entry must be a ShopGroup, or the casts below throw.
		groupLayout.removeAllViews();
		for (int i = 0; i < entries.size(); i++) {
			// The row layout's root must be a TextView. It is inflated with the group as parent,
			// so it gets that parent's layout params, but it is not attached; addView attaches it
			// below.
			TextView row = (TextView) activity.getLayoutInflater().inflate(R.layout.option_row, groupLayout, false);
			row.setText(((ShopGroup) entries.get(i)).title);
			row.setOnClickListener(new OrderGroupClick(this, (ShopGroup) entries.get(i)));
			groupLayout.addView(row);
		}
	}

	/** Loads the order counts again. */
	public static void refresh(WeShopUserInfoView view) {
		// The loading view is shown before the thread starts. This method never hides it.
		view.loadingView.setVisibility(View.VISIBLE);
		// Every call starts a new thread, so the counts load off the UI thread.
		new Thread(new LoadOrderCountTask(view)).start();
	}

	/** Shows the message from any thread. */
	public static void showMessage(WeShopUserInfoView view, BaseActivity activity, String message) {
		// Goes through ActionDispatcher.showError, which builds the dialog on the UI thread, so
		// the count thread may call this.
		ActionDispatcher.showError(activity, message, null);
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopUserInfoView view) {
		return view.handler;
	}

	public static View getLoadingView(WeShopUserInfoView view) {
		return view.loadingView;
	}

	public static TextView getFirstCountView(WeShopUserInfoView view) {
		return view.countViews[0];
	}

	public static TextView getSecondCountView(WeShopUserInfoView view) {
		return view.countViews[1];
	}

	public static TextView getThirdCountView(WeShopUserInfoView view) {
		return view.countViews[2];
	}

	public static TextView getFourthCountView(WeShopUserInfoView view) {
		return view.countViews[3];
	}

	public static TextView getFifthCountView(WeShopUserInfoView view) {
		return view.countViews[4];
	}

	public static UserInfoResult.PersonalInfo getPersonalInfo(WeShopUserInfoView view) {
		return view.personalInfo;
	}

	public static void setPersonalInfo(WeShopUserInfoView view, UserInfoResult.PersonalInfo personalInfo) {
		view.personalInfo = personalInfo;
	}

	public static View getGroupLayout(WeShopUserInfoView view) {
		return view.groupLayout;
	}

	public static int getActionType(WeShopUserInfoView view) {
		return view.actionType;
	}

	public static void setActionType(WeShopUserInfoView view, int actionType) {
		view.actionType = actionType;
	}

	public static AccountUser getUser(WeShopUserInfoView view) {
		return view.user;
	}

	public static ImageView getAvatarView(WeShopUserInfoView view) {
		return view.avatarView;
	}
}
