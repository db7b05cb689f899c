/*
 * Shows one chat conversation with a single contact, whose name and email arrive as intent extras.
 * On create it loads the stored conversation through DATAAdapter into a DiscussArrayAdapter2,
 * putting a separator row before each new calendar day. Sending stores the message locally,
 * appends it to the list and posts it to the server on a background task; on a success status that
 * task updates the stored row through editMessData and swaps the row's status icon. While the
 * screen is in the foreground, a broadcast receiver appends incoming messages from this contact.
 * On destroy the code updates the com record and trims the stored conversation.
 */
package com.belnodex.accountingmini;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class Main_Chaty2 extends Activity {
	/**
	 * Server base URL read from preferences in onCreate; it is static so the background send task
	 * can use it as the prefix of the send_messAcc.php address.
	 */
	private static String urlserv01 = "";
	private BroadcastReceiver mReceiver2;
	/**
	 * Preference value chatyname (default "0"), sent to the server as the namefr field of each
	 * outgoing message.
	 */
	private static String chatynamee = "";

	String messagesend2 = "";
	EditText txtMessage2;

	/**
	 * Day keys (yyyyMMdd as an int) of the loaded messages, indexed by load order, so showMessage0
	 * can compare each message with the one before it.
	 */
	int[] messageDays = new int[10000];

	/**
	 * namehe and emailhe describe the contact from the intent; nameme and emailme come from the
	 * stored user row; timmess1s2 holds the last send time in milliseconds as text.
	 */
	String namehe, nameme, emailhe, emailme, timmess1s2;
	/**
	 * Status digit parsed from the latest server reply; all send tasks share it and onPostExecute
	 * treats 1 as success.
	 */
	int sendResult = 0;

	private DiscussArrayAdapter2 adapter2;
	private ListView lv2;

	/**
	 * List index the next sent message will take, taken as the row count just before the message
	 * is appended.
	 */
	int incolis2;
	ImageButton btnSend2;

	TextView tit1;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		DATAAdapter.init(Main_Chaty2.this);
		setContentView(R.layout.chat_ch2);

		tit1 = (TextView) findViewById(R.id.textit2t2);

		Intent i = getIntent();
		namehe = i.getStringExtra("name");
		emailhe = i.getStringExtra("emailto");

		// Removes every space from the address, which is then used to query stored messages and to
		// filter incoming broadcasts.
		emailhe = emailhe.replace(" ", "").replace("  ", "").replace("   ", "");

		tit1.setText(namehe);

		new UrlServerGet(Main_Chaty2.this);

		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		urlserv01 = sharedPrefs.getString("urlserver",
				"http://server.example/acc/");

		chatynamee = sharedPrefs.getString("chatyname", "0");

		// name us +email user
		List<UserDataUs> data = DATAAdapter.getAllDataUsers();

		// Keeps the last user row returned; with no rows, emailme and nameme stay null.
		for (UserDataUs dt : data) {
			emailme = dt.getANTUSER();
			nameme = dt.getNAUSER();
		}

		txtMessage2 = (EditText) findViewById(R.id.chat_text_edit22);
		lv2 = (ListView) findViewById(R.id.chat_list_view22);
		adapter2 = new DiscussArrayAdapter2(getApplicationContext(),
				R.layout.grid_mess);
		lv2.setAdapter(adapter2);

		btnSend2 = (ImageButton) findViewById(R.id.chat_send_button22);

		btnSend2.setVisibility(View.VISIBLE);
		btnSend2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String typemme = "2";
				// An empty field only shows a toast; without a connection nothing is stored or
				// sent.
				if ("".equals(txtMessage2.getText())
						|| (txtMessage2.getText().length() == 0)) {
					Toast toast = Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.empmess),
							Toast.LENGTH_SHORT);
					toast.show();
				} else if (DetectConnection
						.checkInternetConnection(Main_Chaty2.this)) {
					messagesend2 = txtMessage2.getText().toString();
					// A tab is appended to every message text, sent and received alike (onReceive
					// does the same).
					messagesend2 = (messagesend2 + "\t");

					// message time
					long timmess = System.currentTimeMillis();
					timmess1s2 = Long.toString(timmess);

					// store value
					incolis2 = lv2.getCount();
					// incolis2 was just set to the row count, which is the index showMessage1
					// gives this message; the row is stored locally before the server call starts.
					UserDataMess userdatam = new UserDataMess(0, 2, 0, "", namehe,
							messagesend2, emailhe, 1, 1, Long.toString(timmess));
					DATAAdapter.addNewMess(userdatam);
					// The same millisecond timestamp goes to the local row, the list item and the
					// server, and later identifies the row in editMessData.
					showMessage1(messagesend2, emailme, Long.toString(timmess));

					// save server
					sendNewMess(emailme, Main_Chaty2.chatynamee, emailhe, "1",
							typemme, "1", messagesend2, Long.toString(timmess));

					// clear the input field
					txtMessage2.setText("");

				} else {

					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.errorinternet),
							Toast.LENGTH_LONG).show();
				}

			}
		});

		// end button
		showMessage0();

	}

	// loads the stored messages of this conversation, with a separator line on each new day
	private void showMessage0() {
		try {
			// Starts at -1 so the first message gets index 0.
			int messageIndex = -1;
			List<UserDataMess> data = DATAAdapter.getAllDataMessOfContact("2", emailhe);

			for (UserDataMess dt : data) {

				messageIndex = messageIndex + 1;

				Long longtimess2 = Long.parseLong(dt.getANTMESS());
				String timeLabel = formatTime(longtimess2);

				// The whole date is compared, so 5 March followed by 5 April gets a separator line.
				messageDays[messageIndex] = Integer.valueOf(formatDayKey(Long
						.parseLong(dt.getANTMESS())));

				// The first message never gets a separator, since there is no earlier day to
				// compare with.
				if (messageIndex > 0) {

					if (messageDays[messageIndex] != messageDays[messageIndex - 1]) {

						// FRMESS 0 is drawn as the local user's own message (false) and 1 as the
						// contact's (true); rows with any other value add nothing, not even a
						// separator, though their day key is still recorded.
						if (dt.getFRMESS() == 0) {

							// Separator row of type 101 whose text is the formatLongDate result
							// with nine dashes on each side.
							adapter2.add(new OneComment(
									false,
									("---------" + formatLongDate(Long.parseLong(dt
											.getANTMESS())) + "---------"),
									"0", 101, "0", "2", 1, "0", "0", "0", "0"));

							adapter2.add(new OneComment(false, dt.getDATAMESS(),
									timeLabel, 1, "", "0", dt.getANNMESS(), dt
											.getURLMESS(), "",
									dt.getANTMESS(), ""));
						} else if (dt.getFRMESS() == 1) {
							adapter2.add(new OneComment(
									true,
									("---------" + formatLongDate(Long.parseLong(dt
											.getANTMESS())) + "---------"),
									"0", 101, "0", "2", 1, "0", "0", "0", "0"));

							adapter2.add(new OneComment(true, dt.getDATAMESS(),
									timeLabel, 1, dt.getTETMESS(), "1", 1, dt
											.getURLMESS(), "", dt.getANTMESS(),
									""));

						}

					} else {

						if (dt.getFRMESS() == 0) {
							adapter2.add(new OneComment(false, dt.getDATAMESS(),
									timeLabel, 1, "", "0", dt.getANNMESS(), dt
											.getURLMESS(), "",
									dt.getANTMESS(), ""));
						} else if (dt.getFRMESS() == 1) {
							adapter2.add(new OneComment(true, dt.getDATAMESS(),
									timeLabel, 1, dt.getTETMESS(), "1", 1, dt
											.getURLMESS(), "", dt.getANTMESS(),
									""));
						}

					}

				} else {

					if (dt.getFRMESS() == 0) {
						adapter2.add(new OneComment(false, dt.getDATAMESS(),
								timeLabel, 1, "", "0", dt.getANNMESS(), dt
										.getURLMESS(), "", dt.getANTMESS(), ""));
					} else if (dt.getFRMESS() == 1) {
						adapter2.add(new OneComment(true, dt.getDATAMESS(),
								timeLabel, 1, dt.getTETMESS(), "1", 1, dt
										.getURLMESS(), "", dt.getANTMESS(), ""));
					}

				}

			}
		} catch (Exception e) {

			// A failure, such as a timestamp that does not parse, stops loading at that message;
			// rows already added stay and the exception is shown in a toast.
			e.printStackTrace();
			Toast.makeText(Main_Chaty2.this.getBaseContext(), "Error: " + e,
					Toast.LENGTH_LONG).show();

		}

	}

	@SuppressLint("SimpleDateFormat")
	private void showMessage1(String messd, String emailm, String timee) {
		// add message to list
		try {

			// Own messages show the current clock time, not the timee argument, which is only
			// stored in the item.
			DateFormat localDate = new SimpleDateFormat("hh:mm aa");
			String currentTime = localDate.format(Calendar.getInstance()
					.getTime());

			adapter2.add(new OneComment(false, messd, currentTime, 1, "", "0",
					1, emailm, "", timee, ""));

		} catch (Exception e) {

			e.printStackTrace();
			Toast.makeText(Main_Chaty2.this.getBaseContext(), "Error: " + e,
					Toast.LENGTH_LONG).show();

		}

	}

	private void showMessage2(String messdataa, String emailfrr,
			String sendtimestampp, String namefr) {
		try {

			DateFormat localDate2 = new SimpleDateFormat("hh:mm aa");
			localDate2.format(Calendar.getInstance().getTime());

			Long longtimess = Long.parseLong(sendtimestampp);
			// Received messages show the time taken from their own timestamp.
			String timeLabel = formatTime(longtimess);

			adapter2.add(new OneComment(true, messdataa, timeLabel, 1, namefr, "1",
					1, emailfrr, "", sendtimestampp, ""));

		} catch (Exception e) {

			e.printStackTrace();
			Toast.makeText(Main_Chaty2.this.getBaseContext(), "Error: " + e,
					Toast.LENGTH_LONG).show();

		}

	}

	/**
	 * These formatters use the device's default time zone and locale; hh is a 12-hour clock, so
	 * the aa marker tells morning from evening.
	 */
	public static String formatDateThenTime(long system_time_millis) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd hh:mm aa");
		return simpleDateFormat.format(new Date(system_time_millis));
	}

	public static String formatTime(long system_time_millis) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa");

		return simpleDateFormat.format(new Date(system_time_millis));
	}

	/**
	 * Eight digits, year then month then day, so the result fits an int and two timestamps give
	 * the same key only on the same local calendar day.
	 */
	public static String formatDayKey(long system_time_millis) {
		SimpleDateFormat sdff = new SimpleDateFormat("yyyyMMdd");

		return sdff.format(new Date(system_time_millis));
	}

	public static String formatLongDate(long system_time_millissd) {
		SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(
				"dd-MMMM-yyyy");

		return simpleDateFormat2.format(new Date(system_time_millissd));
	}

	private void sendNewMess(final String emailme0, final String nameme0,
			final String emailto0, final String tymess0, final String messrec0,
			final String messstat0, final String messagesend0,
			final String timey0) {

		class SendMessageTask extends AsyncTask<Void, Void, Void> {

			RequestHandler rh = new RequestHandler();
			// the row of this send; a later send moves the activity's field on
			int incolis2 = Main_Chaty2.this.incolis2;

			private String Error = null;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected void onPostExecute(Void s) {
				super.onPostExecute(s);

				if (Error != null) {
					Toast.makeText(getApplicationContext(), Error,
							Toast.LENGTH_LONG).show();

				} else {
					// sendResult is the activity field, so it holds whatever the most recent
					// finished background call parsed.
					if (sendResult == 1) {

						DATAAdapter.editMessData("2", timey0, "0");

						int visiablePos;
						// Converts the list index to a child index among the visible views: with
						// rows 5 to 9 on screen and incolis2 = 8, child 3 is used; when the row is
						// off screen, the last visible child is used instead.
						if ((lv2.getFirstVisiblePosition() <= incolis2)
								&& (lv2.getLastVisiblePosition() >= incolis2)) {

							visiablePos = incolis2 - lv2.getFirstVisiblePosition();
						} else {

							visiablePos = lv2.getChildCount() - 1;
						}

						// The model item gets comment6 = 2 as well as the on-screen icon change,
						// because ListView reuses row views for other items.
						adapter2.getItem(incolis2).comment6 = 2;

						ImageView rec1 = (ImageView) lv2.getChildAt(visiablePos)
								.findViewById(R.id.recc);

						rec1.setBackgroundResource(0);
						rec1.setImageResource(R.drawable.success);

						// transaction ok
						playsound1();

					}
				}
			}

			@Override
			protected Void doInBackground(Void... params) {
				try {
					HashMap<String, String> data = new HashMap<String, String>();

					data.put("emailfr", emailme0);
					data.put("namefr", nameme0);
					data.put("emailto", emailto0);
					data.put("messtype", tymess0);
					data.put("messrec", messrec0);
					data.put("messstat", messstat0);
					data.put("messdata", messagesend0);

					// The timestamp is shifted by the device's raw zone offset before sending; the
					// local row keeps the unshifted value.
					data.put("sendtimestamp", getGMT(timey0));

					String result = rh.sendPostRequest(urlserv01
							+ "send_messAcc.php", data);

					// All spaces are removed, then the character at index 12 is read as the status
					// digit; an empty reply gives 0, and a reply shorter than 13 characters or a
					// non-digit there throws, which sets Error instead.
					result = result.replace(" ", "").replace("  ", "")
							.replace("   ", "");

					String inty = "0";

					if (result.length() > 0) {
						inty = result.substring(12, 13);
					}

					sendResult = Integer.valueOf(inty);

				} catch (Exception e) {
					// A set Error makes onPostExecute show a toast, and sendResult keeps its
					// previous value.
					Error = e.getMessage();
				}
				return null;
			}

		}

		SendMessageTask sendMessageTask = new SendMessageTask();
		sendMessageTask.execute(null, null, null);

	}

	/**
	 * Subtracts the default zone's raw offset in milliseconds, which leaves out daylight saving;
	 * with a raw offset of +2 hours, 7200000 is subtracted, and a zone west of UTC makes the
	 * result larger.
	 */
	public static String getGMT(String timlong) {

		TimeZone tz = TimeZone.getDefault();
		String addvv1 = String.valueOf(tz.getRawOffset());
		return Long.toString(Long.parseLong(timlong)
				- Long.parseLong(addvv1));

	}

	/**
	 * Creates a new MediaPlayer for every successful send.
	 */
	private void playsound1() {
		MediaPlayer mpp = MediaPlayer.create(Main_Chaty2.this,
				R.raw.send_message);
		mpp.start();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Broadcasts are received only between onResume and onPause; messages broadcast while the
		// screen is paused are not added here.
		IntentFilter intentFilter = new IntentFilter("android.intent.action.MAIN2");
		mReceiver2 = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

				String newMessage = intent.getExtras().getString("message");
				String newName = intent.getExtras().getString("name");
				String newFrom = intent.getExtras().getString("emfr");
				int newtypmes = intent.getExtras().getInt("typmes");
				String newtimelong = intent.getExtras().getString("timelong");

				messagesend2 = (newMessage + "\t");

				// Messages from other senders are only logged, so this screen shows only its own
				// contact's messages.
				if (newFrom.equals(emailhe)) {

					showMessage2(messagesend2, newFrom, newtimelong, newName);

				}

				Log.i("Main_Chaty2", newFrom);

			}
		};

		// From Android 13 the receiver is registered as not exported, so broadcasts from other
		// apps are not delivered to it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mReceiver2, intentFilter,
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mReceiver2, intentFilter);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();

		// Pairs with the registration in onResume, which creates a new receiver each time.
		unregisterReceiver(mReceiver2);

	}

	@Override
	protected void onDestroy() {
		try {

			// Takes the NOMESS of the last row returned by getAllDataMessFrom("1") and stores it in
			// the com data, or creates that row if there is none. An existing value is only ever
			// raised.
			int receivedCount = DATAAdapter.validateMessFrom("1");

			if (receivedCount > 0) {
				String idmm = "0";
				String idcc = "0";

				List<UserDataMess> data0 = DATAAdapter.getAllDataMessFrom("1");

				for (UserDataMess dt0 : data0) {
					idmm = Integer.toString(dt0.getNOMESS());
				}

				int comCount = DATAAdapter.validateCom();

				if (comCount > 0) {

					List<UserDataCom> data02 = DATAAdapter.getDataCom();

					for (UserDataCom dt02 : data02) {
						idcc = dt02.getANTCOM();
					}

					if (Integer.valueOf(idmm) > Integer.valueOf(idcc)) {

						DATAAdapter.editComData(idmm);

					}

				} else {
					// The new com row carries the app name and idmm.
					UserDataCom userdatahh = new UserDataCom(1,
							getResources().getString(R.string.app_name),
							Integer.toString(1), "", "", 1, idmm);

					DATAAdapter.addinfoCom(userdatahh);

				}

			}

			// Runs on every destroy: the stored conversation is cut back when it has more than 10
			// rows, and 10 or fewer are left alone.
			int contactMessCount = DATAAdapter.validateMessOfContact(emailhe, "2");

			// keep only the newest messages of this conversation
			if (contactMessCount > 10) {

				String longtimemess = "0";
				int rowNumber = 0;

				List<UserDataMess> data = DATAAdapter.getAllDataMessOfContact("2", emailhe);

				for (UserDataMess dt : data) {
					rowNumber = rowNumber + 1;

					// The timestamp of the 10th returned row is passed to deleNotDataOfContactBefore as the
					// cutoff.
					if (rowNumber == 10) {
						longtimemess = dt.getANTMESS();
					}

				}
				DATAAdapter.deleNotDataOfContactBefore(longtimemess, "2", emailhe);

			}

		} catch (Exception e) {
			// Any failure is logged and skipped so that super.onDestroy still runs.
			Log.e("UnRegister Receiver Error", "> " + e.getMessage());
		}
		super.onDestroy();
	}

}
