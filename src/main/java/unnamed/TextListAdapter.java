/*
 * Adds nothing to SimpleAdapter: each map in rows fills the views whose ids are in to, from the
 * keys in from, matched by position.
 */
package unnamed;

import android.widget.SimpleAdapter;

import cn.ralrotra.client3361579.BaseActivity;

import java.util.List;
import java.util.Map;

/**
 * Rows of plain text, such as the server's message in place of a list that failed to load.
 */
public final class TextListAdapter extends SimpleAdapter
{
	public TextListAdapter(BaseActivity activity, List<? extends Map<String, ?>> rows, int layout, String[] from, int[] to)
	{
		super(activity, rows, layout, from, to);
	}
}
