/*
 * Dialog button listener that ignores its activity argument and does nothing on click, so pressing
 * the button has no extra effect.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.BaseActivity;

public final class EmptyDialogClickListener
	implements android.content.DialogInterface.OnClickListener
{

	public EmptyDialogClickListener(BaseActivity baseactivity)
	{
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
