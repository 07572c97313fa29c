/*
 * Shows and submits a form whose values are held both in bound views and in parallel String
 * fields. onCreate binds the views, reads the intent, and starts background loaders for two
 * dictionaries and, in edit mode, for the existing record keyed by s1; it then registers click
 * listeners. Clicks open item dialogs or picker activities, whose results come back through
 * onDialogItemClick and onActivityResult and set both a label and a code field. submit validates
 * the inputs in a fixed order, builds one JSON object from views and code fields, and sends it
 * through AffairsModel. On a success reply it opens AddLdAffairActivity4 and finishes.
 */
package com.simple.app.main;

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

/**
 * The activity is its own click, long-click, bottom-drag and item-dialog listener, so every view
 * registered in initListener and every ItemDialog built with this reports back into the methods
 * below.
 */
public class AddLdAffairActivity3 extends AppBaseActivity implements View.OnClickListener, View.OnLongClickListener,
		OnBottomDragListener, ItemDialog.OnDialogItemClickListener {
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
	@Bind(R.id.tv_nvhj)
	TextView tvNvhj;
	@Bind(R.id.et_nvhjdz)
	EditText etNvhjdz;
	@Bind(R.id.et_nfxm)
	EditText etNfxm;
	@Bind(R.id.et_nfsfz)
	EditText etNfsfz;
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
	@Bind(R.id.et_nvlxdh)
	EditText etNvlxdh;
	@Bind(R.id.et_nvzzzhm)
	EditText etNvzzzhm;
	@Bind(R.id.tv_lqjzzsj)
	TextView tvLqjzzsj;
	@Bind(R.id.et_nvdwdz)
	EditText etNvdwdz;
	/**
	 * Read from preferences in initVariables with an empty default, and sent as the sqyh key on
	 * submit.
	 */
	String usercode;
	// 户籍属性
	private String hjsx;
	/**
	 * Starts as the hjxz intent extra. It is overwritten by the DIALOG_SET_HJSX choice (1 or 2) or
	 * by GetS1 in edit mode, and it is both submitted and passed on to AddLdAffairActivity4.
	 */
	private String hjsxCode;
	// 是否初育
	private String nvfsfcy;
	private String nfsfcy;
	private String nfsfcyCode;
	private String nvfsfcyCode;
	// 生育属性
	private String sysx;
	private String sysxCode;
	// 所属地区
	private String sydq;
	private String sydqCode;
	// 女方
	private String nvfxm;
	private String nvfsfz;
	private String nvhj;
	private String nvhjCode;
	private String nvhjdz;
	/**
	 * Set only by the REQUEST_JZD_WOMAN result or by GetS1; submit stops with a toast while it is
	 * empty or null.
	 */
	private String nvfjzdCode;
	// 女方详细地址
	private String nvfxxdz;
	// 男方居住地
	private String nfjzd;
	private String nfjzdCode;
	// 男方详细地址
	private String nfxxdz;
	// 联系电话
	private String lxdh;
	private String nvlxdh;
	// 单位
	private String nvdw;
	private String nfdw;
	// 民族
	private String nvmz;
	private String nvmzCode;
	private String nfmz;
	private String nfmzCode;
	private String nvsbdm;
	private String nfsbdm;
	// 是否独生
	private String sfds;
	private String sfdsCode;
	private String mcyjsj;
	private String hcsm;
	// 子女-男方
	//名称
	private String znnamem1;
	//性别
	private String znsexm1;
	private String znsexm1Code;
	//出生时间
	private String znbirthm1;
	//名称
	private String znnamem2;
	//性别
	private String znsexm2;
	private String znsexm2Code;
	//出生时间
	private String znbirthm2;
	// 子女-女方
	//名称
	private String znnamew1;
	//性别
	private String znsexw1;
	private String znsexw1Code;
	//出生时间
	private String znbirthw1;
	//名称
	private String znnamew2;
	//性别
	private String znsexw2;
	private String znsexw2Code;
	//出生时间
	private String znbirthw2;
	// 婚姻证明号码
	private String hyzmhm;
	// 结婚证号
	private String jhzh;
	private String nvzzzhm;
	// 婚姻状况
	private String hyzk;
	private String hyzkCode;
	private String lqjzzsj;
	private String syznzk;
	private String sflyCode;
	// 女方单位地址
	private String nvdwdz;
	// 男方单位地址
	private String nfdwdz;
	// 结婚时间
	private String jhsj;
	private String bzsj;
	// 男方
	private String nfxm;
	private String nfsfz;
	private String nfhj;
	private String nfhjCode;
	// 户籍详细地址
	private String nfhjd;
	private String nfhjdz;
	// 生育属性
	private String[] sssfArray;
	private String sssfDetail;
	// 民族
	private String[] ssmzArray;
	private String ssmzDetail;

	/**
	 * Must be non-null by initData; it is overwritten from the "action" extra and falls back to
	 * empty when that extra is missing.
	 */
	String action = "";
	/**
	 * Key of the record being edited. It is filled from the s1 extra only in edit mode and
	 * otherwise stays empty. GetS1 reads it, submit adds it to the JSON in edit mode, and it is
	 * forwarded to AddLdAffairActivity4.
	 */
	String s1 = "";
	/**
	 * Created in initView on the main thread, so runnables that the loader threads post to it run
	 * on the UI thread, where views and the dialog arrays are touched.
	 */
	Handler handler;
	AffairsModel affairsModel;

	/**
	 * Request codes for ItemDialog. onDialogItemClick switches on them to decide which field the
	 * chosen position fills. showSysxDialog uses 0 with its own listener instead.
	 */
	private static final int DIALOG_SET_HJSX = 1;
	private static final int DIALOG_SET_SFCY_MEN = 2;
	private static final int DIALOG_SET_SFCY_WOMEN = 3;
	private static final int DIALOG_SET_MZ_MEN = 4;
	private static final int DIALOG_SET_MZ_WOMEN = 5;
	private static final int DIALOG_SET_SFDS = 6;
	private static final int DIALOG_LIST_SEX_MEN = 7;
	private static final int DIALOG_LIST_SEX_WOMEN = 8;
	//生育属性数据集
	private List<AreaItem> sssf = new ArrayList<AreaItem>();
	//生育属性文本数据集
	List<String> sssfTextList = new ArrayList<String>();

	private String sssfCode = "";

	/**
	 * Request codes passed to toActivity and matched in onActivityResult. dialogSelectJHSJ and
	 * dialogSelectBZSJ use the literals 1000 and 1001 instead.
	 */
	public static final int REQUEST_SSDQ = 10;
	public static final int REQUEST_JZD_MAN = 20;
	public static final int REQUEST_JZD_WOMAN = 30;
	public static final int REQUEST_MCYJ = 50;
	public static final int REQUEST_NFZNSR = 60;
	public static final int REQUEST_NVFZNSR = 70;
	public static final int REQUEST_NVHJ = 80;
	public static final int REQUEST_LQJZZSJ = 90;
	private static final String TAG = "AddAffairActivity";

	/**
	 * onDialogItemClick indexes these arrays by position, so the entry order matters. In
	 * LIST_HJSX, position 0 gives hjsxCode 1 and position 1 gives 2. In the 是/否 lists, the first
	 * entry maps to SF1 and any other entry to SF2.
	 */
	private static final String[] LIST_HJSX = {"户籍人口", "流动人口"};
	private static final String[] LIST_SFCY_MEN = {"是", "否"};
	private static final String[] LIST_SFCY_WOMEN = {"是", "否"};
	private static final String[] LIST_SEX = {"男", "女"};

	//民族数据集
	private List<AreaItem> ssmz = new ArrayList<AreaItem>();
	//民族文本数据集
	List<String> ssmzTextList = new ArrayList<String>();
	//民族code
	private String ssmzCode = "";
	/**
	 * Display text for nvfjzdCode, loaded by GetS1 and shown in tvNvfjzd. A later
	 * REQUEST_JZD_WOMAN result replaces the label but not this field.
	 */
	private String nvjzd_value = "";

	ArrayList<RequestParameter> params;

	/**
	 * Builds an explicit intent with no extras, so the started activity sees an empty action and
	 * runs in add mode with hjsxCode null.
	 */
	public static Intent createIntent(Context c) {
		return createIntent(c, false);
	}

	public static Intent createIntent(Context c, boolean isExitByDoubleClick) {
		Intent intent = new Intent(c, AddLdAffairActivity3.class);
		return intent;
	}

	/**
	 * The order of these calls matters. Views are bound before anything writes to them, and intent
	 * is set before initView reads it. initView creates the handler and reads action before
	 * initData starts threads that post to the handler and branch on action.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_affair_ld_add3, this);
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
		// Turning a missing extra into an empty string lets the equals calls in initData and
		// submit run without a null check.
		action = intent.getStringExtra("action");
		if (action == null) action = "";
		hjsxCode = intent.getStringExtra("hjxz");
	}

	@Override
	public void initData() {
		// Three loaders run on their own threads with no ordering between them. The dialog is
		// shown only in edit mode, where GetS1 closes it. Dictionary pickers opened
		// before their list arrives see a null array.
		new Thread(new GetSf()).start();
		new Thread(new GetMz()).start();
		// In edit mode s1 must be read before GetS1 starts, because that thread reads the field
		// directly.
		if (action.equals("edit")) {
			showProgressDialog("正在加载...");
			s1 = intent.getStringExtra("s1");
			new Thread(new GetS1()).start();
		}
	}

	@Override
	public void initListener() {
		// Each row container gets this activity as its listener, and onClick dispatches on the
		// view id. iv_submit is not a bound field and is looked up only here.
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
		findViewById(R.id.ll_nvhj).setOnClickListener(this);

		findViewById(R.id.ll_nfjzd).setOnClickListener(this);
		findViewById(R.id.ll_nvmz).setOnClickListener(this);
		findViewById(R.id.ll_nfmz).setOnClickListener(this);
		findViewById(R.id.ll_mcyjsj).setOnClickListener(this);
		findViewById(R.id.ll_znbirthm1).setOnClickListener(this);
		findViewById(R.id.ll_znbirthw1).setOnClickListener(this);
		findViewById(R.id.ll_sfds).setOnClickListener(this);
		findViewById(R.id.ll_znsexm1).setOnClickListener(this);
		findViewById(R.id.ll_znsexw1).setOnClickListener(this);

		findViewById(R.id.ll_lqjzzsj).setOnClickListener(this);
	}

	@Override
	public void onDragBottom(boolean rightToLeft) {
		finish();
	}

	@Override
	public void onClick(View v) {
		// Rows fall into three kinds: ItemDialog choices, area picker activities and date picker
		// activities. Ids not listed here do nothing.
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
			case R.id.ll_nvhj:
				toActivity(getJzdActivity(), REQUEST_NVHJ);
				break;
			case R.id.ll_lqjzzsj:
				dialogSelectLQJZZSJ();
				break;
		}
	}

	// 提交
	public void submit() {
		// Validation stops at the first failing check and shows a single toast. For example, with
		// a contact value accepted as an email or cell phone but an empty etNvfxm, the toast is
		// 请输入女方姓名 and nothing is sent.
		if (!(StringUtil.isEmail(etNvlxdh.getText().toString()) || TextUtils.checkCellPhone(etNvlxdh.getText().toString()))) {
			showShortToast("联系电话格式不正确");
		} else if (android.text.TextUtils.isEmpty(etNvfxm.getText().toString())) {
			showShortToast("请输入女方姓名");
		} else if (android.text.TextUtils.isEmpty(etNvfsfz.getText().toString())) {
			showShortToast("请输入女方身份证");
		} else {
			// The ID text is validated once with IDValidator, and its gender is then derived from
			// the same text. The record is rejected unless that gender is 女.
			IDValidator idValidator = new IDValidator(etNvfsfz.getText().toString());
			if (!idValidator.isValid()) {
				showShortToast("身份证格式不正确");
			} else {
				// 性别
				String nvSex = idValidator.getGenderById(etNvfsfz.getText().toString());

				if (!nvSex.equals("女")) {
					showShortToast("女方身份证有误");
				} else if (android.text.TextUtils.isEmpty(nvhjCode)) {
					showShortToast("请选择女方户籍");
				} else if (android.text.TextUtils.isEmpty(etNvhjdz.getText().toString())) {
					showShortToast("请填写女方户籍地门牌号");
				} else if (android.text.TextUtils.isEmpty(tvJhsj.getText().toString())) {
					showShortToast("请输入结婚时间");
				} else if (android.text.TextUtils.isEmpty(sysxCode)) {
					showShortToast("请输入生育属性");
				} else if (android.text.TextUtils.isEmpty(sydqCode)) {
					showShortToast("请输入所属地区");
				} else if (android.text.TextUtils.isEmpty(nvmzCode)) {
					showShortToast("请输入女方民族");
				} else if (android.text.TextUtils.isEmpty(nvfjzdCode)) {
					showShortToast("请输入女方居住地");
				} else if (android.text.TextUtils.isEmpty(etNvfxxdz.getText().toString())) {
					showShortToast("请输入女方详细地址");
				} else {
					// Picker values come from the code fields, while dates come from the label
					// text as formatted by onActivityResult or trimmed by GetS1.
					JSONObject jsonObject = new JSONObject();

					try {
						jsonObject.put("hjxz", hjsxCode);
						jsonObject.put("nvxm", etNvfxm.getText().toString());
						jsonObject.put("nvsfz", etNvfsfz.getText().toString());
						jsonObject.put("nvhj", nvhjCode);
						jsonObject.put("nvhjdz", etNvhjdz.getText().toString());
						jsonObject.put("nvjzd", nvfjzdCode);
						jsonObject.put("nfxm", etNfxm.getText().toString());
						jsonObject.put("nfsfz", etNfsfz.getText().toString());
						// nfhjCode has no picker on this screen; it only has a value after GetS1
						// has run.
						jsonObject.put("nfhj", nfhjCode);
						// Fields without an input on this screen (nfhjdz, second children,
						// hyzmhm and others) carry the values loaded in edit mode. In add mode
						// they are null, and JSONObject.put with a null value removes the key, so
						// those keys are left out.
						jsonObject.put("nfhjdz", nfhjdz);
						jsonObject.put("nfjzd", nfjzdCode);
						jsonObject.put("jhsj", tvJhsj.getText().toString());
						jsonObject.put("sysx", sysxCode);
						jsonObject.put("ssdq", sydqCode);
						jsonObject.put("nvxxdz", etNvfxxdz.getText().toString());
						jsonObject.put("nfxxdz", etNfxxdz.getText().toString());
						jsonObject.put("lxdh", etLxdh.getText().toString());
						jsonObject.put("nvlxdh", etNvlxdh.getText().toString());
						jsonObject.put("sfcyw", nvfsfcyCode);
						jsonObject.put("sfcym", nfsfcyCode);
						// sjly is always 1, and sqyh carries the usercode read from preferences.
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
						// These keys were already put from the inputs above and are put again
						// with the same input values.
						jsonObject.put("znnamew1", etZnnamew1.getText().toString());
						jsonObject.put("znsexw1", znsexw1Code);
						jsonObject.put("znbirthw1", tvZnbirthw1.getText().toString());
						jsonObject.put("znnamew2", znnamew2);
						jsonObject.put("znsexw2", znsexw2Code);
						jsonObject.put("znbirthw2", znbirthw2);
						jsonObject.put("sfds", sfdsCode);
						jsonObject.put("mcyjsj", tvMcyjsj.getText().toString());
						jsonObject.put("hcsm", tvHcsm.getText().toString());
						jsonObject.put("hyzmhm", hyzmhm);
						jsonObject.put("jhzh", jhzh);
						jsonObject.put("nvzzzhm", etNvzzzhm.getText().toString());
						jsonObject.put("hyzk", hyzkCode);
						jsonObject.put("lqjzzsj", tvLqjzzsj.getText().toString());
						jsonObject.put("syznzk", syznzk);
						jsonObject.put("sfly", sflyCode);
						jsonObject.put("nvdwdz", etNvdwdz.getText().toString());
						jsonObject.put("nfdwdz", nfdwdz);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Only edit mode adds s1 to the object.
					if (action.equals("edit")) {
						try {
							jsonObject.put("s1", s1);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// 提交数据
					showProgressDialog(com.simple.lib.R.string.loading);
					List<RequestParameter> params = new ArrayList<RequestParameter>();
					// The object is sent as a one-element JSON array string, such as [{...}], with
					// flag 3 and a fresh random UUID as timestamp on every submit.
					params.add(new RequestParameter("json", String.class, "[" + jsonObject.toString() + "]"));
					params.add(new RequestParameter("flag", String.class, "3"));
					params.add(new RequestParameter("timestamp", String.class, UUID.randomUUID().toString()));
					// A new AffairsModel is built for each submit with these params and this
					// activity. The listener is registered before addandUpdateApplyData starts the
					// call.
					affairsModel = new AffairsModel(params, this);
					affairsModel.addResponseListener(new BusinessResponse() {
						@Override
						public void OnMessageResponse(Object... results) {
							dismissProgressDialog();
							// Success is detected by the substring success anywhere in the first
							// result, which is cast to String. On success the next screen opens in
							// edit mode with the current hjsxCode and s1, even when this screen
							// was in add mode and s1 is still empty. On failure the form stays
							// open for another try.
							if (((String) results[0]).contains("success")) {
								toActivity(new Intent(AddLdAffairActivity3.this, AddLdAffairActivity4.class)
										.putExtra("action", "edit").putExtra("hjxz", hjsxCode).putExtra("s1", s1));
								finish();
							} else {
								showShortToast("提交失败");
							}
						}
					});
					affairsModel.addandUpdateApplyData();
				}
			}
		}
	}

	/**
	 * Worker-thread loader that fetches the sysx dictionary and parses an array of objects with
	 * text and id into AreaItem entries and text labels kept in matching order. It then hands the
	 * array to the main thread. A null or empty reply posts a toast. A parse failure is only
	 * printed and leaves sssfArray null, so showSysxDialog does not open.
	 */
	private class GetSf implements Runnable {
		@Override
		public void run() {
			sssf.clear();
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

					// The String array is built inside the post, so the assignment happens on the
					// UI thread that reads it.
					handler.post(new Runnable() {

						@Override
						public void run() {
							sssfArray = sssfTextList.toArray(new String[sssfTextList.size()]);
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
	 * Follows the same flow as GetSf for the mz dictionary, feeding ssmz, ssmzTextList and
	 * ssmzArray.
	 */
	private class GetMz implements Runnable {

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
							ssmzArray = ssmzTextList.toArray(new String[ssmzTextList.size()]);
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
	 * Area picker for sydq; its result comes back under REQUEST_SSDQ.
	 */
	private Intent getSsdqActivity() {
		return new Intent(AddLdAffairActivity3.this, SelectSsdqActivity.class);
	}

	/**
	 * Shared picker for both jzd rows and nvhj. The request code alone tells onActivityResult
	 * which field to fill.
	 */
	private Intent getJzdActivity() {
		return new Intent(AddLdAffairActivity3.this, SelectJzdqActivity.class);
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}

	/**
	 * Every date picker passes {1971, 0, 1} and the current time's date detail. The returned list
	 * uses the same zero-based month, which the +1 in onActivityResult turns into a calendar
	 * month.
	 */
	private void dialogSelectLQJZZSJ() {
		toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_LQJZZSJ, false);
	}

	/**
	 * ItemDialog gets a request code and this activity as listener, and the chosen position comes
	 * back to onDialogItemClick under that code.
	 */
	private void dialogSelectHJSX() {
		new ItemDialog(context, LIST_HJSX, "选择户籍属性", DIALOG_SET_HJSX, this).show();
	}

	private void dialogSelectSFCY_MEN() {
		new ItemDialog(context, LIST_SFCY_MEN, "是否初育", DIALOG_SET_SFCY_MEN, this).show();
	}

	/**
	 * Reuses the LIST_SFCY_MEN entries for sfds, so DIALOG_SET_SFDS also maps position 0 to SF1.
	 */
	private void dialogSelectSFDS() {
		new ItemDialog(context, LIST_SFCY_MEN, "是否独生", DIALOG_SET_SFDS, this).show();
	}

	private void dialogSelectSFCY_WOMEN() {
		new ItemDialog(context, LIST_SFCY_WOMEN, "是否初育", DIALOG_SET_SFCY_WOMEN, this).show();
	}

	/**
	 * Uses request code 1000, which matches the literal case in onActivityResult.
	 */
	private void dialogSelectJHSJ() {
		toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
				TimeUtil.getDateDetail(System.currentTimeMillis())), 1000, false);
	}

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
		toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_MCYJ, false);
	}

	private void dialogSelectNFZNSR() {
		toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NFZNSR, false);
	}

	private void dialogSelectNVFZNSR() {
		toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NVFZNSR, false);
	}

	private void dialogSelectBZSJ() {
		toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
				TimeUtil.getDateDetail(System.currentTimeMillis())), 1001, false);
	}

	/**
	 * Uses its own listener with code 0 rather than onDialogItemClick. Position 0 clears sysxCode
	 * without touching tvSysx. Any other position reads the code and name from sssf at that index,
	 * which lines up with sssfArray.
	 */
	private void showSysxDialog() {
		if (sssfArray != null)
			new ItemDialog(context, sssfArray, "选择生育属性", 0, new ItemDialog.OnDialogItemClickListener() {
				@Override
				public void onDialogItemClick(int requestCode, int position, String item) {
					if (position != 0) {
						AreaItem itemStreet = (AreaItem) sssf.get(position);
						sysxCode = itemStreet.getCode();
						tvSysx.setText(itemStreet.getName());
					} else {
						sysxCode = "";
					}
				}
			}).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Negative positions are clamped to 0. Only the DIALOG_SET_HJSX case also clamps the upper
	 * end: position 5 becomes index 1, which gives 流动人口 and hjsxCode 2. The other cases index
	 * their arrays directly.
	 */
	@Override
	public void onDialogItemClick(int requestCode, int position, String item) {
		if (position < 0)
			position = 0;

		switch (requestCode) {
			case DIALOG_SET_HJSX:
				int index1 = position >= LIST_HJSX.length ? LIST_HJSX.length - 1 : position;
				hjsx = LIST_HJSX[index1];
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
			// The mz cases store the AreaItem's name, the same text as the label, in the code
			// field. GetS1 likewise shows nfmzCode and nvmzCode directly as label text.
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
			// Sex choices map 男 to 081 and any other entry to 082; GetS1 maps those codes back to
			// labels.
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_SSDQ:
					// The area pickers signal a cleared choice with text made only of separators:
					// // for sydq and //// for the jzd and nvhj pickers. That text empties both
					// label and code; otherwise text and code are copied from the extras.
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
				case REQUEST_MCYJ:
					if (data != null) {
						// A date result is a list of year, zero-based month and day. This case and
						// REQUEST_LQJZZSJ pad month and day to two digits, so month index 8 and
						// day 5 give -09-05. The other date cases do not pad and give -9-5.
						ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							tvMcyjsj.setText(dateList.get(0) + "-" + ((dateList.get(1) + 1) < 10 ? ("0" + (dateList.get(1) + 1))
									: (dateList.get(1) + 1)) + "-" + (dateList.get(2) < 10 ? ("0" + dateList.get(2)) : dateList.get(2)));
						}
					}
					break;
				case REQUEST_NFZNSR:
					if (data != null) {
						ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							tvZnbirthm1.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2));
						}
					}
					break;
				case REQUEST_NVFZNSR:
					if (data != null) {
						ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							tvZnbirthw1.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2));
						}
					}
					break;
				case REQUEST_NVHJ:
					if (!data.getStringExtra("text").equals("////")) {
						tvNvhj.setText(data.getStringExtra("text"));
						nvhjCode = data.getStringExtra("code");
					} else {
						tvNvhj.setText("");
						nvhjCode = "";
					}
					break;
				case REQUEST_LQJZZSJ:
					if (data != null) {
						ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							tvLqjzzsj.setText(dateList.get(0) + "-" + ((dateList.get(1) + 1) < 10 ? ("0" + (dateList.get(1) + 1))
									: (dateList.get(1) + 1)) + "-" + (dateList.get(2) < 10 ? ("0" + dateList.get(2)) : dateList.get(2)));
						}
					}
					break;
				case 1000:
					if (data != null) {
						ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							tvJhsj.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2));
						}
					}
					break;
				case 1001:
					if (data != null) {
						ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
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

	/**
	 * Worker-thread loader for edit mode. It fetches the record for s1 and copies every key of
	 * each array element into the fields; with several elements, the last one wins. It then posts
	 * one runnable that fills the views and closes the progress dialog. A missing key makes
	 * getString throw, which ends parsing and skips that post.
	 */
	private class GetS1 implements Runnable {

		@Override
		public void run() {
			String json = WebServiceUtil.getInfoByS1(s1);

			if (json != null && !"".equals(json)) {
				try {
					JSONArray jsonArray = new JSONArray(json);
					for (int i = 0; i < jsonArray.length(); i++) {
						new AreaItem();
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

					// All view writes happen in this one runnable on the main thread, after every
					// field above has been assigned.
					handler.post(new Runnable() {

						@Override
						public void run() {
							etZnnamem1.setText(znnamem1);
							// Sex, 是/否 and date values arrive as codes or timestamps, so each is
							// turned back into a label here. An unknown code leaves its label
							// unchanged.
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
							etNvdw.setText(nvdw);
							tvNvmz.setText(nvmzCode);
							etNvsbdm.setText(nvsbdm);
							// 1900-01-01 表示未填写的日期
							if (mcyjsj.length() > "yyyy-MM-dd".length() && !mcyjsj.substring(0, "yyyy-MM-dd".length()).equals("1900-01-01")) {
								tvMcyjsj.setText(mcyjsj.substring(0, "yyyy-MM-dd".length()));
							}
							if (lqjzzsj.length() > "yyyy-MM-dd".length() && !lqjzzsj.substring(0, "yyyy-MM-dd".length()).equals("1900-01-01")) {
								tvLqjzzsj.setText(lqjzzsj.substring(0, "yyyy-MM-dd".length()));
							}
							etNfdw.setText(nfdw);
							tvNfmz.setText(nfmzCode);
							etNfsbdm.setText(nfsbdm);
							tvHjsx.setText(hjsx);
							etNvfxm.setText(nvfxm);
							etNvfsfz.setText(nvfsfz);
							etNvhjdz.setText(nvhjdz);
							// The label shows nvjzd_value while the code stays in nvfjzdCode, so
							// submit sends the loaded code unless the picker replaces it.
							tvNvfjzd.setText(nvjzd_value);
							etNfxm.setText(nfxm);
							etNfsfz.setText(nfsfz);
							tvNfjzd.setText(nfjzd);
							// jhsj and bzsj get the same trimming, but without the 1900-01-01
							// check.
							if (jhsj.length() > "yyyy-MM-dd".length()) {
								tvJhsj.setText(jhsj.substring(0, "yyyy-MM-dd".length()));
							}
							if (bzsj.length() > "yyyy-MM-dd".length()) {
								tvBzsj.setText(bzsj.substring(0, "yyyy-MM-dd".length()));
							}
							tvSysx.setText(sysx);
							tvSydq.setText(sydq);
							etNvfxxdz.setText(nvfxxdz);
							etNfxxdz.setText(nfxxdz);
							etLxdh.setText(lxdh);
							etNvlxdh.setText(nvlxdh);
							if (nvfsfcyCode.equals("SF1")) {
								tvNvfsfcy.setText("是");
							} else if (nvfsfcyCode.equals("SF2")) {
								tvNvfsfcy.setText("否");
							}
							if (nfsfcyCode.equals("SF1")) {
								tvNfsfcy.setText("是");
							} else if (nfsfcyCode.equals("SF2")) {
								tvNfsfcy.setText("否");
							}
							if (sfdsCode.equals("SF1")) {
								tvSfds.setText("是");
							} else if (sfdsCode.equals("SF2")) {
								tvSfds.setText("否");
							}
							tvNvhj.setText(nvhj);
							etNvzzzhm.setText(nvzzzhm);
							etNvdwdz.setText(nvdwdz);
							tvHcsm.setText(hcsm);
							// An empty loaded nvlxdh is replaced with the tel value from
							// preferences, which submit then checks like typed input.
							if (android.text.TextUtils.isEmpty(etNvlxdh.getText().toString())) {
								etNvlxdh.setText(PrefUtils.getString("tel", "", getApplicationContext()));
							}
							dismissProgressDialog();
						}

					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// A null or empty reply only shows a toast; the fields keep their defaults.
				handler.post(new Runnable() {
					@Override
					public void run() {
						showShortToast("网络繁忙");
					}
				});
			}
		}
	}

}
