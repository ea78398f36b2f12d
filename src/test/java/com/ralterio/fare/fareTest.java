/*
 * Robolectric tests that drive the launcher activity, the main screen and the three overlay
 * services, checking icons, pictures, stored mode, started and stopped services, overlay windows,
 * frame timing and touch logging. launch runs fareiki, which fills the farebir statics.
 * openMainScreen follows the activity intent that fareiki started. overlays reads the windows
 * recorded by the window manager shadow. click empties earlier start and stop records first, so
 * each assertion sees only what one tap did.
 */
package com.ralterio.fare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class fareTest {

	/**
	 * This application's resources name the drawables, and its window manager holds the overlay
	 * windows.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private Activity launch() {
		return Robolectric.buildActivity(fareiki.class).setup().get();
	}

	private farefirst openMainScreen() {
		// The screen is built from the intent that fareiki started, just as Android would deliver
		// it.
		return Robolectric.buildActivity(farefirst.class, shadowOf(launch()).getNextStartedActivity()).setup().get();
	}

	private List<View> overlays() {
		// The shadow keeps every view passed to addView, so overlay windows can be counted and
		// inspected.
		return ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	private String name(int id) {
		// Comparing entry names such as "low_mouse_7" instead of raw ids keeps failures readable.
		return context.getResources().getResourceEntryName(id);
	}

	private String className(Intent intent) {
		return intent.getComponent().getClassName();
	}

	private List<String> services(List<Intent> intents) {
		List<String> names = new ArrayList<>();
		for (Intent intent : intents)
			names.add(className(intent));
		return names;
	}

	private List<String> stoppedServices(Activity screen) {
		List<Intent> intents = new ArrayList<>();
		// getNextStoppedService removes one record per call and returns null once none are left,
		// so this loop empties the queue.
		for (Intent intent; (intent = shadowOf(screen).getNextStoppedService()) != null;)
			intents.add(intent);
		return services(intents);
	}

	/** Taps a mode button, counting only what that tap starts and stops. */
	private void click(farefirst screen, int mode) {
		// Empties the stops and clears the starts left by onCreate's setMode, so only this tap is
		// counted.
		stoppedServices(screen);
		shadowOf(screen).clearStartedServices();
		screen.mButtons[mode].performClick();
	}

	@Test
	public void launchFillsStaticsOpensMainScreenAndFinishes() {
		Activity fareiki = launch();
		// farebir's arrays are checked only after launch, because fareiki is what fills them.
		assertArrayEquals(new int[] { R.drawable.low_mouse_14, R.drawable.low_mouse_1, R.drawable.low_mouse_8, R.drawable.low_mouse_2 }, farebir.PIC_IDS);
		assertEquals("com.ralterio.fare", farebir.PREFERENCE_NAME);
		assertArrayEquals(new int[] { R.drawable.low_mouse_6, R.drawable.low_mouse_6, R.drawable.low_mouse_4, R.drawable.low_mouse_13 }, farebir.Mode.ICONS);
		assertArrayEquals(new int[] { R.drawable.low_mouse_7, R.drawable.low_mouse_11, R.drawable.low_mouse_297, R.drawable.low_mouse_296 }, farebir.Mode.ICONS_SELECTED);
		assertEquals(farefirst.class.getName(), className(shadowOf(fareiki).getNextStartedActivity()));
		assertTrue(fareiki.isFinishing());
	}

	@Test
	public void mainScreenChoosesShowsStoresAndRunsAMode() {
		farefirst screen = openMainScreen();
		click(screen, 0);
		// Mode 0 starts faree alone and stops the other two, in mServices order.
		assertEquals(List.of(faree.class.getName()), services(shadowOf(screen).getAllStartedServices()));
		assertEquals(List.of(farbirbir.class.getName(), fareservice.class.getName()), stoppedServices(screen));
		String[] icons = { "low_mouse_7", "low_mouse_6", "low_mouse_4", "low_mouse_13" };
		for (int i = 0; i < icons.length; i++)
			assertEquals(icons[i], name(shadowOf(screen.mButtons[i].getBackground()).getCreatedFromResId()));
		assertEquals("low_mouse_14", name(shadowOf(screen.image.getDrawable()).getCreatedFromResId()));
		// The default of -1 tells a missing value apart from a stored 0.
		assertEquals(0, screen.getSharedPreferences(farebir.PREFERENCE_NAME, Context.MODE_PRIVATE).getInt("mode", -1));

		// A second screen in the same test reads the stored 0, so button 0 shows its selected
		// icon.
		farefirst reopened = openMainScreen();
		assertEquals("low_mouse_7", name(shadowOf(reopened.mButtons[0].getBackground()).getCreatedFromResId()));
		// Mode 3 has no service, so nothing is started and all three are stopped.
		click(reopened, 3);
		assertEquals(List.of(), services(shadowOf(reopened).getAllStartedServices()));
		assertEquals(List.of(faree.class.getName(), farbirbir.class.getName(), fareservice.class.getName()), stoppedServices(reopened));
	}

	/**
	 * Creates the service as Android does, then checks its one overlay window, the frames it steps
	 * through every 5 ms by name, the wrap after the last, and that onDestroy takes the window away
	 * and stops the frames.
	 */
	private void checkOverlay(Class<? extends Service> service, int gravity, String frame, int last) {
		ServiceController<? extends Service> controller = Robolectric.buildService(service).create();
		assertEquals(1, overlays().size());
		LinearLayout layout = (LinearLayout) overlays().get(0);
		assertEquals(gravity, ((WindowManager.LayoutParams) layout.getLayoutParams()).gravity);
		ImageView image = (ImageView) layout.getChildAt(0);
		// Waits add up. For the mouse, with last 295: 1 ms shows frame 0, 6 ms shows frame 1,
		// 6+5·294=1476 ms shows frame 295, and 1481 ms wraps back to frame 0.
		int[] waits = { 1, 5, 5 * (last - 1), 5 };
		int[] frames = { 0, 1, last, 0 };
		for (int i = 0; i < waits.length; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waits[i]));
			assertEquals(frame + frames[i], name(shadowOf(image.getDrawable()).getCreatedFromResId()));
		}
		controller.destroy();
		assertTrue(overlays().isEmpty());
		// Frame 0 is showing here, so if stepping had gone on, 5 more ms would have moved it to
		// frame 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		assertEquals(frame + 0, name(shadowOf(image.getDrawable()).getCreatedFromResId()));
	}

	@Test
	public void mouseOverlayLoopsItsFrames() {
		checkOverlay(faree.class, Gravity.LEFT, "low_mouse_", 295);
	}

	@Test
	public void snakeOverlayLoopsItsFrames() {
		checkOverlay(farbirbir.class, Gravity.CENTER_VERTICAL, "low_snake_", 78);
	}

	@Test
	public void snakeOverlayVariantLoopsItsFrames() {
		checkOverlay(fareservice.class, Gravity.CENTER_VERTICAL, "low_snake_", 78);
	}

	@Test
	public void overlayLogsDownAndUpAndConsumesEveryTouch() {
		for (Class<? extends Service> service : List.of(faree.class, farbirbir.class, fareservice.class)) {
			ServiceController<? extends Service> controller = Robolectric.buildService(service).create();
			View layout = overlays().get(0);
			int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
			for (int action : actions)
				assertTrue(layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 12, 34, 0)));
			String tag = service.getSimpleName();
			// Only DOWN (action 0) and UP (action 1) are logged, so MOVE adds nothing and there
			// are two entries under the class's simple name.
			assertEquals(2, ShadowLog.getLogsForTag(tag).size());
			assertEquals("Action :0\t X :12.0\t Y :34.0", ShadowLog.getLogsForTag(tag).get(0).msg);
			assertEquals("Action :1\t X :12.0\t Y :34.0", ShadowLog.getLogsForTag(tag).get(1).msg);
			// Destroying removes this window, so the next service's overlay is again at index 0.
			controller.destroy();
		}
	}
}
