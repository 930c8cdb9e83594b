/*
 * Shows a days, hours, minutes and seconds breakdown of the time between a fixed reference moment
 * and now, refreshed every 500 ms, above a list of news items loaded from a web service.
 * TimerCountdown parses the reference into the milliseconds field and only then starts MyCount,
 * whose ticks read that field. AsyncFeed shows a loading dialog and fetches the feed off the main
 * thread. On the main thread it then rebuilds newsList and puts a FeedAdapter over it on the list.
 */
package com.evlevan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeActivity extends Activity {

	TextView txtdays, txthours, txtminutes, txtseconds;
	ListView feedList;
	/**
	 * Reference moment as epoch milliseconds, set by TimerCountdown and read by MyCount on every
	 * tick. It stays 0 if parsing never succeeds.
	 */
	long milliseconds;
	FeedAdapter adapter;
	ArrayList<POJO> newsList = new ArrayList<POJO>();
	long diff;
	long endTime;
	AsyncFeed feedTask;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_home);
		feedList = (ListView) findViewById(R.id.feedlist);
		txtdays = (TextView) findViewById(R.id.txt_days);
		txthours = (TextView) findViewById(R.id.txt_hours);
		txtminutes = (TextView) findViewById(R.id.txt_minutes);
		txtseconds = (TextView) findViewById(R.id.txt_seconds);
		// Zeros are shown until the first timer tick replaces them.
		txtdays.setText("0");
		txthours.setText("0");
		txtminutes.setText("0");
		txtseconds.setText("0");
		TimerCountdown();
		feedTask = new AsyncFeed();
		feedTask.execute();
	}

	@Override
	protected void onDestroy() {
		// A loading dialog goes with the screen; onPostExecute then finds it closed and skips.
		feedTask.pDialog.dismiss();
		super.onDestroy();
	}

	@SuppressLint("SimpleDateFormat")
	public void TimerCountdown() {

		// The pattern is parsed in the device's default time zone. Non-lenient parsing rejects
		// out-of-range fields, such as a month of 13, instead of rolling them over.
		SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
		formatter.setLenient(false);

		String oldTime = "27.06.2015, 10:30";
		try {
			Date oldDate = formatter.parse(oldTime);
			milliseconds = oldDate.getTime();

			
			 long endTime = System.currentTimeMillis();
			  diff = endTime - milliseconds;
		  Log.e("day", "miliday" + diff);
		  
		  // Each unit is the whole count of that unit modulo the next larger one. For diff =
		  // 90,061,000 ms this gives 1 second, 1 minute, 1 hour and 1 day.
		  long seconds = diff/1000 % 60; 
		  Log.e("secnd", "miliday" + seconds);
		  
		  long minutes = (diff/ (60*1000)) % 60;
		  Log.e("minute","miliday"+minutes);
		  
		  long hours = (diff / (60 * 60 * 1000)) % 24;
		  Log.e("hour","miliday"+hours);
		  
		  int days = (int)(diff / 86400000);
		  
		  // Days wrap at 365, so 400 elapsed days would show as 35.
		  days= days % 365;
		  Log.e("days","miliday"+days);
		  
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Same breakdown in whole seconds, used only for the log. 90,061 s formats as 1 days 1
		// hours 1 minutes 1 seconds.
		Long serverUptimeSeconds = (System.currentTimeMillis() - milliseconds) / 1000;
		
		String serverUptimeText = String.format(
				"%d days %d hours %d minutes %d seconds",

				serverUptimeSeconds / 86400,

				serverUptimeSeconds % 86400 / 3600,

				serverUptimeSeconds % 86400 % 3600 / 60,

				serverUptimeSeconds % 86400 % 3600 % 60);

		Log.v("jjj", "miliday" + serverUptimeText);

		// The reference time in milliseconds serves as the countdown length, and onTick fires
		// every 500 ms. Ticks ignore millisUntilFinished and recompute from the clock.
		MyCount counter = new MyCount(milliseconds, 500);
		counter.start();

		
	}

	/**
	 * On each tick, shows a breakdown of the time since the reference time.
	 */
	public class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		public void onFinish()
		{
			txtdays.setText("00");
			txthours.setText("00");
			txtminutes.setText("00");
			txtseconds.setText("00");

		}

		public void onTick(long millisUntilFinished) {
			// Elapsed time is taken from the wall clock on each tick, so a late or skipped tick
			// does not make the display drift.
			long millis = System.currentTimeMillis() - milliseconds;
			Log.e("left","miliday"+millis);
			 
			  // If the reference lies in the future, millis is negative and Java's remainder keeps
			  // the sign: -61,000 ms gives seconds -1 and minutes -1, shown as 1 and 1.
			  long seconds = millis/1000 % 60; 
			  
			  long minutes = (millis/ (60*1000)) % 60;
			  
			  long hours = (millis / (60 * 60 * 1000)) % 24;
			  
			  int days = (int)(millis / 86400000);
			  
			  days= days % 365;
			  Log.v("days","miliday"+days);
			 
			// Sign is stripped so only the magnitude is shown
			txtdays.setText(String.valueOf(days).replace("-", ""));
			txthours.setText(String.valueOf(hours).replace("-", ""));
			txtminutes.setText(String.valueOf(minutes).replace("-", ""));
			txtseconds.setText(String.valueOf(seconds).replace("-", ""));
		}
	}

	/**
	 * Same breakdown as MyCount, but of current time minus remaining milliseconds, and logs a
	 * formatted breakdown too.
	 */
	public class MyCount1 extends CountDownTimer {
		public MyCount1(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		public void onFinish()
		{

		}

		public void onTick(long millisUntilFinished) {

			// Here the base is the timer's remaining time rather than the stored reference, so the
			// result is now minus millisUntilFinished.
			long diff = System.currentTimeMillis() - millisUntilFinished;

			Log.e("day", "miliday" + diff);

			long seconds = diff / 1000 % 60;
			Log.e("secnd", "miliday" + seconds);

			long minutes = (diff / (60 * 1000)) % 60;
			Log.e("minute", "miliday" + minutes);

			long hours = (diff / (60 * 60 * 1000)) % 24;
			Log.e("hour", "miliday" + hours);

			int days = (int) (diff / 86400000);

			days = days % 365;
			Log.e("days", "miliday" + days);

			txtdays.setText(String.valueOf(days).replace("-", ""));
			txthours.setText(String.valueOf(hours).replace("-", ""));
			txtminutes.setText(String.valueOf(minutes).replace("-", ""));
			txtseconds.setText(String.valueOf(seconds).replace("-", ""));

			Long serverUptimeSeconds = (System.currentTimeMillis() - millisUntilFinished) / 1000;

			String serverUptimeText = String.format(
					"%d days %d hours %d minutes %d seconds",

					serverUptimeSeconds / 86400,

					serverUptimeSeconds % 86400 / 3600,

					serverUptimeSeconds % 86400 % 3600 / 60,

					serverUptimeSeconds % 86400 % 3600 % 60);

			Log.v("new its", "miliday" + serverUptimeText);

		}
	}

	public class AsyncFeed extends AsyncTask<String, String, Void> {
		private ProgressDialog pDialog;
		String response;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(HomeActivity.this);
			pDialog.setMessage("Loading...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... args) {
			try {
				response = Webservice
						.FromUrl(
								"http://app.example/web_service/news_feed.php",
								0);
				Log.d("response", response);

			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			if (pDialog.isShowing()) {
				pDialog.dismiss();
				try {
					// Cleared before parsing so a later run replaces the feed instead of appending
					// to it.
					newsList.clear();

					JSONObject jsonobj = new JSONObject(response);
					if (jsonobj.getString("status").equals("success")) {
						// The results value is read as text and parsed again as an array of
						// objects with id, news and date fields.
						String results = jsonobj.getString("results");
						JSONArray arr = new JSONArray(results);
						for (int i = 0; i < arr.length(); i++) {

							String id = arr.getJSONObject(i).getString("id");
							String news = arr.getJSONObject(i)
									.getString("news");
							String date = arr.getJSONObject(i).getString("date");
							newsList.add(new POJO(id, news, date));
						}
						// The adapter keeps this same list instance.
						adapter = new FeedAdapter(HomeActivity.this,
								newsList);
						feedList.setAdapter(adapter);

					}
				} catch (Exception e) {

					e.getMessage();
					// Reached when the response is missing, is not JSON, or lacks a key. A status
					// other than success instead leaves the list empty with no toast.
					Toast.makeText(getApplicationContext(), "No News Feed",
							Toast.LENGTH_LONG).show();
				}
			}
		}

	}

}
