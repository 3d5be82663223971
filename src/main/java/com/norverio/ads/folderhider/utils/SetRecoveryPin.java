/*
 * Builds and shows a dialog asking for a 10-digit number and stores it in preferences under the
 * key `address`. Callers use the `Activity` and preferences constructor and then call
 * `prepareAlertDialog`. The class watches its own text field, enabling Save only once the required
 * length is reached.
 */
package com.norverio.ads.folderhider.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norverio.ads.folderhider.prefs.Covert_Preference;
import com.droid.folder.hider.secure.R;

public class SetRecoveryPin extends AlertDialog.Builder implements
		TextWatcher {

	private Activity activity;
	private Button saveButton ;
	private Covert_Preference prefs;

	public SetRecoveryPin(Activity activity, Covert_Preference prefs) {
		super(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		this.activity = activity;
		this.prefs = prefs;
		this.setTitle("Recovery Key");

	}

	/**
	 * This constructor sets neither the preferences nor the title.
	 */
	public SetRecoveryPin(Activity activity, int theme) {
		super(activity, theme);
		this.activity = activity;
	}



	public void prepareAlertDialog() {

		final EditText editText=new EditText(activity);
		editText.addTextChangedListener(this);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Together with the check in `afterTextChanged`, this cap means exactly 10 digits are
		// needed before Save is enabled.
		int maxLength = 10;
		InputFilter[] lengthFilters = new InputFilter[1];
		lengthFilters[0] = new InputFilter.LengthFilter(maxLength);
		editText.setFilters(lengthFilters);
		editText.setBackgroundResource(R.drawable.edit_focus_background);
		editText.setHint("Enter Phone No.");
		// A do-nothing handler is still needed so the dialog creates a positive button that can be
		// fetched after `show`.
		setPositiveButton("Save", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				
			}
		});
		this.setNegativeButton("Not Now",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();

					}
				});

		final AlertDialog alertDialog = this.create();
		// Wraps the field with 10 px left and right and 20 px top and bottom spacing.
		alertDialog.setView(editText, 10, 20, 10, 20);


		alertDialog.show();

		// Replace the positive button's handler after show, so the number is saved before dismissing
		 saveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

		// Starts disabled because the field is empty when the dialog first appears.
		saveButton.setEnabled(false);

		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Surrounding whitespace is trimmed before the number is stored.
				prefs.saveString("address", editText.getText().toString().trim());
				alertDialog.dismiss();
			}
		});

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (saveButton != null) {
			// `saveButton` is null until the dialog has been shown, hence the guard. For example,
			// 9 digits keep Save disabled and the 10th enables it.
			if (s.length() >= 10) {
				saveButton.setEnabled(true);
			} else {
				saveButton.setEnabled(false);
			}
		}
	}
}
