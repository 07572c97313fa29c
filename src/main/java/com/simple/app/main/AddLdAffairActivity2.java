/*
 * Loads an existing record keyed by the s1 extra into a form, lets the user edit it and submits
 * it. onCreate binds the views, then initData starts three worker threads. Two fetch the sysx and
 * mz dictionaries into paired item and text lists, and one fetches the record; all three hand
 * results to the UI thread through handler. Clicks open ItemDialog choices, answered in
 * onDialogItemClick, or picker activities, answered in onActivityResult; each keeps a shown text
 * and a code field in step. submit validates the form, sends one JSON object through AffairsModel
 * and, on success, opens AddLdAffairActivity3 with the same hjxz and s1.
 */
package com.simple.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.infrastructure.ui.DatePickerWindow;
import com.infrastructure.ui.ItemDialog;
import com.infrastructure.utils.StringUtil;
import com.infrastructure.utils.TimeUtil;
import com.simple.base.AppBaseActivity;
import com.simple.entity.AreaItem;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;
import com.simple.utils.IDValidator;
import com.simple.utils.PrefUtils;
import com.simple.utils.TextUtils;
import com.simple.webservice.WebServiceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddLdAffairActivity2 extends AppBaseActivity implements View.OnClickListener,
		View.OnLongClickListener, OnBottomDragListener,ItemDialog.OnDialogItemClickListener {
	private static final String TAG = "AddAffairActivity";
	
	/* 请求代码 */
	public static final int REQUEST_JZD_MAN = 20;
	/**
	 * Request codes for activities started for a result; onActivityResult switches on them. They
	 * must stay distinct from each other and from the literals 1000 and 1001 used by the two
	 * unlabeled date pickers.
	 */
	public static final int REQUEST_JZD_WOMAN= 30;
	public static final int REQUEST_SSDQ = 10;
	public static final int REQUEST_MCYJ= 50;
	public static final int REQUEST_NFZNSR= 60;
	public static final int REQUEST_NVFZNSR= 70;
	public static final int REQUEST_HJD_MAN= 80;
	public static final int REQUEST_HJD_WOMAN= 90;

	/* 选项对话框的请求ID */
	private static final int DIALOG_SET_HJSX = 1;
	/**
	 * ItemDialog request ids. The dialog passes one back as requestCode to onDialogItemClick,
	 * which uses it to pick the field to update. The sysx dialog uses id 0 with its own listener,
	 * so it never reaches that switch.
	 */
	private static final int DIALOG_SET_SFCY_MEN = 2;
	private static final int DIALOG_SET_SFCY_WOMEN = 3;
	private static final int DIALOG_SET_MZ_MEN = 4;
	private static final int DIALOG_SET_MZ_WOMEN = 5;
	private static final int DIALOG_SET_SFDS = 6;
	private static final int DIALOG_LIST_SEX_MEN = 7;
	private static final int DIALOG_LIST_SEX_WOMEN = 8;
	/**
	 * Fixed option lists. The position the dialog returns indexes them directly, so the order here
	 * decides the code chosen; for example, the first LIST_HJSX entry gives code 1 and the second
	 * gives 2.
	 */
	private static final String[] LIST_HJSX = new String[] { "户籍人口", "流动人口" };
	private static final String[] LIST_SFCY_MEN = new String[] { "是", "否" };
	private static final String[] LIST_SFCY_WOMEN = new String[] { "是", "否" };
	private static final String[] LIST_SEX = new String[] { "男", "女" };
	
	/**
	 * Created in initView on the UI thread, so runnables the loader threads post to it run on that
	 * thread. initView must therefore run before initData starts those threads.
	 */
	Handler handler;
	
	String action = "";
	/**
	 * Both arrays are assigned on the UI thread once GetMz and GetSf have finished, and are null
	 * until then.
	 */
	private String[] ssmzArray;
	private String[] sssfArray;
	/**
	 * Key of the record being edited, taken from the intent in initData. GetS1 uses it to fetch
	 * the record, submit sends it back, and it is passed on to the next screen.
	 */
	String s1 = "";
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
	@Bind(R.id.tv_nfhj)
	TextView tvNfhj;
	@Bind(R.id.et_nfhjdz)
	EditText etNfhjdz;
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
	EditText etLxdh;
	@Bind(R.id.tv_nvfsfcy)
	TextView tvNvfsfcy;
	@Bind(R.id.tv_nfsfcy)
	TextView tvNfsfcy;
	@Bind(R.id.et_nvdw)
	EditText etNvdw;
	@Bind(R.id.et_nfdw)
	EditText etNfdw;
	@Bind(R.id.tv_nvmz)
	TextView tvNvmz;
	@Bind(R.id.tv_nfmz)
	TextView tvNfmz;
	@Bind(R.id.et_nvsbdm)
	EditText etNvsbdm;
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
	@Bind(R.id.et_znnamew1)
	EditText etZnnamew1;
	@Bind(R.id.tv_znsexw1)
	TextView tvZnsexw1;
	@Bind(R.id.tv_znbirthw1)
	TextView tvZnbirthw1;
	@Bind(R.id.et_nfdwdz)
	EditText etNfdwdz;
	/**
	 * Read from preferences in initVariables with an empty default, and sent as sqyh in submit.
	 */
	String usercode;

	/**
	 * 申请信息
	 */
	private String hjsx;
	/**
	 * Starts as the hjxz intent extra and is then replaced by the loaded record and by the dialog
	 * choice. It is sent as hjxz and forwarded to the next screen.
	 */
	private String hjsxCode;
	private String nvfsfcy;
	private String nvfsfcyCode;
	private String nfsfcy;
	private String nfsfcyCode;
	private String lqjzzsj;// 领取结婚证时间
	private String syznzk;// 育子女状况
	private String znnamem1;// 男方长子（女）姓名
	private String znsexm1;// 男方长子（女）性别
	private String znsexm1Code;// 男方长子（女）性别代码
	private String znbirthm1;// 男方长子（女）出生日期
	private String znnamem2;// 男方次子女（女）姓名
	private String znsexm2;// 男方次子（女）性别
	private String znsexm2Code;// 男方次子（女）性别代码
	private String znbirthm2;// 男方次子（女）出生日期
	private String znnamew1;// 女方长子（女）姓名
	private String znsexw1;// 女方长子（女）性别
	private String znsexw1Code;// 女方长子（女）性别代码
	private String znbirthw1;// 女方长子（女）出生日期
	private String znnamew2;// 女方次子女（女）姓名
	private String znsexw2;// 女方次子（女）性别
	private String znsexw2Code;// 女方次子（女）性别代码
	private String znbirthw2;// 女方次子（女）出生日期
	private String sfds;// 是否独生子女
	private String sfdsCode;// 是否独生子女
	private String ssmzDetail;
	private String sydq;
	private String sydqCode;
	private String nvmz;
	private String nvmzCode;
	private String nfmz;
	private String nfmzCode;
	private String nvsbdm;
	private String nfsbdm;
	private String mcyjsj;

	/**
	 * hyzmhm, jhzh, nvzzzhm, hyzkCode, lqjzzsj, syznzk, sflyCode and nvdwdz have no view. GetS1
	 * loads them, and submit sends them back unchanged, just like the second-child fields above.
	 */
	private String hyzmhm;
	private String jhzh;
	private String nvzzzhm;
	private String hyzk;
	private String hyzkCode;
	private String sflyCode;
	private String nvdwdz;
	private String nfdwdz;
	private String hcsm;

	
	private String nfhj;
	private String nfhjCode;
	private String nfhjdz;
	private String nvhj;
	private String nvhjCode;
	private String nvhjdz;
	private String nvfxxdz;
	private String nvfxm;
	private String nvfsfz;
	private String nvlxdh;
	private String nfxm;
	private String nfsfz;
	private String nfjzd;
	private String nfjzdCode;
	private String nfxxdz;
	private String nfdw;
	private String sysx;
	private String sysxCode;
	private String lxdh;
	private String nvdw;
	private String jhsj;
	private String nvfjzdCode;
	private String nvjzd_value = "";
	private String bzsj;

	ArrayList<RequestParameter> params;
	/**
	 * Replaced by a new model, with a new listener attached, on each submit.
	 */
	AffairsModel affairsModel;
	

	/**
	 * Builds an intent with no extras, so the action, hjxz and s1 extras read later are null when
	 * the screen is started through it.
	 */
	public static Intent createIntent(Context context) {
		return createIntent(context, false);
	}

	public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
		Intent intent = new Intent(context, AddLdAffairActivity2.class);
		return intent;
	}

	/**
	 * Order matters here. Views must be bound before any init step, context and intent must be set
	 * before initView reads the extras and the dialogs use context, and initView must create
	 * handler before initData's threads post to it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_affair_ld_add2, this);
		// Fills the @Bind fields through the generated binder; setContentView must run first so
		// the ids resolve.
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
		// Both extras may be null; hjsxCode is replaced later if the record loads.
		action = intent.getStringExtra("action");
		hjsxCode = intent.getStringExtra("hjxz");
	}

	@Override
	public void initData() {
		// Only GetS1 dismisses this dialog, once it has applied the record or found it empty; the
		// dictionary loaders leave it showing.
		showProgressDialog("正在加载...");
		// The three loaders run concurrently, in no fixed order. Each writes shared fields on its
		// own thread and touches views only through handler.
		new Thread(new GetSf()).start();
		new Thread(new GetMz()).start();
		// s1 must be set before GetS1 starts, because that thread reads it at once.
		s1 = intent.getStringExtra("s1");
		new Thread(new GetS1()).start();
	}

	@Override
	public void initListener() {
		// Every clickable row routes to onClick, which tells them apart by view id.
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
		findViewById(R.id.ll_nfhjdz).setOnClickListener(this);
		findViewById(R.id.ll_nvmz).setOnClickListener(this);
		findViewById(R.id.ll_nfmz).setOnClickListener(this);
		findViewById(R.id.ll_mcyjsj).setOnClickListener(this);
		findViewById(R.id.ll_znbirthm1).setOnClickListener(this);
		findViewById(R.id.ll_znbirthw1).setOnClickListener(this);
		findViewById(R.id.ll_sfds).setOnClickListener(this);
		findViewById(R.id.ll_znsexm1).setOnClickListener(this);
		findViewById(R.id.ll_znsexw1).setOnClickListener(this);
		findViewById(R.id.ll_nfhj).setOnClickListener(this);

	}


	/**
	 * Finishes the screen whatever the direction; the return arrow also comes here, passing false.
	 */
	@Override
	public void onDragBottom(boolean rightToLeft) {
			finish();
	}

	/**
	 * Dispatches on view id to one of four actions: submit, an ItemDialog choice answered in
	 * onDialogItemClick, showSysxDialog with its own listener, or an activity started for a result
	 * and answered in onActivityResult by the request code given here. The two residence rows and
	 * the male household row all open SelectJzdqActivity and differ only by request code.
	 */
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
			dialogSelectSEX_MEN();
			break;
		case R.id.ll_znbirthm1:
			dialogSelectNFZNSR();
			break;
		case R.id.ll_znsexw1:
			dialogSelectSEX_WOMEN();
			break;
		case R.id.ll_znbirthw1:
			dialogSelectNVFZNSR();
			break;
		case R.id.ll_nfhj:
			// Uses REQUEST_HJD_MAN, so the result fills tvNfhj and nfhjCode rather than a
			// residence field.
			toActivity(getJzdActivity(), REQUEST_HJD_MAN);
			break;
			
		}
	}

	/**
	 * The checks stop at the first failure and show a single toast. Only the contact field and the
	 * male-side fields are checked; female-side fields are sent as entered. In order, it checks
	 * that: the contact is an email or cell number, nfmzCode is set, the name is present, the ID
	 * is present and at least 17 characters after trimming, IDValidator accepts the ID and reports
	 * the first LIST_SEX value as gender, and the household text, household number, residence code
	 * and detailed address are all present.
	 */
	public void submit() {
		// 判断手机号有效性
		if (!StringUtil.isEmail(etLxdh.getText().toString())
				&& !TextUtils.checkCellPhone(etLxdh.getText().toString())) {
			showShortToast("联系电话格式不正确");
		}else if (android.text.TextUtils.isEmpty(nfmzCode)) {
			showShortToast("请输入男方民族");
		} else if (android.text.TextUtils.isEmpty(etNfxm.getText().toString())) {
			showShortToast("请输入男方姓名");
		} else if (android.text.TextUtils.isEmpty(etNfsfz.getText().toString())) {
			showShortToast("请输入男方身份证");
		} else if (etNfsfz.getText().toString().trim().length()<17) {
			showShortToast("身份证格式不正确");
		} else {
			// Reached only after the length check has passed; both validity and gender are derived
			// from this number.
			IDValidator idValidator = new IDValidator(etNfsfz.getText()
					.toString());
			if (!idValidator.isValid()) {
				showShortToast("身份证格式不正确");
			} else if(!idValidator.getGenderById(etNfsfz.getText()
					.toString()).equals("男")){
				showShortToast("男方男方身份证有误");
			}else if (android.text.TextUtils.isEmpty(tvNfhj.getText().toString())) {
					showShortToast("请输入男方户籍地址");
			} else if (android.text.TextUtils.isEmpty(etNfhjdz.getText().toString())) {
				showShortToast("请输入男方户籍地门牌号");
			} else if (android.text.TextUtils.isEmpty(nfjzdCode)) {
				showShortToast("请输入男方居住地");
			} else if (android.text.TextUtils.isEmpty(etNfxxdz.getText().toString())) {
				showShortToast("请输入男方详细地址");
			}else{
		// Most values are read from the views at submit time. Coded choices come from the Code
		// fields kept by the dialogs, pickers and GetS1, and fields with no view are sent as
		// loaded. A put with a null value removes the key in org.json, so a code that was never
		// set is absent from the JSON.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("hjxz", hjsxCode);
			jsonObject.put("nvxm", etNvfxm.getText().toString());
			jsonObject.put("nvsfz", etNvfsfz.getText().toString());
			jsonObject.put("nvhj", nvhjCode);
			jsonObject.put("nvhjdz", etNvfhjd.getText().toString());
			jsonObject.put("nvjzd", nvfjzdCode);
			jsonObject.put("nfxm", etNfxm.getText().toString());
			jsonObject.put("nfsfz", etNfsfz.getText().toString());
			jsonObject.put("nfhj", nfhjCode);
			jsonObject.put("nfhjdz", etNfhjdz.getText().toString());
			jsonObject.put("nfjzd", nfjzdCode);
			jsonObject.put("jhsj", tvJhsj.getText().toString());
			jsonObject.put("sysx", sysxCode);
			jsonObject.put("ssdq", sydqCode);
			jsonObject.put("nvxxdz", etNvfxxdz.getText().toString());
			jsonObject.put("nfxxdz", etNfxxdz.getText().toString());
			jsonObject.put("lxdh", etLxdh.getText().toString());
			jsonObject.put("nvlxdh", nvlxdh);
			jsonObject.put("sfcyw", nvfsfcyCode);
			jsonObject.put("sfcym", nfsfcyCode);
			jsonObject.put("sjly", "1");
			jsonObject.put("sqyh", usercode);
			jsonObject.put("nvdw", etNvdw.getText().toString());
			jsonObject.put("nfdw", etNfdw.getText().toString());
			jsonObject.put("nvmz", nvmzCode);
			jsonObject.put("nfmz", nfmzCode);
			jsonObject.put("nvsbdm", etNvsbdm.getText().toString());
			jsonObject.put("nfsbdm", etNfsbdm.getText().toString());
			jsonObject.put("znnamem1", etZnnamem1.getText().toString());
			jsonObject.put("znsexm1", znsexm1Code);
			jsonObject.put("znbirthm1", tvZnbirthm1.getText().toString());
			jsonObject.put("znnamew1", etZnnamew1.getText().toString());
			jsonObject.put("znsexw1", znsexw1Code);
			jsonObject.put("znbirthw1", tvZnbirthw1.getText().toString());
			jsonObject.put("znnamem2", znnamem2);
			jsonObject.put("znsexm2", znsexm2Code);
			jsonObject.put("znbirthm2", znbirthm2);
			jsonObject.put("znnamew2", znnamew2);
			jsonObject.put("znsexw2", znsexw2Code);
			jsonObject.put("znbirthw2", znbirthw2);
			jsonObject.put("sfds", sfdsCode);
			jsonObject.put("mcyjsj", tvMcyjsj.getText().toString());
			jsonObject.put("hcsm", tvHcsm.getText().toString());
			jsonObject.put("hyzmhm", hyzmhm);
			jsonObject.put("jhzh", jhzh);
			jsonObject.put("nvzzzhm", nvzzzhm);
			jsonObject.put("hyzk", hyzkCode);
			jsonObject.put("lqjzzsj", lqjzzsj);
			jsonObject.put("syznzk", syznzk);
			jsonObject.put("sfly", sflyCode);
			jsonObject.put("nvdwdz", nvdwdz);
			jsonObject.put("nfdwdz", etNfdwdz.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// s1 is added in its own try block, so it is still set even if the block above stopped
		// early.
		try {
			jsonObject.put("s1", s1);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		showProgressDialog(com.simple.lib.R.string.loading);
		List<RequestParameter> params = new ArrayList<RequestParameter>();
		// The object is wrapped in brackets, so the service receives JSON array text holding one
		// element. Flag 2 and a fresh random UUID as the timestamp go with it.
		params.add(new RequestParameter("json", String.class, "["+jsonObject.toString()+"]"));
		params.add(new RequestParameter("flag", String.class, "2"));
		params.add(new RequestParameter("timestamp", String.class, UUID
				.randomUUID().toString()));

		// A new model is created for each submit. The listener below is where submit's progress
		// dialog is dismissed.
		affairsModel = new AffairsModel(params, this);
		affairsModel.addResponseListener(new BusinessResponse() {

			@Override
			public void OnMessageResponse(Object... response) {
				dismissProgressDialog();
				// Success is decided by a substring test on the first response element, which is
				// cast to String; any reply text containing success counts.
				if(((String)response[0]).contains("success")){
				// Passes action edit plus the same hjxz and s1, so the next screen works on the
				// same record. It then finishes this screen, so back does not return here.
				toActivity(new Intent(AddLdAffairActivity2.this,AddLdAffairActivity3.class).putExtra("action", "edit").putExtra("hjxz", hjsxCode).putExtra("s1", s1));
				finish();
				}else {
					showShortToast("提交失败");
				}
			}
		});
		affairsModel.addandUpdateApplyData();

	}}}
	private Intent getSsdqActivity() {
		Intent intent = new Intent(this, SelectSsdqActivity.class);
		return intent;
	}
	/**
	 * Both picker screens reply with text and code extras, which onActivityResult reads.
	 */
	private Intent getJzdActivity() {
		Intent intent = new Intent(this, SelectJzdqActivity.class);
		return intent;
	}
	/**
	 * Returning false leaves long clicks unconsumed.
	 */
	@Override
	public boolean onLongClick(View v) {
		return false;
	}

	private void dialogSelectHJSX() {
		new ItemDialog(context, LIST_HJSX, "选择户籍属性", DIALOG_SET_HJSX, this).show();
	}

	private void dialogSelectSFCY_MEN() {
		new ItemDialog(context, LIST_SFCY_MEN, "是否初育", DIALOG_SET_SFCY_MEN, this).show();
	}
	/**
	 * Reuses LIST_SFCY_MEN, so the sfds choice has the same two options and maps to SF1 or SF2.
	 */
	private void dialogSelectSFDS() {
		new ItemDialog(context, LIST_SFCY_MEN, "是否独生", DIALOG_SET_SFDS, this).show();
	}

	private void dialogSelectSFCY_WOMEN() {
		new ItemDialog(context, LIST_SFCY_WOMEN, "是否初育", DIALOG_SET_SFCY_WOMEN, this).show();
	}
	
	/**
	 * Starts the picker with the literal request code 1000, whose result onActivityResult writes
	 * to tvJhsj. It passes the fixed int array and the current time's date detail as arguments.
	 */
	private void dialogSelectJHSJ() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 }, TimeUtil.getDateDetail(System.currentTimeMillis())), 1000, false);
	}
	/**
	 * ssmzArray stays null until GetMz has posted its list.
	 */
	private void dialogSelectNFMZ() {
		new ItemDialog(context, ssmzArray, "选择民族", DIALOG_SET_MZ_MEN, this).show();
	}
	private void dialogSelectNVMZ() {
		new ItemDialog(context, ssmzArray, "选择民族", DIALOG_SET_MZ_WOMEN, this).show();
	}
	private void dialogSelectSEX_MEN() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_MEN, this).show();
	}
	private void dialogSelectSEX_WOMEN() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_WOMEN, this).show();
	}
	private void dialogSelectMCYJ() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 }, TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_MCYJ, false);
	}
	private void dialogSelectNFZNSR() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 }, TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NFZNSR, false);
	}
	private void dialogSelectNVFZNSR() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 }, TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NVFZNSR, false);
	}
	/**
	 * Uses the literal 1001, which the tvBzsj case in onActivityResult answers.
	 */
	private void dialogSelectBZSJ() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 }, TimeUtil.getDateDetail(System.currentTimeMillis())), 1001, false);
	}

	/**
	 * Runs on a worker thread. It fetches the record for s1 and copies the listed properties of
	 * each array element into fields, then posts a runnable that fills the views from those fields
	 * and closes the progress dialog. getString throws on a missing key, so a record lacking any
	 * listed key ends in the catch below, and the views stay unfilled.
	 */
	private class GetS1 implements Runnable {

		@Override
		public void run() {

			String json = WebServiceUtil.getInfoByS1(s1);
			if (json != null && !"".equals(json)) {
				try {
					JSONArray jsonArray = new JSONArray(json);
					// Every element overwrites the same fields, so with several elements the last
					// one wins. With an empty array nothing is assigned and no field is filled.
					for (int i = 0; i < jsonArray.length(); i++) {
						AreaItem item = new AreaItem();
						hjsxCode = jsonArray.getJSONObject(i).getString("hjxz");
						hjsx=jsonArray.getJSONObject(i).getString("hjxz_value");
						bzsj=jsonArray.getJSONObject(i).getString("bzsj");
						nvfxm = jsonArray.getJSONObject(i).getString("nvxm");
						nvfsfz = jsonArray.getJSONObject(i).getString("nvsfz");
						nfjzd = jsonArray.getJSONObject(i).getString("nfjzd");
						nvhjCode = jsonArray.getJSONObject(i).getString("nvhj");
						nvhj = jsonArray.getJSONObject(i).getString("nvhj_value");
						nvhjdz = jsonArray.getJSONObject(i).getString("nvhjdz");
						nvfjzdCode = jsonArray.getJSONObject(i).getString("nvjzd");
						nvjzd_value= jsonArray.getJSONObject(i).getString("nvjzd_value");
						nfxm = jsonArray.getJSONObject(i).getString("nfxm");
						nfsfz = jsonArray.getJSONObject(i).getString("nfsfz");
						nfhj = jsonArray.getJSONObject(i).getString("nfhj_value");
						nfhjCode = jsonArray.getJSONObject(i).getString("nfhj");
						nfhjdz = jsonArray.getJSONObject(i).getString("nfhjdz");
						nfjzdCode =  jsonArray.getJSONObject(i).getString("nfjzd");
						nfjzd = jsonArray.getJSONObject(i).getString("nfjzd_value");
						jhsj = jsonArray.getJSONObject(i).getString("jhsj");
						sysxCode = jsonArray.getJSONObject(i).getString("sysx");
						sysx = jsonArray.getJSONObject(i).getString("sysx_value");
						sydqCode = jsonArray.getJSONObject(i).getString("ssdq");
						sydq =  jsonArray.getJSONObject(i).getString("ssdq_value");
						nvfxxdz = jsonArray.getJSONObject(i).getString("nvxxdz");
						nfxxdz = jsonArray.getJSONObject(i).getString("nfxxdz");
						lxdh = jsonArray.getJSONObject(i).getString("lxdh");
						nvlxdh = jsonArray.getJSONObject(i).getString("nvlxdh");
						nvfsfcyCode= jsonArray.getJSONObject(i).getString("sfcyw");
						nfsfcyCode = jsonArray.getJSONObject(i).getString("sfcym");
						hcsm= jsonArray.getJSONObject(i).getString("hcsm");
						sfdsCode= jsonArray.getJSONObject(i).getString("sfds");
						nfdw= jsonArray.getJSONObject(i).getString("nfdw");
						nfmzCode = jsonArray.getJSONObject(i).getString(
								"nfmz");
						nfsbdm= jsonArray.getJSONObject(i).getString("nfsbdm");
						nvdw= jsonArray.getJSONObject(i).getString("nvdw");
						nvmzCode= jsonArray.getJSONObject(i).getString("nvmz");
						nvsbdm= jsonArray.getJSONObject(i).getString("nvsbdm");
						mcyjsj= jsonArray.getJSONObject(i).getString("mcyjsj");
						znnamem1= jsonArray.getJSONObject(i).getString("znnamem1");
						znsexm1Code= jsonArray.getJSONObject(i).getString("znsexm1");
						znbirthm1= jsonArray.getJSONObject(i).getString("znbirthm1");
						znnamem2= jsonArray.getJSONObject(i).getString("znnamem2");
						znsexm2Code= jsonArray.getJSONObject(i).getString("znsexm2");
						znbirthm2= jsonArray.getJSONObject(i).getString("znbirthm2");
						znnamew1= jsonArray.getJSONObject(i).getString("znnamew1");
						znsexw1Code= jsonArray.getJSONObject(i).getString("znsexw1");
						znbirthw1= jsonArray.getJSONObject(i).getString("znbirthw1");
						znnamew2= jsonArray.getJSONObject(i).getString("znnamew2");
						znsexw2Code= jsonArray.getJSONObject(i).getString("znsexw2");
						znbirthw2= jsonArray.getJSONObject(i).getString("znbirthw2");
						hyzmhm=  jsonArray.getJSONObject(i).getString("hyzmhm");
						jhzh= jsonArray.getJSONObject(i).getString("jhzh");
						nvzzzhm= jsonArray.getJSONObject(i).getString("nvzzzhm");
						hyzkCode= jsonArray.getJSONObject(i).getString("hyzk");
						lqjzzsj= jsonArray.getJSONObject(i).getString("lqjzzsj");
						syznzk= jsonArray.getJSONObject(i).getString("syznzk");
						sflyCode= jsonArray.getJSONObject(i).getString("sfly");
						nfdwdz= jsonArray.getJSONObject(i).getString("nfdwdz");
						nvdwdz= jsonArray.getJSONObject(i).getString("nvdwdz");
					}
					// Checked after the loop: an empty array only closes the progress dialog and
					// leaves the form as it is.
					if (jsonArray.length() == 0) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								dismissProgressDialog();
							}
						});
						return;
					}
					// Views are touched only inside this posted runnable, so all view updates run
					// on the UI thread.
					handler.post(new Runnable() {
						@Override
						public void run() {
							etZnnamem1.setText(znnamem1);
							// Child sex codes 081 and 082 map back to the LIST_SEX labels that
							// onDialogItemClick uses; any other code leaves the view as it was.
							if(znsexm1Code.equals("081")){
								tvZnsexm1.setText("男");
							}else if(znsexm1Code.equals("082")){
								tvZnsexm1.setText("女");
							}
							tvZnbirthm1.setText(znbirthm1);
							tvNfhj.setText(nfhj);
							etZnnamew1.setText(znnamew1);
							if(znsexw1Code.equals("081")){
								tvZnsexw1.setText("男");
							}else if(znsexw1Code.equals("082")){
								tvZnsexw1.setText("女");
							}
							tvZnbirthw1.setText(znbirthw1);
							etNvdw.setText(nvdw);
							// tvNvmz shows nvmzCode as it is. onDialogItemClick also stores an
							// entry's name in nvmzCode, so the field holds display text either
							// way.
							tvNvmz.setText(nvmzCode);
							etNvsbdm.setText(nvsbdm);
							// Longer values are cut to their first 10 characters, so a
							// 19-character value keeps only its first 10. A value of 10 characters
							// or fewer is not written at all, and the view keeps its previous
							// text.
							if(mcyjsj.length()>10){
								tvMcyjsj.setText(mcyjsj.substring(0, 10));
							}
							etNfdw.setText(nfdw);
							tvNfmz.setText(nfmzCode);
							etNfsbdm.setText(nfsbdm);
							tvHjsx.setText(hjsx);
							etNvfxm.setText(nvfxm);
							etNvfsfz.setText(nvfsfz);
							etNvfhjd.setText(nvhjdz);
							tvNvfjzd.setText(nvjzd_value);
							etNfxm.setText(nfxm);
							etNfsfz.setText(nfsfz);
							tvNfjzd.setText(nfjzd);
							if(jhsj.length()>10){
								tvJhsj.setText(jhsj.substring(0, 10));
							}
							if(bzsj.length()>10){
								tvBzsj.setText(bzsj.substring(0, 10));
							}
							tvSysx.setText(sysx);
							tvSydq.setText(sydq);
							etNvfxxdz.setText(nvfxxdz);
							etNfxxdz.setText(nfxxdz);
							etLxdh.setText(lxdh);
							// SF1 and SF2 are the codes onDialogItemClick assigns for the first
							// and second option; any other value leaves the view unchanged.
							if(nvfsfcyCode.equals("SF1")){
								tvNvfsfcy.setText("是");
							}else if(nvfsfcyCode.equals("SF2")){
								tvNvfsfcy.setText("否");
							}
							if(nfsfcyCode.equals("SF1")){
								tvNfsfcy.setText("是");
							}else if(nfsfcyCode.equals("SF2")){
								tvNfsfcy.setText("否");
							}
							if(sfdsCode.equals("SF1")){
								tvSfds.setText("是");
							}else if(sfdsCode.equals("SF2")){
								tvSfds.setText("否");
							}
							etNfhjdz.setText(nfhjdz);
							etNfdwdz.setText(nfdwdz);
							tvHcsm.setText(hcsm);
							// Runs after etLxdh has been set from the record, so the saved tel
							// preference fills the contact only when it is empty.
							if(android.text.TextUtils.isEmpty(etLxdh.getText().toString())){
								etLxdh.setText(PrefUtils.getString("tel", "", getApplicationContext()));
							}

							dismissProgressDialog();

						}
					});

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				// A null or empty reply only shows a toast.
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
	 * sssf and sssfTextList are filled in the same loop, so a dialog position indexes both alike.
	 */
	private List<AreaItem> sssf = new ArrayList<AreaItem>();
	List<String> sssfTextList = new ArrayList<String>();
	private String sssfCode = "";
	private String sssfDetail;
	private class GetSf implements Runnable {

		@Override
		public void run() {
			sssf.clear();

			// The sysx dictionary supplies the choices for showSysxDialog; each element needs text
			// and id keys.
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

					// The array is built on the UI thread after the whole list is in, so
					// showSysxDialog sees either null or the complete list.
					handler.post(new Runnable() {
						@Override
						public void run() {
							sssfArray = sssfTextList
									.toArray(new String[sssfTextList.size()]);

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
	 * Same pairing as sssf: ssmz and ssmzTextList share positions, and onDialogItemClick relies on
	 * this when it reads ssmz.get(position).
	 */
	private List<AreaItem> ssmz = new ArrayList<AreaItem>();
	List<String> ssmzTextList = new ArrayList<String>();
	private String ssmzCode = "";
	private class GetMz implements Runnable {

		@Override
		public void run() {
			ssmz.clear();

			// Loads the mz dictionary that the two mz dialogs show.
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
							ssmzArray = ssmzTextList
									.toArray(new String[ssmzTextList.size()]);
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
	 * Does nothing until GetSf has posted sssfArray. The listener treats position 0 as clearing
	 * sysxCode, and leaves tvSysx unchanged. Any other position takes the code and name from sssf
	 * at the same index, so position 2 uses the third dictionary entry.
	 */
	private void showSysxDialog() {
		if (sssfArray != null) {
			new ItemDialog(context, sssfArray, "选择生育属性", 0, new ItemDialog.OnDialogItemClickListener() {
				@Override
				public void onDialogItemClick(int requestCode, int position, String item) {
					if (position != 0) {
						AreaItem itemStreet = sssf.get(position);
						sysxCode = itemStreet.getCode();
						tvSysx.setText(itemStreet.getName());
					} else {
						sysxCode = "";
					}
				}
			}).show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * A negative position is raised to 0 for every dialog, but only the hjsx case also caps it at
	 * the last index, so position 5 there picks the second entry. Each case writes the shown text
	 * and a code together. The first option gives 1, SF1 or 081, and the second gives 2, SF2 or
	 * 082.
	 */
	@Override
	public void onDialogItemClick(int requestCode, int position, String item) {
		if (position < 0) {
			position = 0;
		}
		switch (requestCode) {
		case DIALOG_SET_HJSX:
			int i;
			if (position < LIST_HJSX.length) {
				i = position;
			} else {
				i = LIST_HJSX.length - 1;
			}
			hjsx = LIST_HJSX[i];
			tvHjsx.setText(hjsx);
			if (hjsx.equals("户籍人口")) {
				hjsxCode = "1";
			} else if (hjsx.equals("流动人口")) {
				hjsxCode = "2";
			}
			break;
		case DIALOG_SET_SFCY_MEN:
			nfsfcy = LIST_SFCY_MEN[position];
			tvNfsfcy.setText(nfsfcy);
			if (nfsfcy.equals("是")) {
				nfsfcyCode = "SF1";
			} else {
				nfsfcyCode = "SF2";
			}
			break;
		case DIALOG_SET_SFCY_WOMEN:
			nvfsfcy = LIST_SFCY_WOMEN[position];
			tvNvfsfcy.setText(nvfsfcy);
			if (nvfsfcy.equals("是")) {
				nvfsfcyCode = "SF1";
			} else {
				nvfsfcyCode = "SF2";
			}
			break;
		// Sets nfmzCode to the entry's name, so the value sent as nfmz is the same text shown in
		// tvNfmz.
		case DIALOG_SET_MZ_MEN:
			nfmz = ssmzArray[position];
			tvNfmz.setText(nfmz);
			nfmzCode = ssmz.get(position).getName();
			break;
		case DIALOG_SET_MZ_WOMEN:
			nvmz = ssmzArray[position];
			tvNvmz.setText(nvmz);
			nvmzCode = ssmz.get(position).getName();
			break;
		case DIALOG_SET_SFDS:
			sfds = LIST_SFCY_MEN[position];
			tvSfds.setText(sfds);
			if (sfds.equals("是")) {
				sfdsCode = "SF1";
			} else {
				sfdsCode = "SF2";
			}
			break;
		case DIALOG_LIST_SEX_MEN:
			znsexm1 = LIST_SEX[position];
			tvZnsexm1.setText(znsexm1);
			if (znsexm1.equals("男")) {
				znsexm1Code = "081";
			} else {
				znsexm1Code = "082";
			}
			break;
		case DIALOG_LIST_SEX_WOMEN:
			znsexw1 = LIST_SEX[position];
			tvZnsexw1.setText(znsexw1);
			if (znsexw1.equals("男")) {
				znsexw1Code = "081";
			} else {
				znsexw1Code = "082";
			}
			break;
		}
	}


	/**
	 * All cases are gated on RESULT_OK, so a cancelled picker leaves the fields as they were. The
	 * location pickers return text and code extras. A text equal to the literal compared in each
	 * case clears both the view and the code; the ssdq case compares a shorter literal than the
	 * residence and household cases do.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK)
			switch (requestCode) {
			case REQUEST_SSDQ:
				if (!data.getStringExtra("text").equals("//")) {
					tvSydq.setText(data.getStringExtra("text"));
					sydqCode = data.getStringExtra("code");
				} else {
					tvSydq.setText("");
					sydqCode = "";
				}
				break;
			case REQUEST_JZD_MAN:
				if (!data.getStringExtra("text").equals("////")) {
					tvNfjzd.setText(data.getStringExtra("text"));
					nfjzdCode = data.getStringExtra("code");
				} else {
					tvNfjzd.setText("");
					nfjzdCode = "";
				}
				break;
			case REQUEST_JZD_WOMAN:
				if (!data.getStringExtra("text").equals("////")) {
					tvNvfjzd.setText(data.getStringExtra("text"));
					nvfjzdCode = data.getStringExtra("code");
				} else {
					tvNvfjzd.setText("");
					nvfjzdCode = "";
				}
				break;
			// Date results arrive as a list of at least three integers, and one is added to the
			// middle element, so Y, 0, 5 shows as Y-1-5. A list with fewer than three elements
			// changes nothing.
			case 1000:
				if (data != null) {
					ArrayList<Integer> birth = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (birth != null && birth.size() >= 3) {
						tvJhsj.setText(String.valueOf(birth.get(0)) + "-" + (birth.get(1) + 1) + "-" + String.valueOf(birth.get(2)));
					}
				}
				break;
			case 1001:
				if (data != null) {
					ArrayList<Integer> bz = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (bz != null && bz.size() >= 3) {
						tvBzsj.setText(String.valueOf(bz.get(0)) + "-" + (bz.get(1) + 1) + "-" + String.valueOf(bz.get(2)));
					}
				}
				break;
			case REQUEST_MCYJ:
				if (data != null) {
					ArrayList<Integer> mcyj = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (mcyj != null && mcyj.size() >= 3) {
						tvMcyjsj.setText(String.valueOf(mcyj.get(0)) + "-" + (mcyj.get(1) + 1) + "-" + String.valueOf(mcyj.get(2)));
					}
				}
				break;
			case REQUEST_NFZNSR:
				if (data != null) {
					ArrayList<Integer> nfzs = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (nfzs != null && nfzs.size() >= 3) {
						tvZnbirthm1.setText(String.valueOf(nfzs.get(0)) + "-" + (nfzs.get(1) + 1) + "-" + String.valueOf(nfzs.get(2)));
					}
				}
				break;
			case REQUEST_NVFZNSR:
				if (data != null) {
					ArrayList<Integer> nvzs = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (nvzs != null && nvzs.size() >= 3) {
						tvZnbirthw1.setText(String.valueOf(nvzs.get(0)) + "-" + (nvzs.get(1) + 1) + "-" + String.valueOf(nvzs.get(2)));
					}
				}
				break;
			// The household result uses the same literal check as the residence results. It fills
			// tvNfhj and nfhjCode, which submit validates and sends as nfhj.
			case REQUEST_HJD_MAN:
				if (!data.getStringExtra("text").equals("////")) {
					tvNfhj.setText(data.getStringExtra("text"));
					nfhjCode = data.getStringExtra("code");
				} else {
					tvNfhj.setText("");
					nfhjCode = "";
				}
				break;
			default:
				break;
			}
	}
}
