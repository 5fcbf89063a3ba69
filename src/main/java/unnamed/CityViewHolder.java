/*
 * The constructor sets nothing; nameText stays null until assigned.
 */
package unnamed;

import android.widget.TextView;

/**
 * The name view of one area row, kept as the row's tag for recycling.
 */
final class CityViewHolder
{
	TextView nameText;

	CityViewHolder(CityListAdapter adapter, byte unused)
	{
	}
}
