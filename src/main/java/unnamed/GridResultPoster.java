/*
 * Runs on the UI thread after GridLoader gets an unsuccessful result and shows the grid view's
 * status dialog for that ActionList.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网格视图结果张贴器。
 */
final class GridResultPoster implements Runnable {

	private GridLoader gridLoader;
	/**
	 * Status taken from the failed result; its message arrives separately as text.
	 */
	private ActionList status;
	private String text;

	/**
	 * 实例化新的结果张贴器。
	 * 
	 * @param gridLoader 块结点网格视图内容装入器
	 * @param status 结果
	 * @param text 错误描述
	 */
	GridResultPoster(GridLoader gridLoader, ActionList status, String text) {
		this.gridLoader = gridLoader;
		this.status = status;
		this.text = text;
	}

	/**
	 * 处理装入和张贴。
	 */
	@Override
	public final void run() {
		gridLoader.gridView.showStatusDialog(CListGridView.getActivity(gridLoader.gridView), status);
		// Wraps the error text in a one-entry list of maps keyed "text".
		List<Map<String, String>> listItem = new ArrayList<Map<String, String>>();
		Map<String, String> map = new HashMap<String, String>();
		map.put("text", text);
		listItem.add(map);
	}
}
