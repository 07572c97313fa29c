/*
 * Drives the first page of a multi-page application form: it gathers names, ID numbers, residence,
 * marriage and child details through text fields, list dialogs and picker screens, then submits
 * them as one JSON record. onCreate binds the views, reads the user code and launch extras, and
 * starts worker threads. Those threads load two dictionaries and, in edit mode or when a saved
 * draft key exists, the stored record; each posts its results back through the shared Handler.
 * Dialog and picker callbacks write both the shown text and a separate code field, and submit
 * reads a mix of those code fields and the current view text. On a successful save the record key
 * is passed to AddLdAffairActivity2 and this screen closes.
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
 * The activity implements the click, long-click, bottom-drag and item-dialog listener interfaces
 * itself. As a result, every fixed list dialog reports back to onDialogItemClick and is told apart
 * there by its requestCode.
 */
public class AddLdAffairActivity1 extends AppBaseActivity implements View.OnClickListener, View.OnLongClickListener,
        OnBottomDragListener, ItemDialog.OnDialogItemClickListener {

    private static final String TAG = "AddAffairActivity";
    /**
     * These request codes are handed to ItemDialog and returned in onDialogItemClick. They only
     * need to differ from one another; showSysxDialog passes 0 but uses its own listener, so 0
     * never reaches that switch.
     */
    private static final int DIALOG_SET_HJSX = 1; // 户籍属性
    private static final int DIALOG_SET_SFCY_MEN = 2; // 是否初育men
    private static final int DIALOG_SET_SFCY_WOMEN = 3; // 是否初育women
    private static final int DIALOG_SET_MZ_MEN = 4; // 男方民族men
    private static final int DIALOG_SET_MZ_WOMEN = 5; // 女方民族women
    private static final int DIALOG_SET_SFDS = 6; // 是否独生
    private static final int DIALOG_LIST_SEX_MEN = 7; // 子女性别men
    private static final int DIALOG_LIST_SEX_WOMEN = 8; // 子女性别women
    private static final int DIALOG_SET_HYZK = 9; // 婚姻状况
    private static final int DIALOG_SET_SFLY = 10; // 是否领养
    /**
     * Display lists for the fixed dialogs. The chosen position indexes these arrays, so their
     * order decides which label, and through it which code, onDialogItemClick stores.
     */
    private static final String[] LIST_HJSX = {"户籍人口", "流动人口"};
    private static final String[] LIST_SFCY_MEN = {"是", "否"};
    private static final String[] LIST_SFCY_WOMEN = {"是", "否"};
    private static final String[] LIST_SEX = {"男", "女"};
    private static final String[] LIST_HYZK = {"未婚", "初婚", "再婚", "复婚", "同居", "丧偶", "离婚", "其他"};
    /**
     * This array is parallel to LIST_HYZK by index: position 2 selects the third label together
     * with code "0422". GetS1 maps codes back to the same labels, so both arrays and that mapping
     * must change together.
     */
    private static final String[] LIST_HYZK_CODE = {"0410", "0421", "0422", "0423", "0429", "0430", "0440", "0490"};
    private static final String[] LIST_SFLY = {"是", "否"};

    // 请求码
    public static final int REQUEST_SSDQ = 10; // 所属地区
    /**
     * Activity request codes whose results come back to onActivityResult. REQUEST_SSDQ shares the
     * value 10 with DIALOG_SET_SFLY without conflict, because dialog codes only reach
     * onDialogItemClick. The two date pickers for the marriage and permit dates use the literal
     * codes 1000 and 1001 instead.
     */
    public static final int REQUEST_JZD_MAN = 20; // 男方居住地
    public static final int REQUEST_JZD_WOMAN = 30; // 女方居住地
    public static final int REQUEST_MCYJ = 50;
    public static final int REQUEST_NFZNSR = 60; // 男方子女生日
    public static final int REQUEST_NVFZNSR = 70; // 女方子女生日

    /**
     * Read from preferences in initVariables and sent as "sqyh" on submit.
     */
    String usercode;

    /**
     * Form state. The plain fields hold display text, and the ...Code fields hold what submit
     * sends. Many are filled only by GetS1; on a fresh add they stay null, and JSONObject.put with
     * a null value leaves that key out of the request.
     */
    private String hjsx;
    private String hjsxCode;
    private String bzsj;
    private String nvfxm;
    private String nvfsfz;
    private String nvhj;
    private String nvhjCode;
    private String nvhjdz;
    private String nvfjzdCode;
    /**
     * Starts as an empty string rather than null; GetS1 replaces it with the stored residence text
     * shown in tvNvfjzd.
     */
    private String nvjzd_value="";
    private String nfxm;
    private String nfsfz;
    private String nfhj;
    private String nfhjCode;
    private String nfhjd;
    private String nfhjdz;
    private String nfjzdCode;
    private String nfjzd;
    private String jhsj;
    private String sysx;
    private String sysxCode;
    private String sydq;
    private String sydqCode;
    private String nvfxxdz;
    private String nfxxdz;
    private String lxdh;
    private String nvlxdh;
    private String nvfsfcyCode;
    private String jhzh;
    private String nvdw;
    private String nfdw;
    private String nvmz;
    private String nvmzCode;
    private String nfmz;
    private String nfmzCode;
    private String nvsbdm;
    private String nfsbdm;
    private String lqjzzsj;
    private String syznzk;
    /**
     * Key of the record being edited. It is set from the "s1" extra, from the "s1_temp" draft
     * preference, or from the save response, and it is sent back as "s1" only when action is
     * "edit".
     */
    String s1 = "";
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
    private String sfds;
    private String sfdsCode;
    private String mcyjsj;
    private String hcsm;
    private String hyzmhm;
    private String nvzzzhm;
    private String hyzk;
    private String hyzkCode;
    private String nvfsfcy;
    private String nfsfcy;
    private String nfsfcyCode;
    private String nvdwdz;
    private String nfdwdz;
    private String sfly;
    private String sflyCode;

    /**
     * Holds "edit", "add" or an empty string. initData may switch "add" to "edit" when a draft key
     * is found, which then makes submit include the record key.
     */
    String action = "";


    // view
    @Bind(R.id.iv_return)
    ImageView ivReturn;
    @Bind(R.id.tv_hcsm)
    TextView tvHcsm;
    @Bind(R.id.tv_nfsfcy)
    TextView tvNfsfcy;
    @Bind(R.id.tv_nvfsfcy)
    TextView tvNvfsfcy;
    @Bind(R.id.tv_sfds)
    TextView tvSfds;
    @Bind(R.id.tv_hyzk)
    TextView tvHyzk;
    /**
     * A new model is built on each submit; it carries the request parameters and reports the
     * server reply through the listener added there.
     */
    AffairsModel affairsModel;
    ArrayList<RequestParameter> params;
    /**
     * Created in initView on the main thread before initData starts any worker, so every worker
     * posts its view updates to the main thread through it.
     */
    Handler handler;
    @Bind(R.id.tv_hjsx)
    TextView tvHjsx;
    @Bind(R.id.et_nvfxm)
    EditText etNvfxm;
    @Bind(R.id.et_nvfsfz)
    EditText etNvfsfz;
    @Bind(R.id.tv_nvfjzd)
    TextView tvNvfjzd;
    @Bind(R.id.et_nfxm)
    EditText etNfxm;
    @Bind(R.id.et_nfsfz)
    EditText etNfsfz;
    @Bind(R.id.tv_nfjzd)
    TextView tvNfjzd;
    @Bind(R.id.tv_jhsj)
    TextView tvJhsj;
    @Bind(R.id.tv_sysx)
    TextView tvSysx;
    @Bind(R.id.tv_sydq)
    TextView tvSydq;
    @Bind(R.id.et_nvfxxdz)
    EditText etNvfxxdz;
    @Bind(R.id.et_nfxxdz)
    EditText etNfxxdz;
    @Bind(R.id.et_lxdh)
    EditText etLxdh;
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
    @Bind(R.id.tv_mcyjsj)
    TextView tvMcyjsj;
    @Bind(R.id.tv_bzsj)
    TextView tvBzsj;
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
    @Bind(R.id.et_hyzmhm)
    EditText etHyzmhm;
    @Bind(R.id.et_jhzh)
    EditText etJhzh;
    @Bind(R.id.et_nvfhjd)
    EditText etNvfhjd;
    @Bind(R.id.et_nfhjd)
    EditText etNfhjd;
    @Bind(R.id.et_syznzk)
    EditText etSyznzk;
    @Bind(R.id.tv_sfly)
    TextView tvSfly;

    /**
     * Dictionary state filled by GetSf and GetMz. Each AreaItem list and its text list grow in
     * step, so index i of the text array names the item at index i. The arrays stay null until a
     * load succeeds and its posted task runs.
     */
    private String ssmzDetail;// 所属民族
    private String[] ssmzArray;
    private String sssfDetail;// 生育属性
    private String[] sssfArray;
    private List<AreaItem> sssf = new ArrayList<>();
    List<String> sssfTextList = new ArrayList<>();
    private String sssfCode = "";
    private List<AreaItem> ssmz = new ArrayList<>();
    List<String> ssmzTextList = new ArrayList<>();
    private String ssmzCode = "";

    /**
     * Builds a launch intent with no extras, so the screen opens with an empty action and loads
     * neither a record nor a draft.
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, boolean init) {
        Intent intent = new Intent(context, AddLdAffairActivity1.class);
        return intent;
    }

    /**
     * The order of the init steps matters. ButterKnife.bind needs the inflated layout, and
     * initView must read the intent and create the Handler before initData starts threads that use
     * both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affair_ld_add1, this);
        ButterKnife.bind(this);
        context = this;
        isAlive = true;
        // context, isAlive and intent belong to the base class; intent must be set here because
        // initView and initData read their extras from it.
        intent = getIntent();
        initVariables();
        initView();
        initData();
        initListener();
    }

    @Override
    public void initVariables() {
        // A missing preference yields an empty string rather than null, so "sqyh" is always sent.
        usercode = PrefUtils.getString("usercode", "", getBaseContext());
    }

    @Override
    public void initView() {
        handler = new Handler();
        // Initial household code from the launcher; GetS1 replaces it when a record is loaded, and
        // submit sends whichever value is current.
        hjsxCode = intent.getStringExtra("hjxz");
        action = intent.getStringExtra("action");
        if (action == null) action = "";
    }

    @Override
    public void initData() {
        // Both dictionary loads run alongside the record load started below. Nothing orders them;
        // each one fills only its own lists and array.
        new Thread(new GetSf()).start();
        new Thread(new GetMz()).start();
        // action comes from the launching intent; an intent without an "action" extra leaves it
        // empty, so neither branch runs.
        if (action.equals("edit")) {
            showProgressDialog("正在加载...");
            // Editing a known record takes its key from the "s1" extra and shows a loading dialog
            // that GetS1 closes once the views are filled.
            s1 = intent.getStringExtra("s1");
            new Thread(new GetS1()).start();
        } else if (action.equals("add")) {
            // A key saved by an earlier successful add means a draft already exists on the server.
            // The screen reloads it and switches to edit, so the next submit sends that key
            // instead of starting a new record.
            String s1temp = PrefUtils.getString("s1_temp", "", getApplicationContext());
            if (!TextUtils.isEmpty(s1temp)) {
                showProgressDialog("正在加载...");
                s1 = s1temp;
                action = "edit";
                new Thread(new GetS1()).start();
            }
        }
    }

    @Override
    public void initListener() {
        // Each whole row is clickable, not just its text. onClick dispatches on the row's ID to
        // the matching dialog or picker.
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
        findViewById(R.id.ll_znbirthw1).setOnClickListener(this);
        findViewById(R.id.ll_sfds).setOnClickListener(this);
        findViewById(R.id.ll_znsexm1).setOnClickListener(this);
        findViewById(R.id.ll_znsexw1).setOnClickListener(this);
        findViewById(R.id.ll_hyzk).setOnClickListener(this);
        findViewById(R.id.ll_sfly).setOnClickListener(this);
    }

    /**
     * Both the bottom drag gesture and the back icon close the screen without saving anything.
     */
    @Override
    public void onDragBottom(boolean rightToLeft) {
        // 关闭页面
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
            case R.id.ll_hjsx: // 户籍
                dialogSelectHJSX();
                break;
            case R.id.ll_bzsj: // 办证时间
                dialogSelectBZSJ();
                break;
            case R.id.ll_jhsj: // 结婚时间
                dialogSelectJHSJ();
                break;
            case R.id.ll_sysx: // 生育属性
                showSysxDialog();
                break;
            case R.id.ll_sydq: //所属地区
                // Region and residence choices are made on separate screens. Their "text" and
                // "code" results come back in onActivityResult under these request codes.
                toActivity(getSsdqActivity(), REQUEST_SSDQ);
                break;
            case R.id.ll_nvfjzd: // 女方居住地
                toActivity(getJzdActivity(), REQUEST_JZD_WOMAN);
                break;
            case R.id.ll_nfjzd: // 男方居住地
                toActivity(getJzdActivity(), REQUEST_JZD_MAN);
                break;
            case R.id.ll_nvfsfcy: // 女方是否初育
                dialogSelectSFCY_WOMEN();
                break;
            case R.id.ll_nfsfcy: // 男方是否初育
                dialogSelectSFCY_MEN();
                break;
            case R.id.ll_nvmz: // 女方民族
                dialogSelectNVMZ();
                break;
            case R.id.ll_nfmz: // 男方民族
                dialogSelectNFMZ();
                break;
            case R.id.ll_sfds: // 是否独生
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
            case R.id.ll_hyzk:
                dialogSelectHYZK();
                break;
            case R.id.ll_sfly:
                dialogSelectSFLY();
                break;
        }
    }

    /**
     * Checks three required items in order and toasts only the first one missing: the marriage
     * date text, then the birth attribute code, then the region code. The last two are checked by
     * code, so text shown without a code still fails.
     */
    public void submit() {
        if (TextUtils.isEmpty(tvJhsj.getText().toString())) {
            showShortToast("请输入结婚时间");
        } else if (TextUtils.isEmpty(sysxCode)) {
            showShortToast("请输入生育属性");
        } else if (TextUtils.isEmpty(sydqCode)) {
            showShortToast("请输入所属地区");
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                // Free-text entries are read from the views at the moment of submit. Dialog and
                // picker choices come from their code fields, which GetS1 or the callbacks filled.
                jsonObject.put("hjxz", hjsxCode);
                jsonObject.put("nvxm", etNvfxm.getText().toString());
                jsonObject.put("nvsfz", etNvfsfz.getText().toString());
                jsonObject.put("nvhj", nvhjCode);
                jsonObject.put("nvhjdz", nvhjdz);
                jsonObject.put("nvjzd", nvfjzdCode);
                jsonObject.put("nfxm", etNfxm.getText().toString());
                jsonObject.put("nfsfz", etNfsfz.getText().toString());
                jsonObject.put("nfhj", nfhjCode);
                jsonObject.put("nfhjdz", nfhjdz);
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
                // "sjly" is always the constant "1", and "sqyh" carries the preference user code.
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
                // Second-child values have no views on this page. They pass through whatever GetS1
                // loaded, and are left out when still null.
                jsonObject.put("znnamem2",  znnamem2);
                jsonObject.put("znsexm2",  znsexm2Code);
                jsonObject.put("znbirthm2",znbirthm2);
                // These keys repeat ones put a few lines above with the field values; JSONObject
                // keeps the last put, so both puts send the on-screen values for znnamew1, znsexw1
                // and znbirthw1.
                jsonObject.put("znnamew1",  etZnnamew1.getText().toString());
                jsonObject.put("znsexw1",  znsexw1Code);
                jsonObject.put("znbirthw1", tvZnbirthw1.getText().toString());
                jsonObject.put("znnamew2",   znnamew2);
                jsonObject.put("znsexw2",  znsexw2Code);
                jsonObject.put("znbirthw2",  znbirthw2);
                jsonObject.put("sfds", sfdsCode);
                jsonObject.put("mcyjsj", tvMcyjsj.getText().toString());
                // tvHcsm has no click handler, so this sends only the text GetS1 put there, or an
                // empty string.
                jsonObject.put("hcsm", tvHcsm.getText().toString());
                jsonObject.put("hyzmhm", etHyzmhm.getText().toString());
                jsonObject.put("jhzh", etJhzh.getText().toString());
                jsonObject.put("nvzzzhm", nvzzzhm);
                jsonObject.put("hyzk", hyzkCode);
                jsonObject.put("lqjzzsj", lqjzzsj);
                jsonObject.put("syznzk",etSyznzk.getText().toString());
                jsonObject.put("sfly",  sflyCode);
                jsonObject.put("nvdwdz", nvdwdz);    //女方单位地址
                jsonObject.put("nfdwdz", nfdwdz);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only an edit carries "s1"; an add sends the record without a key.
            if (action.equals("edit")) {
                try {
                    jsonObject.put("s1", s1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            showProgressDialog(com.simple.lib.R.string.loading);
            List<RequestParameter> params = new ArrayList<RequestParameter>();
            // The record is sent as a one-element JSON array string. "flag" is always "1", and
            // "timestamp" is a fresh random UUID on each call rather than a time value.
            params.add(new RequestParameter("json", String.class, "[" + jsonObject.toString() + "]"));
            params.add(new RequestParameter("flag", String.class, "1"));
            params.add(new RequestParameter("timestamp", String.class, UUID.randomUUID().toString()));
            affairsModel = new AffairsModel(params, this);
            affairsModel.addResponseListener(new BusinessResponse() {
                @Override
                public void OnMessageResponse(Object... results) {
                    // results[0] is cast to String, so the model must hand over the raw reply text
                    // first.
                    dismissProgressDialog();
                    String message = (String) results[0];
                    // Success is judged by a substring match on "success", not by parsing the
                    // reply.
                    if (message.contains("success")) {
                        try {
                            // Only a first add reads the new key: the reply is parsed as a JSON
                            // array, "s1" is taken from element 0, and it is saved as "s1_temp". A
                            // later add-mode launch then resumes this record.
                            if (action.equals("add")) {
                                JSONObject jsonObj = (JSONObject) new JSONArray(message).get(0);
                                s1 = jsonObj.get("s1").toString();
                                PrefUtils.putString("s1_temp", s1, getApplicationContext());
                            }
                            // The next page always opens in edit mode with the household code and
                            // the record key. finish then closes this page so back does not return
                            // to it.
                            toActivity(new Intent(AddLdAffairActivity1.this, AddLdAffairActivity2.class).putExtra("action", "edit").putExtra("hjxz", hjsxCode).putExtra("s1", s1));
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        showShortToast("提交失败");
                    }
                }
            });
            affairsModel.addandUpdateApplyData();
        }
    }

    /**
     * 切换到选择所属地区Activity
     */
    private Intent getSsdqActivity() {
        Intent intent = new Intent(this, SelectSsdqActivity.class);
        return intent;
    }

    /**
     * 切换到选择居住地Activity
     */
    private Intent getJzdActivity() {
        Intent intent = new Intent(this, SelectJzdqActivity.class);
        return intent;
    }

    @Override
    public boolean onLongClick(View v) {

        // Long clicks are not consumed.
        return false;
    }

    /**
     * 选择户籍属性
     */
    private void dialogSelectHJSX() {
        // The choice comes back to onDialogItemClick as DIALOG_SET_HJSX.
        new ItemDialog(context, LIST_HJSX, "选择户籍属性", DIALOG_SET_HJSX, this).show();
    }

    /**
     * 选择是否初育men
     */
    private void dialogSelectSFCY_MEN() {
        new ItemDialog(context, LIST_SFCY_MEN, "是否初育", DIALOG_SET_SFCY_MEN, this).show();
    }

    /**
     * 选择是否独生
     */
    private void dialogSelectSFDS() {
        // Reuses the two-item yes/no list of the men's dialog; only the request code differs, so
        // onDialogItemClick stores "SF1" or "SF2" into sfdsCode.
        new ItemDialog(context, LIST_SFCY_MEN, "是否独生", DIALOG_SET_SFDS, this).show();
    }

    /**
     * 选择是否初育women
     */
    private void dialogSelectSFCY_WOMEN() {
        new ItemDialog(context, LIST_SFCY_WOMEN, "是否初育", DIALOG_SET_SFCY_WOMEN, this).show();
    }

    /**
     * 选择结婚时间
     */
    private void dialogSelectJHSJ() {
        // Opens the date picker with the fixed array {1971, 0, 1} and the current date detail. The
        // chosen date returns under code 1000, whose handler pads month and day to two digits.
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
                TimeUtil.getDateDetail(System.currentTimeMillis())), 1000, false);
    }

    /**
     * 选择男方民族
     */
    private void dialogSelectNFMZ() {
        // The entries come from the mz dictionary loaded by GetMz, so each position also indexes
        // ssmz.
        new ItemDialog(context, ssmzArray, "选择民族", DIALOG_SET_MZ_MEN, this).show();
    }

    /**
     * 选择女方民族
     */
    private void dialogSelectNVMZ() {
        new ItemDialog(context, ssmzArray, "选择民族", DIALOG_SET_MZ_WOMEN, this).show();
    }

    /**
     * Both child-sex dialogs share LIST_SEX; the request code decides whether the m1 or w1 fields
     * are set.
     */
    private void dialogSelectSEX_MEN() {
        new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_MEN, this).show();
    }

    private void dialogSelectSEX_WOMEN() {
        new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_WOMEN, this).show();
    }

    /**
     * The chosen position indexes both LIST_HYZK and LIST_HYZK_CODE in onDialogItemClick.
     */
    private void dialogSelectHYZK() {
        new ItemDialog(context, LIST_HYZK, "选择婚姻状况", DIALOG_SET_HYZK, this).show();
    }

    private void dialogSelectSFLY() {
        new ItemDialog(context, LIST_SFLY, "是否领养", DIALOG_SET_SFLY, this).show();
    }

    /**
     * This picker and the two child-birthday pickers below open the same date picker. They differ
     * only by request code, which onActivityResult uses to choose the target view.
     */
    private void dialogSelectMCYJ() {
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
                TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_MCYJ, false);
    }

    /**
     * 选择男方子女生日
     */
    private void dialogSelectNFZNSR() {
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
                TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NFZNSR, false);
    }

    /**
     * 选择女方子女生日
     */
    private void dialogSelectNVFZNSR() {
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
                TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NVFZNSR, false);
    }

    /**
     * 选择办证时间
     */
    private void dialogSelectBZSJ() {
        // Code 1001 is formatted without zero padding, unlike code 1000.
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
                TimeUtil.getDateDetail(System.currentTimeMillis())), 1001, false);
    }


    /**
     * 显示生育属性列表对话框
     */
    private void showSysxDialog() {
        // Does nothing until GetSf has posted sssfArray, so a tap before the dictionary loads, or
        // after a failed load, is ignored.
        if (sssfArray != null) {
            new ItemDialog(context, sssfArray, "选择生育属性", 0,
                    new ItemDialog.OnDialogItemClickListener() {
                        @Override
                        public void onDialogItemClick(int requestCode, int position, String item) {
                            // The position indexes sssf because sssfArray was built from
                            // sssfTextList in the same order. The code is kept for submit and the
                            // name is shown.
                            AreaItem itemStreet = sssf.get(position);
                            sysxCode = itemStreet.getCode();
                            tvSysx.setText(itemStreet.getName());
                        }
                    }
            ).show();
        }
    }


    /**
     * Runs on a worker thread. It fetches the "sysx" dictionary, expects a JSON array of objects
     * with "text" and "id", and appends one AreaItem and one name per entry. Only the array
     * conversion is posted to the main thread. A null or empty reply shows a busy toast, and a
     * parse error is printed and leaves sssfArray as it was.
     */
    private class GetSf implements Runnable {
        @Override
        public void run() {
            sssf.clear();
            sssfDetail = WebServiceUtil.getDicCode("", "sysx");
            if (sssfDetail != null && !"".equals(sssfDetail)) {
                try {
                    JSONArray jsonArray = new JSONArray(sssfDetail);
                    // getString throws when "text" or "id" is missing, which jumps to the catch
                    // below and skips the post, so no array is published.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AreaItem item = new AreaItem();
                        String name = jsonArray.getJSONObject(i).getString("text");
                        item.setName(name);
                        item.setCode(jsonArray.getJSONObject(i).getString("id"));
                        sssfTextList.add(name);
                        sssf.add(item);
                    }
                    // The array is built on the main thread, where the dialogs read it.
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
     * Same steps as GetSf for the "mz" dictionary. It feeds ssmz, ssmzTextList and ssmzArray,
     * which both ethnicity dialogs and onDialogItemClick use.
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
     * Adds nothing to the base class. The form is filled only by the loads started in initData,
     * not again on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Single callback for every list dialog opened with this activity as listener, with
     * requestCode picking the field. Each case stores the chosen label, shows it, and derives the
     * value submit sends.
     */
    @Override
    public void onDialogItemClick(int requestCode, int position, String item) {
        // A negative position is treated as the first item.
        if (position < 0) {
            position = 0;
        }
        switch (requestCode) {
            case DIALOG_SET_HJSX: // 选择户籍属性
                // The upper bound is clamped too, so position 5 on the two-item list becomes 1.
                position = position >= LIST_HJSX.length ? LIST_HJSX.length - 1 : position;
                hjsx = LIST_HJSX[position];
                tvHjsx.setText(hjsx);
                // The label always comes from LIST_HJSX, so one of these two branches matches and
                // sets code "1" or "2".
                if (hjsx.equals("户籍人口"))
                    hjsxCode = "1";
                else if (hjsx.equals("流动人口"))
                    hjsxCode = "2";
                break;
            case DIALOG_SET_SFCY_MEN:
                nfsfcy = LIST_SFCY_MEN[position];
                tvNfsfcy.setText(nfsfcy);
                // "是" maps to "SF1" and anything else to "SF2"; GetS1 maps the same codes back to
                // labels.
                if (nfsfcy.equals("是")) {
                    nfsfcyCode = "SF1";
                } else nfsfcyCode = "SF2";
                break;
            case DIALOG_SET_SFCY_WOMEN:
                nvfsfcy = LIST_SFCY_WOMEN[position];
                tvNvfsfcy.setText(nvfsfcy);
                if (nvfsfcy.equals("是")) {
                    nvfsfcyCode = "SF1";
                } else nvfsfcyCode = "SF2";
                break;
            case DIALOG_SET_MZ_MEN:
                // The shown text and the stored value both come from the mz dictionary entry at
                // the same index. The value kept is that entry's name, which GetS1 later puts
                // straight into the view.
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
                // Same yes/no list and SF1/SF2 codes as the men's first-birth dialog.
                sfds = LIST_SFCY_MEN[position];
                tvSfds.setText(sfds);
                if (sfds.equals("是")) {
                    sfdsCode = "SF1";
                } else sfdsCode = "SF2";
                break;
            case DIALOG_LIST_SEX_MEN:
                znsexm1 = LIST_SEX[position];
                tvZnsexm1.setText(znsexm1);
                // "男" becomes "081" and anything else "082"; GetS1 reverses this when loading.
                if (znsexm1.equals("男")) {
                    znsexm1Code = "081";
                } else znsexm1Code = "082";
                break;
            case DIALOG_LIST_SEX_WOMEN:
                znsexw1 = LIST_SEX[position];
                tvZnsexw1.setText(znsexw1);
                if (znsexw1.equals("男")) {
                    znsexw1Code = "081";
                } else znsexw1Code = "082";
                break;
            case DIALOG_SET_HYZK:
                // Label and code are read at the same index of the two parallel arrays; for
                // example, position 6 gives code "0440".
                hyzk = LIST_HYZK[position];
                tvHyzk.setText(hyzk);
                hyzkCode = LIST_HYZK_CODE[position];
                break;
            case DIALOG_SET_SFLY:
                sfly = LIST_SFLY[position];
                tvSfly.setText(sfly);
                if (sfly.equals("是")) {
                    sflyCode = "SF1";
                } else sflyCode = "SF2";
                break;
        }
    }

    /**
     * Ignores anything but RESULT_OK, so a cancelled picker leaves its field unchanged. The region
     * and residence cases read the "text" and "code" extras. The date cases read an integer list
     * of year, zero-based month and day.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_SSDQ:
                // A text of exactly "//" clears both the shown region and its code, which then
                // makes submit fail the region check.
                if (!data.getStringExtra("text").equals("//")) {
                    tvSydq.setText(data.getStringExtra("text"));
                    sydqCode = data.getStringExtra("code");
                } else {
                    tvSydq.setText("");
                    sydqCode = "";
                }
                break;
            case REQUEST_JZD_MAN:
                // For residences the clearing text is "////". Clearing leaves the code as an empty
                // string, which submit sends as is.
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
                    ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                    if (dateList != null && dateList.size() >= 3) {
                        // The month is shifted by one for display with no zero padding, so month
                        // index 0 and day 5 end in "-1-5".
                        tvMcyjsj.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + String.valueOf(dateList.get(2)));
                    }
                }
                break;
            case REQUEST_NFZNSR:
                if (data != null) {
                    ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                    if (dateList != null && dateList.size() >= 3) {
                        tvZnbirthm1.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + String.valueOf(dateList.get(2)));
                    }
                }
                break;
            case REQUEST_NVFZNSR:
                if (data != null) {
                    ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                    if (dateList != null && dateList.size() >= 3) {
                        tvZnbirthw1.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + String.valueOf(dateList.get(2)));
                    }
                }
                break;
            case 1000:
                if (data != null) {
                    ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                    // This case pads only values below 10. Month index 0 and day 5 end in
                    // "-01-05", while month index 11 gives "12" unchanged. This is the text submit
                    // sends as "jhsj".
                    if (dateList != null && dateList.size() >= 3) {
                        // 月、日不足两位时补零
                        tvJhsj.setText(dateList.get(0) + "-"
                                + ((dateList.get(1) + 1) < 10 ? ("0" + (dateList.get(1) + 1)) : (dateList.get(1) + 1)) + "-"
                                + (dateList.get(2) < 10 ? ("0" + String.valueOf(dateList.get(2))) : dateList.get(2)));
                    }
                }
                break;
            case 1001:
                if (data != null) {
                    ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                    if (dateList != null && dateList.size() >= 3) {
                        // Same unpadded format as the other date pickers; only the view is set
                        // here.
                        tvBzsj.setText(String.valueOf(dateList.get(0)) + "-" + (dateList.get(1) + 1) + "-"
                                + String.valueOf(dateList.get(2)));
                    }
                }
                break;
        }
    }

    /**
     * Worker that loads the record named by s1, fills the form state fields, then fills the views
     * through the Handler. Every key read with getString must be present: a missing key throws,
     * and the catch stops the load before any view is touched. If the array holds several entries,
     * each one overwrites the fields, so the last one wins.
     */
    private class GetS1 implements Runnable {
        @Override
        public void run() {
            String json = WebServiceUtil.getInfoByS1(s1);
            // A null or empty reply only shows a busy toast on the main thread; no field changes.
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
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AreaItem item = new AreaItem();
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
                        nfdwdz = jsonArray.getJSONObject(i).getString("nfdwdz");
                        nvdwdz = jsonArray.getJSONObject(i).getString("nvdwdz");
                        // This is the reverse of LIST_HYZK_CODE. An unknown code leaves hyzk at
                        // its previous value, which is null on a first load.
                        if (hyzkCode.equals("0410")) {
                            hyzk = "未婚";
                        } else if (hyzkCode.equals("0421")) {
                            hyzk = "初婚";
                        } else if (hyzkCode.equals("0422")) {
                            hyzk = "再婚";
                        } else if (hyzkCode.equals("0423")) {
                            hyzk = "复婚";
                        } else if (hyzkCode.equals("0429")) {
                            hyzk = "同居";
                        } else if (hyzkCode.equals("0430")) {
                            hyzk = "丧偶";
                        } else if (hyzkCode.equals("0440")) {
                            hyzk = "离婚";
                        } else if (hyzkCode.equals("0490")) {
                            hyzk = "其他";
                        }
                        lqjzzsj = jsonArray.getJSONObject(i).getString("lqjzzsj");
                        syznzk = jsonArray.getJSONObject(i).getString("syznzk");
                        sflyCode = jsonArray.getJSONObject(i).getString("sfly");
                        // Same SF1/SF2 to yes/no mapping that onDialogItemClick uses for the
                        // adoption dialog.
                        if (sflyCode.equals("SF1")) {
                            sfly = "是";
                        } else if (sflyCode.equals("SF2")) {
                            sfly = "否";
                        }
                    }
                    // All view updates run on the main thread in one task after every field has
                    // been read.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            etZnnamem1.setText(znnamem1);
                            // Sex codes map back to the two labels; any other code leaves the
                            // view's current text.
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
                            // The ethnicity fields hold the text chosen in the dialogs, so they
                            // are shown without lookup.
                            tvNvmz.setText(nvmzCode);
                            etNvsbdm.setText(nvsbdm);
                            // Date strings longer than ten characters are cut to their first ten.
                            // Shorter ones are not shown at all, leaving the view as it was.
                            if(mcyjsj.length()>10){
                                tvMcyjsj.setText(mcyjsj.substring(0,10));
                            }
                            etNfdw.setText(nfdw);
                            tvNfmz.setText(nfmzCode);
                            etNfsbdm.setText(nfsbdm);
                            tvHjsx.setText(hjsx);
                            etNvfxm.setText(nvfxm);
                            etNvfsfz.setText(nvfsfz);
                            // Residence views show the _value texts, while nvfjzdCode and
                            // nfjzdCode keep the codes that submit sends.
                            tvNvfjzd.setText(nvjzd_value);
                            etNfxm.setText(nfxm);
                            etNfsfz.setText(nfsfz);
                            tvNfjzd.setText(nfjzd);
                            if(jhsj.length()>10){
                                tvJhsj.setText(jhsj.substring(0,10));
                            }
                            if(bzsj.length()>10){
                                tvBzsj.setText(bzsj.substring(0,10));
                            }
                            tvSysx.setText(sysx);
                            tvSydq.setText(sydq);
                            etNvfxxdz.setText(nvfxxdz);
                            etNfxxdz.setText(nfxxdz);
                            etLxdh.setText(lxdh);
                            // SF1/SF2 map back to yes/no for the three yes/no views, mirroring
                            // onDialogItemClick; other codes leave the view blank.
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
                            tvHcsm.setText(hcsm);
                            etHyzmhm.setText(hyzmhm);
                            etJhzh.setText(jhzh);
                            tvHyzk.setText(hyzk);
                            etSyznzk.setText(syznzk);
                            tvSfly.setText(sfly);
                            // Closes the loading dialog from initData only after every view is
                            // filled.
                            dismissProgressDialog();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
