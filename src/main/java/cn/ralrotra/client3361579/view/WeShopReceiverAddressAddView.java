/*
 * The form for adding or modifying one receiver address, filled from the intent in setData.
 * "IsModify" picks the header title, "ReceiverInfo" supplies the address to prefill, and "IsFirst"
 * sets the default check for a new address. setData must run once before anything else; it creates
 * the handler and loading dialog and keeps the form's views in fields. The lookup and save
 * listeners and CityPickResultListener reach those views, receiverInfo, editMode and cities
 * through the static accessors.
 */
package cn.ralrotra.client3361579.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.AreaItem;
import unnamed.CityPickResultListener;
import unnamed.EmptyDialogClickListener3;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressLookupClickListener;
import unnamed.ReceiverAddressSaveClickListener;
import unnamed.ReceiverInfo;

/**
 * The form of a receiver address: a new one, or ("IsModify") the one the intent carries. The area
 * row opens the area picker.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {

	/**
	 * Public and created in setData, so it is null before setData runs.
	 */
	public LoadingDialog progressDialog;
	private BaseActivity activity;
	private Handler handler;
	private ReceiverInfo receiverInfo;
	/**
	 * Taken only from "IsModify", not from whether a ReceiverInfo came. An address passed without
	 * that flag is still prefilled, but the page is titled as an add.
	 */
	private boolean editMode;
	/**
	 * Null until setCities is called.
	 */
	private ArrayList<AreaItem> cities;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private EditText addressInput;
	private EditText nameInput;
	private EditText mobileInput;
	private EditText postCodeInput;
	private CheckBox defaultCheck;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, Intent intent) {
		this.activity = activity;
		handler = new Handler();
		progressDialog = LoadingDialog.create(activity);
		editMode = intent.getBooleanExtra("IsModify", false);
		receiverInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
		activity.setHeaderTitle(activity.getString(editMode ? R.string.receiver_modify_title : R.string.receiver_add_title), null);
		LayoutInflater.from(activity).inflate(R.layout.weshop_receiver_address_add, this);
		provinceView = (TextView) findViewById(R.id.receiver_add_province);
		cityView = (TextView) findViewById(R.id.receiver_add_city);
		districtView = (TextView) findViewById(R.id.receiver_add_district);
		addressInput = (EditText) findViewById(R.id.receiver_add_address);
		nameInput = (EditText) findViewById(R.id.receiver_add_name);
		mobileInput = (EditText) findViewById(R.id.receiver_add_mobile);
		postCodeInput = (EditText) findViewById(R.id.receiver_add_postcode);
		defaultCheck = (CheckBox) findViewById(R.id.receiver_add_default);
		if (receiverInfo == null) {
			// With no address in the intent an empty ReceiverInfo is created, so getReceiverInfo
			// returns a non-null object after setData.
			receiverInfo = new ReceiverInfo();
			// The "IsFirst" flag defaults to false when it is absent.
			defaultCheck.setChecked(intent.getBooleanExtra("IsFirst", false));
		} else {
			// the area names lead the full address: "province city district address"
			String[] parts = receiverInfo.fullAddress.split(" ", 4);
			// The limit of 4 keeps spaces inside the street part, so "A B C Room 5" splits into
			// "A", "B", "C" and "Room 5". With fewer than three spaces the area views keep their
			// layout text. Only the first three parts are used; the street field comes from
			// receiverInfo.address.
			if (parts.length == 4) {
				provinceView.setText(parts[0]);
				cityView.setText(parts[1]);
				districtView.setText(parts[2]);
			}
			addressInput.setText(receiverInfo.address);
			nameInput.setText(receiverInfo.receiverName);
			mobileInput.setText(receiverInfo.mobileNumber);
			postCodeInput.setText(receiverInfo.postCode);
			defaultCheck.setChecked(receiverInfo.isDefault);
		}
		findViewById(R.id.receiver_add_area).setOnClickListener(new ReceiverAddressLookupClickListener(this));
		findViewById(R.id.receiver_add_save).setOnClickListener(new ReceiverAddressSaveClickListener(this));
		// Replaces the activity's result callback so the area picker's result reaches this form.
		activity.resultCallback = new CityPickResultListener(this);
	}

	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		// The dialog is built on the activity argument, and OK uses EmptyDialogClickListener3 with
		// this view.
		new AlertDialog.Builder(activity).setTitle(R.string.system_msg).setMessage(message)
				.setPositiveButton(R.string.OK, new EmptyDialogClickListener3(view)).show();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static boolean isEditMode(WeShopReceiverAddressAddView view) {
		return view.editMode;
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
		// Reads the checkbox as it is now, not receiverInfo.isDefault.
		return view.defaultCheck.isChecked();
	}

	public static ArrayList<AreaItem> getCities(WeShopReceiverAddressAddView view) {
		return view.cities;
	}

	public static void setCities(WeShopReceiverAddressAddView view, ArrayList<AreaItem> cities) {
		view.cities = cities;
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressAddView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
		return view.districtView;
	}

	public static EditText getAddressInput(WeShopReceiverAddressAddView view) {
		return view.addressInput;
	}

	public static EditText getNameInput(WeShopReceiverAddressAddView view) {
		return view.nameInput;
	}

	public static EditText getMobileInput(WeShopReceiverAddressAddView view) {
		return view.mobileInput;
	}

	public static EditText getPostCodeInput(WeShopReceiverAddressAddView view) {
		return view.postCodeInput;
	}
}
