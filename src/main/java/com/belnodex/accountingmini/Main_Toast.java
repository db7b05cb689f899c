package com.belnodex.accountingmini;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Shows the message passed in "gettt" ("succc" carries the server status digit) and closes at once.
 * Started from worker threads, so the toast goes through the application context and outlives this
 * screen.
 */
public class Main_Toast extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String gettt = getIntent().getStringExtra("gettt");
		Toast.makeText(getApplicationContext(), gettt, Toast.LENGTH_LONG).show();
		finish();
	}
}
