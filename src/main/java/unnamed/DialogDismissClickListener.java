/*
 * Dialog button listener that only dismisses the dialog, whatever button was pressed; the submit
 * view argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.WeShopOrderSubmitView;

public final class DialogDismissClickListener
  implements DialogInterface.OnClickListener
{
  public DialogDismissClickListener(WeShopOrderSubmitView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
