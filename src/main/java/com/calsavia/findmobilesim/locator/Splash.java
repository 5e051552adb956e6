/*
 * Shows the splashscreen layout and starts a SplashThread with this activity; anything that
 * happens after the splash is left to that thread.
 */
package com.calsavia.findmobilesim.locator;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class Splash extends Activity {
	ImageView logoView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);

		new SplashThread(this).start();

	}
}
