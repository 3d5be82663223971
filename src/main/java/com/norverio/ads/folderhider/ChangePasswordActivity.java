/*
 * Reuses the first-run password screen, but after a save it only closes itself and goes back.
 */
package com.norverio.ads.folderhider;

/*
 * Same fields as the first run screen;
 * it saves the new password and goes back
 */
public class ChangePasswordActivity extends HideFilesFolders {

	@Override
	protected void onPasswordSaved() {
		finish();
	}
}
