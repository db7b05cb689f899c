/*
 * Collects an account code and a report date, then opens Main_Re44 with them, either for display
 * or with the pdf flag set. A text watcher on the code field looks the code up through DATAAdapter
 * whenever it reaches five characters after spaces are removed, setting atrue and the name label.
 * Both launch handlers require atrue to be 1 and five characters at click time. A search dialog
 * lists accounts and filters them as the user types, and a tapped row fills the code field, which
 * runs the watcher again. The date is chosen through showDialog, onCreateDialog and showDate, with
 * year2 holding the year last shown.
 */
package com.belnodex.accountingmini;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.List;

public class Main_Re4 extends Activity  implements OnItemClickListener {
	
	ImageView picdat;
	TextView datt;
	
	 int year2;
	 private int year;
     private int month;
     private int day;
    static final int DATE_DIALOG_ID = 999;
    private Calendar calendar;
    
    Button bshowrep;
    ImageView bshowreppdf;
	
	 TextView mmacc;
	 ImageView searchIcon;

	 /**
	  * Set to the dialog returned by show in showdialogsearch; onItemClick dismisses it, so list
	  * clicks can only come while it exists.
	  */
	 private AlertDialog myalertDialog = null;
	 
	 int textlength = 0;
	   TextView tit1;
	 EditText data2 = null;
	 
	 String acch2="";
	 
	 /**
	  * 1 when the last five-character code checked by the watcher matched an account, otherwise 0.
	  * It changes only when the cleaned text has five characters, so it can keep an old value
	  * after later edits; the launch handlers check the length again.
	  */
	 int atrue=0;
	
	protected void onCreate(Bundle savedinstancesate) 
	{
		super.onCreate(savedinstancesate);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_rep_2);
		DATAAdapter.init(this);
		
		
		tit1=(TextView) findViewById(R.id.textit2t2pdf);
		tit1.setText(getResources().getString(R.string.repst4));
		
		atrue=0;
		data2 =(EditText) findViewById(R.id.editacin1r);
		searchIcon =(ImageView) findViewById(R.id.b_searacc1r);
		
		mmacc=(TextView) findViewById(R.id.textacmmin1r);
		mmacc.setText(getResources().getString(R.string.naaccst));
		
		picdat=(ImageView) findViewById(R.id.datepire2);
		datt=(TextView) findViewById(R.id.txtdatere22r);
		      
		        
				 calendar = Calendar.getInstance();
			        year = calendar.get(Calendar.YEAR);
			        month = calendar.get(Calendar.MONTH);
			        day  = calendar.get(Calendar.DAY_OF_MONTH);
		        
	        year2=year;
	        // Calendar months start at 0, so one is added before showDate.
	        showDate(year, month+1, day);
	      
