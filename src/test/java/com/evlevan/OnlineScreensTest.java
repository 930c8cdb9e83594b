package com.evlevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import webservice.RaceServer;

/**
 * The screens fed by the race's web service, here its stand-in in stubs/webservice, which the JVM
 * reaches through its proxy setting (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineScreensTest {
	private HttpServer server;

	@Before
	public void startWebService() throws Exception {
		server = RaceServer.start(Integer.getInteger("webservice.port"), new File("stubs/webservice"));
	}

	@After
	public void stopWebService() {
		server.stop(0);
	}

	/** Lets background work and the main looper run until done holds, ten seconds at most. */
	static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200 && !done.call(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	@Test
	// Instrumented, the app's System.currentTimeMillis() reads Robolectric's clock, which the
	// test sets.
	@Config(instrumentedPackages = "com.evlevan")
	public void countersTickFromTheReferenceTime() {
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// 401 days, 1 hour, 1 minute and 1 second after 27.06.2015, 10:30 UTC.
		SystemClock.setCurrentTimeMillis(1435401000000L + 401L * 86400000 + 3661000);
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		// A second on: days wrap at 365, seconds go from 1 to 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals("36 1 1 2", home.txtdays.getText() + " " + home.txthours.getText() + " "
				+ home.txtminutes.getText() + " " + home.txtseconds.getText());
	}

	@Test
	public void newsListShowsEachItemAndOpensItsDetail() throws Exception {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		ListView list = (ListView) home.findViewById(R.id.feedlist);
		await(() -> list.getAdapter() != null);
		Adapter adapter = list.getAdapter();
		assertEquals(3, adapter.getCount());
		View row = adapter.getView(1, null, list);
		assertEquals("The route for the three days is published on the route map page.",
				((TextView) row.findViewById(R.id.txt_feed)).getText().toString());

		row.performClick();
		Activity details = ScreensTest.startNext(home, FeedDetails.class);
		assertEquals("The route for the three days is published on the route map page.",
				((TextView) details.findViewById(R.id.txt_feed)).getText().toString());
	}

	@Test
	public void newsListWithoutTheServiceSaysNoNewsFeed() throws Exception {
		server.stop(0);
		Robolectric.setupActivity(HomeActivity.class);
		await(() -> "No News Feed".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void galleryShowsEachPhotoAndOpensItFullSize() throws Exception {
		GalleryActivity gallery = Robolectric.setupActivity(GalleryActivity.class);
		GridView grid = (GridView) gallery.findViewById(R.id.gridview);
		await(() -> grid.getAdapter() != null);
		assertEquals(2, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(0, null, grid);
		ImageView picture = (ImageView) cell.findViewById(R.id.picture);
		await(() -> picture.getDrawable() != null);
		assertEquals(64, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
		// The cells share one request queue: binding another starts no more Volley threads.
		long dispatchers = volleyDispatchers();
		grid.getAdapter().getView(1, null, grid);
		assertEquals(dispatchers, volleyDispatchers());

		cell.performClick();
		Activity full = ScreensTest.startNext(gallery, ImageViewActivity.class);
		ImageView display = (ImageView) full.findViewById(R.id.img_display);
		await(() -> display.getDrawable() != null);
		assertEquals(48, ((BitmapDrawable) display.getDrawable()).getBitmap().getHeight());
	}

	static long volleyDispatchers() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
	}

	@Test
	public void galleryWithoutTheServiceSaysNoGalleryImage() throws Exception {
		server.stop(0);
		Robolectric.setupActivity(GalleryActivity.class);
		await(() -> "No Gallery Image".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void missingFullImageSaysSo() throws Exception {
		Intent intent = new Intent().putExtra("Drawable", "missing.png");
		Robolectric.buildActivity(ImageViewActivity.class, intent).setup();
		await(() -> "Image Does Not exist or Network Error".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Starts the screen and leaves it, and the system removes its windows, before its background
	 * load runs; then lets the load finish.
	 */
	static <T extends Activity> T leftBeforeItLoads(Class<T> screen, Intent intent) {
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		T activity = Robolectric.buildActivity(screen, intent).setup().destroy().get();
		WindowManagerGlobal.getInstance().closeAll(activity.getActivityToken(), null, null);
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void screensLeftBeforeTheyLoadCloseTheirDialogs() {
		leftBeforeItLoads(HomeActivity.class, new Intent());
		leftBeforeItLoads(GalleryActivity.class, new Intent());
		Intent intent = new Intent().putExtra("Drawable", "dunes.png");
		assertFalse(leftBeforeItLoads(ImageViewActivity.class, intent).pDialog.isShowing());
	}
}
