/*
 * Robolectric tests that walk a child-birth registration application from the service guide
 * through the entry screen, steps 0 to 5 and their area, date and photo pickers, then check the
 * toasts, started intents and the record and images read back through WebServiceUtil. Screens are
 * chained by next(), which takes the intent a screen started and builds that activity from it.
 * Pickers opened for a result are driven by picker(), choose() and back(), which hands the
 * picker's result to the form that opened it. The user is written to preferences by login() before
 * any screen is built. Each screen that loads its record from a reply is waited on with loaded()
 * before it is read or tapped.
 */
package com.simple.app.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.infrastructure.ui.DatePickerWindow;
import com.infrastructure.ui.ItemDialog;
import com.infrastructure.ui.SelectPictureActivity;
import com.simple.Standin;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The service guide, and applying online through the entry, the six steps, their pickers and the submit. */
@RunWith(RobolectricTestRunner.class)
public class ApplyOnlineTest {

	@Before
	public void pointAtStandin() {
		// Called before every test, so each screen built below starts after it has run.
		Standin.address();
	}

	@Test
	public void appliesFromTheGuideToTheSubmit() throws Exception {
		// Stores the four user values in preferences first, because every screen in the flow is
		// built after this.
		login("U5FLOW", "320402199003120519", "张三", "13812345678");
		Activity guide = Robolectric.buildActivity(ServiceDetailActivity.class,
				start(ServiceDetailActivity.class).putExtra("type", "sydj")).setup().get();
		// the guide: seven tabs over the pages of its rows
		ViewGroup tabs = (ViewGroup) ((ViewGroup) guide.findViewById(R.id.moretab_indicator)).getChildAt(0);
		assertEquals(7, tabs.getChildCount());
		// The fourth tab is index 3; idling the main looper lets the pager finish switching before
		// its current item is checked.
		tabs.getChildAt(3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, ((ViewPager) guide.findViewById(R.id.vp_menu_detail)).getCurrentItem());
		// shows() searches the whole pager tree for a visible TextView with exactly this text, so
		// text on hidden pages does not count.
		assertTrue(shows(guide.findViewById(R.id.vp_menu_detail), "再婚夫妻生育孩子登记所需材料"));
		guide.findViewById(R.id.tv_btn_right).performClick();
		AffairsEntryActivityNew entry = next(guide, AffairsEntryActivityNew.class);
		entry.findViewById(R.id.ll_yihai).performClick();
		// next() consumes the intent the entry screen started and builds the activity from that
		// intent, so the extras it set carry over to step 0.
		AddAffairActivity0 step0 = next(entry, AddAffairActivity0.class);
		((CheckBox) step0.findViewById(R.id.cb_agree)).setChecked(true);
		// The agree box must be checked before this click, or step 0 starts nothing (see
		// stepZeroWaitsForTheAgreeBox).
		step0.findViewById(R.id.btn_submit).performClick();

		AddAffairActivity2 man = next(step0, AddAffairActivity2.class);
		// area() opens the household picker, picks district, street and community in order,
		// submits, and hands the result back to this form.
		area(man, R.id.ll_nfhj, SelectHjdqActivity.class, "天宁区", "天宁街道", "东门社区");
		type(man, R.id.et_nfhjd, "东门路1号");
		area(man, R.id.ll_nfjzd, SelectJzdqActivity.class, "钟楼区", "五星街道", "五星社区");
		type(man, R.id.et_nfxxdz, "五星路2号");
		choose(man, R.id.ll_nfsfds, "是");
		man.findViewById(R.id.iv_submit).performClick();

		AddAffairActivity3 woman = next(man, AddAffairActivity3.class);
		loaded();
		// The record key set by the earlier steps; the final assertions fetch the saved record and
		// its images with it.
		String s1 = woman.getIntent().getStringExtra("s1");
		type(woman, R.id.et_nvfxm, "李四");
		type(woman, R.id.et_nvfsfz, "320402199205150521");
		area(woman, R.id.ll_nvhj, SelectHjdqActivity.class, "钟楼区", "南大街街道", "南大街社区");
		type(woman, R.id.et_nvfhjd, "南大街3号");
		area(woman, R.id.ll_nvfjzd, SelectJzdqActivity.class, "天宁区", "茶山街道", "丽华社区");
		type(woman, R.id.et_nvfxxdz, "丽华路4号");
		type(woman, R.id.et_nvlxdh, "13912345678");
		choose(woman, R.id.ll_nvsfds, "否");
		woman.findViewById(R.id.iv_submit).performClick();

		// the back arrows lead from step 1 to 3 and 2, which load the record and save it again unchanged
		Activity now = next(woman, AddAffairActivity1.class);
		// Submitting the woman's step leads to AddAffairActivity1, not to step 4, and that screen
		// also loads the record first.
		loaded();
		// The return arrows go from step 1 to step 3 and then to step 2; each screen reloads the
		// record, so loaded() must run before the next tap.
		for (Class<? extends Activity> previous : Arrays.asList(AddAffairActivity3.class, AddAffairActivity2.class)) {
			now.findViewById(R.id.iv_return).performClick();
			now = next(now, previous);
			loaded();
		}
		// Going forward again from step 2 through step 3 to step 1 resubmits the reloaded data
		// unchanged, which must still pass every check.
		for (Class<? extends Activity> following : Arrays.asList(AddAffairActivity3.class, AddAffairActivity1.class)) {
			now.findViewById(R.id.iv_submit).performClick();
			now = next(now, following);
			loaded();
		}
		// The date picker's save returns today's date to the marriage-date row on step 1.
		date(now, R.id.ll_jhsj);
		now.findViewById(R.id.iv_submit).performClick();

		AddAffairActivity4 children = next(now, AddAffairActivity4.class);
		loaded();
		choose(children, R.id.ll_nfsfcy, "是");
		choose(children, R.id.ll_nvfsfcy, "是");
		children.findViewById(R.id.iv_submit).performClick();

		AddAffairActivity5 photos = next(children, AddAffairActivity5.class);
		loaded();
		String path = jpeg();
		for (int slot : new int[] { R.id.iv_nfzp_sfz_z, R.id.iv_nfzp_sfz_f, R.id.iv_nfzp_hkb_hz, R.id.iv_nfzp_hkb_br, R.id.iv_nfzp_jhz,
				R.id.iv_nvzp_sfz_z, R.id.iv_nvzp_sfz_f, R.id.iv_nvzp_hkb_hz, R.id.iv_nvzp_hkb_br, R.id.iv_nvzp_jhz }) {
			// All ten slots get the same file; photo() waits until each slot's upload sets its
			// tag, so the submit below never meets an unfinished upload.
			photo(photos, slot, path);
		}
		photos.findViewById(R.id.iv_submit).performClick();
		// Submit on the photo step opens a confirm dialog, and only its positive button sends the
		// application and starts the search screen.
		ShadowDialog.getLatestDialog().findViewById(com.simple.lib.R.id.btnAlertDialogPositive).performClick();
		next(photos, AffairSearchActivity.class);
		assertEquals("提交成功，请至办事查询中查看办理进度", ShadowToast.getTextOfLatestToast());

		JSONObject record = new JSONArray(WebServiceUtil.getInfoByS1(s1)).getJSONObject(0);
		// values() joins the record's fields in the order the keys are listed, separated by single
		// spaces, so the expected string lines up key by key.
		assertEquals("0 1 320402001002 东门社区 320404002001 五星社区 320402002001 丽华社区 丽华路4号 南大街社区",
				values(record, "state hjfl nfhj nfhj_value nfjzd nfjzd_value nvjzd nvjzd_value nvxxdz nvhj_value"));
		// One stored image per slot filled above gives ten.
		assertEquals(10, new JSONArray(WebServiceUtil.getImageByUsercode(s1, "320402199205150521", "320402199003120519")).length());
	}

