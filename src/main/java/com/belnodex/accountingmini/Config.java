/*
 * Constants shared across the app: the server URL taken from UrlServerGet.urlserv, the broadcast
 * actions and extra key for on-screen messages, and a log tag.
 */
package com.belnodex.accountingmini;

public interface Config {
	  final static String YOUR_SERVER_URL =  UrlServerGet.urlserv;
      final static String DISPLAY_MESSAGE_ACTION = "com.belnodex.accountingmini.DISPLAY_MESSAGE";
	  final static String DISPLAY_REGISTRATION_MESSAGE_ACTION = "com.belnodex.accountingmini.DISPLAY_REGISTRATION_MESSAGE";
      final static String EXTRA_MESSAGE = "message";
      final static String TAG = "GCM Android Accounting";
      final static boolean SECOND_SIMULATOR = false;
}
