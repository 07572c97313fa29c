/*
 * Shows the status of one record, keyed by the s1 extra, as five sections that each read as done
 * or still to be completed, plus submit and delete actions. onCreate reads the launching extras
 * and fills the header. It then asks AffairsModel.getFlag for five flag strings and redraws the
 * sections when they arrive. Tapping a section opens one of five AddAffairActivity screens with
 * request code 1000; when one returns, onActivityResult either closes this screen or fetches the
 * flags again. Submit and delete both close the screen once the server reply contains "success",
 * and every network action first checks connectivity and shows a toast instead when offline.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.infrastructure.ui.AlertDialog;
import com.simple.adapter.AffairProcessAdapter;
import com.simple.base.AppBaseActivity;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;
import com.simple.utils.MyNetworkUtil;
import com.simple.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事项没有办件情况
 *
 */
public class AffairSearchNoStateActivity extends AppBaseActivity implements BusinessResponse, View.OnClickListener, View.OnLongClickListener, OnBottomDragListener {
    private static final String TAG = "AffairSearchDetailActivity";

    /**
     * Returns an intent with no extras. initVariables reads s1, title, hjfl and hjxz from it and
     * calls equals on hjxz and hjfl, so callers must add at least those two before starting the
     * activity.
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
        Intent localIntent = new Intent(context, AffairSearchNoStateActivity.class);

        return localIntent;
    }

    /**
     * s1 goes into every request and every editor intent; title, hjfl and hjxz come from the
     * launching intent.
     */
    private String s1;
    private String title;
    private String hjfl;
    private String hjxz;
    /**
     * Derived in initVariables and passed as the type extra to every editor; it stays null for any
     * hjxz/hjfl pair not listed there.
     */
    private String affairType;
    @Bind(R.id.iv_return)
    ImageView ivReturn;
    @Bind(R.id.tv_btn_submit)
    TextView btnSubmit;
    @Bind(R.id.tv_slbh)
    TextView tv_slbh;
    @Bind(R.id.tv_sqr)
    TextView tv_sqr;
    @Bind(R.id.tv_sxmc)
    TextView tv_sxmc;
    @Bind(R.id.tv_sszt)
    TextView tv_sszt;
    @Bind(R.id.tv_sqsj)
    TextView tv_sqsj;
    @Bind(R.id.ll_slbh)
    LinearLayout llSlbh;
    @Bind(R.id.iv_nfxx)
    ImageView ivNfxx;
    @Bind(R.id.iv_nvfxx)
    ImageView ivNvfxx;
    @Bind(R.id.iv_mqxz)
    ImageView ivMqxz;
    @Bind(R.id.iv_znxx)
    ImageView ivZnxx;
    @Bind(R.id.iv_zjxx)
    ImageView ivZjxx;
    @Bind(R.id.tv_nfxx)
    TextView tvNfxx;
    @Bind(R.id.tv_nvfxx)
    TextView tvNvfxx;
    @Bind(R.id.tv_mqxz)
    TextView tvMqxz;
    @Bind(R.id.tv_znxx)
    TextView tvZnxx;
    @Bind(R.id.tv_zjxx)
    TextView tvZjxx;
    /**
     * Each flag starts at "0", so every section shows the to-be-completed state until getFlag
     * answers. flagN counts as done only when it equals the string of its own number N.
     */
    private String flag1 = "0", flag2 = "0", flag3 = "0", flag4 = "0", flag5 = "0";
    AffairProcessAdapter mAdapter;
    /**
     * Holds only s1 and is reused by every initData call, including the refetch after an editor
     * returns.
     */
    ArrayList<RequestParameter> params;
    AffairsModel affairsModel;