	@Test
	public void reapprovalGuideOffersNoApplication() {
		Activity guide = Robolectric.buildActivity(ServiceDetailActivity.class, start(ServiceDetailActivity.class).putExtra("type", "zsysp")).setup().get();
		// For the "zsysp" guide the right button is gone, so no application can be started from
		// it.
		assertEquals(View.GONE, guide.findViewById(R.id.tv_btn_right).getVisibility());
		assertTrue(shows(guide.findViewById(R.id.vp_menu_detail), "审查与决定"));
	}

	@Test
	public void stepZeroWaitsForTheAgreeBox() {
		login("U5AGREE", "320402199003120519", "张三", "13812345678");
		AddAffairActivity0 step0 = Robolectric.buildActivity(AddAffairActivity0.class,
				start(AddAffairActivity0.class).putExtra("action", "add").putExtra("hjxz", "1").putExtra("type", "yihai")).setup().get();
		View submit = step0.findViewById(R.id.btn_submit);
		assertFalse(submit.isEnabled());
		// performClick calls the listener even on a disabled view, so this still reaches the
		// screen's own check and its toast.
		submit.performClick();
		assertEquals("请确认已经阅读《登记须知》", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(step0).getNextStartedActivity());
		((CheckBox) step0.findViewById(R.id.cb_agree)).setChecked(true);
		assertTrue(submit.isEnabled());
	}