	        picdat.setOnClickListener(new OnClickListener() 
			{
		        @Override
		        public void onClick(View v) 
		        {
		        	showDialog(DATE_DIALOG_ID);
		        }
			});
	
		
		bshowrep=(Button) findViewById(R.id.showre12);
			bshowrep.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) 
				{
					  if (atrue==0){
						  
							Toast.makeText(getApplicationContext(),getResources().getString(R.string.formatnoaccfu),
	       		    			      Toast.LENGTH_LONG).show();
		    				}
		    			else{
		    				
		    				acch2=data2.getText().toString();
		    	    		// Every space is removed, so "12 345" becomes "12345" and passes the
		    	    		// length check.
		    	    		acch2=acch2.replace(" ", "").replace("  ", "").replace("   ", "");
		    	    		
		    	    		if (acch2.length() != 5){
		    	    			
		    	    			Toast.makeText(getApplicationContext(),getResources().getString(R.string.formatnoaccfu),
		       		    			      Toast.LENGTH_LONG).show();
		    	    		}
		    	    		else{
		    	    			
		    	    			openmainrep1();
		    	    		}
		    				
		    			}
					
					}
				});
			
			searchIcon.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) 
				{
					showdialogsearch();
					}
				});
			
			
			data2.addTextChangedListener(new TextWatcher() {
	  			
	            @Override
	            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	          
	            }

	            @Override
	            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	                
	            }

	            @Override
	            public void afterTextChanged(Editable editable) {
	            	
	            	try{
	            		// The label is cleared on every edit and refilled only for a
	            		// five-character code, with the name from validateAccName whether or not
	            		// the code matched.
	            		mmacc.setText("");
	            	
	            		String noh1=data2.getText().toString();
	            		noh1=noh1.replace(" ", "").replace("  ", "").replace("   ", "");
	            		
	    	    		if (noh1.length()==5){
	    	    			// A positive result from validateAccData counts as a match.
	    	    			int accountMatches=DATAAdapter.validateAccData(noh1);
		            		
		            		 if (accountMatches > 0) {
		            		
		            			 atrue=1;
		            		}
		            		 else{
		            			 atrue=0;
		            		 }
	    	    			
		            		mmacc.setText(DATAAdapter.validateAccName(noh1));
	    	    		}
	            	}
	            	catch(Exception e){
	            	  // A lookup failure is only printed; atrue keeps its previous value.
	            	  System.out.println(e);
	            	  }
	            }
	  		});
			
			
			// The PDF icon makes the show button's checks on the account typed now.
			bshowreppdf=(ImageView) findViewById(R.id.icopdf1);
			bshowreppdf.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) 
				{
					acch2=data2.getText().toString().replace(" ", "").replace("  ", "").replace("   ", "");
					if (atrue==0 || acch2.length() != 5){
						Toast.makeText(getApplicationContext(),getResources().getString(R.string.formatnoaccfu),
								Toast.LENGTH_LONG).show();
					}
					else{
						openmainrep1pdf();
					}
					}
				});
			
	}
	
    /**
     * Sends the same extras as the Main_Re3 screen plus the cleaned code in naacc11. pdf111 is "0"
     * here and "1" in openmainrep1pdf, the only difference between the two.
     */
    private  void openmainrep1() 
    {
    	Intent i = new Intent(getApplicationContext(), Main_Re44.class);
    	
	        // sending data to new activity
    	i.putExtra("nofr111", "1");
    	i.putExtra("date111", datt.getText().toString());
    	i.putExtra("year1121", String.valueOf(year2));
    	i.putExtra("namf111", "");
    	i.putExtra("curno1", "1");
    	i.putExtra("naacc11", acch2);
    	i.putExtra("pdf111", "0");
	     
	        startActivity(i);   
    }
	
    private  void openmainrep1pdf() 
    {
    	Intent i = new Intent(getApplicationContext(), Main_Re44.class);
    	
	        // sending data to new activity
    	i.putExtra("nofr111", "1");
    	i.putExtra("date111", datt.getText().toString());
    	i.putExtra("year1121", String.valueOf(year2));
    	i.putExtra("namf111", "");
    	i.putExtra("curno1", "1");
    	i.putExtra("naacc11", acch2);
    	i.putExtra("pdf111", "1");
	     
	        startActivity(i);   
    }
    private void showdialogsearch() {
		final AlertDialog.Builder myDialog = new AlertDialog.Builder(this);
		final EditText editText = new EditText(this);
	    final ListView listview = new ListView(this);
		editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.serrch, 0, 0, 0);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		editText.setHint(getResources().getString(R.string.naaccst));
            layout.addView(editText);
	        layout.addView(listview);
	    
	    myDialog.setView(layout);
	    
	      // The first list comes from getAllDataAcc with the arguments "1" to "4"; each row shows
	      // the UserDataAcc's toString text, which onItemClick later splits.
	      List<UserDataAcc> contactList=DATAAdapter.getAllDataAcc("1", "2", "3","4");
	       
	     final ArrayAdapter<UserDataAcc> accountAdapter=new ArrayAdapter<UserDataAcc>(this,
		            android.R.layout.simple_list_item_1,
		            contactList);
     
	    listview.setAdapter(accountAdapter);
	    listview.setOnItemClickListener(this);
	    
	    editText.addTextChangedListener(new TextWatcher() {
  			
	            @Override
	            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	        	    
	        	    // Each keystroke removes the search icon, clears the current adapter and
	        	    // installs a new one built from getAllDataAccByName with the full typed text,
	        	    // so the list is queried again on every change.
	        	    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	                textlength = editText.getText().length();
	                accountAdapter.clear();
	                
	                List<UserDataAcc> contactList=DATAAdapter.getAllDataAccByName("1", "2", "3","4",editText.getText().toString());
	                 
	                 final ArrayAdapter<UserDataAcc> accountAdapter =new ArrayAdapter<UserDataAcc>(Main_Re4.this,
		        		            android.R.layout.simple_list_item_1,
		        		            contactList);
	     
		    	    listview.setAdapter(accountAdapter);
	            }

	            @Override
	            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	            }

	            @Override
	            public void afterTextChanged(Editable editable) {
	            }
	       });
	  
	  
	    
	    myDialog.setNegativeButton(getResources().getString(R.string.cancelst) , new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface d, int i) {
	                d.dismiss();
	            }
	        });
	               
	         // show returns the dialog, which is kept so onItemClick can dismiss it.
	         myalertDialog = myDialog.show();
	       
	         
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
        // The framework builds this dialog once per id. It uses the Holo dialog theme on API
        // levels above 23 and the default theme otherwise, and any other id gets null.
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
     * month is 1-based here; year2 is updated so the next launch sends the picked year.
     */
    private void showDate(int year, int month, int day) {
    	year2=year;
    	datt.setText(new StringBuilder().append(day).append("/")
                   .append(month).append("/").append(year));
   }


@Override
public void onItemClick(AdapterView parent, View view, int position,
		long id) {
	 myalertDialog.dismiss();

	 // The row text must hold a five-character code, one separator character, then the name, e.g.
	 // "10203 Cash" gives code "10203" and name "Cash". Text shorter than six characters makes
	 // substring throw.
	 String strName = ((TextView) view).getText().toString();
	 String noacc5=strName.substring(0, 5);
	 String naacc5=strName.substring(6, strName.length());
	 noacc5=noacc5.replace(" ", "").replace("  ", "").replace("   ", "");
	 
	 // Setting the code runs the text watcher at once, which checks the code, sets atrue and
	 // writes a name; the next line then replaces that name with the one from the list row.
	 data2.setText(noacc5);
	 mmacc.setText(naacc5);
}
}
