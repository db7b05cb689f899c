/*
 * Shows an account statement for the account number, date and year passed in the launching intent,
 * and can also write it as an A4 PDF and open it in a viewer. onCreate asks DATAAdapter for
 * entries before the date to get an opening balance in totk. It then loads the entries from the
 * date into parallel string arrays and sums them into totalpay and totalall. init draws the
 * on-screen table, and when the pdf extra is "1", createandDisplayPdf builds the same table with
 * iText and hands the file to viewPdf. Both renderers read the fields onCreate filled, so they
 * must run after it.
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
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPRow;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Main_Re44 extends Activity{
	String date ,accountname;
	String reportno="1";
	String year="2016";
	String currentno="1";
	String accountNo="";
	/**
	 * Starts at 0, so the arrays below begin empty; onCreate replaces them only when the period
	 * has entries.
	 */
	int resCount=0;
	/**
	 * Parallel arrays indexed by entry. Names, othercolm and entryNumbers hold the text columns,
	 * ball the credit amount and allpay the debit amount, all as decimal strings, with one of the
	 * two amounts set to "0" for each entry.
	 */
	String[] Names = new String[resCount];
	String[] othercolm = new String[resCount];
	String[] entryNumbers = new String[resCount];
	String[] ball = new String[resCount];
	String[] allpay = new String[resCount];
	/**
	 * After onCreate these hold only the period sums: totalall the credits and totalpay the
	 * debits. The prior sums are folded into totk and then reset.
	 */
	long totalall=0;
	long totalpay=0;
	/**
	 * Opening balance, computed as prior debits minus prior credits; it stays 0 when no prior
	 * entries exist.
	 */
	long totk=0;
	/**
	 * Array length, one more than the number of period entries; every loop stops at
	 * numberOfRows-1, so only the first resCount2 slots are read.
	 */
	int numberOfRows=0;
	/**
	 * 0 when neither query finds entries, so nothing is drawn; 1 when only prior entries exist; 2
	 * when the period has entries. Entry rows are drawn only for 2.
	 */
	int exist=0;
	/**
	 * Launch flag as text; "1" makes onCreate also build and open the PDF.
	 */
	String pdf="0";
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_rep1);
		DATAAdapter.init(this);
		Intent iin= getIntent();
		reportno=iin.getStringExtra("nofr111");
		date=iin.getStringExtra("date111");
		year=iin.getStringExtra("year1121");
		accountname=iin.getStringExtra("namf111");
		currentno=iin.getStringExtra("curno1");
		accountNo=iin.getStringExtra("naacc11");
		// Removes every space so the account number reaches Integer.valueOf and the adapter
		// queries as a bare number.
		accountNo = accountNo.replace(" ", "").replace("  ", "").replace("   ", "");
		pdf=iin.getStringExtra("pdf111");
		// Stays 0 if the date does not parse, and that 0 is then used as the cut-off for both
		// queries.
		long da=0;
		// A single-digit day or month also parses, since SimpleDateFormat is lenient by default.
		SimpleDateFormat formatter= new SimpleDateFormat ("dd/MM/yyyy");
		try {
			Date d= formatter.parse(date);
			da=d.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Counts the account's entries before the cut-off; the list is fetched and summed only
		// when there are any.
		int resCount12 = DATAAdapter.validateHDataOfAccountBefore(accountNo,da);
		if(resCount12>0){
			List<UserDataH> userdatahh = DATAAdapter.getAllUserDataHOfAccountBeforeByNumber(accountNo,da);
			for (UserDataH cn : userdatahh) {
				// An entry counts as debit when the account sits in ENTRYH6 and as credit when it
				// sits in ENTRYH7. The two checks are separate, so an entry naming the account on
				// both sides adds to both sums.
				if(cn.getENTRYH6()==Integer.valueOf(accountNo)){
					totalpay=totalpay + Long.parseLong(String.valueOf(cn.getENTRYH8()));
				}
				if(cn.getENTRYH7()==Integer.valueOf(accountNo)){
					totalall=totalall + Long.parseLong(String.valueOf(cn.getENTRYH8()));
				}
			}
			// For example, prior debits of 500 and prior credits of 200 give totk 300; more
			// credits than debits give a negative balance.
			totk=totalpay - totalall;
				exist=1;
		}
		// Cleared so the sums below cover only the period and are not mixed with the opening
		// balance, which already sits in totk.
		totalpay=0;
		totalall=0;
		// Counts the account's entries from the cut-off within the given year; the arrays are
		// rebuilt only when there is at least one.
		int resCount2 = DATAAdapter.validateHDataOfAccountFrom(accountNo,year,da);
		if(resCount2>0){
			numberOfRows = resCount2 + 1;
			Names = new String[numberOfRows];
			othercolm = new String[numberOfRows];
			entryNumbers = new String[numberOfRows];
			ball = new String[numberOfRows];
			allpay = new String[numberOfRows];
			// Starts at -1 so the first increment lands on index 0. The fetched list must be no
			// longer than the count from validateHDataOfAccountFrom, or the writes run past the
			// arrays.
			int count=-1;
			try{
				List<UserDataH> userdatah = DATAAdapter.getAllUserDataHOfAccountFrom(accountNo,year,da);
				for (UserDataH cn : userdatah) {
					count=count+1;
					String entryNumber=String.valueOf(cn.getIDC2());
					String rsrs2=cn.getENTRYH2();
					String rsrs3=cn.getENTRYH11();
					entryNumbers[count]=entryNumber;
					othercolm[count]=rsrs2;
					Names[count]=rsrs3;
					// Puts the amount in exactly one of allpay and ball and "0" in the other, so
					// each row shows its amount in one column; the debit check wins when both
					// sides match.
					if(cn.getENTRYH6()==Integer.valueOf(accountNo)){
						String rsrs=String.valueOf(cn.getENTRYH8());
						allpay[count]=rsrs;
						ball[count]="0";
					}else if(cn.getENTRYH7()==Integer.valueOf(accountNo)){
						String rsrs=String.valueOf(cn.getENTRYH8());
						allpay[count]="0";
						ball[count]=rsrs;
					}
					// Both slots must hold numbers here. Any exception from the fetch or these
					// parses ends the loop early and is shown as a toast; exist is still set to 2
					// below.
					totalpay=	totalpay + Long.parseLong(allpay[count]);
					totalall=totalall+Long.parseLong(ball[count]);
				}
			}catch(Exception e){
				System.out.println(e);
				Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
			}
			exist=2;
		}
		// With exist 1 the table shows only headers and summary rows, whose period totals are 0
		// after the reset, so the closing total equals totk.
		if(exist>0){
		init();
		// Integer.valueOf needs a numeric pdf extra; any value other than 1 shows only the screen
		// table.
		int flagpdf=Integer.valueOf(pdf);
		if(flagpdf==1){
			createandDisplayPdf("0");
		}
		}
	}
	/**
	 * Builds the statement as a PDF, writes it to Rep_4.pdf in Android/RepAcc under external
	 * storage, and opens it with viewPdf. Every text placed in the document first passes through
	 * Farsi.Convert and then ArabicReverse, so it is stored reversed with digit runs kept in
	 * order.
	 */
	public void createandDisplayPdf(String text) 
	{
		  Document doc = new Document(PageSize.A4);
		  try
		  {
			  DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
			  String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath();
			  String pdfName = "Rep_4.pdf";
			  String outpath = baseDir + "/Android/RepAcc";
			  File file  = new File(outpath);
			  if(!file.exists())
			  {
			   file.mkdirs();
			  }
			  File outputFile = new File(file, pdfName);
			  // Opening the stream replaces any earlier Rep_4.pdf; a failure here goes to the
			  // IOException handler and no viewer is started.
			  FileOutputStream fOut = new FileOutputStream(outputFile);

			  String textt = getResources().getString(R.string.repst4);
			  String reversedString = Farsi.Convert(textt);
			  String text2 = ArabicReverse(reversedString);
			  // Loads the bundled Arial from the assets path with Identity-H encoding and
			  // embedding turned on, so the glyphs used by the labels are written into the file.
			  Font font = FontFactory.getFont("assets/arial.ttf", "Identity-H", true);
			  Paragraph pa = new Paragraph(text2, font);
			  pa.setAlignment(Element.ALIGN_CENTER);
			  
			  String textt01 = getResources().getString(R.string.accst);
			  String reversedString01 = Farsi.Convert(textt01);
			  String text4 = ArabicReverse(reversedString01);
			  
			  String textt02 = DATAAdapter.validateAccName(String.valueOf(accountNo));
			  String reversedString02 = Farsi.Convert(textt02);
			  String text5 = ArabicReverse(reversedString02);

			  String textt1 = getResources().getString(R.string.datefr);
			  String reversedString1 = Farsi.Convert(textt1);
			  String text3 = ArabicReverse(reversedString1);
			  
			  String textt010 = date;
			  String reversedString010 = Farsi.Convert(textt010);
			  String text30 = ArabicReverse(reversedString010);
			  
			  // The pieces are joined in the reverse of the on-screen subtitle order (date, date
			  // label, name, account label), to match the reversed text inside each piece.
			  String text6=text30+"  : "+text3+"    "+text5+" : "+text4;
			  Paragraph paa = new Paragraph(text6, font);
			  paa.setAlignment(Element.ALIGN_CENTER);
			  
			  String textt2 = getResources().getString(R.string.creditst);
			  String reversedString2 = Farsi.Convert(textt2);
			  String text7 = ArabicReverse(reversedString2);
			  Paragraph pa3 = new Paragraph(text7, font);

			  String textt3 = getResources().getString(R.string.debitst);
			  String reversedString3 = Farsi.Convert(textt3);
			  String text8 = ArabicReverse(reversedString3);
			  Paragraph pa4 = new Paragraph(text8, font);
			  
			  String textt24 = getResources().getString(R.string.statst);
			  String reversedString24 = Farsi.Convert(textt24);
			  String text9 = ArabicReverse(reversedString24);
			  Paragraph pa5 = new Paragraph(text9, font);
			  
			  String textt25 = getResources().getString(R.string.datein);
			  String reversedString25 = Farsi.Convert(textt25);
			  String text10 = ArabicReverse(reversedString25);
			  Paragraph pa6 = new Paragraph(text10, font);
			  
			  String textt26 = getResources().getString(R.string.noentry);
			  String reversedString26 = Farsi.Convert(textt26);
			  String text11 = ArabicReverse(reversedString26);
			  Paragraph pa7 = new Paragraph(text11, font);
			  
			  // Five columns with relative widths 10, 10, 60, 12 and 7, stretched to the full page
			  // width. Cells fill left to right, and a new row starts after every fifth cell.
			  PdfPTable table = new PdfPTable(5);		 
			  table.setWidthPercentage(100);
			  table.setWidths(new int[]{10, 10, 60, 12,7});
			  table.addCell(pa3);
			  table.addCell(pa4);
			  table.addCell(pa5);
			  table.addCell(pa6);
			  table.addCell(pa7);
			    // header row: bordered and centered
				table.setHeaderRows(1);
			    PdfPRow row = table.getRow(0);
			    PdfPCell[] cells = row.getCells();
			    cells[0].setHorizontalAlignment(Element.ALIGN_CENTER);
			    // Set after the header cells exist, so it centres only the cells added later;
			    // addCell copies the default cell's settings into each new cell.
			    table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
			    for (int k = 0; k < cells.length; k++) {
			        cells[k].setBorder(Rectangle.BOTTOM | Rectangle.TOP | Rectangle.LEFT | Rectangle.RIGHT);
			        cells[k].setHorizontalAlignment(Element.ALIGN_CENTER);
			    }			    
			  // Entry rows are written only for exist 2; with only prior entries the table goes
			  // straight to the summary rows.
			  if(exist==2){
				  // Column order: ball under credit, allpay under debit, then Names, othercolm and
				  // entryNumbers.
				  for(int i=0;i<numberOfRows-1;i++){
					  	long lop=Long.parseLong(allpay[i]);
					  	// Amounts are grouped with commas, so 1234567 becomes "1,234,567".
					  	// ArabicReverse keeps that run in order because digits and commas form one
					  	// run.
					  	String formatted = decimalFormat.format(lop);
					  	String textt27 =formatted;
					  	String reversedString27 = Farsi.Convert(textt27);
					  	String textd01 = ArabicReverse(reversedString27);
					  	Paragraph pd01 = new Paragraph(textd01, font);

					  	long lop1=Long.parseLong(ball[i]);
					  	String formatted1 = decimalFormat.format(lop1);
					  	String textt28 = formatted1;
					  	String reversedString28 = Farsi.Convert(textt28);
					  	String textd02 = ArabicReverse(reversedString28);
					  	Paragraph pd02 = new Paragraph(textd02, font);
					  	
					  	String textt29 = Names[i];
					  	String reversedString29 = Farsi.Convert(textt29);
					  	String textd03 = ArabicReverse(reversedString29);
					  	Paragraph pd03 = new Paragraph(textd03, font);
					  
					  	String textt30 = othercolm[i];
					  	String reversedString30 = Farsi.Convert(textt30);
					  	String textd04 = ArabicReverse(reversedString30);
					  	Paragraph pd04 = new Paragraph(textd04, font);

					  	String textd0p = entryNumbers[i];
					  	String reversedpString0p = Farsi.Convert(textd0p);
					  	String textd000 = ArabicReverse(reversedpString0p);
					  	Paragraph pd000 = new Paragraph(textd000, font);
					  	
				  table.addCell(pd02);
				  table.addCell(pd01);
				  table.addCell(pd03);
				  table.addCell(pd04);
				  table.addCell(pd000);
				  }
			  }
			    // Each total goes through Farsi.Convert and ArabicReverse and is parsed back to a
			    // long before formatting. ArabicReverse alone turns "-300" into "003-" and back
			    // into "-300", so negative values keep their sign. The formatted totals are then
			    // placed without reversing.
			    long lop55=Long.parseLong(ArabicReverse(Farsi.Convert(Long.toString(totalpay))));
  			  String formatted55 = decimalFormat.format(lop55);
  			  	String textt5 = formatted55;
			  	String text50 = textt5;
			  	 long lop5=Long.parseLong(ArabicReverse(Farsi.Convert(Long.toString(totalall))));
	  			  String formatted5 = decimalFormat.format(lop5);
	  			  	String textt6 = formatted5;
				  	String text60 = textt6;
				  	String textt15 = getResources().getString(R.string.totalst);
					  String reversedString15 = Farsi.Convert(textt15);
					  String text100 = ArabicReverse(reversedString15);
					  Paragraph pad11 = new Paragraph(text100, font);
					  
						  String textt151 = getResources().getString(R.string.balrey);
						  String reversedString151 = Farsi.Convert(textt151);
						  String text1001 = ArabicReverse(reversedString151);
						  Paragraph pad12 = new Paragraph(text1001, font);
					  
				  	Paragraph pd01 = new Paragraph(text50, font);
				  	Paragraph pd02 = new Paragraph(text60, font);
				  	// First summary row: credit total, debit total, the total label in the wide
				  	// column, then two empty cells to keep the five-cell row width.
				  	table.addCell(pd02);
				  	table.addCell(pd01);
				  	table.addCell(pad11);
				  	table.addCell("");
				  	table.addCell("");
				  // Opening balance row: totk goes in the credit column beside the balance label.
				  long lop5ppp=Long.parseLong(ArabicReverse(Farsi.Convert(Long.toString(totk))));
	  			  	String formatted5ppp = decimalFormat.format(lop5ppp);
			  	  	String textt6ppp = formatted5ppp;
				  	String text60ppp = textt6ppp;
				  	Paragraph pd02pp = new Paragraph(text60ppp, font);
				  	table.addCell(pd02pp);
				  	table.addCell("");
				  	table.addCell(pad12);
				  	table.addCell("");
				  	table.addCell("");
	  			// Closing total row, computed as period debits minus period credits plus the
	  			// opening balance. With totalpay 1000, totalall 400 and totk 300 it shows 900.
	  			long lop5per=Long.parseLong(ArabicReverse(Farsi.Convert(Long.toString(totalpay-totalall+totk))));
	  			  	String formatted5per = decimalFormat.format(lop5per);
			  		String textt6per = formatted5per;
				  	String text60per = textt6per;
				  	Paragraph pd02per = new Paragraph(text60per, font);
				  	table.addCell(pd02per);
				  	table.addCell("");
				  	table.addCell(pad11);
				  	table.addCell("");
				  	table.addCell("");
				  // The writer must be attached before open, so that everything added next is
				  // written to fOut; close then finishes the file.
				  PdfWriter.getInstance(doc, fOut);			  
				  doc.open();
				  doc.add(pa);
				  doc.add(paa);
				  doc.add(new Paragraph(" "));
				  doc.add(table);
				  doc.add(new Paragraph(" "));
				  
				  doc.close();
		   } 
		  catch (DocumentException de)
		  {
		   Log.e("PDFCreator", "DocumentException:" + de); 
		   Toast.makeText(getApplicationContext(), de.toString(), Toast.LENGTH_LONG).show();
		   return;
		  }
		  catch (IOException e)
		  {
		   Log.e("PDFCreator", "ioException:" + e); 
		   Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
		   return;
		  }
		  finally
		  {
		   // Runs on every path, including after the catch blocks return, so the document is
		   // closed even when adding content throws.
		   doc.close();
		   }
		  // This runs only after the PDF was written; a failure is shown above instead. The name
		  // and folder must match the ones written above.
		  viewPdf("Rep_4.pdf", "Android/RepAcc");
		 }
	
	// Method for opening a pdf file
		private void viewPdf(String file, String directory) {
		   // Rebuilds the same external-storage path that createandDisplayPdf wrote to, and asks
		   // any app handling application/pdf to show it through a file Uri.
		   File pdfFile = new File(Environment.getExternalStorageDirectory() + "/" + directory + "/" + file);
		   Uri path = Uri.fromFile(pdfFile);
		   // Setting the intent for pdf reader
		   Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
		   pdfIntent.setDataAndType(path, "application/pdf");
		   // setFlags replaces the intent's flags rather than adding to them, so
		   // FLAG_ACTIVITY_CLEAR_TOP is the only flag set.
		   pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		   try 
		   {
		    startActivity(pdfIntent);
		   } 
		   catch (ActivityNotFoundException e) 
		   {
		    // Shown when no installed app accepts the view intent; the PDF file stays on storage.
		    Toast.makeText(Main_Re44.this, "Can't read pdf file", Toast.LENGTH_SHORT).show();   
		   }
		}
		/**
		 * Reverses the whole string, then flips each digit run back so numbers keep their
		 * left-to-right order. A run starts at a digit and also takes '/', ',' and '-'. For example,
		 * "ab 12/05" becomes "50/21 ba" and then "12/05 ba"; "-1,234" stays "-1,234". Null input
		 * gives null through the catch.
		 */
		private static final String ArabicReverse(String str) {
			String revst="";
			 try{
				 revst = "";
				 str = MakeReverse(str);
				 char[] c2 = new char[str.length()];
				 String numnn = "";
				 c2 = str.toCharArray();
				 for (int i = 0; i < str.length(); ) {
					 if (c2[i] >= '0' && c2[i] <= '9') {
						 numnn = "";
						 // Collects the run and leaves i on the first character outside it, so the
						 // outer loop resumes there without its own increment.
						 for (; i < str.length()
								 && ((c2[i] >= '0' && c2[i] <= '9') || c2[i] == '/' || c2[i] == ',' || c2[i] == '-'); i++)
							 numnn = numnn + c2[i];
						 numnn = MakeReverse(numnn);
						 revst = revst + numnn;
					 } else {
						 revst = revst + c2[i];
						 i++;
					 }
				 }
				 return revst;
			 }
			 catch (Exception e) {
				 return str;
			}
		}
		/**
		 * Builds the reversed copy one character at a time, starting from the end. An empty string
		 * gives an empty string, and null throws, which ArabicReverse catches.
		 */
		private static final String MakeReverse(String st) {
			String revst = "";
			char[] c1 = new char[st.length()];
			c1 = st.toCharArray();
			for (int i = st.length() - 1; i >= 0; i--)
				revst = revst + c1[i];

			return revst;
		}
		/**
		 * Fills the screen TableLayout with a title row, a subtitle holding the account name and
		 * date, a five-label header, one row per period entry and four summary rows. The title,
		 * subtitle and summary rows span all five columns through span = 5. Unlike the PDF, texts
		 * are shown as they are, without Farsi.Convert or ArabicReverse.
		 */
		public void init() {
			TableRow tdb1;
			TableRow tdb11;
			TextView rt;
			TextView rt11;
			DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
			TableLayout t = (TableLayout) findViewById(R.id.table_mainr);
			tdb1 = new TableRow(this);
			rt = new TextView(this);
			String textt = getResources().getString(R.string.repst4);
			rt.setText(textt);
			rt.setTextColor(Color.WHITE);
			rt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimensionPixelSize(R.dimen.sizefont3));
			rt.setGravity(Gravity.CENTER);
			rt.setTypeface(Typeface.SERIF, Typeface.BOLD);
			TableRow.LayoutParams paramst2 = new TableRow.LayoutParams();
			paramst2.span = 5;
			tdb1.addView(rt,paramst2);
			t.addView(tdb1);	
			
			  tdb11 = new TableRow(this);
			  rt11 = new TextView(this);
			  String textt11 = getResources().getString(R.string.accst);
							  // The account name comes from DATAAdapter.validateAccName with the
							  // space-stripped number; the date is the string passed in.
							  rt11.setText(textt11+"  : "+DATAAdapter.validateAccName(String.valueOf(accountNo))+"    "+getResources().getString(R.string.datefr)+" : "+date);
							  rt11.setTextColor(Color.WHITE);
							  rt11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimensionPixelSize(R.dimen.sizefont2));
							  rt11.setGravity(Gravity.CENTER);
				TableRow.LayoutParams paramst22 = new TableRow.LayoutParams();
				paramst22.span = 5;
							  tdb11.addView(rt11,paramst22);
			  t.addView(tdb11);
			 

			  TextView c14 = new TextView(this);
				 String textt13 = getResources().getString(R.string.creditst);
				  c14.setText(" "+textt13+" ");
				  c14.setGravity(Gravity.CENTER);
				  c14.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
				  c14.setTextColor(Color.WHITE);
					
				  TextView c13 = new TextView(this);
				  String textt14 = getResources().getString(R.string.debitst);
				  c13.setText(" "+textt14+" ");
				  c13.setGravity(Gravity.CENTER);
				  c13.setTextColor(Color.WHITE);
				  c13.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
					
				  TextView c12 = new TextView(this);
				  String textt15 = getResources().getString(R.string.statst);
				  c12.setText(" "+textt15+" ");
				  c12.setTextColor(Color.WHITE);
				  c12.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
					
				  	TextView c11 = new TextView(this);
				 	String textt16 = getResources().getString(R.string.datein);
				  	c11.setText(" "+textt16+" ");
				  	c11.setTextColor(Color.WHITE);
				  	c11.setGravity(Gravity.CENTER);
				  	c11.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
				  	TextView c110 = new TextView(this);
				  	String textt160 = getResources().getString(R.string.noentry);
				  	c110.setText(" "+textt160+" ");
				  	c110.setTextColor(Color.WHITE);
				  	c110.setGravity(Gravity.CENTER);
				  	c110.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
				  	
				  	// Header labels in the same column order as the PDF: credit, debit, statement,
				  	// date, entry number.
				  	tdb1 = new TableRow(this);
				   	tdb1.addView(c14);
				  	tdb1.addView(c13);
				  	tdb1.addView(c12);
				  	tdb1.addView(c11);
				  	tdb1.addView(c110);
				  	t.addView(tdb1);
			
			if(exist==2){
				for(int i=0;i<numberOfRows-1;i++){
					String uname2="";
					TextView name = new TextView(this);
					TextView name1 = new TextView(this);
					TextView name2 = new TextView(this);
					TextView name3 = new TextView(this);
					TextView name4 = new TextView(this);
					tdb1 = new TableRow(this);
					  // Columns match the header: ball under credit, allpay under debit, then
					  // Names right-aligned, with othercolm and entryNumbers centred.
					  long lop=Long.parseLong(ball[i]);
					  String formatted = decimalFormat.format(lop);
					  String textt3 = formatted;
					  name.setText(" "+textt3+" ");
					  name.setTextColor(Color.WHITE);
					  name.setGravity(Gravity.CENTER);
					  tdb1.addView(name);
					
					  long lop1=Long.parseLong(allpay[i]);
					  String formatted1 = decimalFormat.format(lop1);
					  String textt4 = formatted1;
					  name1.setText(" "+textt4+" ");
					  name1.setTextColor(Color.WHITE);
					  name1.setGravity(Gravity.CENTER);
					  tdb1.addView(name1);
					  
					  String textt5 = Names[i];
					  name2.setText(" "+textt5+" ");
					  name2.setTextColor(Color.WHITE);
					  name2.setGravity(Gravity.RIGHT);
					  tdb1.addView(name2);
					  String textt6 = othercolm[i];
					  name3.setText(" "+textt6+" ");
					  name3.setTextColor(Color.WHITE);
					  name3.setGravity(Gravity.CENTER);
					  tdb1.addView(name3);
					  uname2 = entryNumbers[i];
					  name4.setText(" "+uname2+" ");
					  name4.setTextColor(Color.WHITE);
					  name4.setGravity(Gravity.CENTER);
					  tdb1.addView(name4);
					t.addView(tdb1);
				}
			}
			TableRow tdrn1 = new TableRow(this);
			TextView rrm1 = new TextView(this);
		 	String textt167 = getResources().getString(R.string.debitst);
		  	// The summary rows give period debits, period credits, the opening balance totk and
		  	// the closing total. For exist 1 the first two show 0 because of the reset in
		  	// onCreate.
		  	rrm1.setText(textt167+"   :  "+decimalFormat.format(totalpay));
		  	rrm1.setTextColor(Color.WHITE);
		  	rrm1.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
		  	rrm1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimensionPixelSize(R.dimen.sizefont2));
		  	rrm1.setGravity(Gravity.CENTER);
			TableRow.LayoutParams paramsrn1 = new TableRow.LayoutParams();
		  	paramsrn1.span = 5;
		  	tdrn1.addView(rrm1,paramsrn1);
		  	t.addView(tdrn1);
			
			TableRow tdrn = new TableRow(this);
			TextView rrm = new TextView(this);
		 	String textt1670 = getResources().getString(R.string.creditst);
		  	rrm.setText(textt1670+"  :  "+decimalFormat.format(totalall));
		  	rrm.setTextColor(Color.WHITE);
		  	rrm.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
		  	rrm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimensionPixelSize(R.dimen.sizefont2));
		  	rrm.setGravity(Gravity.CENTER);
			TableRow.LayoutParams paramsrn = new TableRow.LayoutParams();
		  	paramsrn.span = 5;
		  	tdrn.addView(rrm,paramsrn);
		  	t.addView(tdrn);
		  	
		  	TableRow tdrn2 = new TableRow(this);
			TextView rrm2 = new TextView(this);
		 	String textt167k0 = getResources().getString(R.string.balrey);
		  	rrm2.setText(textt167k0+"  :  "+decimalFormat.format(totk));
		  	rrm2.setTextColor(Color.WHITE);
		  	rrm2.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
		  	rrm2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimensionPixelSize(R.dimen.sizefont2));
		  	rrm2.setGravity(Gravity.CENTER);
			TableRow.LayoutParams paramsrn2 = new TableRow.LayoutParams();
		  	paramsrn2.span = 5;
		  	tdrn2.addView(rrm2,paramsrn2);
		  	t.addView(tdrn2);
	
			TableRow tdrn3 = new TableRow(this);
			TextView rrm3 = new TextView(this);
		 	String textt167k00 = getResources().getString(R.string.totalst);
		  	// Same closing figure as the PDF's last row, totalpay - totalall + totk, so the screen
		  	// and the file agree.
		  	rrm3.setText(textt167k00+"  :  "+decimalFormat.format(totalpay-totalall+totk));
		  	rrm3.setTextColor(Color.WHITE);
		  	rrm3.setBackgroundColor(getResources().getColor(R.color.rowcoloe1));
		  	rrm3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimensionPixelSize(R.dimen.sizefont2));
		  	rrm3.setGravity(Gravity.CENTER);
			TableRow.LayoutParams paramsrn3 = new TableRow.LayoutParams();
		  	paramsrn3.span = 5;
		  	tdrn3.addView(rrm3,paramsrn3);
		  	t.addView(tdrn3);
	
			}
	}
