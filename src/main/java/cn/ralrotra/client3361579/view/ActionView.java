/*
 * Builds the action page from what the server returns for an action, loaded off the UI thread and
 * shown as a column of rows. init shows a loading dialog and starts loadRunnable on a new thread.
 * The static accessors let that runnable and the row listeners read and set the view's state, and
 * refresh moves the row building onto the UI thread. showNodes rebuilds the rows and the fields
 * list together. performAction later reads fields to turn the page's current inputs into
 * parameters for a copy of the tapped action. The loaded flag keeps onReload from starting a
 * second load while one is running.
 */
package cn.ralrotra.client3361579.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.component.LayoutRelative;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActionDialogClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActionImageClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionList;
import unnamed.ActionPageResult;
import unnamed.ActionRunnable;
import unnamed.CheckBoxItemView;
import unnamed.EditItemView;
import unnamed.ImageItem;
import unnamed.InnerItem;
import unnamed.ItemView;
import unnamed.LoadingDialog;
import unnamed.NodeItem;
import unnamed.StringPair;
import unnamed.TextLengthWatcher;

/**
 * The action page: the rows the server gives for an action (a text with its picture and button,
 * a text input, a check box). A row's button runs its first action, carrying what the page's
 * inputs and boxes hold; a tap on a picture shows it larger.
 */
public class ActionView extends ScrollView implements ActionCallback
{
	/**
	 * Handler() binds to the Looper of the thread that constructs the view, so the view must be
	 * built on the UI thread for refresh to post its work there.
	 */
	public Handler handler = new Handler();
	/** The inner item the page was opened with. */
	public InnerItem innerItem;
	private BaseActivity activity;
	private ActionItem actionItem;
	private LoadingDialog progressDialog;
	private ActionRunnable loadRunnable;
	private ActionPageResult response;
	/**
	 * Starts false, so onReload does nothing until setLoaded marks the first load as ended.
	 */
	private boolean loaded;
	private LinearLayout rows;
	/** The inputs and boxes of the page, each as {node, view}. */
	private ArrayList fields = new ArrayList();

	public ActionView(Context context)
	{
		super(context);
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		addView(rows);
	}

