/*
 * Wraps the service passed in, so whoever receives the binder gets that instance from getService.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client3361579.CheckNewService;

/**
 * What a client bound to the notice service gets: the service itself.
 */
public final class CheckNewBinder extends Binder
{
	private CheckNewService service;

	public CheckNewBinder(CheckNewService service)
	{
		this.service = service;
	}

	public final CheckNewService getService()
	{
		return service;
	}
}
