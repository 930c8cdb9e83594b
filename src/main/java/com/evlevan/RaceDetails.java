/*
 * Shows the race route screen: three day headers that each expand or collapse their own panel, and
 * six map thumbnails that each open DialogActivity with their drawable. onCreate makes the window
 * full screen without a title, looks up every view, and then calls Actions, which only attaches
 * the listeners. The day listeners share the three flags, so at most one day panel is open at a
 * time.
 */
package com.evlevan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RaceDetails extends Activity {
	LinearLayout day1, day1_exp;
	LinearLayout day2, day2_exp;
	LinearLayout day3, day3_exp;
	ImageView map1, map2, map3, map4, map5, map6;
	/**
	 * Each flag is true only while its day is open. Opening one day hides the other panels and
	 * sets their flags false.
	 */
	boolean day1tab = false, day2tab = false, day3tab = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is requested before setContentView, as the platform requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_routemap);
		day1 = (LinearLayout) findViewById(R.id.day1_layout);
		day1_exp = (LinearLayout) findViewById(R.id.day1_expand);
		day2 = (LinearLayout) findViewById(R.id.day2_layout);
		day2_exp = (LinearLayout) findViewById(R.id.day2_expand);
		day3 = (LinearLayout) findViewById(R.id.day3_layout);
		day3_exp = (LinearLayout) findViewById(R.id.day3_expand);

		map1 = (ImageView) findViewById(R.id.img_map1);
		map2 = (ImageView) findViewById(R.id.img_map2);
		map3 = (ImageView) findViewById(R.id.img_map3);
		map4 = (ImageView) findViewById(R.id.img_map4);
		map5 = (ImageView) findViewById(R.id.img_map5);
		map6 = (ImageView) findViewById(R.id.img_map6);

		// Actions reads the view fields, so it has to run after every findViewById above. If it
		// ran earlier, it would throw a NullPointerException on the first setOnClickListener.
		Actions();
	}

	/**
	 * Registers one listener per header and thumbnail. Calling it again replaces each view's
	 * listener rather than adding a second one.
	 */
	public void Actions() {
		day1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A second click on an open day hides just its panel. The other two are already
				// hidden and their flags false, so nothing else changes.
				if (day1tab) {
					day1_exp.setVisibility(View.GONE);
					day1tab = false;
				} else {
					// Opening day 1 closes days 2 and 3. For example, with day 2 open, a tap on
					// day 1 leaves only day1_exp visible and day1tab the only true flag.
					day1_exp.setVisibility(View.VISIBLE);
					day2_exp.setVisibility(View.GONE);
					day3_exp.setVisibility(View.GONE);
					day1tab = true;
					day2tab = false;
					day3tab = false;

				}

			}
		});

		day2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (day2tab) {
					day2_exp.setVisibility(View.GONE);
					day2tab = false;
				} else {
					day2_exp.setVisibility(View.VISIBLE);
					day1_exp.setVisibility(View.GONE);
					day3_exp.setVisibility(View.GONE);
					day2tab = true;
					day1tab = false;
					day3tab = false;

				}

			}
		});

		day3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (day3tab) {
					day3_exp.setVisibility(View.GONE);
					day3tab = false;
				} else {
					day3_exp.setVisibility(View.VISIBLE);
					day1_exp.setVisibility(View.GONE);
					day2_exp.setVisibility(View.GONE);
					day3tab = true;
					day1tab = false;
					day2tab = false;

				}

			}
		});

		// Each thumbnail starts DialogActivity with its own map drawable's int resource id under
		// the extra key "drawable". The six listeners differ only in that id.
		map1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(RaceDetails.this, DialogActivity.class);
				in.putExtra("drawable", R.drawable.map1);
				startActivity(in);

			}
		});
		map2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(RaceDetails.this, DialogActivity.class);
				in.putExtra("drawable", R.drawable.map2);
				startActivity(in);

			}
		});
		map3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(RaceDetails.this, DialogActivity.class);
				in.putExtra("drawable", R.drawable.map3);
				startActivity(in);

			}
		});
		map4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(RaceDetails.this, DialogActivity.class);
				in.putExtra("drawable", R.drawable.map4);
				startActivity(in);

			}
		});
		map5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(RaceDetails.this, DialogActivity.class);
				in.putExtra("drawable", R.drawable.map5);
				startActivity(in);
			}
		});
		map6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(RaceDetails.this, DialogActivity.class);
				in.putExtra("drawable", R.drawable.map6);
				startActivity(in);
			}
		});
	}
}
