/*
 * Follows every password path through the real screens: first-run setup, login, turning the
 * password off, changing it from Home's settings menu, and logging in with a recovery key. submit
 * fills the fields and clicks the button, and AppStart.next follows whatever activity was started.
 * prefs opens the same preferences file the app writes, so tests can seed it and check what was
 * saved.
 */
package com.norverio.ads.folderhider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.droid.folder.hider.secure.R;
import com.norverio.ads.folderhider.prefs.Covert_Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordScreensTest {

	private final Covert_Preference prefs = new Covert_Preference(RuntimeEnvironment.getApplication());

	@Test
	public void firstStartSetsThePasswordAndOpensHome() throws Exception {
		Activity screen = AppStart.launch();
		assertTrue(screen instanceof HideFilesFolders);
		// A mismatched pair and an empty pair each show one toast and save nothing, which gives
		// the count of 2.
		submit(screen, "1234", "4321");
		submit(screen, "", "");
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(prefs.getString("password", null));
		submit(screen, "1234", "1234");
		assertEquals("1234", prefs.getString("password", null));
		// first_Time_Open is written only after a successful save.
		assertEquals(1, prefs.getInt("first_Time_Open", 0));
		assertTrue(AppStart.next(screen) instanceof Home);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void loginRefusesAWrongOrEmptyPassword() throws Exception {
		Activity login = loginScreen("1234");
		// A null repeat skips the confirm field, which the login screen does not have.
		submit(login, "9999", null);
		submit(login, "", null);
		assertEquals(2, ShadowToast.shownToastCount());
		// A wrong or empty entry starts no activity and leaves the login screen open.
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
		submit(login, "1234", null);
		assertTrue(AppStart.next(login) instanceof Home);
	}

	@Test
	public void passwordTurnedOffInHomeOpensHomeDirectly() throws Exception {
		Home home = home("1234");
		PopupMenu popup = settings(home);
		// passwordState has never been saved in this test, yet the item starts checked.
		assertTrue(popup.getMenu().findItem(R.id.passwordState).isChecked());
		// Unchecking saves false, and a new launch then skips login and opens Home.
		click(popup, R.id.passwordState);
		assertFalse(prefs.getBoolean("passwordState", true));
		assertTrue(AppStart.launch() instanceof Home);
	}

	@Test
	public void changedPasswordLogsInAndTheOldOneIsRefused() throws Exception {
		Home home = home("old");
		click(settings(home), R.id.changePassword);
		// ChangePasswordActivity finishes after the save instead of opening Home.
		Activity change = AppStart.next(home);
		assertTrue(change instanceof ChangePasswordActivity);
		submit(change, "new", "new");
		assertTrue(change.isFinishing());

		// A fresh launch still shows the login screen; only the new password opens Home.
		Activity login = AppStart.launch();
		submit(login, "old", null);
		assertNull(shadowOf(login).getNextStartedActivity());
		submit(login, "new", null);
		assertTrue(AppStart.next(login) instanceof Home);
	}

	@Test
	public void savedRecoveryKeyLogsIn() throws Exception {
		Home home = home("1234");
		click(settings(home), R.id.pinRecovery);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The key field is the first child of the dialog's custom view container.
		EditText key = (EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
		Button save = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		// Nine digits keep Save disabled and ten enable it, which tests the length rule at its
		// boundary.
		key.setText("012345678");
		assertFalse(save.isEnabled());
		key.setText("0123456789");
		save.performClick();
		// The key is stored under "address", which LoginScreen also accepts.
		assertEquals("0123456789", prefs.getString("address", null));

		Activity login = AppStart.launch();
		submit(login, "0123456789", null);
		assertTrue(AppStart.next(login) instanceof Home);
	}

	// A later start with the password on, which shows the login screen.
	private Activity loginScreen(String password) throws Exception {
		prefs.saveInt("first_Time_Open", 1);
		prefs.saveString("password", password);
		Activity login = AppStart.launch();
		assertTrue(login instanceof LoginScreen);
		return login;
	}

	/**
	 * Reaches Home by logging in with the given password, so Home opens with the password turned
	 * on.
	 */
	private Home home(String password) throws Exception {
		Activity login = loginScreen(password);
		submit(login, password, null);
		return (Home) AppStart.next(login);
	}

	private static void submit(Activity screen, String password, String repeat) {
		((EditText) screen.findViewById(R.id.password)).setText(password);
		if (repeat != null) {
			((EditText) screen.findViewById(R.id.confirmPassword)).setText(repeat);
		}
		screen.findViewById(R.id.passwordButton).performClick();
	}

	private static PopupMenu settings(Home home) {
		shadowOf(home).clickMenuItem(R.id.action_settings);
		return ShadowPopupMenu.getLatestPopupMenu();
	}

	private static void click(PopupMenu popup, int id) {
		MenuItem item = popup.getMenu().findItem(id);
		// Calls the popup's listener directly with the item, as a tap on that item would.
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
	}
}
