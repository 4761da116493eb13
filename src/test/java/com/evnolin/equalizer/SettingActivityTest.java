/*
 * Robolectric tests that launch the app's launcher activity, read its settings list, and check
 * that the first two rows toggle a boolean stored in both the default preferences and a "settings"
 * file, while the last two rows start view and sendto intents.
 */
package com.evnolin.equalizer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	private Activity activity;
	private ListView list;

	@Before
	public void launch() throws Exception {
		// Takes the activity class from the package's launch intent, so the test runs whichever
		// activity the manifest marks as launcher.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("music.player.equalizer");
		activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		list = activity.findViewById(android.R.id.list);
	}

	private String tap(int row) {
		shadowOf(list).performItemClick(row);
		Intent started = shadowOf(activity).getNextStartedActivity();
		// Joins action and data with a space, so one string comparison checks both.
		return started.getAction() + " " + started.getData();
	}

	private void assertTicks(int row, String key) {
		// Two clicks: the first must store true, the second false; the opposite default makes a
		// missing key fail.
		for (boolean ticked : new boolean[] {true, false}) {
			shadowOf(list).performItemClick(row);
			assertEquals(ticked, PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(key, !ticked));
			assertEquals(ticked, activity.getSharedPreferences("settings", Activity.MODE_PRIVATE).getBoolean(key, !ticked));
		}
	}

	@Test
	public void opensWithFourEntries() {
		String titles = "";
		for (int i = 0; i < list.getCount(); i++)
			titles += list.getItemAtPosition(i) + ";";
		// Each title is followed by ';', so the expected string ends with one too.
		assertEquals("Flip animation;Show notification;Rate;Feedback;", titles);
	}

	@Test
	public void flipAnimationStoredInBothFiles() {
		assertTicks(0, "flipAnimation");
	}

	@Test
	public void showNotificationStoredInBothFiles() {
		assertTicks(1, "showNotification");
	}

	@Test
	public void rateAndFeedBackStartTheirIntents() {
		assertEquals(Intent.ACTION_VIEW + " market://details?id=music.player.equalizer", tap(2));
		assertEquals(Intent.ACTION_SENDTO + " mailto:", tap(3));
	}
}
