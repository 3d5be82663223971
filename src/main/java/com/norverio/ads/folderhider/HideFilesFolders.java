/*
 * Lets the user choose a password by typing it twice. A click on the button checks both fields,
 * stores the password through Covert_Preference under the key "password", then calls
 * onPasswordSaved. Subclasses override onPasswordSaved to change what follows a save. The default
 * marks the first start as done, opens Home and closes this screen.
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
 * First run screen: the user sets the password
 * in two fields, the password and its repeat
 */
public class HideFilesFolders extends Activity implements View.OnClickListener {

	// Object that controls the "GET" and "PUT" operation in the preferences file
	private Covert_Preference prefs;
	private EditText password;
	private EditText confirmPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hide_files_folders);
		// Created before the click listener is attached, so onClick always has a store to write
		// to.
		prefs = new Covert_Preference(this);
		password = (EditText) findViewById(R.id.password);
		confirmPassword = (EditText) findViewById(R.id.confirmPassword);
		findViewById(R.id.passwordButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String newPassword = password.getText().toString();
		// An empty field or two different passwords are refused and nothing is saved.
		if (newPassword.length() == 0 || !newPassword.equals(confirmPassword.getText().toString())) {
			CovertToast.show(this, "The passwords are empty or don't match");
			return;
		}
		// Written before onPasswordSaved runs, so whatever screen follows already reads the new
		// password.
		prefs.saveString("password", newPassword);
		onPasswordSaved();
	}

	/**
	 * After the first password is saved, later starts skip this screen and go on to Home.
	 */
	protected void onPasswordSaved() {
		prefs.saveInt("first_Time_Open", 1);
		startActivity(new Intent(this, Home.class));
		// Finishing drops this screen from the back stack, so Back from Home does not return to
		// password setup.
		finish();
	}
}
