/*
 * Launches the app as the launcher would and captures its first real screen under Robolectric with
 * native graphics. MainActivity is built from the package's launch intent, and the activity it
 * starts decides which screen class is built next. That screen is made visible, sized to 480x800,
 * drawn into a PNG, and its class name plus visible texts are written to a text file under target.
 */
package com.belnodex.accountingmini;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part only: starts the app as the launcher would (MainActivity, which hands on to the
 * first screen) and writes what that screen shows to target/first-screen.txt and .png.
 * Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup() runs the activity's create, start and resume steps, so MainActivity's start of
		// the next activity is recorded before it is read below.
		Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		Intent next = shadowOf(main).getNextStartedActivity();
		// The class is found by name, and asSubclass throws ClassCastException unless it extends
		// Activity.
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
		View root = screen.getWindow().getDecorView();
		// EXACTLY forces the decor view to 480x800 whatever its content asks for. Layout then
		// places it at that size, so the draw into the bitmap of the same size is filled.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		new File("target").mkdirs();
		try (FileOutputStream png = new FileOutputStream("target/first-screen.png");
				PrintWriter txt = new PrintWriter("target/first-screen.txt", "UTF-8")) {
			// Quality 100 is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
			txt.println(screen.getClass().getSimpleName());
			texts(root, txt);
		}
		System.out.println("first screen: " + screen.getClass().getSimpleName() + " -> target/first-screen.txt, target/first-screen.png");
	}

	/**
	 * Walks the view tree depth first, parents before children, printing one line per visible
	 * TextView. Visibility is checked only on the TextView itself, not on its ancestors.
	 */
	private static void texts(View v, PrintWriter out) {
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
			TextView t = (TextView) v;
			// An empty field prints its hint in brackets. A hint of Name gives [Name], and a
			// missing hint gives [null].
			out.println(t.getText().length() > 0 ? t.getText() : "[" + t.getHint() + "]");
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
		}
	}
}
