package com.belnodex.accountingmini;

/**
 * MyTimer2's poll, storage and de-duplication for the time no chat screen listens: where MyTimer2
 * broadcasts a new message to the screen, this service posts a notification that opens Main_Chaty.
 */
public class MyTimer extends MyTimer2 {

	@Override
	protected void sendAlertToPebble(String name,String messdata,String emlfr,String typmess,String tmstmp) {
		Notification11(name,messdata,emlfr,messdata,typmess);
	}

	@Override
	protected void sendAlertToPebble2(String name,String messdata,String emlfr,String typmess,String tmstmp) {
		Notification11(name,messdata,emlfr,messdata,typmess);
	}
}
