/*
 * Chat adapter that keeps its own list of OneComment objects alongside ArrayAdapter's storage, and
 * answers getCount and getItem from that list. getView picks one of three layouts per item: a date
 * row when comment3 is 101, a row with the sender's name when comment5 is "1", and a plain message
 * row otherwise. The two message layouts also show a receipt icon chosen by comment6. Rows whose
 * text starts with "-" cannot be clicked.
 */
package com.belnodex.accountingmini;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DiscussArrayAdapter extends ArrayAdapter<OneComment> {
        /**
         * Last position getView built, -1 before any row is drawn; it is static, so all instances
         * share it.
         */
        static int couind=-1; 
      private static ImageView receiptView;
      private TextView messageView,timeView,nameView;
      private SparseBooleanArray mSelect;
      private List<OneComment> comments = new ArrayList<OneComment>();
        static  int hvv=0;
      private RelativeLayout wrapper;
        public DiscussArrayAdapter(Context context, int textViewResourceId) {
                super(context, textViewResourceId);    
        }

        @Override
        public void add(OneComment object) {
                // Stored in both lists, but getCount and getItem read only the local one.
                comments.add(object);
                super.add(object);
        }

                @Override
        public int getCount() {
                return this.comments.size();
        }

        @Override
        public boolean isEnabled(int position) {
           // For example, a comment "-joined" makes that row non-clickable; a null comment makes
           // this throw.
           return !((OneComment) this.getItem(position)).comment.startsWith("-");
         }
        
        @Override
        public OneComment getItem(int index) {
                return this.comments.get(index);
        }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
          try
          { 
            // convertView is taken here but replaced in every branch, so each call inflates a new
            // row.
            View row = convertView;
         
                OneComment coment=getItem(position);
                // A value of 101 marks a row that shows only the comment text, in the datt1 view.
                if(coment.comment3==101){
                	   LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                       row = inflater.inflate(R.layout.grid_mess_, parent, false);
                       wrapper = (RelativeLayout) row.findViewById(R.id.wrapper);
                       messageView = (TextView) row.findViewById(R.id.datt1);
                       messageView.setText(((OneComment) getItem(position)).comment);
                }else if("1".equals(coment.comment5)){
                     LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                     row = inflater.inflate(R.layout.grid_mess, parent, false);
                     wrapper = (RelativeLayout) row.findViewById(R.id.wrapper);
                     messageView = (TextView) row.findViewById(R.id.mess1);
                     messageView.setText(((OneComment) getItem(position)).comment);
                     timeView = (TextView) row.findViewById(R.id.time1);
                     timeView.setText(((OneComment) getItem(position)).comment2);
                     nameView = (TextView) row.findViewById(R.id.usname1);
                     nameView.setText(((OneComment) getItem(position)).comment4);
                     receiptView = (ImageView) row.findViewById(R.id.recc);
                     // In this layout, comment6 of 1 shows the rec background and any other value
                     // shows the success image.
                     if(coment.comment6==1){
                         receiptView.setBackgroundResource(R.drawable.rec); 
                     }else{
                         receiptView.setBackgroundResource(0); 
                         receiptView.setImageResource(R.drawable.success);
                     }
                     
                }else{
            	   LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                       row = inflater.inflate(R.layout.grid_mess2, parent, false);
                       wrapper = (RelativeLayout) row.findViewById(R.id.wrapper);
                       messageView = (TextView) row.findViewById(R.id.mess1);
                       messageView.setText(((OneComment) getItem(position)).comment);
                       timeView = (TextView) row.findViewById(R.id.time1);
                       timeView.setText(((OneComment) getItem(position)).comment2);
                       receiptView = (ImageView) row.findViewById(R.id.recc);
                       // Here only 1 and 2 change the icon; any other value leaves the layout's
                       // default.
                       if(coment.comment6==1){
                           receiptView.setBackgroundResource(R.drawable.rec); 
                       }else  if(coment.comment6==2){
                           receiptView.setBackgroundResource(0); 
                           receiptView.setImageResource(R.drawable.success);
                       }
                     }
               couind=position;
         return row; 
         } catch (Exception ex)
          {
            ex.printStackTrace();
            // Any error while building the row is printed, and null is returned to the list in its
            // place.
            return null;
          }
        } 
        
        public void remove(OneComment object) {
                // Removes the item from the local list, which getCount and getItem read, then
                // redraws the list.
                comments.remove(object);
                notifyDataSetChanged();
        }
        public  SparseBooleanArray getSelectedIds() { 
   		 return mSelect;
   		}
}
