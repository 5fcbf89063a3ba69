/*
 * Holds the server's id of one uploaded picture.
 */
package unnamed;

/**
 * One stored copy of a picture, known to the server by its id.
 */
public class PicItem
{
	public long id;
}
