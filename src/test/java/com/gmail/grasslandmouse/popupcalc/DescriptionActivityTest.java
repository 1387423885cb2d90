/*
 * Takes DescriptionActivity through create, resume, pause and destroy, and checks that
 * activity.adView.b.state follows each step. Along the way it checks the action bar title and home
 * option, that policyView opens R.string.policy_url in a VIEW intent, and that the close menu item
 * finishes the activity.
 */
package com.gmail.grasslandmouse.popupcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import c.c.b.a.e.a.go2;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DescriptionActivityTest {

	@Test
	public void descriptionScreen() {
		ActivityController<DescriptionActivity> controller = Robolectric.buildActivity(DescriptionActivity.class).create();
		DescriptionActivity activity = controller.get();
		assertEquals("loaded", activity.adView.b.state);
		assertTrue(go2.e().d);
		// go2.e() returns one shared instance, so the count is taken before the second create and
		// must rise by exactly one listener.
		int listeners = go2.e().a.size();
		Robolectric.buildActivity(DescriptionActivity.class).create();
		assertEquals(listeners + 1, go2.e().a.size());

		controller.start().resume();
		ActionBar bar = activity.getSupportActionBar();
		assertEquals("  Popup Calc [Ver 1.0]", bar.getTitle().toString());
		// Masks the other display options so that only the home flag is compared.
		assertEquals(ActionBar.DISPLAY_SHOW_HOME, bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_HOME);
		assertEquals("resumed", activity.adView.b.state);

		activity.policyView.performClick();
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(activity.getString(R.string.policy_url), browser.getDataString());

		controller.pause();
		assertEquals("paused", activity.adView.b.state);
		shadowOf(activity).clickMenuItem(R.id.close_button);
		assertTrue(activity.isFinishing());
		controller.stop().destroy();
		assertEquals("destroyed", activity.adView.b.state);
	}
}
