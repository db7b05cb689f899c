/*
 * Serves as the reports menu: four rows, each made of a layout, label and icon, start one report
 * activity apiece when any of their three views is tapped. It also holds a PDF builder that writes
 * an A4 document with a title and a three-column sample table to a fixed file on external storage.
 * It then asks the system to open that file in a PDF viewer. Two static helpers reorder text for
 * right-to-left output, reversing it while keeping digit runs readable.
 */
package com.belnodex.accountingmini;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainRe extends Activity {
	
    /**
     * The screen title, filled from the reportsshow string after the layout is set.
     */
    TextView tit1;
    /**
     * Rows are numbered 1, 3, 4 and 5; each row's layout, label and icon share one open method.
     */
    RelativeLayout lyrep1, lyrep3, lyrep4,lyrep5;
    ImageView  repim1,repim3,repim4,repim5;
	TextView reptx1,reptx3,reptx4,reptx5;
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.mainr);
        tit1 = (TextView)findViewById(R.id.textit2t);
        tit1.setText(getResources().getString(R.string.reportsshow));
        
        lyrep1 =(RelativeLayout)findViewById(R.id.rl1r);
        lyrep1.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
              {
                  openrep1();
              }
         });
        reptx1 = (TextView)findViewById(R.id.nalist1r);
        repim1=(ImageView)findViewById(R.id.imlist1r);
        
        reptx1.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openrep1();
             }
        });
        
        repim1.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openrep1();
             }
        });
        
        lyrep3 =(RelativeLayout)findViewById(R.id.rl3r);
        lyrep3.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
              {
                  openrep3();
              }
         });
        reptx3 = (TextView)findViewById(R.id.nalist3r);
        repim3=(ImageView)findViewById(R.id.imlist3r);
        reptx3.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openrep3();
             }
        });
        
        repim3.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openrep3();
             }
        });
        
       lyrep4 =(RelativeLayout)findViewById(R.id.rl4r);
        lyrep4.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
              {
                  openrep4();
              }
         });
        reptx4 = (TextView)findViewById(R.id.nalist4r);
        repim4=(ImageView)findViewById(R.id.imlist4r);
        
        reptx4.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openrep4();
             }
        });
        
        repim4.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openrep4();
             }
        });
        
        
        lyrep5 =(RelativeLayout)findViewById(R.id.rl5r);
        lyrep5.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
              {
                  openrep5();
              }
         });
        reptx5 = (TextView)findViewById(R.id.nalist5r);
        repim5=(ImageView)findViewById(R.id.imlist5r);
        
        
        
        
        reptx5.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openrep5();
             }
        });
        
        repim5.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View arg0) 
             {
                  openrep5();
             }
        });
        
    }
    
    /**
     * Creates the folder "Dir" under external storage if missing and writes newFile.pdf there. On
     * success it hands the same folder and name to viewPdf. The text argument is replaced by the
     * converted title before it is used.
     */
    public void createandDisplayPdf(String text) {
 	   
        Document doc = new Document(PageSize.A4);

        try {
        	
        	
            String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/Dir";

            File dir = new File(path);
            if (!dir.exists())
                dir.mkdirs();

            File file = new File(dir, "newFile.pdf");
            FileOutputStream fOut = new FileOutputStream(file);
            
            // Farsi.Convert runs first and ArabicReverse after it, both on a fixed title string.
            String convertedTitle=Farsi.Convert("برنامج كشف حساب .. ");
            
            // Loads the font from the given asset path with IDENTITY_H encoding and embedding on,
            // so the glyphs are stored in the PDF.
            Font localFont = FontFactory.getFont("assets/NotoNaskhArabic-Regular.ttf",
						BaseFont.IDENTITY_H, true);
				
						localFont.setColor(new BaseColor(16,135,7));
			
			text=ArabicReverse(convertedTitle);
			
            Paragraph subtitle = new Paragraph(text,localFont);
            subtitle.setAlignment(Element.ALIGN_RIGHT);

            // Relative widths 2:1:2 split the table width into 40%, 20% and 40% (2/5, 1/5, 2/5).
            PdfPTable pdfTable = new PdfPTable(new float[] { 2, 1, 2 });
            // The first row holds the title paragraph and two column labels; setHeaderRows(1)
            // makes that row repeat at the top of each page.
            pdfTable.addCell(subtitle);
	        pdfTable.addCell("Name");
	        pdfTable.addCell("Age");
	        pdfTable.setHeaderRows(1);
		        
		        // The header cells already exist, so changing the default alignment afterwards
		        // only affects later cells, which is why each header cell is aligned in the loop.
		        // 255 & 15 evaluates to 15, the iText value for a border on all four sides.
		        PdfPCell[]  headerCells=pdfTable.getRow(0).getCells();
		        headerCells[0].setHorizontalAlignment(Element.ALIGN_CENTER);
		        pdfTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
		        for(int J=0 ; J<headerCells.length;J++)
		        {
		        	headerCells[J].setBorder(255 & 15);
		        	headerCells[J].setHorizontalAlignment(Element.ALIGN_CENTER);
		        }
		        
	        
	        // i runs from 1 to 4, adding four data rows such as "No1", "Name1", "Age1", all
	        // centered by the default cell alignment.
	        for (int i = 1; i < 5; i ++){
	        	pdfTable.addCell("No"+i);
	        	pdfTable.addCell("Name"+i);
	        	pdfTable.addCell("Age"+i);
	        }

            // The writer must be attached before doc.open so that content added after open goes to
            // fOut.
            PdfWriter.getInstance(doc, fOut);

            // open the document
            doc.open();

            
            // The title appears twice: once as a paragraph above the table and once in the table's
            // first header cell.
            doc.add(subtitle);
           
            doc.add(pdfTable);

        } catch (DocumentException de) {
            Log.e("PDFCreator", "DocumentException:" + de);
            Toast.makeText(getApplicationContext(), de.toString(), Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            Log.e("PDFCreator", "ioException:" + e);
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
            return;
        } finally {
            doc.close();
       }

      viewPdf("newFile.pdf", "Dir");
    }

    // Method for opening a pdf file
    private void viewPdf(String file, String directory) {

        // Rebuilds the path the same way createandDisplayPdf wrote it, so the two must agree on
        // folder and file name.
        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/" + directory + "/" + file);
        // A file Uri with the application/pdf type lets any installed viewer take the intent; when
        // none exists, the ActivityNotFoundException branch shows a notice.
        Uri path = Uri.fromFile(pdfFile);

        // Setting the intent for pdf reader
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try 
        {
            startActivity(pdfIntent);
        } 
        catch (ActivityNotFoundException e) 
        {
            Toast.makeText(this, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }
    

	// Reverses the string for right-to-left output, keeping runs of digits and '/' in their original order
	private static final String ArabicReverse(String h)
	{
		
		// Any exception returns h as it stands at that point, which after MakeReverse is the fully
		// reversed string.
		try
		{
						
			String Out = "";
			h = MakeReverse(h);
			char[] ars = new char[h.length()];
			
			
			ars = h.toCharArray();

			// After the whole string is reversed, each run that starts with a digit and continues
			// over digits and '/' is reversed back. Example: "ab 12/3" becomes "3/21 ba"; the run
			// "3/21" is reversed to "12/3", giving "12/3 ba".
			for (int i = 0; i < h.length();)
			{
				if (ars[i] >= '0' && ars[i] <= '9')
				{
					String Temp = "";
					while ((ars[i] >= '0' && ars[i] <= '9') || ars[i] == '/')
					{
						Temp += ars[i];
						i = i + 1;
						
						// Stops at the end of the string so a trailing digit run does not index
						// past the array.
						if (i >= h.length())
						break;
					}

					Temp = MakeReverse(Temp);
					Out += Temp;
				}
				else
				{
				
					Out += ars[i];
					i = i + 1;
				
				}          
			}			
						        return Out;
       }
       catch (Exception ex){return h;}
	}
		
	

	/**
	 * Appends characters from last to first; an empty string gives "".
	 */
	private static final String MakeReverse(String h)
	{
		String Result = "";
		
		char[] ar = new char[h.length()];
		
		ar = h.toCharArray();

		for (int i = (h.length()-1); i >= 0; i--)
		
		Result +=ar[i];
		
		return Result;
	}

		private void openrep1() 
		{
			Intent main_rep_11 = new Intent(this, Main_Re1.class);
			startActivity(main_rep_11);
		}
		
		
		private void openrep2() 
		{
			Intent main_rep_1 = new Intent(this, Main_Re2.class);
			startActivity(main_rep_1);
		}
		
		private void openrep3() 
		{
			Intent main_rep_1 = new Intent(this, Main_Re3.class);
			startActivity(main_rep_1);
		}
		
		private void openrep4() 
		{
			Intent main_rep_2 = new Intent(this, Main_Re4.class);
			startActivity(main_rep_2);
		}
		
		private void openrep5() 
		{
			Intent main_rep_1 = new Intent(this, Main_Re5.class);
			startActivity(main_rep_1);
		}
}
