/*
 * Runs a screen for entering and editing one entry: an amount, a five-character account number, a
 * memo and a date, numbered within its year. The account field's watcher looks the account up and
 * sets atrue, which the save button checks before it writes. Save updates the stored row with the
 * shown number and year when one exists, and adds a new row otherwise. The number search dialog
 * loads a stored entry into the fields, the account dialog fills the account field, and the date's
 * year sets year2, which scopes numbering, lookups and saves.
 */
package com.belnodex.accountingmini;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Also acts as the item click listener for the account list built in showdialogsearch.
 */
public class Main_In1 extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * Holds the length of the account search text after each change to it.
	 */
	int textlength = 0;
	/**
	 * Set by showdialogsearch so that onItemClick can dismiss the dialog after a pick.
	 */
	private AlertDialog myalertDialog = null;

	private Calendar calendar;
	private int year;
	private int month;
	private int day;
	TextView tit1,accountLabel;
	EditText data1,data3;
	EditText data2 = null;
	ImageView adddat;
	ImageView searchdat;
	ImageView savdat;
	ImageView picdat;
	ImageView accountSearchButton;
	static TextView datt;
	TextView mmacc;
	TextView nohom;
	/**
	 * Year of the entry being edited; showDate and a loaded search result set it.
	 */
	int year2;
	/**
	 * 1 when the account number in data2 was found, or when a stored entry was loaded; 0 blocks
	 * saving.
	 */
	int atrue = 0;
	static final int DATE_DIALOG_ID = 999;
	/**
	 * Last entry number read by comtonum, kept as a string.
	 */
	String numhm = "0";


	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the window feature request throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_in1);


		// Initialises DATAAdapter before the account and entry queries below use it.
		DATAAdapter.init(this);

		tit1 = (TextView)findViewById(R.id.textit1);
		tit1.setText(getResources().getString(R.string.inmony));

		adddat = (ImageView)findViewById(R.id.b_addin1);
		savdat = (ImageView)findViewById(R.id.b_savtit1);
		searchdat = (ImageView)findViewById(R.id.b_searchin1);
		accountSearchButton = (ImageView)findViewById(R.id.b_searacc1);
		data1 = (EditText)findViewById(R.id.editmoin1);
		data2 =(EditText)findViewById(R.id.editacin1);
		data3 = (EditText)findViewById(R.id.editmmin1);
		nohom = (TextView)findViewById(R.id.tditNoin1);
		mmacc = (TextView)findViewById(R.id.textacmmin1);
		mmacc.setText(getResources().getString(R.string.naaccst));
		picdat = (ImageView)findViewById(R.id.datein1);
		datt = (TextView)findViewById(R.id.txtdatein11);
		accountLabel = (TextView)findViewById(R.id.textacin1);
		accountLabel.setText(getResources().getString(R.string.accstfr));
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);

		year2 = year;
		// Calendar months are zero-based, so 1 is added for display; showDate also sets year2 to
		// the current year.
		showDate(year, month+1, day);
		atrue = 0;
		picdat.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});

		// without any account there is nothing to post to
		int accindex = DATAAdapter.validateAccCouAll();
		// showAct only shows a dialog and returns, so the rest of the setup still runs behind it.
		if(accindex <= 0){
			showAct();
		}

		// Fills nohom with the next free number for year2 before any input.
		comtonum();

		savdat.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A field with length zero counts as empty, and any empty field stops the save
				// with a toast.
				if ("".equals(data1.getText()) || data1.getText().length() == 0 ||  
						"".equals(data2.getText()) || data2.getText().length() == 0  || 
						"".equals(data3.getText()) || data3.getText().length() == 0) {

					Toast toss0 = Toast.makeText(getApplicationContext(), getResources().getString(R.string.empdata),
							Toast.LENGTH_SHORT);
					toss0.show();
				}else{

					String noh2 = nohom.getText().toString();
					String moh2 = data1.getText().toString();
					String acch2 = data2.getText().toString();
					String mmh2 = data3.getText().toString();
					String dateText = datt.getText().toString();

					String dateMillis = "";
					SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

					// Removing every space lets input such as "12 345" still meet the
					// five-character account rule below.
					noh2 = noh2.replace(" ", "").replace("  ", "").replace("   ", "");
					moh2 = moh2.replace(" ", "").replace("  ", "").replace("   ", "");
					acch2 = acch2.replace(" ", "").replace("  ", "").replace("   ", "");

					// An account number of any other length saves nothing and shows no message.
					if(acch2.length() == 5 ){

						if(atrue == 0){
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.formatnoaccfu), Toast.LENGTH_LONG).show();
						}else{

							// A row with this number and year is rewritten in place; otherwise a
							// new row is added under that number.
							int accrow = DATAAdapter.validateHData(noh2,Integer.toString(year2),"1");
							if(accrow > 0){

								DATAAdapter.editHData(noh2, moh2, "10000", acch2,mmh2, Integer.toString(year2), "1");
								Toast.makeText(getApplicationContext(),getResources().getString(R.string.saveedit), Toast.LENGTH_LONG).show();
							}else{

								try {
									// datt holds day/month/year without zero padding, which the
									// lenient dd/MM/yyyy parser still accepts. If parsing fails,
									// dateMillis stays empty and the row is still added.
									dateMillis = Long.toString(dateFormat.parse(dateText).getTime());
								} catch (ParseException e) {
									e.printStackTrace();
								}
								int nofcen = 1;
								int numcur = 1;
								int accmdin = 10000;

								// noh2, acch2 and moh2 must be plain decimal integers, or
								// Integer.parseInt throws NumberFormatException.
								DATAAdapter.addHNewData(new UserDataH(
										1,Integer.parseInt(noh2),dateText,year2, nofcen,
										numcur,accmdin,Integer.parseInt(acch2),Integer.parseInt(moh2),Integer.parseInt(moh2),
										numcur, mmh2, 0, 0, dateMillis, ""));
								Toast.makeText(getApplicationContext(),getResources().getString(R.string.saveok), Toast.LENGTH_LONG).show();
							}

						}


					}
				}

			}
		});

		// Clears the form for a new entry and takes the next number for the current year2.
		adddat.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mmacc.setText(getResources().getString(R.string.naaccst));
				data1.setText("");
				data2.setText("");
				data3.setText("");
				nohom.setText("");
				// Reset here because clearing data2 does not reach the watcher's five-character
				// branch, which is the only place atrue is recomputed.
				atrue = 0;
				comtonum();
				data1.requestFocus();

			}
		});

		searchdat.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showCh01();
			}
		});

		accountSearchButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showdialogsearch();
			}
		});
	
		// Every edit clears the name; only text of exactly five characters after space removal is
		// looked up. At other lengths atrue keeps its last value, which save ignores because it
		// requires five characters.
		data2.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
				try{
					mmacc.setText("");
					String noh1 = data2.getText().toString();
					noh1 = noh1.replace(" ", "").replace("  ", "").replace("   ", "");
					if(noh1.length() == 5){
						int accfou = DATAAdapter.validateAccData(noh1);
						if(accfou > 0){
							atrue = 1;
						}else{
							atrue = 0;
						}
						mmacc.setText(DATAAdapter.validateAccName(noh1));
					}
				}catch(Exception e){

					System.out.println(e);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {

			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {

			}
		});
	}  


	/**
	 * Shows the accounts in a list with a filter box; a tap goes to onItemClick, which needs
	 * myalertDialog set below.
	 */
	private void showdialogsearch(){
		AlertDialog.Builder myDialog = new AlertDialog.Builder(this);

		final EditText editText = new EditText(this);
		final ListView listview = (ListView) new ListView(this);
		editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.serrch, 0, 0, 0);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		editText.setHint(getResources().getString(R.string.naaccst));
		layout.addView(editText);

		layout.addView(listview);
		//Following method is using for adding view to AlertDialog object
		myDialog.setView(layout);

		List<UserDataAcc> contactList = DATAAdapter.getAllDataAcc("1", "2", "4", "0");
		final ArrayAdapter<UserDataAcc> dataAdapterr = new ArrayAdapter<UserDataAcc>(this, android.R.layout.simple_list_item_1, contactList);
		listview.setAdapter(dataAdapterr);

		// List rows must start with the five-character number, then one separator character, for
		// onItemClick to split them.
		listview.setOnItemClickListener(this);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable arg0) {
			}
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				// Each keystroke requeries accounts by name and installs a new adapter; the search
				// icon is removed once typing starts.
				editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				textlength = editText.getText().length();
				dataAdapterr.clear();
				List<UserDataAcc> contactList = DATAAdapter.getAllDataAccByName("1", "2", "4", "0", editText.getText().toString());
				final ArrayAdapter<UserDataAcc> dataAdapterr = new ArrayAdapter<UserDataAcc>(Main_In1.this, android.R.layout.simple_list_item_1, contactList);
				listview.setAdapter(dataAdapterr);
			}
		});


		myDialog.setNegativeButton(getResources().getString(R.string.cancelst),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				dialog.dismiss();
			}
		});
		// show() returns the dialog, kept so the list tap can close it.
		myalertDialog = myDialog.show();
	}

	/**
	 * Asks for an entry number and year, then loads the matching stored entry into the form.
	 */
	private void showCh01(){  

		final android.app.AlertDialog.Builder localBuilder=new android.app.AlertDialog.Builder(this);  
		localBuilder.setIcon(R.drawable.serrch);
		localBuilder.setTitle(getResources().getString(R.string.searchst));
		localBuilder.setMessage(getResources().getString(R.string.searchedit));  

		final EditText dialogC2_id = new EditText(this); 
		final EditText dialogC3_id = new EditText(this); 

		ViewGroup.LayoutParams dialogC2_idLayoutParams = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ); 

		dialogC2_id.setLayoutParams( dialogC2_idLayoutParams ); 
		dialogC2_id.setHint(getResources().getString(R.string.noentry));
		dialogC2_id.setInputType(InputType.TYPE_CLASS_NUMBER);
		dialogC3_id.setLayoutParams( dialogC2_idLayoutParams ); 
		dialogC3_id.setHint(getResources().getString(R.string.yearst));
		dialogC3_id.setInputType(InputType.TYPE_CLASS_NUMBER);
		LinearLayout layout = new LinearLayout(this);            
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(dialogC2_id);
		layout.addView(dialogC3_id);


		localBuilder.setView(layout);  
		// Pre-filled with year2, so an entry in the shown year needs only its number.
		dialogC3_id.setText(String.valueOf(year2));

		localBuilder.setPositiveButton(getResources().getString(R.string.searchrun), new DialogInterface.OnClickListener() {  

			public void onClick(DialogInterface dialog, int whichButton) {

				// With no match the loop does not run and the form is left as it was; with
				// several, the last one fills the form.
				List<UserDataH> data = DATAAdapter.getOneDataH(dialogC3_id.getText().toString(), "1",dialogC2_id.getText().toString());
				for (UserDataH dt: data){
					datt.setText(dt.getENTRYH2()); 		   
					// Parsed only when a match exists; a year field that is not a plain integer
					// then throws NumberFormatException.
					year2 = Integer.parseInt(dialogC3_id.getText().toString());
					data1.setText(Long.toString(dt.getENTRYH8()));
					data2.setText(String.valueOf(dt.getENTRYH7()));
					data3.setText(dt.getENTRYH11());
					nohom.setText(String.valueOf(dt.getIDC2()));
					String noh2 = data2.getText().toString();
					noh2 = noh2.replace(" ", "").replace("  ", "").replace("   ", "");
					// Set after data2.setText, whose watcher already ran, so a loaded entry always
					// counts as having a valid account.
					atrue = 1;
					mmacc.setText(DATAAdapter.validateAccName(noh2));
				}

			}  
		});  

		localBuilder.setNeutralButton(getResources().getString(R.string.cancelst), new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int whichButton) {  
				dialog.cancel();  
			}  
		});  

		localBuilder.show();          
	}

	// next entry number: one past the last entry of the year
	private void comtonum(){

		int entryCount = DATAAdapter.validateHDataCount(Integer.toString(year2),"1");

		if(entryCount > 0){
			// Each row overwrites nohom, so the number comes from whichever row the query returns
			// last, plus one; if the last row has number 7, nohom shows 8.
			List<UserDataH> data = DATAAdapter.getAllUserDataH(Integer.toString(year2),"1");
			for (UserDataH dt: data){
				numhm = Integer.toString(dt.getIDC2());
				nohom.setText(Long.toString((Long.parseLong(numhm)+1)));
			}

		}else{
			numhm = "1";
			nohom.setText("1");
		}
	}

	/**
	 * Opens the same date picker as the calendar icon, and shows a short toast.
	 */
	public void setDate(View view) {   
		showDialog(DATE_DIALOG_ID); 
		Toast.makeText(getApplicationContext(), "ca", Toast.LENGTH_SHORT)
		.show();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			try{
				// Above API 23 the picker uses the Holo dialog theme; older versions use the
				// default.
				if(Build.VERSION.SDK_INT > 23){
					// Starts from the date captured in onCreate; year, month and day are not
					// changed after that.
					return new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog,myDateListener, year, month, day);
				}else{
					return new DatePickerDialog(this,myDateListener, year, month, day);
				}

			}catch(Exception e){
				Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
		// Reached for any other id, or when building the picker threw and a toast showed the
		// message.
		return null;
	}

	private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker arg0,
				int arg1, int arg2, int arg3) {
			// The picker's month is zero-based as well. A date in another year takes that
			// year's next entry number, as the add button gives it.
			boolean newYear = arg1 != year2;
			// newYear is read before this call because showDate overwrites year2.
			showDate(arg1, arg2+1, arg3); 
			if (newYear) comtonum();
		}
	};

	/**
	 * Expects a one-based month; for day 5 and month 3 the text begins "5/3/", with no zero
	 * padding.
	 */
	private void showDate(int year, int month, int day) {
		year2 = year;
		datt.setText(new StringBuilder().append(day).append("/")
				.append(month).append("/").append(year));

	}

	/**
	 * Warns that an account is needed; its button closes the whole screen, while Back closes only
	 * the dialog.
	 */
	private void showAct(){  

		android.app.AlertDialog.Builder localBuilder=new android.app.AlertDialog.Builder(this);  
		final String message = getResources().getString(R.string.addnewacc2);

		localBuilder.setIcon(R.drawable.ic_launcher);
		localBuilder.setTitle(getResources().getString(R.string.app_name));
		localBuilder.setMessage(message);  

		localBuilder.setNeutralButton(getResources().getString(R.string.okst), new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int whichButton) {
				Main_In1.this.finish();
				dialog.cancel();  
			}  
		});  

		localBuilder.show();          
	}


	/**
	 * Splits the tapped row: the first five characters are the account number, and everything from
	 * the seventh on is its name.
	 */
	@Override
	public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		myalertDialog.dismiss();

		// Rows shorter than six characters would make substring throw.
		String strName = ((TextView) arg1). getText().toString();
		String noacc5 = strName.substring(0, 5);
		String naacc5 = strName.substring(6,strName.length());
		noacc5 = noacc5.replace(" ", "").replace("  ", "").replace("   ", "");
		// Setting data2 runs its watcher right away, which sets atrue and a looked-up name; the
		// list's name then replaces that name.
		data2.setText(noacc5);
		mmacc.setText(naacc5);
		data3.requestFocus();
	}
}
