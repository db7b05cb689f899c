/*
 * Drives the screens that work without the server end to end, each test on the fresh database from
 * AppTestBase. Small helpers fetch the latest alert dialog after idling the looper. They click its
 * buttons and list rows, and reach into a custom dialog view by child index. Accounts can also be
 * seeded straight into the database. The three entry screens share one routine, parameterised by
 * tile, entry type and view ids. The tests assert on toasts, the next screen's name, view texts
 * and stored rows.
 */
package com.belnodex.accountingmini;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, settings menu, accounts, money in, money out and journal entries, help, backup and restore. */
public class LocalJobsTest extends AppTestBase {

	static AlertDialog dialog() {
		// A dialog shown from posted work appears only once the looper runs, so idling comes
		// before fetching the latest one.
		ShadowLooper.idleMainLooper();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void button(AlertDialog d, int which) {
		d.getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Opens the settings menu with the b_sett icon and picks an item of the list. */
	static void menu(Activity a, int item) {
		click(a, R.id.b_sett);
		// Items are 0-based positions in the settings dialog's list.
		pick(dialog().getListView(), item);
	}

	/** The custom view of a dialog built with setView: child i of its layout. */
	static <V> V part(AlertDialog d, int i) {
		// The cast is unchecked; the caller's variable type decides the view class, and in the
		// search dialogs below child 0 is the filter field and child 1 the list.
		return (V) ((ViewGroup) shadowOf(d).getView()).getChildAt(i);
	}

	static void pick(ListView list, int pos) {
		// A row view is built from the adapter so the click listener sees the same row it would on
		// screen; the position doubles as the id.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
		ShadowLooper.idleMainLooper();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void account(int no, String name, int type) {
		// Writing straight to the database skips MainAcc's numbering, so the entry tests can use
		// fixed account numbers.
		DATAAdapter.addAccNewData(new UserDataAcc(no, name, type, 0, 0, "", ""));
	}

	@Test
	public void homeTilesOpenTheirScreens() {
		MainM m = start(MainM.class);
		click(m, R.id.rl01);
		assertEquals("Main2", nextScreen(m));
		click(m, R.id.rl02);
		assertEquals("MainRe", nextScreen(m));
		click(m, R.id.rl03);
		// The settings menu has nine items, positions 0 to 8 as menu() uses them below.
		assertEquals(9, dialog().getListView().getCount());
		dialog().dismiss();
		click(m, R.id.rl04);
		// The chat tile only shows a toast and opens no screen.
		assertEquals(str(R.string.stopchat), toast());
		assertNull(nextScreen(m));
	}

	@Test
	public void settingsMenuItemsOfHomeAndEntries() {
		addUser("sami", "pw1", "sami@example.org");
		// With "typuserlogin" at "1", menu item 6 logs out: it sets the value to "0", and
		// MainActivity then sends the user to Main_Login.
		prefs().edit().putString("typuserlogin", "1").commit();
		// Both screens offer the same settings menu, so every item is checked on each.
		for (Class<? extends Activity> c : new Class[] {MainM.class, Main2.class}) {
			Activity a = start(c);
			for (int item = 0; item < 2; item++) {
				// Without the reset, toast() could still return the previous item's toast if this
				// item showed none.
				ShadowToast.reset();
				menu(a, item);
				assertEquals(str(R.string.exptal), toast());
			}
			menu(a, 2);
			assertEquals("MainAcc", nextScreen(a));
			menu(a, 4);
			// Item 4 asks for confirmation first; the neutral button closes the dialog without
			// restoring.
			assertEquals(str(R.string.acti2), shadowOf(dialog()).getMessage());
			button(dialog(), DialogInterface.BUTTON_NEUTRAL);
			menu(a, 5);
			assertEquals("Main_EditUser", nextScreen(a));
			menu(a, 6);
			assertEquals("0", prefs().getString("typuserlogin", "1"));
			assertEquals("Main_Login", nextScreen(start(MainActivity.class)));
			// Logging in again keeps the next loop pass on Main2 in the logged-in state.
			prefs().edit().putString("typuserlogin", "1").commit();
			menu(a, 7);
			assertEquals("Main_Hel", nextScreen(a));
			menu(a, 8);
			assertEquals(str(R.string.app_name), shadowOf(dialog()).getTitle());
			// Child 1 of the about dialog's custom view holds the version text.
			assertTrue(((TextView) part(dialog(), 1)).getText().toString().contains("V 1.4"));
			button(dialog(), DialogInterface.BUTTON_NEUTRAL);
			assertNull(nextScreen(a));
		}
	}

	@Test
	public void accountsGetNumbersByTypeAndAreSavedEditedAndSearched() {
		MainAcc a = start(MainAcc.class);
		// The first number of account type 1 is 10001: the leading digit follows the type and the
		// rest counts up, so type 2 starts at 20001 and, after 20001 is saved, add shows 20002.
		assertEquals("10001", text(a, R.id.teditNoacc));
		click(a, R.id.b_savtit1);
		// An empty name is refused with the empdata message.
		assertEquals(str(R.string.empdata), toast());
		type(a, R.id.editNaacc, "Cash box");
		click(a, R.id.b_savtit1);
		assertEquals(str(R.string.saveok), toast());
		((Spinner) a.findViewById(R.id.spinner1)).setSelection(1);
		// The spinner reports its selection through posted work, so the looper runs before the
		// number is read.
		ShadowLooper.idleMainLooper();
		assertEquals("20001", text(a, R.id.teditNoacc));
		type(a, R.id.editNaacc, "Bank's loan");
		click(a, R.id.b_savtit1);
		assertEquals(str(R.string.saveok), toast());
		click(a, R.id.b_addin1);
		assertEquals("20002", text(a, R.id.teditNoacc));

		click(a, R.id.b_searchin1);
		AlertDialog d = dialog();
		ListView list = part(d, 1);
		// Both saved accounts are listed before any filter is typed.
		assertEquals(2, list.getAdapter().getCount());
		((EditText) part(d, 0)).setText("cash");
		// The list is fetched again after typing, and "cash" still matches "Cash box", so the
		// filter ignores case.
		list = part(d, 1);
		assertEquals(1, list.getAdapter().getCount());
		pick(list, 0);
		assertEquals("10001", text(a, R.id.teditNoacc));
		assertEquals("Cash box", text(a, R.id.editNaacc));
		type(a, R.id.editNaacc, "Cash");
		click(a, R.id.b_savtit1);
		assertEquals(str(R.string.saveedit), toast());
		// Saving from a search result edits the row under the same number and adds none; the
		// lookup by number returns the new name.
		assertEquals("Cash", DATAAdapter.validateAccName("10001"));
		List<UserDataAcc> all = DATAAdapter.getAllDataAcc("1", "2", "3", "4");
		// Asking for types 1 to 4 returns both rows ordered by number, and each prints as number
		// and name.
		assertEquals("[10001 Cash, 20001 Bank's loan]", all.toString());
		assertEquals(1, all.get(0).getTYACC());
		assertEquals(2, all.get(1).getTYACC());
	}

	/**
	 * Drives an entry screen started from its Main2 tile: picks 17 May 2023, checks the empty amount
	 * and unknown account messages, picks the account in the search list, saves, finds the entry again
	 * by number and year, edits its amount, then saves it with a 2022 date and again with a 2023 one:
	 * each takes its year's next number; from there it finds and edits the 2022 entry. ids: date icon,
	 * amount, memo, save, add, entry search, account search; accIds and accs: the account fields and
	 * numbers. Returns the stored row.
	 */
	private UserDataH entry(int tile, String tpa, int[] ids, int[] accIds, String... accs) throws Exception {
		// The account numbers are fixed; 10000 is the cash box that money in and money out use as
		// their other side.
		account(10000, "Cash box", 1);
		account(10001, "Sales", 4);
		account(30001, "Rent", 3);
		Main2 home = start(Main2.class);
		click(home, tile);
		// The tile only fires an intent; follow starts the entry screen from it.
		Activity a = follow(home);
		pickDate(a, ids[0], 17, 5, 2023);
		type(a, ids[2], "Ali's first");
		// The accounts are filled before the amount, so the first save fails only on the empty
		// amount.
		for (int k = 0; k < accIds.length; k++) type(a, accIds[k], accs[k]);
		click(a, ids[3]);
		assertEquals(str(R.string.empdata), toast());
		type(a, ids[1], "250");
		// 19999 is not among the seeded accounts, so saving is refused with formatnoaccfu.
		type(a, accIds[0], "19999");
		click(a, ids[3]);
		assertEquals(str(R.string.formatnoaccfu), toast());
		click(a, ids[6]);
		ListView list = part(dialog(), 1);
		// The search list is scanned for the row whose text starts with the wanted account number.
		int i = 0;
		while (!list.getAdapter().getItem(i).toString().startsWith(accs[0])) i++;
		pick(list, i);
		assertEquals(accs[0], text(a, accIds[0]));
		click(a, ids[3]);
		assertEquals(str(R.string.saveok), toast());

		// Add clears the form, so the values checked after the search must come back from the
		// database.
		click(a, ids[4]);
		assertEquals("", text(a, ids[1]));
		click(a, ids[5]);
		AlertDialog d = dialog();
		// The search dialog's year field starts with the year of the picked date.
		assertEquals("2023", ((EditText) part(d, 1)).getText().toString());
		((EditText) part(d, 0)).setText("1");
		button(d, DialogInterface.BUTTON_POSITIVE);
		assertEquals("250", text(a, ids[1]));
		// Checking the last account field also covers the journal screen's second account.
		assertEquals(accs[accs.length - 1], text(a, accIds[accIds.length - 1]));
		assertEquals("Ali's first", text(a, ids[2]));
		type(a, ids[1], "300");
		click(a, ids[3]);
		assertEquals(str(R.string.saveedit), toast());

		List<UserDataH> rows = DATAAdapter.getAllUserDataH("2023", tpa);
		assertEquals(1, rows.size());
		UserDataH row = rows.get(0);
		assertEquals(1, row.getIDC2());
		assertEquals(Integer.parseInt(tpa), row.getENTRYH5());
		assertEquals(2023, row.getENTRYH3());
		assertEquals(300, row.getENTRYH8());
		assertEquals("Ali's first", row.getENTRYH11());
		// The date is stored as the epoch milliseconds of local midnight, in text;
		// GregorianCalendar counts months from 0, so 4 is May.
		assertEquals(Long.toString(new GregorianCalendar(2023, 4, 17).getTimeInMillis()), row.getENTRYH14());

		// Saving under a date in another year stores a new entry there; the earlier entry keeps
		// its row.
		pickDate(a, ids[0], 1, 3, 2022);
		click(a, ids[3]);
		pickDate(a, ids[0], 2, 3, 2023);
		click(a, ids[3]);
		assertEquals(str(R.string.saveok), toast());
		// Number 1 is taken in 2023, so the second 2023 save gets number 2.
		assertEquals(1, DATAAdapter.getOneDataH("2023", tpa, "2").size());

		click(a, ids[5]); // entry 1 of 2022, found from a 2023 date and edited: only that one changes
		d = dialog();
		((EditText) part(d, 0)).setText("1");
		((EditText) part(d, 1)).setText("2022");
		button(d, DialogInterface.BUTTON_POSITIVE);
		type(a, ids[1], "350");
		click(a, ids[3]);
		// Rows are told apart by year, type and number, so number 1 in each year is a separate
		// entry and only the 2022 one changed.
		assertEquals(350, DATAAdapter.getOneDataH("2022", tpa, "1").get(0).getENTRYH8());
		assertEquals(300, DATAAdapter.getOneDataH("2023", tpa, "1").get(0).getENTRYH8());
		return row;
	}

	/**
	 * Money in and money out share one layout, so both tests use these ids in the order entry()
	 * expects.
	 */
	static final int[] IN = {R.id.datein1, R.id.editmoin1, R.id.editmmin1, R.id.b_savtit1, R.id.b_addin1, R.id.b_searchin1, R.id.b_searacc1};

	@Test
	public void moneyInIsSavedFoundAndEdited() throws Exception {
		UserDataH row = entry(R.id.rl1, "1", IN, new int[] {R.id.editacin1}, "10001");
		// For money in the cash box is ENTRYH6 and the chosen account ENTRYH7; money out below
		// swaps them.
		assertEquals(10000, row.getENTRYH6());
		assertEquals(10001, row.getENTRYH7());
	}

	@Test
	public void moneyOutIsSavedFoundAndEdited() throws Exception {
		UserDataH row = entry(R.id.rl2, "2", IN, new int[] {R.id.editacin1}, "30001");
		assertEquals(30001, row.getENTRYH6());
		assertEquals(10000, row.getENTRYH7());
	}

	@Test
	public void journalEntryIsSavedFoundAndEdited() throws Exception {
		UserDataH row = entry(R.id.rl3, "3",
				new int[] {R.id.datein1e, R.id.editmoin1e, R.id.editmmin1e, R.id.b_savtit1e, R.id.b_addin1e, R.id.b_searchin1e, R.id.b_searacc1e},
				new int[] {R.id.editacin1e, R.id.editacin2e}, "30001", "10001");
		// The journal's first account field goes to ENTRYH6 and the second to ENTRYH7.
		assertEquals(30001, row.getENTRYH6());
		assertEquals(10001, row.getENTRYH7());
	}

	@Test
	public void helpShowsTextsAndIcons() {
		ViewGroup rl = start(Main_Hel.class).findViewById(R.id.RelativeLayout2h);
		// The layout holds 12 children: a text, five icon-and-text pairs, and a closing text.
		assertEquals(12, rl.getChildCount());
		String first = ((TextView) rl.getChildAt(0)).getText().toString();
		assertTrue(first.startsWith(str(R.string.help1)) && first.endsWith(str(R.string.help46)));
		int[] icons = {R.drawable.btn_add2, R.drawable.save2, R.drawable.ic_edit, R.drawable.calen_pic, R.drawable.serrch};
		int[] texts = {R.string.help47, R.string.help48, R.string.help49, R.string.help50, R.string.help51};
		for (int i = 0; i < 5; i++) {
			// Icons sit at the odd children 1 to 9 and their texts just after them at 2 to 10; for
			// i = 2 that is child 5 and child 6.
			assertEquals(str(texts[i]), ((TextView) rl.getChildAt(2 + 2 * i)).getText().toString());
			// getCreatedFromResId tells which drawable resource the background was inflated from.
			assertEquals(icons[i], shadowOf(((ImageView) rl.getChildAt(1 + 2 * i)).getBackground()).getCreatedFromResId());
		}
		assertEquals(str(R.string.help52), ((TextView) rl.getChildAt(11)).getText().toString());
	}

	@Test
	public void backupCopiesDatabaseOutAndRestoreCopiesItBack() throws Exception {
		// The code copies the device path below. Robolectric keeps the database in a temporary data dir, so
		// that path is made a link to it here (the tests run as root, as CI does), and external
		// storage gets the Android folder a device has.
		Path db = RuntimeEnvironment.getApplication().getDatabasePath(DATAAdapter.DATABASE_NAME).toPath();
		Path dev = Paths.get("/data/data/com.belnodex.accountingmini/databases/ACC_DATA_BA.db");
		Path top = dev;
		while (!Files.exists(top.getParent())) top = top.getParent();
		try {
			Files.createDirectories(dev.getParent());
			// This removes a link left behind by a run that stopped before its finally block.
			Files.deleteIfExists(dev);
			Files.createSymbolicLink(dev, db);
			File out = new File(Environment.getExternalStorageDirectory(), "Android/ACC_DATA_BA");
			MainAcc acc = start(MainAcc.class);
			type(acc, R.id.editNaacc, "Cash box");
			click(acc, R.id.b_savtit1);
			for (Class<? extends Activity> c : new Class[] {MainM.class, Main2.class}) {
				Activity a = start(c);
				// no Android folder and no backup in it: both fail and say so
				Files.deleteIfExists(out.toPath());
				Files.deleteIfExists(out.toPath().getParent());
				menu(a, 3);
				assertEquals(str(R.string.norun), toast());
				menu(a, 4);
				button(dialog(), DialogInterface.BUTTON_POSITIVE);
				assertEquals(str(R.string.norun2), toast());
				out.getParentFile().mkdirs();
				menu(a, 3);
				assertEquals(str(R.string.okrun), toast());
				// The backup is a byte-for-byte copy of the database file.
				assertArrayEquals(Files.readAllBytes(db), Files.readAllBytes(out.toPath()));
				// A second cash-box account is added after the backup, so restoring must bring the
				// count back from 2 to 1.
				click(acc, R.id.b_addin1);
				type(acc, R.id.editNaacc, "Safe");
				click(acc, R.id.b_savtit1);
				assertEquals(2, DATAAdapter.validateAccCou("1"));
				menu(a, 4);
				button(dialog(), DialogInterface.BUTTON_POSITIVE);
				assertEquals(str(R.string.okrun2), toast());
				freshDatabase(); // the app reads the restored file when it next opens the database
				assertEquals(1, DATAAdapter.validateAccCou("1"));
			}
		} finally {
			// Walks from the link up to top, deleting the link first and then each directory the
			// test created.
			for (Path p = dev; ; p = p.getParent()) {
				Files.deleteIfExists(p);
				if (p.equals(top)) break;
			}
		}
	}
}
