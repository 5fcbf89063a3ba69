package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chosen photo: type 1 is a picture file at path; any other type is the grid's "add" entry,
 * which stays last and is not shown.
 */
public class AlbumPhoto implements Parcelable
{
	public int type;
	public String path;

	public AlbumPhoto(int type, String path)
	{
		this.type = type;
		this.path = path;
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(type);
		out.writeString(path);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
	{
		public Object createFromParcel(Parcel in)
		{
			return new AlbumPhoto(in.readInt(), in.readString());
		}

		public Object[] newArray(int size)
		{
			return new AlbumPhoto[size];
		}
	};
}
