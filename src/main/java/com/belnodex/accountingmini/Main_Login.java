/*
 * Checks a username and password against stored users, then opens MainM. The login button rejects
 * an empty field with a toast; otherwise getLogin asks DATAAdapter for the user's rows and
 * compares each stored password with the typed one. On a match it stores "1" under "typuserlogin"
 * in the default shared preferences and switches to MainM, closing this screen. A banner ad is
 * loaded in onCreate and destroyed in onDestroy.
 */
package com.belnodex.accountingmini;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.List;

public class Main_Login extends Activity {

	TextView tit1;
	EditText namem,passm;
	Button bsend;
	
	protected AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_login);
		tit1=(TextView)findViewById(R.id.textit2t2);
		tit1.setText(getResources().getString(R.string.app_name));
		
		adView = (AdView)this.findViewById(R.id.ad);
        adView.loadAd(new AdRequest());
		
		namem=(EditText) findViewById(R.id.editusernamelogin);
		passm=(EditText) findViewById(R.id.edituserpasslogin);
		bsend=(Button) findViewById(R.id.butusserlogin);
		
		bsend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (namem.getText().toString().equals("")) {
					Toast.makeText(getBaseContext(), 
					getResources().getString(R.string.namelogin2), Toast.LENGTH_SHORT).show();	
				}else if (passm.getText().toString().equals("")) {
					Toast.makeText(getBaseContext(), 
					getResources().getString(R.string.passlogin2), Toast.LENGTH_SHORT).show();
				}else{
					getLogin(namem.getText().toString());
				}
			}
		});
		
	}

	/**
	 * commit writes the preference before returning, so it is stored by the time MainM starts.
	 */
	private void repTypLogin(String typelogin) {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString("typuserlogin", typelogin);
		editor.commit(); 
	}

	/**
	 * Any stored row for the user whose password equals the typed text lets the login through.
	 * Exceptions from the lookup are shown as their message in a toast.
	 */
	private void getLogin(String userme) {
		
		int oklog=0;
		try{
			int userCount=DATAAdapter.validateUser(userme);
			if(userCount>0){
				List<UserDataUs> datah=DATAAdapter.getAllDataUser(userme);
				for (UserDataUs dth : datah) {
					String S_pwd = dth.getPSUSER();
					if(S_pwd.equals(passm.getText().toString())){
						oklog=1;
					}
				} 

				if(oklog==1){
					repTypLogin("1");
					openmain2();
				}else{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.passfulsef), Toast.LENGTH_LONG).show();	
				}
			}else{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.nouserf), Toast.LENGTH_LONG).show();	
			}
		} 
		catch(Exception ex){
			ex.printStackTrace();
			Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();	
			}	
	}
	private void openmain2() {
		Intent mainm = new Intent(Main_Login.this, MainM.class);
		startActivity(mainm);
		// Finishing removes the login screen from the back stack, so Back from MainM does not
		// return here.
		finish();
	}
	
	@Override
	public void onDestroy() {
		// Releases the ad view before the activity is torn down.
		if (adView != null) {
            adView.destroy();
        }
		super.onDestroy();
	}
}
