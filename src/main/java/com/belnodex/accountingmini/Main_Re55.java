/*
 * Builds an accounting report as of a date passed in the launching Intent. onCreate reads the
 * extras and totals two opening figures. It then handles account types 4, 3, 1 and 2 in turn,
 * filling five parallel string arrays per type with one row per account that has amounts, plus
 * column totals for that type. Those fields are shared state: init reads them to add rows to an
 * on-screen TableLayout, and createandDisplayPdf reads them to write an A4 PDF with iText, which
 * viewPdf then hands to a viewer. Both renderers run only after onCreate has finished all four
 * sections, because they rely on numberOfRowsType* to bound their reads.
 */
package com.belnodex.accountingmini;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Main_Re55 extends Activity {
    /**
     * Each of these is overwritten in onCreate by a string extra of the launching Intent.
     * getStringExtra returns null when an extra is absent, so these initial values do not act as
     * fallbacks. date22 must be in dd/MM/yyyy form for the parse in onCreate, and yea2201 is
     * passed unchanged to the year-bounded queries.
     */
    String nof22="1";
    String date22;
    String yea2201="2016";
    String namff22;
    String curno22="1";
	 /**
	  * The arrays start with zero length for sections with no data. In that case numberOfRowsType* stays
	  * 0, so the renderers' loop bound numberOfRowsType*-1 is -1 and nothing is read.
	  */
	 int idx1 = 0;
	 /**
	  * Five parallel columns for type-4 accounts, indexed by row: namesw1 holds the account
	  * number, namesw2 its name, namesw3 the balance from the Before query, namesw4 the net of the
	  * From query and namesw5 their sum. The numbers are stored as decimal text, and both
	  * renderers parse them back with Long.parseLong.
	  */
	 String[] namesw1  = new String[idx1];
	 String[] namesw2  = new String[idx1];
	 String[] namesw3  = new String[idx1];
	 String[] namesw4  = new String[idx1];
	 String[] namesw5  = new String[idx1];
	 /**
	  * The same five columns for type-3 accounts, filled by the second section of onCreate.
	  */
	 String[] namesw11  = new String[idx1];
	 String[] namesw22  = new String[idx1];
	 String[] namesw33  = new String[idx1];
	 String[] namesw44  = new String[idx1];
	 String[] namesw55  = new String[idx1];
	 /**
	  * The same five columns for type-1 accounts, filled by the third section.
	  */
	 String[] namesw111  = new String[idx1];
	 String[] namesw222  = new String[idx1];
	 String[] namesw333  = new String[idx1];
	 String[] namesw444  = new String[idx1];
	 String[] namesw555  = new String[idx1];
	 /**
	  * The same five columns for type-2 accounts, filled by the last section.
	  */
	 String[] namesw1111  = new String[idx1];
	 String[] namesw2222  = new String[idx1];
	 String[] namesw3333  = new String[idx1];
	 String[] namesw4444  = new String[idx1];
	 String[] namesw5555  = new String[idx1];
	 /**
	  * Column totals, three per type. summq, summ and summb add up namesw3, namesw4 and namesw5.
	  * summ2q/summ2/summ2b do the same for type 3, summ1q/summ1/summ1b for type 1 and
	  * summ22q/summ22/summ22b for type 2. They start at zero and only grow while onCreate runs.
	  */
	 long summq=0;
	 long summ=0;
	 long summb=0;
	 long summ2q=0;
	 long summ2=0;
	 long summ2b=0;
	 long summ22q=0;
	 long summ22=0;
	 long summ22b=0;
	 /**
	  * Opening figures. summ4 and summ3 total the amounts whose ENTRYH7 or ENTRYH6 account text
	  * starts with 3 or 4, and summ5 is their difference. summ33, summ44 and summ55 do the same
	  * for accounts starting with 1 or 2. Of these, the renderers read only summ5 and summ55, in
	  * the difference row.
	  */
	 long summ3=0;
	 long summ4=0;
	 long summ5=0;
	 long summ33=0;
	 long summ44=0;
	 long summ55=0;
	 long summ1=0;
	 long summ1q=0;
	 long summ1b=0;
	 /**
	  * Scratch accumulators shared by all four sections and reset for each account. The q trio
	  * covers the Before query and the plain trio the From query. The 41 fields take amounts whose
	  * ENTRYH6 matches the account, the 42 fields those whose ENTRYH7 does, and summgroup4b holds
	  * the row sum.
	  */
	 long summgroup4q=0;
	 long summgroup41q=0;
	 long summgroup42q=0;
	 long summgroup4=0;
	 long summgroup41=0;
	 long summgroup42=0;
	 long summgroup4b=0;
	 long summgroup41b=0;
	 long summgroup42b=0;
	 /**
	  * couacv counts the sections that found data and decides whether anything is rendered.
	  * couacv4, couacv3, couacv1 and couacv2 become 1 when their section ran, and they gate that
	  * section's totals row in both renderers.
	  */
	 int couacv=0;
	 int couacv1=0;
	 int couacv2=0;
	 int couacv3=0;
	 int couacv4=0;
	 /**
	  * Row bounds: each renderer reads numberOfRowsTypeN-1 rows from the matching arrays.
	  */
	 int numberOfRowsType4=0;
	 int numberOfRowsType3=0;
	 int numberOfRowsType1=0;
	 int numberOfRowsType2=0;
	 /**
	  * Set from the pdf111 extra. onCreate passes it to Integer.valueOf, so the extra must be
	  * decimal text, and only the value 1 produces the PDF.
	  */
	 String pdfshoww="0";
	
	  /**
	   * Gathers all data before any drawing. It computes the opening figures first, then the
	   * sections for types 4, 3, 1 and 2 in that order; each section sizes its arrays from four
	   * counts and then scans that type's accounts. The screen table and the optional PDF are
	   * built only at the end, once every field they read is final.
	   */
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
		  
	    super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android throws if a
		// window feature is requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.main_rep1);
 
	  // Runs before any DATAAdapter query in this class.
	  DATAAdapter.init(this);
	  Intent i6 = getIntent();
	  nof22 =i6.getStringExtra("nofr111"); 
	  date22 =i6.getStringExtra("date111"); 
	  yea2201 =i6.getStringExtra("year1121"); 
	  namff22 =i6.getStringExtra("namf111"); 
	  curno22=i6.getStringExtra("curno1"); 
	  pdfshoww=i6.getStringExtra("pdf111");
 		  couacv1=0;couacv2=0;couacv3=0;couacv4=0;
 		  // The date extra is read as a two-digit day, a two-digit month and a four-digit year. If
 		  // parsing fails, the stack trace is printed and datemilliss stays 0, so every query
 		  // below still runs with 0 as its cut-off. SimpleDateFormat is lenient by default, so an
 		  // out-of-range day such as 32 rolls into the next month instead of failing.
 		  SimpleDateFormat dffor = new SimpleDateFormat("dd/MM/yyyy");
     	  long datemilliss = 0;
		  try {
		  Date d1=dffor.parse(date22);
		  datemilliss=d1.getTime();
		      } catch (ParseException e) {
			  e.printStackTrace();
			  }
	     couacv=0;
    if(DATAAdapter.validateHDataOpeningAllTypes(datemilliss)>0)
    {
 	  // summ4 adds ENTRYH8 of each opening entry whose ENTRYH7 number, as decimal text, starts
 	  // with 3 or 4. The next loop runs the query again and builds summ3 the same way from
 	  // ENTRYH6. Example: entries (ENTRYH6 3200, ENTRYH7 4100, amount 500) and (ENTRYH6 3300,
 	  // ENTRYH7 1100, amount 200) give summ4 500, summ3 700 and summ5 -200.
 	  for (UserDataH dt0 : DATAAdapter.getAllUserDataHOpeningAllTypes(datemilliss))
 	  { String accodd=String.valueOf(dt0.getENTRYH7());
 	    if(accodd.startsWith("3")||accodd.startsWith("4"))
 	    summ4=summ4+Long.parseLong(String.valueOf(dt0.getENTRYH8()));
           }
           for (UserDataH dt03 : DATAAdapter.getAllUserDataHOpeningAllTypes(datemilliss))
     	   {String accomm=String.valueOf(dt03.getENTRYH6());
     	    if(accomm.startsWith("3")||accomm.startsWith("4"))
      	    summ3=summ3+Long.parseLong(String.valueOf(dt03.getENTRYH8()));
   	  	   }
           summ5=(summ4-summ3);
    }
    // The same opening entries feed summ33 (ENTRYH6 side) and summ44 (ENTRYH7 side) for account
    // numbers starting with 1 or 2, with a further check against 10000, and summ55 = summ33 -
    // summ44. Example: entries (ENTRYH6 1100, ENTRYH7 5100, amount 800) and (ENTRYH6 5200, ENTRYH7
    // 2100, amount 300) give summ33 800, summ44 300 and summ55 500.
    if(DATAAdapter.validateHDataOpeningAllTypes(datemilliss)>0)
    {
 	  for (UserDataH dt0 : DATAAdapter.getAllUserDataHOpeningAllTypes(datemilliss))
 	  { String accomm2=String.valueOf(dt0.getENTRYH6());
 	    if(accomm2.startsWith("1")||accomm2.startsWith("2"))
 	    {if(dt0.getENTRYH6()!=Integer.valueOf("10000"))
 	    summ33=summ33+Long.parseLong(String.valueOf(dt0.getENTRYH8()));
 	    }
	   }
 	   for (UserDataH dt04 : DATAAdapter.getAllUserDataHOpeningAllTypes(datemilliss))
	   {String accodd2=String.valueOf(dt04.getENTRYH7());
	    if(accodd2.startsWith("1")||accodd2.startsWith("2"))
	    {if(dt04.getENTRYH7()!=Integer.valueOf("10000"))
   	    summ44=summ44+Long.parseLong(String.valueOf(dt04.getENTRYH8()));
	    }
    	   }
    	   summ55=(summ33-summ44); 
     }
   // Four counts decide whether the type-4 section runs and set the size of its arrays. The From
   // counts take the year and the date; the Before counts take only the date. If all four are 0,
   // the arrays stay empty and couacv4 stays 0.
   int nolFromCount4=DATAAdapter.validateHDataNolGroups4From(yea2201,datemilliss);
	    int norFromCount4=DATAAdapter.validateHDataNorGroups4From(yea2201,datemilliss);
	    int nolBeforeCount4=DATAAdapter.validateHDataNolGroups4Before(datemilliss);
	    int norBeforeCount4=DATAAdapter.validateHDataNorGroups4Before(datemilliss);
	if (nolFromCount4>0||norFromCount4>0||nolBeforeCount4>0||norBeforeCount4>0)
     {
    	// The array size starts at one more than the four counts together. The decrements inside
    	// the loop below shrink numberOfRowsType4, and both renderers then read exactly the first
    	// numberOfRowsType4-1 entries. So after the loop that figure has to equal the number of rows
    	// written through rowIndex.
    	numberOfRowsType4=1+(nolFromCount4+norFromCount4+nolBeforeCount4+norBeforeCount4);
    	// All five arrays get one length, so any rowIndex that fits one of them fits all.
    	namesw1  = new String[numberOfRowsType4];
        namesw2  = new String[numberOfRowsType4];
        namesw3  = new String[numberOfRowsType4];
    	namesw4  = new String[numberOfRowsType4];
        namesw5  = new String[numberOfRowsType4];

		  try
		   { 
			  // rowIndex is the last row written; it starts at -1 so the first write lands at 0.
			  int rowIndex=-1;
		      // Rows appear in the order getAllDataAccOfType returns the accounts.
		      for (UserDataAcc dt : DATAAdapter.getAllDataAccOfType("4"))
		       {
		    	// Each account's Before totals start from zero, because these fields are shared
		    	// across accounts and across sections.
		    	summgroup4q=0;summgroup41q=0;summgroup42q=0;
				// In the Before pass, an entry whose ENTRYH6 equals the account number adds its
				// amount to summgroup41q; otherwise, one whose ENTRYH7 equals it adds to
				// summgroup42q. Because of the else-if, an entry that matches on both sides counts
				// only on the 41 side.
				for (UserDataH dthq : DATAAdapter.getAllUserDataHOfAccountBefore(String.valueOf(dt.getNOACC()),datemilliss))
			    { if (dthq.getENTRYH6() == dt.getNOACC())
				  summgroup41q=summgroup41q+Long.parseLong(String.valueOf(dthq.getENTRYH8()));
				  else if (dthq.getENTRYH7() == dt.getNOACC())
				  summgroup42q=summgroup42q+Long.parseLong(String.valueOf(dthq.getENTRYH8()));
				 }  
				 // Reset before the From pass so the previous account's year amounts do not carry
				 // over. The From query, bounded by year and date, fills summgroup41 and
				 // summgroup42 by the same matching rule.
				 summgroup4=0;summgroup41=0;summgroup42=0;
				for (UserDataH dth : DATAAdapter.getAllUserDataHOfAccountFrom(String.valueOf(dt.getNOACC()),yea2201,datemilliss))
			   {if (dth.getENTRYH6() == dt.getNOACC())
				summgroup41=summgroup41+Long.parseLong(String.valueOf(dth.getENTRYH8()));
				else if (dth.getENTRYH7() == dt.getNOACC())
				summgroup42=summgroup42+Long.parseLong(String.valueOf(dth.getENTRYH8()));
			    }
				// Each decrement here and below lowers the row count the renderers will read. They
				// fire when an account has amounts on both sides of one query, when the q balance is
				// non-zero and the year query has amounts, or when the q side nets to zero despite
				// amounts on both sides.
				if (summgroup42q>0&&summgroup41q>0)
			    {numberOfRowsType4=numberOfRowsType4-1;}
				if(summgroup42>0&&summgroup41>0)
				{numberOfRowsType4=numberOfRowsType4-1;}
				
			    {
			    	summgroup4b=0;
			        // For types 4 and 2, a balance is the ENTRYH7 side minus the ENTRYH6 side.
			        // Example: Before amounts of 300 on the 41 side and 1000 on the 42 side give
			        // summgroup4q 700. A From amount of 200 on the 42 side gives summgroup4 200,
			        // so summgroup4b is 900.
			        summgroup4q=summgroup42q-summgroup41q;
				    summgroup4=summgroup42-summgroup41;
				    summgroup4b=summgroup4q+summgroup4;
				    
					if(summgroup4q!=0&&(summgroup41>0||summgroup42>0))
					{numberOfRowsType4=numberOfRowsType4-1;}
				    if(summgroup42q>0&&summgroup41q>0&&summgroup4q==0)
				    {numberOfRowsType4=numberOfRowsType4-1;}

                   // An account is written only if one of these tests passes, so an account with
                   // nothing in either query gets no row. Each write advances rowIndex by one. If
                   // it ran past the array length, the ArrayIndexOutOfBoundsException would end
                   // the account loop in the catch below, and rows already written would stay.
                   if(summgroup4q!=0||summgroup4!=0||summgroup41>0||summgroup42>0||summgroup4b!=0)
				    {rowIndex=rowIndex+1;
				    namesw1[rowIndex]=String.valueOf(dt.getNOACC());
			        namesw2[rowIndex]=dt.getNAMACC1();
				    namesw3[rowIndex]=Long.toString(summgroup4q);
				    namesw4[rowIndex]=Long.toString(summgroup4);
		     		namesw5[rowIndex]=Long.toString(summgroup4b);
		     		// The totals are built from the strings just stored, so each total equals the
		     		// sum of the rows written in this loop.
		     		summq=summq+Long.parseLong(namesw3[rowIndex]);
		     		summ=summ+Long.parseLong(namesw4[rowIndex]);
		     		summb=summb+Long.parseLong(namesw5[rowIndex]);
				    	}
			    }
			    
		       }
		      
	   	} 
	   	    catch (Exception e)
	   	   {
	       // Any exception in the section is printed and shown as a long toast. The section is
	       // still marked as done below, so the renderers still read this section's arrays.
	       System.out.println(e); 
         Toast.makeText(getApplicationContext(),e.toString(), Toast.LENGTH_LONG).show();
	    }        
		    // Marks the type-4 section so its totals row is drawn, and adds one to the count of
		    // sections with data.
		    couacv4=1;couacv=couacv+1;
		}

	   // Type-3 section: the same counts, array sizing and account scan as type 4, writing to
	   // namesw11–namesw55 and summ2q/summ2/summ2b.
	   int norFromCount3=DATAAdapter.validateHDataNorGroups3From(yea2201,datemilliss);
	    int nolFromCount3=DATAAdapter.validateHDataNolGroups3From(yea2201,datemilliss);
	    int norBeforeCount3=DATAAdapter.validateHDataNorGroups3Before(datemilliss);
	    int nolBeforeCount3=DATAAdapter.validateHDataNolGroups3Before(datemilliss);
	if (norFromCount3>0||nolFromCount3>0||norBeforeCount3>0||nolBeforeCount3>0)
    { 
		// Same sizing rule as numberOfRowsType4: one plus the four counts, shrunk by the decrements below
		// to one more than the rows read.
		numberOfRowsType3=1+(norFromCount3+nolFromCount3+norBeforeCount3+nolBeforeCount3);
		namesw11  = new String[numberOfRowsType3];
        namesw22  = new String[numberOfRowsType3];
        namesw33  = new String[numberOfRowsType3];
    	namesw44  = new String[numberOfRowsType3];
        namesw55  = new String[numberOfRowsType3];
		  try
		   { 
			  int rowIndex=-1;
		      for (UserDataAcc dt : DATAAdapter.getAllDataAccOfType("3"))
		       {
		    	summgroup4q=0;summgroup41q=0;summgroup42q=0;
				for (UserDataH dthq : DATAAdapter.getAllUserDataHOfAccountBefore(String.valueOf(dt.getNOACC()),datemilliss))
			    { if (dthq.getENTRYH6() == dt.getNOACC())
				  summgroup41q=summgroup41q+Long.parseLong(String.valueOf(dthq.getENTRYH8()));
				  else if (dthq.getENTRYH7() == dt.getNOACC())
				  summgroup42q=summgroup42q+Long.parseLong(String.valueOf(dthq.getENTRYH8()));
				 }  
				 summgroup4=0;summgroup41=0;summgroup42=0;
				for (UserDataH dth : DATAAdapter.getAllUserDataHOfAccountFrom(String.valueOf(dt.getNOACC()),yea2201,datemilliss))
			   {if (dth.getENTRYH6() == dt.getNOACC())
				summgroup41=summgroup41+Long.parseLong(String.valueOf(dth.getENTRYH8()));
				else if (dth.getENTRYH7() == dt.getNOACC())
				summgroup42=summgroup42+Long.parseLong(String.valueOf(dth.getENTRYH8()));
			    }
				// The same four decrement conditions as the type-4 section, with the first two
				// checked in the other order. Each test only subtracts one, so the final count
				// does not depend on that order.
				if(summgroup42>0&&summgroup41>0)
				{numberOfRowsType3=numberOfRowsType3-1;}
				if (summgroup42q>0&&summgroup41q>0)
			    {numberOfRowsType3=numberOfRowsType3-1;}
			    {
			    	summgroup4b=0;
			        // Types 3 and 1 take the ENTRYH6 side minus the ENTRYH7 side. Example: Before
			        // amounts of 1000 on the 41 side and 300 on the 42 side give 700. A From
			        // amount of 200 on the 42 side alone gives -200, so the row sum is 500.
			        summgroup4q=summgroup41q-summgroup42q;
				    summgroup4=summgroup41-summgroup42;
				    summgroup4b=summgroup4q+summgroup4;
					if(summgroup4q!=0&&(summgroup41>0||summgroup42>0))
					{numberOfRowsType3=numberOfRowsType3-1;}
				    if(summgroup42q>0&&summgroup41q>0&&summgroup4q==0)
				    {numberOfRowsType3=numberOfRowsType3-1;}
                    
				    if(summgroup4q!=0||summgroup4!=0||summgroup41>0||summgroup42>0||summgroup4b!=0)
				    {rowIndex=rowIndex+1;
				    namesw11[rowIndex]=String.valueOf(dt.getNOACC());
				    namesw22[rowIndex]=dt.getNAMACC1();
				    namesw33[rowIndex]=Long.toString(summgroup4q);
				    namesw44[rowIndex]=Long.toString(summgroup4);
		     		namesw55[rowIndex]=Long.toString(summgroup4b);
		     		summ2q=summ2q+Long.parseLong(namesw33[rowIndex]);
		     		summ2=summ2+Long.parseLong(namesw44[rowIndex]);
		     		summ2b=summ2b+Long.parseLong(namesw55[rowIndex]);
				    	}
			   }
		    
		       }
		      
	   	} 
	   	    catch (Exception e)
	   	   {
	       System.out.println(e); 
         Toast.makeText(getApplicationContext(),e.toString(), Toast.LENGTH_LONG).show();
	    }        
		    couacv3=1;couacv=couacv+1;
		}

	   // Type-1 section, following the type-3 sign rule, with its own counts, arrays
	   // namesw111–namesw555 and totals summ1q, summ1 and summ1b.
	   int norFromCount1=DATAAdapter.validateHDataNorGroups1From(yea2201,datemilliss);
	    int nolFromCount1=DATAAdapter.validateHDataNolGroups1From(yea2201,datemilliss);
	    int norBeforeCount1=DATAAdapter.validateHDataNorGroups1Before(datemilliss);
	    int nolBeforeCount1=DATAAdapter.validateHDataNolGroups1Before(datemilliss);
	if (norFromCount1>0||nolFromCount1>0||norBeforeCount1>0||nolBeforeCount1>0)
   {  
	   // Same sizing rule as numberOfRowsType4.
	   numberOfRowsType1=1+( norFromCount1+nolFromCount1+norBeforeCount1+nolBeforeCount1);
		namesw111  = new String[numberOfRowsType1];
       namesw222  = new String[numberOfRowsType1];
       namesw333  = new String[numberOfRowsType1];
   	   namesw444  = new String[numberOfRowsType1];
       namesw555  = new String[numberOfRowsType1];
		  try
		   { 
			  int rowIndex=-1;
		      for (UserDataAcc dt : DATAAdapter.getAllDataAccOfType("1"))
		       {
		    	summgroup4q=0;summgroup41q=0;summgroup42q=0;
				for (UserDataH dthq : DATAAdapter.getAllUserDataHOfAccountBefore(String.valueOf(dt.getNOACC()),datemilliss))
			    { if (dthq.getENTRYH6() == dt.getNOACC())
				  summgroup41q=summgroup41q+Long.parseLong(String.valueOf(dthq.getENTRYH8()));
				  else if (dthq.getENTRYH7() == dt.getNOACC())
				  summgroup42q=summgroup42q+Long.parseLong(String.valueOf(dthq.getENTRYH8()));
				 }  
				 summgroup4=0;summgroup41=0;summgroup42=0;
				for (UserDataH dth : DATAAdapter.getAllUserDataHOfAccountFrom(String.valueOf(dt.getNOACC()),yea2201,datemilliss))
			   {if (dth.getENTRYH6() == dt.getNOACC())
				summgroup41=summgroup41+Long.parseLong(String.valueOf(dth.getENTRYH8()));
				else if (dth.getENTRYH7() == dt.getNOACC())
				summgroup42=summgroup42+Long.parseLong(String.valueOf(dth.getENTRYH8()));
			    }
				if(summgroup42>0&&summgroup41>0)
			    {numberOfRowsType1=numberOfRowsType1-1;}
				if(summgroup42q>0&&summgroup41q>0)
				{numberOfRowsType1=numberOfRowsType1-1;}
			    
			    {
			       summgroup4q=summgroup41q-summgroup42q;
				   summgroup4=summgroup41-summgroup42;
				    summgroup4b=0;
				    summgroup4b=summgroup4q+summgroup4;
					if(summgroup4q!=0&&(summgroup41>0||summgroup42>0))
					{numberOfRowsType1=numberOfRowsType1-1;}
				    if(summgroup42q>0&&summgroup41q>0&&summgroup4q==0)
				    {numberOfRowsType1=numberOfRowsType1-1;}
                    if(summgroup4q!=0||summgroup4!=0||summgroup41>0||summgroup42>0||summgroup4b!=0)
				    {rowIndex=rowIndex+1;
			        namesw111[rowIndex]=String.valueOf(dt.getNOACC());
			        namesw222[rowIndex]=dt.getNAMACC1();
			        namesw333[rowIndex]=Long.toString(summgroup4q);
				    namesw444[rowIndex]=Long.toString(summgroup4);
		     		namesw555[rowIndex]=Long.toString(summgroup4b);
		     		summ1q=summ1q+Long.parseLong(namesw333[rowIndex]);
		     		summ1=summ1+Long.parseLong(namesw444[rowIndex]);
		     		summ1b=summ1b+Long.parseLong(namesw555[rowIndex]);
				    	}
			   }
		    
		       }
		      
	   	} 
	   	    catch (Exception e)
	   	   {
	       System.out.println(e); 
       Toast.makeText(getApplicationContext(),e.toString(), Toast.LENGTH_LONG).show();
	    }        
		    couacv1=1;couacv=couacv+1;
		}

	   // Type-2 section, following the type-4 sign rule, with namesw1111–namesw5555 and totals
	   // summ22q, summ22 and summ22b.
	   int nolFromCount2=DATAAdapter.validateHDataNolGroups2From(yea2201,datemilliss);
	    int norFromCount2=DATAAdapter.validateHDataNorGroups2From(yea2201,datemilliss);
	    int nolBeforeCount2=DATAAdapter.validateHDataNolGroups2Before(datemilliss);
	    int norBeforeCount2=DATAAdapter.validateHDataNorGroups2Before(datemilliss);
	if (nolFromCount2>0||norFromCount2>0||nolBeforeCount2>0||norBeforeCount2>0)
   {  
	   // Same sizing rule as numberOfRowsType4.
	   numberOfRowsType2=1+( nolFromCount2+norFromCount2+nolBeforeCount2+norBeforeCount2);
		namesw1111  = new String[numberOfRowsType2];
       namesw2222  = new String[numberOfRowsType2];
       namesw3333  = new String[numberOfRowsType2];
   	   namesw4444  = new String[numberOfRowsType2];
       namesw5555  = new String[numberOfRowsType2];
		  try
		   { 
			  int rowIndex=-1;
		      for (UserDataAcc dt : DATAAdapter.getAllDataAccOfType("2"))
		       {
		    	summgroup4q=0;summgroup41q=0;summgroup42q=0;
				for (UserDataH dthq : DATAAdapter.getAllUserDataHOfAccountBefore(String.valueOf(dt.getNOACC()),datemilliss))
			    { if (dthq.getENTRYH6() == dt.getNOACC())
				  summgroup41q=summgroup41q+Long.parseLong(String.valueOf(dthq.getENTRYH8()));
				  else if (dthq.getENTRYH7() == dt.getNOACC())
				  summgroup42q=summgroup42q+Long.parseLong(String.valueOf(dthq.getENTRYH8()));
				 }  
				 summgroup4=0;summgroup41=0;summgroup42=0;
				for (UserDataH dth : DATAAdapter.getAllUserDataHOfAccountFrom(String.valueOf(dt.getNOACC()),yea2201,datemilliss))
			   {if (dth.getENTRYH6() == dt.getNOACC())
				summgroup41=summgroup41+Long.parseLong(String.valueOf(dth.getENTRYH8()));
				else if (dth.getENTRYH7() == dt.getNOACC())
				summgroup42=summgroup42+Long.parseLong(String.valueOf(dth.getENTRYH8()));
			    }
				if(summgroup42>0&&summgroup41>0)
			    {numberOfRowsType2=numberOfRowsType2-1;}
				if(summgroup42q>0&&summgroup41q>0)
				{numberOfRowsType2=numberOfRowsType2-1;}
			    
			    {
			       // The ENTRYH7 side minus the ENTRYH6 side, as for type 4.
			       summgroup4q=summgroup42q-summgroup41q;
				   summgroup4=summgroup42-summgroup41;
				    summgroup4b=0;
				    summgroup4b=summgroup4q+summgroup4;
					if(summgroup4q!=0&&(summgroup41>0||summgroup42>0))
					{numberOfRowsType2=numberOfRowsType2-1;}
				    if(summgroup42q>0&&summgroup41q>0&&summgroup4q==0)
				    {numberOfRowsType2=numberOfRowsType2-1;}
                    if(summgroup4q!=0||summgroup4!=0||summgroup41>0||summgroup42>0||summgroup4b!=0)
				    {rowIndex=rowIndex+1;
			        namesw1111[rowIndex]=String.valueOf(dt.getNOACC());
			        namesw2222[rowIndex]=dt.getNAMACC1();
			        namesw3333[rowIndex]=Long.toString(summgroup4q);
				    namesw4444[rowIndex]=Long.toString(summgroup4);
		     		namesw5555[rowIndex]=Long.toString(summgroup4b);
		     		summ22q=summ22q+Long.parseLong(namesw3333[rowIndex]);
		     		summ22=summ22+Long.parseLong(namesw4444[rowIndex]);
		     		summ22b=summ22b+Long.parseLong(namesw5555[rowIndex]);
				    	}
			   }
		    
		       }
		      
	   	} 
	   	    catch (Exception e)
	   	   {
	       System.out.println(e); 
       Toast.makeText(getApplicationContext(),e.toString(), Toast.LENGTH_LONG).show();
	    }        
		    couacv2=1;couacv=couacv+1;
		}
        // init runs only when at least one of the four sections found counts. With no data, the
        // screen keeps only its layout and no PDF is made. The PDF follows only when pdfshoww
        // parses to 1.
        if (couacv>0)
        {init();
		   if(Integer.valueOf(pdfshoww)==1)
		   createandDisplayPdf("0");
        }
  }
