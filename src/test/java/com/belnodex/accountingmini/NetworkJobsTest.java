/*
 * Runs the screens and the polling service that talk to the server against a local BackendStub.
 * Before each test the stub starts, and its base URL and "chatyname" go into preferences.
 * AsyncTasks are also made to run on the calling thread, and media gets an empty info provider.
 * After each test the stub stops. Messages from other users are posted to the stub directly, and
 * services are run through a ServiceController. Later polls are triggered by advancing the paused
 * main looper's clock. A custom runner and three empty shadows change how Robolectric loads
 * classes, so that the HTTP client and the framework's tab code run.
 */
package com.belnodex.accountingmini;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadows.ShadowViewGroup;

import java.time.Duration;
import java.util.Map;

import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Edit user, background messages, group chat, notices and private chat, against backend.BackendStub. */
@RunWith(NetworkJobsTest.Runner.class)
@org.robolectric.annotation.Config(shadows = {NetworkJobsTest.RealTabHost.class, NetworkJobsTest.RealTabSpec.class, NetworkJobsTest.RealTabActivity.class})
public class NetworkJobsTest extends AppTestBase {

	/** Robolectric's TabHost and TabActivity shadows skip the framework code (no tab indicators); these empty ones let it run. */
	@Implements(TabHost.class) public static class RealTabHost extends ShadowViewGroup {}
	@Implements(TabHost.TabSpec.class) public static class RealTabSpec {}
	@Implements(TabActivity.class) public static class RealTabActivity extends ShadowActivity {}

