/*
 * Shows a table of the type 1 entries from a given start date and year, with one row per entry and
 * the total of their amounts. onCreate reads the date text and year from the Intent, turns the
 * date into milliseconds and asks DATAAdapter how many rows match. Only when that count is
 * positive does it fill five parallel string arrays and a running sum from the entry list and then
 * call init. init reads those arrays and summ to add the title, date, header, entry and total rows
 * to the layout's table, so it has to run after the fill.
 */
package com.belnodex.accountingmini;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Main_Re11 extends Activity {

    /**
     * Set from the Intent extras in onCreate; a missing key gives null there, not these initial
     * values.
     */
    String nof22 = "1",date22,namff22,yea2201 ="2016",date222,curno22="1";
    int idx1 = 0;
    /**
     * The five arrays are parallel: index i of each holds one field of the same entry, 1 IDC2, 2
     * ENTRYH2, 3 the account name, 4 ENTRYH11 and 5 the amount. They start empty and are replaced
     * once the row count is known.
     */
    String[] namesw1 = new String[idx1];
    String[] namesw2 = new String[idx1];
    String[] namesw3 = new String[idx1];
    String[] namesw4 = new String[idx1];
    String[] namesw5 = new String[idx1];
    /**
     * Set to the row count plus one when rows are found and left at 0 otherwise.
     */
    int arraySize = 0;
    /**
     * Running total of the amounts added in the fill loop, shown in the last row.
     */
    long summ=0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_rep1);
        // DATAAdapter is set up with this activity before either query below uses it.
        DATAAdapter.init(Main_Re11.this);

        Intent i6 = getIntent();
        nof22 = i6.getStringExtra("nofr11");
        date22 = i6.getStringExtra("date11");
        yea2201 = i6.getStringExtra("year112");
        namff22 = i6.getStringExtra("namf11");
        curno22 = i6.getStringExtra("curno");

        long datemilliss = 0;
        // Unpadded day and month such as 5 and 3 still parse under dd and MM. If parsing fails,
        // the stack trace is printed and datemilliss stays 0, so both queries run from time 0.
        SimpleDateFormat dateFormat=new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date parsedDate=dateFormat.parse(date22);
            datemilliss=parsedDate.getTime();
            date222 = Long.toString(datemilliss);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Takes the same year, type and time as getAllUserDataHFrom below, so this count is expected
        // to match the rows that call returns.
        int rowCount = DATAAdapter.validateHDataFrom(yea2201,"1",datemilliss);
        // With no matching rows init is not called, so nothing is added to the table: no title,
        // header or total.
        if (rowCount > 0) {

            // One slot more than the count: with 3 rows each array gets 4 slots, indexes 0 to 2
            // are filled and init draws 3 rows.
            arraySize = rowCount + 1;
            namesw1 = new String[arraySize];
            namesw2 = new String[arraySize];
            namesw3 = new String[arraySize];
            namesw4 = new String[arraySize];
            namesw5 = new String[arraySize];
                try {
                    // Starts at -1 so the first increment makes the first entry land at index 0.
                    int i11 = -1;
                    List<UserDataH> data = DATAAdapter.getAllUserDataHFrom(yea2201,"1",datemilliss);
                    for (UserDataH dt : data) {
                        i11++;
                        namesw1[i11] = String.valueOf(dt.getIDC2());
                        namesw2[i11] = dt.getENTRYH2();
                        // The account column holds the name validateAccName returns for ENTRYH7's
                        // value, not that value itself.
                        namesw3[i11] = DATAAdapter.validateAccName(String.valueOf(dt.getENTRYH7()));
                        namesw4[i11] = dt.getENTRYH11();
                        namesw5[i11] = String.valueOf(dt.getENTRYH8());
                        // Each amount goes to its string form and is parsed back to a long before
                        // it is added; entries of 1500 and 250 give summ 1750.
                        summ=summ+Long.parseLong(namesw5[i11]);
                         }
                } catch (Exception e) {
                    System.out.println(e);
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
                init();
        }
    }

    /**
     * Adds title, date, header, one row per entry and a total row. It expects namesw1 to namesw5
     * to be filled for indices 0 through arraySize-2.
     */
    public void init()
    {
        // Groups thousands and keeps up to two decimals with the default locale's symbols, so
        // 1234567 is shown as 1,234,567.
        DecimalFormat twoDForm2 = new DecimalFormat("#,###.##");
        TableLayout stk = (TableLayout)findViewById(R.id.table_mainr);

        TableRow tbrow00 = new TableRow(this);
        TextView tvt0 = new TextView(this);
        tvt0.setText(getResources().getString(R.string.repst1));
        tvt0.setTextColor(Color.WHITE);
        tvt0.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getResources().getDimensionPixelSize(R.dimen.sizefont3));
        tvt0.setGravity(Gravity.CENTER);
        tvt0.setTypeface(Typeface.SERIF, Typeface.BOLD);
        TableRow.LayoutParams params = new TableRow.LayoutParams();
        // A span of 5 stretches the title cell across all five data columns.
        params.span = 5;
        tbrow00.addView(tvt0,params);
        stk.addView(tbrow00);

        TableRow tbrow02 = new TableRow(this);
        TextView tvt02 = new TextView(this);
        tvt02.setText(getResources().getString(R.string.datefr)+"  : "+date22);
        tvt02.setTextColor(Color.WHITE);
        tvt02.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getResources().getDimensionPixelSize(R.dimen.sizefont2));
        tvt02.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams();
        params2.span = 5;
        tbrow02.addView(tvt02,params2);
        stk.addView(tbrow02);

        // Header cells go amount first; the entry rows below add their cells in the same order so
        // each value sits under its heading.
        TableRow tbrow0 = new TableRow(this);

        TextView tv0 = new TextView(this);
        tv0.setText(" "+ getResources().getString(R.string.amountst)+ " ");
        tv0.setGravity(Gravity.CENTER);
        tv0.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
        tv0.setTextColor(Color.WHITE);
        tbrow0.addView(tv0);
        TextView tv1 = new TextView(this);
        tv1.setText(" "+getResources().getString(R.string.statst)+" ");
        tv1.setTextColor(Color.WHITE);
        tv1.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));

        tbrow0.addView(tv1);
        TextView tv2 = new TextView(this);
        tv2.setText(" "+getResources().getString(R.string.accst)+" ");
        tv2.setTextColor(Color.WHITE);
        tv2.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
        tbrow0.addView(tv2);
        TextView tv3 = new TextView(this);
        tv3.setText(" "+getResources().getString(R.string.datein)+" ");
        tv3.setTextColor(Color.WHITE);
        tv3.setGravity(Gravity.CENTER);
        tv3.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
        tbrow0.addView(tv3);
        TextView tv4 = new TextView(this);
        tv4.setText(" "+getResources().getString(R.string.noentry)+" ");
        tv4.setTextColor(Color.WHITE);
        tv4.setGravity(Gravity.CENTER);
        tv4.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
        tbrow0.addView(tv4);

        stk.addView(tbrow0);
        int rowsToDraw=arraySize-1;
        for (int i = 0; i < rowsToDraw; i++)
            {
            // Cells go amount, namesw4, account name, namesw2, namesw1, the reverse of the array
            // numbering, to match the header order.
            TableRow tbrow = new TableRow(this);
            TextView t1v = new TextView(this);
            // The amount is parsed back to a long so the grouping format can be applied to it.
            long serr=Long.parseLong(namesw5[i]);
            t1v.setText(" "+twoDForm2.format(serr)+" ");
            t1v.setTextColor(Color.WHITE);
            t1v.setGravity(Gravity.CENTER);
            tbrow.addView(t1v);
            TextView t2v = new TextView(this);
            t2v.setText(" "+namesw4[i]+" ");
            t2v.setTextColor(Color.WHITE);
            t2v.setGravity(Gravity.RIGHT);
            tbrow.addView(t2v);
            TextView t3v = new TextView(this);
            t3v.setText(" "+namesw3[i]+" ");
            t3v.setTextColor(Color.WHITE);
            t3v.setGravity(Gravity.RIGHT);
            tbrow.addView(t3v);
            TextView t4v = new TextView(this);
            t4v.setText(" "+namesw2[i]+" ");
            t4v.setTextColor(Color.WHITE);
            t4v.setGravity(Gravity.CENTER);
            tbrow.addView(t4v);
            TextView t5v = new TextView(this);
            t5v.setText(" "+namesw1[i]+" ");
            t5v.setTextColor(Color.WHITE);
            t5v.setGravity(Gravity.CENTER);
            tbrow.addView(t5v);
            stk.addView(tbrow);

        }
        // The total row formats summ the same way as the amounts and spans all five columns.
        TableRow tbrowe02 = new TableRow(this);
        TextView tvte02 = new TextView(this);
        tvte02.setText(getResources().getString(R.string.totalst)+" :  "+twoDForm2.format(summ));
        tvte02.setTextColor(Color.WHITE);
        tvte02.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
        tvte02.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getResources().getDimensionPixelSize(R.dimen.sizefont2));
        tvte02.setGravity(Gravity.CENTER);
        TableRow.LayoutParams paramse2 = new TableRow.LayoutParams();
        paramse2.span = 5;
        tbrowe02.addView(tvte02,paramse2);
        stk.addView(tbrowe02);

    }
}
