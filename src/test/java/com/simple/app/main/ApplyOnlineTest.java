package com.simple.app.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.infrastructure.ui.ItemDialog;
import com.infrastructure.ui.SelectPictureActivity;
import com.simple.Standin;
import com.simple.syfw.R;
import com.simple.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.simple.dialog.CommitNoticeDialog;
import com.simple.webservice.WebServiceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyOnlineTest {

	@Before
	public void pointAtStandin() {
		Standin.address();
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
		Standin.await(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	/** waits for the screen's record to load (its progress dialog closes) */
	private static void loaded() throws Exception {
		Dialog progress = ShadowDialog.getLatestDialog();
		Standin.await(() -> !progress.isShowing());
	}

	/** the picker the screen started for a result, now running */
	private static <T extends Activity> T picker(Activity from, int row, Class<T> cls) throws Exception {
		from.findViewById(row).performClick();
		return next(from, cls);
	}

	/** hands the finished picker's result back to the screen that started it */
	private static void back(Activity from, Activity picker) {
		ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(true, picker.isFinishing());
		shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** taps a row that opens a list (at once or after a reply) and chooses the item with this text */
	private static void choose(Activity screen, int row, String text) throws Exception {
		Dialog before = ShadowDialog.getLatestDialog();
		screen.findViewById(row).performClick();
		Standin.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof ItemDialog);
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(com.simple.lib.R.id.lvItemDialog);
		for (int p = 0; p < list.getAdapter().getCount(); p++) {
			if (text.equals(list.getAdapter().getItem(p))) {
				list.performItemClick(null, p, p);
				return;
			}
		}
		fail("no " + text);
	}

	/** picks a community in an area picker (starting at the district) and returns it to the form */
	private static void area(Activity form, int row, Class<? extends Activity> cls, String district, String street, String community) throws Exception {
		Activity p = picker(form, row, cls);
		choose(p, R.id.ll_ssqx, district);
		choose(p, R.id.ll_ssjd, street);
		choose(p, R.id.ll_sssq, community);
		p.findViewById(R.id.iv_submit).performClick();
		back(form, p);
	}

	/** today's date from the date picker */
	private static void date(Activity form, int row) throws Exception {
		Activity p = picker(form, row, com.infrastructure.ui.DatePickerWindow.class);
		p.findViewById(com.simple.lib.R.id.tvSelectDateWindowSave).performClick();
		back(form, p);
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static String jpeg() throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
		try (FileOutputStream out = new FileOutputStream(f)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return f.getPath();
	}

	/** picks a photo for a slot and waits for its upload */
	private static void photo(AddAffairActivity5 form, int slot, String path) throws Exception {
		form.findViewById(slot).performClick();
		assertEquals(SelectPictureActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
		shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("RESULT_PICTURE_PATH", path));
		Standin.await(() -> form.findViewById(slot).getTag() != null);
	}

	@Test
	public void appliesFromTheGuideToTheSubmit() throws Exception {
		login("U5FLOW", "320402199003120519", "张三", "13812345678");
		Activity guide = Robolectric.buildActivity(ServiceDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class).putExtra("type", "sydj")).setup().get();
		guide.findViewById(R.id.tv_btn_right).performClick();
		AffairsEntryActivityNew entry = next(guide, AffairsEntryActivityNew.class);
		entry.findViewById(R.id.ll_yihai).performClick();
		AddAffairActivity0 step0 = next(entry, AddAffairActivity0.class);
		((CheckBox) step0.findViewById(R.id.cb_agree)).setChecked(true);
		step0.findViewById(R.id.btn_submit).performClick();

		AddAffairActivity2 man = next(step0, AddAffairActivity2.class);
		area(man, R.id.ll_nfhj, SelectHjdqActivity.class, "天宁区", "天宁街道", "东门社区");
		type(man, R.id.et_nfhjd, "东门路1号");
		area(man, R.id.ll_nfjzd, SelectJzdqActivity.class, "钟楼区", "五星街道", "五星社区");
		type(man, R.id.et_nfxxdz, "五星路2号");
		choose(man, R.id.ll_nfsfds, "是");
		man.findViewById(R.id.iv_submit).performClick();

		AddAffairActivity3 woman = next(man, AddAffairActivity3.class);
		loaded();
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
		loaded();
		for (Class<? extends Activity> previous : Arrays.asList(AddAffairActivity3.class, AddAffairActivity2.class)) {
			now.findViewById(R.id.iv_return).performClick();
			now = next(now, previous);
			loaded();
		}
		for (Class<? extends Activity> following : Arrays.asList(AddAffairActivity3.class, AddAffairActivity1.class)) {
			now.findViewById(R.id.iv_submit).performClick();
			now = next(now, following);
			loaded();
		}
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
			photo(photos, slot, path);
		}
		photos.findViewById(R.id.iv_submit).performClick();
		ShadowDialog.getLatestDialog().findViewById(com.simple.lib.R.id.btnAlertDialogPositive).performClick();
		next(photos, AffairSearchActivity.class);
		assertEquals("提交成功，请至办事查询中查看办理进度", ShadowToast.getTextOfLatestToast());

		JSONObject record = new JSONArray(WebServiceUtil.getInfoByS1(s1)).getJSONObject(0);
		assertEquals("0 1 320402001002 东门社区 320404002001 五星社区 320402002001 丽华社区 丽华路4号 南大街社区",
				values(record, "state hjfl nfhj nfhj_value nfjzd nfjzd_value nvjzd nvjzd_value nvxxdz nvhj_value"));
		assertEquals(10, new JSONArray(WebServiceUtil.getImageByUsercode(s1, "320402199205150521", "320402199003120519")).length());

		// with the application waiting, the guide's button offers the list instead of a new one
		guide.findViewById(R.id.tv_btn_right).performClick();
		Standin.await(() -> ShadowDialog.getLatestDialog() instanceof CommitNoticeDialog);
		Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals("您有待审批的联系单\n请勿重复申请", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
		notice.findViewById(R.id.tv_confirm).performClick();
		next(guide, AffairSearchActivity.class);
	}

	private static String values(JSONObject record, String keys) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (String key : keys.split(" ")) {
			sb.append(sb.length() > 0 ? " " : "").append(record.getString(key));
		}
		return sb.toString();
	}
}
