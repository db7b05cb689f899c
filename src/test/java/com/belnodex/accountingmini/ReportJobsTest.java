package com.belnodex.accountingmini;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reports, on one small ledger entered through MainAcc, Main_In1, Main_In2 and
 * Main_In3; every report is asked from 1/6/2024. Before that date: 1,500 in from sales, 1,800 out
 * for rent, so the cash box opens at -300. From it: 2,500 in from sales, 700 in from the loan,
 * 1,200 out for rent and 1,200 back from rent, and a journal entry of 400 from sales to the bank;
 * the cash box ends at 2,900. The PDFs are read back with iText's text extractor.
 */
public class ReportJobsTest extends AppTestBase {

	static final String BANK = "البنك", LOAN = "قرض", RENT = "إيجار", SALES = "مبيعات", INVOICE = "فاتورة 12";

	@Test
	public void moneyInAndOutReportsListTheYearFromTheDate() throws Exception {
		enterLedger();
		Main_Re1 a = start(Main_Re1.class);
		pickDate(a, R.id.datepire11, 1, 6, 2024);
		click(a, R.id.showre111);
		assertTable(follow(a), 3,
				"2,500|" + INVOICE + "|" + SALES + "|15/6/2024|2",
				"700|سلفة|" + LOAN + "|20/6/2024|3",
				"1,200|استرداد|" + RENT + "|18/6/2024|4",
				str(R.string.totalst) + " :  4,400");

		((Spinner) a.findViewById(R.id.spinnerretyp)).setSelection(1);
		ShadowLooper.idleMainLooper();
		click(a, R.id.showre111);
		assertTable(follow(a), 3,
				"1,200|دفعة|" + RENT + "|16/6/2024|2",
				str(R.string.totalst) + "  :  1,200");
	}

	@Test
	public void cashBoxReportOpensWithTheBalanceBeforeTheDate() throws Exception {
		enterLedger();
		Main_Re3 a = start(Main_Re3.class);
		pickDate(a, R.id.datepire, 1, 6, 2024);
		click(a, R.id.showre1);
		assertTable(follow(a), 3,
				"0|2,500|" + INVOICE + "|" + SALES + "|15/6/2024|2",
				"1,200|0|دفعة|" + RENT + "|16/6/2024|2",
				"0|1,200|استرداد|" + RENT + "|18/6/2024|4",
				"0|700|سلفة|" + LOAN + "|20/6/2024|3",
				str(R.string.inmonystt) + "   :  4,400",
				str(R.string.otmonystt) + "  :  1,200",
				str(R.string.balrey) + "  :  -300",
				str(R.string.baltotaal) + "  :  2,900");
	}

	@Test
	public void accountStatementShowsRowsAndWritesPdf() throws Exception {
		enterLedger();
		Main_Re4 a = start(Main_Re4.class);
		pickDate(a, R.id.datepire2, 1, 6, 2024);
		type(a, R.id.editacin1r, "40009");
		click(a, R.id.icopdf1);
		assertEquals(str(R.string.formatnoaccfu), toast());
		assertNull(nextScreen(a));
		click(a, R.id.showre12);
		assertEquals(str(R.string.formatnoaccfu), toast());
		assertNull(nextScreen(a));

		click(a, R.id.b_searacc1r);
		ViewGroup search = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		ListView list = (ListView) search.getChildAt(1);
		assertEquals("40001 " + SALES, list.getItemAtPosition(3).toString());
		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
		click(a, R.id.showre12);
		// sales is credited: 1,500 before the date, 400 and 2,500 from it, in date order
		assertTable(follow(a), 3,
				"400|0|إيداع|12/6/2024|1",
				"2,500|0|" + INVOICE + "|15/6/2024|2",
				str(R.string.debitst) + "   :  0",
				str(R.string.creditst) + "  :  2,900",
				str(R.string.balrey) + "  :  -1,500",
				str(R.string.totalst) + "  :  -4,400");

		// the PDF icon takes the account the show button took
		click(a, R.id.icopdf1);
		assertPdf(follow(a), visual(str(R.string.repst4)),
				"1/6/2024  : " + visual(str(R.string.datefr)) + "    " + visual(SALES) + " : " + visual(str(R.string.accst)),
				"2,500 0 12 " + visual("فاتورة") + " 15/6/2024 2", "2,900 0 " + visual(str(R.string.totalst)),
				"-1,500 " + visual(str(R.string.balrey)), "-4,400 " + visual(str(R.string.totalst)));

		// the PDF icon alone takes the account typed now
		type(a, R.id.editacin1r, "30001");
		click(a, R.id.icopdf1);
		assertEquals("30001", shadowOf(a).getNextStartedActivity().getStringExtra("naacc11"));
	}

