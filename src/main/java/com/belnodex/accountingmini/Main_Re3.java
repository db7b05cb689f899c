/*
 * Lets the user choose a report date, starting at today, and opens Main_Re33 with it. The date is
 * shown as day/month/year text in datt. The icon opens a DatePickerDialog through the Activity's
 * showDialog and onCreateDialog pair under id 999. The picker's listener passes the choice through
 * showDate, which also stores the year in year2, and the button then sends the shown text and
 * year2 as string extras.
 */
package com.belnodex.accountingmini;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class Main_Re3 extends Activity {
	
	TextView tit1;
	ImageView picdat;
	TextView datt;
	
	 /**
	  * year2 is the year last passed to showDate and is sent as the report year; year, month and
	  * day keep the date read in onCreate and only seed the picker.
	  */
	 int year2;
	 private int year;
     private int month;
     private int day;
    static final int DATE_DIALOG_ID = 999;
    private Calendar calendar;
    
    Button bshowrep;
	
	protected void onCreate(Bundle savedinstancesate) 
	{
		super.onCreate(savedinstancesate);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_rep_1);
		
		tit1=(TextView) findViewById(R.id.textit2t2pdf);
		tit1.setText(getResources().getString(R.string.repst3));
		
		picdat=(ImageView) findViewById(R.id.datepire);
		datt=(TextView) findViewById(R.id.txtdatere2);
		
		calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        year2=year;

        // Calendar months run from 0, so one is added for display: month index 2 shows as 3. Day
        // and month are not zero-padded.
        showDate(year, month+1, day);
		
		picdat.setOnClickListener(new OnClickListener() 
		{
	        @Override
	        public void onClick(View v) 
	        {
	        	showDialog(DATE_DIALOG_ID);
	        }
		});
		
		bshowrep=(Button) findViewById(R.id.showre1);
		bshowrep.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) 
			{
				openmainrep1();}
			});
		
	}
	
    private  void openmainrep1() 
    {
    	Intent i = new Intent(getApplicationContext(), Main_Re33.class);
    	
	        // sending data to new activity
    	i.putExtra("nofr111", "1");
    	// Main_Re33 parses this text with the pattern dd/MM/yyyy, so it must stay in
    	// day/month/year order.
    	i.putExtra("date111", datt.getText().toString());
    	i.putExtra("year1121", String.valueOf(year2));
    	i.putExtra("namf111", "");
    	i.putExtra("curno1", "1");
	     
	        startActivity(i);   
    }
	
	
	 public void  setDate(View view) {
	        showDialog(DATE_DIALOG_ID);
	        Toast.makeText(getApplicationContext(), "ca",
	         Toast.LENGTH_SHORT)
	         .show();
	    }
    
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override
    protected Dialog onCreateDialog(int id) {
        // The framework calls this on the first showDialog for an id and then keeps and reuses the
        // dialog. Any other id gets null.
        switch (id) {
          case DATE_DIALOG_ID:
            // set date picker as current date
        	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
        	{
        		return new DatePickerDialog(this, 
                        android.R.style.Theme_Holo_Dialog, myDateListener, year, month,day);
        	}
        	else
        	{
        		return new DatePickerDialog(this, myDateListener, year, month,
                        day);
        	}
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
         // arg1 = year
         // arg2 = month
         // arg3 = day
         showDate(arg1, arg2+1, arg3);
        }
    };
    
    /**
     * month must already be 1-based; both callers add one first.
     */
    private void showDate(int year, int month, int day) {
    	year2=year;
    	datt.setText(new StringBuilder().append(day).append("/")
                   .append(month).append("/").append(year));
   }

}
