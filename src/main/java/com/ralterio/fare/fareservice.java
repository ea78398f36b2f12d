/*
 * Resolves snake frame ids by name, places a translucent full-screen window above other apps, and
 * swaps its ImageView through the frames on a 5 ms repeating Handler post. Unlike farbirbir,
 * onCreate sets no LinearLayout params on touchLayout before adding it and creates no farefor
 * instance. The window and the frame Runnable both live from onCreate until onDestroy tears them
 * down.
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

/**
 * Overlay service variant with 79 frame slots: the low_snake_ frames in the same overlay window
 * as farbirbir.
 */
public class fareservice extends Service implements OnTouchListener {

	private String TAG = getClass().getSimpleName();
	private WindowManager mWindowManager;
	private Handler mHandler;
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
		for (int iCount = 0; iCount < mImageArray.length; iCount++) {
			mDrawableName[iCount] = "low_snake_" + iCount;
			// A missing name yields id 0 from getIdentifier, so any gap in the low_snake_
			// numbering leaves a 0 entry in the array.
			mImageArray[iCount] = getResources().getIdentifier(mDrawableName[iCount], "drawable", getPackageName());
		}
		touchLayout = new LinearLayout(this);
		// No layout params are set here because addView below gives the view mParams.
		touchLayout.setOnTouchListener(this);
		mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		LayoutParams mParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE|
						         WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
		// The flags match farbirbir: the window takes no focus and no touches, and it may extend
		// past the screen limits.
		mParams.gravity = Gravity.CENTER_VERTICAL;
		mWindowManager.addView(touchLayout, mParams);

		image = new ImageView(this);
		image.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		touchLayout.addView(image);

		// cycle through the animation frames, wrapping around at the end
		mHandler = new Handler();
		Runnable runnable = new Runnable() {
			// i is the index of the next frame. It persists across runs because the same Runnable
			// instance is reposted, not recreated.
			int i = 0;

			public void run() {
				image.setImageResource(mImageArray[i]);
				i++;
				if (i > mImageArray.length - 1)
					i = 0;
				// With 79 frames at 5 ms each, a full cycle takes at least 395 ms, since a Handler
				// delay is a minimum.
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
		// Clearing the queue stops the self-reposting Runnable, which would otherwise keep posting
		// after the service ends.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// getAction carries pointer-index bits for extra fingers, so only single-pointer down and
		// up codes match here.
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
			Log.i(TAG, "Action :" + event.getAction() + "\t X :" + event.getRawX() + "\t Y :" + event.getRawY());
		}

		return true;
	}
}
