/*
 * Builds the phone-and-code login form and exposes its fields to separate click-listener classes
 * through static accessors. The layout is inflated in init, not in the constructor, so the field
 * getters return null until init has run. The listeners wired in init send the code, log in and
 * open the two links. They reach the activity, the inputs, the send button, the handler and the
 * keyboard service through the accessors.
 */
package cn.ralrotra.client3361579.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.EmptyDialogClickListener2;
import unnamed.LoginClickListener2;
import unnamed.ProductPageAClickListener;
import unnamed.ProductPageBClickListener;
import unnamed.SendPhoneCodeClickListener;

/**
 * Login with a phone number and the code the server sends to it, with the two links of the login
 * screen.
 */
public class WeShopLoginView extends RelativeLayout {

	private BaseActivity activity;
	/**
	 * Created with the view, so posted work runs on the thread that built it.
	 */
	private Handler uiHandler = new Handler();
	private EditText phoneInput;
	private EditText codeInput;
	private TextView sendCodeButton;

	public WeShopLoginView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity) {
		this.activity = activity;
		// Every findViewById below depends on this inflation having happened first.
		inflate(activity, R.layout.weshop_login, this);
		phoneInput = (EditText) findViewById(R.id.phone_input);
		codeInput = (EditText) findViewById(R.id.code_input);
		sendCodeButton = (TextView) findViewById(R.id.send_code_button);
		sendCodeButton.setOnClickListener(new SendPhoneCodeClickListener(this));
		findViewById(R.id.phone_login_button).setOnClickListener(new LoginClickListener2(this));
		findViewById(R.id.login_link_a).setOnClickListener(new ProductPageAClickListener(this));
		findViewById(R.id.login_link_b).setOnClickListener(new ProductPageBClickListener(this));
		activity.setHeaderTitle(activity.getString(R.string.account_phone_login), null);
	}

	public static BaseActivity getBaseActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static TextView getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		// Looked up from the activity on each call rather than stored, so init must have set the
		// activity first.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static Handler getUiHandler(WeShopLoginView view) {
		return view.uiHandler;
	}

	public static void showMessageDialog(WeShopLoginView view, BaseActivity activity, String message) {
		// The dialog is built on the activity passed in, which need not be the one stored by init.
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.system_msg).setMessage(message)
				.setPositiveButton(R.string.OK, new EmptyDialogClickListener2(view)).show();
	}
}
