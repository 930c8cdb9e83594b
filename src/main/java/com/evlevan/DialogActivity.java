package com.evlevan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shown as a dialog: the route map whose drawable id RaceDetails passes in the "drawable" extra.
 */
public class DialogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display);
		ImageView img = (ImageView) findViewById(R.id.img_display);
		img.setImageResource(getIntent().getIntExtra("drawable", 0));
	}
}
