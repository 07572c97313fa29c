/*
 * Resolves the launcher activity from the package manager and drives it through setup. It then
 * drains the main looper so posted work settles, and renders the decor view into an ARGB bitmap
 * written as PNG.
 */
package com.simple;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the manifest's launcher activity in Robolectric (the host) and saves a picture of the screen it shows
 * to target/screen.png. The service address comes from -Dsyfw.service=host:port (README), else the stand-in's 127.0.0.1:8180.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		// Fills the address only when none was given, so a -D value on the command line wins; it
		// is set before any activity is built.
		if (System.getProperty("syfw.service") == null) {
			System.setProperty("syfw.service", "127.0.0.1:8180");
		}
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class name comes from the manifest's launcher entry, and asSubclass throws
		// ClassCastException if that class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Runs the messages posted during setup, such as layout, before the screen is measured and
		// drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// The path is relative to the working directory, and the target directory must already
		// exist or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(launcher.getName() + " started; its screen is in target/screen.png");
	}
}