	@Test
	public void balanceShowsFourSectionsTheirNetsAndWritesPdf() throws Exception {
		enterLedger();
		Main_Re5 a = start(Main_Re5.class);
		pickDate(a, R.id.datepire, 1, 6, 2024);
		click(a, R.id.showre1);
		// columns: to date, from the date, before it. Rent's movements from the date cancel out;
		// the difference is the cash box.
		String total = str(R.string.totalst);
		assertTable(follow(a), 3,
				"4,400|2,900|1,500|" + SALES + "|40001", "4,400|2,900|1,500|" + total + "|",
				"1,800|0|1,800|" + RENT + "|30001", "1,800|0|1,800|" + total + "|",
				"2,600|2,900|-300|" + str(R.string.suractvst) + "|", "",
				"400|400|0|" + BANK + "|10001", "400|400|0|" + total + "|",
				"700|700|0|" + LOAN + "|20001", "700|700|0|" + total + "|",
				"-300|-300|0|" + str(R.string.defcashst2) + "|", "",
				"2,900|||" + str(R.string.diffst) + "|");

		click(a, R.id.icopdf1);
		assertPdf(follow(a), visual(str(R.string.repst5)), visual(str(R.string.datefr)) + "   1/6/2024",
				"4,400 2,900 1,500 " + visual(SALES) + " 40001", "2,600 2,900 -300 " + visual(str(R.string.suractvst)),
				"-300 -300 0 " + visual(str(R.string.defcashst2)), "2,900 " + visual(str(R.string.diffst)));
	}

	/** The four accounts 10001, 20001, 30001, 40001 and the seven entries of the class comment. */
	static void enterLedger() {
		MainAcc acc = start(MainAcc.class);
		String[] names = {BANK, LOAN, RENT, SALES};
		for (int t = 0; t < 4; t++) {
			((Spinner) acc.findViewById(R.id.spinner1)).setSelection(t);
			ShadowLooper.idleMainLooper();
			type(acc, R.id.editNaacc, names[t]);
			click(acc, R.id.b_savtit1);
			assertEquals(str(R.string.saveok), toast());
		}
		Main_In1 in = start(Main_In1.class);
		entry(in, 10, 1, "1500", "40001", "بيع");
		entry(in, 15, 6, "2500", "40001", INVOICE);
		entry(in, 20, 6, "700", "20001", "سلفة");
		entry(in, 18, 6, "1200", "30001", "استرداد");
		Main_In2 out = start(Main_In2.class);
		entry(out, 20, 2, "1800", "30001", "دفعة");
		entry(out, 16, 6, "1200", "30001", "دفعة");
		Main_In3 j = start(Main_In3.class);
		pickDate(j, R.id.datein1e, 12, 6, 2024);
		click(j, R.id.b_addin1e);
		type(j, R.id.editmoin1e, "400");
		type(j, R.id.editacin1e, "10001");
		type(j, R.id.editacin2e, "40001");
		type(j, R.id.editmmin1e, "إيداع");
		click(j, R.id.b_savtit1e);
		assertEquals(str(R.string.saveok), toast());
	}

	/** One money-in or money-out entry on Main_In1 / Main_In2 (the same layout). */
	static void entry(Activity a, int day, int month, String amount, String account, String memo) {
		pickDate(a, R.id.datein1, day, month, 2024);
		click(a, R.id.b_addin1);
		type(a, R.id.editmoin1, amount);
		type(a, R.id.editacin1, account);
		type(a, R.id.editmmin1, memo);
		click(a, R.id.b_savtit1);
		assertEquals(str(R.string.saveok), toast());
	}

	/** The report table's rows from the given one on, cell texts trimmed and joined with '|'. */
	static void assertTable(Activity report, int from, String... rows) {
		TableLayout t = report.findViewById(R.id.table_mainr);
		List<String> got = new ArrayList<>();
		for (int r = from; r < t.getChildCount(); r++) {
			TableRow row = (TableRow) t.getChildAt(r);
			List<String> cells = new ArrayList<>();
			for (int c = 0; c < row.getChildCount(); c++) cells.add(((TextView) row.getChildAt(c)).getText().toString().trim());
			got.add(String.join("|", cells));
		}
		assertEquals(Arrays.asList(rows), got);
	}

	/** Checks the ACTION_VIEW the report started and that Rep_4.pdf's text holds the given lines. */
	static void assertPdf(Activity report, String... lines) throws Exception {
		File f = new File(Environment.getExternalStorageDirectory(), "Android/RepAcc/Rep_4.pdf");
		Intent view = shadowOf(report).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.fromFile(f), view.getData());
		assertEquals("application/pdf", view.getType());
		PdfReader r = new PdfReader(f.getPath());
		String text = PdfTextExtractor.getTextFromPage(r, 1);
		r.close();
		for (String line : lines) assertTrue(line + " not in\n" + text, text.contains(line));
	}

	/** Arabic as the PDF must hold it: shaped, in visual (reversed) order. */
	static String visual(String arabic) {
		return new StringBuilder(Farsi.Convert(arabic)).reverse().toString();
	}
}