	@Test
	public void manStepChecksTheIdNumberAndThePhone() throws Exception {
		login("U5MAN", "320402198902020824", "赵六", "13812345671");
		AddAffairActivity2 man = Robolectric.buildActivity(AddAffairActivity2.class, start(AddAffairActivity2.class)
				.putExtra("action", "add").putExtra("hjxz", "1").putExtra("type", "erhai").putExtra("first", "1")).setup().get();
		type(man, R.id.et_nfxm, "王五");
		type(man, R.id.et_nfsfz, "320402198801010710");
		// Each submitSays() taps submit and returns the latest toast; every fix below clears one
		// check and exposes the next.
		assertEquals("身份证格式不正确", submitSays(man));
		type(man, R.id.et_nfsfz, "320402198902020824");
		// This number passes the format check but equals the id card login stored above, and it is
		// refused.
		assertEquals("男方身份证有误", submitSays(man));
		type(man, R.id.et_nfsfz, "320402198801010715");
		assertEquals("请选择男方户籍地", submitSays(man));
		Intent picked = area(man, R.id.ll_nfhj, SelectHjdqActivity.class, "天宁区", "天宁街道", "天宁寺社区");
		// The picker returns the community name as "text" and its code as "code".
		assertEquals("天宁寺社区 320402001001", picked.getStringExtra("text") + " " + picked.getStringExtra("code"));
		assertEquals("天宁寺社区", text(man, R.id.tv_nfhj));
		type(man, R.id.et_nfhjd, "天宁路5号");
		assertEquals("请输入男方居住地", submitSays(man));
		area(man, R.id.ll_nfjzd, SelectJzdqActivity.class, "天宁区", "天宁街道", "天宁寺社区");
		type(man, R.id.et_nfxxdz, "天宁路5号");
		type(man, R.id.et_nflxdh, "");
		assertEquals("请输入男方联系电话", submitSays(man));
		// Ten digits are refused; the eleven-digit number below passes.
		type(man, R.id.et_nflxdh, "1381234567");
		assertEquals("联系电话格式不正确", submitSays(man));
		type(man, R.id.et_nflxdh, "13812345670");
		assertEquals("请输入男方是否独生", submitSays(man));
		// None of the refused submits started another screen.
		assertNull(shadowOf(man).getNextStartedActivity());
	}

