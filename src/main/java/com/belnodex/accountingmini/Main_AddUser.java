/*
 * Collects an email, name and password from a form and, when every field is filled and both
 * password entries match, stores the user locally and opens the login screen. Other methods reach
 * a remote server instead. readulr, readulrdown, readulrdowntxt and readUrlServer each read a
 * small configuration source into the shared fields urlserinternet, vernuminternet and
 * anyinternet, and then call addNewUser. addNewUser posts the user to urlserinternet plus
 * SERVERADD_URL and keeps the reply digit in replyStatus. Status 1 saves the user and opens login,
 * while status 2 starts LongOperation, which can refill the form from the server's record and save
 * that user. The tasks pass results only through these activity fields, so urlserinternet must be
 * filled before addNewUser runs.
 */
package com.belnodex.accountingmini;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@SuppressWarnings("deprecation")
public class Main_AddUser extends Activity {
	/**
	 * Full address used by register, which appends a query string beginning with "?" to it.
	 */
	private static final String REGISTER_URL = "https://app-server.example/app/app2/adduserAcc2.php";
	/**
	 * Relative script names, which only become usable addresses after being appended to
	 * urlserinternet.
	 */
	private static final String SERVERADD_URL = "create_email_infAcc.php";
	private static final String SERVERGET_URL = "get_email_detailsAcc2.php";
	protected AdView adView;
	private ProgressDialog pDialog;
	/**
	 * Shared by readulrdown and readulrdowntxt: each method creates and shows this dialog, and the
	 * onPostExecute of the matching task dismisses it.
	 */
	private ProgressDialog mProgressDialog;
	EditText emailm,namem,passm,passm2;
	TextView tit1;
	Button bsend;
	String emailuserr;
	 
