/*
 * Shows the splash layout for two seconds, then opens HideFilesFolders while the "first_Time_Open"
 * preference is 0, otherwise LoginScreen or Home depending on "passwordState", and finishes
 * itself.
 */
package com.norverio.ads.folderhider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;

import com.norverio.ads.folderhider.prefs.Covert_Preference;
import com.droid.folder.hider.secure.R;

public class SplashScreen extends Activity {

	protected int REQUEST_CODE = 0;
	// Cancelled in onDestroy, so a splash left early opens nothing
	private CountDownTimer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash_screen);

		// The total is 2000 ms with ticks every 1000 ms; onTick is empty, so only onFinish has an
		// effect.
		timer = new CountDownTimer(2000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {

				Covert_Preference prefs = new Covert_Preference(SplashScreen.this);
				// A missing key reads as 0, so a fresh install goes to HideFilesFolders.
				if (prefs.getInt("first_Time_Open", 0) == 0) {
					startActivity(new Intent(SplashScreen.this, HideFilesFolders.class));
					finish();
				} else {
					// if the state is marked as secure
					if (prefs.getBoolean("passwordState", true)) {
						startActivity(new Intent(SplashScreen.this, LoginScreen.class));
					} else {
						startActivity(new Intent(SplashScreen.this, Home.class));
					}
					// Finishing removes the splash from the back stack, so Back on the next screen
					// does not return here.
					finish();
				}
			}
		};
		timer.start();

	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
