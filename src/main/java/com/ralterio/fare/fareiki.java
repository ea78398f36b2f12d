/*
 * Fills farebir's static picture, icon and preference settings with fixed drawable ids, launches
 * farefirst, and closes itself once it resumes, so it serves only as a setup step.
 */
package com.ralterio.fare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class fareiki extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		farebir.PIC_IDS[0] = R.drawable.low_mouse_14;
		farebir.PIC_IDS[1] = R.drawable.low_mouse_1;
		farebir.PIC_IDS[2] = R.drawable.low_mouse_8;
		farebir.PIC_IDS[3] = R.drawable.low_mouse_2;
		// This replaces the com.aaa.mouse default with this package's own name.
		farebir.PREFERENCE_NAME = getPackageName();
		farebir.FLURRY_KEY = "ttt";
		
		farebir.Mode.ICONS[0] = R.drawable.low_mouse_6;
		farebir.Mode.ICONS[1] = R.drawable.low_mouse_6;
		farebir.Mode.ICONS[2] = R.drawable.low_mouse_4;
		farebir.Mode.ICONS[3] = R.drawable.low_mouse_13;
		
		farebir.Mode.ICONS_SELECTED[0] = R.drawable.low_mouse_7;
		farebir.Mode.ICONS_SELECTED[1] = R.drawable.low_mouse_11;
		// Ids 296 and 297 lie past the frames faree resolves, which run from 0 to 295.
		farebir.Mode.ICONS_SELECTED[2] = R.drawable.low_mouse_297;
		farebir.Mode.ICONS_SELECTED[3] = R.drawable.low_mouse_296;

		startActivity(new Intent(getApplicationContext(), farefirst.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume follows onCreate at launch, so the activity finishes right after starting
		// farefirst.
		finish();
	}
}