	/**
	 * Base server address, empty until one of the configuration readers fills it; it is then saved
	 * to preferences and prefixed to SERVERADD_URL and SERVERGET_URL.
	 */
	String urlserinternet="";
	String vernuminternet="";
	String anyinternet="";
	/**
	 * Written in the background by addNewUser's doInBackground and read afterwards in its
	 * onPostExecute; it keeps the value of the last parsed reply and starts at 0.
	 */
	int replyStatus=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_adduser);
		
		tit1 = (TextView)findViewById(R.id.textit2t2);
		tit1.setText(getResources().getString(R.string.butaddlogin));

		adView = (AdView)this.findViewById(R.id.ad);
        adView.loadAd(new AdRequest());
		
		emailm = (EditText)findViewById(R.id.editemail);
		namem = (EditText)findViewById(R.id.editusername);
		passm = (EditText)findViewById(R.id.edituserpass);
		passm2 = (EditText)findViewById(R.id.edituserpass2);
		bsend = (Button)findViewById(R.id.butaddusser);
		
		// Checks run in a fixed order (email, name, password, then the match), and only the first
		// failing check shows a message. Only an exactly empty string counts as missing, so a
		// field holding only spaces passes.
		bsend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(emailm.getText().toString().equals(""))
				{Toast.makeText(getBaseContext(),getResources().getString(R.string.emaillogin2),
                   Toast.LENGTH_SHORT).show();}
				
				else if(namem.getText().toString().equals(""))
				{Toast.makeText(getBaseContext(),getResources().getString(R.string.namelogin2),
                   Toast.LENGTH_SHORT).show();}
				
				else if(passm.getText().toString().equals(""))
				{Toast.makeText(getBaseContext(),getResources().getString(R.string.passlogin2),
	                   Toast.LENGTH_SHORT).show();}
				
				else if(passm.getText().toString().equals(passm2.getText().toString())){
					// Saves locally first because openmainlogin finishes this activity.
					addusertosqlite();
				    openmainlogin();
				}
					
				else{
				
				 // Reached only when the two password entries differ; both fields are cleared so
				 // the user has to type them again.
				 if(!passm.getText().toString().equals(passm2.getText().toString())){
					 Toast.makeText(getBaseContext(),getResources().getString(R.string.passlogin2)+"\n"+
                     getResources().getString(R.string.passlogin22),
	                   Toast.LENGTH_LONG).show();
					 passm.setText("");passm2.setText("");}
				}	
			}
		});
		 
	}  
 
 
	private void readulr() {
		try {
			
			// permitAll removes the thread-policy checks on API levels above 9, so the blocking
			// network read below is not rejected when it runs on the calling thread.
			if (Build.VERSION.SDK_INT > 9) {
				final StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			  
			URL url = new URL("https://sites.google.com/site/exampleapp/updateulr_acc_mini.xml");

			URLConnection conn = url.openConnection();
	
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			try {
				// Rejects DOCTYPE declarations when the parser supports this feature; a parser
				// that does not support it just skips the setting.
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
				// parser does not support this feature
			}
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document d = builder.parse(conn.getInputStream());
			
			// The first three "word" elements supply, in order, the server address, the version
			// and the extra value, each from its value3 attribute. With fewer than three elements,
			// item returns null, the cast value throws, and the catch shows the error in a toast.
			NodeList words = d.getElementsByTagName("word");
			
			urlserinternet = ((Element) words.item(0)).getAttribute("value3");
			vernuminternet = ((Element) words.item(1)).getAttribute("value3");
			anyinternet = ((Element) words.item(2)).getAttribute("value3");
			
			// Called only after the three fields are set, because addNewUser builds its request
			// address from urlserinternet.
			addNewUser();
			
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
		}

	}

	private void registerUser(){
		 // Trims and lowercases all three values, the password included, before sending them.
		 // addusertosqlite instead stores the raw text.
		 String emailusr = emailm.getText().toString().trim().toLowerCase();
		 String nameusr = namem.getText().toString().trim().toLowerCase();
		 String passusr = passm.getText().toString().trim().toLowerCase(); 
		 
		register(emailusr,nameusr,passusr);
	}
	
	private void register(String emailusr, String nameusr, String passusr){
		// Each value is URL-encoded, so a name "a b" becomes "a+b" and an email "x@y" becomes
		// "x%40y".
		String urlSuffix = "?emailusr="+encodeParam(emailusr)+"&nameusr="+encodeParam(nameusr)+"&passusr="+encodeParam(passusr);
		
		class RegisterUser extends AsyncTask<String, Void, String>{
			
			ProgressDialog loading;
			 
	    	protected void onPreExecute(){
	    		super.onPreExecute();
	    		loading = ProgressDialog.show(Main_AddUser.this, "Please Wait",null, true, true);
	    	}
	    	 
	    	@Override
	    	protected void onPostExecute(String s) {             
	    		super.onPostExecute(s);
	    		loading.dismiss();
	    		 
	    	}    

			@Override
			protected String doInBackground(String... params) {

	    		// The only parameter is the query suffix, which is appended directly to
	    		// REGISTER_URL.
	    		String s=params[0];
	    	String result=null;
	    		BufferedReader bufferedReader=null;
	    		
	    		try {  
	    			URL url=new URL(REGISTER_URL+s);
	 
		    		HttpURLConnection con=(HttpURLConnection)url.openConnection();
		    		bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
		    		// Reads only the first line of the reply. The toast is posted through
		    		// runOnUiThread because doInBackground runs off the UI thread.
		    		result= bufferedReader.readLine();
					
		    		final String shown=result;
		    		runOnUiThread(new Runnable() { public void run() {
		    			Toast.makeText(getApplicationContext(), shown, Toast.LENGTH_LONG).show(); } });
					 
				} catch (Exception e) {
					// Any failure produces a null result; onPostExecute only dismisses the dialog,
					// so the user sees no error.
					result=null;
				}
				return result;
			}	  	 
		 }
		  RegisterUser ru=new RegisterUser();
		  ru.execute(urlSuffix);
		
	}

	/**
	 * UTF-8 is a charset every Java platform must support, so the checked exception is wrapped as
	 * unchecked instead of being declared.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
 
	private void addNewUser() {

		class addNewUser extends AsyncTask<Void, Void, Void> {
			
			ProgressDialog loading;

			RequestHandler rh = new RequestHandler();
	    	protected void onPreExecute(){
	    		super.onPreExecute();
	    		 loading = ProgressDialog.show(Main_AddUser.this,getResources().getString(R.string.butaddlogin),
	    				 getResources().getString(R.string.waittt),true,true);
	    	}
	    	  
	    	@Override
	    	protected void onPostExecute(Void s) {
	    		super.onPostExecute(s);
	    		 loading.dismiss();
	    		 
	    		// For status 2, LongOperation asks SERVERGET_URL for the record of the typed
	    		// email; the two empty strings make it leave data2 and data3 out. For status 1,
	    		// the user is saved and login opens. Any other value only closes the dialog.
	    		if(replyStatus==2){
    				String serverURL = urlserinternet+SERVERGET_URL;
    				LongOperation serverRequest = new LongOperation();
    				serverRequest.execute(new String[] { serverURL, emailm.getText().toString(), "","" });
				}
	    		else if(replyStatus==1){
	    			addusertosqlite();
				    openmainlogin();
				}
	    		 
	    	}    

		@Override
	    	protected Void doInBackground(Void... v) {
	    		
				try {
					
					// The form fields are read here, on the background thread, and trimmed and
					// lowercased in the same way as in registerUser.
					String emailusr = emailm.getText().toString().trim().toLowerCase();
					 String nameusr = namem.getText().toString().trim().toLowerCase();
					 String passusr = passm.getText().toString().trim().toLowerCase(); 
					 
						HashMap<String,String> data = new HashMap<String,String>();
						 
						    data.put("emailusr",emailusr);
						    data.put("nameusr",nameusr);
						    data.put("passusr",passusr);
						    // lukusr and typusr are always sent as "1".
						    data.put("lukusr","1");
						    data.put("typusr","1");
		    				
		    				// Removes spaces from the base address before SERVERADD_URL is
		    				// appended.
		    				urlserinternet=urlserinternet.replace(" ", "");
		    				urlserinternet=urlserinternet.replace("  ", "");
		    				urlserinternet=urlserinternet.replace("   ", "");
			    			String result = rh.sendPostRequest(urlserinternet+SERVERADD_URL,data);
			    			// Spaces are also removed from the reply, so the fixed index below
			    			// counts characters of the space-free text.
			    			result=result.replace(" ", "");
			    			result=result.replace("  ", "");
			    			result=result.replace("   ", "");
			    			
			    			String statusCode="0";
			    			String message="";
			    			
			    			// the status digit sits at a fixed position of the server reply
			    			if(result.length()>0){
			    				// Takes the single character at index 11. For a reply like
			    				// {"success":1}, index 11 is the "1". A non-empty reply shorter
			    				// than 12 characters, or a non-digit at that spot, throws, and the
			    				// catch below shows the exception; replyStatus then keeps its
			    				// previous value.
			    				statusCode=result.substring(11, 12);
			    			}
			    			
			    			// Stored for onPostExecute, which runs on the UI thread after this
			    			// method returns.
			    			replyStatus=Integer.valueOf(statusCode);
		    			
			    			if(Integer.valueOf(statusCode)==1){
				    			message=getResources().getString(R.string.addusrok);
					     	}
					     	else if(Integer.valueOf(statusCode)==2){
				    			message=getResources().getString(R.string.addusrok2);
					     	}
					     	else {
					     		// Any status other than 1 or 2 gets the failure text, and the
					     		// dialog is closed at once.
					     		message=getResources().getString(R.string.addusrno);
					     		loading.dismiss();
					     		 
						    }
		    			
					       // Main_Toast is opened for every status that parsed, with the code in
					       // "succc" and the text in "gettt".
					       Intent i = new Intent(getApplicationContext(), Main_Toast.class);  
					      
						   i.putExtra("succc",
	 						statusCode);
						   i.putExtra("gettt",
	     	    					message);

						   startActivity(i); 
						   
						   if(Integer.valueOf(statusCode)==1){
								}

				} catch (final Exception e) {
					// The exception is shown through runOnUiThread because this code runs off the
					// UI thread.
					runOnUiThread(new Runnable() { public void run() {
						Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show(); } });

				}

	    		return null;
	    	}
	    }

		addNewUser ui = new addNewUser();
		// Runs with a null argument array; doInBackground uses no parameters.
		ui.execute((Void[]) null);
	}
	
	private void openmainlogin() {
		// finish() takes this screen off the back stack, so Back from login does not come back
		// here.
		Intent main_login = new Intent(this,Main_Login.class);
		startActivity(main_login);
		finish();
	} 
	
	private void addusertosqlite() {
		
		// Uses the raw field text, neither trimmed nor lowercased, so the stored values can differ
		// from those sent by registerUser or addNewUser.
		UserDataUs newUser =new UserDataUs(namem.getText().toString(),passm.getText().toString(),"",1,emailm.getText().toString());
	DATAAdapter.addHNewUser(newUser); 
	}
	
	/**
	 * Shows a spinner dialog that cannot be cancelled and starts the XML reader task; the task's
	 * onPostExecute dismisses the dialog.
	 */
	public void readulrdown() throws IOException {
		// prepare for a progress bar dialog
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage(getResources().getString(R.string.waittt));
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
		readulrdown task = new readulrdown();
		task.execute(new String[] { "https://sites.google.com/site/exampleapp/updateulr_acc_mini.xml" });
	}
	

/**
 * Same steps as readulrdown, but the task reads the plain-text configuration.
 */
public void readulrdowntxt() throws IOException {
	// prepare for a progress bar dialog
	mProgressDialog = new ProgressDialog(this);
	mProgressDialog.setMessage(getResources().getString(R.string.waittt));
	mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	mProgressDialog.setCancelable(false);
	mProgressDialog.show();
	readulrdowntxt task = new readulrdowntxt();
	task.execute(new String[] { "https://sites.google.com/site/exampleapp/ulr_acc_mini.txt" });
}

/**
 * Fetches the plain-text configuration with a POST. On success it saves the server address to
 * preferences and then calls addNewUser.
 */
private void readUrlServer() {

	class readUrlServer extends AsyncTask<String, Void, String> {
		
		ProgressDialog loading;

		private String Error = null;
    	protected void onPreExecute(){
    		super.onPreExecute();
    		 loading = ProgressDialog.show(Main_AddUser.this,getResources().getString(R.string.butaddlogin),
    				 getResources().getString(R.string.waittt),true,true);
    	}
    	
    	@Override
    	protected void onPostExecute(String Content) {
    		super.onPostExecute(Content);
    		loading.dismiss();
    		try {
    		// Error is set only in doInBackground's catch, so a failure shows the failure text and
    		// skips both the save and the new-user request.
    		if(Error!=null){
    			 Toast.makeText(getApplicationContext(), getResources().getString(R.string.addusrno), Toast.LENGTH_LONG).show(); 	 
    		} else {
    			urlserversav(urlserinternet);
    			addNewUser();
	}
	} catch (Exception e) {
		System.out.println(e);
	} 
 	 
    	}  

		@Override
    	protected String doInBackground(String... opp1) {
			
 			String Content = "";
 			BufferedReader reader = null;
    		try {
    			// Sends a POST carrying a JSON content-type header but no body; the whole reply is
    			// read as text.
    			DefaultHttpClient httpclient = new DefaultHttpClient(new BasicHttpParams());
    			HttpPost httppost = new HttpPost("https://sites.google.com/site/exampleapp/ulr_acc_mini.txt");
    	                    httppost.setHeader("Content-type", "application/json");

    	                    HttpResponse response = httpclient.execute(httppost);
    	                   
    	                    HttpEntity entity = response.getEntity();
    	                    InputStream inputStream = entity.getContent();
    	                    reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
    	                    StringBuilder sb = new StringBuilder();

    	                    String line = null;
    	                    while ((line = reader.readLine()) != null)
    	                    {
    	                    	// A "\n" is appended after each line. Only spaces are removed
    	                    	// later, so a line break stays at the end of the version.
    	                    	sb.append(line + "\n");
    	                    }
    	                    String result = sb.toString();
    	                    
    	                    // the text holds the server URL and the version separated by "%_#"
    	                    urlserinternet=result.substring(0,result.indexOf("%_#"));
     	        			// With text "srv/ %_#3\n", the address becomes "srv/ " and then, after
     	        			// spaces are removed, "srv/". The version starts at the marker, giving
     	        			// "%_#3\n", which becomes "3\n". Without the marker, indexOf returns
     	        			// -1, substring throws, and Error is set.
     	        			urlserinternet=urlserinternet.replace("%_#","");
     	        			urlserinternet=urlserinternet.replace(" ", "");
     	        			
     	        			//app_version
     	        			vernuminternet=result.substring(result.indexOf("%_#"), result.length());
     						vernuminternet=vernuminternet.replace("%_#","");
     						vernuminternet=vernuminternet.replace(" ", "");
     						            
      	        			// Set to "1" rather than read from the text.
      	        			anyinternet="1";
    							
    						Content=result.toString(); 
    		} 
    	      catch (Exception e)
    	      { // Another Error Occurred 
    			Error = e.toString();
    	      }
    	      finally {
    	    	  try {
    	    		  // If the request failed before reader was assigned, close throws on null and
    	    		  // the empty catch swallows it.
    	    		  reader.close();
    	    		  }  catch (Exception e) {} 
    	      }
            			return Content;
		}
    	
   }//readUrlServer
readUrlServer ui = new readUrlServer();
// The parameter array holds one null; doInBackground does not read it.
ui.execute((String) null);
}

private void urlserversav(String urlserinternet2) {
	// Writes to the app's default preferences under "urlserver". commit writes synchronously, and
	// its boolean result is not checked.
	SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
    SharedPreferences.Editor editor = sharedPrefs.edit();
    editor.putString("urlserver", urlserinternet2);
    editor.commit();
	
}
@Override
public void onDestroy() {
	// The ad view is released before super.onDestroy; the null check covers the case where
	// onCreate never assigned it.
	if (adView != null) {
		adView.destroy(); 
	  }
	super.onDestroy();
}

/**
 * Posts form-encoded pairs to urls[0] and expects a JSON reply. urls[1] to urls[3] become data1 to
 * data3, and empty ones are left out. Every pair starts with "&", so with urls {"a", "x@y", "",
 * ""} the body is "&data1=x%40y".
 */
public class LongOperation extends AsyncTask<String, Void, String> {

	 
    private String Error = null;
    /**
     * Built with the activity as context when the task object is created, which in this code
     * happens on the UI thread in addNewUser's onPostExecute.
     */
    private ProgressDialog Dialog = new ProgressDialog(Main_AddUser.this);
    /**
     * Collects the request body; each instance builds it once because a task runs only one time.
     */
    String data ="";
    int sizeData = 0;

    
    protected void onPreExecute() {
        Dialog.setMessage(getResources().getString(R.string.waittt));
        Dialog.show();
    }

    // Call after onPreExecute method
    protected String doInBackground(String... urls) {

        BufferedReader reader=null;
        String Content="";
         
    // Send data 
        
        try{

         // Defined URL  where to send data
         URL url = new URL(urls[0]);

         // Send POST data request

         if(!urls[1].equals("")){
	         data +="&" + URLEncoder.encode("data1", "UTF-8") + "=" + URLEncoder.encode(urls[1].toString(), "UTF-8"); 
         }
         if(!urls[2].equals("")){
	           data +="&" + URLEncoder.encode("data2", "UTF-8") + "=" +  URLEncoder.encode(urls[2].toString(), "UTF-8");
         }
         if(!urls[3].equals("")){
	           data +="&" + URLEncoder.encode("data3", "UTF-8") + "=" +  URLEncoder.encode(urls[3].toString(), "UTF-8");
         }
         
        Log.i("GCM", data);
         
        URLConnection conn = url.openConnection();
        // Enabling output turns the HTTP request into a POST carrying the body written below.
        conn.setDoOutput(true);
        OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
        wr.write( data );
        wr.flush();

         // Получить ответ с сервера
         reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            StringBuilder sb = new StringBuilder();
            String line = null;
            // Read Server Response
            while((line = reader.readLine()) != null)
                {
                       // Append server response в string
                       sb.append(line + "\n");
                }
 
            Content = sb.toString();
       }
       catch(Exception ex)
       {
           // The message is shown twice: once here through runOnUiThread and again by
           // onPostExecute, which sees Error set.
           Error = ex.getMessage();
           runOnUiThread(new Runnable() { public void run() {
               Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show(); } });
       }
       finally
       {
           try
           {
               // reader is null when the failure came before the response was opened; the empty
               // catch swallows the resulting exception.
               reader.close();
           }

           catch(Exception ex) {}
       }
        
    return Content;
    }

    protected void onPostExecute(String Content) {
   
        Dialog.dismiss();

        if (Error != null) {
        	Toast.makeText(getApplicationContext(), Error, Toast.LENGTH_LONG).show();
        } else {
            try { 
                // Извлечь JSON
                JSONObject jsonResponse = new JSONObject(Content);
                JSONArray jsonMainNode = jsonResponse.getJSONArray("Android");
                int lengthJsonArr = jsonMainNode.length();
                for (int i=0; i < lengthJsonArr; i++)
                {
                   /****** Получить каждый объект в массиве JSON ******/
                    JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
                    String Status = jsonChildNode.optString("status").toString();
                    
                    Log.i("GCM","---"+Status);
                    
                    if(Status.equals("update")){
	                    String emailusry = jsonChildNode.optString("emailusr").toString();
	            		String nameusry = jsonChildNode.optString("nameusr").toString();
	            		String passusry = jsonChildNode.optString("passusr").toString();
	            		String lukusr = jsonChildNode.optString("lukusr").toString();
	            		String typusr = jsonChildNode.optString("typusr").toString();
	            		String time_in = jsonChildNode.optString("time_in").toString();
	            		 
						// The form is filled first because addusertosqlite reads its values from
						// these fields and not from the JSON.
						emailm.setText(emailusry);
						namem.setText(nameusry);
						passm.setText(passusry);
	            		
						addusertosqlite();
					    openmainlogin();
					    
					    Log.i("GCM","---"+emailusry);
                    }
                    else if(Status.equals("install")){
                    	
                    }
                    
                }
             } catch (JSONException e) {
            	 e.printStackTrace();
         				Toast.makeText(getApplicationContext(),e.toString(), Toast.LENGTH_LONG).show();
            }

        }
   
    }
}



    
/**
 * Reads the XML configuration in the background. Error carries a failure from doInBackground to
 * onPostExecute, which either reports the failure or saves the address and calls addNewUser.
 */
private class readulrdown extends AsyncTask<String, Integer, Double> {
		private String Error = null;

		@Override
		protected Double doInBackground(String... params) {
			readData(params[0]);
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
		}

		@Override
		protected void onPostExecute(Double result) {
			// dismiss the progress dialog
			mProgressDialog.dismiss();

			try {
				// A null Error means all three values were read. Any exception from saving or from
				// addNewUser also ends in the failure toast.
				if (Error != null) {
	            	Toast.makeText(getApplicationContext(), getResources().getString(R.string.addusrno), Toast.LENGTH_LONG).show();
				} else {
					urlserversav(urlserinternet);
					addNewUser();
				}
			} catch (Exception e) {
				System.out.println(e);
				Toast.makeText(getApplicationContext(),getResources().getString(R.string.addusrno), Toast.LENGTH_LONG).show();
				 
			}

		}

		
		@SuppressLint({ "NewApi", "NewApi", "NewApi" })
		public void readData(String valueIWantToSend) {
			try {
				// Same policy relaxation and XML parsing as readulr, except that failures are
				// recorded in Error instead of being shown here.
				if (Build.VERSION.SDK_INT > 9) {
					final StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);
				}

				URL url = new URL(
						"https://sites.google.com/site/exampleapp/updateulr_acc_mini.xml");

				URLConnection conn = url.openConnection();
		
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				try {
					factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				} catch (ParserConfigurationException e) {
					// parser does not support this feature
				}
				DocumentBuilder builder = factory.newDocumentBuilder();
				Document d = builder.parse(conn.getInputStream());
			
				NodeList words = d.getElementsByTagName("word");
				
				// The first three "word" elements, in order, give the address, the version and the
				// extra value. Fewer elements make the read throw, and that exception sets Error.
				urlserinternet = ((Element) words.item(0)).getAttribute("value3");
				vernuminternet = ((Element) words.item(1)).getAttribute("value3");
				anyinternet = ((Element) words.item(2)).getAttribute("value3");
			} catch (Exception e) {
				e.printStackTrace();
				Error = e.toString();
			}

		}		

		
	}




