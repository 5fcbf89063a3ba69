/*
 * One level of the area picker, filled from the extras in setData. It reads "level", "preCity" and
 * "cityListInfo", lists that info's cities through CityListAdapter, and installs a
 * CitySelectResultListener as the activity's result callback. The adapter and listener read the
 * level, the areas picked so far and the loading dialog through the static accessors.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.AreaItem;
import unnamed.CityListAdapter;
import unnamed.CityListInfo;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the area picker (0 province, 1 city, 2 district). From level 1 on, the first rows
 * are the areas already picked.
 */
public class WeShopSelectCityView extends LinearLayout {

	private BaseActivity activity;
	private int level;
	private ArrayList<AreaItem> selectedCities;
	private LoadingDialog progressDialog;

	public WeShopSelectCityView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, Bundle extras) {
		this.activity = activity;
		// getInt returns 0 when "level" is absent, so a missing level means the first level.
		level = extras.getInt("level");
		selectedCities = extras.getParcelableArrayList("preCity");
		// A missing "preCity" becomes an empty list, so getSelectedCities never returns null after
		// setData.
		if (selectedCities == null)
			selectedCities = new ArrayList<AreaItem>();
		progressDialog = LoadingDialog.create(activity);
		activity.setHeaderTitle(activity.getString(R.string.select_area), null);
		ListView list = new ListView(activity);
		// "cityListInfo" must be present and hold a CityListInfo, since its cities are read
		// directly.
		list.setAdapter(new CityListAdapter(this, activity, ((CityListInfo) extras.getSerializable("cityListInfo")).cities));
		addView(list, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Replaces the activity's result callback so the result of the next level reaches this
		// view.
		activity.resultCallback = new CitySelectResultListener(this);
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}

	public static ArrayList<AreaItem> getSelectedCities(WeShopSelectCityView view) {
		return view.selectedCities;
	}
}