    /**
     * ButterKnife.bind must run before initView, which writes to bound text views. intent is set
     * before initVariables because that method reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affairs_nostate, this);
        ButterKnife.bind(this);
        context = this;
        isAlive = true;
        intent = getIntent();
        initVariables();
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化变量
     */
    @Override
    public void initVariables() {
        s1 = intent.getStringExtra("s1");
        title = intent.getStringExtra("title");
        hjfl = intent.getStringExtra("hjfl");
        hjxz = intent.getStringExtra("hjxz");

        // Both known hjxz values make view_mqxz and ll_mqxz_parent visible, and hjfl picks the
        // type; for example hjxz "2" with hjfl "3" gives "ld_zaihun". Any other hjxz leaves
        // affairType null and the visibility as the layout sets it.
        if (hjxz.equals("1")) {
            if (hjfl.equals("1")) {
                affairType = "yihai";
            } else if (hjfl.equals("2")) {
                affairType = "erhai";
            } else if (hjfl.equals("3")) {
                affairType = "zaihun";

            }
            findViewById(R.id.view_mqxz).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_mqxz_parent).setVisibility(View.VISIBLE);
        } else if (hjxz.equals("2")) {
            if (hjfl.equals("1")) {
                affairType = "ld_yihai";
            } else if (hjfl.equals("2")) {
                affairType = "ld_erhai";
            } else if (hjfl.equals("3")) {
                affairType = "ld_zaihun";
            }
            findViewById(R.id.view_mqxz).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_mqxz_parent).setVisibility(View.VISIBLE);
        }

        params = new ArrayList<RequestParameter>();
        params.add(new RequestParameter("s1", String.class, s1));
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {

        tv_sxmc.setText(title);

        // The name comes from preferences under "name", or is empty if nothing was stored.
        tv_sqr.setText(PrefUtils.getString("name", "", context));

        // Runs with the default flags, so the sections render once before any data arrives.
        updateFlagView();

    }

    /**
     * A flag matching its number gets the xxws image and the text for editing the information.
     * Anything else gets xxbws and the text for completing it now. For example, flag3 = "3" marks
     * the mqxz section done, while flag3 = "1" leaves it incomplete.
     */
    private void updateFlagView() {
        if (flag1.equals("1")) {
            ivNfxx.setImageDrawable(getResources().getDrawable(R.drawable.xxws));
            tvNfxx.setText("信息修改");
        } else {
            ivNfxx.setImageDrawable(getResources().getDrawable(R.drawable.xxbws));
            tvNfxx.setText("立即完善");
        }

        if (flag2.equals("2")) {
            ivNvfxx.setImageDrawable(getResources().getDrawable(R.drawable.xxws));
            tvNvfxx.setText("信息修改");
        } else {
            ivNvfxx.setImageDrawable(getResources().getDrawable(R.drawable.xxbws));
            tvNvfxx.setText("立即完善");
        }

        if (flag3.equals("3")) {
            ivMqxz.setImageDrawable(getResources().getDrawable(R.drawable.xxws));
            tvMqxz.setText("信息修改");
        } else {
            ivMqxz.setImageDrawable(getResources().getDrawable(R.drawable.xxbws));
            tvMqxz.setText("立即完善");
        }

        if (flag4.equals("4")) {
            ivZnxx.setImageDrawable(getResources().getDrawable(R.drawable.xxws));
            tvZnxx.setText("信息修改");
        } else {
            ivZnxx.setImageDrawable(getResources().getDrawable(R.drawable.xxbws));
            tvZnxx.setText("立即完善");
        }

        if (flag5.equals("5")) {
            ivZjxx.setImageDrawable(getResources().getDrawable(R.drawable.xxws));
            tvZjxx.setText("信息修改");
        } else {
            ivZjxx.setImageDrawable(getResources().getDrawable(R.drawable.xxbws));
            tvZjxx.setText("立即完善");
        }
    }

    /**
     * 请求数据
     */
    @Override
    public void initData() {
        // Offline, nothing is requested and the flags keep their current values.
        if (!MyNetworkUtil.isNetAvailable(context)) {
            showShortToast("未检测到网络，请检查您的网络设置");
        } else {

            affairsModel = new AffairsModel(params, context);
            // The listener is registered before getFlag is called, so the reply has a handler.
            affairsModel.addResponseListener(new BusinessResponse() {
                @Override
                public void OnMessageResponse(Object... results) {
                    dismissProgressDialog();

                    try {
                        // The reply must be a JSON array whose first element is an object holding
                        // flag1 through flag5. Values go through toString, so a numeric 5 also
                        // matches "5". An empty array, bad JSON or a missing key throws
                        // JSONException, which is only printed. In that case the view is not
                        // redrawn, though flags read before the failing key are already updated.
                        JSONArray jsonArray = new JSONArray(results[0].toString());
                        JSONObject flagJSON = new JSONObject(jsonArray.get(0).toString());
                        flag1 = flagJSON.get("flag1").toString();
                        flag2 = flagJSON.get("flag2").toString();
                        flag3 = flagJSON.get("flag3").toString();
                        flag4 = flagJSON.get("flag4").toString();
                        flag5 = flagJSON.get("flag5").toString();

                        updateFlagView();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            });
            affairsModel.getFlag();
            // The listener above dismisses this dialog.
            showProgressDialog(com.simple.lib.R.string.loading);

        }
    }

    /**
     * Only dismisses the progress dialog; each request in this class reports through its own
     * anonymous listener.
     */
    @Override
    public void OnMessageResponse(Object... results) {
        dismissProgressDialog();
    }

    /**
     * Registers this activity for the return icon, the five section rows and the two header
     * buttons. Every id registered here has a case in onClick.
     */
    @Override
    public void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);

        findViewById(R.id.ll_nfxx).setOnClickListener(this);
        findViewById(R.id.ll_nvfxx).setOnClickListener(this);
        findViewById(R.id.ll_mqxz).setOnClickListener(this);
        findViewById(R.id.ll_znxx).setOnClickListener(this);
        findViewById(R.id.ll_zjxx).setOnClickListener(this);

        findViewById(R.id.tv_btn_right).setOnClickListener(this);
        findViewById(R.id.tv_btn_submit).setOnClickListener(this);
    }

    @Override
    public void onDragBottom(boolean rightToLeft) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                onDragBottom(false);
                break;
            // Asks for confirmation and calls delete only on the positive button.
            case R.id.tv_btn_right:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    new AlertDialog(context, "提醒", "您确定要删除吗？", true, 0, new AlertDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onDialogButtonClick(int requestCode, boolean isPositive) {
                            if (isPositive){
                                delete();
                            }
                        }
                    }).show();

                }
                break;
            // Each section row opens its own editor in edit mode with the same extras and request
            // code 1000, which onActivityResult handles. nfxx opens AddAffairActivity2, nvfxx
            // opens 3, mqxz opens 1, znxx opens 4 and zjxx opens 5.
            case R.id.ll_nfxx:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    toActivity(new Intent(this, AddAffairActivity2.class).putExtra("action", "edit").putExtra("s1", s1)
                            .putExtra("type", affairType).putExtra("hjxz", hjxz).putExtra("mode", "1"),1000);

                }
                break;
            case R.id.ll_nvfxx:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    toActivity(new Intent(this, AddAffairActivity3.class).putExtra("action", "edit").putExtra("s1", s1)
                            .putExtra("type", affairType).putExtra("hjxz", hjxz).putExtra("mode", "1"),1000);

                }
                break;
            case R.id.ll_mqxz:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    toActivity(new Intent(this, AddAffairActivity1.class).putExtra("action", "edit").putExtra("s1", s1)
                            .putExtra("type", affairType).putExtra("hjxz", hjxz).putExtra("mode", "1"),1000);

                }
                break;
            case R.id.ll_znxx:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    toActivity(new Intent(this, AddAffairActivity4.class).putExtra("action", "edit").putExtra("s1", s1)
                            .putExtra("type", affairType).putExtra("hjxz", hjxz).putExtra("mode", "1"),1000);

                }
                break;
            case R.id.ll_zjxx:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    toActivity(new Intent(this, AddAffairActivity5.class).putExtra("action", "edit").putExtra("s1", s1)
                            .putExtra("type", affairType).putExtra("hjxz", hjxz).putExtra("mode", "1"),1000);

                }
                break;
            // Only flag5 is checked before the confirmation is offered; the other four flags do
            // not affect it. Without "5", a toast asks the user to complete the information first.
            case R.id.tv_btn_submit:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    if (flag5.equals("5")) {
                        new AlertDialog(context, "提醒", "您是否确定需要提交申请单，提交后由工作人员进行处理？", true, 0, new AlertDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onDialogButtonClick(int requestCode, boolean isPositive) {
                                if (isPositive){
                                    submit();
                                }
                            }
                        }).show();

                    } else {
                        showShortToast("您有信息未完善，请完善后提交");
                    }
                }

                break;
        }

    }

    /**
     * Builds its own params list holding s1 and replaces affairsModel with a new model. A reply
     * containing "success" anywhere shows a toast and closes the screen; any other reply only
     * dismisses the dialog and leaves the screen open. results[0] is cast to String, so a
     * non-string reply throws ClassCastException.
     */
    private void submit() {
        if (!MyNetworkUtil.isNetAvailable(context)) {
            showShortToast("未检测到网络，请检查您的网络设置");
        } else {
            List<RequestParameter> params = new ArrayList<RequestParameter>();
            params.add(new RequestParameter("s1", String.class, s1));
            affairsModel = new AffairsModel(params, this);
            affairsModel.addResponseListener(new BusinessResponse() {
                @Override
                public void OnMessageResponse(Object... results) {
                    dismissProgressDialog();
                    String result = (String) results[0];
                    if (result.contains("success")) {
                        showShortToast("提交成功");
                        finish();
                    }
                }
            });
            affairsModel.updateSubmint();
        }
    }

    /**
     * Follows the same steps as submit but calls deleteApplyDate and shows a deletion message on
     * success.
     */
    private void delete() {
        if (!MyNetworkUtil.isNetAvailable(context)) {
            showShortToast("未检测到网络，请检查您的网络设置");
        } else {
            List<RequestParameter> params = new ArrayList<RequestParameter>();
            params.add(new RequestParameter("s1", String.class, s1));
            affairsModel = new AffairsModel(params, this);
            affairsModel.addResponseListener(new BusinessResponse() {
                @Override
                public void OnMessageResponse(Object... results) {
                    dismissProgressDialog();
                    String result = (String) results[0];
                    if (result.contains("success")) {
                        showShortToast("删除成功");
                        finish();
                    }
                }
            });
            affairsModel.deleteApplyDate();
        }
    }

    /**
     * Returning false leaves a long press unconsumed; no view in this class registers this
     * listener.
     */
    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000, which every section editor uses, is handled. RESULT_OK from an
        // editor closes this screen as well. Any other result, such as a cancel, refetches the
        // flags so the sections reflect the edits.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                finish();
            } else {
                initData();
            }
        }
    }
}
