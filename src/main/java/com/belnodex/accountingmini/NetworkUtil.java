package com.belnodex.accountingmini;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	// 0 when no network is connected, otherwise 1 wifi, 2 mobile, 3 any other connected type.
	public static int getConnectivityStatusInteger(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
			if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
				return 1;
			if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
				return 2;
			return 3;
		}
		return 0;
	}
}
