/*
 * Lets the user pick a date and then opens Main_Re55 with it, either for the screen report or with
 * the PDF flag set. onCreate shows today's date. The date icon opens a DatePickerDialog through
 * showDialog and onCreateDialog, and the listener writes the picked date into datt and its year
 * into year2. Both buttons read datt and year2 at the moment of the tap, so the last picked date
 * is the one sent.
 */
package com.belnodex.accountingmini;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class Main_Re5 extends Activity {
	Button bshowrep;
	ImageView bshowreppdf;
	TextView tit1;
	/**
	 * Year last shown in datt; it is sent as the year1121 extra.
	 */
	int year2 ;
	ImageView picdat;
	TextView datt;
	static final int DATE_DIALOG_ID = 999;
	/**
	 * Starting values for the dialog, read from the calendar once in onCreate; the listener
	 * changes only year2 and the text, not these.
	 */
	private int year;
	private int month;
	private int day;
	private Calendar calendar;
 
       @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_rep_1);
		tit1 = (TextView) findViewById(R.id.textit2t2pdf);
		tit1.setText(getResources().getString(R.string.repst5));
		
		picdat = (ImageView) findViewById(R.id.datepire);
		datt= (TextView) findViewById(R.id.txtdatere2);
		calendar = Calendar.getInstance();
		
		year  = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH); 
		day   = calendar.get(Calendar.DAY_OF_MONTH);
		year2=year;
		// Calendar months start at 0, so one is added for display. The text is day/month/year
		// without zero padding.
		showDate(year, month+1, day);
	picdat.setOnClickListener(new View.OnClickListener() {
		            @SuppressWarnings("deprecation")
					@Override
		            public void onClick(View v) {
		               showDialog(DATE_DIALOG_ID);
		            }
		        });
		bshowrep = (Button) findViewById(R.id.showre1);
		bshowrep.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openmainrep1();
			}
		});
		bshowreppdf = (ImageView) findViewById(R.id.icopdf1);
		bshowreppdf.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openmainrep1pdf();
			}
		});
    }
	private void openmainrep1() {
		Intent i = new Intent(getApplicationContext(), Main_Re55.class);
								// pdf111 is "0" here and "1" in openmainrep1pdf; the other extras
								// are the same in both methods, with date111 carrying the datt
								// text as shown.
								i.putExtra("nofr111", "1");
								i.putExtra("date111", datt.getText().toString());
								i.putExtra("year1121", String.valueOf(year2));
								i.putExtra("namf111","");
								i.putExtra("curno1", "1");
								i.putExtra("pdf111", "0");
		startActivity(i);  
	}
	private void openmainrep1pdf() {
		Intent i = new Intent(getApplicationContext(), Main_Re55.class);
		i.putExtra("nofr111", "1");
		i.putExtra("date111",datt.getText().toString());
		i.putExtra("year1121", String.valueOf(year2));
		i.putExtra("namf111","");
		i.putExtra("curno1", "1");
		i.putExtra("pdf111", "1");
		startActivity(i);  
	}
	    /**
	     * Opens the same date dialog as the icon and also shows a short toast.
	     */
	    public void setDate(View view) {
	        showDialog(DATE_DIALOG_ID);
	        Toast.makeText(getApplicationContext(), "ca",
	                Toast.LENGTH_SHORT)
	                .show();

	    }
	    @SuppressWarnings("deprecation")
		@Override
	    protected Dialog onCreateDialog(int id) {
	        switch (id) {
	        case DATE_DIALOG_ID:
	        	// Above API 23 the dialog uses the Holo dialog theme; otherwise it uses the
	        	// default theme.
	        	if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
					return new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog, myDateListener, year, month, day);
				} else {
					return new DatePickerDialog(this, myDateListener, year, month, day);
				}
	        }
	        return null;
	    }
	 
	    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
	        @Override
	        public void onDateSet(DatePicker arg0, int arg1,  int arg2, int arg3) {
	        	// Adds one to the zero-based month before display, as onCreate does.
	        	showDate(arg1, arg2+1, arg3);
	        }
	    };
	 
	    private void showDate(int year, int month, int day) {
	    	year2=year;
	    	datt.setText(new StringBuilder().append(day)
	    			   .append("/").append(month).append("/").append(year));
	    }
	
}
