/*
 * Runnable that creates a dialog from the stored builder and shows it each time it runs, so each
 * run shows a new dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowDialogRunnable implements Runnable  {
	 private AlertDialog.Builder builder;
	 
	 public ContentShowDialogRunnable(final ContentShowView view, final AlertDialog.Builder builder )
	 {
		 this.builder = builder;	
	 }


	 @Override
	 public final void run() {
		 builder.create().show();
	 }
}
