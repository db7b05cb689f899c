/*
 * Records an entry of type "3" that pairs two five-character account codes with an amount, a note
 * and a date, numbered per year. onCreate wires the views, seeds the date and the next entry
 * number from DATAAdapter, and attaches the listeners. The two account watchers and the account
 * search dialog set the flags atrue and atrue2, and the save button needs both before it edits an
 * existing entry or inserts a new one. year2, set by showDate and by a loaded search result, is
 * the year that numbering, search and save use. If the account table is empty, a message closes
 * the activity.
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
 * Also acts as the click listener for the account search list, so onItemClick relies on
 * searchTarget to know which field to fill.
 */
public class Main_In3 extends Activity implements AdapterView.OnItemClickListener {

	private Calendar calendar;
	/**
	 * Date read at launch. It seeds the picker dialog and is not changed when the user picks
	 * another date.
	 */
	private int year, month, day;
	private AlertDialog myalertDialog = null;
	/**
	 * Working year for entry numbering, the search default and saving; showDate keeps it in step
	 * with the shown date.
	 */
	int year2;
	int textlength=0;
	TextView tit1,datt;
	ImageView adddat,savdat,searchdat,picdat,accountSearchButton,accountSearchButton2;
	EditText data1,data2,data22,data3;
	TextView nohom,mmacc,mmacc2;
	/**
	 * 1 when the first account code was last found by validateAccData or loaded from a search.
	 * Save will not proceed while either flag is 0.
	 */
	int atrue=0;
	int atrue2=0;
	/**
	 * Which account field a search pick fills: 1 for data2, 2 for data22. It stays 0 until a
	 * search button is pressed.
	 */
	int searchTarget=0;
	/**
	 * Last entry number found for year2, as text. comtonum sets it, and nohom shows it plus one.
	 */
	String numhm="0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_entry);
		DATAAdapter.init(this);
		tit1=(TextView)findViewById(R.id.textit1e);
		tit1.setText(getResources().getString(R.string.entryet));
		adddat=(ImageView)findViewById(R.id.b_addin1e);
		savdat=(ImageView)findViewById(R.id.b_savtit1e);
		searchdat=(ImageView)findViewById(R.id.b_searchin1e);
		accountSearchButton=(ImageView)findViewById(R.id.b_searacc1e);
		accountSearchButton2=(ImageView)findViewById(R.id.b_searacc2e);
		data1=(EditText)findViewById(R.id.editmoin1e);
		data2=(EditText)findViewById(R.id.editacin1e);
		data22=(EditText)findViewById(R.id.editacin2e);
		data3=(EditText)findViewById(R.id.editmmin1e);
		nohom=(TextView)findViewById(R.id.tditNoin1e);
		mmacc=(TextView)findViewById(R.id.textacmmin1e);
		mmacc.setText(getResources().getString(R.string.naaccst));
		mmacc2=(TextView)findViewById(R.id.textacmmin2e);
		mmacc2.setText(getResources().getString(R.string.naaccst));
		picdat=(ImageView)findViewById(R.id.datein1e);
		datt=(TextView)findViewById(R.id.txtdatein11e);
		// current date select
		calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so showDate gets month+1 while the picker receives the raw
		// month; index 0 is shown as 1.
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		year2=year;

		showDate(year, month+1, day);

		atrue=0;
		atrue2=0;
		searchTarget=0;

