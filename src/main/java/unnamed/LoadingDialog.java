/*
 * Factory for a progress dialog with the app's loading text; the private constructor leaves create
 * as the only way to get one.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.ralrotra.client3361579.R;

/**
 * The "loading" spinner shown while a page is fetched.
 */
public class LoadingDialog extends ProgressDialog
{
	private LoadingDialog(Context context)
	{
		super(context);
	}

	public static LoadingDialog create(Context context)
	{
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
		// The back key can dismiss it before the load ends.
		dialog.setCancelable(true);
		return dialog;
	}
}
