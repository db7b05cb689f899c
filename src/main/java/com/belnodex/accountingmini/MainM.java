/*
 * Acts as the app's main menu screen: it loads a banner ad, then wires four menu rows so that
 * tapping a row, its label or its icon runs the same action for that row. One row opens Main2 and
 * one opens MainRe. A third row, and a separate settings icon, open a nine-item settings list. The
 * chat row only shows a message. The settings list dispatches by position to screens, notices, a
 * stored preference, an about dialog, or a byte-for-byte copy of the app database to and from
 * external storage. The ad view is loaded here and released in onDestroy.
 */
package com.belnodex.accountingmini;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainM extends Activity {
	
	/**
	 * Each menu row is a layout plus its own label and icon; all three carry the same action, so a
	 * tap anywhere on the row behaves alike.
	 */
	RelativeLayout lyincomm,lyreport,settingsRow,chatRow;
	ImageView inimcomm,repoimg,setimg,chimg,setti;
	TextView intxcomm,repotxt,settx,chtext;
	/**
	 * Kept as a field so onDestroy can release the same ad view that onCreate loaded.
	 */
	protected AdView adView;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; requesting a window feature after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.mainm);
        
        adView = (AdView) this.findViewById(R.id.adacc);
		        // A default request with no targeting; the ad view comes from the inflated layout,
		        // so this only works after setContentView.
		        AdRequest adRequest = new AdRequest();
		        adView.loadAd(adRequest);
        
        lyincomm=(RelativeLayout)findViewById(R.id.rl01);
        lyreport=(RelativeLayout)findViewById(R.id.rl02);
        settingsRow=(RelativeLayout)findViewById(R.id.rl03);
        chatRow=(RelativeLayout)findViewById(R.id.rl04);
        
        
        intxcomm =(TextView)findViewById(R.id.nalist01);
        inimcomm =(ImageView)findViewById(R.id.imlist01);
        repotxt =(TextView)findViewById(R.id.nalist02);
       repoimg =(ImageView)findViewById(R.id.imlist02);
        settx = (TextView)findViewById(R.id.nalist03);
       setimg=(ImageView)findViewById(R.id.imlist03);
        chtext = (TextView)findViewById(R.id.nalist04);
       chimg=(ImageView)findViewById(R.id.imlist04);
       
        
        // Comm row: layout, label and icon all start Main2.
        lyincomm.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openmaincomm();
             }
        });
        
        intxcomm.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openmaincomm();
             }
        });

        inimcomm.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openmaincomm();
             }
        });
        
        
        // Report row: all three views open the report menu activity.
        lyreport.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openmainreport();
             }
        });
        
        repotxt.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openmainreport();
             }
        });

        repoimg.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openmainreport();
             }
        });
        
        // The settings row reuses the same list dialog as the settings icon below.
        settingsRow.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openmainsett();
             }
        });
        
        settx.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openmainsett();
             }
        });

        setimg.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openmainsett();
             }
        });
        
        // The chat row opens no screen; each of its three views only shows the stopchat message.
        chtext.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  Toast.makeText(getApplicationContext(), getResources().getString(R.string.stopchat),Toast.LENGTH_LONG).show();
             }
        });

        chimg.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
            	 Toast.makeText(getApplicationContext(), getResources().getString(R.string.stopchat),Toast.LENGTH_LONG).show();
             }
        });
        
        
        chatRow.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
            	 Toast.makeText(getApplicationContext(), getResources().getString(R.string.stopchat),Toast.LENGTH_LONG).show();
             }
        });
        
         // A separate settings icon outside the menu rows; it opens the same list dialog.
         setti = (ImageView) findViewById(R.id.b_sett);
		 setti.setOnClickListener(new View.OnClickListener() 
		 {  
			 public void onClick(View v) 
		                {
		            		showSett();
		            	}
		        });
    }
    
    private void openmaincomm() 
	{
    	Intent main2 = new Intent(this, Main2.class);
		startActivity(main2);
	}
    
    private void openmainreport() 
	{
    	Intent mainr = new Intent(this, MainRe.class);
		startActivity(mainr);
	}
    

    /**
     * Chooses between prompting and launching the chat screen by the stored "chatyname" value. The
     * default "0" stands for no stored name, so a name entered literally as "0" is also treated as
     * absent and prompts again.
     */
    private void openmainchat() 
	{
    	SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		String chatName=prefs.getString("chatyname", "0");
		if(chatName.equals("0"))
			{
			showCh01();
		}
		else
		    {
			    	Intent main_chat = new Intent(this, Main_Chaty.class);
				    startActivity(main_chat);
		    }
	}
    
    private void openmainchat2() 
	{
    	Intent main_chat = new Intent(this, Main_Chaty.class);
		startActivity(main_chat);
	}
    
    /**
     * commit writes synchronously, so the new value is stored before the caller goes on to start
     * the next screen.
     */
    private void chatynam(String chnam)
    {
    	SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
    	SharedPreferences.Editor editor = sharedPrefs.edit();
    	editor.putString("chatyname", chnam);
    	editor.commit();	
    }
    
  
    
    private void openmainsett() 
	{
    		showSett();
    	}
    
	/**
	 * Prompts for a name in a single full-width text field. Saving stores the name and opens the
	 * chat screen directly, skipping the check in openmainchat.
	 */
	private void showCh01()
{
 final AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
 localBuilder.setIcon(R.drawable.ic_launcher);
 localBuilder.setTitle(getResources().getString(R.string.chatyname));
 
 final EditText dialogC2_id= new EditText(this);
 ViewGroup.LayoutParams dialogC2_idLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
 dialogC2_id.setLayoutParams(dialogC2_idLayoutParams);
 dialogC2_id.setHint(getResources().getString(R.string.chatyname2));
 
 LinearLayout layout = new LinearLayout(this);
 layout.setOrientation(LinearLayout.VERTICAL);
 layout.addView(dialogC2_id);
 localBuilder.setView(layout);

		localBuilder.setPositiveButton(getResources().getString(R.string.butaddlogin), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// An empty field shows the empdata notice and stores nothing; any non-empty text,
				// including only spaces, is accepted.
				if ("".equals(dialogC2_id.getText()) || dialogC2_id.getText().length() == 0){
					Toast toss0 = Toast.makeText(
							getApplicationContext(),
							getResources().getString(R.string.empdata),
							Toast.LENGTH_SHORT);
					toss0.show();
					}						
					else {
						chatynam(dialogC2_id.getText().toString());
						openmainchat2();
					}

			}
		});

		// The neutral button just closes the dialog without storing anything.
		localBuilder.setNeutralButton(getResources().getString(R.string.cancelst), new AlertDialog.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int whichButton)
			   {
		   	      dialog.cancel();
			    }
			 });
		
		localBuilder.show();
	}
	
    

    /**
     * Shows the items of menusettarray as a list; the tapped position, not the item text, picks
     * the action, so the array order must stay in step with the indices below.
     */
    private void showSett()
    {
    	
    	final AlertDialog.Builder alert = new AlertDialog.Builder(MainM.this);
    	
    	alert.setItems(R.array.menusettarray, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	int inditem = item ;
		    	// Positions 0 and 1 only show the exptal notice. Position 2 opens MainAcc, 3 backs
		    	// up the database, 4 asks before restoring it, and 5 opens the user editor.
		    	// Position 6 stores "0" as the login type, 7 opens help and 8 shows the about
		    	// dialog. Any other position does nothing.
		    	if(inditem==0)
		    		{
		    		 openmainf();
		    	    }
		    	else if(inditem==1)
		        		{
		    			 openmaincur();
		        	    }
		    		else if(inditem==2)
		        		  {
		    			 openmainacc();
		        	       }
		    		     else if(inditem==3)
		        		      {
		    			     data1Backup();
		        		  	  }
		    		       else if(inditem==4)
		        		         {
		    			        showCh11();
		        	  	         }
		    		   else if(inditem==5)
		    		        	{
		    			         
		    			         openmainedituser();
		        	           }
		    		   else if(inditem==6)
		    		    	   {
		    			          repTypLogin("0");
		    		        
		    		            }
		    		   else if(inditem==7)
		    		     {
		    		    	 openhelp();
		    		     }
		    		   else if(inditem==8)
		    		   {
		    			   showMe();
		    			}
		    			
		 }
});
    	
		 alert.show();
    	
    }
    
    private void openhelp() 
	{
    	Intent main_help = new Intent(this, Main_Hel.class);
		startActivity(main_help);
	}
  
    
    private void openmainf() 
   	{
    	Toast.makeText(getApplicationContext(), getResources().getString(R.string.exptal),Toast.LENGTH_LONG).show();
   	}
    
    private void openmaincur() 
   	{
    	Toast.makeText(getApplicationContext(), getResources().getString(R.string.exptal),Toast.LENGTH_LONG).show();
   		}
   
    
    private void openmainacc() 
   	{
    	Intent mainacc = new Intent(this, MainAcc.class);
		startActivity(mainacc);
   	}
    
    private void openmainedituser() 
	{
    	Intent main_adduser = new Intent(this, Main_EditUser.class);
		startActivity(main_adduser);

	}
    
    /**
     * Stores the given value under "typuserlogin" with a synchronous commit; the settings menu
     * passes "0".
     */
    private void repTypLogin(String typelogin)
    {
    	SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
    	SharedPreferences.Editor editor = sharedPrefs.edit();
    	editor.putString("typuserlogin", typelogin);
    	editor.commit();	
    }
    
