/*
 * Handles one step of a multi-screen application form. It collects values from text inputs, item
 * dialogs, date pickers and area pickers, posts them as JSON, and then opens AddLdAffairActivity5.
 * onCreate binds the views, reads the "action" and "hjxz" extras (plus "s1" in edit mode), and
 * starts worker threads. GetSf and GetMz load two dictionaries and, in edit mode, GetS1 loads the
 * existing record; each hands its results to the main thread through handler before any view is
 * touched. Choices return either to onDialogItemClick, keyed by the DIALOG_ codes, or to
 * onActivityResult, keyed by the REQUEST_ codes and 1000/1001. Each choice is kept twice, as
 * display text on a view and as a separate code field that submit sends.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.infrastructure.ui.DatePickerWindow;
import com.infrastructure.ui.ItemDialog;
import com.infrastructure.utils.TimeUtil;
import com.simple.base.AppBaseActivity;
import com.simple.entity.AreaItem;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;
import com.simple.utils.PrefUtils;
import com.simple.webservice.WebServiceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第四步（男女方基本情况）
 */
public class AddLdAffairActivity4 extends AppBaseActivity implements View.OnClickListener, View.OnLongClickListener,
		OnBottomDragListener, ItemDialog.OnDialogItemClickListener {
	private static final String TAG = "AddAffairActivity";

	// 菜单相关常量
	private static final int DIALOG_SET_HJSX = 1; // 户籍属性
	/**
	 * These codes go into each ItemDialog and come back as requestCode in onDialogItemClick, which
	 * picks its branch by them, so every value must stay distinct.
	 */
	private static final int DIALOG_SET_SFCY_MEN = 2; // 男方是否初育
	private static final int DIALOG_SET_SFCY_WOMEN = 3; // 女方是否初育
	private static final int DIALOG_SET_MZ_MEN = 4; // 男方民族
	private static final int DIALOG_SET_MZ_WOMEN = 5; // 女方民族
	private static final int DIALOG_SET_SFDS = 6; // 是否独生

	/**
	 * Codes 71–74 and 81–84 tag the child sex dialogs. The last digit is the slot number, and the
	 * first digit separates the two sides.
	 */
	private static final int DIALOG_LIST_SEX_MEN1 = 71; // 男方子女性别1
	private static final int DIALOG_LIST_SEX_MEN2 = 72; // 男方子女性别2
	private static final int DIALOG_LIST_SEX_MEN3 = 73; // 男方子女性别3
	private static final int DIALOG_LIST_SEX_MEN4 = 74; // 男方子女性别4

	private static final int DIALOG_LIST_SEX_WOMEN1 = 81; // 女方子女性别1
	private static final int DIALOG_LIST_SEX_WOMEN2 = 82; // 女方子女性别2
	private static final int DIALOG_LIST_SEX_WOMEN3 = 83; // 女方子女性别3
	private static final int DIALOG_LIST_SEX_WOMEN4 = 84; // 女方子女性别4

	// 选择的请求码，区别返回到哪个界面
	public static final int REQUEST_SSDQ = 10; // 所属地区
	/**
	 * onActivityResult switches on these codes. The literal codes 1000 and 1001, used by the jhsj
	 * and bzsj date pickers, must not collide with any of them.
	 */
	public static final int REQUEST_JZD_MAN = 20; // 居住地_男
	public static final int REQUEST_JZD_WOMAN = 30; // 居住地_女
	public static final int REQUEST_MCYJ = 50; // mcyjsj 日期
	public static final int REQUEST_NFZNSR1 = 60; // 男方子女出生日期
	public static final int REQUEST_NFZNSR2 = 70; // 男方子女出生日期
	public static final int REQUEST_NFZNSR3 = 80; // 男方子女出生日期
	public static final int REQUEST_NFZNSR4 = 90; // 男方子女出生日期
	public static final int REQUEST_NVFZNSR1 = 100;// 女方子女出生日期
	public static final int REQUEST_NVFZNSR2 = 110;// 女方子女出生日期
	public static final int REQUEST_NVFZNSR3 = 120;// 女方子女出生日期
	public static final int REQUEST_NVFZNSR4 = 130;// 女方子女出生日期

	// 菜单常量
	private static final String[] LIST_HJSX = { "户籍人口", "流动人口" };
	/**
	 * The 是否独生 dialog uses this list too. In onDialogItemClick, index 0 (是) maps to SF1 and index
	 * 1 (否) maps to SF2.
	 */
	private static final String[] LIST_SFCY_MEN = { "是", "否" };
	private static final String[] LIST_SFCY_WOMEN = { "是", "否" };
	/**
	 * A chosen index 0 (男) becomes code 081 and index 1 (女) becomes 082; GetS1 turns those codes
	 * back into the same text.
	 */
	private static final String[] LIST_SEX = { "男", "女" };

	/**
	 * Taken from the launching intent. The value "edit" makes initData load the record named by s1
	 * and makes submit send s1 back; any other value starts an empty form.
	 */
	String action = "";
	String s1 = "";
	/**
	 * Filled by GetSf on a worker thread together with sssfTextList. Each item is added to both at
	 * the same index, and showSysxDialog relies on that when it maps a chosen position back to an
	 * item.
	 */
	private List<AreaItem> sssf = new ArrayList<AreaItem>();
	List<String> sssfTextList = new ArrayList<String>();
	private String sssfDetail;
	/**
	 * Stays null until GetSf's main-thread post runs. While it is null, showSysxDialog opens
	 * nothing.
	 */
	private String[] sssfArray;
	private String sssfCode = "";
	private String ssmzDetail;
	private String[] ssmzArray;
	/**
	 * Follows the same pattern for the second dictionary: GetMz fills ssmz and ssmzTextList in
	 * step, then builds ssmzArray on the main thread.
	 */
	private List<AreaItem> ssmz = new ArrayList<AreaItem>();
	List<String> ssmzTextList = new ArrayList<String>();
	private String ssmzCode = "";
	/**
	 * Set only by GetS1; it is the text shown in tvNvfjzd after a record loads.
	 */
	private String nvjzd_value = "";

	/**
	 * Read from preferences in initVariables and sent as sqyh. If nothing is stored it is the
	 * empty string.
	 */
	String usercode;
	@Bind(R.id.iv_return)
	ImageView ivReturn;

	@Bind(R.id.tv_hjsx)
	TextView tvHjsx;
	@Bind(R.id.tv_bzsj)
	TextView tvBzsj;
	@Bind(R.id.et_nvfxm)
	EditText etNvfxm;
	@Bind(R.id.et_nvfsfz)
	EditText etNvfsfz;
	@Bind(R.id.et_nvfhjd)
	EditText etNvfhjd;
	@Bind(R.id.et_nfxm)
	EditText etNfxm;
	@Bind(R.id.et_nfsfz)
	EditText etNfsfz;
	@Bind(R.id.et_nfhjd)
	EditText etNfhjd;

	@Bind(R.id.tv_jhsj)
	TextView tvJhsj;
	@Bind(R.id.tv_sysx)
	TextView tvSysx;
	@Bind(R.id.tv_sydq)
	TextView tvSydq;
	@Bind(R.id.tv_nvfjzd)
	TextView tvNvfjzd;
	@Bind(R.id.et_nvfxxdz)
	EditText etNvfxxdz;
	@Bind(R.id.tv_nfjzd)
	TextView tvNfjzd;
	@Bind(R.id.et_nfxxdz)
	EditText etNfxxdz;
	@Bind(R.id.et_lxdh)
	EditText etLxdh; // 联系电话

	@Bind(R.id.tv_nvfsfcy)
	TextView tvNvfsfcy;
	@Bind(R.id.tv_nfsfcy)
	TextView tvNfsfcy; // 男方是否初育
	@Bind(R.id.et_nvdw)
	EditText etNvdw; // 女方工作单位
	@Bind(R.id.et_nfdw)
	EditText etNfdw;
	@Bind(R.id.tv_nvmz)
	TextView tvNvmz; // 女方民族
	@Bind(R.id.tv_nfmz)
	TextView tvNfmz;
	@Bind(R.id.et_nvsbdm)
	EditText etNvsbdm; // 女方社保代码
	@Bind(R.id.et_nfsbdm)
	EditText etNfsbdm;
	@Bind(R.id.tv_sfds)
	TextView tvSfds;
	@Bind(R.id.tv_mcyjsj)
	TextView tvMcyjsj;

	@Bind(R.id.tv_hcsm)
	TextView tvHcsm;
	@Bind(R.id.et_znnamem1)
	EditText etZnnamem1;
	@Bind(R.id.tv_znsexm1)
	TextView tvZnsexm1;
	@Bind(R.id.tv_znbirthm1)
	TextView tvZnbirthm1;
	@Bind(R.id.et_znnamem2)
	EditText etZnnamem2;
	@Bind(R.id.tv_znsexm2)
	TextView tvZnsexm2;
	@Bind(R.id.tv_znbirthm2)
	TextView tvZnbirthm2;
	@Bind(R.id.et_znnamew1)
	EditText etZnnamew1;
	@Bind(R.id.tv_znsexw1)
	TextView tvZnsexw1;
	@Bind(R.id.tv_znbirthw1)
	TextView tvZnbirthw1;
	@Bind(R.id.et_znnamew2)
	EditText etZnnamew2;
	@Bind(R.id.tv_znsexw2)
	TextView tvZnsexw2;
	@Bind(R.id.tv_znbirthw2)
	TextView tvZnbirthw2;
	@Bind(R.id.ll_nfznxx1)
	LinearLayout llNfznxx1;
	@Bind(R.id.ll_nvfznxx1)
	LinearLayout llNvfznxx1;
	@Bind(R.id.ll_nfznxx2)
	LinearLayout llNfznxx2;
	@Bind(R.id.ll_nvfznxx2)
	LinearLayout llNvfznxx2;

	@Bind(R.id.iv_xz1)
	ImageView ivXz1;
	@Bind(R.id.iv_xz2)
	ImageView ivXz2;
	@Bind(R.id.iv_sc1)
	ImageView ivSc1;
	@Bind(R.id.iv_sc2)
	ImageView ivSc2;
	@Bind(R.id.iv_xz1_nv)
	ImageView ivXz1_nv;
	@Bind(R.id.iv_xz2_nv)
	ImageView ivXz2_nv;
	@Bind(R.id.iv_sc1_nv)
	ImageView ivSc1_nv;
	@Bind(R.id.iv_sc2_nv)
	ImageView ivSc2_nv;

	/**
	 * Starts as the "hjxz" intent extra. The 户籍属性 dialog or the loaded record replaces it, and
	 * submit sends it as hjxz.
	 */
	private String hjsxCode;
	/**
	 * hyzmhm, jhzh, nvzzzhm, hyzkCode, lqjzzsj, syznzk, sflyCode, nfdwdz and nvdwdz have no widget
	 * on this screen. GetS1 sets them and submit sends them back unchanged; in add mode they stay
	 * null.
	 */
	private String hyzmhm;
	private String jhzh;
	private String nvzzzhm;
	private String hyzk;
	private String hyzkCode;
	private String lqjzzsj;
	private String syznzk;
	private String nfdwdz;
	private String nvdwdz;
	private String sflyCode;
	private String hjsx;
	private String bzsj;
	private String nvfxm;
	private String nvfsfz;
	private String nvhj;
	/**
	 * nvhjCode, nvhjdz, nfhjCode and nfhjdz are also set only by GetS1 and passed straight into
	 * the payload.
	 */
	private String nvhjCode;
	private String nvhjdz;
	/**
	 * The residence picker result or GetS1 sets this value, and submit sends it as nvjzd. The
	 * "////" reply from the picker resets it to the empty string.
	 */
	private String nvfjzdCode;
	private String nfxm;
	private String nfsfz;
	private String nfhj;
	private String nfhjCode;
	private String nfhjd;
	private String nfhjdz;
	private String nfjzd;
	private String nfjzdCode;
	private String jhsj;
	private String sysx;
	private String sysxCode;
	private String sydq;
	private String sydqCode;
	private String nvfxxdz;
	private String nfxxdz;
	private String lxdh;
	private String nvfsfcy;
	private String nvfsfcyCode;
	private String nfsfcy;
	private String nfsfcyCode;
	private String nvmz;
	private String nvmzCode;
	private String nvdw;
	private String nfdw;
	private String nfmz;
	private String nfmzCode;
	private String nvsbdm;
	private String nfsbdm;
	private String sfds;
	private String sfdsCode;
	private String mcyjsj;
	private String nvlxdh;
	private String hcsm;
	private String znnamem1;
	private String znsexm1;
	private String znsexm1Code;
	private String znbirthm1;
	private String znnamem2;
	private String znsexm2;
	private String znsexm2Code;
	private String znbirthm2;
	private String znnamew1;
	private String znsexw1;
	private String znsexw1Code;
	private String znbirthw1;
	private String znnamew2;
	private String znsexw2;
	private String znsexw2Code;
	private String znbirthw2;

	/**
	 * A new AffairsModel is created on every submit with fresh parameters. Its listener decides
	 * between moving on and showing a failure toast.
	 */
	AffairsModel affairsModel;
	ArrayList<RequestParameter> params;
	/**
	 * Created in initView on the main thread, so the runnables that worker threads post through it
	 * run on that thread. initView has to run before initData starts those threads.
	 */
	Handler handler;

	/**
	 * Builds an explicit intent for this screen. No extras are added here, so a caller must add
	 * "action" itself, and "hjxz" or "s1" when it needs them.
	 */
	public static Intent createIntent(Context context) {
		return createIntent(context, false);
	}

	/**
	 * Returns the same bare intent as the one-argument overload.
	 */
	public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
		Intent intent = new Intent(context, AddLdAffairActivity4.class);

		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView has to run before ButterKnife.bind so the bound ids exist. intent is
		// stored before the init steps because initView and initData read its extras.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_affair_ld_add4, this);
		ButterKnife.bind(this);
		context = this;
		isAlive = true;
		intent = getIntent();

		initVariables();
		initView();
		initData();
		initListener();
	}

	@Override
	public void initVariables() {
		usercode = PrefUtils.getString("usercode", "", getBaseContext());
	}

	@Override
	public void initView() {
		handler = new Handler();
		// Without an "action" extra, action is null and the equals calls in initData and submit
		// throw.
		action = intent.getStringExtra("action");
		hjsxCode = intent.getStringExtra("hjxz");
	}

	@Override
	public void initData() {
		// Shown only in edit mode. In the code shown, this dialog is dismissed only by GetS1's UI
		// update or by the submit response.
		if (action.equals("edit")) {
			showProgressDialog("正在加载...");
		}
		// Both dictionary loads start in every mode and run alongside GetS1; none of them waits
		// for the others.
		new Thread(new GetSf()).start();
		new Thread(new GetMz()).start();
		if (action.equals("edit")) {
			// In add mode s1 stays the empty string.
			s1 = intent.getStringExtra("s1");
			new Thread(new GetS1()).start();
		}
	}

	@Override
	public void initListener() {
		// These listeners are set with findViewById rather than through the binder. Every click
		// goes to onClick, which dispatches on the view id.
		findViewById(R.id.iv_return).setOnClickListener(this);
		findViewById(R.id.iv_submit).setOnClickListener(this);
		findViewById(R.id.ll_hjsx).setOnClickListener(this);
		findViewById(R.id.ll_nfsfcy).setOnClickListener(this);
		findViewById(R.id.ll_nvfsfcy).setOnClickListener(this);
		findViewById(R.id.ll_jhsj).setOnClickListener(this);
		findViewById(R.id.ll_bzsj).setOnClickListener(this);
		findViewById(R.id.ll_sysx).setOnClickListener(this);
		findViewById(R.id.ll_sydq).setOnClickListener(this);
		findViewById(R.id.ll_nvfjzd).setOnClickListener(this);
		findViewById(R.id.ll_nfjzd).setOnClickListener(this);
		findViewById(R.id.ll_nvmz).setOnClickListener(this);
		findViewById(R.id.ll_nfmz).setOnClickListener(this);
		findViewById(R.id.ll_mcyjsj).setOnClickListener(this);
		findViewById(R.id.ll_znbirthm1).setOnClickListener(this);
		findViewById(R.id.ll_znbirthm2).setOnClickListener(this);
		findViewById(R.id.ll_znbirthm3).setOnClickListener(this);
		findViewById(R.id.ll_znbirthm4).setOnClickListener(this);
		findViewById(R.id.ll_znbirthw1).setOnClickListener(this);
		findViewById(R.id.ll_znbirthw2).setOnClickListener(this);
		findViewById(R.id.ll_znbirthw3).setOnClickListener(this);
		findViewById(R.id.ll_znbirthw4).setOnClickListener(this);
		findViewById(R.id.ll_sfds).setOnClickListener(this);
		findViewById(R.id.ll_znsexm1).setOnClickListener(this);
		findViewById(R.id.ll_znsexm2).setOnClickListener(this);
		findViewById(R.id.ll_znsexm3).setOnClickListener(this);
		findViewById(R.id.ll_znsexm4).setOnClickListener(this);
		findViewById(R.id.ll_znsexw1).setOnClickListener(this);
		findViewById(R.id.ll_znsexw2).setOnClickListener(this);
		findViewById(R.id.ll_znsexw3).setOnClickListener(this);
		findViewById(R.id.ll_znsexw4).setOnClickListener(this);
		findViewById(R.id.iv_xz1).setOnClickListener(this);
		findViewById(R.id.iv_xz2).setOnClickListener(this);
		findViewById(R.id.iv_xz3).setOnClickListener(this);

		findViewById(R.id.iv_sc1).setOnClickListener(this);
		findViewById(R.id.iv_sc2).setOnClickListener(this);
		findViewById(R.id.iv_sc3).setOnClickListener(this);
		findViewById(R.id.iv_sc4).setOnClickListener(this);
		findViewById(R.id.iv_xz1_nv).setOnClickListener(this);
		findViewById(R.id.iv_xz2_nv).setOnClickListener(this);
		findViewById(R.id.iv_xz3_nv).setOnClickListener(this);

		findViewById(R.id.iv_sc1_nv).setOnClickListener(this);
		findViewById(R.id.iv_sc2_nv).setOnClickListener(this);
		findViewById(R.id.iv_sc3_nv).setOnClickListener(this);
		findViewById(R.id.iv_sc4_nv).setOnClickListener(this);
	}

	@Override
	public void onDragBottom(boolean rightToLeft) {
		// Closing by the bottom drag and by iv_return both end here.
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_return:
			onDragBottom(false);
			break;
		case R.id.iv_submit:
			submit();
			break;
		case R.id.ll_hjsx:
			dialogSelectHJSX();
			break;
		case R.id.ll_bzsj:
			dialogSelectBZSJ();
			break;
		case R.id.ll_jhsj:
			dialogSelectJHSJ();
			break;
		case R.id.ll_sysx:
			showSysxDialog();
			break;
		case R.id.ll_sydq:
			toActivity(getSsdqActivity(), REQUEST_SSDQ);
			break;
		case R.id.ll_nvfjzd:
			toActivity(getJzdActivity(), REQUEST_JZD_WOMAN);
			break;
		case R.id.ll_nfjzd:
			toActivity(getJzdActivity(), REQUEST_JZD_MAN);
			break;
		case R.id.ll_nvfsfcy:
			dialogSelectSFCY_WOMEN();
			break;
		case R.id.ll_nfsfcy:
			dialogSelectSFCY_MEN();
			break;
		case R.id.ll_nvmz:
			dialogSelectNVMZ();
			break;
		case R.id.ll_nfmz:
			dialogSelectNFMZ();
			break;
		case R.id.ll_sfds:
			dialogSelectSFDS();
			break;
		case R.id.ll_mcyjsj:
			dialogSelectMCYJ();
			break;
		case R.id.ll_znsexm1:
			dialogSelectSEX_MEN1();
			break;
		case R.id.ll_znbirthm1:
			dialogSelectNFZNSR1();
			break;
		case R.id.ll_znsexw1:
			dialogSelectSEX_WOMEN1();
			break;
		case R.id.ll_znbirthw1:
			dialogSelectNVFZNSR1();
			break;
		case R.id.iv_xz1:
			// Adding reveals slot 2 only. Slot 1 appears when 否 is chosen in the 是否初育 dialog.
			llNfznxx2.setVisibility(View.VISIBLE);
			break;
		case R.id.iv_sc1:
			// The slot's text, sex code and birth date are cleared together. A hidden slot then
			// submits empty strings; for example, znsexm1 goes as "" rather than the earlier
			// "081".
			llNfznxx1.setVisibility(View.GONE);
			etZnnamem1.setText("");
			tvZnsexm1.setText("");
			znsexm1Code = "";
			tvZnbirthm1.setText("");
			break;
		case R.id.iv_sc2:
			llNfznxx2.setVisibility(View.GONE);
			etZnnamem2.setText("");
			tvZnsexm2.setText("");
			znsexm2Code = "";
			tvZnbirthm2.setText("");
			break;
		case R.id.ll_znsexm2:
			dialogSelectSEX_MEN2();
			break;
		case R.id.ll_znbirthm2:
			dialogSelectNFZNSR2();
			break;
		case R.id.ll_znsexm3:
			dialogSelectSEX_MEN3();
			break;
		case R.id.ll_znbirthm3:
			dialogSelectNFZNSR3();
			break;
		case R.id.ll_znsexm4:
			dialogSelectSEX_MEN4();
			break;
		case R.id.ll_znbirthm4:
			dialogSelectNFZNSR4();
			break;
		case R.id.iv_xz1_nv:
			llNvfznxx2.setVisibility(View.VISIBLE);
			break;
		case R.id.iv_sc1_nv:
			// Same clearing as the man's slot. The 是否初育 dialogs for both the man and the woman
			// clear the fields too.
			llNvfznxx1.setVisibility(View.GONE);
			etZnnamew1.setText("");
			tvZnsexw1.setText("");
			znsexw1Code = "";
			tvZnbirthw1.setText("");
			break;
		case R.id.iv_sc2_nv:
			llNvfznxx2.setVisibility(View.GONE);
			etZnnamew2.setText("");
			tvZnsexw2.setText("");
			znsexw2Code = "";
			tvZnbirthw2.setText("");
			break;
		case R.id.ll_znsexw2:
			dialogSelectSEX_WOMEN2();
			break;
		case R.id.ll_znbirthw2:
			dialogSelectNVFZNSR2();
			break;
		case R.id.ll_znsexw3:
			dialogSelectSEX_WOMEN3();
			break;
		case R.id.ll_znbirthw3:
			dialogSelectNVFZNSR3();
			break;
		case R.id.ll_znsexw4:
			dialogSelectSEX_WOMEN4();
			break;
		case R.id.ll_znbirthw4:
			dialogSelectNVFZNSR4();
			break;
		default:
			break;
		}
	}

	/**
	 * Checks the man's 是否初育 answer and his first child slot, then the woman's, then builds and
	 * sends the payload. Each check stops at the first empty value with a toast, so no request is
	 * made until all of them pass.
	 */
	public void submit() {
		// An empty code shows a toast and ends the method, because every later step sits in this
		// if's else block.
		if (TextUtils.isEmpty(nfsfcyCode)) {
			showShortToast("请输入男方是否初育");
		} else {
			// Only slot 1 is required when the code is SF2 (否). For example, with nfsfcyCode "SF2"
			// and an empty etZnnamem1 the method toasts and returns. Slot 2 is sent even when it
			// is empty.
			if (nfsfcyCode.equals("SF2")) {
				if (TextUtils.isEmpty(etZnnamem1.getText().toString())) {
					showShortToast("请输入男方子女姓名");
					return;
				} else if (TextUtils.isEmpty(znsexm1Code)) {
					showShortToast("请输入男方子女性别");
					return;
				} else if (TextUtils.isEmpty(tvZnbirthm1.getText().toString())) {
					showShortToast("请输入男方子女生日");
					return;
				}
			}
			// Same rule for the woman's answer; the payload is built only inside this else.
			if (TextUtils.isEmpty(nvfsfcyCode)) {
				showShortToast("请输入女方是否初育");
			} else {
				if (nvfsfcyCode.equals("SF2")) {
					if (TextUtils.isEmpty(etZnnamew1.getText().toString())) {
						showShortToast("请输入女方子女姓名");
						return;
					} else if (TextUtils.isEmpty(znsexw1Code)) {
						showShortToast("请输入女方子女性别");
						return;
					} else if (TextUtils.isEmpty(tvZnbirthw1.getText().toString())) {
						showShortToast("请输入女方子女生日");
						return;
					}
				}

				// Values the user types are read from the widgets, and codes come from the fields.
				// Android's JSONObject.put removes a key when the value is null, so a code that
				// was never set, such as sydqCode before any area is picked in add mode, is left
				// out of the JSON.
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("hjxz", hjsxCode); // 户籍性质 1户籍人口 2流动人口
					jsonObject.put("nvxm", etNvfxm.getText().toString()); // 女方姓名
					jsonObject.put("nvsfz", etNvfsfz.getText().toString()); // 女方身份证
					jsonObject.put("nvhj", nvhjCode); // 女方户籍
					jsonObject.put("nvhjdz", nvhjdz); // 女方户籍地详址
					jsonObject.put("nvjzd", nvfjzdCode); // 女方居住地
					jsonObject.put("nfxm", etNfxm.getText().toString()); // 男方姓名
					jsonObject.put("nfsfz", etNfsfz.getText().toString()); // 男方身份证
					jsonObject.put("nfhj", nfhjCode);// 男方户籍
					jsonObject.put("nfhjdz", nfhjdz); // 男方户籍地详址
					jsonObject.put("nfjzd", nfjzdCode); // 男方居住地
					// Date values are sent in the form the view shows them. The jhsj picker writes
					// yyyy-M-d without padding, and GetS1 writes the first 10 characters of the
					// stored value.
					jsonObject.put("jhsj", tvJhsj.getText().toString());
					jsonObject.put("sysx", sysxCode); // 生育属性
					jsonObject.put("ssdq", sydqCode); // 所属地区
					jsonObject.put("nvxxdz", etNvfxxdz.getText().toString()); // 女方现地址
					jsonObject.put("nfxxdz", etNfxxdz.getText().toString()); // 男方现地址
					// Sends the current text of etLxdh.
					jsonObject.put("lxdh", etLxdh.getText().toString()); // 联系电话
					// Only GetS1 sets nvlxdh, so in add mode this key is dropped as null.
					jsonObject.put("nvlxdh", nvlxdh); // 女方联系电话
					jsonObject.put("sfcyw", nvfsfcyCode); // 女方是否初育
					jsonObject.put("sfcym", nfsfcyCode); // 男方是否初育
					jsonObject.put("sjly", "1"); // 数据来源
					jsonObject.put("sqyh", usercode); // 申请用户，当前用户
					jsonObject.put("nvdw", etNvdw.getText().toString()); // 女方工作单位
					jsonObject.put("nfdw", etNfdw.getText().toString()); // 男方工作单位
					jsonObject.put("nvmz", nvmzCode); // 女方民族
					jsonObject.put("nfmz", nfmzCode); // 男方民族
					jsonObject.put("nvsbdm", etNvsbdm.getText().toString()); // 女方社保代码
					jsonObject.put("nfsbdm", etNfsbdm.getText().toString()); // 男方社保代码
					jsonObject.put("znnamem1", etZnnamem1.getText().toString());// 男方子女1姓名
					jsonObject.put("znsexm1", znsexm1Code); // 男方子女1性别
					jsonObject.put("znbirthm1", tvZnbirthm1.getText().toString());// 男方子女1出生日期
					jsonObject.put("znnamew1", etZnnamew1.getText().toString());// 女方子女1姓名
					jsonObject.put("znsexw1", znsexw1Code); // 女方子女1性别
					jsonObject.put("znbirthw1", tvZnbirthw1.getText().toString());// 女方子女1出生日期
					jsonObject.put("znnamem2", etZnnamem2.getText().toString());// 男方子女2姓名
					jsonObject.put("znsexm2", znsexm2Code); // 男方子女2性别
					jsonObject.put("znbirthm2", tvZnbirthm2.getText().toString());// 男方子女2出生日期
					jsonObject.put("znnamew2", etZnnamew2.getText().toString());// 女方子女2姓名
					jsonObject.put("znsexw2", znsexw2Code);// 女方子女2性别
					jsonObject.put("znbirthw2", tvZnbirthw2.getText().toString());// 女方子女2出生日期
					jsonObject.put("sfds", sfdsCode);// 是否独生
					jsonObject.put("mcyjsj", tvMcyjsj.getText().toString());
					jsonObject.put("hcsm", tvHcsm.getText().toString());
					jsonObject.put("hyzmhm", hyzmhm);
					jsonObject.put("jhzh", jhzh);
					jsonObject.put("nvzzzhm", nvzzzhm);
					jsonObject.put("hyzk", hyzkCode);
					jsonObject.put("lqjzzsj", lqjzzsj);
					jsonObject.put("syznzk", syznzk);
					jsonObject.put("sfly", sflyCode);
					// 女方单位地址
					jsonObject.put("nvdwdz", nvdwdz);
					// 男方单位地址
					jsonObject.put("nfdwdz", nfdwdz);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (action.equals("edit")) {
					try {
						// In add mode the payload has no s1 key at all.
						jsonObject.put("s1", s1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				showProgressDialog(com.simple.lib.R.string.loading);

				List<RequestParameter> params = new ArrayList<RequestParameter>();
				// The object is wrapped in brackets so a one-element JSON array string is sent,
				// for example [{"hjxz":"1",...}]. flag "4" and a random UUID timestamp are sent
				// with it.
				params.add(new RequestParameter("json", String.class, "[" + jsonObject.toString() + "]"));
				params.add(new RequestParameter("flag", String.class, "4"));
				params.add(new RequestParameter("timestamp", String.class, UUID.randomUUID().toString()));
				affairsModel = new AffairsModel(params, this);
				affairsModel.addResponseListener(new BusinessResponse() {

					@Override
					public void OnMessageResponse(Object... results) {
						dismissProgressDialog();
						// results[0] is cast to String. Any reply that contains "success" counts
						// as success, and anything else leads to the 提交失败 toast.
						if (((String) results[0]).contains("success")) {
							toActivity(new Intent(AddLdAffairActivity4.this, AddLdAffairActivity5.class)
									.putExtra("action", "edit").putExtra("hjxz", hjsxCode).putExtra("s1", s1));
							// The next step always opens with action "edit", this hjsxCode and
							// this s1, which is still "" when this screen was opened in add mode.
							// finish then closes this screen.
							finish();
						} else {
							showShortToast("提交失败");
						}
					}
				});
				// AffairsModel runs the request; the listener above handles the reply and
				// dismisses the dialog.
				affairsModel.addandUpdateApplyData();
			}
		}
	}

	/**
	 * Opened with REQUEST_SSDQ; onActivityResult reads the "text" and "code" extras that come
	 * back.
	 */
	private Intent getSsdqActivity() {
		Intent intent = new Intent(this, SelectSsdqActivity.class);
		return intent;
	}

	private Intent getJzdActivity() {
		Intent intent = new Intent(this, SelectJzdqActivity.class);
		return intent;
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}

	/**
	 * The last constructor argument is this, so the pick returns to onDialogItemClick under
	 * DIALOG_SET_HJSX.
	 */
	private void dialogSelectHJSX() {
		new ItemDialog(context, LIST_HJSX, "选择户籍属性", DIALOG_SET_HJSX, this).show();
	}

	private void dialogSelectSFCY_MEN() {
		new ItemDialog(context, LIST_SFCY_MEN, "是否初育", DIALOG_SET_SFCY_MEN, this).show();
	}

	private void dialogSelectSFDS() {
		// Reuses the 是/否 list of the 是否初育 dialogs; only the requestCode separates the answers.
		new ItemDialog(context, LIST_SFCY_MEN, "是否独生", DIALOG_SET_SFDS, this).show();
	}

	private void dialogSelectSFCY_WOMEN() {
		new ItemDialog(context, LIST_SFCY_WOMEN, "是否初育", DIALOG_SET_SFCY_WOMEN, this).show();
	}

	private void dialogSelectJHSJ() {
		// Starts the picker at 1971-01-01 with a zero-based month, which is why onActivityResult
		// adds one to the month. The result comes back under code 1000.
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), 1000, false);
	}

	private void dialogSelectNFMZ() {

		// ssmzArray is null until GetMz has posted, so this dialog gets a null list if it is
		// opened that early.
		new ItemDialog(context, ssmzArray, "选择民族", DIALOG_SET_MZ_MEN, this).show();
	}

	private void dialogSelectNVMZ() {

		new ItemDialog(context, ssmzArray, "选择民族", DIALOG_SET_MZ_WOMEN, this).show();
	}

	private void dialogSelectSEX_MEN1() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_MEN1, this).show();
	}

	private void dialogSelectSEX_MEN2() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_MEN2, this).show();
	}

	private void dialogSelectSEX_MEN3() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_MEN3, this).show();
	}

	private void dialogSelectSEX_MEN4() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_MEN4, this).show();
	}

	private void dialogSelectSEX_WOMEN1() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_WOMEN1, this).show();
	}

	private void dialogSelectSEX_WOMEN2() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_WOMEN2, this).show();
	}

	private void dialogSelectSEX_WOMEN3() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_WOMEN3, this).show();
	}

	private void dialogSelectSEX_WOMEN4() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_WOMEN4, this).show();
	}

	private void dialogSelectMCYJ() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_MCYJ, false);
	}

	private void dialogSelectNFZNSR1() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NFZNSR1, false);
	}

	private void dialogSelectNFZNSR2() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NFZNSR2, false);
	}

	private void dialogSelectNFZNSR3() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NFZNSR3, false);
	}

	private void dialogSelectNFZNSR4() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NFZNSR4, false);
	}

	private void dialogSelectNVFZNSR1() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NVFZNSR1, false);
	}

	private void dialogSelectNVFZNSR2() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NVFZNSR2, false);
	}

	private void dialogSelectNVFZNSR3() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NVFZNSR3, false);
	}

	private void dialogSelectNVFZNSR4() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NVFZNSR4, false);
	}

	private void dialogSelectBZSJ() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), 1001, false);
	}

	private void showSysxDialog() {
		// Nothing opens before GetSf has built the array; the tap is then ignored.
		if (sssfArray != null) {
			new ItemDialog(context, sssfArray, "选择生育属性", 0, new ItemDialog.OnDialogItemClickListener() {

				@Override
				public void onDialogItemClick(int requestCode, int position, String text) {
					// Position 0 clears sysxCode and leaves tvSysx unchanged. Any other position
					// takes both code and name from sssf at the same index; for example, position
					// 2 uses sssf.get(2).
					if (position == 0) {
						sysxCode = "";
					} else {
						AreaItem item = sssf.get(position);
						sysxCode = item.getCode();
						tvSysx.setText(item.getName());
					}
				}
			}).show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onDialogItemClick(int requestCode, int position, String text) {
		// A negative position is raised to 0. Only the DIALOG_SET_HJSX branch also caps the upper
		// end, and the other branches index their arrays directly.
		if (position < 0) {
			position = 0;
		}
		switch (requestCode) {
		case DIALOG_SET_HJSX:
			if (position >= LIST_HJSX.length) {
				position = LIST_HJSX.length - 1;
			}
			// The chosen text decides the code: 户籍人口 gives "1" and 流动人口 gives "2".
			hjsx = LIST_HJSX[position];
			tvHjsx.setText(hjsx);
			if (hjsx.equals("户籍人口")) {
				hjsxCode = "1";
			} else if (hjsx.equals("流动人口")) {
				hjsxCode = "2";
			}
			break;
		case DIALOG_SET_SFCY_MEN:
			// 是 gives SF1, hides both of the man's slots and clears their values. 否 gives SF2 and
			// shows slot 1 only.
			nfsfcy = LIST_SFCY_MEN[position];
			tvNfsfcy.setText(nfsfcy);
			if (nfsfcy.equals("是")) {
				nfsfcyCode = "SF1";
				llNfznxx1.setVisibility(View.GONE);
				etZnnamem1.setText("");
				tvZnsexm1.setText("");
				znsexm1Code = "";
				tvZnbirthm1.setText("");
				llNfznxx2.setVisibility(View.GONE);
				etZnnamem2.setText("");
				tvZnsexm2.setText("");
				znsexm2Code = "";
				tvZnbirthm2.setText("");
			} else {
				nfsfcyCode = "SF2";
				llNfznxx1.setVisibility(View.VISIBLE);
			}
			break;
		case DIALOG_SET_SFDS:
			// Only the code changes here; no slot depends on this answer.
			sfds = LIST_SFCY_MEN[position];
			tvSfds.setText(sfds);
			if (sfds.equals("是")) {
				sfdsCode = "SF1";
			} else {
				sfdsCode = "SF2";
			}
			break;
		case DIALOG_SET_SFCY_WOMEN:
			nvfsfcy = LIST_SFCY_WOMEN[position];
			tvNvfsfcy.setText(nvfsfcy);
			// Like the man's branch, "是" here hides both child slots and wipes their values.
			if (nvfsfcy.equals("是")) {
				nvfsfcyCode = "SF1";
				llNvfznxx1.setVisibility(View.GONE);
				etZnnamew1.setText("");
				tvZnsexw1.setText("");
				znsexw1Code = "";
				tvZnbirthw1.setText("");
				llNvfznxx2.setVisibility(View.GONE);
				etZnnamew2.setText("");
				tvZnsexw2.setText("");
				znsexw2Code = "";
				tvZnbirthw2.setText("");
			} else {
				nvfsfcyCode = "SF2";
				llNvfznxx1.setVisibility(View.VISIBLE);
			}
			break;
		case DIALOG_SET_MZ_MEN:
			// position indexes both ssmzArray and ssmz, which GetMz fills in step. The value
			// stored as the code is the entry's name, and GetS1 later shows that same value
			// directly in tvNfmz.
			nfmz = ssmzArray[position];
			tvNfmz.setText(nfmz);
			nfmzCode = ssmz.get(position).getName();
			break;
		case DIALOG_SET_MZ_WOMEN:
			nvmz = ssmzArray[position];
			tvNvmz.setText(nvmz);
			nvmzCode = ssmz.get(position).getName();
			break;
		case DIALOG_LIST_SEX_MEN1:
			// The branches for slot 1 and slot 2 of each side run the same mapping, each on its
			// own fields.
			znsexm1 = LIST_SEX[position];
			tvZnsexm1.setText(znsexm1);
			if (znsexm1.equals("男")) {
				znsexm1Code = "081";
			} else {
				znsexm1Code = "082";
			}
			break;
		case DIALOG_LIST_SEX_MEN2:
			znsexm2 = LIST_SEX[position];
			tvZnsexm2.setText(znsexm2);
			if (znsexm2.equals("男")) {
				znsexm2Code = "081";
			} else {
				znsexm2Code = "082";
			}
			break;
		case DIALOG_LIST_SEX_WOMEN1:
			znsexw1 = LIST_SEX[position];
			tvZnsexw1.setText(znsexw1);
			if (znsexw1.equals("男")) {
				znsexw1Code = "081";
			} else {
				znsexw1Code = "082";
			}
			break;
		case DIALOG_LIST_SEX_WOMEN2:
			znsexw2 = LIST_SEX[position];
			tvZnsexw2.setText(znsexw2);
			if (znsexw2.equals("男")) {
				znsexw2Code = "081";
			} else {
				znsexw2Code = "082";
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Runs on a worker thread started by initData. It only touches fields and lists here, and
	 * anything the main thread reads or shows goes through handler.post.
	 */
	private class GetSf implements Runnable {

		@Override
		public void run() {
			sssf.clear();
			// A null or empty reply counts as failure: the 网络繁忙 toast is posted and sssfArray
			// stays null.
			sssfDetail = WebServiceUtil.getDicCode("", "sysx");
			if (sssfDetail != null && !"".equals(sssfDetail)) {
				try {
					JSONArray jsonArray = new JSONArray(sssfDetail);
					for (int i = 0; i < jsonArray.length(); i++) {
						AreaItem item = new AreaItem();
						String name = jsonArray.getJSONObject(i).getString("text");
						item.setName(name);
						item.setCode(jsonArray.getJSONObject(i).getString("id"));
						sssfTextList.add(name);
						sssf.add(item);
					}
					// The array is built on the main thread, where showSysxDialog also runs, so
					// that dialog never sees a half-filled array.
					handler.post(new Runnable() {

						@Override
						public void run() {
							sssfArray = (String[]) sssfTextList.toArray(new String[sssfTextList.size()]);
						}
					});
				} catch (Exception e) {
					// A malformed reply is only logged; sssfArray stays null and the 生育属性 dialog
					// cannot open.
					e.printStackTrace();
				}

			} else {
				handler.post(new Runnable() {

					@Override
					public void run() {
						showShortToast("网络繁忙");
					}
				});
			}

		}
	}

	/**
	 * 民族
	 * 
	 */
	private class GetMz implements Runnable {

		/**
		 * Mirrors GetSf for the "mz" dictionary; a null or empty reply posts the same toast and
		 * leaves ssmzArray null.
		 */
		@Override
		public void run() {
			ssmz.clear();
			ssmzDetail = WebServiceUtil.getDicCode("", "mz");
			if (ssmzDetail != null && !"".equals(ssmzDetail)) {
				try {
					JSONArray jsonArray = new JSONArray(ssmzDetail);
					for (int i = 0; i < jsonArray.length(); i++) {
						AreaItem item = new AreaItem();
						String name = jsonArray.getJSONObject(i).getString("text");
						item.setName(name);
						item.setCode(jsonArray.getJSONObject(i).getString("id"));
						ssmzTextList.add(name);
						ssmz.add(item);
					}
					handler.post(new Runnable() {

						@Override
						public void run() {
							ssmzArray = (String[]) ssmzTextList.toArray(new String[ssmzTextList.size()]);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				handler.post(new Runnable() {

					@Override
					public void run() {
						showShortToast("网络繁忙");
					}
				});
			}

		}
	}

	/**
	 * 编辑时加载已有数据
	 * 
	 */
	private class GetS1 implements Runnable {

		/**
		 * Runs on a worker thread in edit mode only. It copies the record for s1 into the fields,
		 * then posts one runnable that fills the views and dismisses the loading dialog shown in
		 * initData.
		 */
		@Override
		public void run() {
			String json = WebServiceUtil.getInfoByS1(s1);
			// A null or empty reply only posts a toast; no field or view changes.
			if (json == null || "".equals(json)) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						showShortToast("网络繁忙");
					}
				});
			} else {
				try {
					JSONArray jsonArray = new JSONArray(json);
					// Each element overwrites the same fields, so when the array has several
					// elements the last one wins.
					for (int i = 0; i < jsonArray.length(); i++) {
						AreaItem item = new AreaItem();
						// getString throws JSONException for a missing key. The catch below only
						// logs it, so none of the views change from this response.
						hjsxCode = jsonArray.getJSONObject(i).getString("hjxz");
						hjsx = jsonArray.getJSONObject(i).getString("hjxz_value");
						bzsj = jsonArray.getJSONObject(i).getString("bzsj");
						nvfxm = jsonArray.getJSONObject(i).getString("nvxm");
						nvfsfz = jsonArray.getJSONObject(i).getString("nvsfz");
						nfjzd = jsonArray.getJSONObject(i).getString("nfjzd");
						nvhjCode = jsonArray.getJSONObject(i).getString("nvhj");
						nvhj = jsonArray.getJSONObject(i).getString("nvhj_value");
						nvhjdz = jsonArray.getJSONObject(i).getString("nvhjdz");
						nvfjzdCode = jsonArray.getJSONObject(i).getString("nvjzd");
						nvjzd_value = jsonArray.getJSONObject(i).getString("nvjzd_value");
						nfxm = jsonArray.getJSONObject(i).getString("nfxm");
						nfsfz = jsonArray.getJSONObject(i).getString("nfsfz");
						nfhj = jsonArray.getJSONObject(i).getString("nfhj_value");
						nfhjCode = jsonArray.getJSONObject(i).getString("nfhj");
						nfhjdz = jsonArray.getJSONObject(i).getString("nfhjdz");
						nfjzdCode = jsonArray.getJSONObject(i).getString("nfjzd");
						nfjzd = jsonArray.getJSONObject(i).getString("nfjzd_value");
						jhsj = jsonArray.getJSONObject(i).getString("jhsj");
						sysxCode = jsonArray.getJSONObject(i).getString("sysx");
						sysx = jsonArray.getJSONObject(i).getString("sysx_value");

						sydqCode = jsonArray.getJSONObject(i).getString("ssdq");
						sydq = jsonArray.getJSONObject(i).getString("ssdq_value");
						// 现地址
						nvfxxdz = jsonArray.getJSONObject(i).getString("nvxxdz");
						nfxxdz = jsonArray.getJSONObject(i).getString("nfxxdz");
						lxdh = jsonArray.getJSONObject(i).getString("lxdh");
						nvlxdh = jsonArray.getJSONObject(i).getString("nvlxdh");
						nvfsfcyCode = jsonArray.getJSONObject(i).getString("sfcyw");
						nfsfcyCode = jsonArray.getJSONObject(i).getString("sfcym");
						hcsm = jsonArray.getJSONObject(i).getString("hcsm");
						sfdsCode = jsonArray.getJSONObject(i).getString("sfds");
						nfdw = jsonArray.getJSONObject(i).getString("nfdw");
						nfmzCode = jsonArray.getJSONObject(i).getString("nfmz");
						nfsbdm = jsonArray.getJSONObject(i).getString("nfsbdm");
						nvdw = jsonArray.getJSONObject(i).getString("nvdw");
						nvmzCode = jsonArray.getJSONObject(i).getString("nvmz");
						nvsbdm = jsonArray.getJSONObject(i).getString("nvsbdm");
						mcyjsj = jsonArray.getJSONObject(i).getString("mcyjsj");
						znnamem1 = jsonArray.getJSONObject(i).getString("znnamem1");
						znsexm1Code = jsonArray.getJSONObject(i).getString("znsexm1");
						znbirthm1 = jsonArray.getJSONObject(i).getString("znbirthm1");
						znnamem2 = jsonArray.getJSONObject(i).getString("znnamem2");
						znsexm2Code = jsonArray.getJSONObject(i).getString("znsexm2");
						znbirthm2 = jsonArray.getJSONObject(i).getString("znbirthm2");
						znnamew1 = jsonArray.getJSONObject(i).getString("znnamew1");
						znsexw1Code = jsonArray.getJSONObject(i).getString("znsexw1");
						znbirthw1 = jsonArray.getJSONObject(i).getString("znbirthw1");
						znnamew2 = jsonArray.getJSONObject(i).getString("znnamew2");
						znsexw2Code = jsonArray.getJSONObject(i).getString("znsexw2");
						znbirthw2 = jsonArray.getJSONObject(i).getString("znbirthw2");
						hyzmhm = jsonArray.getJSONObject(i).getString("hyzmhm");
						jhzh = jsonArray.getJSONObject(i).getString("jhzh");
						nvzzzhm = jsonArray.getJSONObject(i).getString("nvzzzhm");
						hyzkCode = jsonArray.getJSONObject(i).getString("hyzk");
						lqjzzsj = jsonArray.getJSONObject(i).getString("lqjzzsj");
						syznzk = jsonArray.getJSONObject(i).getString("syznzk");
						sflyCode = jsonArray.getJSONObject(i).getString("sfly");

						nfdwdz = jsonArray.getJSONObject(i).getString("nfdwdz");
						nvdwdz = jsonArray.getJSONObject(i).getString("nvdwdz");
					}
					handler.post(new Runnable() {

						@Override
						public void run() {
							// Runs on the main thread. Sex codes 081 and 082 become 男 and 女, and
							// any other code leaves the sex text as it was.
							etZnnamem1.setText(znnamem1);
							if (znsexm1Code.equals("081")) {
								tvZnsexm1.setText("男");
							} else if (znsexm1Code.equals("082")) {
								tvZnsexm1.setText("女");
							}
							tvZnbirthm1.setText(znbirthm1);
							etZnnamew1.setText(znnamew1);
							if (znsexw1Code.equals("081")) {
								tvZnsexw1.setText("男");
							} else if (znsexw1Code.equals("082")) {
								tvZnsexw1.setText("女");
							}
							tvZnbirthw1.setText(znbirthw1);
							etZnnamem2.setText(znnamem2);
							if (znsexm2Code.equals("081")) {
								tvZnsexm2.setText("男");
							} else if (znsexm2Code.equals("082")) {
								tvZnsexm2.setText("女");
							}
							tvZnbirthm2.setText(znbirthm2);
							etZnnamew2.setText(znnamew2);
							if (znsexw2Code.equals("081")) {
								tvZnsexw2.setText("男");
							} else if (znsexw2Code.equals("082")) {
								tvZnsexw2.setText("女");
							}
							tvZnbirthw2.setText(znbirthw2);

							etNvdw.setText(nvdw);
							// Shows the stored value directly, which matches onDialogItemClick
							// storing the dictionary name as the code.
							tvNvmz.setText(nvmzCode);
							etNvsbdm.setText(nvsbdm);
							// Only values longer than 10 characters are shown, cut to their first
							// 10; for example, "2015-03-05 00:00:00" becomes "2015-03-05". Shorter
							// values leave the view as it was.
							if (mcyjsj.length() > 10) {
								tvMcyjsj.setText(mcyjsj.substring(0, 10));
							}
							etNfdw.setText(nfdw);
							tvNfmz.setText(nfmzCode);
							etNfsbdm.setText(nfsbdm);

							tvHjsx.setText(hjsx);
							etNvfxm.setText(nvfxm);
							etNvfsfz.setText(nvfsfz);
							tvNvfjzd.setText(nvjzd_value);
							etNfxm.setText(nfxm);
							etNfsfz.setText(nfsfz);
							tvNfjzd.setText(nfjzd);
							if (jhsj.length() > 10) {
								tvJhsj.setText(jhsj.substring(0, 10));
							}
							if (bzsj.length() > 10) {
								tvBzsj.setText(bzsj.substring(0, 10));
							}
							tvSysx.setText(sysx);

							tvSydq.setText(sydq);
							etNvfxxdz.setText(nvfxxdz);
							etNfxxdz.setText(nfxxdz);
							etLxdh.setText(lxdh);

							// SF2 shows slot 1, just as choosing 否 does in the dialog; SF1 changes
							// only the text.
							if (nvfsfcyCode.equals("SF1")) {
								tvNvfsfcy.setText("是");
							} else if (nvfsfcyCode.equals("SF2")) {
								tvNvfsfcy.setText("否");
								llNvfznxx1.setVisibility(View.VISIBLE);
							}
							if (nfsfcyCode.equals("SF1")) {
								tvNfsfcy.setText("是");
							} else if (nfsfcyCode.equals("SF2")) {
								tvNfsfcy.setText("否");
								llNfznxx1.setVisibility(View.VISIBLE);
							}
							// The man's slot 2 is hidden when both its name and sex code are
							// empty. Otherwise it is shown only if the code is SF2; for example,
							// name "a" with code SF1 leaves it as it was.
							if (TextUtils.isEmpty(znnamem2) && TextUtils.isEmpty(znsexm2Code)) {
								llNfznxx2.setVisibility(View.GONE);
							} else {
								if (nfsfcyCode.equals("SF2")) {
									llNfznxx2.setVisibility(View.VISIBLE);
								}
							}

							// For the woman's slot 2 the same test only ever shows the slot, since
							// there is no branch that hides it.
							if ((!TextUtils.isEmpty(znnamew2) || !TextUtils.isEmpty(znsexw2Code))
									&& nvfsfcyCode.equals("SF2")) {
								llNvfznxx2.setVisibility(View.VISIBLE);
							}

							if (sfdsCode.equals("SF1")) {
								tvSfds.setText("是");
							} else if (sfdsCode.equals("SF2")) {
								tvSfds.setText("否");
							}
							tvHcsm.setText(hcsm);
							// This is the only place in the load path that closes the dialog
							// opened in initData.
							dismissProgressDialog();
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK results are applied; a cancelled picker changes nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_SSDQ:
				// A returned text of exactly "//" means no area: both the view and sydqCode are
				// cleared. This branch reads data without a null check, unlike the date branches.
				if (data.getStringExtra("text").equals("//")) {
					tvSydq.setText("");
					sydqCode = "";
				} else {
					tvSydq.setText(data.getStringExtra("text"));
					sydqCode = data.getStringExtra("code");
				}
				break;
			case REQUEST_JZD_WOMAN:
				// The residence picker uses "////" as its empty reply and clears the view and the
				// code in the same way.
				if (data.getStringExtra("text").equals("////")) {
					tvNvfjzd.setText("");
					nvfjzdCode = "";
				} else {
					tvNvfjzd.setText(data.getStringExtra("text"));
					nvfjzdCode = data.getStringExtra("code");
				}
				break;
			case REQUEST_JZD_MAN:
				if (data.getStringExtra("text").equals("////")) {
					tvNfjzd.setText("");
					nfjzdCode = "";
				} else {
					tvNfjzd.setText(data.getStringExtra("text"));
					nfjzdCode = data.getStringExtra("code");
				}
				break;
			case REQUEST_MCYJ:
				if (data != null) {
					ArrayList<Integer> dateList = data
							.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (dateList != null && dateList.size() >= 3) {
						// No zero padding here: the list [2015, 2, 5] becomes "2015-3-5", because
						// the month arrives zero-based and gets one added.
						tvMcyjsj.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2));
					}
				}
				break;
			case REQUEST_NFZNSR1:
				if (data != null) {
					ArrayList<Integer> dateList = data
							.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (dateList != null && dateList.size() >= 3) {
						// Month and day are padded to two digits: [2015, 2, 5] gives "2015-03-05",
						// while [2015, 10, 12] gives "2015-11-12" unchanged.
						tvZnbirthm1.setText(dateList.get(0) + "-"
								+ ((dateList.get(1) + 1) < 10 ? "0" + (dateList.get(1) + 1) : (dateList.get(1) + 1))
								+ "-" + ((dateList.get(2) < 10) ? "0" + dateList.get(2) : dateList.get(2)));
					}
				}
				break;
			case REQUEST_NFZNSR2:
				if (data != null) {
					ArrayList<Integer> dateList = data
							.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (dateList != null && dateList.size() >= 3) {
						tvZnbirthm2.setText(dateList.get(0) + "-"
								+ ((dateList.get(1) + 1) < 10 ? "0" + (dateList.get(1) + 1) : (dateList.get(1) + 1))
								+ "-" + ((dateList.get(2) < 10) ? "0" + dateList.get(2) : dateList.get(2)));
					}
				}
				break;
			case REQUEST_NVFZNSR1:
				if (data != null) {
					ArrayList<Integer> dateList = data
							.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (dateList != null && dateList.size() >= 3) {
						tvZnbirthw1.setText(dateList.get(0) + "-"
								+ ((dateList.get(1) + 1) < 10 ? "0" + (dateList.get(1) + 1) : (dateList.get(1) + 1))
								+ "-" + ((dateList.get(2) < 10) ? "0" + dateList.get(2) : dateList.get(2)));
					}
				}
				break;
			case REQUEST_NVFZNSR2:
				if (data != null) {
					ArrayList<Integer> dateList = data
							.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (dateList != null && dateList.size() >= 3) {
						tvZnbirthw2.setText(dateList.get(0) + "-"
								+ ((dateList.get(1) + 1) < 10 ? "0" + (dateList.get(1) + 1) : (dateList.get(1) + 1))
								+ "-" + ((dateList.get(2) < 10) ? "0" + dateList.get(2) : dateList.get(2)));
					}
				}
				break;
			// Result of the picker opened by dialogSelectJHSJ, formatted without padding like
			// REQUEST_MCYJ.
			case 1000:
				if (data != null) {
					ArrayList<Integer> dateList = data
							.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (dateList != null && dateList.size() >= 3) {
						tvJhsj.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2));
					}
				}
				break;
			// Result of the picker opened by dialogSelectBZSJ, formatted the same way.
			case 1001:
				if (data != null) {
					ArrayList<Integer> dateList = data
							.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (dateList != null && dateList.size() >= 3) {
						tvBzsj.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2));
					}
				}
				break;
			default:
				break;
			}
		}
	}

}
