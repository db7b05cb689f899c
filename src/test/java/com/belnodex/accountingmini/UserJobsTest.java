/*
 * Drives the start, sign-up and login screens through AppTestBase helpers and checks which screen
 * each step opens, the toasts shown and what gets stored. Each test starts activities afresh and
 * reads the stored user and preferences after the clicks.
 */
package com.belnodex.accountingmini;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start, sign up, log in. */
public class UserJobsTest extends AppTestBase {

	@Test
	public void startOpensSignUpThenLoginThenHome() {
		assertEquals("Main_AddUser", nextScreen(start(MainActivity.class)));
		addUser("sami", "pw1", "sami@example.org");
		assertEquals("Main_Login", nextScreen(start(MainActivity.class)));
		// A stored typuserlogin of 1 marks a logged-in user, which sends start straight to MainM.
		prefs().edit().putString("typuserlogin", "1").commit();
		assertEquals("MainM", nextScreen(start(MainActivity.class)));
	}

	@Test
	public void signUpSavesUserAndOpensLogin() {
		Main_AddUser a = start(Main_AddUser.class);
		type(a, R.id.editusername, "sami");
		type(a, R.id.edituserpass, "pw1");
		type(a, R.id.edituserpass2, "pw1");
		click(a, R.id.butaddusser);
		// The email field is still empty here, so the email toast shows and no screen opens.
		assertEquals(str(R.string.emaillogin2), toast());
		assertNull(nextScreen(a));

		type(a, R.id.editemail, "sami@example.org");
		type(a, R.id.edituserpass2, "pw2");
		click(a, R.id.butaddusser);
		// The passwords pw1 and pw2 differ, so the toast begins with the password message.
		assertTrue(toast().startsWith(str(R.string.passlogin2)));
		assertNull(nextScreen(a));

		type(a, R.id.edituserpass, "pw1");
		type(a, R.id.edituserpass2, "pw1");
		click(a, R.id.butaddusser);
		assertEquals("Main_Login", nextScreen(a));
		// The password is saved as typed, pw1, for user sami.
		assertEquals("pw1", DATAAdapter.getAllDataUser("sami").get(0).getPSUSER());
	}

	@Test
	public void loginChecksNameAndPassword() {
		// The password contains an apostrophe, so login must match that character exactly.
		addUser("sami", "pw'1", "sami@example.org");
		Main_Login a = start(Main_Login.class);
		type(a, R.id.editusernamelogin, "nobody");
		type(a, R.id.edituserpasslogin, "pw1");
		click(a, R.id.butusserlogin);
		assertEquals(str(R.string.nouserf), toast());

		type(a, R.id.editusernamelogin, "sami");
		type(a, R.id.edituserpasslogin, "bad");
		click(a, R.id.butusserlogin);
		assertEquals(str(R.string.passfulsef), toast());
		assertNull(nextScreen(a));

		type(a, R.id.edituserpasslogin, "pw'1");
		click(a, R.id.butusserlogin);
		assertEquals("MainM", nextScreen(a));
		// A successful login stores typuserlogin as 1, the same value that sends start to MainM.
		assertEquals("1", prefs().getString("typuserlogin", "0"));
	}
}
