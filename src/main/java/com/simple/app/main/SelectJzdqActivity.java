/*
 * Lets the user pick an area through five dependent levels, sssf, sscs, ssqx, ssjd and sssq, and
 * hands the name and code of the last level back to the calling activity. Each row click starts a
 * worker thread that asks the web service for the children of the level above, parses them into
 * shared lists, and posts to the main-thread handler to build a name array and open a choice
 * dialog. Picking an entry stores its code and blanks every lower level's label and code, so lower
 * levels must be chosen again in order. When a 'code' extra is given, a worker first resolves
 * names for it and prefills all five levels; otherwise the first two levels are preset.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.ui.ItemDialog;
import com.simple.base.AppBaseActivity;
import com.simple.entity.AreaItem;
import com.simple.interfaces.BusinessResponse;
import com.simple.syfw.R;
import com.simple.webservice.WebServiceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 *
 * 选择归属地区
 *
 */

public class SelectJzdqActivity extends AppBaseActivity implements BusinessResponse, View.OnClickListener, View.OnLongClickListener, OnBottomDragListener {

    /**
     * Created in initVariables on the main thread, so the runnables that worker threads post
     * through it run on the UI thread, where views and dialogs may be touched.
     */
    Handler handler;
    private static final String TAG = "SelectSsdqActivity";
    @Bind(R.id.iv_return)
    ImageView ivReturn;
    @Bind(R.id.tv_ssqx)
    TextView tvSsqx;

    @Bind(R.id.tv_ssjd)
    TextView tvSsjd;

    @Bind(R.id.tv_sssq)
    TextView tvSssq;

    @Bind(R.id.tv_sscs)
    TextView tvSscs;

    @Bind(R.id.tv_sssf)
    TextView tvSssf;

    /**
     * Raw JSON text last returned by the web service for each level; each is written and read only
     * inside the worker that fetched it.
     */
    private String sscsDetail;
    private String ssqxDetail;
    private String ssjdDetail;
    private String sssqDetail;
    private String sssfDetail;
    String code;
    private String valueDetail;
    private String hjsxCode = "";
    /**
     * Display names resolved by GetValue; written on its worker thread and read by the runnable it
     * posts.
     */
    private String sscs_value = "", ssjd_value = "", ssqx_value = "", sssf_value = "", sssq_value = "";

    /**
     * Each level keeps parallel data: AreaItem entries with name and code, a list of the names
     * alone, and later a name array; the dialog row index i maps to entry i here, which is how a
     * picked row yields its code.
     */
    private List<AreaItem> sssf = new ArrayList<AreaItem>();
    List<String> sssfTextList = new ArrayList<String>();
    /**
     * Code chosen at this level; empty means nothing chosen, which blocks the next level's dialog
     * and, for sssq, the submit.
     */
    private String sssfCode = "";

    private List<AreaItem> sscs = new ArrayList<AreaItem>();
    List<String> sscsTextList = new ArrayList<String>();
    private String sscsCode = "";

    private List<AreaItem> ssqx = new ArrayList<AreaItem>();
    List<String> ssqxTextList = new ArrayList<String>();
    private String ssqxCode = "";

    private List<AreaItem> ssjd = new ArrayList<AreaItem>();
    List<String> ssjdTextList = new ArrayList<String>();
    private String ssjdCode = "";

    private List<AreaItem> sssq = new ArrayList<AreaItem>();
    List<String> sssqTextList = new ArrayList<String>();
    private String sssqCode = "";

    /**
     * Name arrays handed to ItemDialog; a null or zero-length array means no dialog opens for that
     * level.
     */
    private String[] sssfArray;
    private String[] sscsArray;
    private String[] ssqxArray;
    private String[] ssjdArray;
    private String[] sssqArray;

