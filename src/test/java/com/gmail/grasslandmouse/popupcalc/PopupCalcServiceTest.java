/*
 * Runs the calculator as MainActivity starts it and types on its real keys. Each label is found
 * among the key views and clicked, so the display shows exactly what onClick produces. A second
 * test calls evaluate directly, both on the text form shown on the display and on inputs it must
 * reject.
 */
package com.gmail.grasslandmouse.popupcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PopupCalcServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private static Button key(PopupCalcService service, String label) {
		ViewGroup keys = service.popupView.findViewById(R.id.keys);
		for (int i = 0; i < keys.getChildCount(); i++) {
			Button key = (Button) keys.getChildAt(i);
			if (key.getText().toString().equals(label)) {
				return key;
			}
		}
		// A missing label fails the test instead of clicking nothing.
		throw new AssertionError("no key " + label);
	}

	private static String type(PopupCalcService service, String keys) {
		// split("") yields one string per character, and × and ÷ are single chars, so each maps to
		// one key.
		for (String label : keys.split("")) {
			key(service, label).performClick();
		}
		return service.display.getText().toString();
	}

	@Test
	public void mainActivityStartsTheCalculator() {
		// With overlay permission granted, MainActivity starts the service at once and finishes.
		ShadowSettings.setCanDrawOverlays(true);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		Intent started = shadowOf(app).getNextStartedService();
		// Uses the intent MainActivity sent; create() runs onCreate, which attaches the overlay.
		ServiceController<PopupCalcService> controller = Robolectric.buildService(PopupCalcService.class, started).create();
		PopupCalcService service = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(service.popupView.isAttachedToWindow());

		assertEquals("1,234,567", type(service, "1234567"));
		key(service, "C").performClick();
		assertEquals("2 + 3 × 4", type(service, "2+3×4"));
		assertEquals("14", type(service, "="));
		// The display still holds "14", so this types 147 ÷ 0, whose division throws and shows the
		// error text.
		assertEquals(app.getString(R.string.calc_error), type(service, "7÷0="));
		// After the error text, the "-" starts afresh as a sign, and ".5" formats as "0.5".
		assertEquals("-0.5", type(service, "-.5"));
		// The second point is ignored, so 1.5 followed by 3 gives 1.53.
		assertEquals("-0.5 + 1.53", type(service, "+1.5.3"));

		key(service, "Info").performClick();
		Intent info = shadowOf(app).getNextStartedActivity();
		assertEquals(DescriptionActivity.class.getName(), info.getComponent().getClassName());
		assertTrue((info.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		key(service, "Close").performClick();
		assertTrue(shadowOf(service).isStoppedBySelf());
		controller.destroy();
		// destroy() runs onDestroy, which removes the view from the window manager.
		assertNull(service.popupView.getParent());
	}

	private static String evaluate(String expression) {
		// Mirrors the formatting in onClick, so results compare in plain form, such as "0.3" and
		// "10".
		return PopupCalcService.evaluate(expression).stripTrailingZeros().toPlainString();
	}

	@Test
	public void evaluationRules() {
		assertEquals("0.3", evaluate("0.1 + 0.2"));
		assertEquals("14", evaluate("2 + 3 × 4"));
		assertEquals("5", evaluate("10 - 2 - 3"));
		assertEquals("2", evaluate("8 ÷ 2 ÷ 2"));
		assertEquals("20", evaluate("(2 + 3) × 4"));
		assertEquals("-6", evaluate("-3 × 2"));
		assertEquals("-6", evaluate("2 × -3"));
		assertEquals("-3", evaluate("-(1 + 2)"));
		assertEquals("0.25", evaluate("1 ÷ 4"));
		assertEquals("1234567", evaluate("1,234,567"));
		for (String invalid : new String[] {"7 ÷ 0", "(2 + 3", "2 + 3)", "2 +", "", "(2)3"}) {
			assertThrows(invalid, RuntimeException.class, () -> PopupCalcService.evaluate(invalid));
		}
	}
}
