/*
 * Builds a report table from entry rows read through DATAAdapter for the date and year received
 * from the launching screen. onCreate parses the date text to milliseconds and sums, by entry
 * type, the amounts of the rows from the opening query for that date. It then copies the rows of
 * the given year from that date into six parallel string arrays, one per column, while summing
 * their amounts by type. Those fields and tableLevel are the only input of init, which must run
 * after they are filled and draws headings, entry rows and four totals into the layout's
 * TableLayout.
 */
package com.belnodex.accountingmini;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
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

public class Main_Re33 extends Activity{
	 int fontHeightPx;
	 /**
	  * These defaults are overwritten in onCreate by getStringExtra, which gives null for any
	  * extra the intent lacks.
	  */
	 String nof22 ="1";
	 String date22;
	 String date222;
	 String yea2201="2016";
	 String namff22;
	 String curno22="1";
	
	 int idx1=0;
	
	/**
	 * idx1 is 0, so these start empty. They are only replaced with real arrays when
	 * validateHDataOfYearFrom returns a positive count.
	 */
	String[] namesw1=new String[idx1];
	String[] namesw2= new String[idx1];
	String[] namesw3=new String[idx1];
	String[] namesw4=new String[idx1];
	String[] namesw5=new String[idx1];
	String[] namesw6=new String[idx1];
	
 int arraySize=0;

/**
 * summ and summ2 total the type 1 and type 2 amounts of the year rows; summ3 and summ4 do the same
 * for the rows from the opening query, and summ5 is their difference.
 */
long summ=0;
long summ2=0;
long summ3=0;
long summ4=0;
long summ5=0;

int tableLevel=0;
	
	protected void onCreate(Bundle savedinstancesate) 
	{
		super.onCreate(savedinstancesate);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_rep1);
		// DATAAdapter.init is given this activity before any DATAAdapter query below.
		DATAAdapter.init(this);
		
		float fontHeight=5f;
		
		Resources r = getResources();
		// Scales 5 dp to pixels by densityDpi / 160: at 320 dpi this gives 10, kept as an int in
		// fontHeightPx.
		float heightPx=fontHeight*(r.getDisplayMetrics().densityDpi/160f);
		
		fontHeightPx=(int)heightPx;
		
		 //get intent from sending activity
               Intent i6= getIntent();
            
               // retrieve data from intent
               nof22 = i6.getStringExtra("nofr111");
               date22= i6.getStringExtra("date111");
               yea2201= i6.getStringExtra("year1121");
               namff22 = i6.getStringExtra("namf111");
               curno22 = i6.getStringExtra("curno1");
             
              // The pattern parses in the default time zone, so the millisecond value is the start
              // of that local day. On a ParseException datemilliss stays 0, date222 stays null and
              // the queries below still run with 0.
              SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
              Date parsedDate;
              long datemilliss=0;
              try {
					parsedDate = dateFormat.parse(date22);
					datemilliss=parsedDate.getTime();
					date222=Long.toString(datemilliss);
				} catch (ParseException e) {
					e.printStackTrace();
				}
             
              // Rows are fetched only when this count is positive, so with a count of 0 the
              // opening sums stay 0 and tableLevel is not raised here.
              int openingRowCount=DATAAdapter.validateHDataOpening(datemilliss);
              
              if (openingRowCount > 0) {
  				
  				 List < UserDataH > data0 = DATAAdapter.getAllUserDataHOpening(datemilliss);
  				
  				 for (UserDataH dt0: data0) {
  	          	   
  	          	// Entry type 1 adds to summ3 and type 2 to summ4; any other type is skipped. The
  	          	// amount must be whole-number text because it goes through Long.parseLong.
  	          	if (Integer.valueOf(dt0.getENTRYH5())==1){
  	          		
  	          		summ3=summ3+Long.parseLong(String.valueOf(dt0.getENTRYH8()));
  	          		
  	          	}
  	          	
  	          
  	          	if (Integer.valueOf(dt0.getENTRYH5())==2){
  	          		
  	          		summ4=summ4+Long.parseLong(String.valueOf(dt0.getENTRYH8()));
  	          		
  	          	}
  	          	
  	          	}
  			
            	  // For example, opening type 1 rows of 1500 and type 2 rows of 400 give summ5 =
            	  // 1100.
            	  summ5=summ3-summ4;
                  // tableLevel 0 means no table is drawn. 1 means headers and totals only. 2 means the
                  // entry rows are drawn as well.
                  tableLevel=1;
              }
              
