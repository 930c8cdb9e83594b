/*
 * Builds the event info screen: a full-screen layout with a Google map marking one location, four
 * collapsible sections and an image that opens WebViewActivity. onCreate checks Play Services
 * first and sets up the map only when the check succeeds, then attaches a click listener to each
 * section header. The four listeners share the tab flags and the panel views, so opening one
 * section closes the other three and clicking an open header closes it again. whereview is hidden
 * only while the where section is open.
 */
package com.evlevan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class InfoActivity extends FragmentActivity {

	GoogleMap mGoogleMap;
	ImageView fb;

	/**
	 * Each pair is a header that takes clicks and the panel it shows or hides.
	 */
	LinearLayout when, when_exp;
	LinearLayout where, where_exp;
	LinearLayout organiser, organiser_exp;
	LinearLayout sponsered, sponsered_exp;
	View whereview;

	/**
	 * Each flag is true only from the click that opened its panel until that panel is closed.
	 * Opening a section clears the other three flags, so at most one is ever true.
	 */
	boolean whentab = false;
	boolean wheretab = false;
	boolean organisertab = false;
	boolean sponseredtab = false;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The no-title feature must be requested before setContentView, and the platform throws if
		// content is already set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_info);
		when = (LinearLayout) findViewById(R.id.when_layout);
		when_exp = (LinearLayout) findViewById(R.id.when_expand);

		where = (LinearLayout) findViewById(R.id.where_layout);
		where_exp = (LinearLayout) findViewById(R.id.where_expand);

		organiser = (LinearLayout) findViewById(R.id.organiser_layout);
		organiser_exp = (LinearLayout) findViewById(R.id.organiser_exp);

		sponsered = (LinearLayout) findViewById(R.id.sponsored_layout);
		sponsered_exp = (LinearLayout) findViewById(R.id.sponsored_exp);
		whereview = findViewById(R.id.viewlayout);

		fb = (ImageView) findViewById(R.id.img_fb);

		// Getting status
		int status = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getBaseContext());

		// Showing status
		if (status != ConnectionResult.SUCCESS) {
			// The error dialog uses this request code when it starts the activity that resolves
			// the Play Services problem.
			int requestCode = 10;
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, this,
					requestCode);
			// Without Play Services the map is never set up and mGoogleMap stays null. The section
			// listeners below are still attached either way. A status the user cannot resolve gets
			// no dialog.
			if (dialog != null) {
				dialog.show();
			}

		} else {

			// Getting reference to SupportMapFragment of activity_info.xml
			SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map);

			// Getting GoogleMap from SupportMapFragment
			mGoogleMap = fm.getMap();

			// Clearing first leaves the marker added below as the only one on the map.
			mGoogleMap.clear();
			// place a single marker at the race location
			MarkerOptions marker = new MarkerOptions();
			LatLng ltlng = new LatLng(24.59062, 24.7215);

			marker.position(ltlng);
			marker.title("Jwaneng");

			mGoogleMap.addMarker(marker);
			// The camera jumps to zoom 8 on the marker, and zoomIn asks to animate one level in.
			// The timed zoomTo below then animates back to 8, so the view settles at zoom 8.
			mGoogleMap
					.moveCamera(CameraUpdateFactory.newLatLngZoom(ltlng, 8.0f));
			mGoogleMap.animateCamera(CameraUpdateFactory.zoomIn());
			// Zoom to level 8, animating with a duration of 2 seconds.
			mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(8),
					2000, null);

		}

		when.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing hides every panel and restores whereview. When this flag is true the
				// other three are already false, so only whentab needs clearing.
				if (whentab) {
					when_exp.setVisibility(View.GONE);
					whereview.setVisibility(View.VISIBLE);
					where_exp.setVisibility(View.GONE);
					organiser_exp.setVisibility(View.GONE);
					whereview.setVisibility(View.VISIBLE);
					sponsered_exp.setVisibility(View.GONE);

					whentab = false;
				} else {
					when_exp.setVisibility(View.VISIBLE);

					where_exp.setVisibility(View.GONE);
					organiser_exp.setVisibility(View.GONE);
					sponsered_exp.setVisibility(View.GONE);
					whereview.setVisibility(View.VISIBLE);

					whentab = true;
					wheretab = false;
					sponseredtab = false;
					organisertab = false;
				}

			}
		});
		where.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (wheretab) {
					where_exp.setVisibility(View.GONE);
					whereview.setVisibility(View.VISIBLE);
					when_exp.setVisibility(View.GONE);
					organiser_exp.setVisibility(View.GONE);
					sponsered_exp.setVisibility(View.GONE);
					wheretab = false;
				} else {
					where_exp.setVisibility(View.VISIBLE);
					// Only the where section hides whereview. Every other branch in these four
					// listeners sets it back to VISIBLE.
					whereview.setVisibility(View.GONE);
					when_exp.setVisibility(View.GONE);
					organiser_exp.setVisibility(View.GONE);
					sponsered_exp.setVisibility(View.GONE);

					wheretab = true;
					sponseredtab = false;
					whentab = false;
					organisertab = false;
				}

			}
		});
		organiser.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same rule as the when header: a second click closes this panel, and a first
				// click opens it and closes the rest.
				if (organisertab) {
					organiser_exp.setVisibility(View.GONE);
					whereview.setVisibility(View.VISIBLE);
					where_exp.setVisibility(View.GONE);
					when_exp.setVisibility(View.GONE);
					whereview.setVisibility(View.VISIBLE);
					sponsered_exp.setVisibility(View.GONE);
					organisertab = false;

				} else {
					organiser_exp.setVisibility(View.VISIBLE);
					when_exp.setVisibility(View.GONE);
					where_exp.setVisibility(View.GONE);
					whereview.setVisibility(View.VISIBLE);
					sponsered_exp.setVisibility(View.GONE);
					organisertab = true;
					wheretab = false;
					whentab = false;
					sponseredtab = false;
				}
			}
		});
		sponsered.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing hides all four panels and leaves whereview visible, the same end state
				// as closing any other section.
				if (sponseredtab) {
					sponsered_exp.setVisibility(View.GONE);
					whereview.setVisibility(View.VISIBLE);
					where_exp.setVisibility(View.GONE);
					organiser_exp.setVisibility(View.GONE);
					whereview.setVisibility(View.VISIBLE);
					when_exp.setVisibility(View.GONE);
					sponseredtab = false;
				} else {
					sponsered_exp.setVisibility(View.VISIBLE);
					when_exp.setVisibility(View.GONE);
					organiser_exp.setVisibility(View.GONE);
					whereview.setVisibility(View.VISIBLE);
					where_exp.setVisibility(View.GONE);
					whereview.setVisibility(View.VISIBLE);
					sponseredtab = true;
					wheretab = false;
					whentab = false;
					organisertab = false;
				}
			}
		});
		// Starts WebViewActivity with an intent that carries no extras.
		fb.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(InfoActivity.this, WebViewActivity.class);
				startActivity(in);

			}
		});
	}
}
