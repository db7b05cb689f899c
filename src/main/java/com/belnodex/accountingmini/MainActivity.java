/*
 * Routes each launch to the first working screen and then finishes itself, so Back does not return
 * here. With no stored users it opens Main_AddUser. Otherwise it opens MainM when typuserlogin is
 * 1 and Main_Login for any other number.
 */
package com.belnodex.accountingmini;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;

public class MainActivity extends Activity {
    int typlogin=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        // DATAAdapter must be initialised before validateUserCount queries it.
        DATAAdapter.init(this);
        	SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext()); 
        int userCount = DATAAdapter.validateUserCount();
        if (userCount > 0) {
        	// Defaults to "0" when the key was never written, so a first run with users present
        	// goes to Main_Login.
        	typlogin=Integer.valueOf(sharedPrefs.getString("typuserlogin", "0"));
        	if ( typlogin == 1) 	{
        		openmain2();
        	} else {
        		openmainlogin();
        	}	
		}
        else {
        	openmainadduser();
		}
        }
        
    private void openmain2() {
    	Intent mainm= new Intent(this, MainM.class);
    	startActivity(mainm);
    	finish();
    	}
    private void openmainlogin() {
    	Intent main_login= new Intent(this, Main_Login.class);
    	startActivity(main_login);
    	finish();
    	}
    private void openmainadduser() {
    	Intent main_adduser= new Intent(this, Main_AddUser.class);
    	startActivity(main_adduser);
    	finish();
    	}
    }
