package unnamed;

/**
 * How a list draws its rows: the background of each row, or 0 for none.
 */
public class AdapterSettings
{
	public int rowBackground;

	public AdapterSettings(int rowBackground)
	{
		this.rowBackground = rowBackground;
	}
}
