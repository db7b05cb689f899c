/*
 * Lets the user pick one of two report kinds and a start date, then opens the matching report
 * screen with that date. onCreate fills the date label with today's date and wires three
 * listeners: the picture opens a date dialog, the spinner switches reportType and the title, and
 * the button starts Main_Re11 for type 1 or Main_Re22 otherwise. The dialog listener and showDate
 * set year2 and the label text, and the button reads both only when it builds the Intent, so the
 * last picked date is the one sent.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class Main_Re1 extends Activity {
    private Calendar calendar;
    TextView tit1,datt;
    Button bshowrep;
    /**
     * Today's date as read in onCreate, with the month counted from 0. They seed the date dialog;
     * a pick does not change them and updates only year2 and the label.
     */
    private int year,month, day;
    int year2;
    Spinner category1;
    long selectedTypeId=0,unusedItemId=0;
    /**
     * 1 sends the button to Main_Re11 and any other value to Main_Re22; it starts at 1 to match
     * the title set in onCreate.
     */
    int reportType=1;
    ImageView picdat;
    static final int DATE_DIALOG_ID = 999;



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_rep_11);
        tit1=(TextView)findViewById(R.id.textit2t2pdf);
        tit1.setText(getResources().getString(R.string.repst1));
        reportType=1;
        picdat=(ImageView) findViewById(R.id.datepire11);
        datt=(TextView)findViewById(R.id.txtdatere211);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        year2=year;
        // Calendar counts months from 0, so the third month comes back as 2 and is shown as 3.
        showDate(year, month+1, day);
        picdat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(999);
            }
        });
        bshowrep=(Button)findViewById(R.id.showre111);
        bshowrep.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               if (reportType==1)openmainrep1(); else openmainrep2();
            }
        });
        category1 = (Spinner)findViewById(R.id.spinnerretyp);
        category1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Only item ids 0 and 1 change the report type. Any other id leaves reportType and the
                // title as they were.
                selectedTypeId = category1.getSelectedItemId();
                if(selectedTypeId ==0) {
                   reportType=1;
                    tit1.setText(getResources().getString(R.string.repst1));
                }
                 else if (selectedTypeId==1)
                { reportType=2;
                    tit1.setText(getResources().getString(R.string.repst2));
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
    }
    private void openmainrep1()
    {
        // The date goes as the label text in day/month/year order and the year as a separate
        // string; the report screen parses that text with dd/MM/yyyy, so the label order must stay
        // the same.
        Intent i = new Intent(getApplicationContext(),Main_Re11.class);
        i.putExtra("nofr11","1");
        i.putExtra("date11",datt.getText().toString());
        i.putExtra("year112",String.valueOf(year2));
        i.putExtra("namf11","");
        i.putExtra("curno","1");
        startActivity(i);
    }
    private void openmainrep2()
    {
        Intent i = new Intent(getApplicationContext(),Main_Re22.class);
        i.putExtra("nofr111","1");
        i.putExtra("date111",datt.getText().toString());
        i.putExtra("year1121",String.valueOf(year2));
        i.putExtra("namf111","");
        i.putExtra("curno1","1");
        startActivity(i);
    }
public void setDate(View view) {
    showDialog(999);
    Toast.makeText(getApplicationContext(), "ca",
            Toast.LENGTH_SHORT)
            .show();
}

protected Dialog onCreateDialog(int id) {
    switch (id) {
        case 999:
            // Level 24 and up get the Holo dialog theme and lower levels get the default picker;
            // any id other than 999 falls through to null.
            if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
                return new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog, myDateListener, year, month, day);
            }
            else
                {
                return new DatePickerDialog(this, myDateListener, year, month, day);
            }


    }
    return null;
}

private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
    @Override
    public void onDateSet(DatePicker arg0,
                          int arg1, int arg2, int arg3) {
        // arg1 = year
        // arg2 = month
        // arg3 = day

        showDate(arg1, arg2+1, arg3);
    }
};

private void showDate(int year, int month, int day) {
    // year2 is set together with the label so the year extra matches the year in the date text.
    year2=year;
    datt.setText(new StringBuilder().append(day).append("/").append(month).append("/").append(year));
}
}
