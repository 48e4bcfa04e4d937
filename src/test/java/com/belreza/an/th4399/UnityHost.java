/*
 * Maps each script line to MainActivity's public methods by reflection: the name and the argument
 * count pick the method. An int parameter gets the argument parsed, and any other parameter gets
 * the text. After each call the main looper is drained, and a toast or dialog is printed only when
 * it differs from the last one seen.
 */
package com.belreza.an.th4399;

import static com.belreza.an.th4399.MainActivityTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The example start, playing Unity's part: Android (Robolectric) launches MainActivity, then each
 * line "method [argument]" of the file named by -Dcalls is called on it as Unity's scripts call
 * it. The log, with what Unity gets under the tag "Unity", goes to standard output, and so does
 * a toast or dialog that comes up. The default test run leaves this class out.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		Toast toast = null;
		AlertDialog dialog = null;
		// With -Dcalls unset, getProperty gives null and Paths.get throws, so the run fails before
		// any call.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			if (line.isBlank()) {
				continue;
			}
			// Split at the first space only, so an argument keeps its own spaces and commas; a
			// line carries at most one argument.
			String[] call = line.trim().split(" ", 2);
			System.out.println("> " + line);
			// Every public method with that name and count is invoked, overloads included. A name
			// that matches no method does nothing.
			for (Method method : MainActivity.class.getMethods()) {
				if (method.getName().equals(call[0]) && method.getParameterCount() == call.length - 1) {
					if (call.length == 1) {
						method.invoke(activity);
					} else {
						// An int argument that is not a number throws NumberFormatException and
						// ends the run.
						method.invoke(activity, method.getParameterTypes()[0] == int.class ? Integer.valueOf(call[1]) : call[1]);
					}
				}
			}
			idle();
			// Compared by identity, so each toast or dialog is printed once.
			if (ShadowToast.getLatestToast() != toast) {
				toast = ShadowToast.getLatestToast();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
			if (ShadowAlertDialog.getLatestAlertDialog() != dialog) {
				dialog = ShadowAlertDialog.getLatestAlertDialog();
				System.out.println("dialog: " + shadowOf(dialog).getTitle() + " [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText()
						+ "] [" + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
			}
		}
	}
}
