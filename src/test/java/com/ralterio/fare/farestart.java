/*
 * Plays through one start as the launcher, Android and a user would. It launches fareiki, opens
 * farefirst from the intent fareiki started, and taps the button whose text matches the "mode"
 * property (default "Mouse"). It then creates and starts whatever service that tap started and
 * advances the main looper one second. Finally it prints the activity, each button's icon, the
 * picture, and the overlay count with the frame showing, and saves the screen as a PNG. Native
 * graphics mode makes the draw produce real pixels.
 */
package com.ralterio.fare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The start (see README): does what the launcher, Android and a user would do, and prints what
 * the user sees. Run it by name; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class farestart {

	@Test
	public void start() throws Exception {
		Activity fareiki = Robolectric.buildActivity(fareiki.class).setup().get();
		Intent open = shadowOf(fareiki).getNextStartedActivity();
		farefirst screen = Robolectric.buildActivity(farefirst.class, open).setup().get();
		// Pass a button's text, such as -Dmode=Snake. A name that matches no button clicks
		// nothing.
		String mode = System.getProperty("mode", "Mouse");
		for (Button button : screen.mButtons)
			if (button.getText().toString().equals(mode))
				button.performClick();
		// With no stored mode, onCreate selects 3 and starts nothing, so the first started service
		// is the one from the tap.
		Intent service = shadowOf(screen).getNextStartedService();
		if (service != null)
			Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1);
		// One second of looper time lets the overlay step its frames as it would in real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		System.out.println("activity: " + open.getComponent().getClassName() + (fareiki.isFinishing() ? " (fareiki finished)" : ""));
		for (Button button : screen.mButtons)
			System.out.println("mode " + button.getText() + ": icon " + name(button.getBackground()));
		System.out.println("picture: " + name(screen.image.getDrawable()));
		int overlays = 0;
		String frame = "none";
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(screen.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
			// Only TYPE_PHONE windows count as overlays, and frame ends up showing the last one
			// found.
			if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_PHONE) {
				overlays++;
				frame = name(((ImageView) ((ViewGroup) view).getChildAt(0)).getDrawable());
			}
		}
		System.out.println("overlay windows: " + overlays + ", frame showing: " + frame);

		View root = screen.getWindow().getDecorView();
		// After setup the decor view has been laid out, so its width and height give the bitmap's
		// size.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory and is resolved here, so the printed
		// location is complete.
		File file = new File("target/farefirst.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file);
	}

	private String name(Drawable drawable) {
		// A view with no drawable prints as "none" rather than failing the lookup.
		return drawable == null ? "none" : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
	}
}
