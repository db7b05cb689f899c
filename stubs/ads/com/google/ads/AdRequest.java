/*
 * Stand-in for the ad library's AdRequest: a plain object that asks for nothing; the stand-in
 * AdView shows no ads.
 */
package com.google.ads;

public class AdRequest {

	public AdRequest() {
	}
}
