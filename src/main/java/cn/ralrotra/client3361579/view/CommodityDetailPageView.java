/*
 * Shows a commodity page whose layout settings arrive as JSON in the page result. init keeps the
 * activity, item and result, creates the UI handler, the progress dialog and the load task,
 * inflates the layout, registers the refresh and action callbacks, and then calls setUI with the
 * result's uiConfig. setUI parses the settings into a CommodityDetail and posts a DetailUiUpdater.
 * The updater, the binder and the load task reach the views and the action fields through the
 * static accessors. refresh runs the load task again on a new thread, and showActionList offers
 * choices when a page has nothing to show.
 */
package cn.ralrotra.client3361579.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.ArrayList;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.AppUtils;
import unnamed.ChoiceDialogListener;
import unnamed.CommodityDetail;
import unnamed.DetailUiUpdater;
import unnamed.DetailRefreshCallback;
import unnamed.DetailViewBinder;
import unnamed.LoadHtmlTask;
import unnamed.LoadingDialog;
import unnamed.PageResult;

/**
 * A commodity: its pictures, texts and prices, its buttons, the info, extra and shop sections and
 * the recommended items, as the page's layout settings give them.
 */
public class CommodityDetailPageView extends FrameLayout
{
	private BaseActivity activity;
	private ActionItem actionItem;
	private Handler handler;
	private Runnable loadTask;
	private LoadingDialog progressDialog;
	/**
	 * Starts as the result passed to init; setPageData replaces it.
	 */
	private PageResult pageData;
	/**
	 * Set through setLoadStarted, and cleared by showActionList.
	 */
	private boolean loadStarted;
	/**
	 * The four actions start as null and are filled only through their setters.
	 */
	private ActionItem productAction;
	private ActionItem infoAction;
	private ActionItem extraAction;
	private ActionItem shopAction;
	/**
	 * Null until setPictures is called.
	 */
	private String[] pictures;
	/**
	 * Null until setRecommendList is called.
	 */
	private ArrayList recommendList;

	public CommodityDetailPageView(Context context)
	{
		super(context);
	}

	public static BaseActivity getActivity(CommodityDetailPageView view)
	{
		return view.activity;
	}

	public static ActionItem getActionItem(CommodityDetailPageView view)
	{
		return view.actionItem;
	}

	public static Handler getHandler(CommodityDetailPageView view)
	{
		return view.handler;
	}

	public static Runnable getLoadTask(CommodityDetailPageView view)
	{
		return view.loadTask;
	}

	public static LoadingDialog getProgressDialog(CommodityDetailPageView view)
	{
		return view.progressDialog;
	}

	public static PageResult getPageData(CommodityDetailPageView view)
	{
		return view.pageData;
	}

	public static void setPageData(CommodityDetailPageView view, PageResult pageData)
	{
		view.pageData = pageData;
	}

	public static ActionItem getProductAction(CommodityDetailPageView view)
	{
		return view.productAction;
	}

	public static void setProductAction(CommodityDetailPageView view, ActionItem productAction)
	{
		view.productAction = productAction;
	}

	public static ActionItem getInfoAction(CommodityDetailPageView view)
	{
		return view.infoAction;
	}

	public static void setInfoAction(CommodityDetailPageView view, ActionItem infoAction)
	{
		view.infoAction = infoAction;
	}

	public static ActionItem getExtraAction(CommodityDetailPageView view)
	{
		return view.extraAction;
	}

	public static void setExtraAction(CommodityDetailPageView view, ActionItem extraAction)
	{
		view.extraAction = extraAction;
	}

	public static ActionItem getShopAction(CommodityDetailPageView view)
	{
		return view.shopAction;
	}

	public static void setShopAction(CommodityDetailPageView view, ActionItem shopAction)
	{
		view.shopAction = shopAction;
	}

	public static String[] getPictures(CommodityDetailPageView view)
	{
		return view.pictures;
	}

	public static void setPictures(CommodityDetailPageView view, String[] pictures)
	{
		view.pictures = pictures;
	}

	public static ArrayList getRecommendList(CommodityDetailPageView view)
	{
		return view.recommendList;
	}

	public static void setRecommendList(CommodityDetailPageView view, ArrayList recommendList)
	{
		view.recommendList = recommendList;
	}

	public static boolean isLoadStarted(CommodityDetailPageView view)
	{
		return view.loadStarted;
	}

	public static void setLoadStarted(CommodityDetailPageView view, boolean loadStarted)
	{
		view.loadStarted = loadStarted;
	}

	public static TextView getTitleView(CommodityDetailPageView view)
	{
		// Each view getter looks up its id again on every call, so before init has inflated the
		// layout it returns null.
		return (TextView) view.findViewById(R.id.commodity_title);
	}

	public static TextView getSubtitleView(CommodityDetailPageView view)
	{
		return (TextView) view.findViewById(R.id.commodity_subtitle);
	}

	public static TextView getDescriptionView(CommodityDetailPageView view)
	{
		return (TextView) view.findViewById(R.id.commodity_description);
	}

	public static TextView getOriginalPriceView(CommodityDetailPageView view)
	{
		return (TextView) view.findViewById(R.id.commodity_original_price);
	}