    /**
     * The returned intent carries no extras, so the activity takes the preset branch of initView
     * unless the caller adds a 'code' extra.
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
        Intent intent = new Intent(context, SelectJzdqActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jzdq_select, this);
        ButterKnife.bind(this);
        // context, isAlive and intent are fields from AppBaseActivity; intent must be set before
        // initVariables reads its extras.
        context = this;
        isAlive = true;
        intent = getIntent();
        // initVariables must run before initView, because initView tests code and GetValue posts
        // through handler.
        initVariables();
        initView();
        initData();
        initListener();
    }

    @Override
    public void initVariables() {
        handler = new Handler();

        // Null when the extra is absent; TextUtils.isEmpty below treats null and "" alike.
        code = intent.getStringExtra("code");
    }

    @Override
    public void initView() {
        hjsxCode = intent.getStringExtra("hjxz");

        // With a code, all five levels are resolved off the main thread while a progress dialog
        // blocks the screen.
        if (!TextUtils.isEmpty(code)) {
            showProgressDialog("正在加载...");
            new Thread(new GetValue()).start();
        } else {
            // Presets the first two level codes without any fetch, so the user can open the ssqx
            // list right away; the labels for them are fixed text.
            sssfCode = "32";
            sscsCode = "3204";
            tvSscs.setText("常州市");
            tvSssf.setText("江苏省");
        }

    }

    @Override
    public void initData() {
    }


    @Override
    public void OnMessageResponse(Object... results) {
        dismissProgressDialog();
    }

    @Override
    public void initListener() {
        // Every selectable row and both buttons share this activity as click listener and are told
        // apart by id in onClick.
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.ll_sssf).setOnClickListener(this);
        findViewById(R.id.ll_sscs).setOnClickListener(this);
        findViewById(R.id.ll_ssqx).setOnClickListener(this);
        findViewById(R.id.ll_ssjd).setOnClickListener(this);
        findViewById(R.id.ll_sssq).setOnClickListener(this);
        findViewById(R.id.iv_submit).setOnClickListener(this);
    }

    @Override
    public void onDragBottom(boolean rightToLeft) {
        // Finishes without setResult, so a caller waiting for a result receives RESULT_CANCELED.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each row click shows a progress dialog that the fetch thread's posted runnable later
        // dismisses. The fetch runs even when the parent level is unset; the parent check only
        // happens in the show method, so clicking ll_ssqx with an empty sscsCode calls the service
        // with "" and then shows the toast.
        switch (v.getId()) {
            case R.id.iv_return:
                onDragBottom(false);
                break;
            case R.id.iv_submit:
                 submit();
                break;
            case R.id.ll_sssf:
                showProgressDialog("正在加载中...");
                new Thread(new GetSf()).start();
                break;
            case R.id.ll_sscs:
                showProgressDialog("正在加载中...");
                new Thread(new GetCs()).start();
                break;

            case R.id.ll_ssqx:
                showProgressDialog("正在加载中...");
                new Thread(new GetQx()).start();
                break;

            case R.id.ll_ssjd:
                showProgressDialog("正在加载中...");
                new Thread(new GetJd()).start();
                break;

            case R.id.ll_sssq:
                showProgressDialog("正在加载中...");
                new Thread(new GetSq()).start();
                break;
        }
    }

    private void submit() {

        // Only the last level is checked; since choosing any higher level clears sssqCode, a
        // non-empty value means the full chain was picked or was prefilled by GetValue.
        if(!sssqCode.equals("")){
            // setResult delivers this intent to whoever started the activity for a result; the
            // named class is not started from here.
            Intent intent = new Intent(SelectJzdqActivity.this, AddAffairActivity1.class);
            // "text" is the shown name of the last level and "code" its code, read by the caller
            // from the result.
            intent.putExtra("text",tvSssq.getText().toString());
            intent.putExtra("code", sssqCode);
            setResult(RESULT_OK, intent);
            finish();
        }else{
            showShortToast("请选择社区");
        }

    }

    /**
     * Drops the cached name arrays of every lower level, since they were built for the previous
     * parent.
     */
    private void showSssfDialog() {
        sscsArray = null;
        ssqxArray = null;
        ssjdArray = null;
        sssqArray = null;

        if (sssfArray != null && sssfArray.length > 0) {

            new ItemDialog(context, sssfArray, "选择省份", 0, new ItemDialog.OnDialogItemClickListener() {
                @Override
                public void onDialogItemClick(int flag, int where, String data) {
                    // where is -1 when no row index comes back; then only this level's code is
                    // cleared, while its label keeps the old name.
                    if (where != -1) {
                        // For example, picking the third row gives where 2 and reads sssf.get(2),
                        // the item built from the third JSON object.
                        AreaItem item_street = sssf.get(where);
                        sssfCode = item_street.getCode();
                        tvSssf.setText(item_street.getName());

                        // Lower levels belong to the old parent, so their labels and codes are
                        // blanked; otherwise submit could return a community from another branch.
                        tvSscs.setText("");
                        sscsCode = "";
                        tvSsqx.setText("");
                        ssqxCode = "";
                        tvSsjd.setText("");
                        ssjdCode = "";
                        tvSssq.setText("");
                        sssqCode = "";
                    } else {
                        sssfCode = "";
                    }
                }
            }).show();
        }
    }