/**
 * Builds an about dialog from three centered text views stacked vertically: contact lines, then
 * version line, then author line, each with its own color and size.
 */
private void showMe()
{
 final AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
 String urlText = "https://maker.example" ;
 String emailText = "contact@maker.example" ;
 String authorText = "Example Author";
 String versionText = "ExampleSoft  V 1.4";

 localBuilder.setIcon(R.drawable.ic_launcher);
 localBuilder.setTitle(getResources().getString(R.string.app_name));
 
 final TextView texx1 = new TextView(this);
 final TextView texx2 = new TextView(this);
 final TextView texx3 = new TextView(this);
 
 ViewGroup.LayoutParams dialogC2_idLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
 texx1.setLayoutParams(dialogC2_idLayoutParams);
 // The '\n' puts the two contact strings on separate lines of one view.
 texx1.setText(urlText + '\n' + emailText);
 texx1.setTextColor(Color.BLUE);
    texx1.setGravity(Gravity.CENTER);
 texx1.setTextSize(18);
 
 texx2.setLayoutParams(dialogC2_idLayoutParams);
 texx2.setText(versionText);
 texx2.setTextColor(Color.RED);
 texx2.setGravity(Gravity.CENTER);
 texx2.setTextSize(18);
 
 texx3.setLayoutParams(dialogC2_idLayoutParams);
 texx3.setText(authorText);
 texx3.setTextColor(Color.BLACK);
 texx3.setGravity(Gravity.CENTER);
 texx3.setTextSize(16);
 
 
 LinearLayout layout = new LinearLayout(this);
 layout.setOrientation(LinearLayout.VERTICAL);
 layout.addView(texx1);
 layout.addView(texx2);
 layout.addView(texx3);
 localBuilder.setView(layout);

		localBuilder.setNeutralButton(getResources().getString(R.string.okst), new AlertDialog.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int whichButton)
			   {
		   	      dialog.cancel();
			    }
			 });
		
		localBuilder.show();
	}
    
	/**
	 * Copies the app's database file to a fixed path under external storage, 1024 bytes at a time;
	 * read returns -1 at end of file, which ends the loop. The try-with-resources closes both
	 * streams before the success notice. Any IOException while opening, reading or writing skips
	 * that notice and shows norun instead, possibly after part of the file was written.
	 */
	public void data1Backup() {  
		try { 
		File afile =new 
		File("/data/data/com.belnodex.accountingmini/databases/ACC_DATA_BA.db"); 
		File bfile =new 
		File(Environment.getExternalStorageDirectory()+"/Android/ACC_DATA_BA"); 
		try (InputStream inStream = new FileInputStream(afile); 
	    OutputStream outStream = new FileOutputStream(bfile)) { 
	    byte[] buffer = new byte[1024];
	    int length;
	    while ( (length = inStream.read(buffer)) > 0) {
	    	outStream.write(buffer, 0, length); 
	    } 
	    }
		Toast.makeText(getApplicationContext(), getResources().getString(R.string.okrun),Toast.LENGTH_LONG).show(); 
		}catch (IOException e) {
			    e.printStackTrace();
			    Toast.makeText(getApplicationContext(), getResources().getString(R.string.norun),Toast.LENGTH_LONG).show();
		} 		
	}
	
	 /**
	  * The confirmation step for restore: only the positive button calls data2Res, so the database
	  * is overwritten only after the user agrees.
	  */
	 private void showCh11()
{
		 AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
		 localBuilder.setIcon(R.drawable.ic_launcher);
		 localBuilder.setTitle(getResources().getString(R.string.acti));
		 localBuilder.setMessage(getResources().getString(R.string.acti2));
		
		 

		localBuilder.setPositiveButton(getResources().getString(R.string.okst), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
							
				data2Res();
			}
		});

		localBuilder.setNeutralButton(getResources().getString(R.string.cancelst), new AlertDialog.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int whichButton)
			   {
		   	      dialog.cancel();
			    }
			 });
		
		localBuilder.show();
	 }
		
		
		  
	/**
	 * Mirrors data1Backup with source and target swapped, so the external copy is written over the
	 * app's database file. If the external copy does not exist, opening it throws before the
	 * target stream is opened, so the database is left untouched and the norun2 notice shows.
	 */
	public void data2Res() {  
		try { 
		File afile =new 
		File(Environment.getExternalStorageDirectory()+"/Android/ACC_DATA_BA"); 
		File bfile =new 
		File("/data/data/com.belnodex.accountingmini/databases/ACC_DATA_BA.db"); 
		try (InputStream inStream = new FileInputStream(afile); 
	    OutputStream outStream = new FileOutputStream(bfile)) { 
	    byte[] buffer = new byte[1024];
	    int length;
	    while ( (length = inStream.read(buffer)) > 0) {
	    	outStream.write(buffer, 0, length); 
	    } 
	    }
		Toast.makeText(getApplicationContext(), getResources().getString(R.string.okrun2),Toast.LENGTH_LONG).show();
		}catch (IOException e) {
			    e.printStackTrace();
			    Toast.makeText(getApplicationContext(), getResources().getString(R.string.norun2),Toast.LENGTH_LONG).show();
		} 		
	}
	
	 /**
	  * Releases the ad view before the activity is torn down; the null check covers a destroy
	  * where the field was never assigned.
	  */
	 @Override
	 public void onDestroy() {
	       
	        if (adView != null) {
	       	  adView.destroy();
	         }
	        super.onDestroy();
	 }
}
