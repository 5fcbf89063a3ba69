/*
 * Handles the send-code button. It checks that the phone field is non-empty and exactly 11
 * characters long, and shows a long toast otherwise. It then starts the request thread and the
 * 60-second countdown together.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopLoginView;

public final class SendPhoneCodeClickListener implements View.OnClickListener {
    final WeShopLoginView loginView;

    public SendPhoneCodeClickListener(WeShopLoginView loginView) {
        this.loginView = loginView;
    }

    public void onClick(View view) {
        if (WeShopLoginView.getPhoneInput(loginView).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getBaseActivity(loginView), R.string.phone_empty, Toast.LENGTH_LONG).show();
            return;
        }

        if (WeShopLoginView.getPhoneInput(loginView).getText().length() != 11) {
            Toast.makeText(WeShopLoginView.getBaseActivity(loginView), R.string.phone_invalid, Toast.LENGTH_LONG).show();
            return;
        }
        new Thread(new SendPhoneCodeRunnable(this)).start();
        // The countdown starts at once and does not wait for the request's result, so the button
        // stays disabled even if sending fails.
        new PhoneCodeCountdownTask(loginView).execute(new Integer[]{60});
    }
}