	@Test
	public void floatingPopulationEntryTurnsAwayAChangzhouHousehold() throws Exception {
		login("U5LD", "320402199003120519", "张三", "13812345678");
		AffairsEntryActivityNew entry = Robolectric.buildActivity(AffairsEntryActivityNew.class, start(AffairsEntryActivityNew.class)).setup().get();
		ViewPager pages = (ViewPager) entry.findViewById(R.id.view_pager);
		((ViewGroup) ((ViewGroup) entry.findViewById(R.id.tab_titles)).getChildAt(0)).getChildAt(1).performClick();
		// The second tab title switches the entry pager to page 1.
		assertEquals(1, pages.getCurrentItem());
		entry.findViewById(R.id.ll_ld_yihai).performClick();
		AddAffairActivity0 step0 = next(entry, AddAffairActivity0.class);
		((CheckBox) step0.findViewById(R.id.cb_agree)).setChecked(true);
		step0.findViewById(R.id.btn_submit).performClick();
		AddAffairActivity2 man = next(step0, AddAffairActivity2.class);
		// The hjxz and type extras set by this entry survive through step 0 into step 2.
		assertEquals("2 ld_yihai", man.getIntent().getStringExtra("hjxz") + " " + man.getIntent().getStringExtra("type"));
		// without a preset the household picker starts at the province
		Activity hjdq = picker(man, R.id.ll_nfhj, SelectHjdqActivity.class);
		// Tapping the district before a city is chosen only shows a toast; await is used because
		// the toast may come after the click returns.
		hjdq.findViewById(R.id.ll_ssqx).performClick();
		Standin.await(() -> "请先选择所属城市".equals(ShadowToast.getTextOfLatestToast()));
		choose(hjdq, R.id.ll_sssf, "江苏省");
		choose(hjdq, R.id.ll_sscs, "常州市");
		choose(hjdq, R.id.ll_ssqx, "钟楼区");
		choose(hjdq, R.id.ll_ssjd, "五星街道");
		choose(hjdq, R.id.ll_sssq, "新闸社区");
		hjdq.findViewById(R.id.iv_submit).performClick();
		// back() delivers the picker's result code and intent to the form, as
		// startActivityForResult would.
		back(man, hjdq);
		type(man, R.id.et_nfhjd, "8号");
		area(man, R.id.ll_nfjzd, SelectJzdqActivity.class, "钟楼区", "五星街道", "新闸社区");
		// The household chosen above is refused with this toast once the residence is filled in.
		assertEquals("男方是本地户籍，请到户籍人口入口进行户籍人口生育登记", submitSays(man));

		// the picker opens on the chosen code; a household elsewhere passes
		hjdq = picker(man, R.id.ll_nfhj, SelectHjdqActivity.class);
		// hjdq is reassigned, so a final copy is needed for the lambda below.
		Activity opened = hjdq;
		// Opened again, the picker loads the names for the code chosen before; the wait ends when
		// the community row shows it.
		Standin.await(() -> "新闸社区".equals(text(opened, R.id.tv_sssq)));
		choose(hjdq, R.id.ll_sssf, "北京市");
		choose(hjdq, R.id.ll_sscs, "市辖区");
		choose(hjdq, R.id.ll_ssqx, "东城区");
		choose(hjdq, R.id.ll_ssjd, "东华门街道");
		choose(hjdq, R.id.ll_sssq, "银闸社区");
		hjdq.findViewById(R.id.iv_submit).performClick();
		back(man, hjdq);
		assertEquals("请输入男方详细地址", submitSays(man));
	}