/**
 * Text variant of readulrdown: the configuration is plain text split by "%_#", and the result is
 * handled the same way in onPostExecute.
 */
private class readulrdowntxt extends AsyncTask<String, Integer, Double> {
	private String Error = null;

	@Override
	protected Double doInBackground(String... params) {
		readData(params[0]);
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
	}

	@Override
	protected void onPostExecute(Double result) {
		// dismiss the progress dialog
		mProgressDialog.dismiss();

		try {
			if (Error != null) {
            	Toast.makeText(getApplicationContext(), getResources().getString(R.string.addusrno), Toast.LENGTH_LONG).show();
			} else {
				urlserversav(urlserinternet);
				addNewUser();
			}
		} catch (Exception e) {
			System.out.println(e);
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.addusrno), Toast.LENGTH_LONG).show();
			 
		}

	}

	public void readData(String valueIWantToSend) {
		try {

			URL url = new URL("https://sites.google.com/site/exampleapp/ulr_acc_mini.txt");
			BufferedReader bufferReader = new BufferedReader(
					new InputStreamReader(url.openStream()));
			String stringText = "";
			String stringText2 = "";

			// Lines are joined with no separator, so a break inside the text disappears and the
			// version runs to the end of the joined string.
			while ((stringText2 = bufferReader.readLine()) != null)
				stringText += stringText2;
			bufferReader.close();

			// the text holds the server URL and the version separated by "%_#"
			urlserinternet=stringText.substring(0,stringText.indexOf("%_#"));
			// With "srv/ %_#3", the address is "srv/" once spaces are removed, and the version
			// below becomes "3".
			urlserinternet=urlserinternet.replace("%_#","");
			urlserinternet=urlserinternet.replace(" ", ""); 
			
			//app_version
			vernuminternet=stringText.substring(stringText.indexOf("%_#"), stringText.length());
			vernuminternet=vernuminternet.replace("%_#","");
			vernuminternet=vernuminternet.replace(" ", "");
			
			// As in readUrlServer, this value is fixed at "1" and not read from the text.
			anyinternet="1";
		} catch (MalformedURLException e) {

			e.printStackTrace();
			// Setting Error makes onPostExecute show the failure text and skip the new-user
			// request.
			Error = e.toString();
		} catch (IOException e) {
			e.printStackTrace();
			Error = e.toString();
		}

	}
}
}
