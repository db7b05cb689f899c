/*
 * Runs one of two HTTP requests off the main thread and puts the reply into the caller's text
 * fields. With flag 0 it looks up an account by email through a GET query. With any other flag it
 * posts email, name and password as a URL-encoded form to add an account. doInBackground returns
 * the first line of the server's reply, or "Exception: " plus the message on any failure, and
 * onPostExecute writes that string into the name field.
 */
package com.belnodex.accountingmini;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class AddUser_Server extends AsyncTask<String, Void, String>{
	private TextView statusField,roleField;
	private Context context;
	/**
	 * Static, so every instance shares it; it starts at 0 and only the add path sets it to 1.
	 */
	public static int typadduser=0;
    /**
     * Set once by the constructor: 0 selects the GET lookup and any other value selects the POST
     * add.
     */
    private int byGetOrPost = 0;
    private EditText emailField,nameField,passField;
    public AddUser_Server(Context context,EditText ema,EditText nam,EditText pass,int flag) {
             this.context = context;
             emailField = ema;
             nameField = nam;
             passField = pass;
             byGetOrPost = flag;
    }
               @Override
               protected void onPreExecute() {
                          }
               @Override
               protected String doInBackground(String... arg0) {
                   // arg0 must hold at least one string here and three on the POST path, or the
                   // index lookup throws and the catch turns the failure into an error string.
                   if(byGetOrPost == 0){ //means by Get Method

                             try{
                                    	  String username = arg0[0];
                                    	  // The email is URL-encoded so characters such as '@' or
                                    	  // '+' survive in the query string.
                                    	  String link = "https://server.example/app/app2/getuserAcc.php?emailusr="+URLEncoder.encode(String.valueOf(username), "UTF-8");
  									URL url = new URL(link);
                        URLConnection conn = url.openConnection(); 
                        conn.setDoOutput(true); 
                        BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                                    		String line; 
                                    		StringBuffer sb = new StringBuffer(""); 
                                    		// Only the first line of the reply is kept and later
                                    		// lines are dropped; an empty reply gives "".
                                    		line = in.readLine(); 
                                    		if (line != null){
                                       sb.append(line);
                                    		}
                                    		in.close();
                                    	  return sb.toString();
                              }catch(Exception e){
                                  // Failures come back as text instead of being thrown, so
                                  // onPostExecute receives them like a normal reply.
                                  return new String("Exception: " + e.getMessage());
                              }
	           }
                   else
                   {
                   try{
                           	  String emailusr = arg0[0];
                           	  String nameusr = arg0[1];
                           	  String passusr = arg0[2];
                       String link="https://server.example/app/app2/adduserAcc.php";
                       // Builds emailusr=...&nameusr=...&passusr=... with keys and values encoded,
                       // so "a b" becomes "a+b".
                       String data  = URLEncoder.encode("emailusr", "UTF-8") + "=" + URLEncoder.encode(emailusr, "UTF-8");
                                data += "&" + URLEncoder.encode("nameusr", "UTF-8") + "=" + URLEncoder.encode(nameusr, "UTF-8");
                                data += "&" + URLEncoder.encode("passusr", "UTF-8") + "=" + URLEncoder.encode(passusr, "UTF-8");
                       URL url = new URL(link);
                       URLConnection conn = url.openConnection(); 
                       conn.setDoOutput(true); 
                       OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream()); 
                       // The form must be written and flushed before getInputStream, which sends
                       // the request and waits for the reply.
                       wr.write( data ); 
                       wr.flush(); 
                       BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                       StringBuilder sb = new StringBuilder(); 
                       String line = null;
                               line = reader.readLine(); 
                               if (line != null){
                                   sb.append(line);
                               }
                               // Reached only when the reply stream was read without an exception.
                               typadduser=1;
                               return sb.toString();
                   }catch(Exception e){
                       return new String("Exception: " + e.getMessage());
                   }
	           }
                 }
                  @Override
        protected void onPostExecute(String result) {
                      // Runs on the UI thread, so the views can be changed here; the result,
                      // whether reply or error text, goes into the name field.
                      emailField.setText("Login Successful");
                      nameField.setText(result);
                  }
          }
