/*
 * Runs a countdown on the send-code button. onPreExecute disables the button, the background loop
 * publishes one number per second, and onPostExecute re-enables the button with its normal label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopLoginView;

public final class PhoneCodeCountdownTask extends AsyncTask {
	private WeShopLoginView loginView;
	
	
	PhoneCodeCountdownTask(WeShopLoginView loginView) {
		this.loginView = loginView;
	}


	protected Object doInBackground(Object[] data) {
		return countdown((Integer[]) data);
	}


	protected void onPostExecute(Object unused) {
		WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
		WeShopLoginView.getSendCodeButton(this.loginView).setText(R.string.view_phone_code_send_label);
	}


	protected void onProgressUpdate(Object[] data) {
		Integer[] updates = (Integer[]) data;
		// Every '#' in the label string is replaced by the published second.
		WeShopLoginView.getSendCodeButton(this.loginView).setText(WeShopLoginView.getBaseActivity(this.loginView).getString(R.string.view_phone_code_send_second_label).replace("#", String.valueOf(updates[0])));
	}


	protected void onPreExecute() {
		WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
	}


	private Void countdown(Integer[] data) {
		int second = data[0];
		// The loop includes 0, so a start of 60 publishes 61 values, from 60 down to 0, and lasts
		// about 61 seconds.
		while (second >= 0) {
			publishProgress(new Integer[]{second});
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			second--;
		}
		return null;
	}
	
	
}
