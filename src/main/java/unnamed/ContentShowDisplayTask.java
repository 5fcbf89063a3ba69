/*
 * Consumes the page a ContentShowLoadRunnable left in the view's contentshowInfo and drives the
 * paging through the view's CurrentPage counter.
 */
package unnamed;

import java.net.URLEncoder;

import cn.ralrotra.client3361579.view.ContentShowView;

/**
 * Shows the page just loaded: a first page starts a history entry, sets the page's links and
 * address; each page's HTML is added to the article, and the next page loads until all are in.
 */
public final class ContentShowDisplayTask implements Runnable
{
	private ContentShowView view;

	public ContentShowDisplayTask(ContentShowLoadRunnable loader)
	{
		this.view = loader.view;
	}

	public final void run()
	{
		PageResult page = view.contentshowInfo;

		if (view.CurrentPage == 1)
		{
			String entry = "reload:navid=" + view.NavID + "&url=" + URLEncoder.encode(view.url);

			// Pushed only when the top entry differs, so reloading the same address adds no
			// duplicate.
			if (view.historyback.isEmpty() || !((HistoryEntry) view.historyback.peek()).url.equals(entry))
			{
				view.historyback.push(new HistoryEntry(entry, true, false));
			}

			view.OrgURL = page.orgUrl;
			view.webUrl = page.orgUrl;
			view.webView.setWebViewClient(new ContentWebViewClient(view, page));

			// An empty title leaves the header as it is.
			if (page.title.length() > 0)
			{
				view.context.setHeaderTitle(page.title, page.actionItems);
			}
		}

		view.webcontent.append(page.html);
		new ContentShowLoadDataRunnable(view).run();

		// Example: pageCount 3 loads pages 1, 2 and 3, each on its own thread; after page 3 the
		// counter returns to 1 for the next load.
		if (view.CurrentPage < page.pageCount)
		{
			view.CurrentPage++;
			new Thread(view.loadContent).start();
		}
		else
		{
			view.CurrentPage = 1;
		}
	}
}
