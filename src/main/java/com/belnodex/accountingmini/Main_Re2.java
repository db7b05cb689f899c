/*
 * Shows today's date, lets the user pick another start date in a dialog, and then opens Main_Re22
 * with that date and its year. It works like the type 2 path of Main_Re1 but has no spinner:
 * showDate sets the label and year2, and the button reads both when it builds the Intent.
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

public class Main_Re2 extends Activity {
    private Calendar calendar;
    TextView tit1,datt;
    Button bshowrep;
    private int year,month, day;
    int year2;
    ImageView picdat;
    static final int DATE_DIALOG_ID = 999;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_rep_1);
        tit1=(TextView)findViewById(R.id.textit2t2pdf);
        tit1.setText(getResources().getString(R.string.repst2));
        picdat=(ImageView) findViewById(R.id.datepire);
        datt=(TextView)findViewById(R.id.txtdatere2);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        year2=year;
        // Calendar months start at 0, so one is added before display; the pick listener adds one
        // the same way.
        showDate(year, month+1, day);
        picdat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(999);
            }
        });
        bshowrep=(Button)findViewById(R.id.showre1);
        bshowrep.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               openmainrep1();

            }
        });
    }
    private void openmainrep1()
    {
        // Main_Re22 reads the keys ending in 111, 1121 and 1, not the ones Main_Re11 reads, and
        // parses the date text with dd/MM/yyyy, so the label must stay in day/month/year order.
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
            // ids other than 999 yield null.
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
