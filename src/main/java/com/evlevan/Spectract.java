/*
 * Shows one fixed drawable in the image view of the activity_display layout, with no state, input
 * handling or window changes.
 */
package com.evlevan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class Spectract extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display);
		ImageView img = (ImageView) findViewById(R.id.img_display);
		img.setImageResource(R.drawable.spectact);
	}
}
