/*
 * Lets the user pick an area through five cascading levels (sssf, sscs, ssqx, ssjd, sssq), each
 * chosen from a list dialog. A level's entries come from WebServiceUtil.getDicCode, queried with
 * the code chosen at the level above. A tap on a level's row starts a background Runnable that
 * fetches and parses the list, then posts back through handler to build that level's labels and
 * open its dialog. Picking an entry stores its code and clears every level below it. When started
 * with a "code" extra, GetValue instead prefills all five levels from one lookup, and submitting
 * returns the sssq text and code as the result.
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

public class SelectHjdqActivity extends AppBaseActivity implements BusinessResponse,View.OnClickListener ,View.OnLongClickListener,
        OnBottomDragListener {
    private static final String TAG="SelectSsdqActivity";

    /**
     * Created on the main thread in initVariables. The fetch threads post their UI work back
     * through it, so it must exist before any row tap or GetValue starts.
     */
    Handler handler;

    /**
     * Value of the "code" extra. When non-empty, initView prefills all levels from it, and
     * GetValue cuts it into prefixes, so it needs at least 12 characters.
     */
    String code;

    /**
     * Value of the "hjxz" extra. Only "1" has an effect, presetting the first two levels.
     */
    private String hjsxCode = "";

    /**
     * Display names filled by GetValue from its lookup response and later written to the labels on
     * the main thread.
     */
    private String sscs_value = "", ssjd_value = "", ssqx_value = "", sssf_value = "", sssq_value = "";

    private String valueDetail;

    @Bind(R.id.iv_return)
    ImageView ivReturn;

    /**
     * Items for the current sssf list, kept index-aligned with sssfTextList and sssfArray so a
     * dialog position maps straight to an item. The same pairing of item list, text list and array
     * holds at every level below.
     */
    private List<AreaItem> sssf = new ArrayList<>();

    List<String> sssfTextList = new ArrayList<>();

    /**
     * Code picked at this level, where empty means no choice. Each show dialog method checks the
     * parent level's code, and each fetch sends it as the parent, so these five codes drive the
     * cascade.
     */
    private String sssfCode = "";

    private List<AreaItem> sscs = new ArrayList<>();

    List<String> sscsTextList = new ArrayList<>();
    private String sscsCode = "";

    private List<AreaItem> ssqx = new ArrayList<>();

    List<String> ssqxTextList = new ArrayList<>();
    private String ssqxCode = "";

    private List<AreaItem> ssjd = new ArrayList<>();

    List<String> ssjdTextList = new ArrayList<>();
    private String ssjdCode = "";

    private List<AreaItem> sssq = new ArrayList<>();

    List<String> sssqTextList = new ArrayList<>();
    private String sssqCode = "";

    /**
     * Raw JSON text returned by the most recent getDicCode call at each level.
     */
    private String sssfDetail, sscsDetail, ssqxDetail, ssjdDetail, sssqDetail;

    /**
     * Labels for each level's dialog, built on the main thread after that level's fetch. Showing a
     * level's dialog nulls the arrays of the levels below it, and each fetch rebuilds its own
     * array right before opening its dialog.
     */
    private String[] sssfArray, sscsArray, ssqxArray, ssjdArray, sssqArray;

    @Bind(R.id.tv_sssq)
    TextView tvSssq;
    @Bind(R.id.tv_ssjd)
    TextView tvSsjd;
    @Bind(R.id.tv_ssqx)
    TextView tvSsqx;
    @Bind(R.id.tv_sscs)
    TextView tvSscs;
    @Bind(R.id.tv_sssf)
    TextView tvSssf;

    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
        return new Intent(context, SelectHjdqActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_hjdq_select, this);
        ButterKnife.bind(this);
        context = this;
        isAlive = true;

        // intent is read by initVariables and initView, so it is set first. initVariables must
        // also run before initView, which uses code and handler.
        intent = getIntent();
        initVariables();
        initView();
        initData();
        initListener();

    }

    @Override
    public void initVariables() {
        handler = new Handler();
        code = intent.getStringExtra("code");
    }

    @Override
    public void initView() {
        // A non-empty code takes priority: hjxz is then ignored, and GetValue fills every level in
        // the background behind a progress dialog.
        hjsxCode = intent.getStringExtra("hjxz");
        if (!TextUtils.isEmpty(code)) {
            showProgressDialog("正在加载...");
            new Thread(new GetValue()).start();
        } else {

            // With no code, hjxz "1" presets the first two levels with fixed codes and names, so
            // the user can start at ssqx. Any other value leaves all levels empty.
            if (!TextUtils.isEmpty(hjsxCode)) {
                if (hjsxCode.equals("1")) {
                    sssfCode = "32";
                    sscsCode = "3204";
                    tvSscs.setText("常州市");
                    tvSssf.setText("江苏省");
                }
            }

        }

    }

    @Override
    public void initData() {

    }

    /**
     * Dismisses the progress dialog whenever a business response arrives, whatever its content.
     */
    @Override
    public void OnMessageResponse(Object... objects) {
        dismissProgressDialog();
    }

    @Override
    public void initListener() {
        // The level rows, not the labels inside them, take the taps. The return and submit images
        // share the same onClick.
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.ll_sssf).setOnClickListener(this);
        findViewById(R.id.ll_sscs).setOnClickListener(this);
        findViewById(R.id.ll_ssqx).setOnClickListener(this);
        findViewById(R.id.ll_ssjd).setOnClickListener(this);
        findViewById(R.id.ll_sssq).setOnClickListener(this);
        findViewById(R.id.iv_submit).setOnClickListener(this);

    }

    /**
     * Closes the activity without setting a result; the return button reuses this.
     */
    @Override
    public void onDragBottom(boolean b) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each row tap shows a progress dialog and starts a new fetch thread for that level. The
        // thread reads the parent's code when it runs, and its posted callback dismisses the
        // progress dialog.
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

    /**
     * Only a chosen sssq is accepted. Its label text and code go back as the "text" and "code"
     * extras with RESULT_OK, and both come from the same pick or from GetValue. Otherwise a toast
     * asks the user to choose a community, and the activity stays open.
     */
    private void submit() {
        if (!sssqCode.equals("")) {
            Intent intent = new Intent(this, AddAffairActivity1.class);
            intent.putExtra("text", tvSssq.getText().toString());
            intent.putExtra("code", sssqCode);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showShortToast("请选择社区");
        }
    }


    /**
     * Opens the sssf dialog, which has no parent to check. If the array is null or empty, nothing
     * is shown, though the calling fetch still dismisses the progress dialog.
     */
    private void showSssfDialog() {
        sscsArray = null;
        ssqxArray = null;
        ssjdArray = null;
        sssqArray = null;
        if (sssfArray != null && sssfArray.length > 0) {
            ItemDialog itemDialog = new ItemDialog(context, sssfArray, "选择省份", 0,
                    new ItemDialog.OnDialogItemClickListener() {
                        @Override
                        public void onDialogItemClick(int i, int selectedPosition, String s) {
                            // A selectedPosition of -1 means no entry was picked; then only
                            // sssfCode is cleared, and the labels keep their text. A real pick
                            // indexes sssf, which lines up with sssfArray, and clears all four
                            // deeper codes and labels so none outlives a changed parent.
                            if (selectedPosition != -1) {
                                AreaItem itemStreet = sssf.get(selectedPosition);
                                sssfCode = itemStreet.getCode();
                                tvSssf.setText(itemStreet.getName());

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
                    });
            itemDialog.show();
        }


    }

    private void showSscsDialog() {
        // GetCs queries even when sssfCode is empty. If that query returned data, this check still
        // blocks the dialog and shows a toast instead.
        if (TextUtils.isEmpty(sssfCode)) {
            showShortToast("请先选择所属省份");
        } else {
            ssqxArray = null;
            ssjdArray = null;
            sssqArray = null;
            if (sscsArray != null && sscsArray.length > 0) {

                ItemDialog itemDialog = new ItemDialog(context, sscsArray, "选择城市", 0,
                        new ItemDialog.OnDialogItemClickListener() {
                            @Override
                            public void onDialogItemClick(int i, int selectedPosition, String s) {
                                // Picking clears the three deeper levels; this is the sssf
                                // dialog's pattern, starting one level lower.
                                if (selectedPosition != -1) {
                                    AreaItem itemStreet = sscs.get(selectedPosition);
                                    sscsCode = itemStreet.getCode();
                                    tvSscs.setText(itemStreet.getName());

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
                        });
                itemDialog.show();
            }
        }


    }

    private void showSsqxDialog() {
        // Requires a sscs choice before opening; a pick here clears ssjd and sssq.
        if (TextUtils.isEmpty(sscsCode)) {
            showShortToast("请先选择所属城市");
        } else {
            ssjdArray = null;
            sssqArray = null;
            if (ssqxArray != null && ssqxArray.length > 0) {
                ItemDialog itemDialog = new ItemDialog(context, ssqxArray, "选择区县", 0,
                        new ItemDialog.OnDialogItemClickListener() {
                            @Override
                            public void onDialogItemClick(int i, int selectedPosition, String s) {
                                if (selectedPosition != -1) {
                                    AreaItem itemStreet = ssqx.get(selectedPosition);
                                    ssqxCode = itemStreet.getCode();
                                    tvSsqx.setText(itemStreet.getName());

                                    tvSsjd.setText("");
                                    ssjdCode = "";

                                    tvSssq.setText("");
                                    sssqCode = "";
                                } else {
                                    ssqxCode = "";
                                }
                            }
                        });
                itemDialog.show();
            }
        }

    }

    private void showSsjdDialog() {
        // Requires a ssqx choice before opening; a pick here clears only sssq.
        if (TextUtils.isEmpty(ssqxCode)) {
            showShortToast("请先选择所属区县");
        } else {
            sssqArray = null;
            if (ssjdArray != null && ssjdArray.length > 0) {
                ItemDialog itemDialog = new ItemDialog(context, ssjdArray, "选择街道", 0,
                        new ItemDialog.OnDialogItemClickListener() {
                            @Override
                            public void onDialogItemClick(int i, int selectedPosition, String s) {
                                if (selectedPosition != -1) {
                                    AreaItem itemStreet = ssjd.get(selectedPosition);
                                    ssjdCode = itemStreet.getCode();
                                    tvSsjd.setText(itemStreet.getName());

                                    tvSssq.setText("");
                                    sssqCode = "";
                                } else {
                                    ssjdCode = "";
                                }
                            }
                        });
                itemDialog.show();
            }
        }

    }

    private void showSssqDialog() {

        // Last level: a pick sets sssqCode, which submit requires, and clears nothing else.
        if (TextUtils.isEmpty(ssjdCode)) {
            showShortToast("请先选择所属街道");
        } else {
            if (sssqArray != null && sssqArray.length > 0) {
                ItemDialog itemDialog = new ItemDialog(context, sssqArray, "选择社区", 0,
                        new ItemDialog.OnDialogItemClickListener() {
                            @Override
                            public void onDialogItemClick(int i, int selectedPosition, String s) {
                                if (selectedPosition != -1) {
                                    AreaItem itemSssq = sssq.get(selectedPosition);
                                    sssqCode = itemSssq.getCode();
                                    tvSssq.setText(itemSssq.getName());

                                } else {
                                    sssqCode = "";
                                }
                            }
                        });
                itemDialog.show();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs off the main thread. It clears the sssq lists, fetches the children of ssjdCode, and
     * parses each array element's "text" and "id" into a name and a code. For example, a response
     * with two objects yields two entries in sssqTextList and two items with matching codes, so
     * sssqArray has length 2 and position 1 in the dialog picks the second item.
     */
    private class GetSq implements Runnable {

        @Override
        public void run() {
            sssq.clear();
            sssqTextList.clear();
            sssqDetail = WebServiceUtil.getDicCode(ssjdCode, "qgssdq");
            // A null or empty response posts a failure toast and dismisses the progress dialog. A
            // response that does not parse, or lacks a key, lands in the catch, which prints the
            // trace and dismisses the dialog.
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
                    // The array and dialog are built only in this posted Runnable, on the main
                    // thread. An empty JSON array still reaches here; the array is then empty, and
                    // showSssqDialog opens nothing.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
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
     * Same steps as GetSq, one level up: fetches the children of ssqxCode into ssjd and
     * ssjdTextList, then opens the ssjd dialog on the main thread.
     */
    private class GetJd implements Runnable {

        @Override
        public void run() {
            ssjd.clear();
            ssjdTextList.clear();
            ssjdDetail = WebServiceUtil.getDicCode(ssqxCode, "qgssdq");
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
     * Same steps as GetSq: fetches the children of sscsCode into ssqx and ssqxTextList, then opens
     * the ssqx dialog.
     */
    private class GetQx implements Runnable {

        @Override
        public void run() {
            ssqx.clear();
            ssqxTextList.clear();
            ssqxDetail = WebServiceUtil.getDicCode(sscsCode, "qgssdq");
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
     * Same steps as GetSq: fetches the children of sssfCode into sscs and sscsTextList, then opens
     * the sscs dialog.
     */
    private class GetCs implements Runnable {

        @Override
        public void run() {
            sscs.clear();
            sscsTextList.clear();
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
     * Top-level fetch. Its parent argument is a fixed code rather than a chosen one, so it needs
     * no earlier pick and can run at any time.
     */
    private class GetSf implements Runnable {

        @Override
        public void run() {
            sssf.clear();
            sssfTextList.clear();
            sssfDetail = WebServiceUtil.getDicCode("000000000000000", "qgssdq");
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
                            sssfArray = sssfTextList.toArray(new String[sssfTextList.size()]);
                            showSssfDialog();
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
     * Prefills all levels from the code extra. getCodeName returns a JSON array whose objects
     * carry the five display names. The codes are not read from it but cut from code itself as
     * prefixes of length 2, 4, 6, 9 and 12. For example, "ABCDEFGHIJKL" gives AB, ABCD, ABCDEF,
     * ABCDEFGHI and ABCDEFGHIJKL.
     */
    private class GetValue implements Runnable {

        @Override
        public void run() {

            valueDetail = WebServiceUtil.getCodeName(code);
            if (valueDetail != null && !"".equals(valueDetail)) {
                try {
                    JSONArray jsonArray = new JSONArray(valueDetail);
                    // Every element overwrites the same fields, so the last element wins. An empty
                    // array leaves the names at "" and the codes unchanged, and the labels are
                    // still set to those empty names.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        sscs_value = jsonArray.getJSONObject(i).getString("sscs_value");
                        ssjd_value = jsonArray.getJSONObject(i).getString("ssjd_value");
                        ssqx_value = jsonArray.getJSONObject(i).getString("ssqx_value");
                        sssf_value = jsonArray.getJSONObject(i).getString("sssf_value");
                        sssq_value = jsonArray.getJSONObject(i).getString("sssq_value");


                        // substring throws when code is shorter than 12 characters. The catch only
                        // prints the trace and dismisses the progress dialog, so the labels stay
                        // as they were and codes cut before the failure stay set. For example, an
                        // 8-character code sets the first three codes and then fails at the ssjd
                        // cut.
                        sssfCode = code.substring(0, 2);
                        sscsCode = code.substring(0, 4);
                        ssqxCode = code.substring(0, 6);
                        ssjdCode = code.substring(0, 9);
                        sssqCode = code.substring(0, 12);

                    }
                    // Labels are written here on the main thread, using the values the loop stored
                    // in the fields.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            dismissProgressDialog();
                            tvSscs.setText(sscs_value);
                            tvSssf.setText(sssf_value);
                            tvSssq.setText(sssq_value);
                            tvSsjd.setText(ssjd_value);
                            tvSsqx.setText(ssqx_value);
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
     * Returns false, so a long click is never reported as handled.
     */
    @Override
    public boolean onLongClick(View v) {
        return false;
    }

}
