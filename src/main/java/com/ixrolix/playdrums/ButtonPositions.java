package com.ixrolix.playdrums;

import com.badlogic.gdx.math.Rectangle;

/**
 * The pads in world coordinates, over the drums as Drum draws them from Positions in the
 * right-handed layout. PlayDrums.play checks them in its own order, so that order settles
 * overlaps.
 */
public class ButtonPositions {

	public static Rectangle CRASH = pad(Positions.CRASH_X, Positions.CRASH_Y, Positions.CRASH_WIDTH, 256, 128);
	public static Rectangle TOM1 = pad(Positions.TOM1_X, Positions.TOM1_Y, Positions.TOM1_WIDTH, 165, 171);
	public static Rectangle TOM2 = pad(Positions.TOM2_X, Positions.TOM2_Y, Positions.TOM2_WIDTH, 180, 192);
	public static Rectangle RIDE = pad(Positions.RIDE_X, Positions.RIDE_Y, Positions.RIDE_WIDTH, 377, 175);
	/**
	 * The middle of the ride.
	 */
	public static Rectangle BELL = new Rectangle(RIDE.x + RIDE.width * 0.35f,
			RIDE.y + RIDE.height * 0.3f, RIDE.width * 0.3f, RIDE.height * 0.4f);
	private static Rectangle HI_HAT = pad(Positions.HI_HAT_X, Positions.HI_HAT_Y, Positions.HI_HAT_WIDTH, 242, 200);
	/**
	 * The upper half of the hi-hat is open, the lower half closed.
	 */
	public static Rectangle HI_HAT_OPEN = new Rectangle(HI_HAT.x, HI_HAT.y + HI_HAT.height / 2,
			HI_HAT.width, HI_HAT.height / 2);
	public static Rectangle HI_HAT_CLOSED = new Rectangle(HI_HAT.x, HI_HAT.y, HI_HAT.width,
			HI_HAT.height / 2);
	public static Rectangle SNARE = pad(Positions.SNARE_X, Positions.SNARE_Y, Positions.SNARE_WIDTH, 242, 217);
	/**
	 * A band along the snare's upper edge.
	 */
	public static Rectangle RIM = new Rectangle(SNARE.x, SNARE.y + SNARE.height * 0.8f,
			SNARE.width, SNARE.height * 0.2f);
	public static Rectangle BASS = pad(Positions.BASSDRUM_X, Positions.BASSDRUM_Y, Positions.BASSDRUM_WIDTH, 290, 305);
	public static Rectangle FLOOR_TOM = pad(Positions.FLOORTOM_X, Positions.FLOORTOM_Y, Positions.FLOORTOM_WIDTH, 375, 388);

	/**
	 * The bounds Drum.draw gives a drum: bottom-left at (x, 614 - y), height from the region's
	 * aspect.
	 */
	private static Rectangle pad(int x, int y, int width, int regionWidth, int regionHeight) {
		return new Rectangle(x, 614 - y, width, (float) width * regionHeight / regionWidth);
	}
}