	@Test
	public void childrenStepAsksForTheFirstChildOfASecondBirth() throws Exception {
		login("U5CHILD", "320402199003120519", "张三", "13812345678");
		// record() saves a man's step for this user and returns the new record key; "2" is passed
		// as hjfl.
		String s1 = record("U5CHILD", "2");
		// The same save call with only s1 and lxdh adds the phone to that record.
		WebServiceUtil.addandUpdateApplyDataByStep("[{\"s1\":\"" + s1 + "\",\"lxdh\":\"13812345678\"}]", "1", "t");
		AddAffairActivity4 children = Robolectric.buildActivity(AddAffairActivity4.class, start(AddAffairActivity4.class)
				.putExtra("action", "edit").putExtra("hjxz", "1").putExtra("s1", s1).putExtra("type", "erhai").putExtra("first", "1")).setup().get();
		// Step 4 opens in edit mode on the saved record, which it loads first.
		loaded();
		assertEquals("请输入结婚时间", submitSays(children));
		date(children, R.id.ll_jhsj);
		// a second birth: neither is a first birth, and the man's first child is asked for
		assertEquals("否 否", text(children, R.id.tv_nfsfcy) + " " + text(children, R.id.tv_nvfsfcy));
		// After the date, each missing field of the man's first child gives its own toast, in the
		// order name, sex, birthday.
		assertEquals("请输入男方子女姓名", submitSays(children));
		type(children, R.id.et_znnamem1, "张小一");
		assertEquals("请输入男方子女性别", submitSays(children));
		choose(children, R.id.ll_znsexm1, "女");
		assertEquals("请输入男方子女生日", submitSays(children));
		date(children, R.id.ll_znbirthm1);
		children.findViewById(R.id.iv_submit).performClick();
		AddAffairActivity5 photos = next(children, AddAffairActivity5.class);
		loaded();
		// The photo step shows the phone saved earlier on the record.
		assertEquals("13812345678", text(photos, R.id.et_lxdh));
		JSONObject saved = new JSONArray(WebServiceUtil.getInfoByS1(s1)).getJSONObject(0);
		// the woman's first child is sent as the man's, and the saved phone stays, on the photo step too
		assertEquals("SF2 SF2 张小一 082 张小一 082 13812345678", values(saved, "sfcym sfcyw znnamem1 znsexm1 znnamew1 znsexw1 lxdh"));
		// The birthday is today's date from the picker, so the two saved birthdays are compared
		// with each other rather than with a fixed value.
		assertEquals(saved.getString("znbirthm1"), saved.getString("znbirthw1"));
	}

