/*
 * Edits the chart of accounts. A spinner picks one of four account types, the number field is
 * pre-filled with the next number for that type, and the save icon either updates the account with
 * that number or inserts a new one. All data goes through static DATAAdapter calls, which need
 * DATAAdapter.init to run first in onCreate. A search dialog lists accounts of types 1 to 4 and
 * narrows the list by name as the user types. A tap copies the chosen account back into the form
 * and moves the spinner to its type. The accountType field links the spinner, the numbering and
 * the save.
 */
package com.belnodex.accountingmini;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class MainAcc extends Activity implements OnItemClickListener {
	int textlength = 0;
	/**
	 * Holds the open search dialog so onItemClick, which runs outside the builder, can dismiss it.
	 */
	private AlertDialog myalertDialog = null;
	TextView tit1, ednoacc;    
	EditText ednaacc;
	Spinner category1;
	long selectedId = 0, JUJ2 = 0;
	/**
	 * Current account type, normally one more than the spinner position. It drives number
	 * proposals and is stored with each saved account.
	 */
	int accountType = 1;
	
	String SJU = "0";
		
	    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mainac);
        
       
        DATAAdapter.init(this);
        
        accountType=1;
     
        tit1=(TextView)findViewById(R.id.textit1);
        tit1.setText(getResources().getString(R.string.addnewacc));

        ednoacc=(TextView)findViewById(R.id.teditNoacc);
        ednaacc =(EditText) findViewById(R.id.editNaacc);
        
        ednoacc.setText("");
        ednaacc.setText("");
        // Proposes the first number for type 1 here, because the spinner listener returns early on
        // an initial selection whose item id is 0.
        countnoacc();
        ednaacc .requestFocus();
        
        category1=(Spinner)findViewById(R.id.spinner1);
        
        
        category1.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				selectedId = category1.getSelectedItemId();
				// the type of an account picked in the search dialog is set before the spinner moves
				if (selectedId + 1 == accountType) {return;}
				// Maps item ids 0 to 3 to types 1 to 4, and any other id keeps the previous type.
				// The form is then cleared and renumbered; e.g. id 2 with no type-3 accounts yet
				// proposes 30001.
				if (selectedId == 0) {accountType = 1;}else if(selectedId == 1){accountType = 2;}else if(selectedId == 2){accountType = 3;}else if(selectedId == 3){accountType = 4;}
				ednoacc.setText("");
				ednaacc.setText("");
				
				countnoacc();
				ednaacc .requestFocus();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
				
				
			}
			
        });
        ImageView button2 = (ImageView) findViewById(R.id.b_addin1);
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts a new entry in the current type: both fields are cleared and the next
                // number is proposed.
                try {
                	ednoacc.setText("");
                	ednaacc.setText("");
                	
                	countnoacc();
                	ednaacc .requestFocus();
                }
                catch (Exception localException2) {
                }
            }
        });
              
        ImageView button1 = (ImageView) findViewById(R.id.b_savtit1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	try {
            		// An empty name shows a warning and saves nothing.
            		if ("".equals(ednaacc.getText()) || ednaacc.getText().length() == 0) {
            				Toast toss0 = Toast.makeText(getApplicationContext(), getResources().getString(R.string.empdata),Toast.LENGTH_SHORT);
            				toss0.show();
            			}
            			else {
		                  	String noacc2= (ednoacc.getText().toString());
		                  	String naacc2=(ednaacc.getText().toString());
		                  	// Spaces are stripped from the number so the lookup and
		                  	// Integer.valueOf see digits only; e.g. "2001 " becomes "2001".
		                  	noacc2=noacc2.replace(" ", "").replace("  ", "").replace("   ", ""); 
		                  	// A positive count means an account with this number exists, so its
		                  	// name and type are overwritten with the form values and the current
		                  	// accountType.
		                  	int conuacc=DATAAdapter.validateAccData(noacc2);
                     		if( conuacc > 0) {
                     			DATAAdapter.editAccData(noacc2,naacc2,Integer.toString(accountType));
                     			Toast toss0 = Toast.makeText(getApplicationContext(),getResources().getString(R.string.saveedit), Toast.LENGTH_LONG);
                 				toss0.show();
                     		}
                     		else {
                     			// A new account gets 0, 0 and two empty strings for the remaining
                     			// constructor arguments. Integer.valueOf throws on a non-numeric
                     			// number, and the outer catch then swallows it, so no account is
                     			// added and no toast appears.
                     			UserDataAcc userdata = new UserDataAcc(Integer.valueOf(noacc2), naacc2, accountType,0,0,"","");
                     			DATAAdapter.addAccNewData(userdata);             
                     			Toast toss0 = Toast.makeText(getApplicationContext(),getResources().getString(R.string.saveok), Toast.LENGTH_LONG);
                 				toss0.show();
                     		}
					 }
            	}catch (Exception localException2) {
                }
            	
         	}
         	
        });
        ImageView searchdat = (ImageView) findViewById(R.id.b_searchin1);
        searchdat.setOnClickListener(new View.OnClickListener() {

            @Override
           public void onClick(View v) {
            	showdialogsearch();
            }
        });
         
        
        
    }

	// Proposes the next account number: category * 10000 + existing count + 1
	private void countnoacc() {
		// Worked example: type 2 with 7 existing accounts gives 2*10000 + 8 = 20008. With none,
		// the else branch gives 20001, the same result a count of 0 would give.
		int accountCount=DATAAdapter.validateAccCou(Integer.toString(accountType));
    	   if( accountCount > 0 ) {
    		   	long nextNumber=(Long.parseLong(String.valueOf(accountType))*10000)+(Long.parseLong(String.valueOf(accountCount))+1);
    		   	ednoacc.setText(Long.toString(nextNumber));
    	   } else {
    		   	long nextNumber= ( Long.parseLong(String.valueOf(accountType)) * 10000 ) + ( 1 ) ;
         		ednoacc.setText(Long.toString(nextNumber));
    	   }
		
	}
	private void showdialogsearch() {
        AlertDialog.Builder myDialog = new AlertDialog.Builder(this);
        EditText editText = new EditText(this);
	   	ListView listview = new ListView(this);
	   	editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.serrch, 0, 0, 0);
	    
	 	LinearLayout layout = new LinearLayout(this);
	    layout.setOrientation(LinearLayout.VERTICAL);
	    editText.setHint(getResources().getString(R.string.naaccst2));
	    layout.addView(editText);
	    layout.addView(listview);
	    myDialog.setView(layout);
	    
	    	// Loads accounts of all four types; ArrayAdapter shows each UserDataAcc by its
	    	// toString.
	    	List<UserDataAcc> contactList=DATAAdapter.getAllDataAcc("1","2","3","4");
	        ArrayAdapter<UserDataAcc> dataAdapterr = new ArrayAdapter<UserDataAcc>(this, android.R.layout.simple_list_item_1, contactList);
	        listview.setAdapter(dataAdapterr);
	        listview.setOnItemClickListener(this);
	
	        editText.addTextChangedListener(new TextWatcher() {
			    public void afterTextChanged(Editable s) {}
			    public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
			    public void onTextChanged(CharSequence s, int start,int before, int count) {
			    	 // On each text change the search icon is dropped and a fresh name-filtered
			    	 // query replaces the list's adapter. The original adapter is cleared first,
			    	 // then no longer used.
			    	 editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			    	 textlength = editText.getText().length();
			    	 dataAdapterr.clear();
			    	 	List<UserDataAcc> contactList=DATAAdapter.getAllDataAccByName("1","2","3","4",editText.getText().toString());
				        ArrayAdapter<UserDataAcc> dataAdapterr1 =new ArrayAdapter<UserDataAcc>(MainAcc.this, android.R.layout.simple_list_item_1, contactList);
				        listview.setAdapter(dataAdapterr1);
			    }
			});      
	        myDialog.setNegativeButton(getResources().getString(R.string.cancelst), new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	        		dialog.dismiss();
	        		
	            }
	        });

	        // show() returns the dialog, which is kept so onItemClick can close it.
	        myalertDialog = myDialog.show();
}
	@Override
    public void onItemClick(AdapterView parent,View view, int position,long id) {
			myalertDialog.dismiss();
    		String strName = (((TextView) view).getText().toString());
    		
    		// Parses the row text by position: characters 0 to 4 are the number and index 6 onward
    		// is the name. A row "20008 Cash" yields "20008" and "Cash", and text shorter than six
    		// characters throws StringIndexOutOfBoundsException.
    		String  noacc5 = strName.substring(0,5);
    		String  naacc5 = strName.substring(6, strName.length());
        	noacc5=noacc5.replace(" ", "").replace("  ", "").replace("   ", ""); 
        	
        	// The first digit of the number is the type, matching the type*10000 numbering; e.g.
        	// "30002" gives type 3.
        	String indxacc=noacc5.substring(0,1);
        	accountType=Integer.valueOf(indxacc);
        	ednoacc.setText(noacc5);
        	ednaacc.setText(naacc5);
        
        	// Spinner position is type minus one, so type 3 selects position 2.
        	category1.setSelection(Integer.valueOf(indxacc)-1);
   
    }
	
	
}
