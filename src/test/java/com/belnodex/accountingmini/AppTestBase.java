/*
 * Gives the Robolectric screen tests a shared fixture and helpers. Around each test, the static
 * database helper inside DATAAdapter is closed and set to null by reflection, and before the test
 * it is opened again on that test's application. The helpers start activities fully set up and
 * follow the intent a screen fired last. They type into fields, click and then run the main looper
 * so that posted work settles, pick days in the date dialog, and read toasts, strings and default
 * preferences.
 */
package com.belnodex.accountingmini;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the screen tests: a fresh database per test, start, type, click, read. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void freshDatabase() throws Exception {
		// The field is cleared before init, so each test opens the database on its own application
		// rather than reusing what a previous test left.
		resetDatabase();
		DATAAdapter.init(RuntimeEnvironment.getApplication());
	}

	@After
	public void closeDatabase() throws Exception {
		resetDatabase();
	}

	/** DATAAdapter keeps its helper in a static field, which outlives one test's application. */
	private static void resetDatabase() throws Exception {
		Field f = DATAAdapter.class.getDeclaredField("DBHelper");
		f.setAccessible(true);
		// The static field is read with a null instance; closing before nulling releases the open
		// database.
		if (f.get(null) != null) ((android.database.sqlite.SQLiteOpenHelper) f.get(null)).close();
		f.set(null, null);
	}

	static <A extends Activity> A start(Class<A> cls) {
		// setup() drives the activity from create through resume and makes it visible, so its
		// views and listeners exist when the test touches them.
		return Robolectric.buildActivity(cls).setup().get();
	}

	static <A extends Activity> A start(Class<A> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Starts the screen that the given one asked for last, as Android would. */
	static Activity follow(Activity from) throws Exception {
		// getNextStartedActivity takes the intent off the shadow's list, so each intent is
		// followed once.
		Intent next = shadowOf(from).getNextStartedActivity();
		return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	static String nextScreen(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// The short class name comes back relative to the package, for example ".Main2"; the regex
		// drops the leading dot. The result is null when the screen started nothing.
		return next == null ? null : next.getComponent().getShortClassName().replaceFirst("^\\.", "");
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Idling runs what the click posted, such as dialogs or AsyncTask results, before the test
		// checks them.
		ShadowLooper.idleMainLooper();
	}

	/** Picks a day in the screen's date dialog, opened with its icon. */
	static void pickDate(Activity a, int icon, int day, int month, int year) {
		click(a, icon);
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The dialog counts months from 0 while callers pass 1 to 12, so month 5 becomes 4.
		d.updateDate(year, month - 1, day);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static void addUser(String name, String pass, String email) {
		DATAAdapter.addHNewUser(new UserDataUs(name, pass, "", 1, email));
	}
}
