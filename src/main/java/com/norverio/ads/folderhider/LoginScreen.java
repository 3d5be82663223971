/*
 * Guards Home behind a password. On each click the typed text is compared with the stored password
 * and the stored recovery key. Both are read fresh from Covert_Preference on every click, so a
 * change saved by another screen takes effect at once. A match opens Home and closes this screen;
 * anything else shows a toast and leaves the screen open.
 */
package com.norverio.ads.folderhider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.norverio.ads.folderhider.prefs.Covert_Preference;
import com.norverio.ads.folderhider.utils.CovertToast;
import com.droid.folder.hider.secure.R;

/*
 * Asks for the password, or the recovery key,
 * before Home opens
 */
public class LoginScreen extends Activity implements View.OnClickListener {

	private Covert_Preference prefs;
	private EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_screen);
		prefs = new Covert_Preference(this);
		password = (EditText) findViewById(R.id.password);
		findViewById(R.id.passwordButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String text = password.getText().toString();
		// The saved password or the saved recovery key opens Home; an unset key matches nothing.
		if (text.length() > 0
				&& (text.equals(prefs.getString("password", null)) || text.equals(prefs.getString("address", null)))) {
			startActivity(new Intent(this, Home.class));
			// Closing the login screen keeps Back in Home from returning to it.
			finish();
		} else {
			CovertToast.show(this, "Wrong password");
		}
	}
}