	public static TextView getLabelView(CommodityDetailPageView view)
	{
		return (TextView) view.findViewById(R.id.commodity_label);
	}

	public static TextView getNoteView(CommodityDetailPageView view)
	{
		return (TextView) view.findViewById(R.id.commodity_note);
	}

	public static TextView getRemarkView(CommodityDetailPageView view)
	{
		return (TextView) view.findViewById(R.id.commodity_remark);
	}

	public static TextView getProductButtonText(CommodityDetailPageView view)
	{
		return (TextView) view.findViewById(R.id.commodity_button_text);
	}

	public static TextView getExtraButtonText(CommodityDetailPageView view)
	{
		return (TextView) view.findViewById(R.id.commodity_extra_button_text);
	}

	public static TextView getInfoTitleView(CommodityDetailPageView view)
	{
		return (TextView) view.findViewById(R.id.commodity_info_title);
	}

	public static TextView getInfoSummaryView(CommodityDetailPageView view)
	{
		return (TextView) view.findViewById(R.id.commodity_info_summary);
	}

	public static TextView getInfoDetailView(CommodityDetailPageView view)
	{
		return (TextView) view.findViewById(R.id.commodity_info_detail);
	}

	public static TextView getShopNameView(CommodityDetailPageView view)
	{
		return (TextView) view.findViewById(R.id.commodity_shop_name);
	}

	public static ImageView getMainImage(CommodityDetailPageView view)
	{
		return (ImageView) view.findViewById(R.id.commodity_image);
	}

	public static ImageView getShopImage(CommodityDetailPageView view)
	{
		return (ImageView) view.findViewById(R.id.commodity_shop_image);
	}

	public static ImageView getShopIcon(CommodityDetailPageView view)
	{
		return (ImageView) view.findViewById(R.id.commodity_shop_icon);
	}

	public static ImageView getShareButton(CommodityDetailPageView view)
	{
		return (ImageView) view.findViewById(R.id.commodity_share);
	}

	public static View getProductButton(CommodityDetailPageView view)
	{
		return view.findViewById(R.id.commodity_button);
	}

	public static View getExtraButton(CommodityDetailPageView view)
	{
		return view.findViewById(R.id.commodity_extra_button);
	}

	public static View getInfoLayout(CommodityDetailPageView view)
	{
		return view.findViewById(R.id.commodity_info);
	}

	public static View getShopLayout(CommodityDetailPageView view)
	{
		return view.findViewById(R.id.commodity_shop);
	}

	public static View getShopClickView(CommodityDetailPageView view)
	{
		return view.findViewById(R.id.commodity_shop_click);
	}

	public static View getRecommendLayout(CommodityDetailPageView view)
	{
		return view.findViewById(R.id.commodity_recommend);
	}

	public static AdapterView getRecommendGrid(CommodityDetailPageView view)
	{
		// Cast to AdapterView, so the element with this id in the layout has to be one.
		return (AdapterView) view.findViewById(R.id.commodity_recommend_grid);
	}

	/** Loads the page again and shows it. */
	public static void refresh(CommodityDetailPageView view, BaseActivity activity)
	{
		// init has to have run first, because it creates progressDialog and loadTask.
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	public void init(BaseActivity activity, ActionItem item, PageResult result)
	{
		this.activity = activity;
		this.actionItem = item;
		this.pageData = result;
		// Created on the thread that runs init, so posts made from other threads run on this one.
		handler = new Handler();
		progressDialog = LoadingDialog.create(activity);
		// Built once in init, and every refresh runs this same task.
		loadTask = new LoadHtmlTask(this);
		// Inflated before setUI posts its update, so the ids that the getters look up already
		// exist.
		LayoutInflater.from(activity).inflate(R.layout.commodity_detail, this);
		activity.callback = new DetailRefreshCallback(this);
		activity.actionCallback = new DetailViewBinder(this);
		// result.pageInfo must not be null here; its uiConfig string goes to setUI.
		setUI(activity, result.pageInfo.uiConfig);
	}

	/** Shows the page as its layout settings give it (from any thread). */
	public void setUI(BaseActivity activity, String uiConfig)
	{
		try
		{
			// Bad or missing JSON throws here and is only logged, and the views stay as inflated.
			CommodityDetail detail = new CommodityDetail(new JSONObject(uiConfig));
			// Parsing runs on the calling thread; only the work on the views is posted to the
			// handler.
			handler.post(new DetailUiUpdater(this, detail, activity));
		}
		catch (Exception e)
		{
			AppUtils.log("CommodityDetailPageView", "uiConfig: " + e);
		}
	}

	/** Offers the actions of a page that has nothing to show, retry unless noRetry, and close. */
	public void showActionList(BaseActivity activity, ActionList list)
	{
		// The load flag and the dialog are cleared before the choices appear, so the page no
		// longer counts as loading.
		loadStarted = false;
		progressDialog.dismiss();
		// PageResult builds the choice texts, and the same array goes to the listener so that a
		// picked index maps back to its entry.
		CharSequence[] items = PageResult.getChoices(activity, list);
		new AlertDialog.Builder(activity).setTitle(list.message).setItems(items, new ChoiceDialogListener(this, list, activity, items)).show();
	}
}
