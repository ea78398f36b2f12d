package com.ralterio.fare;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Overlay service variant with 79 frame slots. Its onCreate neither attaches a window nor fills
 * the frame ids.
 */
public class fareservice extends Service implements OnTouchListener {

	private String TAG = getClass().getSimpleName();
	private WindowManager mWindowManager;
	private RelativeLayout rlayout;
	private LinearLayout touchLayout;
	private View view;
	ImageView image;
	int mImageArray[] = new int[79];
	String mDrawableName[] = new String[79];
	Animation animShowTopLine;
 

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate() {
		super.onCreate();
		image.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		touchLayout.addView(image);

		// cycle through the animation frames, wrapping around at the end
		final Handler mHandler = new Handler();
		// Reposts itself every 5 ms. After index 78, i wraps back to 0.
		Runnable runnable = new Runnable() {
			int i = 0;

			public void run() {
				image.setImageResource(mImageArray[i]);
				i++;
				if (i > mImageArray.length - 1)
					i = 0;
				mHandler.postDelayed(this, 5);
			}
		};
		mHandler.postDelayed(runnable, 1);
	}

	@Override
	public void onDestroy() {
		// Removes the overlay only if both the window manager and the layout are set.
		if (mWindowManager != null && touchLayout != null) {
			mWindowManager.removeView(touchLayout);
		}
		super.onDestroy();
	}

	/**
	 * Consumes every event and logs down and up with raw screen coordinates.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
			Log.i(TAG, "Action :" + event.getAction() + "\t X :" + event.getRawX() + "\t Y :" + event.getRawY());
		}

		return true;
	}
}
