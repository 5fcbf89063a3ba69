/*
 * Builds the review form and hands its state to separate listener classes through static
 * accessors. init must run after construction: it finds the inflated views and wires the character
 * counter, the picture picker and submit. It then registers this view's refresh and
 * activity-result handlers on the activity and gathers album names from the device's image store.
 * The listeners read and change the shared lists (selected pictures, uploaded pictures, albums)
 * and the preview adapter through those accessors. applyRefreshData switches between the add
 * button and the picture grid.
 */
package cn.ralrotra.client3361579.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionItem;
import unnamed.ActivityResultHandler;
import unnamed.PicPreviewAdapter;
import unnamed.CharCountWatcher;
import unnamed.DismissDialogListener2;
import unnamed.PickPicClickListener;
import unnamed.RefreshAction;
import unnamed.SubmitClickListener;

/**
 * Writing a review (action type 52): up to 140 characters and pictures from the album, sent as a
 * comment on a product (isComment; the page closes with 222) or as the review that finishes an
 * order (it closes with 60235). The action's parameter names what is reviewed.
 */
public class WeShopEvaluationView extends RelativeLayout {

	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Created with the view, so posted work runs on the thread that built the view.
	 */
	private Handler uiHandler = new Handler();
	private InputMethodManager inputManager;
	private EditText contentEdit;
	private TextView countView;
	private View addPicView;
	private GridView picGrid;
	private View contentLayout;
	/** The device's albums to pick from, the first opened first. */
	private List coverList = new ArrayList();
	/**
	 * Replaced as a whole by setSelectedPics rather than changed in place, so a list taken earlier
	 * from the getter may no longer be the current one.
	 */
	private ArrayList<Parcelable> selectedPics = new ArrayList<Parcelable>();
	/** The pictures sent to the server so far. */
	private List picGroups = new ArrayList();
	/**
	 * Null until a listener sets one through setPicAdapter, so getPicAdapter can return null
	 * before that.
	 */
	private PicPreviewAdapter picAdapter;

	public WeShopEvaluationView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_evaluation, this);
	}

	public void init(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		contentEdit = (EditText) findViewById(R.id.review_edit);
		countView = (TextView) findViewById(R.id.review_count);
		addPicView = findViewById(R.id.review_add_pic);
		picGrid = (GridView) findViewById(R.id.review_pic_grid);
		contentLayout = findViewById(R.id.review_content);
		CharCountWatcher watcher = new CharCountWatcher(this);
		contentEdit.addTextChangedListener(watcher);
		// Runs the watcher once by hand, so the counter shows the state of any text already in the
		// field before the first edit.
		watcher.afterTextChanged(contentEdit.getText());
		addPicView.setOnClickListener(new PickPicClickListener(this));
		findViewById(R.id.review_submit).setOnClickListener(new SubmitClickListener(this, actionItem));
		// Overwrites any callbacks set earlier on the activity, so only the most recently
		// initialised form on it gets refreshes and results.
		activity.callback = new RefreshAction(this);
		activity.resultCallback = new ActivityResultHandler(this);
		// the device's albums, by name
		Cursor albums = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null, null);
		// A null cursor leaves the album list empty. Each bucket name is added once, in order of
		// first appearance, so rows "Camera", "Screenshots", "Camera" give two entries.
		while (albums != null && albums.moveToNext()) {
			if (!coverList.contains(albums.getString(0)))
				coverList.add(albums.getString(0));
		}
		if (albums != null)
			albums.close();
	}

	public static BaseActivity getActivity(WeShopEvaluationView v) {
		return v.activity;
	}

	public static Handler getUiHandler(WeShopEvaluationView v) {
		return v.uiHandler;
	}

	public static InputMethodManager getInputManager(WeShopEvaluationView v) {
		return v.inputManager;
	}

	public static void showMessage(WeShopEvaluationView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.system_msg).setMessage(message)
				.setPositiveButton(R.string.OK, new DismissDialogListener2(v)).show();
	}

	public static EditText getContentEdit(WeShopEvaluationView v) {
		return v.contentEdit;
	}

	public static TextView getCountView(WeShopEvaluationView v) {
		return v.countView;
	}

	/** Something to send: text, or pictures. */
	public static boolean hasContent(WeShopEvaluationView v) {
		// Whitespace-only text does not count: "   " with no uploaded pictures gives false, while
		// one uploaded picture gives true even with empty text.
		return v.contentEdit.getText().toString().trim().length() > 0 || v.picGroups.size() > 0;
	}

	/** What is reviewed, as a query: the product and shop, or the order. */
	public static String getOrderParams(WeShopEvaluationView v) {
		return v.actionItem.actionParam;
	}

	public static List getCoverList(WeShopEvaluationView v) {
		return v.coverList;
	}

	public static ArrayList<Parcelable> getSelectedPics(WeShopEvaluationView v) {
		return v.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView v, ArrayList<Parcelable> pics) {
		v.selectedPics = pics;
	}

	public static List getPicGroups(WeShopEvaluationView v) {
		return v.picGroups;
	}

	public static View getAddPicView(WeShopEvaluationView v) {
		return v.addPicView;
	}

	public static PicPreviewAdapter getPicAdapter(WeShopEvaluationView v) {
		return v.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView v, PicPreviewAdapter adapter) {
		v.picAdapter = adapter;
	}

	public static GridView getPicGrid(WeShopEvaluationView v) {
		return v.picGrid;
	}

	public static View getContentLayout(WeShopEvaluationView v) {
		return v.contentLayout;
	}

	/** The pictures picked, shown again when the page comes back. */
	public static ArrayList<Parcelable> getRefreshData(WeShopEvaluationView v) {
		// Returns the same list object as getSelectedPics, not a copy.
		return v.selectedPics;
	}

	/** Shows the grid of the pictures picked (the last entry is the picker's own), else the add button. */
	public static void applyRefreshData(WeShopEvaluationView v, ArrayList<Parcelable> pics) {
		// A list of 1 holds only the picker's entry, so the add button shows. With 3 entries the
		// grid shows and the button hides, and an empty list also shows the button.
		v.addPicView.setVisibility(pics.size() > 1 ? View.GONE : View.VISIBLE);
		v.picGrid.setVisibility(pics.size() > 1 ? View.VISIBLE : View.GONE);
	}
}
