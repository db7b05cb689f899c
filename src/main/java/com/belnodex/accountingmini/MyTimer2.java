/*
 * Background service that, once a stored user exists, repeatedly polls a web endpoint for new
 * messages, saves each unseen one locally and broadcasts it within the app. onStart reads the
 * user's address from DATAAdapter and starts a CountDownTimer chain. On each tick with a
 * connection, readMessWeb works out the last known message id and launches a LongOperation that
 * POSTs it with the address. The task parses the JSON reply in onPostExecute, stores new messages
 * and sends broadcasts. statusr and timer are shared by the start path, the ticks and onDestroy.
 */
package com.belnodex.accountingmini;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTimer2 extends Service {
	
   /**
    * Tag used for this service's start and destroy log lines.
    */
   private static String TAG = "com.belnodex.accountingmini";
   
   String idmess ="1";
   String emailme;
   int statusr=0;
   int cvvm=0;
   CountDownTimer timer;
		

	
	/**
	 * Returning null means the service can only be started, never bound.
	 */
	@Override
    public IBinder onBind(Intent intent) {
        return null;
    }
   
    @Override
    public void onCreate() 
    {
        super.onCreate();
    }
   
    @Override
    public void onStart(Intent intent, int startId)
    {    
    	super.onStart(intent, startId);
    	// The database helper is initialised before any other DATAAdapter call here, since every
    	// later step reads from it.
    	DATAAdapter.init(MyTimer2.this);
    	cvvm=0;
    	Log.d(TAG, "MyTimer2 started");
    	
    	int userCount;
    	// Polling starts only when validateUserCount reports a user. Otherwise statusr stays 0 and no
    	// timer is started.
    	userCount=DATAAdapter.validateUserCount();
		if(userCount>0){
			statusr=1;
	      	List<UserDataUs> data =DATAAdapter.getAllDataUsers();   
	      	// With several users the loop leaves emailme set to the last one's ANTUSER.
	      	for(UserDataUs dt:data){	
	      	  emailme="";emailme=dt.getANTUSER();
	      	} 	
	      	AcStar();	
		}else {
			statusr=0;
			return ;
		}
		
    }
    public void AcStar(){
    	if(timer!=null) timer.cancel(); // one chain, however often the service is started
    	againStar();
    }
    public void againStar(){
	    // Ticks about every 10 s, and onFinish at 11 s starts a new timer. The chain ends when the
	    // service is destroyed; setting statusr to 0 only makes the ticks do nothing.
	    timer=new CountDownTimer(11000,10000){
  		public void onTick(long millisUntilFinished){
	  			if(statusr>0){
	  			// Connectivity is checked here and again in readMessWeb; with no connection the
	  			// tick does nothing and the next cycle tries again.
	  			if(DetectConnection.checkInternetConnection(getBaseContext())){
					readMessWeb();
	  			}
  		       }
				}
				// Restarting through AcStar cancels the timer that just finished and builds a
				// fresh one, so polling goes on cycle after cycle until onDestroy cancels the
				// current timer.
				public void onFinish(){
					AcStar();
                   
				}
      	}.start();	
    }
    public void readMessWeb(){
	    
			try
			{ 
				
				if (DetectConnection.checkInternetConnection(getBaseContext())){
					
					
					// idmess is the last ANTCOM row when validateCom reports rows. Otherwise it is
					// the last NOMESS from getAllDataMessFrom("1"). With no rows at all it keeps its
					// previous value, "1" at first.
					int comCount;
			    	comCount=DATAAdapter.validateCom();
			    	if(comCount>0){
			    		List<UserDataCom> data02 =DATAAdapter.getDataCom();   
			    		for(UserDataCom dt02:data02){	
			    		  idmess=dt02.getANTCOM();
			    		} 	
			    	}else{
			    	  	List<UserDataMess> data =DATAAdapter.getAllDataMessFrom("1");   
			    	  	for(UserDataMess dt:data){	
			    	  	  idmess=Integer.toString(dt.getNOMESS());
			    	  	} 	
			    	}
			    	
			    	
					// Parameters in order: idmess as data1, emailme as data2, then the fixed
					// values 1, 2, all and not as data3 to data6; the trailing empty string leaves
					// data7 out.
					String serverURL =	 Config.YOUR_SERVER_URL +"get_messAcc1.php";
								 // A new task is made per request because an AsyncTask instance
								 // runs only once and its data field accumulates.
								 LongOperation serverRequest = new LongOperation();
								String onee="1",toww="2",alll="all",nott="not";
								 serverRequest.execute(serverURL,idmess,emailme,onee,toww,alll,nott,"");
							
				}	 
			}catch (Exception e)
			{
				// Failures are only printed; the next tick simply tries again.
				e.printStackTrace();
			} 		
	    
    }	  
    //async task that asks the server for new messages and stores them locally
    public class LongOperation extends AsyncTask<String, Void, String> {

    	/**
    	 * Form body built in doInBackground; each non-empty parameter appends an &name=value pair,
    	 * so the body starts with &.
    	 */
    	String data = "";
    	/**
    	 * Set when the request or read fails; onPostExecute then ignores the result entirely.
    	 */
    	private String Error = null;
    	int sizeData = 0;
    	protected void onPreExecute() {
    	}

    	// Call after onPreExecute method
    	protected String doInBackground(String... params) {
    	/************ Make Post Call To Web Server ***********/
        	BufferedReader reader = null;
        	String Content = "";
        // Send data 
        try{

        	// Defined URL  where to send data
        	URL url = new URL(params[0]);

        	// Example: params 5, u@x, 1, 2, all, not and an empty string give
        	// &data1=5&data2=u%40x&data3=1&data4=2&data5=all&data6=not.
        	if (!params[1].equals(""))
        	data += "&" + URLEncoder.encode("data1", "UTF-8") + "=" + URLEncoder.encode(params[1].toString(), "UTF-8"); 
        	if (!params[2].equals(""))
        	data += "&" + URLEncoder.encode("data2", "UTF-8") + "=" + URLEncoder.encode(params[2].toString(), "UTF-8"); 
        	if (!params[3].equals(""))
        	data += "&" + URLEncoder.encode("data3", "UTF-8") + "=" + URLEncoder.encode(params[3].toString(), "UTF-8"); 
        	if (!params[4].equals(""))
        	data += "&" + URLEncoder.encode("data4", "UTF-8") + "=" + URLEncoder.encode(params[4].toString(), "UTF-8"); 
        	if (!params[5].equals(""))
        	data += "&" + URLEncoder.encode("data5", "UTF-8") + "=" + URLEncoder.encode(params[5].toString(), "UTF-8"); 
        	if (!params[6].equals(""))
        	data += "&" + URLEncoder.encode("data6", "UTF-8") + "=" + URLEncoder.encode(params[6].toString(), "UTF-8"); 
        	if (!params[7].equals(""))
        	data += "&" + URLEncoder.encode("data7", "UTF-8") + "=" + URLEncoder.encode(params[7].toString(), "UTF-8"); 
        	
        	Log.i("GCM",data);
        	// Send POST data request 
	     	URLConnection conn = url.openConnection(); 
        	// setDoOutput makes the connection send the body, which for HTTP turns the request
        	// into a POST.
        	conn.setDoOutput(true); 
        	OutputStreamWriter wr = new OutputStreamWriter
            	(conn.getOutputStream());   
        	wr.write( data ); 
        	wr.flush(); 

              // Get the server response 
       
        	reader = new BufferedReader
        	(new InputStreamReader(conn.getInputStream()));
        	// Each line gets a newline appended, so Content ends in whitespace, which the JSON
        	// parser accepts.
        	StringBuilder sb = new StringBuilder();
        	String line = null;

              // Read Server Response
        	while((line = reader.readLine()) != null)
        	{
             	   // Append server response in string
            	sb.append(line + "\n");
        	}



        	// Append Server Response To Content String 
        	Content = sb.toString();
        	
        }
    	catch(Exception ex)
    	{
        	// Content stays empty here because it is assigned only after the whole response has
        	// been read.
        	Error = ex.getMessage(); 
    	}
    	finally
    	{
        	try
        	{
        
        	reader.close();
        	}

        	catch(Exception ex) {}
    	}

        	return Content;
    	}

    	protected void onPostExecute(String Content) {
    	// This runs on the main thread, so the DATAAdapter writes and broadcasts below happen
    	// there.
    	if(Error == null)
    	{
        
    	try {
    	  JSONObject jsonResponse;
    	  jsonResponse = new JSONObject(Content);
            /*****************************************************
            * Traversing through all the Json objects in the main
            jsonArr node one by one.
           *****************************************************/
           JSONArray jsonMainNode = jsonResponse.getJSONArray("Android");
           // The reply must be a JSON object whose Android array holds one object per message; if
           // the array is missing getJSONArray throws JSONException and the whole reply is
           // dropped.
           int lengthJsonArr = jsonMainNode.length();  
           for(int i=0; i < lengthJsonArr; i++) 
           {               
            	JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
           		// optString yields an empty string for a missing key, so a child without status
           		// matches neither branch and is skipped.
           		String Status = jsonChildNode.optString("status").toString();
           		Log.i("GCM","---"+Status);
               if (Status.equals("update"))
               {
               		
    				String idd = jsonChildNode.optString("id").toString();
    				String emailfrr = jsonChildNode.optString("emailfr").toString();
    				String namefrr = jsonChildNode.optString("namefr").toString();
    				String emailtoo = jsonChildNode.optString("emailto").toString();
    				String messtypee = jsonChildNode.optString("messtype").toString();
    				String messrecc = jsonChildNode.optString("messrec").toString();
    				String messstatt = jsonChildNode.optString("messstat").toString();
    				String messdataa = jsonChildNode.optString("messdata").toString();
    				String sendtimestampp = jsonChildNode.optString("sendtimestamp").toString();
    				
    				
    				
    				// Type-3 messages are kept only when their messtype equals this resource value
    				// read as an integer.
    				String typlangug = getResources().getString(R.string.typlang);
    	    		int storedCount,fromFlag=1;
    	    		
    				// validateMessNumber at or below 0 means this id is not stored yet, so each server
    				// message is saved and announced at most once.
    				storedCount=DATAAdapter.validateMessNumber(idd,Integer.toString(fromFlag));
    				if(storedCount<=0){	
    					 // Example: messrec 3 with messtype 2 and typlang 1 is not stored, while
    					 // messrec 1 is stored whatever its messtype.
    					 if(Integer.valueOf(messrecc) == 3 && Integer.valueOf(messtypee) == Integer.valueOf(typlangug)){
    						 DATAAdapter.addNewMess(new UserDataMess(Integer.valueOf(idd), Integer.valueOf(messrecc), 1,"",namefrr,messdataa,emailfrr,Integer.valueOf(messrecc),2,getGMT(sendtimestampp))); 
		                     	
						}else if(Integer.valueOf(messrecc)!=3){
							 DATAAdapter.addNewMess(new UserDataMess(Integer.valueOf(idd), Integer.valueOf(messrecc), 1,"",namefrr,messdataa,emailfrr,Integer.valueOf(messrecc),2,getGMT(sendtimestampp))); 
						}
    					
    					// Type 3 never raises a broadcast; type 2 goes out with action MAIN2 and
    					// every other type with MAIN.
    					if(Integer.valueOf(messrecc)!=3 ){
    						if(Integer.valueOf(messrecc)==2 ){
    							sendAlertToPebble2(namefrr,messdataa,emailfrr,messrecc,getGMT(sendtimestampp));	
    						}else{    							
    							sendAlertToPebble(namefrr,messdataa,emailfrr,messrecc,getGMT(sendtimestampp));	
    						}
    						
    					}
                              
 					}
    				  Log.i("GCM","---"+idd);
    					
                		}else if(Status.equals("install")){
                		 
                		}     
            		}
        	}catch (JSONException e) {
            		e.printStackTrace();
        	}
    		}
		}
    	}
    /**
     * setPackage limits the broadcast to this app; the extras carry sender name, text, sender
     * address, message type and the timestamp already shifted by getGMT.
     */
    protected void sendAlertToPebble(String name,String messdata,String emlfr,String typmess,String tmstmp) {
        Intent i = new Intent("android.intent.action.MAIN").putExtra("name", name);
        i.putExtra("message", messdata);
        i.putExtra("emfr", emlfr);
        i.putExtra("typmes", typmess);
        i.putExtra("timelong", tmstmp);
        i.setPackage(getPackageName());
        sendBroadcast(i);
          
        }	
    
    /**
     * Same extras as sendAlertToPebble but under action MAIN2, so receivers can tell type-2
     * messages apart.
     */
    protected void sendAlertToPebble2(String name,String messdata,String emlfr,String typmess,String tmstmp) {
        Intent i = new Intent("android.intent.action.MAIN2").putExtra("name", name);
        i.putExtra("message", messdata);
        i.putExtra("emfr", emlfr);
        i.putExtra("typmes", typmess);
        i.putExtra("timelong", tmstmp);
        i.setPackage(getPackageName());
        sendBroadcast(i);
          
        }	
    
    
    /**
     * Adds the default zone's raw offset in milliseconds, ignoring daylight saving. Example:
     * 1000000 in a UTC+2 zone gives 1000000 + 7200000 = 8200000. Non-numeric input throws
     * NumberFormatException.
     */
    public static String getGMT(String timlong)
	{		
    TimeZone tz= TimeZone.getDefault();
    String timzoo2=String.valueOf(tz.getRawOffset());
     String locatim= Long.toString(Long.valueOf(timlong) + Long.valueOf(timzoo2)) ;
     return locatim;
	}
	
    /**
     * Posts a notification that opens Main_Chaty with name, message, wbid and typgr extras.
     * Notification id 0 and request code 0 with FLAG_UPDATE_CURRENT mean each call replaces the
     * previous notification and its extras. Any exception is swallowed.
     */
    protected void Notification11(String ss,String ss2,String ss3,String messizemes,String grtyp){
	    try 
	    {
	    	Bitmap btm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
	    	NotificationCompat.Builder mBuilder =
		            new NotificationCompat.Builder(this)
		            .setSmallIcon(R.drawable.ic_launcher)
		            .setContentTitle(ss)
		            .setContentText(messizemes);
	    	mBuilder.setTicker(getResources().getString(R.string.noticesst)+":"+ ss);
	    	mBuilder.setLargeIcon(btm);
	    	mBuilder.setAutoCancel(true);
	    	mBuilder.setDefaults(19);
	    	mBuilder.setWhen(System.currentTimeMillis()); 
	    	Intent resultIntent = new Intent(this, Main_Chaty.class);
	    	// CLEAR_TOP with SINGLE_TOP reuses a running Main_Chaty and clears the activities
	    	// above it instead of stacking a new copy.
	    	resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	 
        	resultIntent.putExtra("name", ss);
        	resultIntent.putExtra("message", ss2);
        	resultIntent.putExtra("wbid", ss3);
        	resultIntent.putExtra("typgr", grtyp);
        	
        	PendingIntent resultPendingIntent =
	    	    PendingIntent.getActivity(
	    	    this,
	    	    0,
	    	    resultIntent,
	    	    PendingIntent.FLAG_UPDATE_CURRENT
	    	);
	 
	    	mBuilder.setContentIntent(resultPendingIntent);
	 
	    	NotificationManager mNotificationManager =
	    		(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	 
	    	mNotificationManager.notify(0, mBuilder.build());  
	       }catch(Exception e){
	        }	
       }

    
    
    
    @Override
    public void onDestroy() 
    { 
    	super.onDestroy(); 
    	Log.d(TAG, "MyTimer2 destroyed");
    	// Pending and future ticks see statusr 0 and stop sending requests; the chain ends.
    	statusr=0; 
    	if(timer!=null) timer.cancel();
    }
   
}
