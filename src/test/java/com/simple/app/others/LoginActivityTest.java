/*
 * Drives the login, registration and password-recovery screens under Robolectric, passing the
 * Intent each screen starts into the next screen through next() so that extras carry over.
 * Accounts come either from WebServiceUtil.userRegister or from the registration screens. SMS
 * codes and the offered app version are read or set with admin(), a plain HTTP GET against
 * Standin.address(). Later results such as toasts, dialogs and started activities are polled with
 * Standin.await before they are checked. Each test registers its own phone number.
 */
package com.simple.app.others;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.simple.Standin;
import com.simple.app.main.MainActivity;
import com.simple.syfw.R;
import com.simple.utils.PrefUtils;
import com.simple.webservice.WebServiceUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in (with the update check), register, recover the password: from LoginActivity through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * Runs before every test. The returned address is not kept here; admin() asks for it again on
	 * each call.
	 */
	@Before
	public void pointAtStandin() {
		Standin.address();
	}

	@Test
	public void startsFromTheManifestAndAsksForThePhone() {
		Context app = RuntimeEnvironment.getApplication();
		// The launcher Intent from the merged manifest must name LoginActivity, so this also
		// checks which screen the app opens with.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
		Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
		((Button) login.findViewById(R.id.btn_login)).performClick();
		// With both fields empty, the username prompt comes first.
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_username, "13900030009");
		// Once a username is typed, the same click gives the password prompt, so the two checks
		// run in that order.
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logsInAndLandsOnMainActivityWithThePrefsStored() throws Exception {
		// The account is created directly through the web service, so this test does not depend on
		// the registration screens.
		WebServiceUtil.userRegister("张三", "320402199003030310", "13900030001", "abc123", "abc123");
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		logIn(login, "13900030001", "abc123");
		next(login, MainActivity.class);
		// Starting MainActivity must also finish the login screen.
		assertTrue(login.isFinishing());
		assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
		Context app = RuntimeEnvironment.getApplication();
		// Login stores the account in preferences under these keys. The usercode comes from the
		// server, so only its presence is checked.
		assertEquals("13900030001", PrefUtils.getString("tel", "", app));
		assertEquals("abc123", PrefUtils.getString("password", "", app));
		assertEquals("320402199003030310", PrefUtils.getString("idcard", "", app));
		assertEquals("张三", PrefUtils.getString("name", "", app));
		assertFalse(PrefUtils.getString("usercode", "", app).isEmpty());
	}

	@Test
	public void refusesAWrongPasswordAndAnUnknownPhone() throws Exception {
		WebServiceUtil.userRegister("李四", "320402199104040323", "13900030002", "abc123", "abc123");
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		logIn(login, "13900030002", "abc124");
		// The server answers later, so the wrong-password toast is awaited rather than read at
		// once.
		Standin.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		logIn(login, "13900030008", "abc123");
		Standin.await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void offersANewerVersionAndDownloadsItForTheInstaller() throws Exception {
		// Makes the server report versionCode 2, which the launch check of LoginActivity then
		// offers as an update.
		admin("/admin/version?versionCode=2&versionName=2.0");
		try {
			Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
			Standin.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("更新提示", shadowOf(offer).getTitle());
			// Accepting the offer starts the download, which is shown in a ProgressDialog.
			offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Standin.await(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
			// Once the install Intent has been started, the progress must stand at 100 and the
			// dialog must be closed.
			Standin.await(() -> shadowOf(login).peekNextStartedActivity() != null);
			assertEquals(100, progress.getProgress());
			assertFalse(progress.isShowing());
			Intent install = shadowOf(login).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			// The Intent points at the downloaded APK file, which must not be empty.
			assertTrue(new File(install.getData().getPath()).length() > 0);
		} finally {
			// Restores version 1 even when an assertion fails, so that later tests are not offered
			// the update.
			admin("/admin/version?versionCode=1&versionName=1.0");
		}
	}

	@Test
	public void registersThenLogsIn() throws Exception {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The register link opens MustKnowActivity first, and its button leads to the first
		// registration step.
		login.findViewById(R.id.tv_reg).performClick();
		Activity notice = next(login, MustKnowActivity.class);
		notice.findViewById(R.id.btn_reg).performClick();
		Activity s1 = next(notice, RegisterActivityS1.class);
		fillRegistration(s1, "13900030003", "320402199205050336");
		// The code is read back from the server's record of the last SMS sent to this phone.
		type(s1, R.id.et_verif, smsCode("13900030003"));
		s1.findViewById(R.id.btn_next).performClick();
		Activity s2 = next(s1, RegisterActivityS2.class);
		type(s2, R.id.et_password, "pass1234");
		type(s2, R.id.et_repassword, "pass1234");
		s2.findViewById(R.id.btn_reg).performClick();
		Activity again = next(s2, LoginActivity.class);
		// After registering, the login screen comes back with the new phone filled in. The click
		// below logs in without typing a password, so the password is filled in too.
		assertEquals("13900030003", text(again, R.id.et_username));
		again.findViewById(R.id.btn_login).performClick();
		next(again, MainActivity.class);
		assertEquals("王五", PrefUtils.getString("name", "", RuntimeEnvironment.getApplication()));
	}

	@Test
	public void registrationRefusesAWrongSmsCode() throws Exception {
		Activity s1 = Robolectric.buildActivity(RegisterActivityS1.class).setup().get();
		fillRegistration(s1, "19900030004", "320402199306060349");
		// Adds one to the real code modulo 1000000, so the typed value always differs: 123456
		// gives 123457, and 999999 wraps to 0.
		type(s1, R.id.et_verif, String.valueOf((Integer.parseInt(smsCode("19900030004")) + 1) % 1000000));
		s1.findViewById(R.id.btn_next).performClick();
		assertEquals("输入的验证码有误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(s1).getNextStartedActivity());
	}

	@Test
	public void resetsThePasswordThenLogsInWithTheNewOne() throws Exception {
		WebServiceUtil.userRegister("赵六", "320402199407070351", "13900030005", "old1234", "old1234");
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_forgetpwd).performClick();
		Activity retrive = next(login, RetrivePwdActivity.class);
		type(retrive, R.id.et_phone, "13900030005");
		retrive.findViewById(R.id.btn_getcode).performClick();
		// The code must have been sent before smsCode reads it back.
		Standin.await(() -> "获取验证码成功!".equals(ShadowToast.getTextOfLatestToast()));
		type(retrive, R.id.et_verif, smsCode("13900030005"));
		retrive.findViewById(R.id.btn_next).performClick();
		Activity change = next(retrive, ChangePwdActivity.class);
		type(change, R.id.et_password, "new5678");
		type(change, R.id.et_repassword, "new5678");
		change.findViewById(R.id.btn_submit).performClick();
		Activity again = next(change, LoginActivity.class);
		// ChangePwdActivity returns to the login screen with the new password already filled in.
		assertEquals("new5678", text(again, R.id.et_password));
		again.findViewById(R.id.btn_login).performClick();
		next(again, MainActivity.class);
	}

	/**
	 * Fills in the name, ID number and phone on the first registration step and requests the SMS
	 * code. It returns once the success toast shows, and the caller then types the code.
	 */
	private static void fillRegistration(Activity s1, String phone, String sfz) throws Exception {
		type(s1, R.id.et_name, "王五");
		type(s1, R.id.et_sfz, sfz);
		type(s1, R.id.et_phone, phone);
		s1.findViewById(R.id.btn_getcode).performClick();
		Standin.await(() -> "获取验证码成功!".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Does not wait; callers await the toast or screen that follows.
	 */
	private static void logIn(Activity login, String tel, String password) {
		type(login, R.id.et_username, tel);
		type(login, R.id.et_password, password);
		login.findViewById(R.id.btn_login).performClick();
	}

	/** waits until from starts the next screen, checks its class and starts it with that intent */
	private static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
		// Peeking leaves the Intent in place, so the get below returns the same one.
		Standin.await(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Building the screen with that Intent hands over the extras that the previous screen put
		// in it.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	/** the SMS code the stand-in last sent to this phone */
	private static String smsCode(String phone) throws Exception {
		// The admin endpoint answers with a JSON object whose code field holds the SMS code.
		return new JSONObject(admin("/admin/sms?mobile=" + phone)).getString("code");
	}

	private static String admin(String path) throws Exception {
		try (InputStream in = new URL("http://" + Standin.address() + path).openStream()) {
			// The \A delimiter makes the whole body one token; an empty body would make next()
			// throw NoSuchElementException.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}
}
