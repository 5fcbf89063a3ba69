/*
 * Starts the shake listener held by the given CShakeView whenever shake is called.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CShakeView;

public class ShakeViewStarter
{

	public final CShakeView view;

	public ShakeViewStarter(CShakeView view)
	{
		this.view = view;
	}

	public void shake()
	{
		CShakeView.getShakeListener(view).start();
	}
}
