package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3361579.MyApplication;

final class ExitDialogClickListener
  implements DialogInterface.OnClickListener
{
  private HtmlTouchListener owner;

  ExitDialogClickListener(HtmlTouchListener owner)
  {
    this.owner = owner;
  }

  /**
   * Sets RESULT_OK, runs the application's cleanup, then ends the whole process rather
   * than just this activity.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.owner.host.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.exit();
    System.exit(0);
  }
}
