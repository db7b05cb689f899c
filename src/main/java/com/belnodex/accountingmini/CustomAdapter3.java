/*
 * List adapter for notification rows built from four parallel arrays. Three arrays are shown as
 * name, time and message, and the fourth holds an id that only the delete button uses. Pressing
 * delete asks DATAAdapter to remove the entry, hides the row, and blanks all four entries at that
 * index.
 */
package com.belnodex.accountingmini;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomAdapter3 extends BaseAdapter
{
    /**
     * Public and static, so other classes read it and each new adapter replaces it for all
     * instances.
     */
    public static String[] result;
    static String[] result3;
    Context context;
    String[] result2,result4;
    public static int contlist=-1;
    private static LayoutInflater inflater=null;
    public CustomAdapter3(Main_Chaty mainActivity, String[] prgmNameList, String[] prgmNameList2, String[] prgmNameList3,String[] prgmNameList4) {
        result=prgmNameList;
    	result2=prgmNameList2;
   	    result3=prgmNameList3;
   	    result4=prgmNameList4;
        context=mainActivity;
        inflater = ( LayoutInflater )context.
                                      getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
   
    public int getCount() {
        return result.length;
    }

    public Object getItem(int position) {
		return position;
	}

    public long getItemId(int position) {
		return position;
	}

    public class Holder
    {
              TextView tv,tv2,tv3; 
              ImageView img,img1,img5;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
                  Holder holder=new Holder();
        View rowView;
                     // A new row is inflated on every call and convertView is ignored.
                     rowView = inflater.inflate(R.layout.list_not, null); 
              holder.tv=(TextView) rowView.findViewById(R.id.usname1);
              holder.tv2=(TextView) rowView.findViewById(R.id.time1);
              holder.tv3=(TextView) rowView.findViewById(R.id.mess1);
              holder.img=(ImageView) rowView.findViewById(R.id.logo1);
              holder.img5=(ImageView) rowView.findViewById(R.id.delepo);
              holder.tv.setText(result[position]);
              holder.tv2.setText(result2[position]);
              holder.tv3.setText(result3[position]);
   		   contlist=position;
              rowView.setOnClickListener(new View.OnClickListener() {
         		@Override
         		public void onClick(View v) {
         			
         		 }
         	});  
              holder.img5.setOnClickListener(new View.OnClickListener() {
           		@Override
           		public void onClick(View v) {
           			// Passes the id and the literal "3" to DATAAdapter.deleNotData. The row is
           			// hidden, not removed, so getCount still counts it and the list keeps its
           			// space.
           			DATAAdapter.deleNotData(result4[position],"3");
           			rowView.setVisibility(View.INVISIBLE);
           			// With the entries blanked, a redraw of this position shows empty text.
           			result[position]="";
           			result2[position]="";
           			result3[position]="";
           			result4[position]="";
           		 }
           	});  
     return rowView; 
    }
}
