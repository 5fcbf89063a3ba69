/*
 * Click listener that dismisses the dialog given at construction; the submit view argument is not
 * kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3361579.view.WeShopOrderSubmitView;

public final class DialogDismissListener4
  implements View.OnClickListener
{
  private Dialog dialog;

  public DialogDismissListener4(WeShopOrderSubmitView view, Dialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v)
  {
    this.dialog.dismiss();
  }
}
