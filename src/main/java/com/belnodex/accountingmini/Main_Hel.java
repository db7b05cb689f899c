/*
 * Builds a help screen in code when the activity starts. It reads fifty-two help strings from
 * resources into an array, then places seven white text blocks and five icons on a blue
 * RelativeLayout taken from the main_help layout. The first text block joins the first forty-six
 * strings into one long page. Each later block shows one string, placed between icons at fixed
 * pixel offsets from the top. The string resource typlang, read as an integer, decides which edge
 * text aligns to and which side the icons sit on.
 */
package com.belnodex.accountingmini;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * An Activity whose only override is onCreate; each field is set there and used only while the
 * views are built.
 */
public class Main_Hel extends Activity {
	/**
	 * Seven text blocks and five icons, filled in top-to-bottom order by onCreate.
	 */
	TextView newText1,newText2,newText3,newText4,newText5,newText6,newText7;
	ImageView newImg1,newImg2,newImg3,newImg4,newImg5;
	RelativeLayout rl;
	/**
	 * Holds help1 to help52 in order, so index i carries resource help(i+1); a fifty-third string
	 * needs both a larger array and a new assignment.
	 */
	String [] helpTexts=new String[52];
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before findViewById below, or the RelativeLayout lookup finds no
		// view to add children to.
		setContentView(R.layout.main_help);
		Display display = getWindowManager().getDefaultDisplay(); 
		// The width is in pixels of the default display, and so is every margin set below.
		int width=display.getWidth(); 
		// Leaves 20 px on each side: with a 480 px screen textWidth is 440, and leftMargin 20
		// spans the text from x=20 to x=460, leaving 20 px at the right.
		int textWidth=width-40;
		
		helpTexts[0]=getResources().getString(R.string.help1);
		helpTexts[1]=getResources().getString(R.string.help2);
		helpTexts[2]=getResources().getString(R.string.help3);
		helpTexts[3]=getResources().getString(R.string.help4);
		helpTexts[4]=getResources().getString(R.string.help5);
		helpTexts[5]=getResources().getString(R.string.help6);
		helpTexts[6]=getResources().getString(R.string.help7);
		helpTexts[7]=getResources().getString(R.string.help8);
		helpTexts[8]=getResources().getString(R.string.help9);
		helpTexts[9]=getResources().getString(R.string.help10);
		helpTexts[10]=getResources().getString(R.string.help11);
		helpTexts[11]=getResources().getString(R.string.help12);
		helpTexts[12]=getResources().getString(R.string.help13);
		helpTexts[13]=getResources().getString(R.string.help14);
		helpTexts[14]=getResources().getString(R.string.help15);
		helpTexts[15]=getResources().getString(R.string.help16);
		helpTexts[16]=getResources().getString(R.string.help17);
		helpTexts[17]=getResources().getString(R.string.help18);
		helpTexts[18]=getResources().getString(R.string.help19);
		helpTexts[19]=getResources().getString(R.string.help20);
		helpTexts[20]=getResources().getString(R.string.help21);
		helpTexts[21]=getResources().getString(R.string.help22);
		helpTexts[22]=getResources().getString(R.string.help23);
		helpTexts[23]=getResources().getString(R.string.help24);
		helpTexts[24]=getResources().getString(R.string.help25);
		helpTexts[25]=getResources().getString(R.string.help26);
		helpTexts[26]=getResources().getString(R.string.help27);
		helpTexts[27]=getResources().getString(R.string.help28);
		helpTexts[28]=getResources().getString(R.string.help29);
		helpTexts[29]=getResources().getString(R.string.help30);
		helpTexts[30]=getResources().getString(R.string.help31);
		helpTexts[31]=getResources().getString(R.string.help32);
		helpTexts[32]=getResources().getString(R.string.help33);
		helpTexts[33]=getResources().getString(R.string.help34);
		helpTexts[34]=getResources().getString(R.string.help35);
		helpTexts[35]=getResources().getString(R.string.help36);
		helpTexts[36]=getResources().getString(R.string.help37);
		helpTexts[37]=getResources().getString(R.string.help38);
		helpTexts[38]=getResources().getString(R.string.help39);
		helpTexts[39]=getResources().getString(R.string.help40);
		helpTexts[40]=getResources().getString(R.string.help41);
		helpTexts[41]=getResources().getString(R.string.help42);
		helpTexts[42]=getResources().getString(R.string.help43);
		helpTexts[43]=getResources().getString(R.string.help44);
		helpTexts[44]=getResources().getString(R.string.help45);
		helpTexts[45]=getResources().getString(R.string.help46);
		helpTexts[46]=getResources().getString(R.string.help47);
		helpTexts[47]=getResources().getString(R.string.help48);
		helpTexts[48]=getResources().getString(R.string.help49);
		helpTexts[49]=getResources().getString(R.string.help50);
		helpTexts[50]=getResources().getString(R.string.help51);
		helpTexts[51]=getResources().getString(R.string.help52);
		
