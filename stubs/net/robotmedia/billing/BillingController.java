package net.robotmedia.billing;

import android.content.Context;

/**
 * Stand-in for the billing service, which can't be had here. Billing is never supported and
 * nothing is ever bought, so ads are never removed.
 */
public class BillingController {

	public static boolean checkBillingSupported(Context context) {
		return false;
	}

	/**
	 * Buys nothing.
	 */
	public static void requestPurchase(Context context, String itemId) {
	}
}
