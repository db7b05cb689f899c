/*
 * Acts as a hub screen: three tappable rows open Main_In1, Main_In2 and Main_In3, and a settings
 * icon opens a list menu whose item index picks an action. The menu actions start other
 * activities, show a toast, write the login-mode preference, show an about dialog, or copy the
 * app's database file to or from a fixed path in external storage. Backup and restore use the same
 * two paths with source and destination swapped. Restore runs only after a confirmation dialog.
 * The only fields are the view references found in onCreate.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Main2 extends Activity {
    ImageView setti,commini1,commini2,commini3;
     TextView commint1,commint2,commint3;
RelativeLayout lyincomm1,lyincomm2,lyincomm3;

@Override
protected void onCreate(Bundle savedInstanceState) 
{
super.onCreate(savedInstanceState);
requestWindowFeature(Window.FEATURE_NO_TITLE);
setContentView(R.layout.main2);

// Each row sets the same action on its container, its label and its icon, so a tap anywhere in the
// row opens the same screen. Rows 2 and 3 below repeat this with their own ids.
lyincomm1=(RelativeLayout)findViewById(R.id.rl1);
lyincomm1.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		openmaincomm1();
		
		
	}
});
commint1=(TextView) findViewById(R.id.nalist1);
commini1=(ImageView)findViewById(R.id.imlist1);
commint1.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		openmaincomm1();
		
		
	}
});
commini1.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		openmaincomm1();
		
		
	}
});

lyincomm2=(RelativeLayout)findViewById(R.id.rl2);
lyincomm2.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		openmaincomm2();
		
		
	}
});
commint2=(TextView) findViewById(R.id.nalist2);
commini2=(ImageView)findViewById(R.id.imlist2);
commint2.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		openmaincomm2();
		
		
	}
});
commini2.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		openmaincomm2();
		
		
	}
});

lyincomm3=(RelativeLayout)findViewById(R.id.rl3);
lyincomm3.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		openmaincomm3();
		
		
	}
});
commint3=(TextView) findViewById(R.id.nalist3);
commini3=(ImageView)findViewById(R.id.imlist3);
commint3.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		openmaincomm3();
		
		
	}
});
commini3.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		openmaincomm3();
		
		
	}
});


// The settings icon is the only way into the menu in showSett.
setti=(ImageView)findViewById(R.id.b_sett);
setti.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		showSett();

	}
});
}
private void openmaincomm1() {
	Intent main_in1= new Intent(this, Main_In1.class);
	startActivity(main_in1);
}
private void openmaincomm2() {
	Intent main_in2= new Intent(this, Main_In2.class);
	startActivity(main_in2);
}
private void openmaincomm3() {
	Intent main_entry= new Intent(this, Main_In3.class);
	startActivity(main_entry);
}

private void showSett() {
    AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Dispatch goes by position in R.array.menusettarray, so reordering that array changes
        // which action each entry runs. An index above 8 matches no branch and does nothing.
        alert.setItems(R.array.menusettarray, new DialogInterface.OnClickListener() { 
            public void onClick(DialogInterface dialog, int item) {
               int inditem = item;
                if (inditem==0) {
                	openmainf();	
                } else if (inditem==1) {
                	openmaincur();
                } else if (inditem==2) {
                 	openmainacc();
                } else if (inditem==3) {
                	 data1Backup();
                } else if (inditem==4) {
                	showCh11 ();
                } else if (inditem==5) {
                	openmainedituser();
                } else if (inditem==6) {
                  	 // Stores "0" under typuserlogin. MainActivity goes straight to MainM only
                  	 // when this value parses to 1, so after this a launch with users present
                  	 // opens Main_Login.
                  	 repTypLogin("0");
                } else if (inditem==7) {
                    openhelp();
                } else if (inditem==8) {
                 	showMe();
                	
                	}
            }
        });
    alert.show();
}
private void openhelp() {
	Intent main_help= new Intent(this, Main_Hel.class);
	startActivity(main_help);
}
/**
 * Entries 0 and 1 both show this same toast text and open nothing.
 */
private void openmainf() {
	Toast toss0 = Toast.makeText(getApplicationContext(),
			getResources().getString(R.string.exptal), Toast.LENGTH_LONG);
		toss0.show();
}
private void openmaincur() {
	Toast toss0 = Toast.makeText(getApplicationContext(),
			getResources().getString(R.string.exptal), Toast.LENGTH_LONG);
		toss0.show();
}
private void openmainacc() {
	Intent mainacc= new Intent(this, MainAcc.class);
	startActivity(mainacc);
}

