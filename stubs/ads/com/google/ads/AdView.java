/*
 * Stand-in for the ad library's AdView: an empty layout that shows no ads and loads nothing.
 * It is inflated from the layouts (ids ad, adacc); loadAd and destroy do nothing.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
