/*
 * A photo that can be put into a Parcel: its type, its path and how much of it has been sent.
 * CREATOR rebuilds it from a Parcel by reading the fields in the same order writeToParcel wrote
 * them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chosen photo: type 1 is a picture file at path; any other type is the grid's "add" entry,
 * which stays last and is not shown. progress is how much of it has been sent, in percent.
 */
public class AlbumPhoto implements Parcelable
{
	public int type;
	public String path;
	public int progress;

	public AlbumPhoto(int type, String path)
	{
		this.type = type;
		this.path = path;
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * The order type, path, progress must match the order of the reads in createFromParcel.
	 */
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(type);
		out.writeString(path);
		out.writeInt(progress);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
	{
		public Object createFromParcel(Parcel in)
		{
			// Java evaluates the arguments left to right, so the type is read before the path, as
			// they were written.
			AlbumPhoto photo = new AlbumPhoto(in.readInt(), in.readString());
			photo.progress = in.readInt();
			return photo;
		}

		public Object[] newArray(int size)
		{
			return new AlbumPhoto[size];
		}
	};
}
