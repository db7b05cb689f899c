/*
 * Runs a single Android screen for entering, numbering, editing and looking up entries, passing
 * the literal "2" as the type to every entry call on DATAAdapter. onCreate binds the views, shows
 * today's date and closes the screen through showAct when no accounts exist. It then calls
 * comtonum to put the next free entry number for the year in year2 into nohom. Save edits the
 * entry with that number and year if one exists, or adds a new one, and accepts only a 5-character
 * account that was found (atrue). Two dialogs write back into the same form fields and flags: the
 * entry search and the account picker, whose clicks arrive in onItemClick.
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
import android.widget.AdapterView.OnItemClickListener;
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
import java.util.Date;
import java.util.List;

/**
 * Registered as the item-click listener of the account search list, so a tapped account row
 * arrives in onItemClick below.
 */
public class Main_In2 extends Activity implements OnItemClickListener {

    ImageView savdat, adddat, searchdat, picdat;
    TextView mmacc, datt, nohom, tit1, accountLabel;
    EditText data1, data2, data3;
    ImageView accountSearchButton;
    int textlength = 0;
    /**
     * Holds the open account search dialog so onItemClick can dismiss it. It is null until
     * showdialogsearch has run once.
     */
    private AlertDialog myalertDialog = null;

    /**
     * 1 when the account number in data2 was found by validateAccData, or an entry was loaded by
     * search; 0 otherwise. Save refuses to add or edit while it is 0.
     */
    int atrue = 0;
    /**
     * Holds the last entry number comtonum read as a string, or "1" when the year has no entries.
     */
    String numhm = "0";

    static final int DATE_DIALOG_ID = 999;
    /**
     * Set to today in onCreate and used only as the starting values when the date picker is built.
     */
    private int year;
    private int month;
    private int day;
    private Calendar calendar;

