/*
 * Shows the general settings screen full screen with no title bar. While MainActivity.showAds is
 * true, it adds a centred "Remove Ads" button as a list footer. A click disables the button,
 * starts a billing-support check and, if MainActivity.billingSupported is already true, requests
 * the purchase of MainActivity.itemid.
 */
package com.ixrolix.playdrums;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.brimemex.pocketdrums.R;

import net.robotmedia.billing.BillingController;

public class SettingsActivity extends PreferenceActivity {
	
	Button buyButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState)  {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// Below API level 9 the screen orientation is fixed to landscape here.
		if (Build.VERSION.SDK_INT < 9) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		setDefaultKeyMode(DEFAULT_KEYS_DIALER);
		addPreferencesFromResource(R.xml.settings_preference);
		
		showBuyButton();

	}
	private void showBuyButton() {
		if (MainActivity.showAds) {
			RelativeLayout lContainerLayout = new RelativeLayout(this);
			buyButton = new Button(this);
			buyButton.setWidth(250);
			buyButton.setText("Remove Ads");
			RelativeLayout.LayoutParams lpSecond = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lpSecond.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lContainerLayout.addView(buyButton, lpSecond);
			getListView().addFooterView(lContainerLayout);
			buyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Once clicked, the button stays disabled for the rest of this activity,
					// because nothing here enables it again.
					buyButton.setEnabled(false);
					BillingController
							.checkBillingSupported(SettingsActivity.this);
					if (MainActivity.billingSupported) {
						BillingController.requestPurchase(SettingsActivity.this,
								MainActivity.itemid);
					}
				}
			});
		}
	}
}
