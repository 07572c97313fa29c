/*
 * Drives the application-tracking screens end to end against the server at Standin.address(). Each
 * test first creates server data through the app's own WebServiceUtil calls and may move its state
 * through an admin URL. It then opens the list as a logged-in user and follows rows into detail
 * and edit screens. Robolectric records started activities instead of launching them, so each next
 * screen is rebuilt from the recorded intent, and Standin.await runs the main looper until replies
 * from worker threads appear. Each test uses its own usercode, so its list holds only its own
 * applications.
 */
package com.simple.app.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.simple.Standin;
import com.simple.dialog.CommitNoticeDialog;
import com.simple.syfw.R;
import com.simple.utils.PrefUtils;
import com.simple.webservice.WebServiceUtil;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tracking applications: the list of applications, a submitted one's progress, a draft, a returned one, a finished one's picture. */
@RunWith(RobolectricTestRunner.class)
public class AffairSearchActivityTest {

	/** a 1x1 PNG as the app uploads photos (Base64) */
	private static final String PHOTO = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
	/**
	 * MAN fills nfsfz and WOMAN fills nvsfz in apply, and both also key the photo uploads in
	 * completesAndSubmitsADraft.
	 */
	private static final String MAN = "320402198801016113", WOMAN = "320402199001016224";

	@Before
	public void pointAtStandin() {
		// Starts or finds the server once per JVM and sets the service property before any
		// request.
		Standin.address();
	}

	@Test
	public void listsASubmittedApplicationWithItsStateAndProgress() throws Exception {
		String s1 = apply("T6progress", 5);
		// The assertions below expect state "1" to show as 办理中 and its message as the first
		// progress step.
		backOffice(s1, "1", "材料审核中");
		Activity list = openList("T6progress");
		assertEquals("办理中", text(row(list, 0), R.id.tv_sxzt));
		Activity detail = openRow(list, 0);
		// The detail loads asynchronously, so the state text is polled until it arrives.
		Standin.await(() -> "办理中".equals(text(detail, R.id.tv_sszt)));
		// The detail's number must match the list row's, which ties both screens to one
		// application.
		assertEquals(text(row(list, 0), R.id.tv_slbh), text(detail, R.id.tv_slbh));
		RecyclerView steps = (RecyclerView) detail.findViewById(R.id.recyclerview);
		// The progress steps fill separately from the state text, so they get their own wait.
		Standin.await(() -> steps.getChildCount() > 0);
		assertEquals("材料审核中", text(steps.getChildAt(0), R.id.tv_state));
	}