    /**
     * Year of the date shown in datt. It is the year used to number, look up and save entries, and
     * changes through showDate and the search dialog.
     */
    int year2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_in1);
        // Comes before the account check and comtonum below, which both query DATAAdapter.
        DATAAdapter.init(this);

        tit1 = (TextView) findViewById(R.id.textit1);
        tit1.setText(getResources().getString(R.string.outmony));

        adddat = (ImageView) findViewById(R.id.b_addin1);
        savdat = (ImageView) findViewById(R.id.b_savtit1);
        searchdat = (ImageView) findViewById(R.id.b_searchin1);
        accountSearchButton = (ImageView) findViewById(R.id.b_searacc1);

        data1 = (EditText) findViewById(R.id.editmoin1);
        data2 = (EditText) findViewById(R.id.editacin1);
        data3 = (EditText) findViewById(R.id.editmmin1);

        nohom = (TextView) findViewById(R.id.tditNoin1);
        mmacc = (TextView) findViewById(R.id.textacmmin1);
        mmacc.setText(getResources().getString(R.string.naaccst));


        picdat = (ImageView) findViewById(R.id.datein1);
        datt = (TextView) findViewById(R.id.txtdatein11);

        accountLabel = (TextView) findViewById(R.id.textacin1);
        accountLabel.setText(getResources().getString(R.string.accstto));

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        year2 = year;
        // Calendar months are 0-based, so a month value of 2 displays as 3. This call also sets
        // year2 before comtonum reads it.
        showDate(year, month + 1, day);
        atrue = 0;
        // A count of zero opens showAct, whose only button closes the screen, since entries need
        // an account.
        int modata = DATAAdapter.validateAccCouAll();
        if (modata > 0) {
        } else {
            showAct();
        }

        picdat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);

            }
        });
        // Fills nohom with the next entry number for year2, which showDate has just set.
        comtonum();


        savdat.setOnClickListener(new View.OnClickListener() {
                                      public void onClick(View v) {
                                          // Each of the three fields must hold at least one
                                          // character; otherwise only the empdata toast appears.
                                          if (!"".equals(data1.getText())
                                                  && data1.getText().length() != 0 && !"".equals(data2.getText())
                                                  && data2.getText().length() != 0 && !"".equals(data3.getText())
                                                  && data3.getText().length() != 0) {
                                              String dateMillis = "";
                                              String noh2 = nohom.getText().toString();
                                              String moh2 = data1.getText().toString();
                                              String acch2 = data2.getText().toString();
                                              String mmh2 = data3.getText().toString();
                                              String dateText = datt.getText().toString();
                                              // Matches the day/month/year text showDate writes. A
                                              // one-digit day or month still parses because the
                                              // fields are separated by slashes.
                                              SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

                                              // Removes every space so the entry number, amount
                                              // and account can go to Integer.valueOf, which
                                              // expects digits only.
                                              noh2 = noh2.replace(" ", "").replace("  ", "").replace("   ", "");
                                              moh2 = moh2.replace(" ", "").replace("  ", "").replace("   ", "");
                                              acch2 = acch2.replace(" ", "").replace("  ", "").replace("   ", "");


                                              // Any account length other than 5 silently does
                                              // nothing; no toast is shown.
                                              if (acch2.length() == 5) {
                                                  if (atrue == 0) {
                                                      Toast toass = Toast.makeText(getApplicationContext(),
                                                              getResources().getString(R.string.formatnoaccfu), Toast.LENGTH_LONG);
                                                      toass.show();
                                                  } else {
                                                      // The entry number in nohom, year2 and "2" together
                                                      // identify an entry. A match is overwritten in
                                                      // place; otherwise a new record is added.
                                                      if (DATAAdapter.validateHData(noh2, Integer.toString(year2), "2") > 0) {
                                                          DATAAdapter.editHData(noh2, moh2, acch2, "10000", mmh2,
                                                                  Integer.toString(year2), "2");
                                                          Toast toass = Toast.makeText(getApplicationContext(),
                                                                  getResources().getString(R.string.saveedit), Toast.LENGTH_LONG);
                                                          toass.show();
                                                      } else {
                                                          // dateMillis is computed only for new entries; the
                                                          // edit path does not pass a date.
                                                          try {
                                                              // If the date text cannot be parsed, dateMillis stays
                                                              // "" and the entry is still added.
                                                              Date d = dateFormat.parse(dateText);
                                                              dateMillis = Long.toString(d.getTime());
                                                          } catch (ParseException e) {
                                                              e.printStackTrace();
                                                          }
                                                          int accmdin = 10000;
                                                          int numcur = 1;
                                                          int nofcen = 1;
                                                          // The amount moh2 is passed twice, and year2 and the
                                                          // type 2 are passed as ints next to the entry
                                                          // number.
                                                          DATAAdapter.addHNewData(new UserDataH(1,
                                                                  Integer.valueOf(noh2), dateText, year2, nofcen, 2,
                                                                  Integer.valueOf(acch2), accmdin,
                                                                  Integer.valueOf(moh2), Integer.valueOf(moh2),
                                                                  numcur, mmh2, 0, 0, dateMillis, ""));
                                                          Toast toass = Toast.makeText(getApplicationContext(),
                                                                  getResources().getString(R.string.saveok), Toast.LENGTH_LONG);
                                                          toass.show();
                                                      }
                                                  }
                                              }

                                          } else {
                                              Toast toss0 = Toast.makeText(getApplicationContext(),
                                                      getResources().getString(R.string.empdata), Toast.LENGTH_SHORT);
                                              toss0.show();
                                          }
                                      }
                                  }

        );

        adddat.setOnClickListener(new View.OnClickListener() {

                                      public void onClick(View v) {
                                          // Clears the form and atrue so a new entry starts
                                          // unchecked.
                                          mmacc.setText(getResources().getString(R.string.naaccst));
                                          data1.setText("");
                                          data2.setText("");
                                          data3.setText("");
                                          nohom.setText("");
                                          atrue = 0;
                                          // The add button is what advances the entry number (a date
                                          // in another year takes that year's next one). Saving again
                                          // without either finds the same number and takes the edit path.
                                          comtonum();
                                          data1.requestFocus();
                                      }
                                  }

        );
        searchdat.setOnClickListener(new View.OnClickListener() {

                                         public void onClick(View v) {
                                             showCh01();
                                         }
                                     }

        );

        accountSearchButton.setOnClickListener(new View.OnClickListener() {

                                         public void onClick(View v) {
                                             showdialogsearch();
                                         }
                                     }

        );

        // Runs on every edit of the account field. The name is blanked first, so an incomplete
        // number shows no name. At exactly 5 characters the number is looked up, atrue is set from
        // the result and the name is shown.
        data2.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                try {
                    mmacc.setText("");
                    String noh1 = data2.getText().toString().replace(" ", "").replace("  ", "").replace("   ", "");
                    if (noh1.length() == 5) {
                        int accfou = DATAAdapter.validateAccData(noh1);
                        if (accfou > 0) {
                            atrue = 1;
                        } else {
                            atrue = 0;
                        }
                        mmacc.setText(DATAAdapter.validateAccName(noh1));
                    }
                } catch (final Exception e) {

                    // Any exception from the lookups is printed and swallowed so typing never ends
                    // the screen.
                    System.out.println(e);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Builds a filter box above a list of accounts. Each keystroke re-queries by name and swaps in
     * a new adapter, and tapping a row reaches onItemClick.
     */
    private void showdialogsearch() {
        AlertDialog.Builder myDialog = new AlertDialog.Builder(this);
        final EditText editText = new EditText(this);

        final ListView listview = new ListView(this);
        editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.serrch, 0, 0, 0);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        editText.setHint(getResources().getString(R.string.naaccst));
        layout.addView(editText);
        layout.addView(listview);
        myDialog.setView(layout);

        // The same four arguments are passed to the name query below, so filtered results use the
        // same criteria as the first list.
        List<UserDataAcc> contacts = DATAAdapter.getAllDataAcc("1", "2", "3", "0");
        final ArrayAdapter<UserDataAcc> dataAdapterr = new ArrayAdapter<UserDataAcc>(this,
                android.R.layout.simple_list_item_1, contacts);
        listview.setAdapter(dataAdapterr);
        // click on item action
        listview.setOnItemClickListener(this);

        // editText's text changed action
        editText.addTextChangedListener(new TextWatcher() {

            @SuppressWarnings("deprecation")
            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Removes the search icon once the user starts typing.
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textlength = editText.getText().length();
                // Empties the first adapter, then replaces it. The click listener stays because it
                // belongs to the ListView, not the adapter.
                dataAdapterr.clear();
                List<UserDataAcc> contacts = DATAAdapter.getAllDataAccByName("1", "2", "3", "0",
                        editText.getText().toString());
                ArrayAdapter<UserDataAcc> dataAdapterr1 = new ArrayAdapter<UserDataAcc>(Main_In2.this,
                        android.R.layout.simple_list_item_1, contacts);
                listview.setAdapter(dataAdapterr1);
            }
        });

        myDialog.setNegativeButton(getResources().getString(R.string.cancelst),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // show() returns the dialog, which is kept so onItemClick can dismiss it.
        myalertDialog = myDialog.show();

    }

    /**
     * Asks for an entry number and a year, with the year prefilled from year2, and loads the
     * matching entry into the form.
     */
    private void showCh01() {
        final AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
        localBuilder.setIcon(R.drawable.serrch);
        localBuilder.setTitle(getResources().getString(R.string.searchst));
        localBuilder.setMessage(getResources().getString(R.string.searchedit));

        final EditText dialogC2_id = new EditText(this);
        final EditText dialogC3_id = new EditText(this);
        final ViewGroup.LayoutParams dialogC2_idLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogC2_id.setLayoutParams(dialogC2_idLayoutParams);

        dialogC2_id.setHint(getResources().getString(R.string.noentry));
        dialogC2_id.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialogC3_id.setLayoutParams(dialogC2_idLayoutParams);
        dialogC3_id.setHint(getResources().getString(R.string.yearst));
        dialogC3_id.setInputType(InputType.TYPE_CLASS_NUMBER);

        LinearLayout layout = new LinearLayout(Main_In2.this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(dialogC2_id);
        layout.addView(dialogC3_id);
        localBuilder.setView(layout);

        dialogC3_id.setText(String.valueOf(year2));

        localBuilder.setPositiveButton(getResources().getString(R.string.searchrun),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Each returned row overwrites the form, so with several matches the last
                        // one wins and with none the form is unchanged.
                        List<UserDataH> data = DATAAdapter.getOneDataH(
                                dialogC3_id.getText().toString(), "2",
                                dialogC2_id.getText().toString());
                        for (UserDataH dt : data) {
                            datt.setText(dt.getENTRYH2());
                            year2 = Integer.parseInt(dialogC3_id.getText().toString());
                            data1.setText(Long.toString(dt.getENTRYH8()));
                            // Setting data2 fires its TextWatcher, which looks the account up and
                            // sets atrue on its own.
                            data2.setText(String.valueOf(dt.getENTRYH6()));
                            data3.setText(dt.getENTRYH11());
                            nohom.setText(String.valueOf(dt
                                    .getIDC2()));

                            String noh2 = data2.getText().toString().replace(" ", "").replace("  ", "").replace("   ", "");

                            // Set after the watcher has run, so a loaded entry counts as having a
                            // valid account whatever the lookup returned.
                            atrue = 1;
                            mmacc.setText(DATAAdapter.validateAccName(noh2));
                        }
                    }
                });
        localBuilder.setNeutralButton(getResources().getString(R.string.cancelst),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
        localBuilder.show();
    }

    /**
     * Counts entries for year2 and type "2". If there are any, it walks them all and shows the
     * last row's number plus one, relying on the order the query returns. For example, rows
     * numbered 1, 2, 3 in that order give 4. An empty year gives 1.
     */
    private void comtonum() {
        int entryCount = 0;
        entryCount = DATAAdapter.validateHDataCount(Integer.toString(year2), "2");
        if (entryCount > 0) {
            List<UserDataH> data = DATAAdapter.getAllUserDataH(
                    Integer.toString(year2), "2");
            for (UserDataH dt : data) {
                numhm = Integer.toString(dt.getIDC2());
                nohom.setText(Long
                        .toString(Long.parseLong(numhm) + 1));
            }
        } else {
            numhm = "1";
            nohom.setText("1");
        }
    }

    /**
     * Opens the same picker as picdat. Its public signature with a View parameter is the form an
     * XML onClick handler needs.
     */
    public void setDate(View view) {
        showDialog(DATE_DIALOG_ID);
        Toast.makeText(getApplicationContext(), "ca", Toast.LENGTH_SHORT).show();
    }

    /**
     * showDialog calls this only the first time for an id and reuses the dialog after that. So
     * year, month and day only seed the picker, and it keeps the last picked date.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // set date picker as current date
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    return new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog, myDateListener, year,
                            month, day);
                } else {
                    return new DatePickerDialog(this, myDateListener, year, month, day);
                }
        }
        // Any other id yields no dialog.
        return null;
    }

    /**
     * The picker reports a 0-based month, so 1 is added before showDate, which also updates year2.
     * A date in another year takes that year's next entry number, as the add button gives it.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        // arg1 is the year, arg2 the 0-based month and arg3 the day. newYear is computed before
        // showDate overwrites year2.
        public void onDateSet(DatePicker view, int arg1, int arg2, int arg3) {
            boolean newYear = arg1 != year2;
            showDate(arg1, arg2 + 1, arg3);
            if (newYear) comtonum();
        }
    };

    /**
     * The parameters shadow the fields of the same names, so only year2 changes here; the picker's
     * seed values are not touched.
     */
    private void showDate(int year, int month, int day) {
        year2 = year;
        // There is no zero padding, so day 5 of month 3 is shown as "5/3/" followed by the year.
        datt.setText(new StringBuilder().append(day).append("/").append(month)
                .append("/").append(year));
    }

    /**
     * Tells the user an account must be added first. Its single button closes this screen.
     */
    private void showAct() {
        AlertDialog.Builder localBuilder1 = new AlertDialog.Builder(this);
        String str_dialog1 = getResources().getString(R.string.addnewacc2);
        localBuilder1.setIcon(R.drawable.ic_launcher);
        localBuilder1.setTitle(getResources()
                .getString(R.string.app_name));
        localBuilder1.setMessage(str_dialog1);


        localBuilder1.setNeutralButton(getResources().getString(R.string.okst),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Ends the activity, then closes the dialog.
                        finish();
                        dialog.cancel();
                    }
                });
        localBuilder1.show();
    }

    /**
     * Expects each row's text to be a 5-character account number, one separator character and the
     * name. For example, "12345 Cash" gives "12345" and "Cash".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        myalertDialog.dismiss();
        String strName = ((TextView) view).getText().toString();
        // A row shorter than 6 characters would make substring throw.
        String noacc5 = strName.substring(0, 5);
        String naacc5 = strName.substring(6, strName.length());

        noacc5 = noacc5.replace(" ", "").replace("  ", "").replace("   ", "");

        // This fires data2's watcher, which sets atrue and the name. The next line replaces the
        // name with the text from the list.
        data2.setText(noacc5);
        mmacc.setText(naacc5);
        data3.requestFocus();
    }
}