	/**
	 * Opens the action page: on its own screen for mode 0 or 1 (1 for a result), built into the
	 * container for a negative mode.
	 */
	public static void open(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams params)
	{
		// Inline mode: the page is added to the container and loaded in place. The context is cast
		// to BaseActivity, so it must be one.
		if (mode < 0)
		{
			ActionView view = new ActionView(context);
			view.setLayoutParams(params);
			container.addView(view);
			view.init((BaseActivity) context, item, innerItem);
			return;
		}

		// Any non-negative mode opens a new BaseActivity screen, passing the item and inner item
		// as extras.
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", innerItem);

		if (!item.addToHistory)
		{
			// The new screen is dropped from the back stack once the user leaves it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}

		// Mode 1 needs an Activity context to get a result back. Mode 0, or any other positive
		// value, just starts the screen.
		if (mode == 1)
		{
			((Activity) context).startActivityForResult(intent, 60234);
		}
		else
		{
			context.startActivity(intent);
		}
	}

	public void init(BaseActivity activity, ActionItem item, InnerItem innerItem)
	{
		this.activity = activity;
		this.actionItem = item;
		this.innerItem = innerItem;
		progressDialog = LoadingDialog.create(activity);
		loadRunnable = new ActionRunnable(this);
		// The callback is registered before the load starts, so whatever the host activity relays
		// from the load reaches this view.
		activity.actionCallback = this;
		progressDialog.show();
		new Thread(loadRunnable).start();
	}

	/** A page opened from this one asks for a reload: done once the last load has ended. */
	public void onReload()
	{
		// A request that arrives while a load is running is dropped, not queued. loaded is cleared
		// first, so a second call before this load ends is ignored too.
		if (loaded)
		{
			loaded = false;
			progressDialog.show();
			new Thread(loadRunnable).start();
		}
	}

	public static BaseActivity getActivity(ActionView view)
	{
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(ActionView view)
	{
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(ActionView view)
	{
		return view.loadRunnable;
	}

	/** More of the status's actions come with the page loaded again. */
	public static Runnable getLoadMoreRunnable(ActionView view)
	{
		// Returns the same runnable as getLoadRunnable, so "more" reloads the whole page rather
		// than appending to it.
		return view.loadRunnable;
	}

	public static ActionView getPageInfo(ActionView view)
	{
		// Returns the view itself.
		return view;
	}

	public static ActionItem getActionItem(ActionView view)
	{
		return view.actionItem;
	}

	public static ActionPageResult getResponse(ActionView view)
	{
		return view.response;
	}

	public static ActionPageResult setResponse(ActionView view, ActionPageResult response)
	{
		// Returns the response so the caller can store it and use it in one expression.
		view.response = response;
		return response;
	}

	public static void setLoaded(ActionView view, boolean loaded)
	{
		view.loaded = loaded;
	}

	/** Called on the load thread: the rows are built on the UI thread. */
	public static void refresh(final ActionView view)
	{
		view.handler.post(new Runnable()
		{
			public void run()
			{
				view.showNodes();
			}
		});
	}

	/**
	 * Runs the action with the page's values added to its parameters ("&name=value"; a box sends 1
	 * or 0).
	 */
	public static void performAction(ActionView view, Activity activity, ActionItem item, InnerItem innerItem)
	{
		// Example: an input named q holding "a b" and a checked box named agree give
		// "&q=a+b&agree=1". URLEncoder turns the space into "+". Names are appended as they are,
		// not encoded.
		StringBuilder values = new StringBuilder();

		for (int i = 0; i < view.fields.size(); i++)
		{
			Object[] field = (Object[]) view.fields.get(i);
			// Each field is either a CheckBox, sent as "1" or "0", or the text of an input view.
			StringPair pair = new StringPair(view, ((NodeItem) field[0]).name, field[1] instanceof CheckBox ? (((CheckBox) field[1])
					.isChecked() ? "1" : "0") : ((TextView) field[1]).getText().toString());
			values.append('&').append(pair.name).append('=').append(URLEncoder.encode(pair.value));
		}

		try
		{
			// the item stays as the server gave it, for the next tap
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(item);
			out.close();
			// A serialize-and-read-back copy, so ActionItem and everything it holds must be
			// Serializable. If item.actionParam is "id=5", every tap sends "id=5&q=…", because the
			// appended values never stay on the original.
			ActionItem action = (ActionItem) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
			action.actionParam = item.actionParam + values;
			ActionDispatcher.dispatch(activity, action, innerItem);
		}
		catch (Exception e)
		{
			// A failure in the copy or in the dispatch is reported with the exception's message.
			// Nothing is dispatched in that case.
			ActionDispatcher.showError(activity, e.getMessage(), null);
		}
	}

	/** The actions the server offers instead of the page, then retry (unless noRetry) and close. */
	public void showResult(ActionList list)
	{
		// Labels are ordered: the server's actions first, then retry, then close. With two actions
		// and retry allowed, positions 0 and 1 are actions, 2 is retry and 3 is close. The
		// listener gets both the list and the labels to tell these apart.
		ArrayList labels = new ArrayList();

		for (int i = 0; i < list.actions.size(); i++)
		{
			labels.add(((ActionItem) list.actions.get(i)).title);
		}

		if (!list.noRetry)
		{
			labels.add(activity.getString(R.string.retry));
		}

		labels.add(activity.getString(R.string.close));
		CharSequence[] items = (CharSequence[]) labels.toArray(new CharSequence[labels.size()]);
		new AlertDialog.Builder(activity).setTitle(list.message).setItems(items, new ActionDialogClickListener(this, list, items)).show();
	}

	private void showNodes()
	{
		// Views and fields are cleared together, so a reload never sends values from inputs that
		// are no longer shown.
		rows.removeAllViews();
		fields.clear();

		for (int i = 0; i < response.nodes.size(); i++)
		{
			NodeItem node = (NodeItem) response.nodes.get(i);

			// Type 1 is a text input, type 2 a check box, and any other value a plain text row.
			if (node.type == 1)
			{
				EditItemView edit = new EditItemView(this, activity);
				activity.imageLoader.loadImage(activity, node.imageUrl, edit.icon, 0, 0, null, 0);
				edit.input.setHint(node.title);
				edit.input.addTextChangedListener(new TextLengthWatcher(this, edit));
				// The text is set after the watcher is added, so the initial text goes through the
				// watcher as well.
				edit.input.setText(node.text);
				showButton(edit.button, node);
				fields.add(new Object[] { node, edit.input });
				rows.addView(edit);
			}
			else if (node.type == 2)
			{
				CheckBoxItemView box = new CheckBoxItemView(this, activity);
				box.checkBox.setText(node.title);
				box.checkBox.setChecked(node.checked);
				fields.add(new Object[] { node, box.checkBox });
				rows.addView(box);
			}
			else
			{
				ItemView item = new ItemView(this, activity);
				item.headerLayout.addView(text(node.title, 16));
				item.bodyLayout.addView(text(node.text, 14));

				// imageUrl must not be null. An empty URL leaves the picture as ItemView set it
				// up, with no click listener.
				if (node.imageUrl.length() > 0)
				{
					// The enlarged view receives only the node's source id, not its URL.
					ImageItem image = new ImageItem();
					image.sourceId = node.sourceId;
					item.image.setVisibility(View.VISIBLE);
					item.image.setOnClickListener(new ActionImageClickListener(this, image));
					activity.imageLoader.loadImage(activity, node.imageUrl, item.image, activity.defaultImage, 0, 0, null, 0);
				}

				showButton(item.actionButton, node);
				rows.addView(item);
			}
		}
	}

	private void showButton(Button button, NodeItem node)
	{
		// A node with no actions gets no button. Otherwise the button shows only the first
		// action's title, but its listener receives the whole node.
		if (node.actions.size() == 0)
		{
			button.setVisibility(View.GONE);
			return;
		}

		button.setText(((ActionItem) node.actions.get(0)).title);
		button.setOnClickListener(new ActionItemClickListener(this, node));
	}

	private TextView text(String text, int size)
	{
		TextView view = new TextView(activity);
		view.setText(text);
		// The int is taken as scaled pixels (sp): 16 for titles, 14 for body text.
		view.setTextSize(size);
		view.setTextColor(0xFF212121);
		return view;
	}
}
