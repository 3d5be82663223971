/*
 * Drives the app's real start path inside Robolectric, so tests and a manual run reach the same
 * first screen. launch resolves the manifest's launcher intent and builds that activity through
 * its lifecycle. It then advances the main looper's clock by two seconds and builds whatever
 * activity was requested next. next repeats that last step for any activity, which lets tests
 * follow one screen to the next.
 */
package com.norverio.ads.folderhider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start here, with Robolectric as its host (not a job's test): it launches the
 * manifest's launcher activity as Android would, lets the splash timer run, starts the screen
 * that the splash asks for and prints it. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		System.out.println("Showing: " + launch().getClass().getSimpleName());
	}

	// Starts the launcher activity, runs its timer and returns the screen that it opened.
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = start(intent);
		// If the splash waits longer than two seconds, nothing has been started yet.
		// getNextStartedActivity then gives null, and start fails on the null intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return next(splash);
	}

	// Starts the activity that the given one asked for, as Android would.
	static Activity next(Activity from) throws Exception {
		// Robolectric removes the intent from its queue when it is read, so each started activity
		// can be followed only once.
		return start(shadowOf(from).getNextStartedActivity());
	}

	private static Activity start(Intent intent) throws Exception {
		// Only explicit intents work here: the class comes from the intent's component, so an
		// intent without one throws NullPointerException.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, post-create, resume and makes the activity visible, as a
		// real launch would.
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
