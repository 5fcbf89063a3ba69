/*
 * Loads the first page of a favorite list in the background and shows it in one of several ways
 * chosen by mode. The constructor shows a loading dialog at once. The background step builds the
 * URL and stores the parsed GalleryData in the result field. onPostExecute reads that field and
 * either opens BaseActivity with the data, opens it for result with request 60234, or adds a bound
 * CListView to the given container. It then dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.component.LayoutRelative;
import cn.ralrotra.client3361579.view.CListView;

public final class FavoriteListTask extends AsyncTask {
    private ActionItem item;
    private GalleryData result;
    private RelativeLayout.LayoutParams layoutParams;
    private LayoutRelative container;
    private Context context;
    private InnerItem innerItem;
    private Intent intent;
    private int mode;
    private LoadingDialog progressDialog;
    /**
     * On any exception it prints the stack trace and dismisses the dialog, and result stays null,
     * which onPostExecute reports as load_failed.
     */
    private GalleryData loadFavorites() {
        try {
            Context context = this.context;
            String baseUrl = AppConfig.getBaseUrl(context, "");
            StringBuilder url = new StringBuilder(baseUrl);
            // Always asks for page 1 with 20 entries; the item's actionParam goes in unchanged
            // right after the '?', and the common params follow.
            url.append("/weshop/item/WsItemFavList.").append(AppConfig.pageExtension).append("?").append(this.item.actionParam).append("&CurrentPage=1&PageSize=20").append(AppConfig.getCommonParams(context));
            this.result = new GalleryData(HttpClient.request(context, url.toString(), 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
        }
        return this.result;
    }
    public FavoriteListTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is shown here, so the task has to be constructed where the dialog can be
        // shown.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }
    @Override
    protected final Object doInBackground(Object[] params) {
        return loadFavorites();
    }
    @Override
    protected final void onPostExecute(Object result) {
        GalleryData data = (GalleryData) result;
        // Reads the field rather than the argument; both hold the object returned by
        // loadFavorites.
        if (this.result != null) {
            if (this.result.status.success) {
                // Only modes 0 and 1 start an activity; any other non-negative mode builds the
                // intent without starting it.
                if (this.mode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ListInfo", this.result);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Items not marked addToHistory open with FLAG_ACTIVITY_NO_HISTORY, so that
                    // screen leaves the back stack once the user moves away from it.
                    if (!this.item.addToHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // A negative mode embeds the list in the given container with the given layout
                    // params instead of opening a screen; the context must be a BaseActivity here.
                    CListView view = new CListView(this.context);
                    view.setLayoutParams(this.layoutParams);
                    view.bindData((BaseActivity) this.context, this.item, this.result);
                    this.container.addView(view);
                }
            } else {
                ActionDispatcher.showError((Activity) this.context, this.result.status.message, this.result.status);
            }
        } else {
            ActionDispatcher.showError((Activity) this.context, this.context.getString(R.string.load_failed), null);
        }
        // Reached on the success, error and null-result paths alike.
        this.progressDialog.dismiss();
        super.onPostExecute(data);
    }
}
