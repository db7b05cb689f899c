/*
 * Lets the user edit their stored account details. The form is filled from the local user records.
 * On a valid submit, a text file naming the server base URL is downloaded first, that URL is saved
 * in the default shared preferences, and then the email, name and password are posted to an update
 * script on that server. The fields urlserinternet, vernuminternet and anyinternet are written by
 * the download tasks and read by UpdateUser, so the download must finish before the update runs;
 * readUrlServer ensures this by starting UpdateUser from its onPostExecute. A status of 1 also
 * updates the local record, and each reply that reaches the status check is reported by starting
 * Main_Toast with the status and a message.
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
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Main_EditUser extends Activity {


	
	/**
	 * These are the form inputs. Email and name are prefilled in onCreate. All four are read by
	 * the click handler, and email, name and the first password are read again by UpdateUser.
	 */
	EditText emailm,namem,passm,passm2;
	 TextView tit1;

	 /**
	  * These hold values taken from the downloaded config: the server base URL, the version text
	  * and a third value. The text parsers set the third value to "1", and the XML parser takes it
	  * from the third word element.
	  */
	 String urlserinternet="",vernuminternet="",anyinternet="";
		protected AdView adView;
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         requestWindowFeature(Window.FEATURE_NO_TITLE);
         setContentView(R.layout.main_adduser);

         // Look up the AdView as a resource and load a request.
         adView = (AdView) findViewById(R.id.ad);
         adView.loadAd(new AdRequest());

         tit1=(TextView)findViewById(R.id.textit2t2);
         tit1.setText(getResources().getString(R.string.edituserinf));

         emailm=(EditText)findViewById(R.id.editemail);
         namem=(EditText)findViewById(R.id.editusername);
         passm=(EditText)findViewById(R.id.edituserpass);
         passm2=(EditText)findViewById(R.id.edituserpass2);

         // Each stored user record overwrites the two fields in turn, so the last record in the
         // list is what is shown. With no records, the fields stay empty.
         List<UserDataUs> data =  DATAAdapter.getAllDataUsers();
 		   
 		   for (UserDataUs dt : data) {
 			   emailm.setText(dt.getANTUSER());
 			   namem.setText(dt.getNAUSER());
 		   }
 		   
 		   namem.requestFocus();
 		   

         bsend=(Button)findViewById(R.id.butaddusser);
         bsend.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                         // Checks run in order: connection, email, name, password, then matching
                         // confirmation. The first failure shows its toast and stops. Only when
                         // all pass does readUrlServer start the download-then-update chain.
                         if(DetectConnection.checkInternetConnection(Main_EditUser.this)==true){
                                 if(emailm.getText().toString().equals("")){
                                         Toast.makeText(Main_EditUser.this.getBaseContext(),
                                         getResources().getString(R.string.emaillogin2),Toast.LENGTH_SHORT).show();
                                 }else{
                                         if(namem.getText().toString().equals("")){
                                                 Toast.makeText(Main_EditUser.this.getBaseContext(),
                                                 getResources().getString(R.string.namelogin2),Toast.LENGTH_SHORT).show();
                                         }else{
                                                 if(passm.getText().toString().equals("")){
                                                         Toast.makeText(Main_EditUser.this.getBaseContext(),
                                                         getResources().getString(R.string.passlogin2),Toast.LENGTH_SHORT).show();
                                                 }else{
                                                         if(passm.getText().toString().equals(passm2.getText().toString())){
                                                        	 readUrlServer();
                                                         }else{
                                                                 // passwords do not match
                                                        	     Toast.makeText(Main_EditUser.this.getBaseContext(),
                                                                         getResources().getString(R.string.passlogin2)+"\n"+getResources().getString(R.string.passlogin22),Toast.LENGTH_LONG).show();
                                                                 // A mismatch clears both password fields, so the
                                                                 // user has to type both again.
                                                                 passm.setText("");
                                                                 passm2.setText("");
                                                         }
                                                 }
                                         }
                                 }
                         }else{
                                 Toast.makeText(getApplicationContext(), getResources().getString(R.string.errorinternet), Toast.LENGTH_LONG).show();
                         }
                
                }
         });  
         
 }

 Button bsend;

 //********************************************************* send my ser network

 private static final String SERVERUP_URL = "update_email_infAcc2.php";

 /**
  * Runs the update request in the background against the server URL already held in
  * urlserinternet. It is called only from the download tasks' onPostExecute, after that field has
  * been set.
  */
 private void UpdateUser(){
     class UpdateUser extends AsyncTask<Void,Void,Void>{
             
             ProgressDialog loading;
             RequestHandler rh = new RequestHandler();
             
             String message,statusCode;
             
             
             @Override
             protected void onPreExecute() {
                     super.onPreExecute();
                     // The dialog is indeterminate and cancelable, and onPostExecute dismisses it
                     // whatever the status.
                     loading = ProgressDialog.show(Main_EditUser.this,getResources().getString(R.string.edituserinf),getResources().getString(R.string.waittt),true,true);
             }

             @Override
             protected void onPostExecute(Void s) {
                     super.onPostExecute(s);
                     loading.dismiss();
             }

             @Override
             protected Void doInBackground(Void... params) {
                     //we will store all the parameters 
                     //we created
                    String emailusr = emailm.getText().toString().trim().toLowerCase();
                    String nameusr = namem.getText().toString().trim().toLowerCase();
                    // All three values are trimmed and lowercased before sending, so a password
                    // typed as " Abc1 " is sent, and stored locally, as "abc1".
                    String passusr = passm.getText().toString().trim().toLowerCase();
                     
                     HashMap<String,String> data = new HashMap<>();
                     data.put("emailusr", emailusr);
                     data.put("nameusr", nameusr);
                     data.put("passusr", passusr);
                     // Both fixed flags are sent as "1" with every update.
                     data.put("lukusr","1");
             		 data.put("typusr","1");
                     
                     //Here we are calling the sendPostRequest function of our request handler class
                     //and passing the update url and the parameters 
                     String result = rh.sendPostRequest(urlserinternet+SERVERUP_URL,data);
                     // Spaces are stripped before the status is read, so index 11 counts positions
                     // in the reply with all spaces removed.
                     result = result.replace(" ","");
                     result = result.replace("  ","");
                     result = result.replace("   ","");
                     // the status code is the single character at position 11 of the response; a reply
                     // without a digit there (empty when the server can't be reached) counts as status 0
                     statusCode=result.matches("(?s).{11}\\d.*")?result.substring(11,12):"0";
                     // For example, a stripped reply whose twelfth character is "1" gives status
                     // 1, which also saves the edit locally. A "2" picks the upusrno message, and
                     // any other digit, or the fallback "0", picks addusrno.
                     if(Integer.valueOf(statusCode)==1){
                    	 message=getResources().getString(R.string.saveedit);
                    	 // Only status 1 touches the local database. It passes the lowercased name
                    	 // and password and a type of "1"; the email is not passed.
                    	 updateusertosqlite(nameusr,passusr,"1");
                     }else{
                    	 if(Integer.valueOf(statusCode)==2){
                         	 message=getResources().getString(R.string.upusrno);
                    	 }else{
                    		 message=getResources().getString(R.string.addusrno);
                    	 }
                     }
                     
                		// Main_Toast receives the raw status text and the chosen message, started
                		// with the application context.
                		Intent i=new Intent(getApplicationContext(),Main_Toast.class);
                 	    i.putExtra("succc", statusCode);
                 	    i.putExtra("gettt", message);
                 	    startActivity(i);
                     
                     
                     return null;
             }
     }
     
     UpdateUser ui = new UpdateUser();
     // The three nulls fill the Void varargs and are not read.
     ui.execute(null,null,null);
 }

 private void updateusertosqlite(String NAMUSR,String PASSUSR,String TYUSR){
     DATAAdapter.editUserData(NAMUSR, PASSUSR, TYUSR);

}

