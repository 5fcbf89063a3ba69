/*
 * List adapter that renders personal-center items as rows with an optional image, a title and a
 * date, hiding the other row parts. Rows are recycled through a holder kept in the view tag. Each
 * bind attaches a new click listener that dispatches the item's action. The data updater can
 * replace the item list through the package field and then notify, so counts and lookups read
 * whatever list is current.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.MListView;

import java.util.List;

public final class MListAdapter extends BaseListAdapter{
	private LayoutInflater inflater;
	/**
	 * Package-visible so MListViewDataUpdater can swap in a new list. getCount and getItem read
	 * this field.
	 */
	List items;
	private BaseActivity activity ;
	final MListView listView;


	public MListAdapter(final MListView listView,final BaseActivity context, final AdapterSettings adapterSettings, final List items) {
		super(context, adapterSettings, items);
		this.listView = listView;
		activity = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// The position doubles as the id, so an item's id changes whenever items before it are
		// inserted or removed.
		return position;
	}

	@Override
	protected final View getItemView(final int position, final View convertView, final ViewGroup parent) {
		// Every item must be a PersonalCenterItem; any other type throws ClassCastException here.
		final PersonalCenterItem item = (PersonalCenterItem) items.get(position);
		MListViewHolder holder;
		View view;
		// A new row is inflated and its child views are looked up once. Recycled rows reuse the
		// holder from their tag, which is why every visibility below is set on each bind.
		if (convertView == null) {
			holder = new MListViewHolder(listView);
			view = inflater.inflate(R.layout.mlistitem, null);
			holder.icon = ((ImageView) view.findViewById(R.id.icon));
			holder.titleView = ((TextView) view.findViewById(R.id.newsTitle));
			holder.sourceView = ((TextView) view.findViewById(R.id.newsSource));
			holder.dateView = ((TextView) view.findViewById(R.id.newsDate));
			holder.countView = ((TextView) view.findViewById(R.id.commentCount));
			holder.arrowView = ((ImageView) view.findViewById(R.id.iconArrow));
			holder.badgeView = ((TextView) view.findViewById(R.id.badge));
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (MListViewHolder) view.getTag();
		}
		// An empty first image hides the icon. The icon is requested at
		// 95 dp, converted to pixels, for both width and height.
		if (!((String)item.images.get(0)).equals("")) {
			holder.icon.setVisibility(View.VISIBLE);
			final int size = HashUtil.dipToPx(activity, 95f);
			activity.imageLoader.loadImage(activity,AppUtils.getImageUrl(activity, (String) item.images.get(0), size, size), holder.icon, activity.defaultImage, size,
					size, null, 0);
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		// Titles are rendered as HTML. An empty title hides the view, and a null title throws.
		if (!item.title.equals("")) {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(Html.fromHtml(item.title));
		} else {
			holder.titleView.setVisibility(View.GONE);
		}
		// The date uses a null check instead, and shows the date object's text.
		if (item.date != null) {
			holder.dateView.setVisibility(View.VISIBLE);
			holder.dateView.setText(item.date.getText());
		} else {
			holder.dateView.setVisibility(View.GONE);
		}
		// Source, count, arrow and badge are hidden on every row of this list.
		holder.sourceView.setVisibility(View.GONE);
		holder.countView.setVisibility(View.GONE);
		holder.arrowView.setVisibility(View.GONE);
		holder.badgeView.setVisibility(View.GONE);
		// A fresh listener on each bind ties the click to the item now shown, even on a recycled
		// row.
		view.setOnClickListener(new MListItemClickListener(this, item));
		return view;
	}
}