              // The count for yea2201 from this date decides whether the arrays are resized and
              // filled; if it is 0 the empty arrays stay and tableLevel keeps the value set above.
              int rowCount=DATAAdapter.validateHDataOfYearFrom(yea2201,datemilliss);
              
              if (rowCount > 0) {
            	  
            	  // Arrays get one slot more than the count. init reads only the first rowCount
            	  // entries (arraySize - 1).
            	  arraySize=rowCount+1;
            	  
            	  namesw1=new String[arraySize];
            		namesw2= new String[arraySize];
            		namesw3=new String[arraySize];
            		namesw4=new String[arraySize];
            		namesw5=new String[arraySize];
            		namesw6=new String[arraySize];
            	  
            		  try
      		  		{
      	            
            		  // rr01 starts at -1 and is raised before each write, so the first row lands
            		  // at index 0. If the list holds more rows than the count, the write past the
            		  // end throws and the catch ends the loop.
            		  int rr01=-1;
      	         	 List < UserDataH > data = DATAAdapter.getAllUserDataHOfYearFrom(yea2201,datemilliss);
      	          	 
      	          	 for (UserDataH dt: data) {
      	          		rr01=rr01+1;
      	          	   
      	          	   namesw1[rr01]=String.valueOf(dt.getIDC2());
      	          	  namesw2[rr01]=dt.getENTRYH2();
      	          	  namesw4[rr01]=dt.getENTRYH11();
      	          	// For type 1 the account name comes from ENTRYH7, the amount goes to namesw5
      	          	// and namesw6 is set to "0"; type 2 takes the name from ENTRYH6 and swaps the
      	          	// two amount columns.
      	          	if (Integer.valueOf(dt.getENTRYH5())==1){
      	          		
      	          		namesw3[rr01]=DATAAdapter.validateAccName(String.valueOf(dt.getENTRYH7()));
      	          		namesw5[rr01]=String.valueOf(dt.getENTRYH8());
      	          		namesw6[rr01]="0";
      	          	}
      	          	else if (Integer.valueOf(dt.getENTRYH5())==2){
      	          		
      	          	namesw3[rr01]=DATAAdapter.validateAccName(String.valueOf(dt.getENTRYH6()));
      	          	namesw6[rr01]=String.valueOf(dt.getENTRYH8());
      	          	namesw5[rr01]="0";
      	          	}
      	          	
      	          	// A row of any other type leaves both amount slots null, so Long.parseLong
      	          	// throws here and the catch ends the loop with later rows unfilled.
      	          	summ=summ+Long.parseLong(namesw5[rr01]);
      	          	summ2=summ2+Long.parseLong(namesw6[rr01]);
      	          	

      	          	}
      		  		}
      		  		catch(Exception e)
      		  		{
      		  		  // Failures here are only logged and shown as a toast. tableLevel is still set to
      		  		  // 2 below.
      		  		  System.out.println(e);
      		  		Toast.makeText(getApplicationContext(),e.toString(), Toast.LENGTH_LONG).show();
      		  		}
            		  tableLevel=2;
              }

