/*
 * Runs a three-tab chat screen: a group chat list backed by the local DATAAdapter store, a tab for
 * sending to the app, and a paged notices list. On creation it stops the MyTimer service and
 * starts MyTimer2 when a connection is found. It reads the server URL and chat name from default
 * shared preferences, fills the chat list from stored type "1" messages and fills the notices tab
 * from type "3" posts. Sending stores a message locally, shows it, then posts it on an AsyncTask
 * whose result updates the row's delivery icon. Broadcasts registered between onResume and onPause
 * add incoming messages, and onDestroy swaps the services back and prunes stored chat data.
 */
package com.belnodex.accountingmini;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab activity for the chat, send and notices panes; most screen state lives in instance fields
 * that the loaders below rebuild on each call.
 */
@SuppressLint("SimpleDateFormat")
public class Main_Chaty extends TabActivity{
	
	/**
	 * Base server URL from the "urlserver" preference; request paths are appended straight onto
	 * it. Being static, every instance of this activity shares the value.
	 */
	private static String urlserv01="";
	/**
	 * Chat display name from the "chatyname" preference ("0" when unset); showCh01 replaces it and
	 * each chat send passes it as the sender name.
	 */
	private static String chatynamee="";
    TabWidget tabs;
	private ListView lv;
    EditText txtMessage;
    ImageButton btnSend;
    RelativeLayout rl3;
    private BroadcastReceiver mReceiver;
    private DiscussArrayAdapter adapter;
    ImageView setti;
    ImageView nexxpost;
	ImageView prvvpost;
    /**
     * Day keys (yyyyMMdd as an int) of stored chat messages in load order, compared by
     * showMessage0 to find day changes; more than 10000 stored messages would run past its end and
     * stop the load in that method's catch block.
     */
    int[] messageDays = new int[10000];
    public static ListView lv3;
	/**
	 * Last page number as text, derived by getGrid13 from the post count.
	 */
	String pageposts="1";
	/**
	 * Index of the last notices page, counted from 0.
	 */
	int pagepost=0;
	/**
	 * Page currently shown; starts at -1 and is raised to 0 in onCreate before the first load.
	 */
	int inpagepost=-1;
	/**
	 * Used by getGrid13 as the last filled slot of the post arrays; its initial 0 makes the arrays
	 * below start empty until a page is loaded.
	 */
	int postCount=0;
	String[] postTitles=new String[postCount];
	String[] postTimes=new String[postCount];
	String[] postTexts=new String[postCount];
	String[] postNumbers=new String[postCount];
	String[] postExtra1=new String[postCount];
	String[] postExtra2=new String[postCount];
	String[] postExtra3=new String[postCount];
	String[] postExtra4=new String[postCount];
	int[] postExtra5=new int[postCount];
	/**
	 * Adds each row index as notices load (0+1+2...), reset with noticeCount by getGrid12 in the
	 * owner view.
	 */
	int noticeSum = 0;
	int noticeCount = 0;
	String[] noticeNames=new String[noticeCount];
	String[] noticeTimes = new String[noticeCount];
	String [] noticeEmails = new String[noticeCount];
	String [] noticeTexts = new String[noticeCount];
	String [] noticeUrls = new String[noticeCount];
	public static ListView lv22;
	String messagesend="";
	ImageView imsedpost;
	EditText textnot;
	RelativeLayout rltitnot;
	String timmess1s;
	String emailme="";
	String nameme="";
	/**
	 * Adapter position the next sent message will take, set just before the row is added and
	 * copied by the send task.
	 */
	int incolis;
	/**
	 * Status digit from the last chat send reply, written on the background thread and read in
	 * onPostExecute.
	 */
	int sendResult=0;