    private void showSscsDialog() {
        // Guard order matches the chain: each level's dialog needs the code of the level directly
        // above it.
        if (TextUtils.isEmpty(sssfCode)) {
            showShortToast("请先选择所属省份");

        } else {
            // Only the levels below this one are dropped; sssfArray stays, so the sssf dialog can
            // be rebuilt from its own fetch.
            ssqxArray = null;
            ssjdArray = null;
            sssqArray = null;

            if (sscsArray != null && sscsArray.length > 0) {

                new ItemDialog(context, sscsArray, "选择城市", 0, new ItemDialog.OnDialogItemClickListener() {
                    @Override
                    public void onDialogItemClick(int flag, int where, String data) {
                        if (where != -1) {
                            // Same index rule as the sssf dialog: the row index selects the
                            // AreaItem at that position in sscs.
                            AreaItem item_street = sscs.get(where);
                            sscsCode = item_street.getCode();
                            tvSscs.setText(item_street.getName());

                            tvSsqx.setText("");
                            ssqxCode = "";
                            tvSsjd.setText("");
                            ssjdCode = "";
                            tvSssq.setText("");
                            sssqCode = "";
                        } else {
                            sscsCode = "";
                        }
                    }
                }).show();
            }
        }
    }

    /**
     * Same pattern one level down: needs sscsCode, and a pick clears only ssjd and sssq.
     */
    private void showSsqxDialog() {
        if (TextUtils.isEmpty(sscsCode)) {
            showShortToast("请先选择所属城市");

        } else {
            ssjdArray = null;
            sssqArray = null;

            if (ssqxArray != null && ssqxArray.length > 0) {

                new ItemDialog(context, ssqxArray, "选择区县", 0, new ItemDialog.OnDialogItemClickListener() {
                    @Override
                    public void onDialogItemClick(int flag, int where, String data) {
                        if (where != -1) {
                            AreaItem item_street = ssqx.get(where);
                            ssqxCode = item_street.getCode();
                            tvSsqx.setText(item_street.getName());

                            tvSsjd.setText("");
                            ssjdCode = "";
                            tvSssq.setText("");
                            sssqCode = "";
                        } else {
                            ssqxCode = "";
                        }
                    }
                }).show();
            }
        }
    }

    /**
     * Needs ssqxCode; a pick clears only the sssq label and code.
     */
    private void showSsjdDialog() {
        if (TextUtils.isEmpty(ssqxCode)) {
            showShortToast("请先选择所属区县");

        } else {
            sssqArray = null;

            if (ssjdArray != null && ssjdArray.length > 0) {

                new ItemDialog(context, ssjdArray, "选择街道", 0, new ItemDialog.OnDialogItemClickListener() {
                    @Override
                    public void onDialogItemClick(int flag, int where, String data) {
                        if (where != -1) {
                            AreaItem item_street = ssjd.get(where);
                            ssjdCode = item_street.getCode();
                            tvSsjd.setText(item_street.getName());

                            tvSssq.setText("");
                            sssqCode = "";
                        } else {
                            ssjdCode = "";
                        }
                    }
                }).show();
            }
        }
    }

