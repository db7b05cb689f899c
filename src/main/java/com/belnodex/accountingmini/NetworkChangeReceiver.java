/*
 * Starts the MyTimer service whenever the connectivity status is above zero and stops it
 * otherwise, so polling follows the network state.
 */
package com.belnodex.accountingmini;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {
	int connectivityStatus=0;
	@Override
	public void onReceive(final Context context, final Intent intent) 
	{	
		UrlServerGet st = new UrlServerGet(context);
		connectivityStatus = NetworkUtil.getConnectivityStatusInteger(context);     
		   // Starting an already running service only delivers another start request.
		   if (connectivityStatus>0) { 
			   Intent service1 = new Intent(context, MyTimer.class);
		       context.startService(service1);
		       
		   } else{ 
			   Intent service1 = new Intent(context, MyTimer.class);
		       context.stopService(service1);
		      
		   }
	
	}
	
}