	/**
	 * Adds an incoming message as a received row with the same trailing tab outgoing messages
	 * carry; the "typmes" extra is read but does not change the row.
	 */
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String newMessage = intent.getExtras().getString("message");
			String newName = intent.getExtras().getString("name");
			String newWBMID = intent.getExtras().getString("emfr");
			int newTypemess = intent.getExtras().getInt("typmes");
			String timlong = intent.getExtras().getString("timelong");
			Log.i("GCMBroadcast", "Broadcast called." + newWBMID);
			messagesend = newMessage;
			messagesend = messagesend+"\t";
			showMessage2(messagesend,newWBMID,timlong,newName);
		}
	};
	
	/**
	 * Builds the tabs, loads preferences and user identity, wires the post, paging, send and
	 * settings controls, then loads chat history and notices. DATAAdapter.init has to run before
	 * any DATAAdapter call below.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DATAAdapter.init(this);
		setContentView(R.layout.main_chat);

	    // Keeps MyTimer stopped while this screen is open and starts MyTimer2 only when a
	    // connection is detected; onDestroy does the reverse. Any failure here is swallowed so the
	    // screen still opens.
	    try{
	    	Intent service1 = new Intent(getBaseContext(), MyTimer.class);
            getBaseContext().stopService(service1);
            boolean online=DetectConnection.checkInternetConnection(this);
            if(online==true){
		    	Intent service2 = new Intent(getBaseContext(), MyTimer2.class);
		    	getBaseContext().startService(service2);
		    }
	    }catch(Exception c){
                	  	
	    }
	    
	    // Tabs 0, 1 and 2 show layouts tab1, tab2 and tab3; tab 2 (notices) is selected first.
	    TabHost tabHost = getTabHost();
        
        TabSpec photospec = tabHost.newTabSpec("chatgroup");
        photospec.setIndicator(getResources().getString(R.string.chatgr));
        photospec.setContent(R.id.tab1);
        
        TabSpec songspec = tabHost.newTabSpec("sendtoapp");
        songspec.setIndicator(getResources().getString(R.string.sendtoapp));
        songspec.setContent(R.id.tab2);
        
        TabSpec videospec = tabHost.newTabSpec("notices");        
        videospec.setIndicator(getResources().getString(R.string.noticesst));
        videospec.setContent(R.id.tab3);
        
        // Adding all TabSpec to TabHost
        tabHost.addTab(photospec);
        tabHost.addTab(songspec);
        tabHost.addTab(videospec);
        tabHost.setCurrentTab(2);
        
        tabs = (TabWidget)findViewById(android.R.id.tabs);
        tabs.setBackgroundResource(R.drawable.blue);
    	// The bound of 3 matches the three tabs added above; each title is restyled white with a
    	// grey shadow.
    	for(int i=0;i< 3;i++){
    	    TextView tvv1 = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tvv1.setTextColor(Color.parseColor("#ffffff"));
            tvv1.setTextSize(14);
            tvv1.setShadowLayer(1, 1, 1, Color.parseColor("#CCCCCC"));
            tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tab_selector);
    	}
        
        txtMessage = (EditText) findViewById(R.id.chat_text_edit2);
        lv = (ListView) findViewById(R.id.chat_list_view2);
        // One DiscussArrayAdapter backs the chat list and showMessage0, showMessage1 and
        // showMessage2 all append to it, so adapter positions equal list positions.
        adapter = new DiscussArrayAdapter(getApplicationContext(), R.layout.grid_mess);
        lv.setAdapter(adapter);
        
        
        // Only switching to the notices tab reloads data, rebuilding the current page with
        // getGrid13.
        tabHost.setOnTabChangedListener(new OnTabChangeListener(){
        	@Override
		    public void onTabChanged(String arg0){
		    	int tabi = tabHost.getCurrentTab();
		    	switch(tabi){
		        case 0:
		        	break;
		        case 1:
		        	break;
		        case 2:
		        	getGrid13(); 
		    		break;
		        }
		    }
		});
        
      	// UrlServerGet is created before the preferences are read; the default URL is used when
      	// "urlserver" has never been written.
      	new UrlServerGet(this);
      	SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());	    	
	    urlserv01 =sharedPrefs.getString("urlserver", "http://server.example/api/");
	    chatynamee =sharedPrefs.getString("chatyname","0");
	    
	    // With several stored users the last one wins; with none, emailme and nameme stay empty
	    // and the owner-only post row stays hidden.
	    List<UserDataUs> data = DATAAdapter.getAllDataUsers();
	    
	    for(UserDataUs dt : data){
		       emailme = dt.getANTUSER();
		       nameme = dt.getNAUSER();
		   }
	    rl3 = (RelativeLayout) findViewById(R.id.Lio22);
	    rl3.setVisibility(View.INVISIBLE);
	    rltitnot = (RelativeLayout) findViewById(R.id.titelllnot);
	    
	    // The first replace already removes every space, so the identity check below ignores
	    // spaces entirely.
	    emailme=emailme.replace(" ", "").replace("  ", "").replace("   ", "");
	    nameme=nameme.replace(" ", "").replace("  ", "").replace("   ", "");
	    
	    // Only the owner account may post notices
	    if ((emailme.equals("owner@mail.example"))&&(nameme.equals("owner"))){
	    	
	    	// Owner view: shows the post box, whose button sends a notice of type "3" with the
	    	// language code from resources and the current time.
	    	rltitnot.setVisibility(View.VISIBLE);
	    	textnot = (EditText) findViewById(R.id.putpost);
	    	imsedpost = (ImageView) findViewById(R.id.addpo);
	    	imsedpost.setOnClickListener(new OnClickListener(){
			    @Override
			    public void onClick(View v){
			    	// An empty box is rejected by its length; when offline the tap does nothing,
			    	// with no message shown.
			    	if (("".equals(textnot.getText()))||(textnot.getText().length() == 0)){
		    	       	 	Toast toss0 = Toast.makeText(getApplicationContext(), getResources().getString(R.string.empmess), Toast.LENGTH_SHORT);
		    			    toss0.show();
		    	    }else {
		    	       	 	    boolean online=DetectConnection.checkInternetConnection(Main_Chaty.this);
		    		            if (online==true){
		    		            	    String typlangug = getResources().getString(R.string.typlang);    		
		    	                    long cuur2 = System.currentTimeMillis();
		    		            	sendNewNot(emailme,nameme,"not",typlangug,"3","1",textnot.getText().toString(),Long.toString(cuur2));
		    		            }
		    	    }
			    	
			    	
			    	
			    }
			});
	    	
	    	
	    }else{
	    	
	    	// The row ends up GONE, so it takes no layout space.
	    	rltitnot.setVisibility(View.INVISIBLE);
	    	rltitnot.setVisibility(View.GONE);
	    	
	    }
	    
	    // The previous-page button starts hidden because paging begins on page 0.
	    nexxpost = (ImageView) findViewById(R.id.nextpo);
		prvvpost = (ImageView) findViewById(R.id.prvpo);
		prvvpost.setVisibility(View.INVISIBLE);
		inpagepost=-1;
	    pageposts="1";
	    inpagepost=inpagepost+1;
	    
	    getGrid13();
	    
	    nexxpost.setOnClickListener(new OnClickListener(){
		    @Override
		    public void onClick(View v){
		    	getNextPostt();
		    }
		});
	    
	    prvvpost.setOnClickListener(new OnClickListener(){
		    @Override
		    public void onClick(View v){
		    	getProvPostt();
		    }
		});
        // Send order matters: incolis takes the item count before showMessage1 adds the row, so it
        // equals the new row's position. The same timestamp string goes to the local store, the
        // row and the server call, and is later handed to editMessData.
        btnSend = (ImageButton) findViewById(R.id.chat_send_button2);
        btnSend.setVisibility(View.VISIBLE);
        
        btnSend.setOnClickListener(new OnClickListener() {
               public void onClick(View arg0) {
            	   
            	    // An empty box shows the empty-message toast and nothing is stored or sent.
            	    if (("".equals(txtMessage.getText()))||(txtMessage.getText().length() == 0)){
	    	       	 	Toast toss0 = Toast.makeText(getApplicationContext(), getResources().getString(R.string.empmess), Toast.LENGTH_SHORT);
	    			    toss0.show();
	    	    }else {
            	
            	        boolean online=DetectConnection.checkInternetConnection(Main_Chaty.this);
            	    	if (online==true){
		            	    // A tab is appended to the text before it is stored, shown and posted.
		            	    messagesend =  (txtMessage.getText().toString());
		            	    messagesend=messagesend+"\t";
		            	    long cuur = System.currentTimeMillis();
		            	    timmess1s = Long.toString(cuur);
				            incolis = lv.getCount();
				            UserDataMess userdatam = new UserDataMess(0,1,0,"",chatynamee,messagesend,emailme,1,1,Long.toString(cuur));
		                    DATAAdapter.addNewMess(userdatam);
		                    showMessage1(messagesend,emailme,Long.toString(cuur));
		                    sendNewMess(emailme,chatynamee,"all","1","1","1",messagesend,Long.toString(cuur));
		                    txtMessage.setText("");
            	    	}else{
            	    		Toast.makeText(getApplicationContext(), 
                                    getResources().getString(R.string.errorinternet) , Toast.LENGTH_LONG).show();
            	    	}
             }
               
               }

               private ContentResolver getContentResolver() {
            	   return null;
               }
        }); 
        
        // History is loaded before getGrid12 so the chat tab is already filled when the user
        // switches to it.
        showMessage0();
        
        lv.setOnItemClickListener(new OnItemClickListener() {
            
            
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            	
            }
        });
        
        // Fills the notices list lv22; its content depends on whether the owner account is signed
        // in.
        getGrid12();
        
        setti = (ImageView) findViewById(R.id.b_sett);
	    setti.setOnClickListener(new OnClickListener(){
		    @Override
		    public void onClick(View v){
		    	showSett();
		    }
		});
		
        }
	
	
	    /**
	     * Shows a top-anchored menu from menusettarray2; only the first entry acts, opening the
	     * chat-name dialog.
	     */
	    private void showSett(){
		    AlertDialog.Builder builder = new AlertDialog.Builder(Main_Chaty.this);
			CharSequence[] menuItems = getResources().getStringArray(R.array.menusettarray2);
			builder.setItems(menuItems, new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int item) {
	                	int inditem = item;
							switch(inditem){
							case 0:{
								showCh01();
								break;
							}}
							
	                }
			});
       
			AlertDialog iconDialog = builder.show();
			iconDialog.getWindow().setGravity(Gravity.TOP);
		   
		   
		   
		   
		}
		
		/**
		 * Reaching pagepost, the last page, hides next, and prev becomes visible after any forward
		 * step. Example: with pagepost 2, two taps go 0→1→2 and next disappears on 2.
		 */
		private void getNextPostt() {
			inpagepost=inpagepost+1;
			if (pagepost==inpagepost){
				nexxpost.setVisibility(View.INVISIBLE);
			}
			prvvpost.setVisibility(View.VISIBLE);
			getGrid13();
		}


		/**
		 * Going back to page 0 hides prev, and any page below the last shows next again; both
		 * paging methods then reload through getGrid13.
		 */
		private void getProvPostt() {
			inpagepost=inpagepost-1;
			if (inpagepost==0){
				prvvpost.setVisibility(View.INVISIBLE);
			}
			if (inpagepost<pagepost){
				nexxpost.setVisibility(View.VISIBLE);
			}
			getGrid13();
		}

		/**
		 * commit writes synchronously, so the new URL is stored when this returns.
		 */
		private void urlserversav(String urls){ 
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		    SharedPreferences.Editor editor = sharedPrefs.edit();
		    editor.putString("urlserver",urls);
			editor.commit();
		}
	    
	    @SuppressLint("SimpleDateFormat")
		private void showMessage1(String messd,String emailm,String timee){
	    	try{
    	
	        DateFormat localDate = new SimpleDateFormat("hh:mm aa");
	        String edd = localDate.format(Calendar.getInstance().getTime());
		    	        
			adapter.add(new OneComment(false, messd,edd,1,"","0",1,emailm,"",timee,""));	 
	        
	        
	        	}     catch (Exception e) {
	        	        e.printStackTrace();
	        	        Toast.makeText(getBaseContext(), "Error: " + e, Toast.LENGTH_LONG).show();
	        	        
	        	}
	    	
	    }
	    
	    /**
	     * Received row labelled from the sender's timestamp; a non-numeric timestamp throws
	     * NumberFormatException, which becomes a toast and the row is not added.
	     */
	    private void showMessage2(String messdataa,String emailfrr,String sendtimestampp,String namefr){
	    	try{
    	
	        DateFormat localDate2 = new SimpleDateFormat("hh:mm aa");
	        localDate2.format(Calendar.getInstance().getTime());
	        String timeLabel = formatTime(Long.parseLong(sendtimestampp));
		     	        
			adapter.add(new OneComment(true, messdataa,timeLabel,1,namefr,"1",1,emailfrr,"",sendtimestampp,""));	 
	        
	        
	        	}     catch (Exception e) {
	        	        e.printStackTrace();
	        	        Toast.makeText(getBaseContext(), "Error: " + e, Toast.LENGTH_LONG).show();
	        	        
	        	}
	    	
	    	
	    }

	    @SuppressLint("SimpleDateFormat")
		private void showMessage0(){
	    	try{
	    		
	    		int messageIndex=-1;
	    		String timeLabel;
	    		List<UserDataMess> data;
	    		
	    		data = DATAAdapter.getAllDataMessByTime("1");
	        	for(UserDataMess dt : data){
	        		   messageIndex++;
	        		   timeLabel = formatTime(Long.parseLong(dt.getANTMESS()));
	        		   messageDays[messageIndex] = Integer.valueOf(formatDayKey(Long.parseLong(dt.getANTMESS())));
	        		   // Insert a date separator when the day changes
	        		   if ((messageIndex>0)&&(messageDays[messageIndex]!=messageDays[messageIndex-1])){
	        			   if (dt.getFRMESS()==0){
	        				   adapter.add(new OneComment(false,"---------"+formatLongDate(Long.parseLong(dt.getANTMESS()))+"---------","0",101,"0","2",1,"0","0","0","0"));
	        				   adapter.add(new OneComment(false, dt.getDATAMESS(),timeLabel,1,"","0",dt.getANNMESS(),dt.getURLMESS(),"",dt.getANTMESS(),""));
	        			   }else{
	        				   if (dt.getFRMESS()==1){
	        					   adapter.add(new OneComment(true,"---------"+formatLongDate(Long.parseLong(dt.getANTMESS()))+"---------","0",101,"0","2",1,"0","0","0","0"));
	        					   adapter.add(new OneComment(true, dt.getDATAMESS(),timeLabel,1,dt.getTETMESS(),"1",1,dt.getURLMESS(),"",dt.getANTMESS(),""));
	        			   }}
	        		   }else{
	        			   if (dt.getFRMESS()==0){
	        				   adapter.add(new OneComment(false, dt.getDATAMESS(),timeLabel,1,"","0",dt.getANNMESS(),dt.getURLMESS(),"",dt.getANTMESS(),""));
	        			   }else{
	        				   if (dt.getFRMESS()==1){
	        					   adapter.add(new OneComment(true, dt.getDATAMESS(),timeLabel,1,dt.getTETMESS(),"1",1,dt.getURLMESS(),"",dt.getANTMESS(),""));
	        			   }}
	        		   }
		           }
	        	
	        	
	    	}     catch (Exception e) {
	        	        e.printStackTrace();
	        	        Toast.makeText(getBaseContext(), "Error: " + e, Toast.LENGTH_LONG).show();
	        	        
	         }
	  
	        
	    	
	    }
	    
	    /**
	     * Posts one chat message to send_messAcc.php on a background task and, on a status of 1,
	     * marks it delivered in the store, the adapter and the visible row.
	     */
	    private void sendNewMess(String emailme000,String nameme000,String emailto000,String tymess000,String messrec000,String messstat000,String messagesend000,String timey000){
	    	    class sendNewMess  extends AsyncTask<Void,Void,Void>{
	    	        private String Error = null;
	    	        RequestHandler rh = new RequestHandler();
	    	        // the row of this send; a later send moves the activity's field on
	    	        int incolis = Main_Chaty.this.incolis;
	    	        @Override
	    	        protected void onPreExecute(){
	    	            super.onPreExecute(); 
	    	        }
	    	        
	    	        @Override
	    	        protected void onPostExecute(Void s) {
	    	            //process message
	    	            super.onPostExecute(s);
	    	            // A request failure is shown as a toast and the row keeps its pending
	    	            // look.
	    	            if(Error != null){ 
	    	                Toast.makeText(getApplicationContext(),Error,Toast.LENGTH_LONG).show();
	    	            }else{ 
	    	            	// On success editMessData gets status "2" with this send's timestamp,
	    	            	// and comment6 on the adapter item becomes 2 so later redraws keep the
	    	            	// delivered state. Example: incolis 12 with rows 8 to 15 on screen
	    	            	// gives child index 12 - 8 = 4.
	    	            	if (sendResult==1){
	    	            		DATAAdapter.editMessData("2",timey000,"0");
	    	            		int rowIndex;
	    	            		if ((lv.getFirstVisiblePosition() <= incolis) && (lv.getLastVisiblePosition() >= incolis)){
			    		           // Get the view according to its position index
			    		            rowIndex = incolis - lv.getFirstVisiblePosition();
			    		        } else {
			    		           // We can't get the view, but by error we return the number of the last element
			    		            rowIndex = lv.getChildCount() - 1; 
			    		        }
	    	            		
	    	            		// Updates the data as well as the on-screen view, because list
	    	            		// views are recycled while scrolling.
	    	            		adapter.getItem(incolis).comment6=2;
			    				ImageView img4 = (ImageView)lv.getChildAt(rowIndex).findViewById(R.id.recc);
			    				img4.setBackgroundResource(0);	
			    				img4.setImageResource(R.drawable.success);
			    				
	    	            		
	    	            		// The send sound only plays for a confirmed delivery.
	    	            		playsound1();
	    	            	}
	    	                
	    	            }
	    	        }
	    	        
	    	        
	    	        @Override
					protected Void doInBackground(Void...params){
	    	        	try{
	    	        		
	    	        		// The timestamp is shifted through getGMT before posting, while the
	    	        		// local copy keeps the device value.
	    	        		HashMap<String,String> data = new HashMap<String,String>();
	                        data.put("emailfr",emailme000);
	                        data.put("namefr",nameme000);
	                        data.put("emailto",emailto000);
	                        data.put("messtype",tymess000);
	                        data.put("messrec",messrec000);
	                        data.put("messstat",messstat000);
	                        data.put("messdata",messagesend000);
	                        data.put("sendtimestamp",getGMT(timey000));
	                        
	                        String result = rh.sendPostRequest(urlserv01+"send_messAcc.php",data);
	                        String inty = "0";
	                        // With spaces removed, the character at index 12 is read as the status
	                        // digit. An empty reply counts as 0; a non-empty reply shorter than 13
	                        // characters, or a non-digit there, throws, sets Error and skips the
	                        // success branch.
	                        result=result.replace(" ", "").replace("  ", "").replace("   ", "");
	                        if (result.length() > 0){
	                           inty = result.substring(12, 13);
	                        }else{
	                           inty = "0";
	                        }
	                        sendResult = Integer.valueOf(inty);
	    	                
	                   }catch(Exception e){
	                        Error = e.getMessage();
	                   }
	    	        	return null;
	    	        }
	    	        
	    	        
	    	        
	    	    }	
	        	 sendNewMess sendNewMessa = new sendNewMess();
	             sendNewMessa.execute();
	    }
	    
	    /**
	     * Sends an owner notice with the same request and reply parsing as sendNewMess, then
	     * reports the outcome through the Main_Toast activity instead of changing the chat list.
	     */
	    private void sendNewNot(String emailme000,String nameme000,String emailto000,String tymess000,String messrec000,String messstat000,String messagesend000,String timey000){
	    	    class sendNewNot  extends AsyncTask<Void,Void,Void>{
	    	        private String Error = null;
	    	        RequestHandler rh = new RequestHandler();
	    	        @Override
	    	        protected void onPreExecute(){
	    	            super.onPreExecute(); 
	    	        }
	    	        
	    	        @Override
	    	        protected void onPostExecute(Void s) {
	    	            //process message
	    	            super.onPostExecute(s);
	    	            if(Error != null){ 
	    	                Toast.makeText(getApplicationContext(),Error,Toast.LENGTH_LONG).show();
	    	            }
	    	        }
	    	        
	    	        
	    	        @Override
					protected Void doInBackground(Void...params){
	    	        	try{
	    	        		
	    	        		HashMap<String,String> data = new HashMap<String,String>();
	                        data.put("emailfr",emailme000);
	                        data.put("namefr",nameme000);
	                        data.put("emailto",emailto000);
	                        data.put("messtype",tymess000);
	                        data.put("messrec",messrec000);
	                        data.put("messstat",messstat000);
	                        data.put("messdata",messagesend000);
	                        data.put("sendtimestamp",getGMT(timey000));
	                        String result = rh.sendPostRequest(urlserv01+"send_messAcc.php",data);
	                        String inty = "0";
	                        result=result.replace(" ", "").replace("  ", "").replace("   ", "");
	                        if (result.length() > 0){
	                           inty = result.substring(12, 13);
	                        }else{
	                           inty = "0";
	                        }
	                        String getty = "";
	                        // Status 1 maps to "Ok", 2 to "Edit" and anything else to "Error"; the
	                        // raw digit is passed alongside as "succc".
	                        int checkt = Integer.valueOf(inty);
	                        if (checkt==1){
	                        	 getty = "Ok";
	                        }else if (checkt==2){
	                        	  getty = "Edit";
	                        }else {
	    	                      getty = "Error";
	                        }
	                        Intent i = new Intent( getApplicationContext(), Main_Toast.class);
	                        i.putExtra("succc",inty);
	                        i.putExtra("gettt", getty);
	                        startActivity(i);
	                   }catch(Exception e){
	                        // Reported in onPostExecute on the UI thread
	                        Error = e.getMessage();
	                   }
	    	        	// Failures reach the user only through the toast in onPostExecute; in that
	    	        	// case Main_Toast is not started.
	    	        	return null;
	    	        }
	    	        
	    	        
	    	        
	    	    }	
	        	 sendNewNot sendNewNota = new sendNewNot();
	        	 sendNewNota.execute();
	    }
	    
	    /**
	     * Subtracts the default zone's raw offset, which ignores daylight saving, in milliseconds.
	     * Example: an offset of 10800000 turns 1000000000000 into 999989200000; a negative offset
	     * moves the value forward, and non-numeric input throws NumberFormatException.
	     */
	    public static String getGMT(String timlong){
	    	String timzoo = "";
	    	TimeZone tz = TimeZone.getDefault();
	    	timzoo=String.valueOf(tz.getRawOffset());
	    	timzoo = Long.toString(Long.parseLong(timlong)-Long.parseLong(timzoo));
	    	return timzoo;
	    }
	    
	    /**
	     * Pattern "hh:mm aa dd-MM-yyyy" uses a 12-hour clock with an AM/PM marker, so the marker
	     * is needed to tell morning from evening.
	     */
	    public static String formatTimeThenDate(long date) {
	        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa dd-MM-yyyy");
	        return format.format(new Date(date));
	    }
	    
	    /**
	     * Date-first layout, chosen for posts when the language code is 1.
	     */
	    public static String formatDateThenTime(long date) {
	        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm aa");
	        return format.format(new Date(date));
	    }
		public static String formatTime(long time) {
			SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");
			return format.format(new Date(time));
		}

		/**
		 * yyyyMMdd is fixed-width, so two times on the same calendar day give the same integer key
		 * and different days give different keys.
		 */
		public static String formatDayKey(long date) {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			return format.format(new Date(date));
		}

		@SuppressLint("SimpleDateFormat")
		public static String formatLongDate(long date) {
			SimpleDateFormat format = new SimpleDateFormat("dd-MMMM-yyyy");
			return format.format(new Date(date));
		}

	    /**
	     * Rebuilds one page of up to ten type "3" posts into the post arrays and hands them to
	     * showGrid023. Paging state (pagepost, inpagepost, pageposts) is recomputed from the
	     * stored count on each call.
	     */
	    private void getGrid13(){
	    	try {
	    		String dateLabel;
	    		
	            // The formatted result is not kept; labels are built per row below.
	            formatDateThenTime(System.currentTimeMillis());
	            String typplang = getResources().getString(R.string.typlang);
	            int lang = Integer.valueOf(typplang);
	            
	            
	            
	            List<UserDataMess> data01;
	            int index = -1;
	            // With no stored posts nothing is reset, so the list keeps whatever it last
	            // showed.
	            int messageCount = DATAAdapter.validateMess("3");
	            if (messageCount > 0){
	            	postCount = -1;
	            	index = -1;
	            	int startIndex = 0;
	            	int maxIndex = 9;
	            	int newArraySize = 10;
	            	// Ten or fewer posts fit on one page, which forces inpagepost back to 0.
	            	if (messageCount <= 10){
	        			postTitles=new String[messageCount];
	        			postTimes=new String[messageCount];
	        			postTexts=new String[messageCount];
	        			postNumbers=new String[messageCount];
	        			pagepost=0;
	        			pageposts="1";
	        			inpagepost=0;
	        			startIndex = 0;
	                	maxIndex = 9;
	                	
	            	}else{
	            		// Ten posts per page
	        			pageposts=String.format("%05d", messageCount-1);
	        			pageposts=pageposts.substring(0, 4);
	        			pagepost=Integer.valueOf(pageposts)*1;
	        			startIndex = inpagepost*10;
	        			maxIndex = startIndex + 9;
	        			if (inpagepost==0){
	        				nexxpost.setVisibility(View.VISIBLE);
	        			}
	        			// On the last page the range stops at the final post and the arrays shrink
	        			// to the remainder: 25 - 20 = 5 slots.
	        			if (pagepost==inpagepost){
	        				maxIndex = messageCount -1;
	        				newArraySize = messageCount - startIndex;
	        			}
	        			postTitles=new String[newArraySize];
	        			postTimes=new String[newArraySize];
	        			postTexts=new String[newArraySize];
	        			postNumbers=new String[newArraySize];
	            	}
	            	
	            	
	            	
	            	data01 = DATAAdapter.getAllDataMess("3");
	            	// Only rows at positions from startIndex to maxIndex are copied into
	            	// consecutive slots. The time label is date-first when typlang is 1 and
	            	// time-first otherwise.
	            	for(UserDataMess dt :  data01){
	    		    	index++;
	    		    	if ((index>=startIndex)&&(index<=maxIndex)){
	    		    	  if (lang==1){dateLabel = formatDateThenTime(Long.parseLong(dt.getANTMESS()));}else{
				    		  dateLabel = formatTimeThenDate(Long.parseLong(dt.getANTMESS()));
	    		    	  }
	    		    	  postCount=postCount+1;
	    		    	  postTitles[postCount]=getResources().getString(R.string.app_name);
	    		    	  postTimes[postCount] = dateLabel;
	    		          postTexts[postCount] = dt.getDATAMESS();
	    		    	  postNumbers[postCount]=String.valueOf(dt.getNOMESS());	    	
	    		       }
	               }

		    		 // index ends at count - 1, so the pager row shows only with 11 or more posts;
		    		 // otherwise it is hidden and collapsed to zero height.
		    		 if (index >9){
		    			 rl3.setVisibility(View.VISIBLE);
		    		 }else{
		    			 rl3.setVisibility(View.INVISIBLE);
		    			 rl3.getLayoutParams().height = 0; 
		    		 }
	    		     showGrid023(); 
	            }
	          }     catch (Exception e) {
	        	        e.printStackTrace();
	        	        Toast.makeText( getApplicationContext(),""+e.toString() ,Toast.LENGTH_SHORT).show();
	        	        
	        }
	    	
	    	
	    	
	    }
	    
	  //--------------------GRID----------------------
	    private void showGrid023(){
	    	
	    	try{
	    		
	    		 // A new CustomAdapter3 is set on each call, so the list always matches the arrays
	    		 // just built.
	    		 lv3 = (ListView) findViewById(R.id.chat_list_view222);
	    		 lv3.setAdapter(new CustomAdapter3(this, postTitles,postTimes,postTexts, postNumbers));
	    		
	    		
	    	}catch(Exception er){
	    		Toast.makeText(getApplicationContext(),"Error" + er.toString(),Toast.LENGTH_SHORT).show();
	    	}
	    }
	    
	    /**
	     * Day-only label used for notice rows.
	     */
	    public static String formatSlashedDate(long date) {
	        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
	        return format.format(new Date(date));
	    }
	    
	    /**
	     * In the owner view, fills the notices list from grouped type "2" messages; everyone else
	     * gets one fixed entry built from app resources. Both paths end in showGrid22.
	     */
	    private void getGrid12(){
	    	try {
	    		String dateLabel;
	            if ((emailme.equals("owner@mail.example"))&&(nameme.equals("owner"))){
		            List<UserDataMess> data01;
		            int index = -1;
		            int messageCount = DATAAdapter.validateMess("2");
		            if (messageCount > 0){
		            	noticeCount=0;
		            	noticeSum=0;
		            	index = -1;
		            	data01 = DATAAdapter.getAllDataMessGrouped("2","1");
		            	// Arrays are sized from this first grouped query, and the rows are read
		            	// from a second run of the same query.
		            	noticeNames=new String[data01.size()];
		            	noticeTimes=new String[data01.size()];
		            	noticeEmails=new String[data01.size()];
		            	noticeTexts=new String[data01.size()];
		            	noticeUrls=new String[data01.size()];
		            	noticeCount=0;
		            	List<UserDataMess> data = DATAAdapter.getAllDataMessGrouped("2","1");
		            	for(UserDataMess dt :  data){
		    		    index++;
		            	 dateLabel = formatSlashedDate(Long.parseLong(dt.getANTMESS()));
		    		    	
		    		     noticeNames[index] = (dt.getTETMESS());
		    		     noticeTimes[index] = dateLabel;
		    		     noticeEmails[index] = dt.getURLMESS();
		    		     noticeTexts[index] = dt.getDATAMESS();
		    		     // Texts longer than 30 characters are cut to their first 30 as a preview;
		    		     // shorter ones are kept whole.
		    		     if (noticeTexts[index].length() > 30){noticeTexts[index] = noticeTexts[index].substring(0,30); }else noticeTexts[index] = noticeTexts[index].substring(0,noticeTexts[index].length());
		    		     noticeUrls[index] =  dt.getURLMESS();
		    		     noticeSum=noticeSum+index;
		    		     noticeCount=noticeCount+1;
	    		
	    	            }
		            showGrid22(); 
		            }
	        }else{
	            	// Non-owner view: a single entry named after the app, dated today, with the
	            	// chaty2 text.
	            	dateLabel = formatSlashedDate(System.currentTimeMillis());
		    		noticeNames=new String[1];
	 		    	noticeTimes=new String[1];
	 		    	noticeEmails=new String[1];
	 		    	noticeTexts=new String[1];
	 		    	noticeUrls=new String[1];
	 		    	
	 		    	noticeNames[0] = (getResources().getString(R.string.app_name));
	 		    	noticeTimes[0] = dateLabel;
	 		    	noticeEmails[0] = "support@mail.example";
	 		    	noticeTexts[0] = getResources().getString(R.string.chaty2);
	 		    	noticeUrls[0] =  "owner@mail.example";
		            showGrid22(); 
	            }
		       } catch (Exception e) {
		            e.printStackTrace();
		            Toast.makeText( getApplicationContext(),"cc"+e.toString() ,Toast.LENGTH_LONG).show();
	    	
	    	}
	    }
	    
	  //--------------------GRID----------------------
	    private void showGrid22(){
	    	
	    	try{
	    		
	    		 // Replaces the adapter each time so the list reflects the arrays just filled.
	    		 lv22 = (ListView) findViewById(R.id.chat_list_view1not);
	    		 lv22.setAdapter(new CustomAdapter11(this, noticeNames,noticeTimes,noticeEmails, noticeTexts, noticeUrls));
	    		 
	    		
	    		
	    	}catch(Exception er){
	    		Toast.makeText(getApplicationContext(),"Error" + er.toString(),Toast.LENGTH_SHORT).show();
	    	}
	    }
	    
	    

		@Override
			protected void onResume(){
			super.onResume();
		    IntentFilter intentFilter = new IntentFilter("android.intent.action.MAIN");
		    mReceiver = new BroadcastReceiver() {
		        @Override
		        public void onReceive(Context context, Intent intent) {
		            String newMessage = intent.getExtras().getString("message");
		            String newName = intent.getExtras().getString("name");
		    	    String newWBMID = intent.getExtras().getString("emfr");
		    	    int newTypemess = intent.getExtras().getInt("typmes");
		    	    String timlong = intent.getExtras().getString("timelong");
		    	    messagesend =  newMessage;
		    	    messagesend=messagesend+"\t";
	    	    	showMessage2(messagesend,newWBMID,timlong,newName);   
	    	    	Log.i("Main_Chaty", newWBMID);  
		        	
		        }
		    };
		    // not exported from API 33, so only this app's own broadcasts reach it
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
		    	this.registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		    } else {
		    	this.registerReceiver(mReceiver, intentFilter);
		    }
		}

		@Override
			protected void onPause(){
		    // Unregistering here pairs with the registration in onResume, so each receiver is
		    // registered exactly once at a time.
		    super.onPause();
		    unregisterReceiver(mReceiver);
		}

		/**
		 * Creates a new MediaPlayer for each confirmed send and starts it at once.
		 */
		private void playsound1(){
	        MediaPlayer mPlayer1 = MediaPlayer.create(Main_Chaty.this, R.raw.send_message);
	        mPlayer1.start();
		}

		/**
		 * Asks for a new chat name; a non-empty entry is saved to preferences and then put in the
		 * static field, so later sends use it, while an empty one only shows a toast.
		 */
		private void showCh01(){
	        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
	        localBuilder.setIcon(R.drawable.ic_launcher).setTitle(getResources().getString(R.string.chatyname));
			final EditText dialogC2_id = new EditText(this);
			ViewGroup.LayoutParams dialogC2_idLayoutParams = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT );
			dialogC2_id.setLayoutParams(dialogC2_idLayoutParams);
			dialogC2_id.setHint(getResources().getString(R.string.chatyname2));			
				
	        LinearLayout layout = new LinearLayout(this);
	        layout.setOrientation(LinearLayout.VERTICAL);
	        layout.addView(dialogC2_id);
	            
	        localBuilder.setView(layout);
	        localBuilder.setPositiveButton(getResources().getString(R.string.butaddlogin),new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int whichButton) {
	                if (("".equals(dialogC2_id.getText()))||(dialogC2_id.getText().length() == 0)){
	    	       	 	Toast toss0 = Toast.makeText(getApplicationContext(), getResources().getString(R.string.empdata), Toast.LENGTH_SHORT);
	    			    toss0.show();
	    	    	}else {
	        		    chatynam(dialogC2_id.getText().toString());
	                    chatynamee=dialogC2_id.getText().toString();
	    	    	}
	            }
	        });
	        localBuilder.setNeutralButton(getResources().getString(R.string.cancelst),new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int whichButton) {
	            	    dialog.cancel();
	                }
	        });
	        localBuilder.show();
		}

		/**
		 * Synchronous commit of the chat name, read back by onCreate on the next launch.
		 */
		private void chatynam(String chnam){ 
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		    SharedPreferences.Editor editor = sharedPrefs.edit();
		    editor.putString("chatyname",chnam);
			editor.commit();
		}

		@Override
			protected void onStop(){
		    super.onStop();
		}

		@Override
			protected void onDestroy(){
			try{
                Intent service2 = new Intent(getBaseContext(), MyTimer2.class);
				getBaseContext().stopService(service2);
				 boolean online=DetectConnection.checkInternetConnection(this);
				 if(online==true){
					Intent service1 = new Intent(getBaseContext(), MyTimer.class);
					getBaseContext().startService(service1);
				}
				int receivedCount=DATAAdapter.validateMessFrom("1");
			    if (receivedCount>0){
			    	String nomesss="0";
			    	String nomesss2="0";
			    	List<UserDataMess> data00 = DATAAdapter.getAllDataMessFrom("1");
					for(UserDataMess dtt : data00){
					      nomesss = Integer.toString(dtt.getNOMESS());
				    }
					int comCount=DATAAdapter.validateCom();
					if (comCount>0){
						 List<UserDataCom> data0 = DATAAdapter.getDataCom();
							  for(UserDataCom dt0 : data0){
							        nomesss2 = dt0.getANTCOM();
							  } 
							  // Compares as integers, so "10" counts as greater than "9".
							  if (Integer.valueOf(nomesss)>Integer.valueOf(nomesss2)){
								  DATAAdapter.editComData(nomesss);
							  } 
					}else{
						  DATAAdapter.addinfoCom(new UserDataCom(1,getResources().getString(R.string.app_name),"1","","",1,nomesss));
					}
			    } 
			    
			    int chatMessCount=DATAAdapter.validateMess("1");
			    if (chatMessCount>0){
			    	String longtimemess="0";
			    	List<UserDataMess> data00 = DATAAdapter.getAllDataMessByTime("1");
					for(UserDataMess dtt : data00){
						longtimemess = dtt.getANTMESS();
				    }
					DATAAdapter.deleNotDataBefore(longtimemess,"1");
			    }  
	     	    }
			    catch(Exception g){
		    	
		    	Log.e("UnRegister Receiver Error", "> " + g.getMessage());
		     }
		      super.onDestroy();
		}

		/**
		 * Posts form fields to a URL on a background thread and processes the JSON reply: each
		 * "update" node is stored as a received message and shown.
		 */
		public class LongOperation  extends AsyncTask<String,Void,String>{
	        private String Error = null;
	        int sizeData = 0;
	        String data ="";
			@Override
			protected void onPreExecute(){
			}
			@Override
				protected String doInBackground(String... params){
	           BufferedReader reader = null;
	           String Content = "";
			
			// Send data 
			   try{
				   
				   // Defined URL  where to send data
			       URL url = new URL(params[0]);
			        
			       // Each non-empty params[1] to params[7] is added as "&dataN=value", with only
			       // the names passed through URLEncoder. Example: only params[1] = "a" gives
			       // "&data1=a". The array needs at least eight entries; a shorter one throws and
			       // sets Error.
			       if (params[1].equals("")==false){
						    data +="&"+ URLEncoder.encode("data1", "UTF-8") + "=" + params[1].toString();	
					}
	         		if (params[2].equals("")==false){
	        				data +="&"+ URLEncoder.encode("data2", "UTF-8") + "=" + params[2].toString();					
	        		}
	    			if (params[3].equals("")==false){
	        				data +="&"+ URLEncoder.encode("data3", "UTF-8") + "=" + params[3].toString();					
	        		}
	    			if (params[4].equals("")==false){
	         				data +="&"+ URLEncoder.encode("data4", "UTF-8") + "=" + params[4].toString();					
	        		}
				    if (params[5].equals("")==false){
	         				data +="&"+ URLEncoder.encode("data5", "UTF-8") + "=" + params[5].toString();					
	        		}
				    if (params[6].equals("")==false){
				            data +="&"+ URLEncoder.encode("data6", "UTF-8") + "=" + params[6].toString();					
				    }
				    if (params[7].equals("")==false){
				            data +="&"+ URLEncoder.encode("data7", "UTF-8") + "=" + params[7].toString();					
				    }
			 
			 Log.i("GCM", data);
	                
	           // Send POST data request

	           URLConnection conn = url.openConnection(); 
	           // setDoOutput makes the connection send a body, which for HTTP URLs means a POST.
	           conn.setDoOutput(true); 
	           OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream()); 
	           wr.write( data ); 
	           wr.flush(); 

	           // Get the server response 
	             
	           reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	           StringBuilder sb = new StringBuilder();
	           String line = null;

	           // Read Server Response
	           while((line = reader.readLine()) != null)
	           {
	                   // Append server response in string
	                   sb.append(line + "\n");
	           }

	               
	           // Each reply line is kept with a trailing newline, ready for the JSON parse in
	           // onPostExecute.
	           Content = sb.toString();
	           }	
		    catch(Exception ex){
	           // Reported in onPostExecute on the UI thread
	           Error = ex.getMessage();
	           }
	        finally
	        {
	           // When the connection fails, reader is still null here and the resulting exception
	           // is ignored.
	           try{

	               reader.close();
	           }

	           catch(Exception ex) {}
	        }
	        return Content;
	       }
		
		
		 @Override
		 protected void onPostExecute(String Content) {
	          //process message
			      if(Error != null){ 
	                    Toast.makeText(getApplicationContext(),Error,Toast.LENGTH_LONG).show();
	                 }else{ 	
	                		 try{
				                    // Expects an object whose "Android" array holds nodes with a
				                    // "status" field; "install" nodes cause no action.
				                    JSONObject jsonResponse = new JSONObject(Content);
				                    JSONArray jsonMainNode = jsonResponse.optJSONArray("Android"); 
				                    /*********** Process each JSON Node ************/
				                    int lengthJsonArr = jsonMainNode.length();  
				                    for(int i=0; i < lengthJsonArr; i++) 
				                    { 
				                    	/****** Get Object for each JSON node.***********/
				                        JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
				                        
				                        /******* Fetch node values **********/
				                        String Status = jsonChildNode.optString("status").toString();
				                        Log.i("GCM", "---" + Status);  
				                        
				                        
				                        if (Status.equals("update")){
				                        	String idd       = jsonChildNode.optString("id").toString();
				                        	String emailfrr = jsonChildNode.optString("emailfr").toString();
				            		        String namefrr  = jsonChildNode.optString("namefr").toString();
				            		        String emailtoo = jsonChildNode.optString("emailto").toString();
				            		        String messtypee = jsonChildNode.optString("messtype").toString();
				            		        String messrecc = jsonChildNode.optString("messrec").toString();
				            		        String messstatt = jsonChildNode.optString("messstat").toString();
				            		        String messdataa = jsonChildNode.optString("messdata").toString();
				            		        String sendtimestampp = jsonChildNode.optString("sendtimestamp").toString();
				            		        
				            		        // Stored with the server id and messrec values,
				            		        // flagged as received (1) and given status 2 with the
				            		        // server timestamp, then shown as a received row. A
				            		        // non-numeric id or messrec throws
				            		        // NumberFormatException.
				            		        DATAAdapter.addNewMess(new UserDataMess(Integer.valueOf(idd),Integer.valueOf(messrecc),1,"",namefrr,messdataa,emailfrr,1,2,sendtimestampp));
				            		        showMessage2(messdataa,emailfrr,sendtimestampp,namefrr);  
				            		        
				                            Log.i("GCM", "---" + idd);
				                        
				                        }else{if (Status.equals("install")){
				        		            	
				        		        }}
				         }
				         
				       }catch(JSONException e){
				       	e.printStackTrace(); 
				        // Reply text that is not valid JSON is reported as a toast, and no rows
				        // are added.
				        Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_LONG).show();
				    } 	
				      
					    
	              }	
		    }
	                
		 }
		 
		
	}
