/*
 * Shows and submits a birth registration form (the man's and woman's details, dates and children)
 * for registered or migrant residents, chosen by the "hjxz" code 1 or 2. On start it reads intent
 * extras and stored preferences and fills known identity fields. It then starts worker threads
 * that fetch the nation and birth-category lists and, when editing or resuming a draft, the saved
 * record by its s1 key; results reach the UI through handler. Taps open item dialogs, date pickers
 * or area pickers, whose answers arrive in onDialogItemClick and onActivityResult and set paired
 * display and code fields. submit validates the man's side, builds one JSON object from widgets
 * and fields, sends it through AffairsModel and, on success, keeps the s1 key and usually moves on
 * to AddAffairActivity3.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.infrastructure.ui.AlertDialog;
import com.infrastructure.ui.DatePickerWindow;
import com.infrastructure.ui.ItemDialog;
import com.infrastructure.utils.TimeUtil;
import com.simple.base.AppBaseActivity;
import com.simple.entity.AreaItem;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;
import com.simple.utils.CheckUtils;
import com.simple.utils.IDValidator;
import com.simple.utils.MyNetworkUtil;
import com.simple.utils.PrefUtils;
import com.simple.webservice.WebServiceUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAffairActivity2 extends AppBaseActivity implements View.OnClickListener,
		View.OnLongClickListener, OnBottomDragListener, ItemDialog.OnDialogItemClickListener {
	private static final String TAG = "AddAffairActivity";
	/**
	 * Request codes given to ItemDialog and handed back to onDialogItemClick to tell which list
	 * answered. They only need to differ from each other and from 0, which showSysxDialog uses
	 * with its own listener.
	 */
	private static final int DIALOG_HYZK = 9;
	private static final int DIALOG_SET_SFLY = 10;
	private static final int DIALOG_SET_HJSX = 1;
	private static final int DIALOG_SET_SFCY_MEN = 2;
	private static final int DIALOG_SET_SFCY_WOMEN = 3;
	private static final int DIALOG_SET_MZ_MEN = 4;
	private static final int DIALOG_SET_MZ_WOMEN = 5;
	private static final int DIALOG_SET_SFDS = 6;// 是否独生
	private static final int DIALOG_LIST_SEX_MEN = 7;
	private static final int DIALOG_LIST_SEX_WOMEN = 8;
	/**
	 * onDialogItemClick indexes these arrays by the picked position and maps each label to a code,
	 * so reordering an array changes which code is sent.
	 */
	private static final String[] LIST_HJSX = { "户籍人口", "流动人口" };
	private static final String[] LIST_SFCY_MEN = { "是", "否" };
	private static final String[] LIST_SFCY_WOMEN = { "是", "否" };
	private static final String[] LIST_SEX = { "男", "女" };
	/**
	 * Labels map in this order to codes 0410, 0421, 0422, 0423, 0429, 0430, 0440 and 0490 in
	 * onDialogItemClick, and GetS1 maps the same codes back to these labels.
	 */
	private static final String[] LIST_HYZK = { "未婚", "初婚", "再婚", "复婚", "同居", "丧偶", "离婚", "其他" };
	private static final String[] LIST_SFLY = { "是", "否" };

	/**
	 * A new model is built for each submit call.
	 */
	AffairsModel affairsModel;
	/**
	 * Rebuilt on every submit and read again in the response callback to cache exactly what was
	 * sent.
	 */
	JSONObject jsonObject;
	ArrayList<RequestParameter> params;
	/**
	 * Request codes for the picker activities, matched in onActivityResult; the jhsj and bzsj
	 * pickers use the literal codes 1000 and 1001 instead.
	 */
	public static final int REQUEST_SSDQ = 10;
	public static final int REQUEST_JZD_MAN = 20;
	public static final int REQUEST_JZD_WOMAN = 30;
	public static final int REQUEST_SYSJ = 40;
	public static final int REQUEST_MCYJ = 50;
	public static final int REQUEST_HJD_MAN = 80;
	public static final int REQUEST_NFZNSR = 60;
	public static final int REQUEST_NVFZNSR = 70;
	/**
	 * Set to "1" or "2" from the intent extra "hjxz", from the hjsx dialog or from the loaded
	 * record. It drives the layout in initView and the extra checks and keys in submit.
	 */
	private String hjsxCode;
	/**
	 * Record values: most *Code fields hold what is sent to the server, the plain ones hold what
	 * is shown. GetS1 writes them on a worker thread before it posts the UI refresh.
	 */
	private String nvfjzdCode, nfjzdCode, nvmzCode, nfmzCode,
			nfsfcyCode, nvfsfcyCode, sysxCode,
			sydqCode, csyy, nvsbdm, nvdw, nvfxxdz, nvfsfz, nfdw,
			nfdwdz, nvdwdz, jhsj, hcsm, nfsfcy, nvfsfcy, sex, nfhj,
			nfhjCode, nvhjCode, sfdsCode, nvlxdh,
			nvsfdsCode, jhfl;
	private String nfjzd, znbirthm1, znbirthw1, znbirthm2, znbirthm3, znbirthm4,
			znbirthw2, znbirthw3, znbirthw4, znnamem1, znnamew1, znnamew2,
			znnamew3, znnamew4, znnamem2, znnamem3, znnamem4, nfxm, nflxdh,
			nfsbdm, nfsfz, nfhjd, nfxxdz;
	private String znsexm1, znsexm2, znsexm3, znsexm4, znsexw1, znsexw2, znsexw3, znsexw4;
	/**
	 * Set to "081" when the picked label is 男 and "082" otherwise; only slot 1 of each side can be
	 * changed here, and slots 2 to 4 come only from a loaded record.
	 */
	private String znsexm1Code, znsexm2Code, znsexm3Code, znsexm4Code, znsexw1Code, znsexw2Code, znsexw3Code,
			znsexw4Code;
	/**
	 * Filled by ButterKnife.bind in onCreate, so these views are null before that call.
	 */
	@Bind(R.id.iv_save)
	Button btnSave;
	@Bind(R.id.iv_submit)
	Button btnSubmit;
	@Bind(R.id.iv_return)
	ImageView ivReturn;
	@Bind(R.id.tv_exit)
	TextView tvExit;
	@Bind(R.id.et_nvfxxdz)
	EditText etNvfxxdz;
	@Bind(R.id.et_nvdw)
	EditText etNvdw;
	@Bind(R.id.et_nfdw)
	EditText etNfdw;
	@Bind(R.id.et_nfxxdz)
	EditText etNfxxdz;
	@Bind(R.id.et_nfdwdz)
	EditText et_nfdwdz;
	@Bind(R.id.et_nfhjd)
	EditText etNfhjd;
	@Bind(R.id.et_nflxdh)
	EditText etNflxdh;
	@Bind(R.id.et_nfsbdm)
	EditText etNfsbdm;
	@Bind(R.id.et_nfsfz)
	EditText etNfsfz;
	@Bind(R.id.et_nfxm)
	EditText etNfxm;
	@Bind(R.id.et_nvsbdm)
	EditText etNvsbdm;
	@Bind(R.id.et_nvfxm)
	EditText etNvfxm;
	@Bind(R.id.et_nvfsfz)
	EditText etNvfsfz;
	@Bind(R.id.et_nvfhjd)
	EditText etNvfhjd;
	@Bind(R.id.tv_nfsfcy)
	TextView tvNfsfcy;
	@Bind(R.id.tv_nvmz)
	TextView tvNvmz;
	@Bind(R.id.tv_nfmz)
	TextView tvNfmz;
	@Bind(R.id.tv_nvfsfcy)
	TextView tvNvfsfcy;
	@Bind(R.id.tv_sfds)
	TextView tvSfds;

	@Bind(R.id.tv_hyzk)
	TextView tv_hyzk;
	@Bind(R.id.tv_sysj)
	TextView tvSysj;
	@Bind(R.id.tv_sysx)
	TextView tvSysx;
	@Bind(R.id.tv_sydq)
	TextView tvSydq;
	@Bind(R.id.tv_nvfjzd)
	TextView tvNvfjzd;
	@Bind(R.id.tv_nfjzd)
	TextView tvNfjzd;
	@Bind(R.id.tv_hjsx)
	TextView tvHjsx;
	@Bind(R.id.tv_jhsj)
	TextView tvJhsj;
	@Bind(R.id.tv_bzsj)
	TextView tvBzsj;
	@Bind(R.id.tv_mcyjsj)
	TextView tvMcyjsj;
	@Bind(R.id.tv_nfsfds)
	TextView tvNfsfds;
	@Bind(R.id.tv_znsexm1)
	TextView tvZnsexm1;
	@Bind(R.id.tv_znbirthm1)
	TextView tvZnbirthm1;
	@Bind(R.id.tv_znsexw1)
	TextView tvZnsexw1;
	@Bind(R.id.tv_znbirthw1)
	TextView tvZnbirthw1;
	@Bind(R.id.tv_hcsm)
	TextView tvHcsm;
    @Bind(R.id.tv_nfhj)
    TextView tvNfhj;
	@Bind(R.id.tv_nfhjdz)
	TextView tv_nfhjdz;
	@Bind(R.id.tv_sfly)
	TextView tv_sfly;
	@Bind(R.id.et_znnamem1)
	EditText etZnnamem1;
	@Bind(R.id.et_znnamew1)
	EditText etZnnamew1;
	@Bind(R.id.et_jhzh)
	EditText et_jhzh;
	@Bind(R.id.et_syznzk)
	EditText et_syznzk;
	/**
	 * GetSf fills sssf and sssfTextList in the same loop, so entry i of sssfArray is the name of
	 * sssf.get(i); showSysxDialog relies on that alignment.
	 */
	private List<AreaItem> sssf = new ArrayList<AreaItem>();
	List<String> sssfTextList = new ArrayList<String>();
	private String sssfCode = "";
	/**
	 * Stays null until GetSf posts it, so the birth-category dialog cannot open before the list
	 * arrives.
	 */
	private String[] sssfArray;
	private String sssfDetail;

	/**
	 * GetMz fills ssmz and ssmzTextList in step, so ssmzArray[i] names ssmz.get(i), which
	 * onDialogItemClick relies on for the nation choices.
	 */
	private List<AreaItem> ssmz = new ArrayList<AreaItem>();
	List<String> ssmzTextList = new ArrayList<String>();
	private String ssmzCode = "";
	private String[] ssmzArray;
	private String ssmzDetail;
	private String hjsx;
	private String nvhjdz;
	private String nfmz;
	private String nvmz;
	private String sfds;
	private String sysj;
	private String mcyjsj;
	private String mqzt;
	private String nfsfly;
	private String sydq;
	private String sysx;
	private String nvfxm;
	/**
	 * Created in initView on the main thread, so runnables posted from the worker threads run on
	 * the UI thread; it must exist before initData starts those threads.
	 */
	Handler handler;
	/**
	 * "add" or "edit" from the intent; initData switches "add" to "edit" when a draft s1 is
	 * stored, and submit sends s1 only in "edit".
	 */
	String action = "";
	String s1 = "";
	/**
	 * Non-null mode shows both buttons. The submit button sets it to "2", which makes a successful
	 * submit open the next step.
	 */
	private String mode;
	String usercode;
	private String affairType;
    /**
     * Any non-null value makes initView drop mode and makes a successful submit always continue to
     * AddAffairActivity3 with "first" passed on.
     */
    private String first;
	public static Intent createIntent(Context context) {
		return createIntent(context, false);
	}

	/**
	 * 返回意图对象
	 * 
	 * @param isExitByDoubleClick
	 *            双击退出
	 */
	public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
		// The returned intent carries no extras, yet initView and initData read "action", "hjxz"
		// and others, so callers must add them.
		return new Intent(context, AddAffairActivity2.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_affair_add2, this);
		// Binding must follow setContentView, because ButterKnife looks the ids up in the inflated
		// layout.
		ButterKnife.bind(this);
		context = this;
		isAlive = true;
		intent = getIntent();
		// The order matters: initView reads the intent and creates handler, and initData then uses
		// action and handler to start the loading threads.
		initVariables();
		initView();
		initData();
		initListener();
	}

	@Override
	public void initVariables() {
		// Sent later as "sqyh" with each submit; an empty string if nothing was stored.
		usercode = PrefUtils.getString("usercode", "", getBaseContext());
	}

	@Override
	public void initView() {
		handler = new Handler();
		action = intent.getStringExtra("action");
		hjsxCode = intent.getStringExtra("hjxz");
		affairType = intent.getStringExtra("type");
		mode = intent.getStringExtra("mode");
        first = intent.getStringExtra("first");
		// The stored identity card, phone and name prefill whichever side the card's gender
		// matches.
		String sfz=PrefUtils.getString("idcard","", getApplicationContext());
		String tel=PrefUtils.getString("tel", "", getApplicationContext());
		String name=PrefUtils.getString("name", "", getApplicationContext());
		// Any other value, or none, leaves the layout as inflated. "1" hides the unit address and
		// migrant inputs and shows the only-child row; "2" does the reverse.
		if (!TextUtils.isEmpty(hjsxCode)){
			if (hjsxCode.equals("1")){
				tv_nfhjdz.setText("男方户籍地址   ");
				findViewById(R.id.ll_nfdwdz).setVisibility(View.GONE);
				findViewById(R.id.ll_nfsfds).setVisibility(View.VISIBLE);
				findViewById(R.id.ll_ldrk_input).setVisibility(View.GONE);
			}else if (hjsxCode.equals("2")){
				tv_nfhjdz.setText("男方户籍门牌号");
				findViewById(R.id.ll_nfdwdz).setVisibility(View.VISIBLE);
				findViewById(R.id.ll_nfsfds).setVisibility(View.GONE);
				findViewById(R.id.ll_ldrk_input).setVisibility(View.VISIBLE);
			}
		}

		// IDValidator reads the gender from the stored card. A male card fills and locks the man's
		// ID; a female card fills the woman's ID and name and keeps the phone only in nvlxdh,
		// which submit sends as "nvlxdh".
		IDValidator validator = new IDValidator(sfz);
		if (validator.isMale()) {
			etNfsfz.setText(sfz);
			etNfsfz.setEnabled(false);
			etNflxdh.setText(tel);
			etNfxm.setText(name);
		}
		if (validator.isFemal()) {
			etNvfsfz.setText(sfz);
			etNvfsfz.setEnabled(false);
			nvlxdh=tel;
			etNvfxm.setText(name);
		}

		tvNfmz.setText("汉族");
		// nfmzCode holds the nation name, not an id, matching what the nation dialog stores, so
		// submit's first check passes by default.
		nfmzCode = "汉族";

		if (first != null) {
			// The first-time flow ignores any mode extra, so only the exit text and the "save and
			// next" button show.
			mode = null;
		}
		if (mode != null) {
			tvExit.setVisibility(View.GONE);
			btnSave.setVisibility(View.VISIBLE);
			btnSave.setText("保存");
			btnSubmit.setVisibility(View.VISIBLE);
			btnSubmit.setText("保存并下一步");
		} else {
			tvExit.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
			btnSubmit.setText("保存并下一步");
			btnSave.setVisibility(View.GONE);
		}
	}

	@Override
	public void initData() {
		// 联网获取下拉数据
		if (!MyNetworkUtil.isNetAvailable(context)) {
			this.showShortToast("未检测到网络，请检查您的网络设置");
		} else {
			// Both lists are fetched at the same time on their own threads; their arrays appear
			// only after each thread posts back.
			new Thread(new GetMz()).start();
			new Thread(new GetSf()).start();
			// action must be non-null here; values other than "edit" and "add" load nothing more.
			if (action.equals("edit")) {
				showProgressDialog("正在加载...");
				s1 = intent.getStringExtra("s1");
				// 联网根据S1获取信息
				if (!MyNetworkUtil.isNetAvailable(context)) {
					this.showShortToast("未检测到网络，请检查您的网络设置");
				} else {
					new Thread(new GetS1()).start();
				}
			} else if (action.equals("add")) {
				// "s1_temp" is stored after a successful add, so reopening the form in add mode
				// resumes that draft.
				String s1temp = PrefUtils.getString("s1_temp", "", getApplicationContext());
				if (!TextUtils.isEmpty(s1temp)) {
					s1 = s1temp;
					// Switching to edit makes submit send s1, so the server updates the draft
					// instead of creating another.
					action = "edit";
					// 联网根据S1获取信息
					if (!MyNetworkUtil.isNetAvailable(context)) {
						this.showShortToast("未检测到网络，请检查您的网络设置");
					} else {
						showProgressDialog("正在加载...");
						new Thread(new GetS1()).start();
					}
				} else {
					// No draft: only the man's phone is prefilled from the stored number.
					etNflxdh.setText(PrefUtils.getString("tel", "", getApplicationContext()));
				}
			}
		}
	}
	
	private void exit() {
		// Only the positive button closes the screen; dismissing the dialog keeps the form open.
		new AlertDialog(context, "提醒", "办理流程还未完成，确定要离开吗？", true, 0,
				new AlertDialog.OnDialogButtonClickListener() {
					@Override
					public void onDialogButtonClick(int requestCode, boolean isPositive) {
						if (isPositive) {
							finish();
						}
					}
				}).show();
	}

	@Override
	public void initListener() {
		findViewById(R.id.tv_exit).setOnClickListener(this);
		findViewById(R.id.iv_return).setOnClickListener(this);
		findViewById(R.id.iv_save).setOnClickListener(this);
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
		findViewById(R.id.ll_sysj).setOnClickListener(this);
		findViewById(R.id.ll_mcyjsj).setOnClickListener(this);
		findViewById(R.id.ll_znbirthm1).setOnClickListener(this);
		findViewById(R.id.ll_znbirthw1).setOnClickListener(this);
		findViewById(R.id.ll_nfsfds).setOnClickListener(this);
		findViewById(R.id.ll_znsexm1).setOnClickListener(this);
		findViewById(R.id.ll_znsexw1).setOnClickListener(this);
        findViewById(R.id.ll_nfhj).setOnClickListener(this);
		findViewById(R.id.ll_hyzk).setOnClickListener(this);
		findViewById(R.id.ll_sfly).setOnClickListener(this);
	}

	@Override
	public void onDragBottom(boolean rightToLeft) {
		// Ends the screen without the confirmation that exit() shows; the return icon also comes
		// here.
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_return:
			onDragBottom(false);
			break;
		case R.id.tv_exit:
			exit();
			break;
		case R.id.iv_submit:
			// Marks a save-and-continue, so the success handler below opens AddAffairActivity3
			// with mode "1".
			mode = "2";
			if (!MyNetworkUtil.isNetAvailable(context)) {
				this.showShortToast("未检测到网络，请检查您的网络设置");
			} else {
				submit();
			}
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
			if (!MyNetworkUtil.isNetAvailable(context)) {
				this.showShortToast("未检测到网络，请检查您的网络设置");
			} else {
				// The chosen area comes back in onActivityResult under REQUEST_SSDQ.
				toActivity(getSsdqActivity(), REQUEST_SSDQ);// 生育地区
			}
			break;
		case R.id.ll_nvfjzd:
			if (!MyNetworkUtil.isNetAvailable(context)) {
				this.showShortToast("未检测到网络，请检查您的网络设置");
			} else {
				toActivity(getJzdActivity(), REQUEST_JZD_WOMAN);// 女方当前居住地
			}
			break;
		case R.id.ll_nfjzd:
			if (!MyNetworkUtil.isNetAvailable(context)) {
				this.showShortToast("未检测到网络，请检查您的网络设置");
			} else {
				toActivity(getJzdActivity(), REQUEST_JZD_MAN);// 男方当前居住地
			}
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
		case R.id.ll_sysj:
			dialogSelectSYSJ();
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
		case R.id.iv_save:// 保存事务
			if (!MyNetworkUtil.isNetAvailable(context)) {
				this.showShortToast("未检测到网络，请检查您的网络设置");
			} else {
				// Unlike the submit button this leaves mode unchanged, so on success the screen
				// just closes unless first is set.
				submit();
			}

			break;
            case R.id.ll_nfhj:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    this.showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    toActivity(getHjdActivity(), REQUEST_HJD_MAN);// 男方户籍地区
                }
                break;
			case R.id.ll_nfsfds:
				dialogSelectSFDS();
				break;
			case R.id.ll_hyzk:
				dialogSelectHYZK();
				break;
			case R.id.ll_sfly:
				dialogSelectSFLY();
				break;
			default:
			break;
		}
	}

	/**
	 * Checks the man's fields in a fixed order; the first failure shows a toast and returns before
	 * anything is built or sent. The woman's fields are sent as entered without checks.
	 */
	public void submit() {
		if (TextUtils.isEmpty(nfmzCode)) {
			this.showShortToast("请输入男方民族");
			return;
		}
		if (TextUtils.isEmpty(etNfxm.getText().toString())) {
			this.showShortToast("请输入男方姓名");
			return;
		}
		if (TextUtils.isEmpty(etNfsfz.getText().toString())) {
			this.showShortToast("请输入男方身份证");
			return;
		} else {
			IDValidator idValidator = new IDValidator(etNfsfz.getText().toString());

			try {
				// IDCardValidate returns a message, and only the exact text "该身份证有效" passes. A
				// ParseException is printed and swallowed, so the gender check still runs.
				if (!(CheckUtils.IDCardValidate(etNfsfz.getText().toString())).equals("该身份证有效")) {
					this.showShortToast("身份证格式不正确");
					return;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// The man's card must read as male; this also rejects the user's own card when it is
			// female.
			if (!idValidator.getGenderById(etNfsfz.getText().toString()).equals("男")) {
				this.showShortToast("男方身份证有误");
				return;
			}
		}
		if (TextUtils.isEmpty(tvNfhj.getText().toString())) {
			this.showShortToast("请选择男方户籍地");
			return;
		}
		// hjsxCode must be non-null here; a value other than "1" or "2" skips the address check.
		if (hjsxCode.equals("1")){
			if (TextUtils.isEmpty(etNfhjd.getText().toString())) {
				this.showShortToast("请输入男方户籍地址");
				return;
			}
		}else if (hjsxCode.equals("2")){
			if (TextUtils.isEmpty(etNfhjd.getText().toString())) {
				this.showShortToast("请输入男方户籍门牌号");
				return;
			}
		}
		if (TextUtils.isEmpty(nfjzdCode)) {
			this.showShortToast("请输入男方居住地");
			return;
		}
		// Migrant-only rules. A man's household code starting with 3204 is sent back to the
		// registered-resident entry, and the form is also refused when neither side's residence
		// code starts with 3204.
		if(!TextUtils.isEmpty(hjsxCode) && hjsxCode.equals("2")){
			if((!TextUtils.isEmpty(nfhjCode) && nfhjCode.startsWith("3204"))){
				this.showShortToast("男方是本地户籍，请到户籍人口入口进行户籍人口生育登记");
				return;
			}
	        // This test applies only once the woman's residence code has been picked.
	        if(!TextUtils.isEmpty(nvfjzdCode) && !nfjzdCode.startsWith("3204")
					&& !nvfjzdCode.startsWith("3204")){
				this.showShortToast("男女双方现居住地址均不在常州范围，具体办理事宜请咨询当地计生办");
				return;
			}
		}

		if (TextUtils.isEmpty(etNfxxdz.getText().toString())) {
			this.showShortToast("请输入男方详细地址");
			return;
		}
		if (TextUtils.isEmpty(etNflxdh.getText().toString())) {
			this.showShortToast("请输入男方联系电话");
			return;
		} else {
			// See isMobileNo; for example 13812345678 passes and 1381234567 fails.
			if (!isMobileNo(etNflxdh.getText().toString())) {
				this.showShortToast("联系电话格式不正确");
				return;
			}
		}
		// 户籍人口需填写男方是否独生
		if (hjsxCode.equals("1")) {
			if (TextUtils.isEmpty(tvNfsfds.getText().toString())) {
				this.showShortToast("请输入男方是否独生");
				return;
			}
		}

		// Only the first child of each side comes from the widgets; slots 2 to 4 resend whatever
		// GetS1 loaded, or nothing.
		znnamem1 = etZnnamem1.getText().toString();
		znnamew1 = etZnnamew1.getText().toString();
		jsonObject = new JSONObject();
		try {
			// org.json's put with a null value removes the key, so fields never set or loaded are
			// left out of the object rather than sent as null.
			jsonObject.put("hjxz", hjsxCode);
			jsonObject.put("nvxm", etNvfxm.getText().toString());
			jsonObject.put("nvsfz", etNvfsfz.getText().toString());
			jsonObject.put("nvhjdz", etNvfhjd.getText().toString());
			jsonObject.put("nfjzd", nfjzdCode);//编码 从接口里边获取的编码存入
			jsonObject.put("nvjzd", nvfjzdCode);//编码 从接口里边获取的编码存入
			jsonObject.put("nfjzd_value", nfjzd);
			jsonObject.put("nvjzd_value", nvjzd_value);
			jsonObject.put("nfxm", etNfxm.getText().toString());
			jsonObject.put("nfsfz", etNfsfz.getText().toString());
			jsonObject.put("nfhjdz", etNfhjd.getText().toString());
			jsonObject.put("jhsj", jhsj);
			jsonObject.put("sysx", sysxCode);
			jsonObject.put("ssdq", sydqCode);
			jsonObject.put("nvxxdz", etNvfxxdz.getText().toString()); // 女方详细地址
			jsonObject.put("nfxxdz", etNfxxdz.getText().toString());
			jsonObject.put("sfcyw", nvfsfcyCode);
			jsonObject.put("sfcym", nfsfcyCode);
			jsonObject.put("sjly", "1");
			jsonObject.put("sqyh", usercode);
			jsonObject.put("nvdw", etNvdw.getText().toString());
			jsonObject.put("nfdw", etNfdw.getText().toString());
			jsonObject.put("nfdwdz", et_nfdwdz.getText().toString());
			jsonObject.put("nvdwdz", nvdwdz);
			jsonObject.put("nvmz", nvmzCode);
			jsonObject.put("nfmz", nfmzCode);
			jsonObject.put("nvsbdm", etNvsbdm.getText().toString());
			jsonObject.put("nfsbdm", etNfsbdm.getText().toString());
			jsonObject.put("sysj", sysj);
			jsonObject.put("znnamem1", znnamem1);
			jsonObject.put("znsexm1", znsexm1Code);
			jsonObject.put("znbirthm1", znbirthm1);
			jsonObject.put("znnamew1", znnamew1);
			jsonObject.put("znsexw1", znsexw1Code);
			jsonObject.put("znbirthw1", znbirthw1);
			jsonObject.put("znnamem2", znnamem2);
			jsonObject.put("znsexm2", znsexm2Code);
			jsonObject.put("znbirthm2", znbirthm2);
			jsonObject.put("znnamem3", znnamem3);
			jsonObject.put("znsexm3", znsexm3Code);
			jsonObject.put("znbirthm3", znbirthm3);
			jsonObject.put("znnamem4", znnamem4);
			jsonObject.put("znsexm4", znsexm4Code);
			jsonObject.put("znbirthm4", znbirthm4);
			jsonObject.put("mcyjsj", tvMcyjsj.getText().toString());
			jsonObject.put("hcsm", tvHcsm.getText().toString());
			// 女方子女信息
			jsonObject.put("znnamew1", znnamew1);
			jsonObject.put("znsexw1", znsexw1Code);
			jsonObject.put("znbirthw1", znbirthw1);
			jsonObject.put("znnamew2", znnamew2);
			jsonObject.put("znsexw2", znsexw2Code);
			jsonObject.put("znbirthw2", znbirthw2);
			jsonObject.put("znnamew3", znnamew3);
			jsonObject.put("znsexw3", znsexw3Code);
			jsonObject.put("znbirthw3", znbirthw3);
			jsonObject.put("znnamew4", znnamew4);
			jsonObject.put("znsexw4", znsexw4Code);
			jsonObject.put("znbirthw4", znbirthw4);

			jsonObject.put("yhsfz", PrefUtils.getString("idcard", "", getApplicationContext()));
			jsonObject.put("sex", sex);
			jsonObject.put("csyy", csyy);
            jsonObject.put("nfhj", nfhjCode);  //编码
			jsonObject.put("nflxdh", etNflxdh.getText().toString()); //联系电话

			jsonObject.put("nfsfds", sfdsCode); //男方独生 传code
			jsonObject.put("nvlxdh", nvlxdh);//女方联系电话 传值
			jsonObject.put("nvhj", nvhjCode);//女方户籍地编码 传code
			jsonObject.put("nvsfds", nvsfdsCode);//女方独生 传code
			jsonObject.put("hjxz_value", hjsx);
			jsonObject.put("sysx_value", sysx);
			jsonObject.put("ssdq_value", sydq);
			jsonObject.put("nfhj_value", nfhj);

			jsonObject.put("mqzt",mqzt);
			// Marital status, adoption and the loaded certificate fields are sent only for migrant
			// records (hjsxCode "2").
			if (!TextUtils.isEmpty(hjsxCode) && hjsxCode.equals("2")) {
				jsonObject.put("hyzk", nfhyzkCode);
				jsonObject.put("sfly", nfsflyCode);
				jsonObject.put("jhzh", et_jhzh.getText().toString().trim());
				jsonObject.put("syznzk", et_syznzk.getText().toString().trim());
				jsonObject.put("hyzmhm", getHyzmhm);
				jsonObject.put("nvzzzhm", getNvzzzhm);
				jsonObject.put("lqjzzsj", getLqjzzsj);
			}


		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// Maps the intent type to hjfl: yihai and ld_yihai give "1", erhai and ld_erhai give "2",
		// zaihun and ld_zaihun give "3"; any other type adds no hjfl.
		if (affairType != null) {
			try {
				if (affairType.equals("yihai") ) {
					jsonObject.put("hjfl", "1");
				} else if ( affairType.equals("erhai")) {
					jsonObject.put("hjfl", "2");
				} else if ( affairType.equals("zaihun")) {
					jsonObject.put("hjfl", "3");
				} else if ( affairType.equals("ld_yihai") ) {
					jsonObject.put("hjfl", "1");
				} else if ( affairType.equals("ld_erhai")) {
					jsonObject.put("hjfl", "2");
				} else if ( affairType.equals("ld_zaihun")) {
					jsonObject.put("hjfl", "3");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			try {
				// With no type extra, the hjfl read by GetS1 is resent; if none was loaded, the
				// key is removed.
				jsonObject.put("hjfl", jhfl);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (action.equals("edit")) {
			try {
				jsonObject.put("s1", s1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		showProgressDialog(com.simple.lib.R.string.loading);
		List<RequestParameter> params = new ArrayList<RequestParameter>();
		// The server receives the object wrapped as a one-element JSON array, with flag "1" and a
		// random UUID as timestamp on every call.
		params.add(new RequestParameter("json", String.class, "[" + jsonObject.toString() + "]"));
		params.add(new RequestParameter("flag", String.class, "1"));
		params.add(new RequestParameter("timestamp", String.class, UUID.randomUUID().toString()));
		affairsModel = new AffairsModel(params, this);
		affairsModel.addResponseListener(new BusinessResponse() {
			@Override
			public void OnMessageResponse(Object... results) {
				// The response handler takes results[0] as a String and treats any text containing
				// "success" as success; anything else only shows a failure toast.
				dismissProgressDialog();
				String message = (String) results[0];
				if (message.contains("success")) {
                    // The cache key is built from s1 as it stands before an add response replaces
                    // it below.
                    PrefUtils.putString(s1 + "_cache", "["+jsonObject.toString()+"]", context);
					try {
						if (action.equals("add")) {
							// In add mode the response must be a JSON array whose first object has
							// "s1". A parse error is printed and the screen stays open.
							JSONArray jsonArray = new JSONArray(message);
							JSONObject jsonObj = (JSONObject) jsonArray.get(0);
							s1 = jsonObj.get("s1").toString();
							// Saving the key lets initData resume this record as an edit later.
							PrefUtils.putString("s1_temp", s1, getApplicationContext());
						}
                        if (first != null) {
                            toActivity(new Intent(AddAffairActivity2.this, AddAffairActivity3.class).putExtra("action", "edit")
                                    .putExtra("hjxz", hjsxCode)
                                    .putExtra("s1", s1)
                                    .putExtra("type", affairType)
                                    .putExtra("first", "1"));
                            finish();
                        } else {
                            // mode holds "2" after the submit button, which assigns that literal
                            // just before calling submit.
                            if (mode == "2") {
                                toActivity(new Intent(AddAffairActivity2.this, AddAffairActivity3.class).putExtra("action", "edit")
                                        .putExtra("hjxz", hjsxCode)
                                        .putExtra("s1", s1)
                                        .putExtra("type", affairType)
                                        .putExtra("mode", "1"));
                                finish();
                            } else {
                                finish();
                            }
                        }
                    } catch (JSONException e) {
						e.printStackTrace();
					}
				} else
					showShortToast("提交失败");
			}
		});
		// Sends the request; the listener registered above handles the reply.
		affairsModel.addandUpdateApplyData();
	}

	/**
	 * 检验手机号是否合法
	 */
	public boolean isMobileNo(String mobile) {
		// Accepts 11-digit numbers with prefixes 13x, 14x, 15x except 154, 16x, 17 followed by 1,
		// 3, 6, 7 or 8, 18x and 19x. 170 followed by any digit except 3, 4 or 6 is also accepted.
		// For example, 13812345678 matches, while 15412345678 and 1381234567 do not.
		Pattern p = Pattern.compile("(^(13\\d|14\\d|15[^4,\\D]|16\\d|17[13678]|18\\d|19\\d)\\d{8}|170[^346,\\D]\\d{7})$");
		// matches() needs the whole string to fit the pattern, so a valid prefix followed by extra
		// digits is rejected.
		Matcher m = p.matcher(mobile);
		return m.matches();
	}

	private Intent getSsdqActivity() {
		return new Intent(this, SelectSsdqActivity.class);
	}

	private Intent getJzdActivity() {
		// Both residence pickers get nfjzdCode and hjsxCode as extras; the result is routed by the
		// request code.
		return new Intent(this, SelectJzdqActivity.class)
				.putExtra("code",nfjzdCode)
				.putExtra("hjxz",hjsxCode);
	}
    private Intent getHjdActivity() {
        return new Intent(this, SelectHjdqActivity.class)
                .putExtra("code",nfhjCode)
                .putExtra("hjxz",hjsxCode);
    }

	@Override
	public boolean onLongClick(View v) {
		// Returning false leaves long presses unconsumed.
		return false;
	}

	private void dialogSelectHJSX() {
		new ItemDialog(context, LIST_HJSX, "选择户籍属性", DIALOG_SET_HJSX, this).show();
	}

	private void dialogSelectSFCY_MEN() {
		new ItemDialog(context, LIST_SFCY_MEN, "是否初育", DIALOG_SET_SFCY_MEN, this).show();
	}

	private void dialogSelectSFDS() {
		// Reuses the yes/no labels of LIST_SFCY_MEN; the answer is stored as sfdsCode "SF1" or
		// "SF2".
		new ItemDialog(context, LIST_SFCY_MEN, "是否独生", DIALOG_SET_SFDS, this).show();
	}

	private void dialogSelectSFCY_WOMEN() {
		new ItemDialog(context, LIST_SFCY_WOMEN, "是否初育", DIALOG_SET_SFCY_WOMEN, this).show();
	}

	private void dialogSelectJHSJ() {
		// The picker runs from 1971-01-01 (month is zero-based, hence 0) to today; the result
		// comes back under request code 1000.
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), 1000, false);
	}

	private void dialogSelectNFMZ() {
		// Until GetMz has posted ssmzArray, tapping the man's nation row does nothing.
		if (ssmzArray != null)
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

	private void dialogSelectHYZK() {
		new ItemDialog(context, LIST_HYZK, "选择婚姻状况", DIALOG_HYZK, this).show();
	}

	private void dialogSelectSFLY() {
		new ItemDialog(context, LIST_SFLY, "是否领养", DIALOG_SET_SFLY, this).show();
	}

	private void dialogSelectSYSJ() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_SYSJ, false);
	}

	private void dialogSelectMCYJ() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_MCYJ, false);
	}

	private void dialogSelectNFZNSR() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NFZNSR, false);
	}

	private void dialogSelectNVFZNSR() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NVFZNSR, false);
	}

	private void dialogSelectBZSJ() {
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0, 1 },
				TimeUtil.getDateDetail(System.currentTimeMillis())), 1001, false);
	}

	private void showSysxDialog() {

		if (sssfArray != null)
			new ItemDialog(context, sssfArray, "选择生育属性", 0, new ItemDialog.OnDialogItemClickListener() {
				@Override
				public void onDialogItemClick(int requestCode, int position, String item) {
					// Position 0 clears sysxCode but leaves the shown text; other positions take
					// code and name from sssf at the same index.
					if (position != 0) {
						AreaItem itemStreet = sssf.get(position);
						sysxCode = itemStreet.getCode();
						tvSysx.setText(itemStreet.getName());
					} else
						sysxCode = "";
				}
			}).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onDialogItemClick(int requestCode, int position, String item) {
		// A negative position is raised to 0, so a dialog reporting no selection picks the first
		// entry.
		if (position < 0)
			position = 0;
		switch (requestCode) {
		case DIALOG_SET_HJSX:
			// Only this case clamps a too-large position; the other lists trust the dialog to
			// return an index inside its array.
			if (position >= LIST_HJSX.length) {
				position = LIST_HJSX.length - 1;
			}

			hjsx = LIST_HJSX[position];
			tvHjsx.setText(hjsx);
			if (hjsx.equals("户籍人口")) {
				hjsxCode = "1";
			} else if (hjsx.equals("流动人口")) {
				hjsxCode = "2";
			}
			break;
		case DIALOG_SET_SFCY_MEN:
			// "是" gives SF1, and every other label SF2; GetS1 maps SF1 and SF2 back to these
			// labels.
			nfsfcy = LIST_SFCY_MEN[position];
			tvNfsfcy.setText(nfsfcy);
			if (nfsfcy.equals("是")) {
				nfsfcyCode = "SF1";
			} else
				nfsfcyCode = "SF2";
			break;
		case DIALOG_SET_SFCY_WOMEN:
			nvfsfcy = LIST_SFCY_WOMEN[position];
			tvNvfsfcy.setText(nvfsfcy);
			if (nvfsfcy.equals("是")) {
				nvfsfcyCode = "SF1";
			} else
				nvfsfcyCode = "SF2";
			break;
		case DIALOG_SET_MZ_MEN:
			nfmz = ssmzArray[position];
			tvNfmz.setText(nfmz);
			// Stores the entry's name, not its id, as the code, so the shown text and the sent
			// value are the same string.
			nfmzCode = ssmz.get(position).getName();
			break;
		case DIALOG_SET_MZ_WOMEN:
			nvmz = ssmzArray[position];
			tvNvmz.setText(nvmz);
			nvmzCode = ssmz.get(position).getName();
			break;
		case DIALOG_SET_SFDS:
			sfds = LIST_SFCY_MEN[position];
			tvNfsfds.setText(sfds);
			if (sfds.equals("是"))
				sfdsCode = "SF1";
			else
				sfdsCode = "SF2";
			break;
		case DIALOG_LIST_SEX_MEN:
			znsexm1 = LIST_SEX[position];
			tvZnsexm1.setText(znsexm1);
			if (znsexm1.equals("男"))
				znsexm1Code = "081";
			else
				znsexm1Code = "082";
			break;
		case DIALOG_LIST_SEX_WOMEN:
			znsexw1 = LIST_SEX[position];
			tvZnsexw1.setText(znsexw1);
			if (znsexw1.equals("男"))
				znsexw1Code = "081";
			else
				znsexw1Code = "082";
			break;
			case DIALOG_HYZK:
				nfhyzk = LIST_HYZK[position];
				tv_hyzk.setText(nfhyzk);
				if (nfhyzk.equals("未婚"))
					nfhyzkCode = "0410";
				else if (nfhyzk.equals("初婚"))
					nfhyzkCode = "0421";
				else if (nfhyzk.equals("再婚"))
					nfhyzkCode = "0422";
				else if (nfhyzk.equals("复婚"))
					nfhyzkCode = "0423";
				else if (nfhyzk.equals("同居"))
					nfhyzkCode = "0429";
				else if (nfhyzk.equals("丧偶"))
					nfhyzkCode = "0430";
				else if (nfhyzk.equals("离婚"))
					nfhyzkCode = "0440";
				else if (nfhyzk.equals("其他"))
					nfhyzkCode = "0490";
				break;
			case DIALOG_SET_SFLY:
				nfsfly = LIST_SFLY[position];
				tv_sfly.setText(nfsfly);
				if (nfsfly.equals("是"))
					nfsflyCode = "SF1";
				else
					nfsflyCode = "SF2";
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Canceled pickers change nothing; every case below reads data, which the three area cases
		// use without a null check.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_SSDQ:
				// The exact text "//" is treated as no selection and clears both the shown area
				// and its code.
				if (!data.getStringExtra("text").equals("//")) {
					tvSydq.setText(data.getStringExtra("text"));
					sydqCode = data.getStringExtra("code");
				} else {
					tvSydq.setText("");
					sydqCode = "";
				}
				break;
			case REQUEST_JZD_MAN:
				// The exact text "////" is treated as no selection and clears the man's residence
				// name, text and code.
				if (!data.getStringExtra("text").equals("////")) {
					tvNfjzd.setText(data.getStringExtra("text"));
					nfjzd = data.getStringExtra("text");// 名称 用于显示
					nfjzdCode = data.getStringExtra("code");//编码 存接口 从接口里边获取的编码存入
				} else {
					tvNfjzd.setText("");
					nfjzd="";
					nfjzdCode = "";
				}
				break;
			case REQUEST_JZD_WOMAN:
				if (!data.getStringExtra("text").equals("////")) {
					tvNvfjzd.setText(data.getStringExtra("text"));
					nvjzd_value = data.getStringExtra("text");
					nvfjzdCode = data.getStringExtra("code");
				} else {
					tvNvfjzd.setText("");
					nvjzd_value = "";
					nvfjzdCode = "";
				}
				break;
			case REQUEST_HJD_MAN:
				if (!data.getStringExtra("text").equals("////")) {
					tvNfhj.setText(data.getStringExtra("text"));
					nfhj = data.getStringExtra("text");// 名称 用于显示
					nfhjCode = data.getStringExtra("code");
				} else {
					tvNfhj.setText("");
					// Clears the code and the shown text; nfhj keeps its earlier value and is
					// still sent as "nfhj_value".
					nfhjCode = "";
				}
				break;
			case REQUEST_SYSJ:
				if (data != null) {
					ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (dateList != null && dateList.size() >= 3) {
						// The month comes zero-based and gets +1; month and day are zero-padded,
						// so [2020, 0, 5] gives "2020-01-05".
						sysj = dateList.get(0) + "-" + ((dateList.get(1) + 1) < 10 ? ("0" + (dateList.get(1) + 1)) : (dateList.get(1) + 1)) + "-" + (dateList.get(2) < 10 ? "0"+ dateList.get(2) : dateList.get(2));
						tvSysj.setText(sysj);
					}
				}
				break;
			case REQUEST_MCYJ:
				if (data != null) {
					ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (dateList != null && dateList.size() >= 3) {
						// No zero padding here, so [2020, 0, 5] shows "2020-1-5"; this value is
						// sent from the text view as "mcyjsj".
						tvMcyjsj.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2));
					}
				}
				break;

			case REQUEST_NFZNSR:
				if (data != null) {
					ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (dateList != null && dateList.size() >= 3) {
						// Same unpadded format, stored in znbirthm1 for submit and shown in the
						// view.
						znbirthm1 = dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2);
						tvZnbirthm1.setText(znbirthm1);
					}
				}
				break;
			case REQUEST_NVFZNSR:
				if (data != null) {
					ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (dateList != null && dateList.size() >= 3) {
						znbirthw1 = dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2);
						tvZnbirthw1.setText(znbirthw1);
					}
				}
				break;
			case 1000:
				if (data != null) {
					ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (dateList != null && dateList.size() >= 3) {
						// Request code 1000 is the jhsj picker; the date is stored in jhsj and
						// sent under that key.
						jhsj = dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2);
						tvJhsj.setText(jhsj);
					}
				}
				break;
			case 1001:
				if (data != null) {
					ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
					if (dateList != null && dateList.size() >= 3) {
						// Request code 1001 only updates the text view; submit sends no key for
						// it.
						tvBzsj.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2));
					}
				}
				break;
			}
		}
	}
	/**
	 * Values loaded by GetS1; submit resends hyzmhm, nvzzzhm and lqjzzsj for migrant records, and
	 * the dialog choices overwrite nfhyzkCode and nfsflyCode.
	 */
	private String nvsfdsCode2;
	private String nvjzd_value="";
	private String nfhyzk;
	private String nfhyzkCode="";
	private String nfsflyCode="";
	private String getNfjhzh="";
	private String getNfhyzk="";
	private String getNfsyznzk="";
	private String getNfsfly="";
	private String getHyzmhm="";
	private String getNvzzzhm="";
	private String getLqjzzsj="";

	// 根据S1获取事务信息
	private class GetS1 implements Runnable {
		@Override
		public void run() {
			// Blocking web service call, which is why this runs on its own thread.
			String json = WebServiceUtil.getInfoByS1(s1);
			if (!(null == json || "".equals(json))) {
				try {
					JSONArray jsonArray = new JSONArray(json);
					// Each element overwrites the same fields, so the last one in the array wins.
					// getString throws when a key is missing, which sends the whole load to the
					// catch below.
					for (int i = 0; i < jsonArray.length(); i++) {
						AreaItem item = new AreaItem();
						hjsxCode = jsonArray.getJSONObject(i).getString("hjxz");// 户籍性质 代码
						hjsx = jsonArray.getJSONObject(i).getString("hjxz_value");// 户籍性质 名称
						nvfxm = jsonArray.getJSONObject(i).getString("nvxm");// 女方姓名
						nvfsfz = jsonArray.getJSONObject(i).getString("nvsfz");// 女方身份证
						nvhjdz = jsonArray.getJSONObject(i).getString("nvhjdz");// 女方户籍地址
						nvfjzdCode = jsonArray.getJSONObject(i).getString("nvjzd"); // 女方现居住地编码

						nvjzd_value = jsonArray.getJSONObject(i).getString("nvjzd_value"); // 女方现居住地 女方现居住地址编码对应值
						nfxm = jsonArray.getJSONObject(i).getString("nfxm");// 男方姓名
						nfsfz = jsonArray.getJSONObject(i).getString("nfsfz");// 男方身份证
						nfhjd = jsonArray.getJSONObject(i).getString("nfhjdz"); // 男方户籍地址
						nfjzdCode = jsonArray.getJSONObject(i).getString("nfjzd");// 男方现居住地编码
						nfjzd = jsonArray.getJSONObject(i).getString("nfjzd_value");// 男方现居住地编码对应值
						jhsj = jsonArray.getJSONObject(i).getString("jhsj");
						sysxCode = jsonArray.getJSONObject(i).getString("sysx");
						sysx = jsonArray.getJSONObject(i).getString("sysx_value");
						sydqCode = jsonArray.getJSONObject(i).getString("ssdq");
						sydq = jsonArray.getJSONObject(i).getString("ssdq_value");
						nvfxxdz = jsonArray.getJSONObject(i).getString("nvxxdz"); // 女方详细地址
						nfxxdz = jsonArray.getJSONObject(i).getString("nfxxdz");
						nvfsfcyCode = jsonArray.getJSONObject(i).getString("sfcyw"); // 女方是否初育
						nfsfcyCode = jsonArray.getJSONObject(i).getString("sfcym");
						hcsm = jsonArray.getJSONObject(i).getString("hcsm");
						sfdsCode = jsonArray.getJSONObject(i).getString("nfsfds");// 男方是否独生子女

						nfdw = jsonArray.getJSONObject(i).getString("nfdw");
						nfdwdz = jsonArray.getJSONObject(i).getString("nfdwdz");
						nvdwdz = jsonArray.getJSONObject(i).getString("nvdwdz"); // 单位地址代码
						nfmzCode = jsonArray.getJSONObject(i).getString("nfmz");
						nfsbdm = jsonArray.getJSONObject(i).getString("nfsbdm");

						sysj = jsonArray.getJSONObject(i).getString("sysj"); // 生育时间
						nvdw = jsonArray.getJSONObject(i).getString("nvdw");
						nvmzCode = jsonArray.getJSONObject(i).getString("nvmz"); //女方民族
						nvsbdm = jsonArray.getJSONObject(i).getString("nvsbdm");
						mcyjsj = jsonArray.getJSONObject(i).getString("mcyjsj");
						znnamem1 = jsonArray.getJSONObject(i).getString("znnamem1");
						znsexm1Code = jsonArray.getJSONObject(i).getString("znsexm1");
						znbirthm1 = jsonArray.getJSONObject(i).getString("znbirthm1");
						znnamem2 = jsonArray.getJSONObject(i).getString("znnamem2");
						znsexm2Code = jsonArray.getJSONObject(i).getString("znsexm2");
						znbirthm2 = jsonArray.getJSONObject(i).getString("znbirthm2");
						znnamem3 = jsonArray.getJSONObject(i).getString("znnamem3");
						znsexm3Code = jsonArray.getJSONObject(i).getString("znsexm3");
						znbirthm3 = jsonArray.getJSONObject(i).getString("znbirthm3");
						znnamem4 = jsonArray.getJSONObject(i).getString("znnamem4");
						znsexm4Code = jsonArray.getJSONObject(i).getString("znsexm4");
						znbirthm4 = jsonArray.getJSONObject(i).getString("znbirthm4");
						znnamew1 = jsonArray.getJSONObject(i).getString("znnamew1");
						znsexw1Code = jsonArray.getJSONObject(i).getString("znsexw1");
						znbirthw1 = jsonArray.getJSONObject(i).getString("znbirthw1");
						znnamew2 = jsonArray.getJSONObject(i).getString("znnamew2");
						znsexw2Code = jsonArray.getJSONObject(i).getString("znsexw2");
						znbirthw2 = jsonArray.getJSONObject(i).getString("znbirthw2");
						znnamew3 = jsonArray.getJSONObject(i).getString("znnamew3");
						znsexw3Code = jsonArray.getJSONObject(i).getString("znsexw3");
						znbirthw3 = jsonArray.getJSONObject(i).getString("znbirthw3");
						znnamew4 = jsonArray.getJSONObject(i).getString("znnamew4");
						znsexw4Code = jsonArray.getJSONObject(i).getString("znsexw4");
						znbirthw4 = jsonArray.getJSONObject(i).getString("znbirthw4");

						nflxdh = jsonArray.getJSONObject(i).getString("nflxdh");
						csyy = jsonArray.getJSONObject(i).getString("csyy");

						sex = jsonArray.getJSONObject(i).getString("sex");

						csyy = jsonArray.getJSONObject(i).getString("csyy");

						sex = jsonArray.getJSONObject(i).getString("sex");

                        nfhjCode = jsonArray.getJSONObject(i).getString("nfhj"); // 男方户籍地
                        nfhj = jsonArray.getJSONObject(i).getString("nfhj_value");

                        nvhjCode = jsonArray.getJSONObject(i).getString("nvhj"); // 女方户籍地

						nvlxdh = jsonArray.getJSONObject(i).getString("nvlxdh");
						nvsfdsCode = jsonArray.getJSONObject(i).getString("nvsfds");

						jhfl = jsonArray.getJSONObject(i).getString("hjfl");

						mqzt = jsonArray.getJSONObject(i).getString("mqzt");

						getNfsyznzk = jsonArray.getJSONObject(i).getString("syznzk");
						getNfjhzh = jsonArray.getJSONObject(i).getString("jhzh");
						getNfhyzk = jsonArray.getJSONObject(i).getString("hyzk");
						nfhyzkCode = jsonArray.getJSONObject(i).getString("hyzk");
						getNfsfly = jsonArray.getJSONObject(i).getString("sfly");
						nfsflyCode = jsonArray.getJSONObject(i).getString("sfly");
						getHyzmhm = jsonArray.getJSONObject(i).getString("hyzmhm");
						getNvzzzhm = jsonArray.getJSONObject(i).getString("nvzzzhm");
						getLqjzzsj = jsonArray.getJSONObject(i).getString("lqjzzsj");
					}
					// The widgets change only on the main thread, once every field has been read.
					handler.post(new Runnable() {
						@Override
						public void run() {

							// Only the eight known codes set a label; any other code leaves the
							// view as it was.
							if (getNfhyzk.equals("0410")) {
								tv_hyzk.setText("未婚");
							} else if (getNfhyzk.equals("0421")) {
								tv_hyzk.setText("初婚");
							} else if (getNfhyzk.equals("0422")) {
								tv_hyzk.setText("再婚");
							} else if (getNfhyzk.equals("0423")) {
								tv_hyzk.setText("复婚");
							} else if (getNfhyzk.equals("0429")) {
								tv_hyzk.setText("同居");
							} else if (getNfhyzk.equals("0430")) {
								tv_hyzk.setText("丧偶");
							} else if (getNfhyzk.equals("0440")) {
								tv_hyzk.setText("离婚");
							} else if (getNfhyzk.equals("0490")) {
								tv_hyzk.setText("其他");
							}
							// 是否领养
							if (getNfsfly.equals("SF1")) {
								tv_sfly.setText("是");
							} else if (getNfsfly.equals("SF2")) {
								tv_sfly.setText("否");
							}
							et_syznzk.setText(getNfsyznzk);
							et_jhzh.setText(getNfjhzh);
							etZnnamem1.setText(znnamem1);
							etZnnamew1.setText(znnamew1);
							tvNfhj.setText(nfhj);
							etNflxdh.setText(nflxdh);

							etNvdw.setText(nvdw);
							tvNvmz.setText(nvmzCode);
							etNvsbdm.setText(nvsbdm);

							// Longer values are cut to their first ten characters; shorter values
							// starting with "1900" are not shown.
							if (mcyjsj.length() > 10) {
								tvMcyjsj.setText(mcyjsj.substring(0,10));
							} else if (!mcyjsj.startsWith("1900")) {
								tvMcyjsj.setText(mcyjsj);
							}

							etNfdw.setText(nfdw);
							et_nfdwdz.setText(nfdwdz);
							tvNfmz.setText(nfmzCode);
							etNfsbdm.setText(nfsbdm);

							// Shown only when longer than ten characters and the date part is not
							// "1900-01-01"; sysj itself is still resent unchanged.
							if (sysj.length() > 10 && !sysj.substring(0, 10).equals("1900-01-01"))
								tvSysj.setText(sysj.substring(0, 10));
							tvHjsx.setText(hjsx);
							etNvfxm.setText(nvfxm);
							etNvfsfz.setText(nvfsfz);
							etNvfhjd.setText(nvhjdz);
							tvNvfjzd.setText(nvjzd_value);
							etNfxm.setText(nfxm);
							// A card locked in initView from the user's own identity is not
							// overwritten by the loaded record.
							if (etNfsfz.isEnabled()) {
								etNfsfz.setText(nfsfz);
							}
							etNfhjd.setText(nfhjd);
							tvNfjzd.setText(nfjzd);
							if (jhsj.length() > 10)
								tvJhsj.setText(jhsj.substring(0,10));
							tvSysx.setText(sysx);
							tvSydq.setText(sydq);
							etNvfxxdz.setText(nvfxxdz);
							etNfxxdz.setText(nfxxdz);
							// These codes must be non-null strings; getString above guarantees
							// that, since it returns a string or throws.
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
								tvNfsfds.setText("是");
							} else if (sfdsCode.equals("SF2")) {
								tvNfsfds.setText("否");
							}
							tvHcsm.setText(hcsm);
							// The progress dialog from initData closes only once the fields are
							// filled.
							dismissProgressDialog();
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
					dismissProgressDialog();
					showShortToast("获取数据失败");
					finish();
				}
			} else {
				dismissProgressDialog();
				// An empty response ends the screen with a toast, shown from the main thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						showShortToast("获取数据失败");
						finish();
					}
				});
			}
		}
	}

	// 获取民族下拉框
	private class GetMz implements Runnable {
		@Override
		public void run() {
			// Clears the items but not ssmzTextList, so a second run would append to the names
			// while replacing the items.
			ssmz.clear();
			// "mz" selects the nation dictionary; each entry needs "text" and "id" keys.
			ssmzDetail = WebServiceUtil.getDicCode("", "mz");
			if (null != ssmzDetail && !"".equals(ssmzDetail)) {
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
							// The array is built on the main thread from the finished list; until
							// then the nation dialogs have no items to show.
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
						showShortToast("获取数据失败");
					}
				});
			}
		}
	}

	// 获取生育属性下拉框
	private class GetSf implements Runnable {
		@Override
		public void run() {
			sssf.clear();
			// "sysx" selects the birth-category dictionary, read in the same "text"/"id" form as
			// the nation list.
			sssfDetail = WebServiceUtil.getDicCode("", "sysx");
			if (null != sssfDetail && !"".equals(sssfDetail)) {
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
					handler.post(new Runnable() {
						@Override
						public void run() {
							// After this post, showSysxDialog can open; entry 0 acts as "none"
							// there.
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
						showShortToast("获取数据失败");
					}
				});
			}
		}
	}
}
