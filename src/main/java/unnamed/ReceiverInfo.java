/*
 * Holds one address, either parsed from the server or built empty for a new entry. The no-argument
 * constructor keeps the "" defaults. The JSON constructor overwrites every field: an absent key
 * gives "" for text, 0 for ids and false for isDefault.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One receiver address of the user: who receives, how to reach them and where. A new address
 * starts empty, with area ids of 0 (not picked).
 */
public class ReceiverInfo implements Serializable
{
	public int id;
	public String receiverName = "";
	public String mobileNumber = "";
	public String phoneNumber = "";
	public String areaCode = "";
	public String phoneExt = "";
	public String postCode = "";
	public String address = "";
	public String fullAddress = "";
	public int provinceId;
	public int cityId;
	public int districtId;
	public boolean isDefault;

	public ReceiverInfo()
	{
	}

	/**
	 * A null json throws at the first read; an absent text key gives "" here as well, so no text
	 * field ends up null.
	 */
	public ReceiverInfo(JSONObject json)
	{
		id = json.optInt("id");
		receiverName = json.optString("receiverName");
		mobileNumber = json.optString("mobileNumber");
		phoneNumber = json.optString("phoneNumber");
		areaCode = json.optString("areaCode");
		phoneExt = json.optString("phoneExt");
		postCode = json.optString("postCode");
		address = json.optString("address");
		fullAddress = json.optString("fullAddress");
		provinceId = json.optInt("provinceId");
		cityId = json.optInt("cityId");
		districtId = json.optInt("districtId");
		isDefault = json.optBoolean("isDefault");
	}
}