	@Test
	public void completesAndSubmitsADraft() throws Exception {
		// Four steps leave out state 0, so the application stays unsubmitted and shows as 未提交.
		String s1 = apply("T6draft", 4);
		for (String sfz : new String[] { MAN, WOMAN }) {
			// Five photo types for each person, ten uploads in all, all attached to this
			// application's s1.
			for (String type : new String[] { "sfz_f", "sfz_b", "hkb_hz", "hkb_br", "jhz" }) {
				WebServiceUtil.uploadImage(PHOTO, sfz, "", type, s1);
			}
		}
		Activity list = openList("T6draft");
		assertEquals("未提交", text(row(list, 0), R.id.tv_sxzt));
		Activity draft = openRow(list, 0);
		Standin.await(() -> "信息修改".equals(text(draft, R.id.tv_znxx)));
		assertEquals("立即完善", text(draft, R.id.tv_zjxx));
		// the photo section is not saved yet: submitting is refused
		draft.findViewById(R.id.tv_btn_submit).performClick();
		assertEquals("您有信息未完善，请完善后提交", ShadowToast.getTextOfLatestToast());

		// Tapping the photo section records an intent with action edit, and AddAffairActivity5 is
		// built from it.
		draft.findViewById(R.id.ll_zjxx).performClick();
		Intent edit = shadowOf(draft).getNextStartedActivity();
		assertEquals("edit", edit.getStringExtra("action"));
		Activity photos = Robolectric.buildActivity(AddAffairActivity5.class, edit).setup().get();
		// Waits for the last photo view, iv_nvzp_jhz, to get a tag before saving.
		Standin.await(() -> photos.findViewById(R.id.iv_nvzp_jhz).getTag() != null);
		photos.findViewById(R.id.iv_save).performClick();
		Standin.await(photos::isFinishing);
		// Robolectric does not pass results between activities on its own, so the edit screen's
		// result code is handed to the draft, which is then awaited to refresh.
		shadowOf(draft).receiveResult(edit, shadowOf(photos).getResultCode(), null);
		Standin.await(() -> "信息修改".equals(text(draft, R.id.tv_zjxx)));

		draft.findViewById(R.id.tv_btn_submit).performClick();
		// Confirms the dialog through its positive button from the library layout.
		ShadowDialog.getLatestDialog().findViewById(com.simple.lib.R.id.btnAlertDialogPositive).performClick();
		Standin.await(draft::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// The return to the list is simulated with RESULT_CANCELED, after which the row is awaited
		// to read 待办理.
		shadowOf(list).receiveResult(draft.getIntent(), Activity.RESULT_CANCELED, null);
		Standin.await(() -> "待办理".equals(text(row(list, 0), R.id.tv_sxzt)));
	}

	@Test
	public void deletesADraftAndShowsTheEmptyList() throws Exception {
		// Only two steps are saved, so the application stays a draft that can be deleted.
		apply("T6deleted", 2);
		Activity list = openList("T6deleted");
		Activity draft = openRow(list, 0);
		Standin.await(() -> "信息修改".equals(text(draft, R.id.tv_nvfxx)));
		// On a draft tv_btn_right deletes. On a returned application the same id resubmits, and on
		// a finished one it opens the result picture.
		draft.findViewById(R.id.tv_btn_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(com.simple.lib.R.id.btnAlertDialogPositive).performClick();
		Standin.await(draft::isFinishing);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		shadowOf(list).receiveResult(draft.getIntent(), Activity.RESULT_CANCELED, null);
		// Once the only application is deleted, the list hides its RecyclerView and shows the
		// empty-state layout.
		Standin.await(() -> list.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.findViewById(R.id.rv).getVisibility());
		list.findViewById(R.id.btn_no_data_back).performClick();
		// The empty-state back button finishes the list at once, with no wait needed.
		assertTrue(list.isFinishing());
	}

	@Test
	public void resubmitsAReturnedApplication() throws Exception {
		String s1 = apply("T6returned", 5);
		// State "2" with a message is expected to show as 补证退回 with the reminder row ll_xxtx
		// visible.
		backOffice(s1, "2", "请补充结婚证");
		Activity detail = openRow(openList("T6returned"), 0);
		Standin.await(() -> "补证退回".equals(text(detail, R.id.tv_sszt)));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_xxtx).getVisibility());
		// The detail screen stores the application's state in preferences under "state".
		assertEquals("2", PrefUtils.getString("state", "", detail));
		detail.findViewById(R.id.ll_nfxx).performClick();
		Intent edit = shadowOf(detail).getNextStartedActivity();
		// ll_nfxx opens AddAffairActivity2 for this same application, which is identified by the
		// s1 extra.
		assertEquals(AddAffairActivity2.class.getName(), edit.getComponent().getClassName());
		assertEquals(s1, edit.getStringExtra("s1"));

		detail.findViewById(R.id.tv_btn_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(com.simple.lib.R.id.btnAlertDialogPositive).performClick();
		Standin.await(detail::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// A freshly opened list must already show the resubmitted application as 待办理.
		assertEquals("待办理", text(row(openList("T6returned"), 0), R.id.tv_sxzt));
	}

	@Test
	public void opensTheResultPictureOfAFinishedApplication() throws Exception {
		String s1 = apply("T6finished", 5);
		// State "5" with no message is expected to show as 已办结; a null msg leaves the parameter
		// out of the URL.
		backOffice(s1, "5", null);
		Activity detail = openRow(openList("T6finished"), 0);
		Standin.await(() -> "已办结".equals(text(detail, R.id.tv_sszt)));
		detail.findViewById(R.id.tv_btn_right).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(ImageShower.class.getName(), next.getComponent().getClassName());
		Activity shower = Robolectric.buildActivity(ImageShower.class, next).setup().get();
		ImageView image = (ImageView) shower.findViewById(R.id.image);
		// Glide loads asynchronously, and a GlideDrawable on the image view shows that the picture
		// arrived.
		Standin.await(() -> image.getDrawable() instanceof GlideDrawable);
	}

	@Test
	public void anOpenApplicationBlocksANewOneAndTheNoticeLeadsToTheList() throws Exception {
		apply("T6blocked", 5);
		// Logs in with the same usercode before the service guide for type sydj is opened.
		PrefUtils.putString("usercode", "T6blocked", RuntimeEnvironment.getApplication());
		Activity guide = Robolectric.buildActivity(ServiceDetailActivity.class, new Intent().putExtra("type", "sydj")).setup().get();
		guide.findViewById(R.id.tv_btn_right).performClick();
		// The notice appears only after a server reply, hence the wait.
		Standin.await(() -> ShadowDialog.getLatestDialog() instanceof CommitNoticeDialog);
		Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals("您有待审批的联系单\n请勿重复申请", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
		notice.findViewById(R.id.tv_confirm).performClick();
		assertEquals(AffairSearchActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		// Confirming both starts the list and dismisses the notice.
		assertFalse(notice.isShowing());
	}

	// ---------------------------------------------------------------- helpers

	/** an application of usercode (一孩, 户籍人口) with steps 1..flags saved; flag 5 submits it */
	private static String apply(String usercode, int flags) throws Exception {
		// Step 1 creates the application and its reply carries the new s1; every call gets a fresh
		// UUID as its third argument.
		String reply = WebServiceUtil.addandUpdateApplyDataByStep("[{\"sqyh\":\"" + usercode + "\",\"hjxz\":\"1\",\"hjfl\":\"1\","
				+ "\"nfxm\":\"张三\",\"nfsfz\":\"" + MAN + "\",\"sjly\":\"1\"}]", "1", UUID.randomUUID().toString());
		String s1 = new JSONArray(reply).getJSONObject(0).getString("s1");
		// fields[flag - 1] holds step flag's fields, and index 0 is unused because step 1 is sent
		// above. flags 4 sends steps 2 to 4, and only flags 5 adds state 0.
		String[] fields = { "", "\"nvxm\":\"李四\",\"nvsfz\":\"" + WOMAN + "\"", "\"mqzt\":\"1\",\"jhsj\":\"2015-5-1\"",
				"\"sfcym\":\"SF1\",\"sfcyw\":\"SF1\"", "\"state\":\"0\"" };
		for (int flag = 2; flag <= flags; flag++) {
			WebServiceUtil.addandUpdateApplyDataByStep("[{\"s1\":\"" + s1 + "\",\"sqyh\":\"" + usercode + "\"," + fields[flag - 1] + "}]",
					String.valueOf(flag), UUID.randomUUID().toString());
		}
		return s1;
	}

	/** the back office moves the application */
	private static void backOffice(String s1, String state, String msg) throws Exception {
		// The message is URL-encoded so non-ASCII text survives in the query.
		HttpURLConnection c = (HttpURLConnection) new URL("http://" + Standin.address() + "/admin/state?s1=" + s1 + "&state=" + state
				+ (msg == null ? "" : "&msg=" + URLEncoder.encode(msg, "UTF-8"))).openConnection();
		// Any status other than 200 fails the test; the body is not needed, so the stream is just
		// closed.
		assertEquals(200, c.getResponseCode());
		c.getInputStream().close();
	}

	/** the list as the home grid opens it, for a user logged in with this usercode */
	private static Activity openList(String usercode) throws Exception {
		// Written before the list is built so that it opens as this user.
		PrefUtils.putString("usercode", usercode, RuntimeEnvironment.getApplication());
		PrefUtils.putString("name", "李四", RuntimeEnvironment.getApplication());
		Activity list = Robolectric.buildActivity(AffairSearchActivity.class).setup().get();
		// Ends when rows appear or the empty-state layout shows, so an empty list needs no other
		// wait.
		Standin.await(() -> ((RecyclerView) list.findViewById(R.id.rv)).getChildCount() > 0
				|| list.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
		return list;
	}

	private static View row(Activity list, int position) {
		// getChildAt counts laid-out row views, so position is the on-screen order, not an adapter
		// position.
		return ((RecyclerView) list.findViewById(R.id.rv)).getChildAt(position);
	}

	/** taps a row and starts the screen it opens */
	private static Activity openRow(Activity list, int position) {
		row(list, position).findViewById(R.id.ll_affair_item).performClick();
		Intent next = shadowOf(list).getNextStartedActivity();
		try {
			// The target class is taken from the recorded intent, so the helper works for
			// whichever screen the row starts.
			return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String text(Object root, int id) {
		// Accepts an Activity or a View as the search root; anything else throws
		// ClassCastException.
		View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
		return ((TextView) v).getText().toString();
	}
}
