/*
 * Checks the add-address form in a fixed order. When every check passes, it copies the form into
 * the view's receiver info and starts ReceiverAddressSubmitRunnable on a new thread behind the
 * progress dialog. The first failing check shows its own toast and ends the click. Each field is
 * copied into the receiver info as its check passes, so a later failure leaves the earlier fields
 * already stored.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressSaveClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;

	public ReceiverAddressSaveClickListener(WeShopReceiverAddressAddView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		// An id of 0 for province, city or district means that level was not picked. Any one of
		// them missing stops the save before the text fields are read.
		if ((WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId == 0) || (WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId == 0) || (WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId == 0))
		{
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.weshop_receiver_tip_select_whole_area, Toast.LENGTH_SHORT).show(); 
		} 
		else {
			if (WeShopReceiverAddressAddView.getAddressInput(this.view).getText().length() == 0)
			{
				Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.weshop_receiver_tip_detail_address, Toast.LENGTH_SHORT).show();
			}
			else
			{
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressInput(this.view).getText().toString();
				// Order of checks: area, detail address, name, mobile number, post code. An empty
				// name with a filled address stores the address and then shows the name tip.
				if (WeShopReceiverAddressAddView.getNameInput(this.view).getText().length() == 0)
				{
					Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.weshop_receiver_tip_name, Toast.LENGTH_SHORT).show();
				}
				else
				{
					WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView.getNameInput(this.view).getText().toString();
					if (WeShopReceiverAddressAddView.getMobileInput(this.view).getText().length() == 0)
					{
						Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.weshop_receiver_tip_mobile_number, Toast.LENGTH_SHORT).show();
					}
					else
					{
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileInput(this.view).getText().toString();
						if (WeShopReceiverAddressAddView.getPostCodeInput(this.view).getText().length() == 0)
						{
							Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.weshop_receiver_tip_postcode, Toast.LENGTH_SHORT).show();
						}
						else
						{
							WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeInput(this.view).getText().toString();
							// fullAddress joins the shown area names and the typed address with
							// single spaces. For province A, city B, district C and address "5
							// Main St", it is "A B C 5 Main St".
							WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = (WeShopReceiverAddressAddView.getProvinceView(this.view).getText() + " " + WeShopReceiverAddressAddView.getCityView(this.view).getText() + " " + WeShopReceiverAddressAddView.getDistrictView(this.view).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(this.view).address);
							// Of the phone fields, only the mobile number is read from the form
							// here; areaCode, phoneNumber and phoneExt keep whatever receiver info
							// already held.
							WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.view);
							this.view.progressDialog.show();
							new Thread(new ReceiverAddressSubmitRunnable(this)).start();
						}
					}
				}
			}
		}
	}

}
