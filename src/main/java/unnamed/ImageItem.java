package unnamed;

/**
 * A picture of a page, known to the server by its source id.
 */
public class ImageItem
{
	public String sourceId = "";
}
