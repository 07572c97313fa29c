/*
 * Drives MainActivity through its bottom tabs: the home grid's launches, the message list with
 * swipe-to-delete, reload and clear, the empty view, and the profile's edits, about screen, logout
 * and id check. Users are registered and logged in through WebServiceUtil, and the results are
 * written under the preference keys the screens read. moveApplication calls an admin URL at
 * Standin.address() to create progress messages. Each test builds its own main screen with
 * startMain, so preferences must be written before that call for the screen to show that user.
 */
package com.simple.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.simple.Standin;
import com.simple.app.others.AboutActivity;
import com.simple.app.others.LoginActivity;
import com.simple.app.others.UserInfoNameChangeActivity;
import com.simple.app.others.UserInfoSfzChangeActivity;
import com.simple.syfw.R;
import com.simple.utils.PrefUtils;
import com.simple.webservice.WebServiceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after log in: the home grid, the progress messages and the profile. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Application context used for every PrefUtils write; set before each test, after
	 * Standin.address() has been called.
	 */
	private Context app;

	@Before
	public void pointAtStandin() {
		Standin.address();
		app = RuntimeEnvironment.getApplication();
	}

	/** registers a user at the stand-in and stores what LoginActivity stores; returns the usercode */
	private String logIn(String tel, String idcard, String name) throws Exception {
		// The same password is used to register, to log in and in the stored preference.
		WebServiceUtil.userRegister(name, idcard, tel, "abc12345", "abc12345");
		// Login answers with a JSON array whose first object supplies the usercode, idcard and
		// name, so the stored values come from the service and not from the arguments.
		JSONObject user = new JSONArray(WebServiceUtil.getLoginInfo(tel, "abc12345")).getJSONObject(0);
		PrefUtils.putString("tel", tel, app);
		PrefUtils.putString("usercode", user.getString("usercode"), app);
		PrefUtils.putString("password", "abc12345", app);
		PrefUtils.putString("idcard", user.getString("idcard"), app);
		PrefUtils.putString("name", user.getString("name"), app);
		return user.getString("usercode");
	}

	/** the back office moves the application; the stand-in records a progress message */
	private void moveApplication(String s1, String state, String msg) throws Exception {
		URL url = new URL("http://" + Standin.address() + "/admin/state?s1=" + s1 + "&state=" + state + "&msg="
				+ URLEncoder.encode(msg, "UTF-8"));
		// Reading the stream to its end completes the request before the method returns, so the
		// message exists when the main screen later loads; try-with-resources closes the stream
		// even if reading throws.
		try (InputStream in = url.openStream()) {
			while (in.read() >= 0) {
			}
		}
	}

	/** started as LoginActivity starts it, then the tab clicked */
	private Activity startMain(int tab) {
		Activity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
		main.findViewById(tab).performClick();
		// Idling runs the work the tab click posted, so the chosen tab's content is shown before
		// the caller looks up its views.
		shadowOf(main.getMainLooper()).idle();
		return main;
	}

	private String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void eachHomeGridItemOpensItsScreen() {
		Activity main = startMain(R.id.llBottomTabTab0);
		GridView grid = (GridView) main.findViewById(R.id.gv_home);
		// screens and types are parallel arrays indexed by grid position: position 0 must open
		// ServiceDetailActivity with type sydj, and position 2 must open AffairSearchActivity with
		// no type extra, which getStringExtra reports as null.
		Class<?>[] screens = {ServiceDetailActivity.class, ServiceDetailActivity.class, AffairSearchActivity.class,
				MedicineActivity.class, IncentiveEntryActivity.class, AffairNewsActivity.class, MzjkscNewActivity.class};
		String[] types = {"sydj", "zsysp", null, null, null, null, null};
		for (int i = 0; i < screens.length; i++) {
			// getView builds a fresh item view for position i that serves only as the clicked
			// view; the position and the id are both i.
			grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			assertEquals(types[i], next.getStringExtra("type"));
		}
	}

	@Test
	public void listsDeletesAndClearsTheMessages() throws Exception {
		String usercode = logIn("13704040001", "320402198804010112", "消息甲");
		// Creates one application for this user with a random last argument; the first object of
		// the reply carries the s1 that the admin URL needs.
		String reply = WebServiceUtil.addandUpdateApplyDataByStep("[{\"sqyh\":\"" + usercode + "\",\"hjxz\":\"1\",\"hjfl\":\"1\"}]",
				"1", UUID.randomUUID().toString());
		String s1 = new JSONArray(reply).getJSONObject(0).getString("s1");
		// Two state changes give two messages, and the list shows the newest first: row 0 reads
		// the finished state, and after it is deleted the remaining row reads the in-progress one.
		moveApplication(s1, "1", "正在办理");
		moveApplication(s1, "4", "已办结");

		Activity main = startMain(R.id.llBottomTabTab1);
		RecyclerView rv = (RecyclerView) main.findViewById(R.id.rv);
		Standin.await(() -> rv.getChildCount() == 2);
		assertEquals("您的一孩生育服务联系单：已办结", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_message)).getText().toString());

		// a swipe to the left shows the first row's delete item
		ViewGroup row = (ViewGroup) rv.getChildAt(0);
		// The touches run along the vertical middle of the first row: down at x=300, moves in
		// 10-pixel steps down to 150, up at 150, which makes a 150-pixel drag to the left.
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
		for (int x = 290; x >= 150; x -= 10) {
			rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 150, y, 0));
		// Idling 500 ms lets the row's settling animation finish before its translation is read.
		shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(500));
		View delete = ((ViewGroup) row.getChildAt(0)).getChildAt(0);
		// The row's second child must slide left by exactly the delete item's width, within half a
		// pixel, which shows that the delete item is fully revealed.
		assertEquals(-delete.getWidth(), row.getChildAt(1).getTranslationX(), 0.5);
		delete.performClick();
		// The adapter drops the row at once; the server-side removal is checked with await, which
		// leaves room for it to finish asynchronously, until one log entry remains.
		assertEquals(1, rv.getAdapter().getItemCount());
		Standin.await(() -> new JSONArray(WebServiceUtil.getJpushLog(usercode)).length() == 1);

		// a row opens the applications; coming back reloads this user's messages
		Standin.await(() -> rv.getChildCount() == 1);
		((ViewGroup) rv.getChildAt(0)).getChildAt(1).performClick();
		// The row starts the search screen for a result; handing back RESULT_CANCELED with no data
		// is enough to make the main screen reload the list, so the next assertion reads the
		// reloaded row.
		ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(AffairSearchActivity.class.getName(), search.intent.getComponent().getClassName());
		shadowOf(main).receiveResult(search.intent, Activity.RESULT_CANCELED, null);
		Standin.await(() -> rv.getChildCount() == 1 && rv.getVisibility() == View.VISIBLE);
		assertEquals("您的一孩生育服务联系单：正在办理", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_message)).getText().toString());

		main.findViewById(R.id.tv_btn_right).performClick();
		// The clear button asks for confirmation in a dialog built from the com.simple.lib
		// resources; its positive button empties the list and the user's log, after which the
		// service answers an empty JSON array.
		ShadowDialog.getLatestDialog().findViewById(com.simple.lib.R.id.btnAlertDialogPositive).performClick();
		Standin.await(() -> rv.getAdapter().getItemCount() == 0);
		assertEquals("[]", WebServiceUtil.getJpushLog(usercode));
	}

	@Test
	public void noMessagesShowsTheEmptyView() throws Exception {
		logIn("13704040002", "320402198804010227", "消息乙");
		Activity main = startMain(R.id.llBottomTabTab1);
		// A newly registered user has no messages, so the empty layout becomes visible and the
		// list is GONE.
		Standin.await(() -> main.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, main.findViewById(R.id.rv).getVisibility());
	}

	/** opens the profile row's screen, fills its field, saves, and hands its result back to the main screen */
	private void edit(Activity main, int row, Class<?> screen, int requestCode, int field, String value) throws Exception {
		main.findViewById(row).performClick();
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(screen.getName(), started.intent.getComponent().getClassName());
		// Only the low 16 bits are compared, because a request code started through a fragment
		// carries extra bits above them.
		assertEquals(requestCode, started.requestCode & 0xffff);
		Activity editor = Robolectric.buildActivity(screen.asSubclass(Activity.class), started.intent).setup().get();
		((EditText) editor.findViewById(field)).setText(value);
		editor.findViewById(R.id.btn_save).performClick();
		// Saving goes through the service, so the editor may finish only after the reply; the test
		// waits until it is finishing.
		Standin.await(editor::isFinishing);
		assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
		// The editor's own result code and data are handed back with the original intent, as the
		// platform does on return, so the main screen refreshes its profile rows.
		shadowOf(main).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
	}

	@Test
	public void changesTheNameAndTheIdNumber() throws Exception {
		logIn("13704040003", "320402198804010331", "资料丙");
		Activity main = startMain(R.id.llBottomTabTab3);
		assertEquals("资料丙", text(main, R.id.tv_user_name));
		// The id number is masked on screen: the first three and last four digits are kept around
		// eight asterisks.
		assertEquals("320********0331", text(main, R.id.tv_sfz));
		// The sex is derived from the id number and matches the parity of its seventeenth digit: 3
		// here gives 男, and 4 after the change gives 女.
		assertEquals("男", text(main, R.id.tv_sex));

		edit(main, R.id.ll_yhm, UserInfoNameChangeActivity.class, 11, R.id.et_name, "资料丁");
		assertEquals("资料丁", text(main, R.id.tv_user_name));
		// After a name change, the usercode row shows the new name as well.
		assertEquals("资料丁", text(main, R.id.tv_usercode));

		edit(main, R.id.ll_sfz, UserInfoSfzChangeActivity.class, 10, R.id.et_sfz, "320402198804010446");
		assertEquals("320********0446", text(main, R.id.tv_sfz));
		assertEquals("女", text(main, R.id.tv_sex));

		// Logging in again confirms that the service stored both changes, not only the screen.
		JSONObject user = new JSONArray(WebServiceUtil.getLoginInfo("13704040003", "abc12345")).getJSONObject(0);
		assertEquals("资料丁", user.getString("name"));
		assertEquals("320402198804010446", user.getString("idcard"));
	}

	@Test
	public void opensAboutAndLogsOut() throws Exception {
		logIn("13704040004", "320402198804010550", "资料戊");
		Activity main = startMain(R.id.llBottomTabTab3);
		main.findViewById(R.id.ll_gy).performClick();
		Intent about = shadowOf(main).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		Activity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		// Only the prefix is checked; the version text after it is not fixed by this test.
		assertTrue(text(aboutScreen, R.id.tv_version).startsWith("版本号:"));

		main.findViewById(R.id.fl_exit).performClick();
		// Logout finishes the main screen and starts LoginActivity.
		assertTrue(main.isFinishing());
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aStoredIdOfAnotherLengthIsReported() {
		// A ten-digit id is stored without logging in; the profile reports it in a toast and shows
		// the raw value unmasked.
		PrefUtils.putString("idcard", "3204021988", app);
		Activity main = startMain(R.id.llBottomTabTab3);
		assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
		assertEquals("3204021988", text(main, R.id.tv_sfz));
	}
}