    /**
     * End of the chain: nothing below to clear, and the chosen sssqCode is what submit returns.
     */
    private void showSssqDialog() {
        if (TextUtils.isEmpty(ssjdCode)) {
            showShortToast("请先选择所属街道");

        } else {

            if (sssqArray != null && sssqArray.length > 0) {

                new ItemDialog(context, sssqArray, "选择社区", 0, new ItemDialog.OnDialogItemClickListener() {
                    @Override
                    public void onDialogItemClick(int flag, int where, String data) {
                        if (where != -1) {
                            AreaItem item_street = sssq.get(where);
                            sssqCode = item_street.getCode();
                            tvSssq.setText(item_street.getName());
                        } else {
                            sssqCode = "";
                        }
                    }
                }).show();
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private class GetSf implements Runnable {
        @Override
        public void run() {
            // The shared lists are emptied and refilled on this worker thread; the main thread
            // reads them only in the runnable posted after the loop.
            sssf.clear();
            sssfTextList.clear();

            // The top level is requested with a fixed parent code; every lower fetch passes the
            // code chosen one level up.
            sssfDetail = WebServiceUtil.getDicCode("000000000000000","qgssdq");

            // A null or empty reply posts a failure toast; a reply of "[]" passes this check,
            // yields a zero-length array, and no dialog opens.
            if (sssfDetail != null && !"".equals(sssfDetail)) {
                try {
                    JSONArray jsonArray = new JSONArray(sssfDetail);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AreaItem item = new AreaItem();
                        // Each object must have "text" and "id"; a missing key throws
                        // JSONException, caught below, and no dialog opens.
                        String name = jsonArray.getJSONObject(i).getString("text");
                        item.setName(name);
                        item.setCode(jsonArray.getJSONObject(i).getString("id"));
                        sssfTextList.add(name);
                        sssf.add(item);
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The array is built right before the dialog opens, so its order
                            // matches the sssf list index for index.
                            sssfArray = sssfTextList.toArray(new String[sssfTextList.size()]);
                            showSssfDialog();
                            dismissProgressDialog();
                        }
                    });
                } catch (Exception e) {
                    // Parse failures are only logged; the list may stay partly filled until the
                    // next fetch clears it.
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast("获取数据失败");
                        dismissProgressDialog();
                    }
                });
            }
        }
    }

    /**
     * Same fetch, parse and post sequence as GetSf, for the sscs level.
     */
    private class GetCs implements Runnable {
        @Override
        public void run() {
            sscs.clear();
            sscsTextList.clear();

            // sssfCode is read when this thread runs, so it uses the value set by the latest sssf
            // pick or by the preset.
            sscsDetail = WebServiceUtil.getDicCode(sssfCode, "qgssdq");

            if (sscsDetail != null && !"".equals(sscsDetail)) {
                try {
                    JSONArray jsonArray = new JSONArray(sscsDetail);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AreaItem item = new AreaItem();
                        String name = jsonArray.getJSONObject(i).getString("text");
                        item.setName(name);
                        item.setCode(jsonArray.getJSONObject(i).getString("id"));
                        sscsTextList.add(name);
                        sscs.add(item);
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            sscsArray = sscsTextList.toArray(new String[sscsTextList.size()]);
                            showSscsDialog();
                            dismissProgressDialog();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast("获取数据失败");
                        dismissProgressDialog();
                    }
                });
            }
        }
    }

    /**
     * Same sequence for the ssqx level, keyed by the chosen sscsCode.
     */
    private class GetQx implements Runnable {
        @Override
        public void run() {
            ssqx.clear();
            ssqxTextList.clear();

            // When initView took the preset branch, sscsCode is already set, so this fetch works
            // without any earlier pick.
            ssqxDetail = WebServiceUtil.getDicCode(sscsCode,"qgssdq");

            if (ssqxDetail != null && !"".equals(ssqxDetail)) {
                try {
                    JSONArray jsonArray = new JSONArray(ssqxDetail);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AreaItem item = new AreaItem();
                        String name = jsonArray.getJSONObject(i).getString("text");
                        item.setName(name);
                        item.setCode(jsonArray.getJSONObject(i).getString("id"));
                        ssqxTextList.add(name);
                        ssqx.add(item);
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ssqxArray = ssqxTextList.toArray(new String[ssqxTextList.size()]);
                            showSsqxDialog();
                            dismissProgressDialog();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast("获取数据失败");
                        dismissProgressDialog();
                    }
                });
            }
        }
    }

    /**
     * Same sequence for the ssjd level, keyed by the chosen ssqxCode.
     */
    private class GetJd implements Runnable {
        @Override
        public void run() {
            ssjd.clear();
            ssjdTextList.clear();

            // An empty ssqxCode still reaches the service here; showSsjdDialog then shows the
            // toast instead of a list.
            ssjdDetail = WebServiceUtil.getDicCode(ssqxCode,"qgssdq");

            if (ssjdDetail != null && !"".equals(ssjdDetail)) {
                try {
                    JSONArray jsonArray = new JSONArray(ssjdDetail);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AreaItem item = new AreaItem();
                        String name = jsonArray.getJSONObject(i).getString("text");
                        item.setName(name);
                        item.setCode(jsonArray.getJSONObject(i).getString("id"));
                        ssjdTextList.add(name);
                        ssjd.add(item);
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ssjdArray = ssjdTextList.toArray(new String[ssjdTextList.size()]);
                            showSsjdDialog();
                            dismissProgressDialog();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast("获取数据失败");
                        dismissProgressDialog();
                    }
                });
            }
        }
    }

    /**
     * Same sequence for the sssq level, keyed by the chosen ssjdCode.
     */
    private class GetSq implements Runnable {
        @Override
        public void run() {
            sssq.clear();
            sssqTextList.clear();

            sssqDetail = WebServiceUtil.getDicCode(ssjdCode,"qgssdq");

            if (sssqDetail != null && !"".equals(sssqDetail)) {
                try {
                    JSONArray jsonArray = new JSONArray(sssqDetail);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AreaItem item = new AreaItem();
                        String name = jsonArray.getJSONObject(i).getString("text");
                        item.setName(name);
                        item.setCode(jsonArray.getJSONObject(i).getString("id"));
                        sssqTextList.add(name);
                        sssq.add(item);
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The last level's array is built here just before showSssqDialog
                            // reads it, as with every other level.
                            sssqArray = sssqTextList.toArray(new String[sssqTextList.size()]);
                            showSssqDialog();
                            dismissProgressDialog();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast("获取数据失败");
                        dismissProgressDialog();
                    }
                });
            }
        }
    }

    /**
     * Resolves names for the incoming code and fills every level's label and code, so the screen
     * opens with a complete chain.
     */
    private class GetValue implements Runnable {
        @Override
        public void run() {

            // Expected to return a JSON array whose objects carry one name per level under the
            // *_value keys.
            valueDetail = WebServiceUtil.getCodeName(code);

            if (valueDetail != null && !"".equals(valueDetail)) {
                try {
                    JSONArray jsonArray = new JSONArray(valueDetail);
                    // With several objects the last one's names win, while the codes come out the
                    // same each pass; with an empty array nothing changes, so labels show "" and
                    // codes stay empty.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        sscs_value = jsonArray.getJSONObject(i).getString("sscs_value");
                        ssjd_value = jsonArray.getJSONObject(i).getString("ssjd_value");
                        ssqx_value = jsonArray.getJSONObject(i).getString("ssqx_value");
                        sssf_value = jsonArray.getJSONObject(i).getString("sssf_value");
                        sssq_value = jsonArray.getJSONObject(i).getString("sssq_value");
                        // each level's code is a prefix of the full community code
                        sssfCode = code.substring(0,2);
                        sscsCode = code.substring(0,4);
                        ssqxCode = code.substring(0,6);
                        ssjdCode = code.substring(0,9);
                        sssqCode = code.substring(0,12);
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The codes were already set on the worker thread, so all five dialogs
                            // can be opened and submit succeeds at once, even before the user
                            // picks anything.
                            dismissProgressDialog();
                            tvSscs.setText(sscs_value);
                            tvSssf.setText(sssf_value);
                            tvSssq.setText(sssq_value);
                            tvSsjd.setText(ssjd_value);
                            tvSsqx.setText(ssqx_value);
                        }
                    });
                } catch (Exception e) {
                    // A parse or substring failure leaves the labels blank, with no failure toast.
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The failure toast runs on the main thread through handler, like every
                        // other UI change made from these workers.
                        showShortToast("获取数据失败");
                        dismissProgressDialog();
                    }
                });
            }
        }
    }
}