//*****************************************************************  reade url donwad +++

 private ProgressDialog mProgressDialog;
 /**
  * Shows a non-cancelable spinner in the shared mProgressDialog, then starts readulrdown. That
  * task's onPostExecute dismisses the dialog.
  */
 public void readulrdown() throws IOException {
      mProgressDialog = new ProgressDialog(Main_EditUser.this);
      mProgressDialog.setMessage(getResources().getString(R.string.waittt));
      mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      mProgressDialog.setCancelable(false);
      mProgressDialog.show();
    
  
      
          final readulrdown downloadTask = new readulrdown();
          downloadTask.execute("https://config.example/"+"updateulr_acc_mini.xml");

 }

 /**
  * Downloads an XML config and fills the three config fields from its word elements. On success it
  * continues with UpdateUser; an exception in readData is kept in Error and shown as a toast
  * instead.
  */
 private class readulrdown extends AsyncTask<String, Integer, Double>{
	  private String Error = null;
     @Override
     protected Double doInBackground(String... params) {
         // The Double result is always null, so only the Error field tells onPostExecute whether
         // reading succeeded.
         readData(params[0]);
         return null;
     }
     @Override
     protected void onPostExecute(Double result) {
         mProgressDialog.dismiss();
         try {
				if (Error != null) {
					Toast.makeText(getApplicationContext() ,Error, Toast.LENGTH_LONG).show();  
				}  else {
					UpdateUser();
				}
		    } catch (Exception e) {
		    	System.out.println(e);         
		    	Toast.makeText(getApplicationContext() ,e.toString(), Toast.LENGTH_LONG).show(); 
		    } 
     }
     @Override
     protected void onProgressUpdate(Integer... progress) {
     }

       @SuppressLint("NewApi")
         public void readData(String valueIWantToSend){
           try{
        		 if (Build.VERSION.SDK_INT > 9) {
        		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        		      StrictMode.setThreadPolicy(policy);
        		    }
        		
        	    // The address is fixed here, so the string passed in through execute does not
        	    // change what is fetched.
        	    URL url = new URL("https://config.example/updateulr_acc_mini.xml"); 
        		    URLConnection conn = url.openConnection(); 
        		    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance(); 
        		    // Entity references are left as reference nodes rather than replaced by their
        		    // text.
        		    factory.setExpandEntityReferences(false);
        		    DocumentBuilder builder = factory.newDocumentBuilder(); 
        		    Document doc = builder.parse(conn.getInputStream()); 
        		    // The config is read by position: the value3 attributes of the first, second
        		    // and third word elements become the server URL, the version and the third
        		    // value.
        		    NodeList words = doc.getElementsByTagName("word");   
        		    urlserinternet=  ((Element) words.item(0)).getAttribute("value3");
        		    vernuminternet=  ((Element) words.item(1)).getAttribute("value3");
        		    anyinternet=  ((Element) words.item(2)).getAttribute("value3");
        		    // The URL is saved to preferences here, on the background thread, before
        		    // onPostExecute runs.
        		    urlserversav(urlserinternet);
           }catch(Exception e) {
             	e.printStackTrace();
				Error = e.getMessage();
           }
       }
 }	
     //========================================
 
 //*****************************************************************  reade url donwad 

  public void readulrdowntxt() throws IOException {
       // Uses the same spinner setup as readulrdown and reuses mProgressDialog, but starts the
       // plain-text download.
       mProgressDialog = new ProgressDialog(Main_EditUser.this);
       mProgressDialog.setMessage(getResources().getString(R.string.waittt));
       mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
       mProgressDialog.setCancelable(false);
       mProgressDialog.show();
     
   
       
           final readulrdowntxt downloadTask = new readulrdowntxt();
           downloadTask.execute("https://config.example/"+"ulr_acc_mini.txt");

  }

  
  
  
	 /**
	  * Reads the text config with URL.openStream, joins its lines and splits the text at the "%_#"
	  * marker. On success, onPostExecute saves the URL and calls UpdateUser; on failure, it shows
	  * the addusrno message.
	  */
	 private class readulrdowntxt extends AsyncTask<String, Integer, Double>{
		  private String Error = null;
	     @Override
	     protected Double doInBackground(String... params) {
	         readData(params[0]);
	         return null;
	     }
	     @Override
	     protected void onPostExecute(Double result) {
	         mProgressDialog.dismiss();
	         try {
					if (Error != null) {
						Toast.makeText(getApplicationContext() ,getResources().getString(R.string.addusrno), Toast.LENGTH_LONG).show();  
					}  else {
							// The URL is saved here because this task's readData does not save it
							// itself.
							urlserversav(urlserinternet);
							UpdateUser();
					}
			    } catch (Exception e) {
			    	System.out.println(e);         
			    	Toast.makeText(getApplicationContext() ,getResources().getString(R.string.addusrno), Toast.LENGTH_LONG).show(); 
			    } 
	     }
	     @Override
	     protected void onProgressUpdate(Integer... progress) {
	     }
	     
	       public void readData(String valueIWantToSend){
	           try{
	        	   
	        	   URL url = new URL("https://config.example/ulr_acc_mini.txt");
	                
	                BufferedReader bufferReader = new BufferedReader(new InputStreamReader(url.openStream()));
	                String stringText = "";
	                String stringTextTemp = "";
	                // Lines are joined with no separator, so a file split into "srv/" and "%_#3"
	                // still parses as "srv/%_#3".
	                while ((stringTextTemp = bufferReader.readLine()) != null) {
	                    stringText += stringTextTemp;
	                }
	                bufferReader.close();
	                
	                // the file holds "<server url>%_#<version>"
	                urlserinternet=stringText.substring(0,stringText.indexOf("%_#"));
	                urlserinternet= urlserinternet.replace("%_#","");
	                urlserinternet= urlserinternet.replace(" ","");
	                
	                // The version part starts at the marker itself, which the next line removes.
	                vernuminternet=stringText.substring(stringText.indexOf("%_#"),stringText.length());
	                vernuminternet= vernuminternet.replace("%_#","");
	                vernuminternet= vernuminternet.replace(" ","");
	                anyinternet="1";
	           }catch(MalformedURLException e) {
	             	e.printStackTrace();
					Error = e.getMessage();
	           }catch(IOException e) {
					e.printStackTrace(); 
					Error = e.getMessage();
	           }
	       }
	 }	
	     //========================================   
	     private void readUrlServer() {

	         // Fetches the text config with an HTTP POST and parses it like readulrdowntxt. Only
	         // on success does it save the URL and call UpdateUser; this is the path the submit
	         // button takes.
	         class readUrlServer extends AsyncTask<String, Void, String> {
	                 private String Error = null;
	                 ProgressDialog loading;

	                 @Override
	                 protected void onPreExecute() {
	                         super.onPreExecute();
	                         loading = ProgressDialog.show(Main_EditUser.this,getResources().getString(R.string.butaddlogin),getResources().getString(R.string.waittt),true,true);
	                 }

	                 @Override
	                 protected void onPostExecute(String s) {
	                         super.onPostExecute(s);
	                         loading.dismiss();
	                         try {
	                                 if (Error != null) {
	                                	Toast.makeText(getApplicationContext() ,getResources().getString(R.string.addusrno), Toast.LENGTH_LONG).show();  
	                                 }  else {
	                                                 urlserversav(urlserinternet);
	                                                 UpdateUser();
	                                 }
	                     } catch (Exception e) {
	                     	System.out.println(e);      
	                     } 
	                 }

	                 @Override
	                 protected String doInBackground(String... params) {

	                         String result = "";
	                         BufferedReader bufferedReader = null;
	                         try {

	                                 DefaultHttpClient httpclient = new DefaultHttpClient(new BasicHttpParams());
	                                 HttpPost httppost = new HttpPost("https://config.example/"+"ulr_acc_mini.txt");
	                                 // The request is a POST with a JSON content-type header and
	                                 // no body.
	                                 httppost.setHeader("Content-type", "application/json");
	                                 HttpResponse response = httpclient.execute(httppost);
	                                 HttpEntity entity = response.getEntity();
	                                 InputStream inputStream = entity.getContent();
	                                 // The reader decodes UTF-8 and uses an 8-character buffer.
	                                 bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
	                                 StringBuilder sb = new StringBuilder();
	                                 String line = null;

	                                 while ((line = bufferedReader.readLine()) != null) {
	                                         // Each line is followed by "\n", so a one-line file
	                                         // "srv/%_#3" gives the version "3\n" after the
	                                         // replacements. The URL part ends before the marker
	                                         // and carries no newline.
	                                         sb.append(line + "\n"); 
	                                 }

	                                 result = sb.toString();
	                                 // the file holds "<server url>%_#<version>"
	                                 urlserinternet=result.substring(0,result.indexOf("%_#"));
	                                 urlserinternet= urlserinternet.replace("%_#","");
	                                 urlserinternet= urlserinternet.replace(" ","");
	                                 vernuminternet=result.substring(result.indexOf("%_#"),result.length());
	                                 vernuminternet= vernuminternet.replace("%_#","");
	                                 vernuminternet= vernuminternet.replace(" ","");
	                                 anyinternet="1";

	                         } catch (Exception e) {
	                                 // Any failure, including a reply without the marker, is
	                                 // recorded in Error, which onPostExecute turns into the
	                                 // addusrno toast.
	                                 Error = e.toString();
	                         }finally {
	                                         // bufferedReader is still null if the request failed
	                                         // before the reader was built. The empty catch
	                                         // absorbs the resulting exception, so the recorded
	                                         // Error stands.
	                                         try {
	                                                 bufferedReader.close();
	                                         } catch (Exception ex) {
	                                         }
	                         }

	                         // onPostExecute does not use the returned text; it relies on the
	                         // fields and on Error.
	                         return result;
	                 }
	         }

	         readUrlServer ui = new readUrlServer();
	         ui.execute(null,null,null);
	 }

	     
	     
	   //********************************************************* save server url

	 private void urlserversav(String urls){
	         // Stores the URL under the key "urlserver" in the app's default preferences. commit
	         // writes synchronously, and its boolean result is not checked.
	         SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	         SharedPreferences.Editor editor = sharedPrefs.edit();
	         editor.putString("urlserver",urls);
	         editor.commit();
	 }


	 /** Called when leaving the activity */
		@Override
		public void onDestroy() {
			// adView is released before the superclass teardown. The null check covers a destroy
			// that happens before onCreate assigned it.
			if (adView != null) {
				adView.destroy();
			}
			super.onDestroy();
		}
   }