	/**
	 * android-all's few org.apache.http classes (SSLSocketFactory among them) would hide httpclient's, so the whole
	 * package comes from the class path (httpclient first there). Sandboxes are told apart by classes, not packages:
	 * the class entry keeps this set-up out of the other tests' sandbox.
	 */
	public static class Runner extends RobolectricTestRunner {
		public Runner(Class<?> c) throws InitializationError {
			super(c);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod m) {
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(m)).doNotAcquirePackage("org.apache.http.")
					.doNotAcquireClass("org.apache.http.conn.ssl.SSLSocketFactory").build();
		}
	}

	// The current test's backend, started again in each @Before.
	BackendStub stub;

	@Before
	public void backend() throws Exception {
		// 443 is the standard HTTPS port.
		stub = BackendStub.start(443, true);
		prefs().edit().putString("urlserver", stub.baseUrl()).putString("chatyname", "sami").commit();
		new UrlServerGet(app());
		// AsyncTasks run at once on the calling thread; their onPostExecute waits for the looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Robolectric decodes no media: without this MediaPlayer.create gives null for the send sound.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
	}

	@After
	public void stopBackend() {
		stub.stop();
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Another user posts a message to the backend. */
	void post(String from, String to, String rec, String type, String text) {
		// namefr is the address up to "@". In these tests, messrec "1" to "all" feeds the group
		// chat, "2" to an address a private chat, and "3" to "not" the notices.
		stub.post("send_messAcc.php", Map.of("emailfr", from, "namefr", from.replaceAll("@.*", ""), "emailto", to,
				"messtype", type, "messrec", rec, "messstat", "1", "messdata", text, "sendtimestamp", "1700000000000"));
	}

	/** Starts a polling service as Android would; its first poll runs at once. */
	static ServiceController<? extends Service> runService(Intent intent) throws Exception {
		ServiceController<? extends Service> s = Robolectric.buildService(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create().startCommand(0, 1);
		ShadowLooper.idleMainLooper();
		return s;
	}

	static int queued() {
		// The count of queued main-looper messages shows whether a second start scheduled another
		// delayed poll.
		return ((ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue())).internalGetSize();
	}

	static void tenSeconds() {
		// Moving the paused clock on 10 seconds runs every message that falls due in that time,
		// including the service's next poll.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
	}

	@Test
	public void editUserUpdatesServerAndLocalRow() throws Exception {
		addUser("sami", "pw1", "sami@example.org");
		// Without "urlserver" the screen has to fetch it first; the check below shows it was
		// stored again.
		prefs().edit().remove("urlserver").commit();
		Main_EditUser a = start(Main_EditUser.class);
		type(a, R.id.editusername, "samir");
		type(a, R.id.edituserpass, "pw2");
		type(a, R.id.edituserpass2, "pw2");
		click(a, R.id.butaddusser);
		// The result comes through Main_Toast, so starting that screen shows the toast.
		follow(a);
		assertEquals(str(R.string.saveedit), toast());
		assertEquals(stub.baseUrl(), prefs().getString("urlserver", ""));
		// The stub holds the new name and password under the user's address.
		assertEquals("samir pw2", stub.users().get("sami@example.org").get("nameusr") + " " + stub.users().get("sami@example.org").get("passusr"));
		assertEquals("pw2", DATAAdapter.getAllDataUser("samir").get(0).getPSUSER());

		// Another address now holds the wanted name, so the rename is refused and the local row
		// keeps its old name.
		stub.post("update_email_infAcc2.php", Map.of("emailusr", "rami@example.org", "nameusr", "rami"));
		type(a, R.id.editusername, "rami");
		click(a, R.id.butaddusser);
		follow(a);
		assertEquals(str(R.string.upusrno), toast());
		assertEquals(1, DATAAdapter.validateUser("samir"));

		a.findViewById(R.id.butaddusser).performClick(); // the server URL is fetched; the update waits for the looper
		// Stopping the stub before the looper runs makes the pending update fail, which gives
		// addusrno.
		stub.stop();
		ShadowLooper.idleMainLooper();
		follow(a);
		assertEquals(str(R.string.addusrno), toast());

		// With no active network DetectConnection reports offline, and the screen stops before any
		// request.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(a, R.id.butaddusser);
		assertEquals(str(R.string.errorinternet), toast());
	}

	@Test
	public void connectivityChangeStartsPollingThatNotifies() throws Exception {
		addUser("sami", "pw1", "sami@example.org");
		post("rami@example.org", "all", "1", "1", "hello");
		// The broadcast reaches the app's connectivity receiver, which starts MyTimer.
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		ShadowLooper.idleMainLooper();
		Intent service = shadowOf(app()).getNextStartedService();
		assertEquals(MyTimer.class.getName(), service.getComponent().getClassName());
		ServiceController<? extends Service> timer = runService(service);
		// The first poll stored the group message.
		assertEquals("hello", DATAAdapter.getAllDataMessByTime("1").get(0).getDATAMESS());
		int queued = queued();
		timer.startCommand(0, 2); // another connectivity change: still one polling chain
		ShadowLooper.idleMainLooper();
		// An unchanged queue size shows that the second start added no second poll.
		assertEquals(queued, queued());
		Notification n = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		// The notification's content intent opens Main_Chaty, which then lists the stored message.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Main_Chaty.class.getName(), open.getComponent().getClassName());
		ListView lv = start(Main_Chaty.class, open).findViewById(R.id.chat_list_view2);
		assertEquals("hello", ((OneComment) lv.getAdapter().getItem(0)).comment);
	}

	@Test
	public void pollSkipsStoredIdsAndNoticesInOtherLanguage() throws Exception {
		addUser("sami", "pw1", "sami@example.org");
		DATAAdapter.addinfoCom(new UserDataCom(1, "app", "1", "", "", 1, "1")); // last id seen, as a closed chat leaves it
		post("rami@example.org", "all", "1", "1", "hello");
		post("owner@mail.example", "not", "3", "1", "notice in the other language");
		runService(new Intent(app(), MyTimer.class));
		tenSeconds(); // the next poll asks again from id 1
		assertEquals(1, DATAAdapter.validateMessNumber("2", "1"));
		assertEquals(0, DATAAdapter.validateMess("3"));
	}

	@Test
	public void groupChatSendsAndReceives() throws Exception {
		addUser("sami", "pw1", "sami@example.org");
		Main_Chaty c = start(Main_Chaty.class);
		// Starting Main_Chaty starts the polling service, which is run here so that later polls
		// happen.
		runService(shadowOf(app()).getNextStartedService());
		// Tab 0 is the group chat.
		c.getTabWidget().getChildTabViewAt(0).performClick();
		type(c, R.id.chat_text_edit2, "hello");
		click(c, R.id.chat_send_button2);
		Map<String, String> sent = stub.messages().get(0);
		// The sent text carries a trailing tab, and the sender name comes from "chatyname".
		assertEquals("all hello\t sami", sent.get("emailto") + " " + sent.get("messdata") + " " + sent.get("namefr"));
		// The own message is stored locally with ANNMESS 2, as in the private chat below.
		assertEquals(2, DATAAdapter.getAllDataMessByTime("1").get(0).getANNMESS());

		post("rami@example.org", "all", "1", "1", "hi");
		tenSeconds();
		ListView lv = c.findViewById(R.id.chat_list_view2);
		// After the next poll the list holds the sent message and the received one.
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals("hi\t", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.mess1)).getText().toString());
	}

	@Test
	public void ownerNoticeShowsForOtherUserAndIsDeleted() throws Exception {
		addUser("owner", "pw", "owner@mail.example");
		Main_Chaty o = start(Main_Chaty.class);
		type(o, R.id.putpost, "meeting at 9");
		click(o, R.id.addpo);
		// Posting a notice reports its result through Main_Toast, and the stub receives it
		// addressed to "not".
		assertEquals("Main_Toast", nextScreen(o));
		assertEquals("not", stub.messages().get(0).get("emailto"));

		closeDatabase(); // another user's phone
		// Deleting the file makes the second user's database start empty.
		app().deleteDatabase(DATAAdapter.DATABASE_NAME);
		freshDatabase();
		addUser("sami", "pw1", "sami@example.org");
		runService(new Intent(app(), MyTimer.class));
		Main_Chaty c = start(Main_Chaty.class);
		ListView notices = c.findViewById(R.id.chat_list_view222);
		View row = notices.getAdapter().getView(0, null, notices);
		assertEquals("meeting at 9", ((TextView) row.findViewById(R.id.mess1)).getText().toString());
		// The row's delete button removes the stored notice.
		row.findViewById(R.id.delepo).performClick();
		assertEquals(0, DATAAdapter.validateMess("3"));
	}

	@Test
	public void privateChatWithContact() throws Exception {
		addUser("sami", "pw1", "sami@example.org");
		Main_Chaty c = start(Main_Chaty.class);
		// The service intent is kept so it can be run after the reply is posted.
		Intent timer = shadowOf(app()).getNextStartedService();
		// Tab 1 lists contacts, and the first row is the owner's address.
		c.getTabWidget().getChildTabViewAt(1).performClick();
		ListView contacts = c.findViewById(R.id.chat_list_view1not);
		contacts.getAdapter().getView(0, null, contacts).performClick();
		Main_Chaty2 p = (Main_Chaty2) follow(c);
		type(p, R.id.chat_text_edit22, "question");
		click(p, R.id.chat_send_button22);
		Map<String, String> sent = stub.messages().get(0);
		// A private message goes to the contact's address with messrec "2".
		assertEquals("owner@mail.example 2", sent.get("emailto") + " " + sent.get("messrec"));
		assertEquals(2, DATAAdapter.getAllDataMessOfContact("2", "owner@mail.example").get(0).getANNMESS());

		post("owner@mail.example", "sami@example.org", "2", "1", "answer");
		runService(timer);
		ListView lv = p.findViewById(R.id.chat_list_view22);
		assertEquals("answer\t", ((OneComment) lv.getAdapter().getItem(1)).comment);

		type(p, R.id.chat_text_edit22, "one");
		p.findViewById(R.id.chat_send_button22).performClick(); // its reply comes after the next send
		type(p, R.id.chat_text_edit22, "two");
		click(p, R.id.chat_send_button22);
		assertEquals(2, ((OneComment) lv.getAdapter().getItem(2)).comment6);
	}
}
