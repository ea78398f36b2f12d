/*
 * Builds the main screen as a row of four equal-width buttons above a full-size picture. Each tap
 * stores the chosen mode in shared preferences, repaints the buttons and picture, and starts only
 * that mode's overlay service while stopping the others. onCreate restores the stored mode,
 * defaulting to 3, so the screen and the services match the last choice each time it opens. One
 * mode index ties together mModeName, mButtons, the farebir.Mode icon arrays and farebir.PIC_IDS.
 */
package com.ralterio.fare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Main screen, opened by fareiki: four mode buttons over the chosen mode's picture. Mode 0 runs
 * faree, 1 farbirbir, 2 fareservice and 3 none. The chosen mode is kept under "mode".
 */
public class farefirst extends Activity implements OnClickListener {

	/**
	 * A name's index is its mode number, and the array's length fixes how many buttons are made.
	 */
	String mModeName[] = { "Mouse", "Snake", "Snake 2", "Off" };
	/**
	 * There are only three entries, so mode 3 matches none and setMode stops all three services.
	 */
	Class<?> mServices[] = { faree.class, farbirbir.class, fareservice.class };
	Button mButtons[] = new Button[mModeName.length];
	ImageView image;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = new LinearLayout(this);
		for (int iCount = 0; iCount < mButtons.length; iCount++) {
			mButtons[iCount] = new Button(this);
			mButtons[iCount].setText(mModeName[iCount]);
			// The tag carries the mode index, so a single onClick can serve every button.
			mButtons[iCount].setTag(iCount);
			mButtons[iCount].setOnClickListener(this);
			// Width 0 with weight 1 splits the row evenly among the buttons.
			row.addView(mButtons[iCount], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		layout.addView(row);
		image = new ImageView(this);
		layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(layout);
		// On first run the default of 3 selects Off and stops every service.
		setMode(getSharedPreferences(farebir.PREFERENCE_NAME, MODE_PRIVATE).getInt("mode", 3));
	}

	@Override
	public void onClick(View v) {
		setMode((Integer) v.getTag());
	}

	void setMode(int mode) {
		// commit writes before returning, so a screen opened afterwards reads the new mode.
		getSharedPreferences(farebir.PREFERENCE_NAME, MODE_PRIVATE).edit().putInt("mode", mode).commit();
		for (int iCount = 0; iCount < mButtons.length; iCount++) {
			// Only one button shows its selected icon: for mode 0, button 0 gets ICONS_SELECTED[0]
			// and buttons 1 to 3 get ICONS[1..3].
			mButtons[iCount].setBackgroundResource(iCount == mode ? farebir.Mode.ICONS_SELECTED[iCount] : farebir.Mode.ICONS[iCount]);
		}
		// The mode must be a valid index into PIC_IDS and both icon arrays.
		image.setImageResource(farebir.PIC_IDS[mode]);
		// Only the chosen mode's overlay runs: the others are stopped.
		for (int iCount = 0; iCount < mServices.length; iCount++) {
			Intent intent = new Intent(this, mServices[iCount]);
			if (iCount == mode)
				startService(intent);
			else
				stopService(intent);
		}
	}
}