private void openmainedituser() {
	Intent main_adduser= new Intent(this, Main_EditUser.class);
	startActivity(main_adduser);
}
private void repTypLogin(String typelogin) {		
	 SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext()); 
     SharedPreferences.Editor editor=sharedPrefs.edit();
     editor.putString("typuserlogin",typelogin);
     editor.commit();
}
private void showMe() {
	// Builds the about dialog in code: three centered TextViews with fixed strings, stacked in a
	// vertical LinearLayout. The neutral button only cancels the dialog.
	AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
String siteUrl= "https://www.app-support.example";
String email = "support@app-support.example";
String author = "Jane Doe";
String appVersion = "ExampleSoft  V 1.4";

        localBuilder.setIcon(R.drawable.ic_launcher);
        localBuilder.setTitle(getResources().getString(R.string.app_name));
		final TextView texx1 = new TextView(this);
		final TextView texx2 = new TextView(this);
		final TextView texx3 = new TextView(this);
		// One LayoutParams instance is shared by all three views. FILL_PARENT width lets
		// Gravity.CENTER center each line across the dialog's width.
		final ViewGroup.LayoutParams tt=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		texx1.setLayoutParams(tt);
		texx1.setText(siteUrl+'\n'+ email);
		texx1.setTextColor(Color.BLUE);
		texx1.setGravity(Gravity.CENTER);
		texx1.setTextSize(18);
		
		texx2.setLayoutParams(tt);
		texx2.setText(appVersion);
		texx2.setTextColor(Color.RED);
		texx2.setGravity(Gravity.CENTER);
		texx2.setTextSize(18);
		
		texx3.setLayoutParams(tt);
		texx3.setText(author);
		texx3.setTextColor(Color.BLACK);
		texx3.setGravity(Gravity.CENTER);
		texx3.setTextSize(16);
		
		final LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(texx1);
		layout.addView(texx2);
		layout.addView(texx3);
		localBuilder.setView(layout);
		
		localBuilder.setNeutralButton(getResources().getString(R.string.okst),
    		    new DialogInterface.OnClickListener()
    		    {
    		      public void onClick(DialogInterface dialog, int whichButton)
    		      {
    		        dialog.cancel();
    		      
    		      }
		});
		localBuilder.show(); 
	
		}


/**
 * Copies the database file byte for byte to a file under the external storage directory,
 * overwriting any earlier backup there. The success toast shows only after the whole copy has
 * finished.
 */
public void data1Backup() {
	try { 
		File afile =new File("/data/data/com.belnodex.accountingmini/databases/ACC_DATA_BA.db");
		File bfile =new File(Environment.getExternalStorageDirectory()+"/Android/ACC_DATA_BA");

		// Try-with-resources closes both streams even when read or write throws. The input is
		// opened first, so a missing database throws FileNotFoundException before the destination
		// is opened.
		try (InputStream inStream = new FileInputStream(afile);
		OutputStream outStream = new FileOutputStream(bfile)) {

		  byte[] buffer = new byte[1024];

		  int length;
		  // read returns -1 at end of file, which ends the loop. Each pass writes only the bytes
		  // actually read, so a last partial chunk, e.g. 300 of 1024, is written as 300 bytes.
		  while ((length = inStream.read(buffer)) > 0) {
		  outStream.write(buffer, 0, length);
		}

		}

		Toast.makeText(getApplicationContext(), getResources().getString(R.string.okrun), Toast.LENGTH_LONG).show();


	}
	catch (IOException e) {
		// Any IOException, from a missing source or an unwritable destination, is logged and
		// reported with the failure toast. Whatever was already written stays in place.
		e.printStackTrace();
		Toast.makeText(getApplicationContext(), getResources().getString(R.string.norun), Toast.LENGTH_LONG).show();}
}
private void showCh11() {
	// Confirmation step before a restore: only the positive button runs data2Res, and the neutral
	// button just cancels.
	AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
	localBuilder.setIcon(R.drawable.ic_launcher);
	localBuilder.setTitle(getResources().getString(R.string.acti));
	localBuilder.setMessage(getResources().getString(R.string.acti2));
	localBuilder.setPositiveButton(getResources().getString(R.string.okst),
	new DialogInterface.OnClickListener()
	{
	  public void onClick(DialogInterface dialog, int whichButton)
	  {
		  data2Res();
		  
	  }
	});	   
	localBuilder.setNeutralButton(getResources().getString(R.string.cancelst),
	    new DialogInterface.OnClickListener()
	    {
	      public void onClick(DialogInterface dialog, int whichButton)
	      {
	    	  dialog.cancel();
	      
	      }
	});

  localBuilder.show();
  
  }
/**
 * Uses the same copy loop as data1Backup with the paths swapped, so the backup overwrites the live
 * database file. The backup stream is opened first, so a missing backup fails before the database
 * file is opened for writing.
 */
public void data2Res() {
	try { 
		File afile =new File(Environment.getExternalStorageDirectory()+"/Android/ACC_DATA_BA");
		File bfile =new File("/data/data/com.belnodex.accountingmini/databases/ACC_DATA_BA.db");

		try (InputStream inStream = new FileInputStream(afile);
		OutputStream outStream = new FileOutputStream(bfile)) {

		  byte[] buffer = new byte[1024];

		  int length;
		  while ((length = inStream.read(buffer)) > 0) {
		  outStream.write(buffer, 0, length);
		}

		}

		Toast.makeText(getApplicationContext(), getResources().getString(R.string.okrun2), Toast.LENGTH_LONG).show();


	}
	catch (IOException e) {
		e.printStackTrace();
		Toast.makeText(getApplicationContext(), getResources().getString(R.string.norun2), Toast.LENGTH_LONG).show();}
}

private void openmainimg() {
	Intent main_adduser= new Intent(this, Main_AddUser.class);
	startActivity(main_adduser);
		
}
}
