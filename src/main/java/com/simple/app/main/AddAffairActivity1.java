/*
 * Runs the first step of a multi-screen application form: it collects both partners' personal
 * data, the current status (one of three radio choices), and the first child on each side, then
 * sends everything as JSON through AffairsModel. onCreate calls initVariables, initView, initData
 * and initListener in that order. initView must create the handler before initData starts the
 * worker threads (GetMz, GetSf, and GetS1 when editing), because they post their results back
 * through it. GetS1 writes dozens of String fields on a worker thread, and the runnable it posts
 * copies them into the views. submit reads the views and the same fields at send time, so values
 * chosen in dialogs or loaded from the server both reach the JSON. After a successful save the
 * screen either moves on to AddAffairActivity4 or closes, depending on the "first" and "mode"
 * values.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.simple.utils.MyNetworkUtil;
import com.simple.utils.PrefUtils;
import com.simple.webservice.WebServiceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance handles every row tap, every bottom-drag gesture and every ItemDialog choice, so
 * onClick and onDialogItemClick are the two central dispatch points; anonymous listeners are used
 * only where a dialog writes its result directly.
 */
public class AddAffairActivity1 extends AppBaseActivity implements View.OnClickListener, View.OnLongClickListener,
        OnBottomDragListener, ItemDialog.OnDialogItemClickListener {
    /* Intent request codes */
    private static final String TAG = "AddAffairActivity";
    /**
     * Request codes for toActivity; onActivityResult switches on them to decide which field a
     * returned selection or date fills. The literal codes 1000 and 1001 are also used, for the
     * marriage date and the certificate date, so a new code must differ from all of these.
     */
    public static final int REQUEST_SSDQ = 10;
    public static final int REQUEST_JZD_MAN = 20;
    public static final int REQUEST_JZD_WOMAN = 30;
    public static final int REQUEST_SYSJ = 40;
    public static final int REQUEST_MCYJ = 50;
    public static final int REQUEST_NFZNSR = 60;
    public static final int REQUEST_NVFZNSR = 70;
    /**
     * onDialogItemClick indexes this array by the dialog position, and initView and
     * onDialogItemClick compare against these exact strings, so changing the order or the text
     * changes which rows are shown.
     */
    private static final String[] LIST_MQZK = {"未孕", "已孕", "已生育"};
    /**
     * Position 0 ("是") maps to code SF1 and any other position to SF2; dialogSelectSFDS reuses
     * this same array for its yes/no choice.
     */
    private static final String[] LIST_SFCY_MEN = {"是", "否"};
    private static final String[] LIST_SFCY_WOMEN = {"是", "否"};
    /**
     * In both sex dialogs "男" maps to code 081 and any other choice to 082.
     */
    private static final String[] LIST_SEX = {"男", "女"};
    /**
     * Values handed to ItemDialog and returned as requestCode in onDialogItemClick; dialogs with
     * an inline listener pass 0 instead, which falls to the default branch of that switch.
     */
    private static final int DIALOG_SET_MQZK = 1;
    private static final int DIALOG_SET_SFCY_MEN = 2;
    private static final int DIALOG_SET_SFCY_WOMEN = 3;
    private static final int DIALOG_SET_MZ_MEN = 4;
    private static final int DIALOG_SET_MZ_WOMEN = 5;
    private static final int DIALOG_SET_SFDS = 6;
    private static final int DIALOG_LIST_SEX_MEN = 7;
    private static final int DIALOG_LIST_SEX_WOMEN = 8;
    /**
     * Comes from the "action" extra in initView; initData branches on "edit" or "add" and rewrites
     * "add" to "edit" when a stored s1_temp is found.
     */
    String action = "";
    /**
     * Key of the record being edited. Empty for a new record. GetS1 uses it to load the record,
     * submit sends it as "s1", it prefixes the cache key s1 + "_cache", and it is forwarded to the
     * next screens.
     */
    String s1 = "";
    @Bind(R.id.iv_return)
    ImageView ivReturn;
    @Bind(R.id.tv_mqzk)
    TextView tvMqzk;
    @Bind(R.id.rb_weiyun)
    RadioButton rbWeiYun;
    @Bind(R.id.rb_huaiyun)
    RadioButton rbHuaiYun;
    @Bind(R.id.rb_shenyu)
    RadioButton rbShenYu;
    @Bind(R.id.tv_nvmz)
    TextView tvNvmz;
    @Bind(R.id.et_nvsbdm)
    EditText etNvsbdm;
    @Bind(R.id.tv_nfmz)
    TextView tvNfmz;
    @Bind(R.id.et_nfsbdm)
    EditText etNfsbdm;
    @Bind(R.id.et_nvfhjd)
    EditText etNvfhjd;
    @Bind(R.id.tv_nvfjzd)
    TextView tvNvfjzd;
    @Bind(R.id.et_nfhjd)
    EditText etNfhjd;
    @Bind(R.id.tv_nfjzd)
    TextView tvNfjzd;
    @Bind(R.id.tv_nvfsfcy)
    TextView tvNvfsfcy;
    @Bind(R.id.tv_nfsfcy)
    TextView tvNfsfcy;
    @Bind(R.id.tv_hcsm)
    TextView tvHcsm;
    @Bind(R.id.iv_submit)
    Button btnSubmit;
    @Bind(R.id.iv_save)
    Button btnSave;
    @Bind(R.id.tv_exit)
    TextView tvExit;
    @Bind(R.id.tv_sysx)
    TextView tvSysx;
    @Bind(R.id.tv_sydq)
    TextView tvSydq;
    @Bind(R.id.ll_sex)
    LinearLayout llSex;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_sfds)
    TextView tvSfds;
    @Bind(R.id.tv_bzsj)
    TextView tvBzsj;
    @Bind(R.id.ll_csyy)
    LinearLayout llCsyy;
    @Bind(R.id.et_csyy)
    EditText etCsyy;
    @Bind(R.id.ll_mcyjsj)
    LinearLayout llMcyjsj;
    @Bind(R.id.tv_mcyjsj)
    TextView tvMcyjsj;
    @Bind(R.id.et_lxdh)
    EditText etLxdh;
    @Bind(R.id.et_znnamem1)
    EditText etZnnamem1;
    @Bind(R.id.ll_sysj)
    LinearLayout llSysj;
    @Bind(R.id.tv_sysj)
    TextView tvSysj;
    @Bind(R.id.tv_znbirthm1)
    TextView tvZnbirthm1;
    @Bind(R.id.tv_znsexm1)
    TextView tvZnsexm1;
    @Bind(R.id.tv_jhsj)
    TextView tvJhsj;
    @Bind(R.id.et_nvfxm)
    EditText etNvfxm;
    @Bind(R.id.et_nvfsfz)
    EditText etNvfsfz;
    @Bind(R.id.et_nfxm)
    EditText etNfxm;
    @Bind(R.id.et_nfsfz)
    EditText etNfsfz;
    @Bind(R.id.et_nvfxxdz)
    EditText etNvfxxdz;
    @Bind(R.id.et_nfxxdz)
    EditText etNfxxdz;
    @Bind(R.id.et_nvdw)
    EditText etNvdw;
    @Bind(R.id.et_nfdw)
    EditText etNfdw;
    @Bind(R.id.tv_znsexw1)
    TextView tvZnsexw1;
    @Bind(R.id.et_znnamew1)
    EditText etZnnamew1;
    @Bind(R.id.tv_znbirthw1)
    TextView tvZnbirthw1;
    /**
     * Created on the main thread in initView; GetS1, GetSf and GetMz post every view change
     * through it, because they run on plain worker threads.
     */
    Handler handler;
    JSONObject jsonObject;
    /**
     * Filled on a worker thread by GetSf in one loop, so the item at index i in sssf matches the
     * text at index i in sssfTextList; showSysxDialog depends on this to map the dialog position
     * back to a code.
     */
    private List<AreaItem> sssf = new ArrayList<AreaItem>();
    List<String> sssfTextList = new ArrayList<String>();
    private String sssfCode = "";
    /**
     * Stays null until GetSf's posted runnable builds it; showSysxDialog does nothing while it is
     * null.
     */
    private String[] sssfArray;
    /**
     * Filled by GetMz in the same index-aligned way as sssf; the ethnicity dialogs use the
     * position to read both ssmzArray and ssmz.
     */
    private List<AreaItem> ssmz = new ArrayList<AreaItem>();
    List<String> ssmzTextList = new ArrayList<String>();
    private String ssmzCode = "";
    /**
     * Stays null until GetMz finishes; both ethnicity dialogs open only after that, so an earlier
     * tap has no effect.
     */
    private String[] ssmzArray;
    /**
     * Only GetS1 sets this display value; submit sends it back as "nvjzd_value" alongside the code
     * in nvfjzdCode.
     */
    private String nvjzd_value = "";
    /**
     * Raw dictionary response kept by GetSf; ssmzDetail below is the same for GetMz.
     */
    private String sssfDetail;
    private String ssmzDetail;
    private String hjsx;//户籍
    private String hjsxCode;
    private String sysxCode;
    private String sysx;//生育属性
    private String nfdw;//男方单位
    private String nvdw;
    private String nvdwdz;
    private String nfdwdz;
    private String nvfxm;//女方姓名
    private String nvfsfz;
    private String nvhjdz;
    private String nvfjzdCode;
    private String nfxm;//男方姓名
    private String nfsfz;
    private String nfhjd;
    private String nfjzd;
    private String nfjzdCode;
    private String jhsj;//结婚时间
    private String sysj;//生育时间
    private String sydq;
    private String sydqCode;
    private String nvfxxdz;
    private String nfxxdz;
    private String lxdh;
    private String hcsm;
    private String bzsj;//办证时间
    private String nvfsfcyCode;
    private String nfsfcyCode;
    private String nvfsfcy;//女方是否初育
    private String nfsfcy;//男方是否初育
    private String nvmz;
    private String nvmzCode;
    private String nfmz;
    private String nfmzCode;
    private String nvsbdm;
    private String nfsbdm;
    private String znnamem1;
    private String znsexm1;
    private String znsexm1Code;
    private String znbirthm1;
    /**
     * The second to fourth children on each side have no widgets on this screen; GetS1 loads their
     * values and submit passes them through into the JSON as loaded, or omits them when null.
     */
    private String znnamem2;
    private String znsexm2;
    private String znsexm2Code;
    private String znbirthm2;
    private String znnamem3;
    private String znsexm3;
    private String znsexm3Code;
    private String znbirthm3;
    private String znnamem4;
    private String znsexm4;
    private String znsexm4Code;
    private String znbirthm4;
    private String znnamew1;
    private String znsexw1;
    private String znsexw1Code;
    private String znbirthw1;
    private String znnamew2;
    private String znsexw2;
    private String znsexw2Code;
    private String znbirthw2;
    private String znnamew3;
    private String znsexw3;
    private String znsexw3Code;
    private String znbirthw3;
    private String znnamew4;
    private String znsexw4;
    private String znsexw4Code;
    private String znbirthw4;
    private String sfds;//是否独生
    private String sfdsCode;
    private String mcyjsj;//末次月经时间
    private String nvlxdh;
    private String nvsfdsCode;
    private String nflxdh;
    private String nfsfdsCode;
    /**
     * jhfl and the get* fields are loaded only by GetS1. submit always sends jhfl as "hjfl", but
     * adds the get* fields only when hjsxCode is "2".
     */
    private String jhfl;
    private String getNfsyznzk;
    private String getNfjhzh;
    private String getHyzmhm;
    private String getNfhyzk;
    private String getNfsfly;
    /**
     * Read from preferences in initVariables and sent as "sqyh" with every submit.
     */
    String usercode;
    private String sex;//性别
    private String sexCode;
    private String csyy;//出生医院
    private String mqzt;//目前状态
    private String nfhjCode;
    private String nvhjCode;
    private String affairType;
    private String getNvzzzhm;
    private String getLqjzzsj;
    ArrayList<RequestParameter> params;
    /**
     * A new AffairsModel is built on each submit call, with that call's parameters and response
     * listener.
     */
    AffairsModel affairsModel;
    /**
     * Starts from the "mode" extra and is cleared when "first" is present. The submit button sets
     * it to "2", which makes a successful save continue to AddAffairActivity4 with mode "1".
     */
    private String mode;
    /**
     * Non-null means the screen is part of the initial pass: back goes to AddAffairActivity3, and
     * a successful save always continues to AddAffairActivity4 carrying "first".
     */
    private String first;
    /**
     * Returns an intent with no extras; callers must still add "action", "type", "hjxz" and
     * related extras, because initView and initData read them.
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    /**
     * The boolean is not read; both overloads produce the same plain intent.
     */
    public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
        return new Intent(context, AddAffairActivity1.class);
    }


    /**
     * The order of steps matters: views are bound before initView touches them, intent is set
     * before initView reads extras, and initView creates handler before initData starts threads
     * that post to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affair_add1, this);
        ButterKnife.bind(this);

        // context, isAlive and intent are fields inherited from AppBaseActivity that the later
        // init steps and the dialogs use.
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
        // An empty string is stored when no user code was saved; submit then sends "sqyh" as an
        // empty string.
        usercode = PrefUtils.getString("usercode", "", getBaseContext());

    }

    @Override
    public void initView() {
        // Must run before initData, since every worker thread's result is posted through this
        // handler.
        handler = new Handler();
        hjsxCode = intent.getStringExtra("hjxz");
        action = intent.getStringExtra("action");
        affairType = intent.getStringExtra("type");
        mode = intent.getStringExtra("mode");
        first = intent.getStringExtra("first");
        // Rejects a marriage date later than now: the text is parsed as yyyy-MM-dd and compared
        // with a calendar holding the current instant. compareTo returns 1 only for a later time,
        // so today's date itself (midnight) passes. Clearing the text fires this watcher again,
        // and the empty check ends that second pass.
        tvJhsj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String date = s.toString();
                if (!TextUtils.isEmpty(date)) {
                    Calendar dayc1 = new GregorianCalendar();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    Date daystart = null;
                    try {
                        daystart = df.parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    dayc1.setTime(daystart);
                    Calendar today = new GregorianCalendar();
                    if (dayc1.compareTo(today) >= 1) {
                        tvJhsj.setText("");
                        showShortToast("结婚时间不能大于今天");
                    }
                }
            }
        });
        // The initial text of tvMqzk decides which radio is checked and which rows are visible,
        // using the same row rules as the status dialog: the first status hides all four optional
        // rows, the second shows only the menstrual date row, and the third shows hospital, sex
        // and birth date.
        if (tvMqzk.getText().toString().equals("未孕")) {
            rbWeiYun.setChecked(true);
            rbHuaiYun.setChecked(false);
            rbShenYu.setChecked(false);
            llCsyy.setVisibility(View.GONE);
            llMcyjsj.setVisibility(View.GONE);
            llSex.setVisibility(View.GONE);
            llSysj.setVisibility(View.GONE);
        } else if (tvMqzk.getText().toString().equals("已孕")) {
            rbWeiYun.setChecked(false);
            rbHuaiYun.setChecked(true);
            rbShenYu.setChecked(false);
            llMcyjsj.setVisibility(View.VISIBLE);
            llCsyy.setVisibility(View.GONE);
            llSex.setVisibility(View.GONE);
            llSysj.setVisibility(View.GONE);
        } else if (tvMqzk.getText().toString().equals("已生育")) {
            rbWeiYun.setChecked(false);
            rbHuaiYun.setChecked(false);
            rbShenYu.setChecked(true);
            llMcyjsj.setVisibility(View.GONE);
            llCsyy.setVisibility(View.VISIBLE);
            llSex.setVisibility(View.VISIBLE);
            llSysj.setVisibility(View.VISIBLE);
        }
        // A first-pass entry ignores any "mode" extra, so it gets the exit link plus the
        // save-and-next button.
        if (first != null) {
            mode = null;
        }
        // With a mode, both a plain save and a save-and-next button are shown and the exit link is
        // hidden. Without one, only save-and-next and the exit link are shown.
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
        // The ethnicity and the sysx dictionaries are fetched on every entry, before the network
        // check below, so their failure toasts can appear even when the record load is skipped.
        new Thread(new GetMz()).start();
        new Thread(new GetSf()).start();
        // Edit path: loads the record named by the "s1" extra. The progress dialog opened here is
        // closed by GetS1's posted runnable.
        if (action.equals("edit")) {//修改
            s1 = intent.getStringExtra("s1");
            if (!MyNetworkUtil.isNetAvailable(context)) {
                showShortToast("未检测到网络，请检查您的网络设置");
                return;
            }
            showProgressDialog("正在加载...");
            new Thread(new GetS1()).start();
        } else if (action.equals("add")) {//新增
            // Add path: a non-empty "s1_temp" in preferences turns the screen into an edit of that
            // record. Otherwise only the phone field is prefilled from the saved "tel".
            String s1temp = PrefUtils.getString(
                    "s1_temp", "",
                    getApplicationContext());
            if (!TextUtils.isEmpty(s1temp)) {
                s1 = s1temp;
                action = "edit";
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                    return;
                }
                showProgressDialog("正在加载...");
                new Thread(new GetS1()).start();
            } else {
                etLxdh.setText(PrefUtils.getString("tel", "", getApplicationContext()));
            }


        }

    }

    /**
     * Asks for confirmation before leaving; finish runs only on the positive button, so a cancel
     * keeps all entered data.
     */
    private void exit() {
        new AlertDialog(context, "提醒", "办理流程还未完成，确定要离开吗？",
                true, 0, new AlertDialog.OnDialogButtonClickListener() {

            @Override
            public void onDialogButtonClick(int requestCode, boolean isPositive) {
                if (isPositive) {
                    finish();
                }
            }
        }).show();
    }

    /**
     * Each status radio button and its surrounding layout are both registered; onClick has a
     * matching case for each, so a tap on the row or on the button gives the same state.
     */
    @Override
    public void initListener() {
        findViewById(R.id.iv_save).setOnClickListener(this);
        findViewById(R.id.tv_exit).setOnClickListener(this);
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.iv_submit).setOnClickListener(this);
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
        findViewById(R.id.ll_sfds).setOnClickListener(this);
        findViewById(R.id.ll_sex).setOnClickListener(this);
        findViewById(R.id.ll_znsexm1).setOnClickListener(this);
        findViewById(R.id.ll_znsexw1).setOnClickListener(this);
        findViewById(R.id.ll_mqzk).setOnClickListener(this);
        findViewById(R.id.rb_huaiyun).setOnClickListener(this);
        findViewById(R.id.rb_shenyu).setOnClickListener(this);
        findViewById(R.id.rb_weiyun).setOnClickListener(this);
        findViewById(R.id.layout_wy).setOnClickListener(this);
        findViewById(R.id.layout_hy).setOnClickListener(this);
        findViewById(R.id.layout_ysy).setOnClickListener(this);
    }

    /**
     * Also reached from the return icon. In the first-pass flow it reopens AddAffairActivity3 as
     * an edit of the same s1 before finishing, instead of simply closing.
     */
    @Override
    public void onDragBottom(boolean rightToLeft) {
        if (first == null) {
            finish();
        } else {
            toActivity(new Intent(AddAffairActivity1.this, AddAffairActivity3.class)
                    .putExtra("action", "edit")
                    .putExtra("hjxz",hjsxCode)
                    .putExtra("s1", s1)
                    .putExtra("type", affairType)
                    .putExtra("first", "1"));
            finish();
        }
    }

    /**
     * Routes every registered view to a dialog, a date picker, a selection screen, a status change
     * or submit.
     */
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
                // Set before submit so the success callback takes the "mode 2" branch. The save
                // button (iv_save) leaves mode as it was, so there the outcome depends on the
                // intent's mode.
                mode = "2";
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                    return;
                }
                submit();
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
                // Selection screens for region and residence are opened only with a network; their
                // results come back in onActivityResult under REQUEST_SSDQ, REQUEST_JZD_WOMAN or
                // REQUEST_JZD_MAN.
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                    return;
                }
                toActivity(getSsdqActivity(), REQUEST_SSDQ);
                break;
            case R.id.ll_nvfjzd:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                    return;
                }
                toActivity(getJzdActivity(), REQUEST_JZD_WOMAN);
                break;
            case R.id.ll_nfjzd:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                    return;
                }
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
            case R.id.ll_sysj:
                dialogSelectSYSJ();
                break;
            case R.id.ll_sfds:
                dialogSelectSFDS();
                break;
            case R.id.ll_mcyjsj:
                dialogSelectMCYJ();
                break;
            case R.id.ll_znbirthm1:
                dialogSelectNFZNSR();
                break;
            case R.id.ll_znsexm1:
                dialogSelectZNSEX_MEN();
                break;
            case R.id.ll_znsexw1:
                dialogSelectSEX_WOMEN();
                break;
            case R.id.ll_znbirthw1:
                dialogSelectNVFZNSR();
                break;
            case R.id.ll_mqzk:
                dialogSelectMQZK();
                break;
            // Selecting the first status hides and empties the menstrual date, hospital, sex and
            // birth date rows. The sex field is reset too, because submit sends that field, not
            // the text view.
            case R.id.layout_wy:
                rbWeiYun.setChecked(true);
                rbHuaiYun.setChecked(false);
                rbShenYu.setChecked(false);
                llMcyjsj.setVisibility(View.GONE);
                llCsyy.setVisibility(View.GONE);
                llSex.setVisibility(View.GONE);
                llSysj.setVisibility(View.GONE);
                tvMcyjsj.setText("");
                tvSysj.setText("");
                tvSex.setText("");
                sex = "";
                etCsyy.setText("");
                break;
            case R.id.rb_weiyun:
                rbWeiYun.setChecked(true);
                rbHuaiYun.setChecked(false);
                rbShenYu.setChecked(false);
                llMcyjsj.setVisibility(View.GONE);
                llCsyy.setVisibility(View.GONE);
                llSex.setVisibility(View.GONE);
                llSysj.setVisibility(View.GONE);
                etCsyy.setText("");
                tvMcyjsj.setText("");
                tvSex.setText("");
                sex = "";
                tvSysj.setText("");
                break;
            // The second status shows only the menstrual date row and empties the three
            // birth-related inputs, but keeps any menstrual date already entered.
            case R.id.layout_hy:
                rbWeiYun.setChecked(false);
                rbHuaiYun.setChecked(true);
                rbShenYu.setChecked(false);
                llMcyjsj.setVisibility(View.VISIBLE);
                llCsyy.setVisibility(View.GONE);
                llSex.setVisibility(View.GONE);
                llSysj.setVisibility(View.GONE);
                tvSysj.setText("");
                tvSex.setText("");
                sex = "";
                etCsyy.setText("");
                break;
            case R.id.rb_huaiyun:
                rbWeiYun.setChecked(false);
                rbHuaiYun.setChecked(true);
                rbShenYu.setChecked(false);
                llMcyjsj.setVisibility(View.VISIBLE);
                llCsyy.setVisibility(View.GONE);
                llSex.setVisibility(View.GONE);
                llSysj.setVisibility(View.GONE);
                etCsyy.setText("");
                tvSex.setText("");
                sex = "";
                tvSysj.setText("");
                break;
            // The third status shows the hospital, sex and birth date rows and clears only the
            // menstrual date, so values typed earlier in those rows are kept.
            case R.id.layout_ysy:
                rbWeiYun.setChecked(false);
                rbHuaiYun.setChecked(false);
                rbShenYu.setChecked(true);
                llMcyjsj.setVisibility(View.GONE);
                llCsyy.setVisibility(View.VISIBLE);
                llSex.setVisibility(View.VISIBLE);
                llSysj.setVisibility(View.VISIBLE);
                tvMcyjsj.setText("");
                break;
            case R.id.rb_shenyu:
                rbWeiYun.setChecked(false);
                rbHuaiYun.setChecked(false);
                rbShenYu.setChecked(true);
                llMcyjsj.setVisibility(View.GONE);
                llCsyy.setVisibility(View.VISIBLE);
                llSex.setVisibility(View.VISIBLE);
                llSysj.setVisibility(View.VISIBLE);
                tvMcyjsj.setText("");
                break;
            case R.id.ll_sex:
                dialogSelectSEX_MEN();
                break;
            case R.id.iv_save:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                    return;
                }
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 提交数据
     */
    public void submit() {
        //1未孕，2已孕，3已生育
        if (rbHuaiYun.isChecked()) {
            // Validation depends on the checked radio: the second status requires a menstrual
            // date; the third requires hospital, sex text and birth date; the first requires none.
            // Any failure shows a toast and returns before the network request.
            if (TextUtils.isEmpty(tvMcyjsj.getText().toString())) {
                showShortToast("请输入末次月经时间");
                return;
            }
        } else if (rbShenYu.isChecked()) {
            if (TextUtils.isEmpty(etCsyy.getText().toString())) {
                showShortToast("请输入出生医院");
                return;
            }
            if (TextUtils.isEmpty(tvSex.getText().toString())) {
                showShortToast("请输入性别");
                return;
            }
            if (TextUtils.isEmpty(tvSysj.getText().toString())) {
                showShortToast("请输入生育日期");
                return;
            }
            llCsyy.setVisibility(View.VISIBLE);
            llSex.setVisibility(View.VISIBLE);
            llSysj.setVisibility(View.VISIBLE);
        }
        // View-backed values are read now, at submit time, while code fields come from the last
        // dialog choice or from GetS1. org.json drops a key whose value is null, so a code that
        // was never chosen or loaded is left out rather than sent as null.
        jsonObject = new JSONObject();
        try {
            jsonObject.put("hjxz", hjsxCode);
            jsonObject.put("nvxm", etNvfxm.getText().toString());
            jsonObject.put("nvsfz", etNvfsfz.getText().toString());
            jsonObject.put("nvhjdz", etNvfhjd.getText().toString());
            jsonObject.put("nvjzd", nvfjzdCode);
            jsonObject.put("nfxm", etNfxm.getText().toString());
            jsonObject.put("nfsfz", etNfsfz.getText().toString());
            jsonObject.put("nfhjdz", etNfhjd.getText().toString());
            jsonObject.put("nfjzd", nfjzdCode);
            jsonObject.put("jhsj", tvJhsj.getText().toString());
            jsonObject.put("sysx", sysxCode);
            jsonObject.put("ssdq", sydqCode);
            jsonObject.put("nvxxdz", etNvfxxdz.getText().toString());
            jsonObject.put("nfxxdz", etNfxxdz.getText().toString());
            jsonObject.put("lxdh", etLxdh.getText().toString());
            jsonObject.put("sfcyw", nvfsfcyCode);
            jsonObject.put("sfcym", nfsfcyCode);
            jsonObject.put("sjly", "1");
            jsonObject.put("sqyh", usercode);
            jsonObject.put("nvdw", etNvdw.getText().toString());
            jsonObject.put("nfdw", etNfdw.getText().toString());
            jsonObject.put("nfdwdz", nfdwdz);
            jsonObject.put("nvdwdz", nvdwdz);
            jsonObject.put("nvmz", nvmzCode);
            jsonObject.put("nfmz", nfmzCode);
            jsonObject.put("nvsbdm", etNvsbdm.getText().toString());
            jsonObject.put("nfsbdm", etNfsbdm.getText().toString());
            jsonObject.put("sysj", tvSysj.getText().toString());
            jsonObject.put("znnamem1", etZnnamem1.getText().toString());
            jsonObject.put("znsexm1", znsexm1Code);
            jsonObject.put("znbirthm1", tvZnbirthm1.getText().toString());
            jsonObject.put("znnamem2", znnamem2);
            jsonObject.put("znsexm2", znsexm2Code);
            jsonObject.put("znbirthm2", znbirthm2);
            jsonObject.put("znnamem3", znnamem3);
            jsonObject.put("znsexm3", znsexm3Code);
            jsonObject.put("znbirthm3", znbirthm3);
            jsonObject.put("znnamem4", znnamem4);
            jsonObject.put("znsexm4", znsexm4Code);
            jsonObject.put("znbirthm4", znbirthm4);
            jsonObject.put("sfds", sfdsCode);
            jsonObject.put("mcyjsj", tvMcyjsj.getText().toString());
            jsonObject.put("hcsm", tvHcsm.getText().toString());
            jsonObject.put("znnamew1", etZnnamew1.getText().toString());
            jsonObject.put("znsexw1", znsexw1Code);
            jsonObject.put("znbirthw1", tvZnbirthw1.getText().toString());
            jsonObject.put("znnamew2", znnamew2);
            jsonObject.put("znsexw2", znsexw2Code);
            jsonObject.put("znbirthw2", znbirthw2);
            jsonObject.put("znnamew3", znnamew3);
            jsonObject.put("znsexw3", znsexw3Code);
            jsonObject.put("znbirthw3", znbirthw3);
            jsonObject.put("znnamew4", znnamew4);
            jsonObject.put("znsexw4", znsexw4Code);
            jsonObject.put("znbirthw4", znbirthw4);
            // The applicant identity number is taken from the saved "idcard" preference, not from
            // any field on this screen.
            jsonObject.put("yhsfz", PrefUtils.getString("idcard", "", getApplicationContext()));
            // Sends the sex field, which the sex dialog sets to the chosen text and GetS1 sets to
            // the server value; sexCode is not sent.
            jsonObject.put("sex", sex);
            jsonObject.put("csyy", etCsyy.getText().toString());
            jsonObject.put("nfhj", nfhjCode);
            jsonObject.put("nflxdh", nflxdh);
            jsonObject.put("nfsfds", nfsfdsCode);
            jsonObject.put("nvlxdh", nvlxdh);
            jsonObject.put("nvhj", nvhjCode);
            jsonObject.put("nvsfds", nvsfdsCode);
            jsonObject.put("hjfl", jhfl);
            jsonObject.put("hjxz_value", hjsx);
            jsonObject.put("nfjzd_value", nfjzd);
            jsonObject.put("nvjzd_value", nvjzd_value);
            jsonObject.put("sysx_value", sysx);
            jsonObject.put("ssdq_value", sydq);
            // The extra fields loaded by GetS1 are added only when hjsxCode is exactly "2"; for
            // any other value, including null, they are left out.
            if (!TextUtils.isEmpty(hjsxCode) && hjsxCode.equals("2")) {
                jsonObject.put("jhzh", getNfjhzh);
                jsonObject.put("hyzk", getNfhyzk);
                jsonObject.put("syznzk", getNfsyznzk);
                jsonObject.put("sfly", getNfsfly);
                jsonObject.put("hyzmhm", getHyzmhm);
                jsonObject.put("nvzzzhm", getNvzzzhm);
                jsonObject.put("lqjzzsj", getLqjzzsj);
            }

            // The radio buttons map to mqzt "1", "2" and "3". If none is checked, the value from
            // an earlier call remains, or the key is dropped if it is still null.
            if (rbWeiYun.isChecked()) {
                mqzt = "1";
            } else if (rbHuaiYun.isChecked()) {
                mqzt = "2";
            } else if (rbShenYu.isChecked()) {
                mqzt = "3";
            }
            jsonObject.put("mqzt", mqzt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // s1 is added in a separate try; for a new record it is sent as an empty string, so the
        // key is still present.
        try {
            jsonObject.put("s1", s1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgressDialog(com.simple.lib.R.string.loading);
        List<RequestParameter> params = new ArrayList<>();
        // The object is wrapped in square brackets so the "json" parameter holds a one-element
        // array. flag is fixed at "3", and timestamp is a fresh random UUID on every call.
        params.add(new RequestParameter("json", String.class, "[" + jsonObject.toString() + "]"));
        params.add(new RequestParameter("flag", String.class, "3"));
        params.add(new RequestParameter("timestamp", String.class, UUID.randomUUID().toString()));
        affairsModel = new AffairsModel(params, this);
        affairsModel.addResponseListener(new BusinessResponse() {
            @Override
            public void OnMessageResponse(Object... results) {
                dismissProgressDialog();
                // A response counts as success when its first result, cast to String, contains
                // "success" anywhere; anything else shows a failure toast and leaves the form as
                // it is.
                if (((String) results[0]).contains("success")) {
                    // Stores the same bracketed JSON under s1 + "_cache", so the saved copy
                    // matches exactly what was sent.
                    PrefUtils.putString(s1 + "_cache", "[" + jsonObject.toString() + "]", context);
                    // Navigation order after success: a first-pass entry always continues to
                    // AddAffairActivity4 with "first"; otherwise mode "2" continues with mode "1";
                    // otherwise the screen just closes.
                    if (first != null) {
                        toActivity(new Intent(AddAffairActivity1.this, AddAffairActivity4.class)
                                .putExtra("action", "edit")
                                .putExtra("hjxz",hjsxCode)
                                .putExtra("s1", s1)
                                .putExtra("type", affairType)
                                .putExtra("first", "1"));
                        finish();
                    } else if (mode == "2") {

                        toActivity(new Intent(AddAffairActivity1.this, AddAffairActivity4.class)
                                .putExtra("action", "edit")
                                .putExtra("hjxz",hjsxCode)
                                .putExtra("s1", s1)
                                .putExtra("type", affairType)
                                .putExtra("mode", "1"));
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    showShortToast("提交失败");
                }
            }
        });
        // The response listener is attached before this call starts the request.
        affairsModel.addandUpdateApplyData();

    }

    /**
     * SelectSsdqActivity returns "text" and "code" extras, which onActivityResult reads for
     * REQUEST_SSDQ.
     */
    private Intent getSsdqActivity() {
        return new Intent(AddAffairActivity1.this, SelectSsdqActivity.class);
    }

    /**
     * The same residence-selection screen serves both partners; only the request code tells the
     * results apart.
     */
    private Intent getJzdActivity() {
        return new Intent(AddAffairActivity1.this, SelectJzdqActivity.class);
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }



    /**
     * The chosen status returns through onDialogItemClick with DIALOG_SET_MQZK.
     */
    private void dialogSelectMQZK() {
        new ItemDialog(context, LIST_MQZK, "选择目前状况", DIALOG_SET_MQZK, this).show();

    }

    private void dialogSelectSFCY_MEN() {
        new ItemDialog(context, LIST_SFCY_MEN, "是否初育", DIALOG_SET_SFCY_MEN, this).show();
    }

    /**
     * Reuses the yes/no array of the male first-birth dialog; the result is stored under sfds and
     * sfdsCode.
     */
    private void dialogSelectSFDS() {
        new ItemDialog(context, LIST_SFCY_MEN, "是否独生", DIALOG_SET_SFDS, this).show();
    }

    private void dialogSelectSFCY_WOMEN() {
        new ItemDialog(context, LIST_SFCY_WOMEN, "是否初育", DIALOG_SET_SFCY_WOMEN, this).show();
    }

    /**
     * Opens the date picker with a lower bound given as {1971, 0, 1} and today's date as the
     * current value. Months are zero-based there, which is why onActivityResult adds 1. The result
     * returns under the literal code 1000.
     */
    private void dialogSelectJHSJ() {
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
                TimeUtil.getDateDetail(System.currentTimeMillis())), 1000, false);
    }

    /**
     * Opens only once GetMz's posted runnable has built ssmzArray; before that the tap is ignored.
     */
    private void dialogSelectNFMZ() {
        if (ssmzArray != null) {
            new ItemDialog(context, ssmzArray, "选择民族", DIALOG_SET_MZ_MEN, this).show();
        }
    }

    private void dialogSelectNVMZ() {
        if (ssmzArray != null) {
            new ItemDialog(context, ssmzArray, "选择民族", DIALOG_SET_MZ_WOMEN, this).show();
        }
    }

    private void dialogSelectSEX_MEN() {
        new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_MEN, this).show();
    }

    private void dialogSelectSEX_WOMEN() {
        new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_WOMEN, this).show();
    }

    /**
     * Uses an inline listener with request code 0, so the choice goes straight into znsexm1 and
     * its code ("男" gives 081, otherwise 082) without passing through onDialogItemClick.
     */
    private void dialogSelectZNSEX_MEN() {
        new ItemDialog(context, LIST_SEX, "选择性别", 0, new ItemDialog.OnDialogItemClickListener() {
            @Override
            public void onDialogItemClick(int requestCode, int position, String item) {
                znsexm1 = LIST_SEX[position];
                tvZnsexm1.setText(znsexm1);
                znsexm1Code = znsexm1.equals("男") ? "081" : "082";
            }
        }).show();
    }

    /**
     * Same picker setup as the marriage date, but its result fills the birth date row via
     * REQUEST_SYSJ.
     */
    private void dialogSelectSYSJ() {
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
                TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_SYSJ, false);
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

    /**
     * Same picker setup, but the result returns under the literal code 1001 and fills the
     * certificate date view.
     */
    private void dialogSelectBZSJ() {
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
                TimeUtil.getDateDetail(System.currentTimeMillis())), 1001, false);
    }

    /**
     * Stores the code of the item at the chosen position in sssf, relying on sssf and sssfArray
     * being in the same order; nothing happens while sssfArray is null.
     */
    private void showSysxDialog() {
        if (sssfArray != null) {
            new ItemDialog(context, sssfArray, "选择生育属性", 0, new ItemDialog.OnDialogItemClickListener() {
                @Override
                public void onDialogItemClick(int requestCode, int position, String item) {
                    AreaItem itemStreet = sssf.get(position);
                    sysxCode = itemStreet.getCode();
                    tvSysx.setText(itemStreet.getName());
                }
            }).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A negative position is clamped to 0 in every case, but only the status case also clamps to
     * the array's upper bound.
     */
    @Override
    public void onDialogItemClick(int requestCode, int position, String item) {
        if (position < 0)
            position = 0;
        switch (requestCode) {
            case DIALOG_SET_MQZK:
                if (position >= LIST_MQZK.length)
                    position = LIST_MQZK.length - 1;
                tvMqzk.setText(LIST_MQZK[position]);
                // Applies the same row rules as the radio clicks, but here only tvMqzk changes,
                // not the radio buttons, and submit decides mqzt and validation from the radio
                // buttons.
                if (LIST_MQZK[position].equals("未孕")) {
                    etCsyy.setText("");
                    llCsyy.setVisibility(View.GONE);
                    tvMcyjsj.setText("");
                    llMcyjsj.setVisibility(View.GONE);
                    tvSex.setText("");
                    sex = "";
                    llSex.setVisibility(View.GONE);
                    tvSysj.setText("");
                    llSysj.setVisibility(View.GONE);
                } else if (LIST_MQZK[position].equals("已孕")) {
                    llMcyjsj.setVisibility(View.VISIBLE);
                    llCsyy.setVisibility(View.GONE);
                    etCsyy.setText("");
                    llSex.setVisibility(View.GONE);
                    tvSex.setText("");
                    llSysj.setVisibility(View.GONE);
                    tvSysj.setText("");
                } else if (LIST_MQZK[position].equals("已生育")) {
                    llMcyjsj.setVisibility(View.GONE);
                    tvMcyjsj.setText("");
                    llCsyy.setVisibility(View.VISIBLE);
                    llSex.setVisibility(View.VISIBLE);
                    llSysj.setVisibility(View.VISIBLE);
                }
                break;
            // "是" becomes SF1 and anything else SF2; GetS1 reverses this mapping when it shows a
            // loaded record.
            case DIALOG_SET_SFCY_MEN:
                nfsfcy = LIST_SFCY_MEN[position];
                tvNfsfcy.setText(nfsfcy);
                if (nfsfcy.equals("是")) {
                    nfsfcyCode = "SF1";
                } else {
                    nfsfcyCode = "SF2";
                }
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
            case DIALOG_SET_SFCY_WOMEN:
                nvfsfcy = LIST_SFCY_WOMEN[position];
                tvNvfsfcy.setText(nvfsfcy);
                if (nvfsfcy.equals("是")) {
                    nvfsfcyCode = "SF1";
                } else {
                    nvfsfcyCode = "SF2";
                }
                break;
            // ssmzArray and ssmz were built in one loop, so the same position selects the matching
            // entry. The entry's name, not its id, is stored in nfmzCode, and GetS1 likewise shows
            // the loaded value directly in the text view.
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
            // Sets the sex field used for the third status, its text view, and sexCode (081 for
            // "男", else 082).
            case DIALOG_LIST_SEX_MEN:
                sex = LIST_SEX[position];
                tvSex.setText(sex);
                if (sex.equals("男")) {
                    sexCode = "081";
                } else {
                    sexCode = "082";
                }
                break;
            // Fills the female side's first child sex and its 081/082 code.
            case DIALOG_LIST_SEX_WOMEN:
                znsexw1 = LIST_SEX[position];
                tvZnsexw1.setText(znsexw1);
                if (znsexw1.equals("男")) {
                    znsexw1Code = "081";
                } else {
                    znsexw1Code = "082";
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker or selection screen leaves the current
     * values untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SSDQ:
                    // A returned text of exactly "//" is treated as no selection, and both text
                    // and code are reset to empty.
                    if (!data.getStringExtra("text").equals("//")) {
                        tvSydq.setText(data.getStringExtra("text"));
                        sydqCode = data.getStringExtra("code");
                    } else {
                        tvSydq.setText("");
                        sydqCode = "";
                    }
                    break;
                case REQUEST_JZD_MAN:
                    // The residence screens use "////" as their no-selection text; it clears the
                    // text and the code.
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
                case REQUEST_SYSJ:
                    if (data != null) {
                        ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        if (dateList != null && dateList.size() >= 3) {
                            // These dates are built without zero padding: year Y, month index 0,
                            // day 5 becomes "Y-1-5".
                            tvSysj.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2));
                        }
                    }
                    break;
                case REQUEST_MCYJ:
                    if (data != null) {
                        ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        if (dateList != null && dateList.size() >= 3) {
                            tvMcyjsj.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2));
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
                case 1000:  //结婚时间
                    if (data != null) {
                        ArrayList<Integer> dateList = data
                                .getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        if (dateList != null && dateList.size() >= 3) {
                            // Only the marriage date is zero-padded: month index 0 gives "01" and
                            // day 5 gives "05", producing "Y-01-05", which matches the yyyy-MM-dd
                            // pattern that the tvJhsj watcher parses.
                            tvJhsj.setText(dateList.get(0) + "-" + (dateList.get(1) + 1 < 10 ? "0" + (dateList.get(1) + 1) : (dateList.get(1) + 1))
                                    + "-" + (dateList.get(2) < 10 ? "0" + dateList.get(2) : dateList.get(2)));
                        }
                    }
                    break;
                case 1001:  //办证时间
                    if (data != null) {
                        ArrayList<Integer> dateList = data
                                .getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        if (dateList != null && dateList.size() >= 3) {
                            tvBzsj.setText(dateList.get(0) + "-" + (dateList.get(1) + 1)
                                    + "-" + dateList.get(2));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on a worker thread: fetches the record for s1, copies every key into the fields, then
     * posts one runnable that fills the views. getString throws when a key is absent, which jumps
     * to the catch. With several array elements, the last one's values remain.
     */
    private class GetS1 implements Runnable {
        @Override
        public void run() {
            String json = WebServiceUtil.getInfoByS1(s1);

            if (json != null && !"".equals(json)) {
                try {
                    JSONArray jsonArray = new JSONArray(json);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AreaItem item = new AreaItem();
                        hjsxCode = jsonArray.getJSONObject(i).getString("hjxz");
                        hjsx = jsonArray.getJSONObject(i).getString("hjxz_value");
                        nvfxm = jsonArray.getJSONObject(i).getString("nvxm");
                        nvfsfz = jsonArray.getJSONObject(i).getString("nvsfz");
                        nvhjdz = jsonArray.getJSONObject(i).getString("nvhjdz");
                        nvfjzdCode = jsonArray.getJSONObject(i).getString("nvjzd");
                        nvjzd_value = jsonArray.getJSONObject(i).getString("nvjzd_value");
                        nfxm = jsonArray.getJSONObject(i).getString("nfxm");
                        nfsfz = jsonArray.getJSONObject(i).getString("nfsfz");
                        nfhjd = jsonArray.getJSONObject(i).getString("nfhjdz");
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
                        nvfsfcyCode = jsonArray.getJSONObject(i).getString("sfcyw");
                        nfsfcyCode = jsonArray.getJSONObject(i).getString("sfcym");
                        hcsm = jsonArray.getJSONObject(i).getString("hcsm");
                        nfdw = jsonArray.getJSONObject(i).getString("nfdw");
                        nfmzCode = jsonArray.getJSONObject(i).getString("nfmz");
                        nfsbdm = jsonArray.getJSONObject(i).getString("nfsbdm");
                        sysj = jsonArray.getJSONObject(i).getString("sysj");
                        if (sysj == null) {
                            sysj = "";
                        }
                        nvdw = jsonArray.getJSONObject(i).getString("nvdw");
                        nfdwdz = jsonArray.getJSONObject(i).getString("nfdwdz");
                        nvdwdz = jsonArray.getJSONObject(i).getString("nvdwdz");
                        nvmzCode = jsonArray.getJSONObject(i).getString("nvmz");
                        nvsbdm = jsonArray.getJSONObject(i).getString("nvsbdm");
                        mcyjsj = jsonArray.getJSONObject(i).getString("mcyjsj");
                        if (mcyjsj == null) {
                            mcyjsj = "";
                        }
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
                        csyy = jsonArray.getJSONObject(i).getString("csyy");
                        sex = jsonArray.getJSONObject(i).getString("sex");
                        nfhjCode = jsonArray.getJSONObject(i).getString("nfhj");
                        nflxdh = jsonArray.getJSONObject(i).getString("nflxdh");
                        nfsfdsCode = jsonArray.getJSONObject(i).getString("nfsfds");
                        nvhjCode = jsonArray.getJSONObject(i).getString("nvhj");
                        nvlxdh = jsonArray.getJSONObject(i).getString("nvlxdh");
                        nvsfdsCode = jsonArray.getJSONObject(i).getString("nvsfds");
                        jhfl = jsonArray.getJSONObject(i).getString("hjfl");
                        getNfsyznzk = jsonArray.getJSONObject(i).getString("syznzk");
                        getNfjhzh = jsonArray.getJSONObject(i).getString("jhzh");
                        getNfhyzk = jsonArray.getJSONObject(i).getString("hyzk");
                        getNfsfly = jsonArray.getJSONObject(i).getString("sfly");
                        getHyzmhm = jsonArray.getJSONObject(i).getString("hyzmhm");
                        getNvzzzhm = jsonArray.getJSONObject(i).getString("nvzzzhm");
                        getLqjzzsj = jsonArray.getJSONObject(i).getString("lqjzzsj");

                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The status is inferred from the dates. A non-empty birth date
                            // without "1900" selects the third status; otherwise a menstrual date
                            // without "1900" selects the second; otherwise the first. Dates longer
                            // than ten characters are cut to their first ten.
                            if (!TextUtils.isEmpty(sysj) && !sysj.contains("1900")) {//已生育状态
                                rbShenYu.setChecked(true);
                                rbHuaiYun.setChecked(false);
                                rbWeiYun.setChecked(false);
                                llMcyjsj.setVisibility(View.GONE);
                                llCsyy.setVisibility(View.VISIBLE);
                                etCsyy.setText(csyy);
                                llSex.setVisibility(View.VISIBLE);
                                tvSex.setText(sex);
                                llSysj.setVisibility(View.VISIBLE);
                                if (sysj.length() > 10) {
                                    tvSysj.setText(sysj.substring(0, 10));
                                } else {
                                    if (!sysj.startsWith("1900")) {
                                        tvSysj.setText(sysj);
                                    }
                                }
                            } else if (!TextUtils.isEmpty(mcyjsj) && !mcyjsj.contains("1900")) {//已怀孕状态
                                rbShenYu.setChecked(false);
                                rbHuaiYun.setChecked(true);
                                rbWeiYun.setChecked(false);
                                llMcyjsj.setVisibility(View.VISIBLE);
                                if (mcyjsj.length() > 10) {
                                    tvMcyjsj.setText(mcyjsj.substring(0, 10));
                                } else {
                                    if (!mcyjsj.startsWith("1900")) {
                                        tvMcyjsj.setText(mcyjsj);
                                    }
                                }
                                llCsyy.setVisibility(View.GONE);
                                llSex.setVisibility(View.GONE);
                                llSysj.setVisibility(View.GONE);
                            } else {//未孕状态
                                rbShenYu.setChecked(false);
                                rbHuaiYun.setChecked(false);
                                rbWeiYun.setChecked(true);
                                llCsyy.setVisibility(View.GONE);
                                llMcyjsj.setVisibility(View.GONE);
                                llSex.setVisibility(View.GONE);
                                llSysj.setVisibility(View.GONE);
                            }
                            // The ethnicity views show the loaded value directly, consistent with
                            // the dialogs storing the item's name as the code.
                            etNvdw.setText(nvdw);
                            tvNvmz.setText(nvmzCode);
                            etNvsbdm.setText(nvsbdm);
                            etNfdw.setText(nfdw);
                            tvNfmz.setText(nfmzCode);
                            etNfsbdm.setText(nfsbdm);
                            etNvfxm.setText(nvfxm);
                            etNvfsfz.setText(nvfsfz);
                            etNvfhjd.setText(nvhjdz);
                            tvNvfjzd.setText(nvjzd_value);
                            etNfxm.setText(nfxm);
                            etNfsfz.setText(nfsfz);
                            etNfhjd.setText(nfhjd);
                            tvNfjzd.setText(nfjzd);
                            // For the marriage date, text longer than ten characters is cut to its
                            // first ten, unless those ten equal "1900-01-01", in which case the
                            // view is blanked. Shorter text is shown unless it starts with
                            // "1900-01-01".
                            if (jhsj.length() > 10) {
                                if (!jhsj.substring(0, 10).equals("1900-01-01")) {
                                    if (jhsj.length() > 10) {
                                        tvJhsj.setText(jhsj.substring(0, 10));
                                    }
                                } else {
                                    tvJhsj.setText("");
                                }
                            } else {
                                if (!jhsj.startsWith("1900-01-01")) {
                                    tvJhsj.setText(jhsj);
                                }
                            }
                            tvSysx.setText(sysx);
                            tvSydq.setText(sydq);
                            etNvfxxdz.setText(nvfxxdz);
                            etNfxxdz.setText(nfxxdz);
                            etLxdh.setText(lxdh);
                            // SF1 shows "是" and SF2 shows "否"; any other code leaves the view's
                            // existing text.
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
                            tvHcsm.setText(hcsm);
                            etZnnamem1.setText(znnamem1);
                            tvZnbirthm1.setText(znbirthm1);
                            etZnnamew1.setText(znnamew1);
                            tvZnbirthw1.setText(znbirthw1);
                            // The progress dialog opened in initData is closed only after every
                            // view has been filled.
                            dismissProgressDialog();
                        }
                    });
                } catch (Exception e) {
                    // A parse failure or a missing key shows a failure toast and closes the
                    // screen.
                    e.printStackTrace();
                    dismissProgressDialog();
                    showShortToast("获取数据失败");
                    finish();
                }

            } else {
                // A null or empty response is also treated as a failure; the dialog, the toast and
                // finish run on the main thread through the handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        showShortToast("获取数据失败");
                        finish();
                    }
                });


            }
        }
    }

    /**
     * Fetches the "sysx" dictionary on a worker thread. Each entry's "text" becomes the name and
     * its "id" the code. The array for the dialog is built on the main thread only after the whole
     * list is filled.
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
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Assigning the array last is what enables showSysxDialog; until then
                            // its null check blocks the dialog.
                            sssfArray = sssfTextList.toArray(new String[sssfTextList.size()]);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Only an empty or null response leads to the toast here; a parse error is just
                // logged, leaving sssfArray null.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        showShortToast("获取数据失败");

                    }
                });

            }

        }
    }

    /**
     * Same flow as GetSf for the "mz" dictionary; the ethnicity dialogs read the ssmzArray built
     * by the posted runnable.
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
                            // ssmzArray is built on the main thread after the loop completes, so
                            // the ethnicity dialogs never see a half-filled list.
                            ssmzArray = ssmzTextList.toArray(new String[ssmzTextList.size()]);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An empty or null response shows the failure toast and leaves ssmzArray null, so
                // the ethnicity rows cannot be opened during this visit.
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
