/*
 * Covers feedback and its back-office reply, the EditTextInfoWindow started from SettingFragment,
 * and older fragments, entry and form screens that are built and driven directly. show adds
 * fragments into MainActivity's bottom-tab container and runs the transaction at once, so their
 * views exist before they are read. Each test writes the preferences a screen reads, chiefly
 * usercode, before building that screen. Saved data is read back through WebServiceUtil or set
 * through admin URLs at Standin.address().
 */
package com.simple.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.simple.Standin;
import com.simple.syfw.R;
import com.simple.utils.PrefUtils;
import com.simple.webservice.WebServiceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback and its replies, the bottom edit window, and the older screens nothing opens any more. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void pointAtStandin() {
		Standin.address();
	}

	@Test
	public void feedbackIsSentAndTheBackOfficeReplyIsListed() throws Exception {
		PrefUtils.putString("usercode", "I8FEEDBACK", app);
		Activity inquire = Robolectric.buildActivity(AffairInquireActivity.class).setup().get();
		final EditText text = (EditText) inquire.findViewById(R.id.et_inquire);
		text.setText("网上登记能否上传彩色复印件？");
		// Submitting sends the text for the usercode stored above; on success a toast shows and
		// the field is emptied.
		inquire.findViewById(R.id.btn_submit).performClick();
		Standin.await(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", text.getText().toString());

		// The first advice for this usercode supplies the id that the admin reply URL needs.
		String id = JSON.parseArray(WebServiceUtil.getUserAdvice("I8FEEDBACK")).getJSONObject(0).getString("id");
		InputStream in = new URL("http://" + Standin.address() + "/admin/reply?id=" + id + "&reply="
				+ URLEncoder.encode("可以，须清晰可辨", "UTF-8")).openStream();
		// The request is made on openStream, and the body is closed without being read.
		in.close();

		Activity answer = Robolectric.buildActivity(AffairAnswerActivity.class).setup().get();
		final RecyclerView rv = (RecyclerView) answer.findViewById(R.id.rv);
		// The list has no adapter until the advice is loaded, so a non-null adapter marks the load
		// as done.
		Standin.await(() -> rv.getAdapter() != null);
		// Measuring and laying out by hand at 480 by 800 makes the RecyclerView create its row
		// views, so child 0 can be read.
		rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 480, 800);
		assertEquals(1, rv.getChildCount());
		View row = rv.getChildAt(0);
		// The row puts 问： before the question and 答： before the reply.
		assertEquals("问：网上登记能否上传彩色复印件？", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
		assertEquals("答：可以，须清晰可辨", ((TextView) row.findViewById(R.id.tv_reply)).getText().toString());
	}

	@Test
	public void oldSettingsOpenTheBottomWindowWhichReturnsNameAndIdAndRefusesABadId() {
		PrefUtils.putString("name", "周八", app);
		PrefUtils.putString("idcard", "320402198808081516", app);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SettingFragment setting = new SettingFragment();
		show(main, setting);
		View view = setting.getView();
		// This older screen masks differently from the profile tab: the first ten and last four
		// digits are kept, with four asterisks between them.
		assertEquals("3204021988****1516", ((TextView) view.findViewById(R.id.tv_sfz)).getText().toString());
		assertEquals("男", ((TextView) view.findViewById(R.id.tv_sex)).getText().toString());
		view.findViewById(R.id.ll_update_info).performClick();

		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(EditTextInfoWindow.class.getName(), started.getComponent().getClassName());
		Activity window = Robolectric.buildActivity(EditTextInfoWindow.class, started).setup().get();
		// The window's title names the id change; the first field starts with the stored name, and
		// the id goes in the second field.
		assertEquals("更改身份证", text(window, com.simple.lib.R.id.tvEditTextInfoTitle));
		assertEquals("周八", text(window, com.simple.lib.R.id.etEditTextInfo1));
		((EditText) window.findViewById(com.simple.lib.R.id.etEditTextInfo1)).setText(" 周八妹 ");
		EditText id = (EditText) window.findViewById(com.simple.lib.R.id.etEditTextInfo2);
		id.setText("320402199003152620");
		window.findViewById(com.simple.lib.R.id.tvEditTextInfoForward).performClick();
		// The two ids differ only in the final check digit, so the window's validation catches it;
		// the window shows a toast and stays open.
		assertEquals("身份证不合法，请修改", ShadowToast.getTextOfLatestToast());
		assertFalse(window.isFinishing());

		id.setText("320402199003152625");
		window.findViewById(com.simple.lib.R.id.tvEditTextInfoForward).performClick();
		assertTrue(window.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(window).getResultCode());
		Intent result = shadowOf(window).getResultIntent();
		assertEquals(200, result.getIntExtra(EditTextInfoWindow.RESULT_TYPE, -1));
		// The name comes back trimmed, without the spaces typed around it.
		assertEquals("周八妹", result.getStringExtra("RESULT_VALUE1"));
		assertEquals("320402199003152625", result.getStringExtra("RESULT_VALUE2"));
	}

	@Test
	public void oldHomeAndSearchFragmentsShowInTheHost() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		show(main, new SearchFragment());
		IndexFragment index = new IndexFragment();
		show(main, index);
		GridView grid = (GridView) index.getView().findViewById(R.id.gv_home);
		// The older home grid has six items; a click at position 0, even with a null view, starts
		// ServiceDetailActivity with type sydj, as the current grid does.
		assertEquals(6, grid.getCount());
		grid.performItemClick(null, 0, 0);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(ServiceDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("sydj", started.getStringExtra("type"));
	}

	@Test
	public void oldEntryOpensTheApplicationFormForAFreeUser() throws Exception {
		PrefUtils.putString("usercode", "I8ENTRY", app);
		final Activity entry = Robolectric.buildActivity(AffairsEntryActivity.class).setup().get();
		entry.findViewById(R.id.ll_ld_erhai).performClick();
		// A one-element array lets the lambda store the intent it finds, because locals captured
		// by a lambda must be effectively final.
		final Intent[] started = new Intent[1];
		// Each time the condition is evaluated, it takes the next started intent, so the form is
		// found whenever the click starts it.
		Standin.await(() -> (started[0] = shadowOf(entry).getNextStartedActivity()) != null);
		assertEquals(AddAffairActivity0.class.getName(), started[0].getComponent().getClassName());
		assertEquals("add", started[0].getStringExtra("action"));
		assertEquals("2", started[0].getStringExtra("hjxz"));
		assertEquals("ld_erhai", started[0].getStringExtra("type"));
		// For this user the entry screen writes state 0 to the preferences.
		assertEquals("0", PrefUtils.getString("state", "", app));
	}

	@Test
	public void oldFloatingPopulationStepOneSavesThroughTheStandinAndStepTwoPicksTheMansHousehold() throws Exception {
		PrefUtils.putString("usercode", "I8LDFORM", app);
		// s1_temp starts empty; after a successful submit it holds the s1 that is passed on to
		// step two.
		PrefUtils.putString("s1_temp", "", app);
		Intent add = new Intent(app, AddLdAffairActivity1.class).putExtra("action", "add").putExtra("hjxz", "2");
		final AddLdAffairActivity1 step = Robolectric.buildActivity(AddLdAffairActivity1.class, add).setup().get();
		step.findViewById(R.id.iv_submit).performClick();
		// Submitting with nothing filled in stops at the first missing field, the marriage date.
		assertEquals("请输入结婚时间", ShadowToast.getTextOfLatestToast());

		step.findViewById(R.id.ll_jhsj).performClick();
		shadowOf(step).receiveResult(shadowOf(step).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST", new ArrayList<>(Arrays.asList(2015, 4, 20))));
		step.findViewById(R.id.ll_sydq).performClick();
		shadowOf(step).receiveResult(shadowOf(step).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("text", "东门社区").putExtra("code", "320402001002"));
		// The click is retried inside await until it produces a dialog that is showing.
		Standin.await(() -> {
			step.findViewById(R.id.ll_sysx).performClick();
			return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
		});
		ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(com.simple.lib.R.id.lvItemDialog);
		// Item 2 is chosen; the screen shows its label, and the saved record must carry sysx 0102.
		items.performItemClick(null, 2, 2);
		assertEquals("符合政策二孩", text(step, R.id.tv_sysx));

		step.findViewById(R.id.iv_submit).performClick();
		final Intent[] next = new Intent[1];
		Standin.await(() -> (next[0] = shadowOf(step).getNextStartedActivity()) != null);
		assertEquals(AddLdAffairActivity2.class.getName(), next[0].getComponent().getClassName());
		String s1 = PrefUtils.getString("s1_temp", "", app);
		assertEquals(s1, next[0].getStringExtra("s1"));
		String saved = WebServiceUtil.getInfoByS1(s1);
		// The record saved under s1 is read back and checked as raw JSON text; the whole text is
		// the assertion message, so a failure shows it.
		assertTrue(saved, saved.contains("\"jhsj\":\"2015-05-20") && saved.contains("\"ssdq\":\"320402001002\"")
				&& saved.contains("\"sysx\":\"0102\""));

		// step 2 (opened as step 1 opens it): the man's 户籍 row opens the area picker and shows the pick
		AddLdAffairActivity2 two = Robolectric.buildActivity(AddLdAffairActivity2.class, next[0]).setup().get();
		// The man's household row starts SelectJzdqActivity, and the text it returns is shown in
		// that row.
		two.findViewById(R.id.ll_nfhj).performClick();
		Intent picker = shadowOf(two).getNextStartedActivity();
		assertEquals(SelectJzdqActivity.class.getName(), picker.getComponent().getClassName());
		shadowOf(two).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("text", "东门社区").putExtra("code", "320402001002"));
		assertEquals("东门社区", text(two, R.id.tv_nfhj));
	}

	private static void show(MainActivity host, Fragment fragment) {
		host.getSupportFragmentManager().beginTransaction().add(R.id.flBottomTabFragmentContainer, fragment).commit();
		// executePendingTransactions runs the commit at once, so the fragment's view exists when
		// the test reads it.
		host.getSupportFragmentManager().executePendingTransactions();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