		picdat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});


		// ------------------ validate data at system ----------------------
		int accindex=DATAAdapter.validateAccCouAll();
		// With no accounts at all, showAct offers only a button that finishes the activity;
		// comtonum still runs below.
		if (accindex<=0) {
			showAct();
		}
		comtonum();


		savdat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// All four fields must hold text before anything is saved.
				if(("".equals(data1.getText())||data1.getText().length() == 0) || 
						("".equals(data2.getText())||data2.getText().length() == 0) ||
						("".equals(data22.getText())||data22.getText().length() == 0) ||
						("".equals(data3.getText())||data3.getText().length() == 0)){
					Toast toss0= Toast.makeText(getApplicationContext(), 
							getResources().getString(R.string.empdata), Toast.LENGTH_SHORT);
					toss0.show();
				}else{

					String noh2=nohom.getText().toString();
					String moh2=data1.getText().toString();
					String acch2=data2.getText().toString();
					String acch22=data22.getText().toString();
					String mmh2=data3.getText().toString();
					String dateText=datt.getText().toString();
					// Parses the day/month/year text written by showDate into milliseconds for a
					// new entry.
					SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");  

		

					// Removes every space so the entry number, amount and codes can be parsed and
					// checked by length.
					noh2=noh2.replace(" ", "").replace("  ", "").replace("   ", "");
					moh2=moh2.replace(" ", "").replace("  ", "").replace("   ", "");
					acch2=acch2.replace(" ", "").replace("  ", "").replace("   ", "");
					acch22=acch22.replace(" ", "").replace("  ", "").replace("   ", "");


					// Saving goes on only when both codes are exactly five characters; otherwise
					// the click ends with no message.
					if(acch2.length()==5 && acch22.length()==5){
						if(atrue !=0 && atrue2 !=0){
							// An existing entry with this number in year2 and type "3" is
							// overwritten; otherwise a new row is inserted.
							int accindex=DATAAdapter.validateHData(noh2, Integer.toString(year2),"3");
							if (accindex > 0) {
								//Edit
								DATAAdapter.editHData(noh2, moh2, acch2, acch22, mmh2, Integer.toString(year2),"3");
								Toast toss0= Toast.makeText(getApplicationContext(), 
										getResources().getString(R.string.saveedit), Toast.LENGTH_LONG);
								toss0.show();
							}else{
								//Insert
								try {	
									String dateMillis = Long.toString(dateFormat.parse(dateText).getTime());


									int numcur=1;
									int nofcen=1;
							
									
									
									
									// The amount moh2 fills two fields of the new row, and nofcen
									// and numcur are both 1. Integer.valueOf needs the number,
									// codes and amount to be digits only once spaces are removed.
									DATAAdapter.addHNewData(new UserDataH(1,Integer.valueOf(noh2),
											dateText, year2, nofcen, 3, Integer.valueOf(acch2), Integer.valueOf(acch22), 
											Integer.valueOf(moh2), Integer.valueOf(moh2), numcur, mmh2, 0, 0, dateMillis, ""));
									Toast toss0= Toast.makeText(getApplicationContext(), 
											getResources().getString(R.string.saveok), Toast.LENGTH_LONG);
									toss0.show();
								} catch (ParseException e) {
									e.printStackTrace();
									Toast toss0= Toast.makeText(getApplicationContext(), 
											e.toString(), Toast.LENGTH_LONG);
									toss0.show();
								}
							}
						}else{
							Toast.makeText(getApplicationContext(), 
									getResources().getString(R.string.formatnoaccfu), Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		});
		adddat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mmacc.setText(getResources().getString(R.string.naaccst));
				mmacc2.setText(getResources().getString(R.string.naaccst));
				data1.setText("");
				data2.setText("");
				data22.setText("");
				data3.setText("");
				nohom.setText("");
				// Clearing the flags forces both codes to be looked up again before the next save;
				// comtonum then shows the next free number for year2.
				atrue=0;
				atrue2=0;
				comtonum();
				data1.requestFocus();
			}
		});


		searchdat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCh01();
			}
		});

		accountSearchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchTarget=1;
				showdialogsearch();
			}
		});
		accountSearchButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchTarget=2;
				showdialogsearch();
				
			}
		});
		data2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				try{
					mmacc.setText("");
					String noh1=data2.getText().toString();
					noh1=noh1.replace(" ", "").replace("  ", "").replace("   ", "");

					if(noh1.length()==5){
						int accfou=DATAAdapter.validateAccData(noh1);
						if(accfou>0){
							atrue=1;
						}else{
							atrue=0;
						}
						// The name is looked up even when the code was not found, so the label
						// shows whatever validateAccName returns for it.
						mmacc.setText(DATAAdapter.validateAccName(noh1));
					}
				}catch(Exception e){
					System.out.println(e);
				}

			}
		});
		data22.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				try{
					mmacc2.setText("");
					String noh1=data22.getText().toString();
					noh1=noh1.replace(" ", "").replace("  ", "").replace("   ", "");
					if(noh1.length()==5){
						int accfou=DATAAdapter.validateAccData(noh1);
						if(accfou>0){
							atrue2=1;
						}else{
							atrue2=0;
						}
						mmacc2.setText(DATAAdapter.validateAccName(noh1));
					}
				}catch(Exception e){
					System.out.println(e);
				}

			}
		});
	}
	/**
	 * Builds a filterable account list. The shown dialog is kept in myalertDialog so onItemClick
	 * can dismiss it after a pick.
	 */
	private void showdialogsearch() {
		AlertDialog.Builder myDialog = new AlertDialog.Builder(this);
		final EditText editText = new EditText(this);
		final ListView listview = new ListView(Main_In3.this);
		editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.serrch, 0, 0, 0);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		editText.setHint(getResources().getString(R.string.naaccst));
		layout.addView(editText);
		layout.addView(listview);
		myDialog.setView(layout);


		// accounts from the database
		List<UserDataAcc> contactList = DATAAdapter.getAllDataAcc("1","2","3","4");
		// Starts with every account DATAAdapter returns for the arguments "1" to "4".
		final ArrayAdapter<UserDataAcc> dataAdapterr;
		dataAdapterr = new ArrayAdapter<UserDataAcc>(this,android.R.layout.simple_list_item_1, contactList);
		listview.setAdapter(dataAdapterr);
		listview.setOnItemClickListener(this);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				// Each keystroke drops the search icon and swaps in a new adapter built from a
				// fresh name query, so DATAAdapter does the filtering, not the list adapter.
				editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				textlength=editText.getText().length();
				dataAdapterr.clear();

				List<UserDataAcc> contactList = DATAAdapter.getAllDataAccByName("1","2","3","4",editText.getText().toString());
				ArrayAdapter<UserDataAcc> dataAdapterr;
				dataAdapterr = new ArrayAdapter<UserDataAcc>(Main_In3.this,
						android.R.layout.simple_list_item_1, contactList);
				listview.setAdapter(dataAdapterr);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		myDialog.setNegativeButton(getResources().getString(R.string.cancelst),new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		myalertDialog = myDialog.show();

	}
	/**
	 * Asks for an entry number and a year, then loads the matching entry of type "3" into the
	 * form.
	 */
	private void showCh01() {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
		localBuilder.setIcon(R.drawable.serrch);
		localBuilder.setTitle(getResources().getString(R.string.searchst));
		localBuilder.setMessage(getResources().getString(R.string.searchedit));

		final EditText dialogC2_id = new EditText(this);
		final EditText dialogC3_id = new EditText(this);
		ViewGroup.LayoutParams dialogC2_idLayoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		dialogC2_id.setLayoutParams(dialogC2_idLayoutParams);
		dialogC2_id.setHint(getResources().getString(R.string.noentry));
		dialogC2_id.setInputType(InputType.TYPE_CLASS_NUMBER);
		dialogC3_id.setLayoutParams(dialogC2_idLayoutParams);
		dialogC3_id.setHint(getResources().getString(R.string.yearst));
		dialogC3_id.setInputType(InputType.TYPE_CLASS_NUMBER);


		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);

		layout.addView(dialogC2_id);
		layout.addView(dialogC3_id);

		localBuilder.setView(layout);
		// The year field starts at year2, so a search without editing it looks in the current
		// working year.
		dialogC3_id.setText(String.valueOf(year2));

		localBuilder.setPositiveButton(getResources().getString(R.string.searchrun),new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int whichButton){
				// With no match the loop does not run and the form keeps its contents. A match
				// also moves year2 to the searched year, so a later save edits that year's entry.
				List<UserDataH> data=DATAAdapter.getOneDataH(dialogC3_id.getText().toString(),"3",dialogC2_id.getText().toString());
				for (UserDataH dt : data) {
					datt.setText(dt.getENTRYH2());
					year2=Integer.parseInt(dialogC3_id.getText().toString());
					data1.setText(Long.toString(dt.getENTRYH8()));
					data2.setText(String.valueOf(dt.getENTRYH6()));
					data22.setText(String.valueOf(dt.getENTRYH7()));
					data3.setText(dt.getENTRYH11());
					nohom.setText(String.valueOf(dt.getIDC2()));
					String noh2=data2.getText().toString();
					noh2=noh2.replace(" ", "").replace("  ", "").replace("   ", "");
					String noh22=data22.getText().toString();
					noh22=noh22.replace(" ", "").replace("  ", "").replace("   ", "");
					// Loaded codes count as valid without a new validateAccData check. Setting
					// data2 and data22 above already ran their watchers, and these lines override
					// whatever flags those left.
					atrue=1;
					atrue2=1;
					mmacc.setText(DATAAdapter.validateAccName(noh2));
					mmacc2.setText(DATAAdapter.validateAccName(noh22));
				}
			}});
		localBuilder.setNeutralButton(getResources().getString(R.string.cancelst), new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int whichButton){
				dialog.cancel();
			}});
		localBuilder.show();		
	}
	/**
	 * Sets the entry-number label to one past the IDC2 of the last row getAllUserDataH returns for
	 * year2 and type "3", or to 1 when the year has no entries. With 41 as that last IDC2, nohom
	 * shows 42. Which row counts as last depends on the order of that list.
	 */
	private void comtonum() {
		int entryCount=DATAAdapter.validateHDataCount(Integer.toString(year2),"3");
		if (entryCount>0) {
			List<UserDataH> data=DATAAdapter.getAllUserDataH(Integer.toString(year2),"3");
			for (UserDataH dt : data) {
				numhm=Integer.toString(dt.getIDC2());//เอาค่าสำหรับการสร้าง
				nohom.setText(Long.toString(Long.parseLong(numhm)+1));
			}
		}else{
			numhm="1";
			nohom.setText("1");
		}
	}

	// when Button clicked, show the date picker
	public void setDate(View view) {
		// Opens the same date dialog as picdat and also shows a short toast.
		showDialog(DATE_DIALOG_ID);
		Toast.makeText(getApplicationContext(), "ca",
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Id passed to showDialog; onCreateDialog builds a dialog only for this id.
	 */
	static final int DATE_DIALOG_ID = 999;

	@Override
	protected Dialog onCreateDialog(int id) {
		if(id != DATE_DIALOG_ID){
			return null;
		}else{
			// Above API 23 the picker uses the Holo dialog theme, and below that the default
			// style. Both start on the launch date held in year, month and day.
			if (Build.VERSION.SDK_INT > 23){
				return new DatePickerDialog(this,android.R.style.Theme_Holo_Dialog,myDateListener, year, month,day);
			} else {
				return new DatePickerDialog(this, myDateListener, year, month,day);
			}
		}
	}
	private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
			// arg1 = year
			// arg2 = month
			// arg3 = day
			// a date in another year takes that year's next entry number, as the add button gives it
			boolean newYear=arg1!=year2;
			showDate(arg1, arg2+1, arg3);
			if (newYear) comtonum();
		}
	};
	/**
	 * month arrives one-based here. The text is day/month/year without zero padding, which the
	 * save's dd/MM/yyyy parser still reads.
	 */
	private void showDate(int year, int month, int day) {
		year2=year;
		datt.setText(new StringBuilder().append(day).append("/")
				.append(month).append("/").append(year));
	}




	
	/**
	 * Shown when no accounts exist. Its only button closes this activity.
	 */
	private void showAct() {

		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
		String message=getResources().getString(R.string.addnewacc2);
		localBuilder.setIcon(R.drawable.ic_launcher);
		localBuilder.setTitle(getResources().getString(R.string.app_name));
		localBuilder.setMessage(message);
		localBuilder.setNeutralButton(getResources().getString(R.string.okst), new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int whichButton){
				finish();
				dialog.cancel();
			}});
		localBuilder.show();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		myalertDialog.dismiss();
		String strName = ((TextView) view).getText().toString();
		// Each row's text starts with a five-character code, then one separator character, then
		// the name from index 6 on. A code padded with spaces gets shorter once the spaces are
		// removed.
		String noacc5=strName.substring(0, 5);
		String naacc5=strName.substring(6, strName.length());
		noacc5=noacc5.replace(" ", "").replace("  ", "").replace("   ", "");
		// Setting data2 or data22 runs its watcher first, which looks the code up and sets the
		// flag. The name from the list then replaces the looked-up label.
		if(searchTarget==1){
			data2.setText(noacc5);
			mmacc.setText(naacc5);
		}else if(searchTarget==2){
			data22.setText(noacc5);
			mmacc2.setText(naacc5);
			// Only a pick for the second code moves focus on, to the note field.
			data3.requestFocus();
		}
	}
}
