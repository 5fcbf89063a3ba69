/*
 * A list of PicItem; PicLoadTask fills it with one item per upload.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A picture sent with a review, as the server keeps it: its stored copies, the first the one a
 * review names.
 */
public class PicGroup
{
	public ArrayList pics = new ArrayList();
}
