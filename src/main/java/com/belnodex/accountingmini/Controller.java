/*
 * Application-wide helper that turns messages into broadcasts for the UI and manages a single wake
 * lock. The two display methods build intents with the action names and extra key from Config and
 * send them through the given context, so any receiver registered for those actions gets the text.
 * acquireWakeLock and releaseWakeLock share one wakeLock field, so this class holds at most one
 * lock at a time.
 */
package com.belnodex.accountingmini;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.ArrayList;

public class Controller extends Application {

	private ArrayList<UserDataMess> MessDataArr = new ArrayList<UserDataMess>();
        /**
         * Notifies UI to display a registration message.
         * 
         * @param context
         *            application's context.
         * @param message
         *            message to be displayed.
         */
        void displayRegistrationMessageOnScreen(Context context, String message) {
                Intent intent = new Intent(Config.DISPLAY_REGISTRATION_MESSAGE_ACTION);
                intent.putExtra(Config.EXTRA_MESSAGE, message);
                context.sendBroadcast(intent);
	}
        /**
         * Receivers read these extras: EXTRA_MESSAGE for the text, "name" for the title, "emfr",
         * "typmes" as an int, and "timelong".
         */
        void displayMessageOnScreen(Context context, String title,String message, String emfr,int typmmess,String timlong) {
                Intent intent = new Intent(Config.DISPLAY_MESSAGE_ACTION);
                intent.putExtra(Config.EXTRA_MESSAGE, message);
                intent.putExtra("name", title);
                intent.putExtra("emfr", emfr);
                intent.putExtra("typmes", typmmess);
                intent.putExtra("timelong", timlong);
                context.sendBroadcast(intent);
        }

	/**
	 * remove all data from array
	 */
	 public void clearUserData() {
		MessDataArr.clear();
	}
	 private PowerManager.WakeLock wakeLock;
	 public void acquireWakeLock(Context context) {
         // Releasing the previous lock first keeps repeated calls from stacking locks.
         if (wakeLock != null) wakeLock.release();
         PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);                                                                
         wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | 
        		 PowerManager.ACQUIRE_CAUSES_WAKEUP | 
        		 PowerManager.ON_AFTER_RELEASE, "WakeLock");                                                                
         wakeLock.acquire();
	 }
	 void releaseWakeLock() {
          // The field is cleared afterwards, so a second call does nothing.
          if (wakeLock != null) wakeLock.release(); wakeLock = null;
	 }
}
