package unnamed;

import java.io.Serializable;

/**
 * A receiver address as the order pages use it.
 */
public class ReceiverInfo implements Serializable
{
	public int id;
	public String name = "";
	public String mobile = "";
	public String phone = "";
	public String address = "";
	public int cityId;
}
