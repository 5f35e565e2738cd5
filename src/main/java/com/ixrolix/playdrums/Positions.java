/*
 * Holds the layout coordinates and widths of the background and each kit piece as static ints.
 * None of the fields are final, so any class can change them at run time.
 */
package com.ixrolix.playdrums;

public class Positions {
	/**
	 * render draws the background at x -6 and at y 614 - BACKGROUND_Y, which is 124 with these
	 * values.
	 */
	public static int BACKGROUND_X = -6;
	public static int BACKGROUND_Y = 490;

	/**
	 * Each piece has an X, a Y and a WIDTH, but no height is kept here.
	 */
	public static int CRASH_X = 233;
	public static int CRASH_Y = 211;
	public static int CRASH_WIDTH = 161;

	public static int TOM1_X = 350;
	public static int TOM1_Y = 266;
	public static int TOM1_WIDTH = 110;

	public static int TOM2_X = 468;
	public static int TOM2_Y = 269;
	public static int TOM2_WIDTH = 114;

	public static int RIDE_X = 548;
	public static int RIDE_Y = 256;
	public static int RIDE_WIDTH = 234;

	public static int RIDE_STAND_X = 516;
	public static int RIDE_STAND_Y = 494;
	public static int RIDE_STAND_WIDTH = 161;

	public static int CRASH_STAND_X = 312;
	public static int CRASH_STAND_Y = 400;
	public static int CRASH_STAND_WIDTH = 117;

	public static int TOMSRACK_X = 450;
	public static int TOMSRACK_Y = 260;
	public static int TOMSRACK_WIDTH = 19;

	public static int BASSDRUM_X = 378;
	public static int BASSDRUM_Y = 410;
	public static int BASSDRUM_WIDTH = 181;

	public static int HI_HAT_X = 255;
	public static int HI_HAT_Y = 336;
	public static int HI_HAT_WIDTH = 153;

	public static int SNARE_X = 285;
	public static int SNARE_Y = 437;
	public static int SNARE_WIDTH = 149;

	public static int FLOORTOM_X = 489;
	public static int FLOORTOM_Y = 516;
	public static int FLOORTOM_WIDTH = 235;
	
	public static int PEDAL_X = 444;
	public static int PEDAL_Y = 477;
	public static int PEDAL_WIDTH = 45;
	
	public static int BUSSDRUMHEAD_X = 390;
	public static int BUSSDRUMHEAD_Y = 389;
	public static int BUSSDRUMHEAD_WIDTH = 157;
	
	public static int SNARE_STAND_X = 297;
	public static int SNARE_STAND_Y = 584;
	public static int SNARE_STAND_WIDTH = 172;
}
