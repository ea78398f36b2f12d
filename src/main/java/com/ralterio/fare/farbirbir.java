/*
 * Runs as a started service that draws a translucent, full-screen overlay window above other apps
 * and flips an ImageView through a sequence of snake drawables. onCreate resolves the frame ids by
 * name, builds the LinearLayout window and its ImageView child, then schedules a self-reposting
 * Runnable on the main-thread Handler. onDestroy takes down both the window and that schedule.
 * Touch callbacks only log.
 */
package com.ralterio.fare;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class farbirbir extends Service implements OnTouchListener {

	private String TAG = getClass().getSimpleName();
	private WindowManager mWindowManager;
	private Handler mHandler;
	private RelativeLayout rlayout;
	private LinearLayout touchLayout;
	private View view;
	ImageView image;
	/**
	 * These are parallel arrays: index n holds the name low_snake_n and the resource id it
	 * resolves to. Their shared length of 79 sets the frame count.
	 */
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
		for (int iCount = 0; iCount < mImageArray.length; iCount++) {
			mDrawableName[iCount] = "low_snake_" + iCount;
			// getIdentifier looks the name up at run time and returns 0 when the package has no
			// drawable by that name.
			mImageArray[iCount] = getResources().getIdentifier(mDrawableName[iCount], "drawable", getPackageName());
		}
		new farefor();
		touchLayout = new LinearLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		touchLayout.setLayoutParams(lp);
		touchLayout.setOnTouchListener(this);

	
		mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		// The flags keep the window from taking focus or touches, so input reaches the apps
		// beneath while the frames draw over them. A TYPE_PHONE window needs the
		// SYSTEM_ALERT_WINDOW permission.
		LayoutParams mParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE|
						         WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
 
		mParams.gravity = Gravity.CENTER_VERTICAL;
		mWindowManager.addView(touchLayout, mParams);
 

		image = new ImageView(this);
		image.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		touchLayout.addView(image);

		// cycle through the animation frames, wrapping around at the end
		mHandler = new Handler();
		Runnable runnable = new Runnable() {
			int i = 0;

			public void run() {
				image.setImageResource(mImageArray[i]);
				i++;
				// After frame 78 is shown, i becomes 79, which is past the last index of 78, so it
				// drops back to 0.
				if (i > mImageArray.length - 1)
					i = 0;
				// The Runnable reposts itself every 5 ms, which keeps the loop going until
				// onDestroy clears the Handler's queue.
				mHandler.postDelayed(this, 5);
			}
		};
		mHandler.postDelayed(runnable, 1);
	}

	@Override
	public void onDestroy() {
		if (mWindowManager != null && touchLayout != null) {
			mWindowManager.removeView(touchLayout);
		}
		// Passing null removes every pending callback on this Handler, which stops the frame
		// Runnable from reposting itself.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Only press and release are logged, with raw screen coordinates. Returning true marks
		// each event as consumed.
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
			Log.i(TAG, "Action :" + event.getAction() + "\t X :" + event.getRawX() + "\t Y :" + event.getRawY());
		}

		return true;
	}
}
