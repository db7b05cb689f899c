/*
 * Loads the server base URL from the app's default shared preferences into a static field each
 * time an instance is built.
 */
package com.belnodex.accountingmini;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class UrlServerGet {
	 public static  String urlserv="";
	 public UrlServerGet (Context context){
	 SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
 	 // Uses the built-in address when "urlserver" is unset, overwriting the static value that
 	 // every caller shares.
 	 urlserv = sharedPref.getString("urlserver", "http://ledger-host.example/api/");
	 }
}
