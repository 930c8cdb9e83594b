package com.evlevan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that need no web service: info, race map, route map, spectators. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** "V" or "G" for each view, in order. */
	static String shown(Activity activity, int... ids) {
		StringBuilder out = new StringBuilder();
		for (int id : ids) {
			out.append(activity.findViewById(id).getVisibility() == View.VISIBLE ? "V" : "G");
		}
		return out.toString();
	}

	/** Starts the activity that the given one asked for last, as the system would. */
	static Activity startNext(Activity from, Class<? extends Activity> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	@Test
	public void infoSectionsOpenOneAtATime() {
		InfoActivity info = Robolectric.setupActivity(InfoActivity.class);
		int[] panels = {R.id.when_expand, R.id.where_expand, R.id.organiser_exp, R.id.sponsored_exp, R.id.viewlayout};
		assertEquals("GGGGV", shown(info, panels));
		info.findViewById(R.id.when_layout).performClick();
		assertEquals("VGGGV", shown(info, panels));
		info.findViewById(R.id.where_layout).performClick();
		assertEquals("GVGGG", shown(info, panels));
		info.findViewById(R.id.where_layout).performClick();
		assertEquals("GGGGV", shown(info, panels));
		info.findViewById(R.id.organiser_layout).performClick();
		assertEquals("GGVGV", shown(info, panels));
		info.findViewById(R.id.sponsored_layout).performClick();
		assertEquals("GGGVV", shown(info, panels));
		info.findViewById(R.id.sponsored_layout).performClick();
		assertEquals("GGGGV", shown(info, panels));
	}

	@Test
	public void infoWithoutPlayServicesStillOpensItsSections() {
		// 16: a status that no dialog lets the user resolve.
		GooglePlayServicesUtil.availability = 16;
		try {
			InfoActivity info = Robolectric.setupActivity(InfoActivity.class);
			info.findViewById(R.id.when_layout).performClick();
			assertEquals("VG", shown(info, R.id.when_expand, R.id.where_expand));
		} finally {
			GooglePlayServicesUtil.availability = ConnectionResult.SUCCESS;
		}
	}

	@Test
	public void raceMapHasTheJwanengMarkerAtZoomEight() {
		InfoActivity info = Robolectric.setupActivity(InfoActivity.class);
		SupportMapFragment map = (SupportMapFragment) info.getSupportFragmentManager().findFragmentById(R.id.map);
		assertEquals("markers [Jwaneng (24.59062, 24.7215)], camera (24.59062, 24.7215) zoom 8.0",
				((TextView) ((ViewGroup) map.getView()).getChildAt(0)).getText().toString());
	}

	@Test
	public void facebookImageOpensTheRacePage() {
		InfoActivity info = Robolectric.setupActivity(InfoActivity.class);
		info.findViewById(R.id.img_fb).performClick();
		Activity web = startNext(info, WebViewActivity.class);
		WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(web.getString(R.string.fb_page), shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void routeDaysOpenAndClose() {
		RaceDetails route = Robolectric.setupActivity(RaceDetails.class);
		int[] panels = {R.id.day1_expand, R.id.day2_expand, R.id.day3_expand};
		assertEquals("GGG", shown(route, panels));
		route.findViewById(R.id.day1_layout).performClick();
		assertEquals("VGG", shown(route, panels));
		route.findViewById(R.id.day3_layout).performClick();
		assertEquals("GGV", shown(route, panels));
		route.findViewById(R.id.day3_layout).performClick();
		assertEquals("GGG", shown(route, panels));
	}

	@Test
	public void routeThumbnailOpensItsMapInADialog() {
		RaceDetails route = Robolectric.setupActivity(RaceDetails.class);
		route.findViewById(R.id.img_map4).performClick();
		Activity dialog = startNext(route, DialogActivity.class);
		ImageView img = (ImageView) dialog.findViewById(R.id.img_display);
		assertEquals(R.drawable.map4, shadowOf(img.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void spectatorsScreenShowsSpectact() {
		Spectract activity = Robolectric.setupActivity(Spectract.class);
		ImageView img = (ImageView) activity.findViewById(R.id.img_display);
		assertEquals(R.drawable.spectact, shadowOf(img.getDrawable()).getCreatedFromResId());
	}
}
