/*
 * Builds one plain-text message from the intent's extras and opens the system share chooser. It
 * then finishes at once, so the activity itself never stays on screen.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionItem;

/**
 * Shares a page's title, description, picture address and link through the apps that Android
 * offers for sending text.
 */
public class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		Intent intent = getIntent();
		ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
		String title = intent.getStringExtra("Title");
		// The title comes first, then each non-empty part on its own line: title "A", description
		// "B", no picture and link "u" give "A\nB\nu". A null title starts the text empty and
		// leaves the subject null.
		StringBuilder text = new StringBuilder(title == null ? "" : title);
		for (String part : new String[] { intent.getStringExtra("Description"), intent.getStringExtra("ImageURL"), item == null ? null : item.url })
			if (part != null && part.length() > 0)
				text.append('\n').append(part);

		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, text.toString());
		startActivity(Intent.createChooser(send, getString(R.string.share)));
		finish();
	}
}
