/*
 * List adapter for a conversation list in which each row shows four strings taken from parallel
 * arrays at the same index. Tapping the row or any of its text views opens Main_Chaty2 with that
 * row's name, and with the matching entry of the fifth array as "emailto". The row count comes
 * from the first array, so the other four must be at least as long or getView throws. Four of the
 * arrays are static, so each new adapter replaces them for every instance.
 */
package com.belnodex.accountingmini;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class CustomAdapter11 extends BaseAdapter
{
    /**
     * Static: shared by every instance and overwritten on each constructor call.
     */
    static String[] result,result3,result4,result5;
    Context context;
    String[] result2;
   /**
    * Holds the last position getView built; it stays -1 until the first row is drawn.
    */
   static int contlist=-1;
   static	String wbyou=""; 
    private static LayoutInflater inflater=null;
    public CustomAdapter11(Main_Chaty mainActivity, String[] prgmNameList, String[] prgmNameList2, String[] prgmNameList3,String[] prgmNameList4,String[] prgmNameList5) {
      
    	result=prgmNameList;
    	result2=prgmNameList2;
   	    result3=prgmNameList3;
        result4=prgmNameList4;
        result5=prgmNameList5;
        context=mainActivity;
        inflater = ( LayoutInflater )context.
                                      getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
   
    public int getCount() {
        // The length of the name array alone decides how many rows appear.
        return result.length;
    }

    /**
     * Returns the index itself, not the row's data.
     */
    public Object getItem(int position) {
		return position;
	}

    public long getItemId(int position) {
		return position;
	}

    public class Holder
    {
              TextView tv,tv2,tv3,tv4,tv5; 
    }

    @SuppressLint({ "ViewHolder", "InflateParams" })
    public View getView(final int position, View convertView, ViewGroup parent) {
                  Holder holder=new Holder();
        View rowView;
                     // A fresh row is inflated on every call and convertView is not reused, so
                     // rows that scroll back into view are rebuilt from scratch.
                     rowView = inflater.inflate(R.layout.list_coun, null); 
              holder.tv=(TextView) rowView.findViewById(R.id.usnamec1);
              holder.tv2=(TextView) rowView.findViewById(R.id.timec1);
              holder.tv3=(TextView) rowView.findViewById(R.id.numr1);
              holder.tv4=(TextView) rowView.findViewById(R.id.texc11);
              // For example, at position 2 the row shows result[2], result2[2], result3[2] and
              // result4[2].
              holder.tv.setText(result[position]);
              holder.tv2.setText(result2[position]);
              holder.tv3.setText(result3[position]);
              holder.tv4.setText(result4[position]);
    		   contlist=position;
               rowView.setOnClickListener(new View.OnClickListener() {
         		@Override
         		public void onClick(View v) {
              	       // Every click target in the row builds this same intent, so the whole row
              	       // acts as one button.
              	       Intent i2 = new Intent(context, Main_Chaty2.class); 
                       i2.putExtra("name", result[position]);
                       // result5 is never displayed; it is only carried to the next screen.
                       i2.putExtra("emailto", result5[position]);
                       context.startActivity(i2);
         		 }
         	});  
              holder.tv.setOnClickListener(new View.OnClickListener() {
           		@Override
           		public void onClick(View v) {
                	       Intent i2 = new Intent(context, Main_Chaty2.class); 
                           i2.putExtra("name", result[position]);
                           i2.putExtra("emailto", result5[position]);
                           context.startActivity(i2);
           		 }
           	});  
        
              holder.tv2.setOnClickListener(new View.OnClickListener() {
            		@Override
            		public void onClick(View v) {
                	       Intent i2 = new Intent(context, Main_Chaty2.class); 
                           i2.putExtra("name", result[position]);
                           i2.putExtra("emailto", result5[position]);
                           context.startActivity(i2);
           		 }
           	});  
             holder.tv3.setOnClickListener(new View.OnClickListener() {
             		@Override
             		public void onClick(View v) {
                 	       Intent i2 = new Intent(context, Main_Chaty2.class); 
                            i2.putExtra("name", result[position]);
                            i2.putExtra("emailto", result5[position]);
                            context.startActivity(i2);
           		 }
           	});  
              holder.tv4.setOnClickListener(new View.OnClickListener() {
           		@Override
           		public void onClick(View v) {
           	               Intent i2 = new Intent(context, Main_Chaty2.class); 
                               i2.putExtra("name", result[position]);
                               i2.putExtra("emailto", result5[position]);
                               context.startActivity(i2);
           		 }
           	});  
     return rowView; 
    }
}