		// Every view created below is added to this layout, so the id must exist in main_help.
		rl=(RelativeLayout)findViewById(R.id.RelativeLayout2h);
		rl.setBackgroundResource(R.drawable.blue);
		
		//1st and 2nd text
		newText1=new TextView(this);
		// Height FILL_PARENT means the CENTER_VERTICAL gravity set below centres text within a box
		// as tall as the parent, not one that only wraps the text.
		RelativeLayout.LayoutParams lp1=new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.FILL_PARENT);
		lp1.leftMargin=20;
        lp1.topMargin=30;
        newText1.setLayoutParams(lp1);
        // The chain starts with helpTexts[0], a String, so each '\n' char is appended as text
        // rather than added as a number. A doubled '\n' leaves a blank line between the groups
        // 0–9, 10–17, 18–37, 38, 39, 40–44 and 45. Items 20 to 36 also get two or three trailing
        // spaces.
        newText1.setText(helpTexts[0]
                    +'\n'+helpTexts[1]
                    +'\n'+helpTexts[2]
                    +'\n'+helpTexts[3]
                    +'\n'+helpTexts[4]
                    +'\n'+helpTexts[5]
                    +'\n'+helpTexts[6]
                    +'\n'+helpTexts[7]
                    +'\n'+helpTexts[8]
                    +'\n'+helpTexts[9]
                    +'\n'
                    +'\n'+helpTexts[10]
                    +'\n'+helpTexts[11]
                    +'\n'+helpTexts[12]
                    +'\n'+helpTexts[13]
                    +'\n'+helpTexts[14]
                    +'\n'+helpTexts[15]
                    +'\n'+helpTexts[16]
                    +'\n'+helpTexts[17]
                    +'\n'
                    +'\n'+helpTexts[18]
                    +'\n'+helpTexts[19]
                    +'\n'+helpTexts[20]+"  "
                    +'\n'+helpTexts[21]+"   "
                    +'\n'+helpTexts[22]+"   "
                    +'\n'+helpTexts[23]+"   "
                    +'\n'+helpTexts[24]+"   "
                    +'\n'+helpTexts[25]+"   "
                    +'\n'+helpTexts[26]+"   "
                    +'\n'+helpTexts[27]+"  "
                    +'\n'+helpTexts[28]+"   "
                    +'\n'+helpTexts[29]+"  "
                    +'\n'+helpTexts[30]+"   "
                    +'\n'+helpTexts[31]+"   "
                    +'\n'+helpTexts[32]+"   "
                    +'\n'+helpTexts[33]+"   "
                    +'\n'+helpTexts[34]+"  "
                    +'\n'+helpTexts[35]+"   "
                    +'\n'+helpTexts[36]+"   "
                    +'\n'+helpTexts[37]
                    +'\n'
                    +'\n'+helpTexts[38] 
                    +'\n'
                    +'\n'+helpTexts[39]
                    +'\n'
                    +'\n'+helpTexts[40]
                    +'\n'+helpTexts[41]
                    +'\n'+helpTexts[42]
                    +'\n'+helpTexts[43]
                    +'\n'+helpTexts[44]
                    +'\n'
                    +'\n'+helpTexts[45]
                    );
	        
		// typlang selects the text direction: 1 aligns left, 2 aligns right
		if (Integer.valueOf(getResources().getString(R.string.typlang))==1){
			// Integer.valueOf throws NumberFormatException if typlang is not a number, which ends
			// onCreate. Any value other than 1 or 2 skips both branches and leaves the TextView's
			// default gravity.
			newText1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		}else if (Integer.valueOf(getResources().getString(R.string.typlang))==2){
			newText1.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		}
		// With one argument the text size is in scaled pixels, while margins are raw pixels. On
		// another density or font scale, the long first block changes height but the fixed offsets
		// below do not.
		newText1.setTextSize(18);
		// White text, drawn over the blue background set on the layout above.
		newText1.setTextColor(Color.parseColor("#ffffff"));
             
		rl.addView(newText1);
		//end 1st and 2nd text 
		
		//1st img
		newImg1=new ImageView(this);
		 // WRAP_CONTENT lets the icon take the intrinsic size of the drawable set as its
		 // background.
		 RelativeLayout.LayoutParams lip1 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
         // Fixed offsets from 3330 to 4520 px assume the first text block ends near here. Changing
         // the help strings, text size or screen width (which changes line wrapping) can make the
         // icons and later texts overlap that block or leave a gap above them.
         lip1.topMargin=3330;
         
         if (Integer.valueOf(getResources().getString(R.string.typlang))==1){
 			lip1.leftMargin=20;
 		}else if (Integer.valueOf(getResources().getString(R.string.typlang))==2){
 			// For right alignment the icon moves right: with textWidth 440 its left edge sits at
 			// 340 px, 120 px short of the text's right edge at 460. If typlang is neither value,
 			// leftMargin stays 0.
 			lip1.leftMargin=textWidth-100;
 		}
       
         
         newImg1.setLayoutParams(lip1);
         newImg1.setBackgroundResource(R.drawable.btn_add2);
	     rl.addView(newImg1);
		//end 1st img 
	     
	     //3rd text
	     newText2=new TextView(this);
			// Each single-string block below repeats the first block's recipe: 20 px left margin,
			// textWidth wide, white size-18 text, alignment chosen by typlang.
			RelativeLayout.LayoutParams lp2=new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.FILL_PARENT);
			lp2.leftMargin=20;
	        // Views alternate icon and text down the page: icon 3330, text 3430, icon 3530, text
	        // 3660, icon 3760, text 3890, icon 3990, text 4060, icon 4220, then texts at 4320 and
	        // 4520. Gaps range from 70 to 200 px, so moving one view means checking its
	        // neighbours.
	        lp2.topMargin=3430;
	        newText2.setLayoutParams(lp2);
	        newText2.setText(helpTexts[46]);
	        
	        if (Integer.valueOf(getResources().getString(R.string.typlang))==1){
				newText2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			}else if (Integer.valueOf(getResources().getString(R.string.typlang))==2){
				newText2.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			}
	        newText2.setTextSize(18);
	        newText2.setTextColor(Color.parseColor("#ffffff"));
	             
			rl.addView(newText2);
			//end 3rd text 
			
			//2nd img
			newImg2=new ImageView(this);
			 RelativeLayout.LayoutParams lip2 = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
	         // 100 px below the text at 3430, so that text must fit in that space at the current
	         // width and size.
	         lip2.topMargin=3530;
	         if (Integer.valueOf(getResources().getString(R.string.typlang))==1){
	 			lip2.leftMargin=20;
	 		}else if (Integer.valueOf(getResources().getString(R.string.typlang))==2){
	 			lip2.leftMargin=textWidth-100;
	 		}
	         
	         newImg2.setLayoutParams(lip2);
	         newImg2.setBackgroundResource(R.drawable.save2);
		     rl.addView(newImg2);
			//end 2nd img 
		     
		   //4th text
		     newText3=new TextView(this);
				RelativeLayout.LayoutParams lp3=new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.FILL_PARENT);
				lp3.leftMargin=20;
		        // 130 px below the previous icon, one of the two 130 px gaps in the sequence.
		        lp3.topMargin=3660;
		        newText3.setLayoutParams(lp3);
		        newText3.setText(helpTexts[47]);
		        if (Integer.valueOf(getResources().getString(R.string.typlang))==1){
					newText3.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				}else if (Integer.valueOf(getResources().getString(R.string.typlang))==2){
					newText3.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				}
		        newText3.setTextSize(18);
		        newText3.setTextColor(Color.parseColor("#ffffff"));
		             
				rl.addView(newText3);
				//end 4th text
				
				//3rd img
				newImg3=new ImageView(this);
				 RelativeLayout.LayoutParams lip3 = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
		         // Icons that use right alignment share the same textWidth-100 rule, so every icon
		         // lines up in one column.
		         lip3.topMargin=3760;
		         if (Integer.valueOf(getResources().getString(R.string.typlang))==1){
			 			lip3.leftMargin=20;
			 		}else if (Integer.valueOf(getResources().getString(R.string.typlang))==2){
			 			lip3.leftMargin=textWidth-100;
			 		}
		       
		         newImg3.setLayoutParams(lip3);
		         newImg3.setBackgroundResource(R.drawable.ic_edit);
			     rl.addView(newImg3);
				//end 3rd img 
			     
			   //5th text
			     newText4=new TextView(this);
					RelativeLayout.LayoutParams lp4=new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.FILL_PARENT);
					lp4.leftMargin=20;
			        lp4.topMargin=3890;
			        newText4.setLayoutParams(lp4);
			        newText4.setText(helpTexts[48]);
			        if (Integer.valueOf(getResources().getString(R.string.typlang))==1){
						newText4.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
					}else if (Integer.valueOf(getResources().getString(R.string.typlang))==2){
						newText4.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
					}
			        newText4.setTextSize(18);
			        newText4.setTextColor(Color.parseColor("#ffffff"));
			             
					rl.addView(newText4);
					//end 5th text
					
					//4th img
					newImg4=new ImageView(this);
					 RelativeLayout.LayoutParams lip4 = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT);
			         // Only 70 px separates this icon from the text at 4060, the smallest gap, so
			         // a drawable taller than 70 px reaches into that text.
			         lip4.topMargin=3990;
			         if (Integer.valueOf(getResources().getString(R.string.typlang))==1){
				 			lip4.leftMargin=20;
				 		}else if (Integer.valueOf(getResources().getString(R.string.typlang))==2){
				 			lip4.leftMargin=textWidth-100;
				 		}
			         newImg4.setLayoutParams(lip4);
			         newImg4.setBackgroundResource(R.drawable.calen_pic);
				     rl.addView(newImg4);
					//end 4th img 
				     
				   //6th text
				     newText5=new TextView(this);
						RelativeLayout.LayoutParams lp5=new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.FILL_PARENT);
						lp5.leftMargin=20;
				        // The next icon sits 160 px lower at 4220, the widest gap after an icon's
				        // text, leaving more room for helpTexts[49].
				        lp5.topMargin=4060;
				        newText5.setLayoutParams(lp5);
				        newText5.setText(helpTexts[49]);
				        if (Integer.valueOf(getResources().getString(R.string.typlang))==1){
							newText5.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
						}else if (Integer.valueOf(getResources().getString(R.string.typlang))==2){
							newText5.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
						}
				        newText5.setTextSize(18);
				        newText5.setTextColor(Color.parseColor("#ffffff"));
				             
						rl.addView(newText5);
						//end 6th text
						
						//5th img
						newImg5=new ImageView(this);
						 RelativeLayout.LayoutParams lip5 = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.WRAP_CONTENT,
									RelativeLayout.LayoutParams.WRAP_CONTENT);
				         lip5.topMargin=4220;
				         if (Integer.valueOf(getResources().getString(R.string.typlang))==1){
					 			lip5.leftMargin=20;
					 		}else if (Integer.valueOf(getResources().getString(R.string.typlang))==2){
					 			lip5.leftMargin=textWidth-100;
					 		}
				         
				         newImg5.setLayoutParams(lip5);
				         newImg5.setBackgroundResource(R.drawable.serrch);
					     rl.addView(newImg5);
						//end 5th img 
		     
		//7th text
		     newText6=new TextView(this);
				RelativeLayout.LayoutParams lp6=new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.FILL_PARENT);
				lp6.leftMargin=20;
		        // 100 px below the last icon, which ends the icon sequence.
		        lp6.topMargin=4320;
		        newText6.setLayoutParams(lp6);
		        newText6.setText(helpTexts[50]);
		        if (Integer.valueOf(getResources().getString(R.string.typlang))==1){
					newText6.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				}else if (Integer.valueOf(getResources().getString(R.string.typlang))==2){
					newText6.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				}
		        newText6.setTextSize(18);
		        newText6.setTextColor(Color.parseColor("#ffffff"));
		             
				rl.addView(newText6);
				//end 7th text	     	
		
				//8th text
			     newText7=new TextView(this);
					RelativeLayout.LayoutParams lp7=new RelativeLayout.LayoutParams(textWidth, RelativeLayout.LayoutParams.FILL_PARENT);
					lp7.leftMargin=20;
			        // The last two texts follow with no icon between them, 200 px apart, the
			        // largest gap on the page.
			        lp7.topMargin=4520;
			        newText7.setLayoutParams(lp7);
			        // helpTexts[51] is the final entry of the fifty-two-slot array, so all loaded
			        // strings are shown.
			        newText7.setText(helpTexts[51]);
			        if (Integer.valueOf(getResources().getString(R.string.typlang))==1){
						newText7.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
					}else if (Integer.valueOf(getResources().getString(R.string.typlang))==2){
						newText7.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
					}
			        newText7.setTextSize(18);
			        newText7.setTextColor(Color.parseColor("#ffffff"));
			             
					rl.addView(newText7);
					//end 8th text
					
	
		
	}
}
