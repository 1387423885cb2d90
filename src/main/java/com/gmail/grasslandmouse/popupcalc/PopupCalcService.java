/*
 * Runs a calculator in a window laid over other apps, added in onCreate and removed in onDestroy.
 * The display text is the only state. onClick rewrites it on each key, and on "=" passes it to
 * evaluate, which parses with an operand stack and an operator stack while apply pops operands and
 * pushes each result. Any RuntimeException from them becomes the error text.
 */
package com.gmail.grasslandmouse.popupcalc;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.popup.AppConstants;

import com.gmail.grasslandmouse.popupcalc.util.MyApp;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The calculator that floats over other apps, as an overlay window that this service adds on create
 * and removes on destroy.
 */
public class PopupCalcService extends Service implements View.OnClickListener {
	/**
	 * Finds the number being typed. For example, display "123,456" plus key "7" matches
	 * "123,4567", which formatNumber regroups to "1,234,567", as the service test expects.
	 */
	private static final Pattern trailingNumber = Pattern.compile("[0-9.,]+$");

	public View popupView;
	public TextView display;
	private WindowManager windowManager;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		popupView = LayoutInflater.from(this).inflate(R.layout.popup_calc, null);
		display = popupView.findViewById(R.id.display);
		ViewGroup keys = popupView.findViewById(R.id.keys);
		for (int i = 0; i < keys.getChildCount(); i++) {
			keys.getChildAt(i).setOnClickListener(this);
		}
		// From Android O, overlays must use TYPE_APPLICATION_OVERLAY; earlier releases take
		// TYPE_PHONE.
		int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
		// FLAG_NOT_FOCUSABLE leaves key input with the app underneath. addView fails unless the
		// draw-over-apps permission has been granted.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		windowManager.addView(popupView, params);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		windowManager.removeView(popupView);
	}

	@Override
	public void onClick(View view) {
		String key = ((Button) view).getText().toString();
		String text = display.getText().toString();
		// After an error the next key starts a new expression.
		if (text.equals(getString(R.string.calc_error))) {
			text = "";
		}
		// lastChar skips trailing blanks and gives "" for blank text. Since contains("") is true,
		// a minus typed on an empty display counts as a sign.
		String last = MyApp.lastChar(text);
		switch (key) {
			case "Info":
				// A Service context needs NEW_TASK to start an activity.
				startActivity(new Intent(this, DescriptionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				return;
			case "Close":
				stopSelf();
				return;
			case "C":
				text = "";
				break;
			case "=":
				try {
					// stripTrailingZeros turns 10 into 1E+1, so toPlainString is needed to show
					// "10" before formatNumber groups it.
					text = MyApp.formatNumber(evaluate(text).stripTrailingZeros().toPlainString());
				} catch (RuntimeException e) {
					text = getString(R.string.calc_error);
				}
				break;
			case "(":
			case ")":
				text += key;
				break;
			case "+":
			case "-":
			case "×":
			case "÷":
				// A minus at the start, after an operator or after "(" is a sign and keeps to its number.
				boolean sign = key.equals("-") && "+-×÷(".contains(last);
				text = MyApp.normalizeSpaces(sign ? text + key : text + " " + key + " ");
				break;
			default:
				Matcher number = trailingNumber.matcher(text + key);
				number.find();
				String typed = number.group();
				// A second point in one number is ignored, as formatNumber would drop the fraction.
				if (typed.indexOf('.') == typed.lastIndexOf('.')) {
					// Example: "-0.5 + 1.5" then "." makes "1.5.", which is skipped, so "3" next
					// gives "-0.5 + 1.53".
					text = text.substring(0, number.start()) + MyApp.formatNumber(typed);
				}
		}
		display.setText(text);
	}

	/**
	 * Evaluates the expression as shown by the precedence in AppConstants.operatorPrecedence, with '#'
	 * for a unary minus. Throws a RuntimeException for what can't be evaluated.
	 */
	public static BigDecimal evaluate(String text) {
		// Drops blanks and grouping commas, so "1,234,567" parses as 1234567 and a shown result
		// can be typed on.
		String expression = MyApp.removeWhitespace(text).replace(",", "").replace('×', '*').replace('÷', '/');
		// A character that is not a key here is read as part of a number. So '(' and ')' must be
		// keys to reach their branches, and '#' needs a rank for the comparison below.
		Map<Character, Integer> precedence = AppConstants.operatorPrecedence;
		Deque<BigDecimal> values = new ArrayDeque<>();
		Deque<Character> operators = new ArrayDeque<>();
		// Starting as '(' makes a leading minus unary.
		char previous = '(';
		for (int i = 0; i < expression.length(); i++) {
			char c = expression.charAt(i);
			if (!precedence.containsKey(c)) {
				int end = i;
				while (end < expression.length() && !precedence.containsKey(expression.charAt(end))) {
					end++;
				}
				values.push(new BigDecimal(expression.substring(i, end)));
				// Leaves i on the number's last character, so the loop's i++ lands on the next
				// operator; "12.5*3" reads 12.5 and moves on to '*'.
				i = end - 1;
			} else if (c == '(') {
				operators.push(c);
			} else if (c == ')') {
				while (operators.peek() != null && operators.peek() != '(') {
					apply(values, operators.pop());
				}
				// poll takes the '(' itself; null means none was open, as in "2 + 3)".
				if (operators.poll() == null) {
					throw new ArithmeticException("unbalanced )");
				}
			} else {
				// After a number, previous is a digit, which is not a key, so the minus stays
				// binary, as it does after ')'. "2*-3" gives '#', while "(1+2)-3" gives a
				// subtraction.
				if (c == '-' && previous != ')' && precedence.containsKey(previous)) {
					c = '#';
				}
				// A sign binds to what follows, so it waits; a binary operator first applies those of at
				// least its own rank.
				while (c != '#' && operators.peek() != null && operators.peek() != '('
						&& precedence.get(operators.peek()) >= precedence.get(c)) {
					// Popping on equal rank makes operators left-associative: "10-2-3" gives
					// (10-2)-3 = 5, not 11.
					apply(values, operators.pop());
				}
				operators.push(c);
			}
			previous = c;
		}
		// A '(' left here was never closed and makes apply throw, as with "(2 + 3".
		while (!operators.isEmpty()) {
			apply(values, operators.pop());
		}
		// Catches "" (no value) and "(2)3" (two values).
		if (values.size() != 1) {
			throw new ArithmeticException("not one value");
		}
		return values.pop();
	}

	private static void apply(Deque<BigDecimal> values, char operator) {
		// right comes off first because it was pushed last: for "10-2", right is 2.
		BigDecimal right = values.pop();
		if (operator == '#') {
			values.push(right.negate());
			return;
		}
		BigDecimal left = values.pop();
		switch (operator) {
			case '+':
				values.push(left.add(right));
				break;
			case '-':
				values.push(left.subtract(right));
				break;
			case '*':
				values.push(left.multiply(right));
				break;
			case '/':
				// DECIMAL64 keeps 16 significant digits, so 1÷3 gives 0.3333333333333333 where an
				// exact divide would throw. A zero divisor throws either way.
				values.push(left.divide(right, MathContext.DECIMAL64));
				break;
			default:
				throw new ArithmeticException("unbalanced (");
		}
	}
}