              // When neither query returns rows nothing is drawn, not even the headings.
              if (tableLevel>0){
              init();
              }
		
	
	}
	
	 /**
	  * Builds the table in a fixed order: title, date, column headings, entry rows (only when
	  * tableLevel is 2), then four total rows. Each full-width row spans the six data columns.
	  */
	 public void init() 
	 {
	        // Groups thousands and shows at most two decimals with the default locale's symbols;
	        // long values print without a fraction, so 1234567 becomes 1,234,567 with a comma
	        // separator.
	        DecimalFormat twoDForm2 = new DecimalFormat("#,###.##");
	 	  TableLayout stk = (TableLayout) findViewById(R.id.table_mainr); // get the table defined in XML layout
	 	  
	 	  TableRow tbrow00 = new TableRow(this);
    	   
    	    TextView tvt0 = new TextView(this);
            tvt0.setText(getResources().getString(R.string.repst3));
            tvt0.setTextColor(Color.WHITE);
            tvt0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimensionPixelSize(R.dimen.sizefont3));
            tvt0.setGravity(
			Gravity.CENTER_HORIZONTAL |
      		Gravity.CENTER_VERTICAL
      		);
            
            tvt0.setTypeface(Typeface.SERIF, Typeface.BOLD);

            TableRow.LayoutParams params = new TableRow.LayoutParams();
            // A span of 6 stretches the title cell over the six columns that the heading and entry
            // rows use.
            params.span=6;
            tbrow00.addView(tvt0,params);
            stk.addView(tbrow00);
            
            TableRow tbrow02 = new TableRow(this);
     	    
     	    TextView tvt02 = new TextView(this);
     	    
             // date22 is shown as received, not reformatted from the parsed value.
             tvt02.setText(getResources().getString(R.string.datefr)+"  : "+date22);
             tvt02.setTextColor(Color.WHITE);
             tvt02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimensionPixelSize(R.dimen.sizefont2));
             tvt02.setGravity(
	 			Gravity.CENTER_HORIZONTAL |
	       		Gravity.CENTER_VERTICAL
	       		);
                   

             TableRow.LayoutParams params2 = new TableRow.LayoutParams();
             params2.span=6;
             tbrow02.addView(tvt02,params2);
             stk.addView(tbrow02);
            
	        // The heading cells are added in the same order as each entry row's cells below:
	        // namesw6, namesw5, namesw4, namesw3, namesw2, namesw1. Reordering one without the
	        // other misaligns the columns.
	        TableRow tbrow0 = new TableRow(this);
	       
	        TextView tv00 = new TextView(this);
	        tv00.setText(" "+getResources().getString(R.string.otmonystt)+" ");
	        tv00.setGravity(
				Gravity.CENTER_HORIZONTAL |
	      		Gravity.CENTER_VERTICAL
	      		);
	        tv00.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
	        tv00.setTextColor(Color.WHITE);
	        tbrow0.addView(tv00);
	        
	        TextView tv0 = new TextView(this);
	        tv0.setText(" "+getResources().getString(R.string.inmonystt)+" ");
	        tv0.setGravity(
			Gravity.CENTER_HORIZONTAL |
      		Gravity.CENTER_VERTICAL
      		);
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
	        tv3.setGravity(
			Gravity.CENTER_HORIZONTAL |
      		Gravity.CENTER_VERTICAL
      		);
	        tv3.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
	        tbrow0.addView(tv3);
	       
	      
	        TextView tv4 = new TextView(this);
	        tv4.setText(" "+getResources().getString(R.string.noentry)+" ");
	        tv4.setTextColor(Color.WHITE);
	        tv4.setGravity(
			Gravity.CENTER_HORIZONTAL |
      		Gravity.CENTER_VERTICAL
      		);
	        tv4.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
	        tbrow0.addView(tv4);
	        
	   	 	 stk.addView(tbrow0);      
               
               //======================================================================================================= show rep
       
               if (tableLevel==2){
            	   
               
            	   // This equals the count from validateHDataOfYearFrom. For example, a count of 4 gives
            	   // arrays of length 5 and draws 4 rows.
            	   int rowsToDraw=arraySize-1;
			        // i02 runs from 0 to rowCount - 1, one table row per filled array slot.
			        for (int i02 = 0; i02 < rowsToDraw; i02+=1)
			         {
						 TableRow tbrow = new TableRow(this);
						 
						 TextView t0v = new TextView(this);
						 TextView t1v = new TextView(this);
						 TextView t2v = new TextView(this);
						 TextView t3v = new TextView(this);
						 TextView t4v = new TextView(this);
						 TextView t5v = new TextView(this);

						 
						 long serr=0;
						 
						 long serr2=0;
						 
						 // Amounts were stored as strings and are parsed back to long for
						 // formatting; for a row filled as type 1 or 2, one of the two is "0".
						 serr=Long.parseLong(namesw5[i02]);
						 
						 serr2=Long.parseLong(namesw6[i02]);
						
						// The first cell shows the type 2 amount and the second the type 1 amount,
						// under the first two headings.
						t0v.setText(" "+twoDForm2.format(serr2)+" ");
						 t0v.setTextColor(Color.WHITE);
						 t0v.setGravity(
							Gravity.CENTER_HORIZONTAL |
				      		Gravity.CENTER_VERTICAL
				      		);
						 tbrow.addView(t0v);
						
						t1v.setText(" "+twoDForm2.format(serr)+" ");
						 t1v.setTextColor(Color.WHITE);
						 t1v.setGravity(
							Gravity.CENTER_HORIZONTAL |
				      		Gravity.CENTER_VERTICAL
				      		);
						 tbrow.addView(t1v);
						
						t2v.setText(" "+namesw4[i02]+" ");
						 t2v.setTextColor(Color.WHITE);
						 t2v.setGravity(
							Gravity.RIGHT 
				      		);
						 tbrow.addView(t2v);

						t3v.setText(" "+namesw3[i02]+" ");
						 t3v.setTextColor(Color.WHITE);
						 t3v.setGravity(
							Gravity.RIGHT 
				      		);
						 tbrow.addView(t3v);
						 
						t4v.setText(" "+namesw2[i02]+" ");
						 t4v.setTextColor(Color.WHITE);
						 t4v.setGravity(
							Gravity.CENTER_HORIZONTAL |
				      		Gravity.CENTER_VERTICAL
				      		);
						 tbrow.addView(t4v);
						 
						t5v.setText(" "+namesw1[i02]+" ");
						 t5v.setTextColor(Color.WHITE);
						 t5v.setGravity(
							Gravity.CENTER_HORIZONTAL |
				      		Gravity.CENTER_VERTICAL
				      		);
						 tbrow.addView(t5v);
						 
        		stk.addView(tbrow);
					
			 }
       
 	    }
 	    

        // The totals are drawn whether or not entry rows were drawn. At tableLevel 1, summ and
        // summ2 are still 0, so the first two totals show 0 and the last equals summ5.
        TableRow tbrowe02 = new TableRow(this);
		   
	    TextView tvte02 = new TextView(this);
	    // summ is the total of namesw5, the type 1 amounts of the year rows.
	    tvte02.setText(getResources().getString(R.string.inmonystt)+"   :  "+twoDForm2.format(summ));
	    tvte02.setTextColor(Color.WHITE);
	    tvte02.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
	    tvte02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimensionPixelSize(R.dimen.sizefont2));
        tvte02.setGravity(
 			Gravity.CENTER_HORIZONTAL |
       		Gravity.CENTER_VERTICAL
       		);
          

        TableRow.LayoutParams paramse2 = new TableRow.LayoutParams();
        paramse2.span=6;
        tbrowe02.addView(tvte02,paramse2);
        stk.addView(tbrowe02);
        
        TableRow tbrowe022 = new TableRow(this);
		   
	    TextView tvte022 = new TextView(this);
	    // summ2 is the total of namesw6, the type 2 amounts.
	    tvte022.setText(getResources().getString(R.string.otmonystt)+"  :  "+twoDForm2.format(summ2));
	    tvte022.setTextColor(Color.WHITE);
	    tvte022.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
	    tvte022.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimensionPixelSize(R.dimen.sizefont2));
       tvte022.setGravity(
			Gravity.CENTER_HORIZONTAL |
     		Gravity.CENTER_VERTICAL
     		);
         

       TableRow.LayoutParams paramse22 = new TableRow.LayoutParams();
       paramse22.span=6;
       tbrowe022.addView(tvte022,paramse22);
       stk.addView(tbrowe022);
       
       TableRow tbrowe0222 = new TableRow(this);
		   
	    TextView tvte0222 = new TextView(this);
	    tvte0222.setText(getResources().getString(R.string.balrey)+"  :  "+twoDForm2.format(summ5));
	    tvte0222.setTextColor(Color.WHITE);
	    tvte0222.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
	    tvte0222.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimensionPixelSize(R.dimen.sizefont2));
       tvte0222.setGravity(
			Gravity.CENTER_HORIZONTAL |
     		Gravity.CENTER_VERTICAL
     		);
         

       TableRow.LayoutParams paramse222 = new TableRow.LayoutParams();
       paramse222.span=6;
       tbrowe0222.addView(tvte0222,paramse222);
       stk.addView(tbrowe0222);
       
       TableRow tbrowe02222 = new TableRow(this);
		   
	    TextView tvte02222 = new TextView(this);
	    // Year difference plus summ5: with summ 2000, summ2 700 and summ5 1100 this shows (2000 -
	    // 700) + 1100 = 2400.
	    tvte02222.setText(getResources().getString(R.string.baltotaal)+"  :  "+twoDForm2.format((summ-summ2)+summ5));
	    tvte02222.setTextColor(Color.WHITE);
	    tvte02222.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
	    tvte02222.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimensionPixelSize(R.dimen.sizefont2));
       tvte02222.setGravity(
			Gravity.CENTER_HORIZONTAL |
     		Gravity.CENTER_VERTICAL
     		);
         

       TableRow.LayoutParams paramse2222 = new TableRow.LayoutParams();
       paramse2222.span=6;
       tbrowe02222.addView(tvte02222,paramse2222);
       stk.addView(tbrowe02222);
       
    }
	 

	  
}
