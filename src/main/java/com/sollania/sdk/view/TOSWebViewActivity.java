/*
 * Shows a page in a web view from the url_extras intent extra. When title_extras is present, the
 * title goes in the action bar with an up arrow that finishes the activity. TosNavigator starts it
 * with both extras.
 */
package com.sollania.sdk.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.sollania.sdk.R;

/**
 * This activity displays the TOS landing page in a web view. It loads
 * the provided url into a web view control.
 */
public class TOSWebViewActivity extends AppCompatActivity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fdl_activity_tosweb_view);

		this.webView = findViewById(R.id.fdl_tos_web_view);

		Intent myIntent = getIntent();
		String extrasUrl = myIntent.getStringExtra("url_extras");
		// Without a URL, the web view stays empty.
		if (extrasUrl != null) {
			webView.loadUrl(extrasUrl);
		}

		String title = myIntent.getStringExtra("title_extras");
		if (title != null) {
			ActionBar supportActionBar = getSupportActionBar();
			if (supportActionBar != null) {
				supportActionBar.setTitle(title);
				supportActionBar.setDisplayHomeAsUpEnabled(true);
			}
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The up arrow finishes this activity, returning to the screen that started it.
			case android.R.id.home:
				finish();
				return true;

			default:
				return super.onOptionsItemSelected(item);

		}
	}
}
