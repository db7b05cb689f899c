/*
 * Sends one HTTP POST with a form-encoded body and returns the reply as text. sendPostRequest
 * opens the connection, writes the body that getPostDataString builds from the map, then reads the
 * reply.
 */
package com.belnodex.accountingmini;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RequestHandler {

	// Posts the params form-encoded (UTF-8) and returns the reply body, or "" on any failure.
	public String sendPostRequest(String requestURL, HashMap<String, String> postDataParams) {
		StringBuilder sb = new StringBuilder();
		try {
			URL url = new URL(requestURL);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);

			// The body is written and its streams closed before getInputStream, which sends the
			// request and waits for the reply.
			OutputStream os = conn.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
			writer.write(getPostDataString(postDataParams));
			writer.flush();
			writer.close();
			os.close();

			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String response;
			// readLine drops line breaks, so a two-line reply "a" and "b" comes back as "ab".
			while ((response = br.readLine()) != null) {
				sb.append(response);
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return sb.toString();
	}

	private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		boolean first = true;
		// Pairs follow the HashMap's iteration order, which is unspecified; {a=1, b=x y} gives
		// "a=1&b=x+y" or "b=x+y&a=1", since URLEncoder turns a space into "+".
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (first)
				first = false;
			else
				result.append("&");
			result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		return result.toString();
	}
}
