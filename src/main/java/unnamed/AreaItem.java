/*
 * Holds one area's id and name, read from the server's JSON or restored from a Parcel, so areas
 * can be passed as Parcelable or Serializable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One area (province, city or district) of the area tree.
 */
public class AreaItem implements Parcelable, Serializable
{
	public int id;
	public String name = "";

	public static final Parcelable.Creator<AreaItem> CREATOR = new Parcelable.Creator<AreaItem>()
	{
		public AreaItem createFromParcel(Parcel in)
		{
			AreaItem item = new AreaItem();
			// Fields are read in the order writeToParcel writes them, id and then name. Changing
			// one order without the other mixes the values up.
			item.id = in.readInt();
			item.name = in.readString();
			return item;
		}

		public AreaItem[] newArray(int size)
		{
			return new AreaItem[size];
		}
	};

	public AreaItem()
	{
	}

	public AreaItem(JSONObject json)
	{
		id = json.optInt("id");
		name = json.optString("name");
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(id);
		out.writeString(name);
	}
}
