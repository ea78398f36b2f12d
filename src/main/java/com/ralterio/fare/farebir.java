/*
 * Holds process-wide settings as static fields grouped in nested classes: name strings, model
 * sizes, a trial length and a day length, drawable id lists, and tables of keys and ids. fareiki's
 * onCreate writes PREFERENCE_NAME, FLURRY_KEY, PIC_IDS and both Mode arrays. Until that runs, they
 * hold their defaults: com.aaa.mouse, null and zeros.
 */
package com.ralterio.fare;

public class farebir {

	public static final String PACK = "com.aaa.";
 
public static class Pack {
 
	public static final String BAG = "mouse";
	public static final String PREGNANT = "mousess";
	public static final String X_RAY = "mouse";
	public static final String STOMACH = "mose";
	public static final String LUNGS = "m";
	public static final String BRAIN = "mose";
	public static final String ELECTRIC = "s";
}

public static class ModelSize {
	public static final int BAG_X = 1500;
	public static final int BAG_Y = 1500;
	public static final int PREGNANT_X = 1500;
	public static final int PREGNANT_Y = 1500;
	public static final int X_RAY_X = 1270;
	public static final int X_RAY_Y = 1500;
	public static final int STOMACH_X = 1270;
	public static final int STOMACH_Y = 1500;
	public static final int LUNGS_X = 1270;
	public static final int LUNGS_Y = 1500;
	public static final int BRAIN_X = 1270;
	public static final int BRAIN_Y = 1500;
	public static final int NAKED_X = 2400;
	public static final int NAKED_Y = 4500;
}
 
public static final int TRIAL_TIME = 3;
/**
 * All four factors are int, and their product of 86,400,000 fits in an int before widening to
 * long, giving one day in milliseconds.
 */
public static final long ONE_DAY = 1000 * 60 * 60 * 24;

public static String PREFERENCE_NAME = "com.aaa.mouse";
public static int day;
public static int[] PIC_IDS = new int[4];
public static String FLURRY_KEY;

public static class Promo {

	/**
	 * This array is empty, with length 0, so any index access throws.
	 */
	public static final Integer[] NAMES = {
	};
	
	/**
	 * It holds seven entries in a different order from the Pack declarations: BRAIN comes before
	 * LUNGS.
	 */
	public static final String[] LINKS = {
		 	farebir.Pack.BAG ,
			farebir.Pack.PREGNANT,
			farebir.Pack.X_RAY,
			farebir.Pack.STOMACH,
			farebir.Pack.BRAIN,
			farebir.Pack.LUNGS,
			farebir.Pack.ELECTRIC,
	};
	
	/**
	 * It holds fourteen drawable ids, and low_mouse_4 appears twice, at positions 1 and 3.
	 */
	public static final Integer[] ICONS = {
		 	R.drawable.low_mouse_0,
			R.drawable.low_mouse_4,
			R.drawable.low_mouse_5,
			R.drawable.low_mouse_4,
			R.drawable.low_mouse_1,
			R.drawable.low_mouse_8,
			R.drawable.low_mouse_14,
			
			R.drawable.low_mouse_25,
			R.drawable.low_mouse_17,
			R.drawable.low_mouse_19,
			R.drawable.low_mouse_24,
			
			
			R.drawable.low_mouse_30,
			R.drawable.low_mouse_31,
			R.drawable.low_mouse_32
	};
}

public static class Track {

	public static class Social {

		public static final String[] FLURRY_ID ={
		};
	}
}

public static class Leadbolt {

	public static class Social {
		public static final String[] FIREWORKS_API_KEYS ={
		};
		
		public static final String[][] ADS_IDS = {
		};
	}

	public static class Supper {
		public static final String[] FIREWORKS_API_KEYS ={
		};
		
		/**
		 * It holds six rows of five entries each, and every entry is the same string.
		 */
		public static final String[][] ADS_IDS = {
			 {"YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID"},
			 {"YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID"},
			 {"YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID"},
			 {"YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID"},
			 {"YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID"},
			 {"YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID", "YOUR_LEADBOLT_AD_ID"},
		};
	}
}

public static class Mode{
	public static int[] ICONS = new int[4];  
	/**
	 * final fixes only the array reference. Its four elements start at 0 until fareiki fills them.
	 */
	public static final int[] ICONS_SELECTED = new int[4];
}

public static class SupportMail {
}
/**
 * These are package-private and start at 0. Nothing shown here assigns them.
 */
static int screenSizeX = 0;
static int screenSizeY = 0;
static int velocity = 150; 
 
public static int angle = 6;
 
 
}