	@Test
	public void photoStepWantsEveryPhotoUploaded() throws Exception {
		login("U5PHOTO", "320402199003120519", "张三", "13812345678");
		String s1 = record("U5PHOTO", "1");
		AddAffairActivity5 photos = Robolectric.buildActivity(AddAffairActivity5.class, start(AddAffairActivity5.class)
				.putExtra("action", "edit").putExtra("hjxz", "1").putExtra("s1", s1).putExtra("type", "yihai").putExtra("first", "1")).setup().get();
		loaded();
		assertEquals("请上传男方身份证正面照", submitSays(photos));
		photos.findViewById(R.id.iv_nfzp_sfz_z).performClick();
		// A result whose path points at no file only shows a toast and leaves the slot empty.
		shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("RESULT_PICTURE_PATH", "/no/such/photo.jpg"));
		assertEquals("找不到图片", ShadowToast.getTextOfLatestToast());
		photos.findViewById(R.id.iv_nfzp_sfz_z).performClick();
		shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("RESULT_PICTURE_PATH", jpeg()));
		// The upload has started but the slot's tag is still null, so submit is refused until the
		// tag is set.
		assertEquals("图片未上传完成，请稍等...", submitSays(photos));
		Standin.await(() -> photos.findViewById(R.id.iv_nfzp_sfz_z).getTag() != null);
		assertEquals("请上传男方身份证反面照", submitSays(photos));
	}

	@Test
	public void areaPickersReturnTheCommunityNameAndCode() throws Exception {
		Activity ssdq = Robolectric.buildActivity(SelectSsdqActivity.class, start(SelectSsdqActivity.class)).setup().get();
		// Choosing a street before a district only shows a toast.
		ssdq.findViewById(R.id.ll_ssjd).performClick();
		assertEquals("请先选择所属区县", ShadowToast.getTextOfLatestToast());
		choose(ssdq, R.id.ll_ssqx, "天宁区");
		choose(ssdq, R.id.ll_ssjd, "天宁街道");
		choose(ssdq, R.id.ll_sssq, "天宁寺社区");
		// another district drops the community chosen before
		choose(ssdq, R.id.ll_ssqx, "钟楼区");
		// while its streets load, the old district's streets are not offered
		Dialog loading = ShadowDialog.getLatestDialog();
		// While the new district's streets load, tapping the street row opens no list, so the
		// latest dialog is still the loading one.
		ssdq.findViewById(R.id.ll_ssjd).performClick();
		assertEquals(loading, ShadowDialog.getLatestDialog());
		choose(ssdq, R.id.ll_ssjd, "南大街街道");
		ssdq.findViewById(R.id.iv_submit).performClick();
		// The district change cleared the community, so submit asks for one.
		assertEquals("请选择社区", ShadowToast.getTextOfLatestToast());
		choose(ssdq, R.id.ll_sssq, "西横街社区");
		ssdq.findViewById(R.id.iv_submit).performClick();
		// The picker finishes with RESULT_OK and returns the community's name and code.
		assertEquals(Activity.RESULT_OK, shadowOf(ssdq).getResultCode());
		assertEquals("西横街社区 320404001001", shadowOf(ssdq).getResultIntent().getStringExtra("text") + " "
				+ shadowOf(ssdq).getResultIntent().getStringExtra("code"));

		// a code opens the residence picker on its names, and it gives the same code back
		Activity jzdq = Robolectric.buildActivity(SelectJzdqActivity.class, start(SelectJzdqActivity.class)
				.putExtra("code", "320404001001").putExtra("hjxz", "1")).setup().get();
		// Given a code, the residence picker fills every level from it; the wait ends when the
		// community row is filled.
		Standin.await(() -> "西横街社区".equals(text(jzdq, R.id.tv_sssq)));
		assertEquals("江苏省常州市钟楼区南大街街道", text(jzdq, R.id.tv_sssf) + text(jzdq, R.id.tv_sscs) + text(jzdq, R.id.tv_ssqx) + text(jzdq, R.id.tv_ssjd));
		jzdq.findViewById(R.id.iv_submit).performClick();
		assertEquals("西横街社区 320404001001", shadowOf(jzdq).getResultIntent().getStringExtra("text") + " "
				+ shadowOf(jzdq).getResultIntent().getStringExtra("code"));
	}

	private static void login(String usercode, String idcard, String name, String tel) {
		Context app = RuntimeEnvironment.getApplication();
		PrefUtils.putString("usercode", usercode, app);
		PrefUtils.putString("idcard", idcard, app);
		PrefUtils.putString("name", name, app);
		PrefUtils.putString("tel", tel, app);
	}

	/** the activity the screen started (waiting for its reply first), now running */
	private static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
		// peek leaves the intent in place until it exists; the get below consumes it, so the next
		// call sees the following one.
		Standin.await(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent i = shadowOf(from).getNextStartedActivity();
		// The started intent must target the expected class, or the test fails here.
		assertEquals(cls.getName(), i.getComponent().getClassName());
		// setup() takes the new activity through create, start and resume, as a real launch would.
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	/** waits for the screen's record to load (its progress dialog closes) */
	private static void loaded() throws Exception {
		// Only the latest dialog is checked; if no dialog exists yet the wait ends at once.
		Dialog progress = ShadowDialog.getLatestDialog();
		Standin.await(() -> progress == null || !progress.isShowing());
	}

	/** the picker the screen started for a result, now running */
	private static <T extends Activity> T picker(Activity from, int row, Class<T> cls) throws Exception {
		from.findViewById(row).performClick();
		return next(from, cls);
	}

	/** hands the finished picker's result back to the screen that started it */
	private static void back(Activity from, Activity picker) {
		ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
		// The picker must have finished itself on submit, or its result would not be final.
		assertEquals(true, picker.isFinishing());
		shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** taps a row that opens a list (at once or after a reply) and chooses the item with this text */
	private static void choose(Activity screen, int row, String text) throws Exception {
		// Waits out any progress dialog, then records the latest dialog so the wait below needs a
		// new ItemDialog, not one left from an earlier choice.
		loaded();
		Dialog before = ShadowDialog.getLatestDialog();
		screen.findViewById(row).performClick();
		Standin.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof ItemDialog);
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(com.simple.lib.R.id.lvItemDialog);
		for (int p = 0; p < list.getAdapter().getCount(); p++) {
			if (text.equals(list.getAdapter().getItem(p))) {
				// Clicks by position with a null view and the position as id; the search matches
				// the adapter item against the text exactly.
				list.performItemClick(null, p, p);
				return;
			}
		}
		// No item matched the text, so the list did not offer that choice.
		fail("no " + text);
	}

	/** picks a community in an area picker (starting at the district) and returns it to the form; the picker's result */
	private static Intent area(Activity form, int row, Class<? extends Activity> cls, String district, String street, String community) throws Exception {
		Activity p = picker(form, row, cls);
		choose(p, R.id.ll_ssqx, district);
		choose(p, R.id.ll_ssjd, street);
		choose(p, R.id.ll_sssq, community);
		p.findViewById(R.id.iv_submit).performClick();
		back(form, p);
		// The finished picker's result intent, for callers that check the name and code.
		return shadowOf(p).getResultIntent();
	}

	/** today's date from the date picker */
	private static void date(Activity form, int row) throws Exception {
		Activity p = picker(form, row, DatePickerWindow.class);
		// Saves without changing the picker, so the form gets the date it opened on.
		p.findViewById(com.simple.lib.R.id.tvSelectDateWindowSave).performClick();
		back(form, p);
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static String jpeg() throws Exception {
		// The same file in the app's files directory is rewritten on every call, so every caller
		// gets the same path.
		File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
		try (FileOutputStream out = new FileOutputStream(f)) {
			// A blank 40 by 30 bitmap compressed as JPEG at quality 90 gives a small, readable
			// picture file.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return f.getPath();
	}

	/** picks a photo for a slot and waits for its upload */
	private static void photo(AddAffairActivity5 form, int slot, String path) throws Exception {
		form.findViewById(slot).performClick();
		assertEquals(SelectPictureActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
		// Hands the path back to the form as if the picture picker returned it.
		shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("RESULT_PICTURE_PATH", path));
		// The slot's tag stays null until its upload finishes.
		Standin.await(() -> form.findViewById(slot).getTag() != null);
	}

	private static String values(JSONObject record, String keys) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (String key : keys.split(" ")) {
			// getString throws if a key is missing, so a missing field fails the test; the
			// separator goes only between values.
			sb.append(sb.length() > 0 ? " " : "").append(record.getString(key));
		}
		return sb.toString();
	}

	private static Intent start(Class<? extends Activity> cls) {
		return new Intent(RuntimeEnvironment.getApplication(), cls);
	}

	private static String submitSays(Activity form) {
		// Taps the screen's submit and returns the latest toast, which may be left from an earlier
		// action if the tap shows none.
		form.findViewById(R.id.iv_submit).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/** an application whose man's step is saved (as step 2 saves it), for a screen further on */
	private static String record(String usercode, String hjfl) throws Exception {
		// Sends a one-object JSON array and reads the new record's s1 from the first object of the
		// reply array.
		String reply = WebServiceUtil.addandUpdateApplyDataByStep("[{\"sqyh\":\"" + usercode + "\",\"hjxz\":\"1\",\"hjfl\":\"" + hjfl
				+ "\",\"nfxm\":\"张三\",\"nfsfz\":\"320402199003120519\"}]", "1", "t");
		return new JSONArray(reply).getJSONObject(0).getString("s1");
	}

	private static boolean shows(View view, String text) {
		// Only a shown TextView whose whole text matches counts.
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
			return true;
		}
		// The loop condition stops at once on views that are not groups; children are searched
		// depth-first and the first match returns.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	private static String text(Activity screen, int id) {
		// Returns the view's current text as a String for comparison.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
