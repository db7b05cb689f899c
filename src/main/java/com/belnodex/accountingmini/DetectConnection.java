/*
 * Reports whether the device has a connected active network, asking the system connectivity
 * service.
 */
package com.belnodex.accountingmini;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DetectConnection {
	// True when the active network is connected.
	public static boolean checkInternetConnection(Context context) {
		ConnectivityManager con_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = con_manager.getActiveNetworkInfo();
		// With no active network the info is null, which counts as not connected.
		return info != null && info.isConnected();
	}
}
