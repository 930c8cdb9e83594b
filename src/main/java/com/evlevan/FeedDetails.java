package com.evlevan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows one news item's text, passed by FeedAdapter under the "feed" extra.
 */
public class FeedDetails extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_listitem);
		TextView feed = (TextView) findViewById(R.id.txt_feed);
		feed.setText(getIntent().getStringExtra("feed"));
	}
}
