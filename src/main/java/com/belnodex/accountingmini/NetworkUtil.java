package com.belnodex.accountingmini;

import android.content.Context;

public class NetworkUtil {
	// 0 when no network is connected, 1 when one is.
	public static int getConnectivityStatusInteger(Context context) {
		return DetectConnection.checkInternetConnection(context) ? 1 : 0;
	}
}