////*******************pdf creation********////////////////////
  public void createandDisplayPdf(String text) 
  {       
      
	   // A4 page size; the same Document is closed again in the finally block whatever happens in
	   // between.
	   Document doc = new Document(PageSize.A4);

      try 
      {

    	  // Thousands grouping with up to two decimals. The values here are whole longs, so
    	  // 1234567 prints as 1,234,567 and -1500 as -1,500 under a locale that groups with
    	  // commas.
    	  DecimalFormat twoDForm2 = new DecimalFormat("#,###.##");
    	  // Output goes to Android/RepAcc under the external storage root. mkdirs creates any
    	  // missing parent folders and its result is not checked; if it fails, the stream below
    	  // throws FileNotFoundException, an IOException handled by the catch.
    	  String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/RepAcc";
          File dir = new File(path);
          if(!dir.exists())
          dir.mkdirs();
              // The file name is fixed, so each run overwrites the previous Rep_4.pdf, since
              // FileOutputStream truncates an existing file when it opens it.
              File file = new File(dir, "Rep_4.pdf");
              FileOutputStream fOut = new FileOutputStream(file);

              // Text for the PDF goes through Farsi.Convert and then ArabicReverse, which reverses
              // the characters but keeps digit runs in reading order. The screen table shows the
              // plain strings.
              String title1= ArabicReverse(Farsi.Convert(getResources().getString(R.string.repst5)));
              // One font for every paragraph and cell, loaded from the assets path with Identity-H
              // encoding and embedded in the file.
              Font localFont = FontFactory.getFont("assets/arial.ttf", "Identity-H", BaseFont.EMBEDDED);
              Paragraph subtitle1 = new Paragraph(title1, localFont);
              subtitle1.setAlignment(Element.ALIGN_CENTER);

              // The date and its label are converted and reversed separately, then joined label
              // first with spaces between, and the joined string goes through Farsi.Convert once
              // more.
              String title01= ArabicReverse(Farsi.Convert(date22));
              String title02= ArabicReverse(Farsi.Convert(getResources().getString(R.string.datefr)));
              String title2=Farsi.Convert(title02+"   "+title01+"  ");
              Paragraph subtitle2 = new Paragraph(title2, localFont);
              subtitle2.setAlignment(Element.ALIGN_CENTER);
              Paragraph subcol1 = new Paragraph(ArabicReverse(Farsi.Convert(getResources().getString(R.string.balreyb))), localFont);
              Paragraph subcol2 = new Paragraph(ArabicReverse(Farsi.Convert(getResources().getString(R.string.amountst))), localFont);
              Paragraph subcol3 = new Paragraph(ArabicReverse(Farsi.Convert(getResources().getString(R.string.balrey))), localFont);
              Paragraph subcol4 = new Paragraph(ArabicReverse(Farsi.Convert(getResources().getString(R.string.naaccst))), localFont);
              Paragraph subcol5 = new Paragraph(ArabicReverse(Farsi.Convert(getResources().getString(R.string.noaccst))), localFont);
              // Relative widths make the account-name column three times as wide as each of the
              // others. The columns run balance sum, year amount, Before balance, name, number,
              // which is the reverse of the arrays' field order, and every row below adds its five
              // cells in this order.
              float[] columnWidths = {1, 1, 1, 3, 1};
              PdfPTable tabll = new PdfPTable(columnWidths);
              
              tabll.addCell(subcol1);
              tabll.addCell(subcol2);
              tabll.addCell(subcol3);
              tabll.addCell(subcol4);
              tabll.addCell(subcol5);
              // The first row, holding the five labels, repeats at the top of each page if the
              // table spans more than one page.
              tabll.setHeaderRows(1);
              // getRow(0) reaches header cells that were already added, so their border and
              // centring are set afterwards. The default-cell alignment set next applies only to
              // cells added from here on, that is, the data and totals rows.
              PdfPCell[] Cell01 = tabll.getRow(0).getCells();
              Cell01[0].setHorizontalAlignment(Element.ALIGN_CENTER);
              tabll.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
              
              for (int J = 0; J < Cell01.length; J++) {
              Cell01[J].setBorder(Rectangle.BOX);
              Cell01[J].setHorizontalAlignment(Element.ALIGN_CENTER);
              }
              // This reads entries 0 to numberOfRowsType4-2, per the sizing rule in onCreate.
              int concolu=numberOfRowsType4-1;
              // Each row's three amounts are parsed back from text and formatted with grouping. A
              // null entry would make Long.parseLong throw NumberFormatException, which neither
              // catch clause below handles, so it would leave the method after the finally block
              // closes the document.
              for(int i=0;i<concolu;i++)
              { long serrb = Long.parseLong(namesw5[i]);
      	        String serrb1 = twoDForm2.format(serrb);
              Paragraph col01 = new Paragraph(ArabicReverse(Farsi.Convert(serrb1)), localFont);

              long serr = Long.parseLong(namesw4[i]);
              String serr1 = twoDForm2.format(serr);
              Paragraph col02 = new Paragraph(ArabicReverse(Farsi.Convert(serr1)), localFont);
              long serrq = Long.parseLong(namesw3[i]);
              String serrq1 = twoDForm2.format(serrq);
              Paragraph col03 = new Paragraph(ArabicReverse(Farsi.Convert(serrq1)), localFont);
              Paragraph col04 = new Paragraph(ArabicReverse(Farsi.Convert(namesw2[i])), localFont);
              Paragraph col05 = new Paragraph(ArabicReverse(Farsi.Convert(namesw1[i])), localFont);

              tabll.addCell(col01);
              tabll.addCell(col02);
              tabll.addCell(col03);
              tabll.addCell(col04);
              tabll.addCell(col05);
              }
              // The totals row appears only for a section that ran. Its last cell, under the
              // number column, is left empty.
              if (couacv4==1)
              {
            	  String summ11 = twoDForm2.format(summb);
                  Paragraph sum11 = new Paragraph(ArabicReverse(Farsi.Convert(summ11)), localFont);
                  String summ12 = twoDForm2.format(summ);
                  Paragraph sum12 = new Paragraph(ArabicReverse(Farsi.Convert(summ12)), localFont);
                  String summ13 = twoDForm2.format(summq);
                  Paragraph sum13 = new Paragraph(ArabicReverse(Farsi.Convert(summ13)), localFont);
                  String summ14=getResources().getString(R.string.totalst);
                  Paragraph sum14 = new Paragraph(ArabicReverse(Farsi.Convert(summ14)), localFont);
                  tabll.addCell(sum11);
                  tabll.addCell(sum12);
                  tabll.addCell(sum13);
                  tabll.addCell(sum14);
                  tabll.addCell("");
              }
             // Table for type-3 accounts, built from namesw11–namesw55 with the same five columns
             // and widths. No label cells are added to it.
             float[] columnWidths2 = {1, 1, 1, 3, 1};
              PdfPTable tabll2 = new PdfPTable(columnWidths2);
              tabll2.setHeaderRows(1);
              PdfPCell[] Cell02 = tabll.getRow(0).getCells();
              Cell02[0].setHorizontalAlignment(Element.ALIGN_CENTER);
              tabll2.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
              for (int J = 0; J < Cell02.length; J++) {
              Cell02[J].setBorder(Rectangle.BOX);
              Cell02[J].setHorizontalAlignment(Element.ALIGN_CENTER);
              }
              int concolu2=numberOfRowsType3-1;
              for(int i=0;i<concolu2;i++)
              { long serr2b = Long.parseLong(namesw55[i]);
      	        String serrb2 = twoDForm2.format(serr2b);
              Paragraph col11 = new Paragraph(ArabicReverse(Farsi.Convert(serrb2)), localFont);

              long serr2 = Long.parseLong(namesw44[i]);
              String serr22 = twoDForm2.format(serr2);
              Paragraph col12 = new Paragraph(ArabicReverse(Farsi.Convert(serr22)), localFont);
              long serr2q = Long.parseLong(namesw33[i]);
              String serrq2 = twoDForm2.format(serr2q);
              Paragraph col13 = new Paragraph(ArabicReverse(Farsi.Convert(serrq2)), localFont);
              Paragraph col14 = new Paragraph(ArabicReverse(Farsi.Convert(namesw22[i])), localFont);
              Paragraph col15 = new Paragraph(ArabicReverse(Farsi.Convert(namesw11[i])), localFont);
              tabll2.addCell(col11);
              tabll2.addCell(col12);
              tabll2.addCell(col13);
              tabll2.addCell(col14);
              tabll2.addCell(col15);
              }
              if (couacv3==1)
              {
            	  String summ21 = twoDForm2.format(summ2b);
                  Paragraph sum21 = new Paragraph(ArabicReverse(Farsi.Convert(summ21)), localFont);
                  String summ22 = twoDForm2.format(summ2);
                  Paragraph sum22 = new Paragraph(ArabicReverse(Farsi.Convert(summ22)), localFont);
                  String summ23 = twoDForm2.format(summ2q);
                  Paragraph sum23 = new Paragraph(ArabicReverse(Farsi.Convert(summ23)), localFont);
                  String summ24=getResources().getString(R.string.totalst);
                  Paragraph sum24 = new Paragraph(ArabicReverse(Farsi.Convert(summ24)), localFont);
                  tabll2.addCell(sum21);
                  tabll2.addCell(sum22);
                  tabll2.addCell(sum23);
                  tabll2.addCell(sum24);
                  tabll2.addCell("");
              }
              // Zero counts as a surplus: a summb - summ2b of zero or more selects suractvst,
              // otherwise defactvst. Example: 900 against 1200 gives -300 and the deficit label.
              String totaly;
              if ((summb-summ2b)>=0)
              totaly=getResources().getString(R.string.suractvst);
              else
              totaly=getResources().getString(R.string.defactvst);
             float[] columnWidths3 = {1, 1, 1, 3, 1};
            PdfPTable tabll3 = new PdfPTable(columnWidths3);
              // This table holds only the surplus/deficit row, so no row is repeated across pages.
              tabll3.setHeaderRows(0);
              PdfPCell[] Cell03 = tabll.getRow(0).getCells();
              Cell03[0].setHorizontalAlignment(Element.ALIGN_CENTER);
              tabll3.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
              for (int J = 0; J < Cell03.length; J++) {
              Cell03[J].setBorder(Rectangle.BOX);
              Cell03[J].setHorizontalAlignment(Element.ALIGN_CENTER);
              }

              // Each difference goes through Farsi.Convert and ArabicReverse before Long.parseLong
              // and formatting. ArabicReverse on its own returns "-300" unchanged: reversing gives
              // "003-", which is a single run of digits and '-', so it is reversed back.
              String summf11 = twoDForm2.format(Long.parseLong(ArabicReverse(Farsi.Convert(Long.toString(summb-summ2b)))));
              Paragraph colf11 = new Paragraph(summf11, localFont);
              String summf12 = twoDForm2.format(Long.parseLong(ArabicReverse(Farsi.Convert(Long.toString(summ-summ2)))));
              Paragraph colf21 = new Paragraph( summf12, localFont);
              String summf13 = twoDForm2.format(Long.parseLong(ArabicReverse(Farsi.Convert(Long.toString(summq-summ2q)))));
              Paragraph colf31 = new Paragraph( summf13, localFont);
              Paragraph colf41 = new Paragraph( ArabicReverse(Farsi.Convert(totaly)), localFont);
              tabll3.addCell(colf11);
              tabll3.addCell(colf21);
              tabll3.addCell(colf31);
              tabll3.addCell(colf41);
              tabll3.addCell("");
              
              // Type-1 table, the same shape as the type-4 one, filled from namesw111–namesw555.
              float[] columnWidths4 = {1, 1, 1, 3, 1};
              PdfPTable tabll4 = new PdfPTable(columnWidths4);
              tabll4.setHeaderRows(1);
              PdfPCell[] Cell04 = tabll.getRow(0).getCells();
              Cell04[0].setHorizontalAlignment(Element.ALIGN_CENTER);
              tabll4.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
              for (int J = 0; J < Cell04.length; J++) {
              Cell04[J].setBorder(Rectangle.BOX);
              Cell04[J].setHorizontalAlignment(Element.ALIGN_CENTER);
              }
              int concolu3=numberOfRowsType1-1;
  
              for(int i=0;i<concolu3;i++)
              { long serr3b = Long.parseLong(namesw555[i]);
      	        String serrb3 = twoDForm2.format(serr3b);
              Paragraph col31 = new Paragraph(ArabicReverse(Farsi.Convert(serrb3)), localFont);

              long serr3 = Long.parseLong(namesw444[i]);
              String serr33 = twoDForm2.format(serr3);
              Paragraph col32 = new Paragraph(ArabicReverse(Farsi.Convert(serr33)), localFont);
              long serr3q = Long.parseLong(namesw333[i]);
              String serrq3 = twoDForm2.format(serr3q);
              Paragraph col33 = new Paragraph(ArabicReverse(Farsi.Convert(serrq3)), localFont);
              Paragraph col34 = new Paragraph(ArabicReverse(Farsi.Convert(namesw222[i])), localFont);
              Paragraph col35 = new Paragraph(ArabicReverse(Farsi.Convert(namesw111[i])), localFont);
              tabll4.addCell(col31);
              tabll4.addCell(col32);
              tabll4.addCell(col33);
              tabll4.addCell(col34);
              tabll4.addCell(col35);
              }
              if (couacv1==1)
              {
            	  // The sum total passes through Farsi.Convert and ArabicReverse before parsing,
            	  // while summ1 and summ1q are formatted straight from the longs.
            	  String summ31 = twoDForm2.format(Long.parseLong(ArabicReverse(Farsi.Convert(Long.toString(summ1b)))));
                  Paragraph sum31 = new Paragraph(summ31, localFont);
                  String summ32 = twoDForm2.format(summ1);            
                  Paragraph sum32 = new Paragraph(summ32, localFont);
                  String summ33 = twoDForm2.format(summ1q);  
                  Paragraph sum33 = new Paragraph(summ33, localFont);
                  Paragraph sum34 = new Paragraph(ArabicReverse(Farsi.Convert(getResources().getString(R.string.totalst))), localFont);
                  tabll4.addCell(sum31);
                  tabll4.addCell(sum32);
                  tabll4.addCell(sum33);
                  tabll4.addCell(sum34);
                  tabll4.addCell("");
              }
              float[] columnWidths5 = {1, 1, 1, 3, 1};
              PdfPTable tabll5 = new PdfPTable(columnWidths5);
              tabll5.setHeaderRows(1);
              PdfPCell[] Cell05 = tabll.getRow(0).getCells();
              Cell05[0].setHorizontalAlignment(Element.ALIGN_CENTER);
              tabll5.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
              for (int J = 0; J < Cell05.length; J++) {
              Cell05[J].setBorder(Rectangle.BOX);
              Cell05[J].setHorizontalAlignment(Element.ALIGN_CENTER);
              }

              int concolu4=numberOfRowsType2-1;
  
              // Type-2 amounts go into the cells formatted straight from the longs, without
              // Farsi.Convert or ArabicReverse; names and numbers still go through both.
              for(int i=0;i<concolu4;i++)
              { long serr4b = Long.parseLong(namesw5555[i]);
      	        String serrb4 = twoDForm2.format(serr4b);
              Paragraph col41 = new Paragraph(serrb4, localFont);

              long serr4 = Long.parseLong(namesw4444[i]);
              String serr44 = twoDForm2.format(serr4);
              Paragraph col42 = new Paragraph(serr44, localFont);
              long serr4q = Long.parseLong(namesw3333[i]);
              String serrq4 = twoDForm2.format(serr4q);
              Paragraph col43 = new Paragraph(serrq4, localFont);
              Paragraph col44 = new Paragraph(ArabicReverse(Farsi.Convert(namesw2222[i])), localFont);
              Paragraph col45 = new Paragraph(ArabicReverse(Farsi.Convert(namesw1111[i])), localFont);
              tabll5.addCell(col41);
              tabll5.addCell(col42);
              tabll5.addCell(col43);
              tabll5.addCell(col44);
              tabll5.addCell(col45);
              }
              if (couacv2==1)
              {
            	  String summ41 = twoDForm2.format(Long.parseLong(ArabicReverse(Farsi.Convert(Long.toString(summ22b)))));
                  Paragraph sum41 = new Paragraph(summ41, localFont);
                  String summ42 = twoDForm2.format(summ22);            
                  Paragraph sum42 = new Paragraph(summ42, localFont);
                  String summ43 = twoDForm2.format(summ22q);  
                  Paragraph sum43 = new Paragraph(summ43, localFont);
                  Paragraph sum44 = new Paragraph(ArabicReverse(Farsi.Convert(getResources().getString(R.string.totalst))), localFont);
                  tabll5.addCell(sum41);
                  tabll5.addCell(sum42);
                  tabll5.addCell(sum43);
                  tabll5.addCell(sum44);
                  tabll5.addCell("");
              }
              // The same zero-counts-as-surplus rule for types 1 and 2: a summ1b - summ22b of zero
              // or more picks surcashst2, otherwise defcashst2.
              String totaly2;
              if ((summ1b-summ22b)>=0)
              totaly2=getResources().getString(R.string.surcashst2);
              else
              totaly2=getResources().getString(R.string.defcashst2);
              float[] columnWidths55 = {1, 1, 1, 3, 1};
              PdfPTable tabll55 = new PdfPTable(columnWidths55);
              tabll55.setHeaderRows(0);
              PdfPCell[] Cell055 = tabll.getRow(0).getCells();
              Cell055[0].setHorizontalAlignment(Element.ALIGN_CENTER);
              tabll55.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
              for (int J = 0; J < Cell055.length; J++) {
              Cell055[J].setBorder(Rectangle.BOX);
              Cell055[J].setHorizontalAlignment(Element.ALIGN_CENTER);
              }

              // Each cell is the type-1 total minus the type-2 total for the same column, passed
              // through the same conversion and parse as the first surplus/deficit row.
              String summf21 = twoDForm2.format(Long.parseLong(ArabicReverse(Farsi.Convert(Long.toString(summ1b-summ22b)))));
              Paragraph sumf21 = new Paragraph(summf21, localFont);
              String summf22 = twoDForm2.format(Long.parseLong(ArabicReverse(Farsi.Convert(Long.toString(summ1-summ22)))));
              Paragraph sumf22 = new Paragraph(summf22, localFont);
              String summf23 = twoDForm2.format(Long.parseLong(ArabicReverse(Farsi.Convert(Long.toString(summ1q-summ22q)))));
              Paragraph sumf23 = new Paragraph(summf23, localFont);
              Paragraph sumtf22 = new Paragraph(ArabicReverse(Farsi.Convert(totaly2)), localFont);
              tabll55.addCell(sumf21);
              tabll55.addCell(sumf22);
              tabll55.addCell(sumf23);
              tabll55.addCell(sumtf22);
              tabll55.addCell("");
              
              // tabll6 holds a single row, with one figure under the first column and the diffst
              // label under the name column.
              float[] columnWidths6 = {1, 1, 1, 3, 1};
              PdfPTable tabll6 = new PdfPTable(columnWidths6);
              tabll6.setHeaderRows(0);
              PdfPCell[] Cell06 = tabll.getRow(0).getCells();
              Cell06[0].setHorizontalAlignment(Element.ALIGN_CENTER);
              tabll6.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
              for (int J = 0; J < Cell06.length; J++) {
              Cell06[J].setBorder(Rectangle.BOX);
              Cell06[J].setHorizontalAlignment(Element.ALIGN_CENTER);
              }

              // Combines the opening figures with the year-amount totals only: (summ5 + summ -
              // summ2) - (summ55 + summ1 - summ22). Example: 300 + 200 - 50 = 450 and 100 + 150 -
              // 20 = 230, so the cell shows 220. The Before and sum columns take no part.
              String serrf12 = twoDForm2.format((summ5+summ-summ2)-(summ55+summ1-summ22));
              Paragraph colf12 = new Paragraph(ArabicReverse(Farsi.Convert(serrf12)), localFont);
              Paragraph colf42 = new Paragraph(ArabicReverse(Farsi.Convert(getResources().getString(R.string.diffst))), localFont);
              tabll6.addCell(colf12);
              tabll6.addCell("");
              tabll6.addCell("");
              tabll6.addCell(colf42);
              tabll6.addCell("");
              
        // The writer must be attached before open, and content can be added only after open. The
        // tables go in the order built above, with a blank paragraph between each pair.
        PdfWriter.getInstance(doc, fOut);
        doc.open();    
        doc.add(subtitle1);
        doc.add(subtitle2);
        doc.add(new Paragraph(" "));
   
        doc.add(tabll);
        doc.add(new Paragraph(" "));
        doc.add(tabll2);
        doc.add(new Paragraph(" "));
        doc.add(tabll3);
        doc.add(new  Paragraph(" "));
        doc.add(tabll4);
        doc.add(new Paragraph(" "));
        doc.add(tabll5);
        doc.add(new Paragraph(" "));
        doc.add(tabll55);
        doc.add(new Paragraph(" "));
        doc.add(tabll6);

        // Closing the document finishes the PDF and, through the writer, closes fOut. The finally
        // block calls close again on both the success and the error paths.
        doc.close();

      } catch (DocumentException de) {
          Log.e("PDFCreator", "DocumentException:" + de);
          Toast.makeText(getApplicationContext(), de.toString(), Toast.LENGTH_LONG).show();
          // Returning here skips viewPdf, so a failed write never opens a viewer; the finally
          // block still runs.
          return;
      } catch (IOException e) {
          Log.e("PDFCreator", "ioException:" + e);
          Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
          return;
      }
      finally
      {
              doc.close();
      }

      // The same name and folder as the write above, so the viewer gets the file just produced.
      this.viewPdf("Rep_4.pdf", "Android/RepAcc");
  }
  private void viewPdf(String file, String directory) {
		    File pdfFile = new File(Environment.getExternalStorageDirectory() + "/" + directory + "/" + file);
		    Uri path = Uri.fromFile(pdfFile);
		    Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
		    pdfIntent.setDataAndType(path, "application/pdf");
		    // setFlags replaces any other flags. FLAG_ACTIVITY_CLEAR_TOP changes behaviour only
		    // when the target activity is already running in the current task.
		    pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		    try{
		        startActivity(pdfIntent);
		    }catch(ActivityNotFoundException e){
		    	Toast.makeText(this, "Can't read pdf file", Toast.LENGTH_SHORT).show();
		       }
        
		}
  // Reverses the text for right-to-left output while keeping runs of digits (and '/', ',', '-') in reading order
  private static final String ArabicReverse(String s)
  {
     // Worked example: "ab 12/05" reverses to "50/21 ba". The digit run "50/21" is then turned
     // back to "12/05", giving "12/05 ba"; "-1,234" stays "-1,234". On any exception the method
     // returns s as it stood; a null input gives null.
     try {
      String Out="";
      // The whole string is reversed first, which also reverses each digit run; the scan below
      // flips those runs back.
      s=MakeReverse(s);
      char[] cs= new char[s.length()];
      cs=s.toCharArray();
      int i=0;
      while (i<s.length()) 
      {
          // A run must start with a digit. A '/', ',' or '-' only extends a run, so a leading one is
          // copied as a single character.
          if (cs[i]>='0' && cs[i]<='9')
          {
              // rev collects one maximal run of digits, '/', ',' and '-'. The inner loop stops at
              // the first other character or at the end of the string.
              String rev="";
              while (i<s.length() && ((cs[i]>='0' && cs[i]<='9') || cs[i]=='/' || cs[i]==',' || cs[i]=='-'))
              {
                  rev=rev+cs[i];
                  i++;
              }
              rev=MakeReverse(rev);
              Out=Out+rev;

          }   else
          {
              // Any other character, including a '/', ',' or '-' that does not follow a digit, is
              // copied where it stands.
              Out=Out+cs[i];
              i++;
          }
      }
      s=Out;
     } catch (Exception ex1) {
     }
      return s;
  }

  // Returns the characters of the text in reverse order
  private static final String MakeReverse(String sa)
  {
      // Appends from the last character to the first, so "abc" gives "cba". A null argument throws
      // NullPointerException, which the catch in ArabicReverse absorbs.
      String Result="";
      char[] ch = new char[sa.length()];
      ch=sa.toCharArray();
      for(int i=sa.length()-1;i>=0;i--)
      {
          Result=Result+ch[i];
      }
      return Result;
  }
  /**
   * Fills the TableLayout table_mainr with the report in the same order as the PDF. That means
   * title and date rows spanning all five columns, the label row, type-4 rows and total, type-3
   * rows and total, and the surplus/deficit row. After a spacer come type-1 and type-2 rows with
   * totals, the second surplus/deficit row, another spacer and the difference row. Text is shown
   * as stored, without ArabicReverse. Any exception is printed and toasted, and rows added before
   * it stay on screen.
   */
  public void init() 
    {
    	try
		{
    		DecimalFormat twoDForm2 = new DecimalFormat("#,###.##");
         TableLayout stk = (TableLayout) findViewById(R.id.table_mainr);
         
         TableRow tbrow00 = new TableRow(this);
         TextView tvt0 = new TextView(this);
         tvt0.setText(getResources().getString(R.string.repst5));
         tvt0.setTextColor(Color.WHITE);
         tvt0.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getResources().getDimensionPixelSize(R.dimen.sizefont3));
         tvt0.setGravity(Gravity.CENTER);
         tvt0.setTypeface(Typeface.SERIF, Typeface.BOLD);
         TableRow.LayoutParams params = new TableRow.LayoutParams();
         // span 5 lets the title cell cover all five columns of the rows below it.
         params.span = 5;
         tbrow00.addView(tvt0,params);
         stk.addView(tbrow00);
         TableRow tbrow02 = new TableRow(this);
         TextView tvt02 = new TextView(this);
         tvt02.setText(getResources().getString(R.string.datefr)+"  : "+date22);
         tvt02.setTextColor(Color.WHITE);
         tvt02.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getResources().getDimensionPixelSize(R.dimen.sizefont2));
         tvt02.setGravity(Gravity.CENTER);
         TableRow.LayoutParams params2 = new TableRow.LayoutParams();
         params2.span = 5;
         tbrow02.addView(tvt02,params2);
         stk.addView(tbrow02);
         // Label row in the PDF's column order: balance sum, year amount, Before balance, name,
         // number. Each data row below adds its five views in the same order.
         TableRow tbrow0 = new TableRow(this);
         TextView tv0b = new TextView(this);
         tv0b.setText(" "+getResources().getString(R.string.balreyb)+" ");
         tv0b.setGravity(Gravity.CENTER);
         tv0b.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
         tv0b.setTextColor(Color.WHITE);
        
         tbrow0.addView(tv0b);
         TextView tv0 = new TextView(this);
         tv0.setText(" "+getResources().getString(R.string.amountst)+" ");
         tv0.setGravity(Gravity.CENTER);
         tv0.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
         tv0.setTextColor(Color.WHITE);
         tbrow0.addView(tv0);
         TextView tv0q = new TextView(this);
         tv0q.setText(" "+getResources().getString(R.string.balrey)+" ");
         tv0q.setGravity(Gravity.CENTER);
         tv0q.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
         tv0q.setTextColor(Color.WHITE);
         tbrow0.addView(tv0q);
         TextView tv1 = new TextView(this);
         tv1.setText(" "+getResources().getString(R.string.naaccst)+" ");
         tv1.setGravity(Gravity.CENTER);
         tv1.setTextColor(Color.WHITE);
         tv1.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
         tbrow0.addView(tv1);
         TextView tv2 = new TextView(this);
         tv2.setText(" "+getResources().getString(R.string.noaccst)+" ");
         tv2.setTextColor(Color.WHITE);
         tv2.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
         tbrow0.addView(tv2);
         
         
         stk.addView(tbrow0);
         
         // Same row count rule as the PDF: numberOfRowsType4-1 entries are read.
         int concolu=numberOfRowsType4-1;
         // Amounts are parsed back to long so the grouping format can be applied; names and
         // numbers are shown as stored, with one space of padding on each side.
         for( int j=0;j<concolu;j++)
            {
         
         TableRow tbrowg = new TableRow(this);
         long serrb = Long.parseLong(namesw5[j]);
         long serr = Long.parseLong(namesw4[j]);
         long serrq = Long.parseLong(namesw3[j]);
        
         TextView t0vgb = new TextView(this);
         t0vgb.setText(" " +twoDForm2.format(serrb)+" ");
         t0vgb.setTextColor(Color.WHITE);
         t0vgb.setGravity(Gravity.CENTER);
         tbrowg.addView(t0vgb);
         TextView t0vg = new TextView(this);
         t0vg.setText(" " +twoDForm2.format(serr)+" ");
         t0vg.setTextColor(Color.WHITE);
         t0vg.setGravity(Gravity.CENTER);
         tbrowg.addView(t0vg);
         TextView t0vgq = new TextView(this);
         t0vgq.setText(" " +twoDForm2.format(serrq)+" ");
         t0vgq.setTextColor(Color.WHITE);
         t0vgq.setGravity(Gravity.CENTER);
         tbrowg.addView(t0vgq);
         TextView t1vg = new TextView(this);
         t1vg.setText(" "+namesw2[j]+" ");
         t1vg.setTextColor(Color.WHITE);
         tbrowg.addView(t1vg);
         TextView t2vg = new TextView(this);
         t2vg.setText(" "+namesw1[j]+" ");
         t2vg.setTextColor(Color.WHITE);
         t2vg.setGravity(Gravity.CENTER);
         tbrowg.addView(t2vg);
 
         stk.addView(tbrowg);
    }
         // Type-4 totals row, shown only when the section ran, on the rowcoloe2 background used
         // for every totals row.
         if (couacv4==1)
         {
         TableRow tbrow2 = new TableRow(this);
         TextView t0v2b = new TextView(this);
       	 t0v2b.setText(" "+twoDForm2.format(summb)+" ");
       	 t0v2b.setTextColor(Color.WHITE);
         t0v2b.setGravity(Gravity.CENTER);
         t0v2b.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
         tbrow2.addView(t0v2b);
         TextView t0v2 = new TextView(this);
         t0v2.setText(" "+twoDForm2.format(summ)+" ");
         t0v2.setTextColor(Color.WHITE);
         t0v2.setGravity(Gravity.CENTER);
         t0v2.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
         tbrow2.addView(t0v2);
         
         TextView t0v2q = new TextView(this);
         t0v2q.setText(" "+twoDForm2.format(summq)+" ");
         t0v2q.setTextColor(Color.WHITE);
         t0v2q.setGravity(Gravity.CENTER);
         t0v2q.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
         tbrow2.addView(t0v2q);
         TextView t1v2 = new TextView(this);
         t1v2.setText(" "+getResources().getString(R.string.totalst)+" ");
         t1v2.setTextColor(Color.WHITE);
         t1v2.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
         tbrow2.addView(t1v2);
    
         TextView t2v2 = new TextView(this);
         t2v2.setText(" ");
         t2v2.setTextColor(Color.WHITE);
         t2v2.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
         tbrow2.addView(t2v2);
         
         stk.addView(tbrow2);
         }
         // Type-3 rows, read up to numberOfRowsType3-1 rows, as in the PDF.
         int concolu2=numberOfRowsType3-1;
         for(int j=0;j<concolu2;j++)
           {
        
        TableRow tbrowg = new TableRow(this);
        long serr2b = Long.parseLong(namesw55[j]);
        long serr2 = Long.parseLong(namesw44[j]);
        long serr2q = Long.parseLong(namesw33[j]);
       
        TextView t0vgb = new TextView(this);
        t0vgb.setText(" "+twoDForm2.format(serr2b)+" ");
        t0vgb.setTextColor(Color.WHITE);
        t0vgb.setGravity(Gravity.CENTER);
        tbrowg.addView(t0vgb);
        TextView t0vg = new TextView(this);
        t0vg.setText(" "+twoDForm2.format(serr2)+" ");
        t0vg.setTextColor(Color.WHITE);
        t0vg.setGravity(Gravity.CENTER);
        tbrowg.addView(t0vg);
        TextView t0vgq = new TextView(this);
        t0vgq.setText(" "+twoDForm2.format(serr2q)+" ");
        t0vgq.setTextColor(Color.WHITE);
        t0vgq.setGravity(Gravity.CENTER);
        tbrowg.addView(t0vgq);
        TextView t1vg = new TextView(this);
        t1vg.setText(" "+namesw22[j]+" ");
        t1vg.setTextColor(Color.WHITE);
        tbrowg.addView(t1vg);
        TextView t2vg = new TextView(this);
        t2vg.setText(" "+namesw11[j]+" ");
        t2vg.setTextColor(Color.WHITE);
        t2vg.setGravity(Gravity.CENTER);
        tbrowg.addView(t2vg);

        stk.addView(tbrowg);
  }
        if (couacv3==1)
        {
        TableRow tbrow3 = new TableRow(this);
        TextView t0v3b = new TextView(this);
      	 t0v3b.setText(" "+twoDForm2.format(summ2b)+" ");
      	 t0v3b.setTextColor(Color.WHITE);
        t0v3b.setGravity(Gravity.CENTER);
        t0v3b.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
        tbrow3.addView(t0v3b);
        TextView t0v3 = new TextView(this);
        t0v3.setText(" "+twoDForm2.format(summ2)+" ");
        t0v3.setTextColor(Color.WHITE);
        t0v3.setGravity(Gravity.CENTER);
        t0v3.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
        tbrow3.addView(t0v3);
        
        TextView t0v3q = new TextView(this);
        t0v3q.setText(" "+twoDForm2.format(summ2q)+" ");
        t0v3q.setTextColor(Color.WHITE);
        t0v3q.setGravity(Gravity.CENTER);
        t0v3q.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
        tbrow3.addView(t0v3q);
        TextView t1v3 = new TextView(this);
        t1v3.setText(" "+getResources().getString(R.string.totalst)+" ");
        t1v3.setTextColor(Color.WHITE);
        t1v3.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
        tbrow3.addView(t1v3);
   
        TextView t2v3 = new TextView(this);
        t2v3.setText(" ");
        t2v3.setTextColor(Color.WHITE);
        t2v3.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
        tbrow3.addView(t2v3);
        
        stk.addView(tbrow3);
        }
        // The same label choice as the PDF: a summb - summ2b of zero or more is a surplus.
        String totaly;
        if ((summb-summ2b)>=0)
        totaly=getResources().getString(R.string.suractvst);
        else
        totaly=getResources().getString(R.string.defactvst);
        
        // Surplus/deficit row for types 4 and 3. Each of the three amount columns shows the type-4
        // total minus the type-3 total; for example, summb 900 and summ2b 1200 give -300.
        TableRow tbrow4 = new TableRow(this);
        TextView t0v4 = new TextView(this);
      	 t0v4.setText(" "+twoDForm2.format(summb-summ2b)+" ");
      	 t0v4.setTextColor(Color.WHITE);
        t0v4.setGravity(Gravity.CENTER);
        t0v4.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
        tbrow4.addView(t0v4);
        TextView t2v4b = new TextView(this);
        t2v4b.setText(" "+twoDForm2.format(summ-summ2)+" ");
        t2v4b.setTextColor(Color.WHITE);
        t2v4b.setGravity(Gravity.CENTER);
        t2v4b.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
        tbrow4.addView(t2v4b);
        
        TextView t2v4q = new TextView(this);
        t2v4q.setText(" "+twoDForm2.format(summq-summ2q)+" ");
        t2v4q.setTextColor(Color.WHITE);
        t2v4q.setGravity(Gravity.CENTER);
        t2v4q.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
        tbrow4.addView(t2v4q);
        
        
       
        TextView t1v4 = new TextView(this);
        t1v4.setText(" "+totaly+" ");
        t1v4.setTextColor(Color.WHITE);
        t1v4.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
        tbrow4.addView(t1v4);
   
        TextView t2v4 = new TextView(this);
        t2v4.setText(" ");
        t2v4.setTextColor(Color.WHITE);
        t2v4.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
        tbrow4.addView(t2v4);
        
        stk.addView(tbrow4);
        // A blank row spanning all five columns, separating the two halves of the report.
        TableRow tbrow025 = new TableRow(this);
         TextView tvt025 = new TextView(this);
         tvt025.setText("    ");
         tvt025.setTextColor(Color.WHITE);
         tvt025.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getResources().getDimensionPixelSize(R.dimen.sizefont2));
         tvt025.setGravity(Gravity.CENTER);
         TableRow.LayoutParams params25 = new TableRow.LayoutParams();
         params25.span = 5;
         tbrow025.addView(tvt025,params25);
         stk.addView(tbrow025);
        
         // Type-1 rows, bounded by numberOfRowsType1-1.
         int concolu3=numberOfRowsType1-1;
         for( int j=0;j<concolu3;j++)
            {
         
         
         TableRow tbrowg = new TableRow(this);
         long serr3b = Long.parseLong(namesw555[j]);
         long serr3 = Long.parseLong(namesw444[j]);
         long serr3q = Long.parseLong(namesw333[j]);
         TextView t0vgb = new TextView(this);
         t0vgb.setText(" "+twoDForm2.format(serr3b)+" ");
         t0vgb.setTextColor(Color.WHITE);
         t0vgb.setGravity(Gravity.CENTER);
         tbrowg.addView(t0vgb);
         TextView t0vg = new TextView(this);
         t0vg.setText(" "+twoDForm2.format(serr3)+" ");
         t0vg.setTextColor(Color.WHITE);
         t0vg.setGravity(Gravity.CENTER);
         tbrowg.addView(t0vg);
         TextView t0vgq = new TextView(this);
         t0vgq.setText(" "+twoDForm2.format(serr3q)+" ");
         t0vgq.setTextColor(Color.WHITE);
         t0vgq.setGravity(Gravity.CENTER);
         tbrowg.addView(t0vgq);
         TextView t1vg = new TextView(this);
         t1vg.setText(" "+namesw222[j]+" ");
         t1vg.setTextColor(Color.WHITE);
         tbrowg.addView(t1vg);
         TextView t2vg = new TextView(this);
         t2vg.setText(" "+namesw111[j]+" ");
         t2vg.setTextColor(Color.WHITE);
         t2vg.setGravity(Gravity.CENTER);
         tbrowg.addView(t2vg);
 
         stk.addView(tbrowg);
    }
       // Type-1 totals, shown only when couacv1 is 1.
       if (couacv1==1)
       {
       TableRow tbrow6 = new TableRow(this);
       TextView t0v6b = new TextView(this);
       t0v6b.setText(" "+twoDForm2.format(summ1b)+" ");
     	 t0v6b.setTextColor(Color.WHITE);
       t0v6b.setGravity(Gravity.CENTER);
       t0v6b.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
       tbrow6.addView(t0v6b);
       TextView t0v6 = new TextView(this);
       t0v6.setText(" "+twoDForm2.format(summ1)+" ");
       t0v6.setTextColor(Color.WHITE);
       t0v6.setGravity(Gravity.CENTER);
       t0v6.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
       tbrow6.addView(t0v6);
       
       TextView t0v6q = new TextView(this);
       t0v6q.setText(" "+twoDForm2.format(summ1q)+" ");
       t0v6q.setTextColor(Color.WHITE);
       t0v6q.setGravity(Gravity.CENTER);
       t0v6q.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
       tbrow6.addView(t0v6q);
       TextView t1v6 = new TextView(this);
       t1v6.setText(" "+getResources().getString(R.string.totalst)+" ");
       t1v6.setTextColor(Color.WHITE);
       t1v6.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
       tbrow6.addView(t1v6);
  
       TextView t2v6 = new TextView(this);
       t2v6.setText(" ");
       t2v6.setTextColor(Color.WHITE);
       t2v6.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
       tbrow6.addView(t2v6);
       
       stk.addView(tbrow6);
       }
       // Type-2 rows, bounded by numberOfRowsType2-1.
       int concolu4=numberOfRowsType2-1;
       for( int j=0;j<concolu4;j++)
         {
      
      TableRow tbrowg = new TableRow(this);
      long serr4b = Long.parseLong(namesw5555[j]);
      long serr4 = Long.parseLong(namesw4444[j]);
      long serr4q = Long.parseLong(namesw3333[j]);
     
      TextView t0vgb = new TextView(this);
      t0vgb.setText(" "+twoDForm2.format(serr4b)+" ");
      t0vgb.setTextColor(Color.WHITE);
      t0vgb.setGravity(Gravity.CENTER);
      tbrowg.addView(t0vgb);
      TextView t0vg = new TextView(this);
      t0vg.setText(" "+twoDForm2.format(serr4)+" ");
      t0vg.setTextColor(Color.WHITE);
      t0vg.setGravity(Gravity.CENTER);
      tbrowg.addView(t0vg);
      TextView t0vgq = new TextView(this);
      t0vgq.setText(" "+twoDForm2.format(serr4q)+" ");
      t0vgq.setTextColor(Color.WHITE);
      t0vgq.setGravity(Gravity.CENTER);
      tbrowg.addView(t0vgq);
      TextView t1vg = new TextView(this);
      t1vg.setText(" "+namesw2222[j]+" ");
      t1vg.setTextColor(Color.WHITE);
      tbrowg.addView(t1vg);
      TextView t2vg = new TextView(this);
      t2vg.setText(" "+namesw1111[j]+" ");
      t2vg.setTextColor(Color.WHITE);
      t2vg.setGravity(Gravity.CENTER);
      tbrowg.addView(t2vg);

      stk.addView(tbrowg);
}
      if (couacv2==1)
      {
      TableRow tbrow7 = new TableRow(this);
      TextView t0v7b = new TextView(this);
      t0v7b.setText(" "+twoDForm2.format(summ22b)+" ");
    	 t0v7b.setTextColor(Color.WHITE);
      t0v7b.setGravity(Gravity.CENTER);
      t0v7b.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
      tbrow7.addView(t0v7b);
      TextView t0v7 = new TextView(this);
      t0v7.setText(" "+twoDForm2.format(summ22)+" ");
      t0v7.setTextColor(Color.WHITE);
      t0v7.setGravity(Gravity.CENTER);
      t0v7.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
      tbrow7.addView(t0v7);
      
      TextView t0v7q = new TextView(this);
      t0v7q.setText(" "+twoDForm2.format(summ22q)+" ");
      t0v7q.setTextColor(Color.WHITE);
      t0v7q.setGravity(Gravity.CENTER);
      t0v7q.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
      tbrow7.addView(t0v7q);
      TextView t1v7 = new TextView(this);
      t1v7.setText(" "+getResources().getString(R.string.totalst)+" ");
      t1v7.setTextColor(Color.WHITE);
      t1v7.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
      tbrow7.addView(t1v7);
 
      TextView t2v7 = new TextView(this);
      t2v7.setText(" ");
      t2v7.setTextColor(Color.WHITE);
      t2v7.setBackgroundColor(getResources().getColor(R.color.rowcoloe2));
      tbrow7.addView(t2v7);
      
      stk.addView(tbrow7);
      }
      // The same rule for types 1 and 2: a summ1b - summ22b of zero or more picks surcashst2.
      String totaly2;
      if ((summ1b-summ22b)>=0)
      totaly2=getResources().getString(R.string.surcashst2);
      else
      totaly2=getResources().getString(R.string.defcashst2);
      
      // Each column shows the type-1 total minus the type-2 total, matching the PDF's second
      // surplus/deficit table.
      TableRow tbrow8 = new TableRow(this);
      TextView t0v8 = new TextView(this);
    	 t0v8.setText(" "+twoDForm2.format(summ1b-summ22b)+" ");
    	 t0v8.setTextColor(Color.WHITE);
      t0v8.setGravity(Gravity.CENTER);
      t0v8.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
      tbrow8.addView(t0v8);
      TextView t2v8b = new TextView(this);
      t2v8b.setText(" "+twoDForm2.format(summ1-summ22)+" ");
      t2v8b.setTextColor(Color.WHITE);
      t2v8b.setGravity(Gravity.CENTER);
      t2v8b.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
      tbrow8.addView(t2v8b);
      
      TextView t2v8q = new TextView(this);
      t2v8q.setText(" "+twoDForm2.format(summ1q-summ22q)+" ");
      t2v8q.setTextColor(Color.WHITE);
      t2v8q.setGravity(Gravity.CENTER);
      t2v8q.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
      tbrow8.addView(t2v8q);
      
      
     
      TextView t1v8 = new TextView(this);
      t1v8.setText(" "+totaly2+" ");
      t1v8.setTextColor(Color.WHITE);
      t1v8.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
      tbrow8.addView(t1v8);
 
      TextView t2v8 = new TextView(this);
      t2v8.setText(" ");
      t2v8.setTextColor(Color.WHITE);
      t2v8.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
      tbrow8.addView(t2v8);
      
      stk.addView(tbrow8);
      
      
      TableRow tbrow026 = new TableRow(this);
       TextView tvt026 = new TextView(this);
       tvt026.setText("    ");
       tvt026.setTextColor(Color.WHITE);
       tvt026.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getResources().getDimensionPixelSize(R.dimen.sizefont2));
       tvt026.setGravity(Gravity.CENTER);
       TableRow.LayoutParams params26 = new TableRow.LayoutParams();
       params26.span = 5;
       tbrow026.addView(tvt026,params26);
       stk.addView(tbrow026);
       
       TableRow tbrow9 = new TableRow(this);
       TextView t0v9 = new TextView(this);
       // The same figure as the PDF's last table: (summ5 + summ - summ2) - (summ55 + summ1 -
       // summ22), combining the opening figures with the year-amount totals.
       t0v9.setText(" "+twoDForm2.format((summ5+summ-summ2)-(summ55+summ1-summ22))+" ");
     	t0v9.setTextColor(Color.WHITE);
       t0v9.setGravity(Gravity.CENTER);
       t0v9.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
       tbrow9.addView(t0v9);

       TextView t2v9b = new TextView(this);
       t2v9b.setText(" ");
       t2v9b.setTextColor(Color.WHITE);
       t2v9b.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
       tbrow9.addView(t2v9b);
       
       TextView t2v9q = new TextView(this);
       t2v9q.setText(" ");
       t2v9q.setTextColor(Color.WHITE);
       t2v9q.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
       tbrow9.addView(t2v9q);
       TextView t1v9 = new TextView(this);
       t1v9.setText(" "+getResources().getString(R.string.diffst)+" ");
       t1v9.setTextColor(Color.WHITE);
       t1v9.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
       tbrow9.addView(t1v9);
  
       TextView t2v9 = new TextView(this);
       t2v9.setText(" ");
       t2v9.setTextColor(Color.WHITE);
       t2v9.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
       tbrow9.addView(t2v9);
       
       stk.addView(tbrow9);
       
	}
      catch (Exception e)
  	{
      System.out.println(e); 
      Toast.makeText(getApplicationContext(),e.toString(), Toast.LENGTH_LONG).show();
  	}
    
    }

  }
