package com.evlevan;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Loads the race's Facebook page, opened from InfoActivity's image.
 */
public class WebViewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView web = new WebView(this);
		setContentView(web);
		web.loadUrl(getString(R.string.fb_page));
	}
}
