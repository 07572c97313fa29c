/*
 * Shows the status and step history of one affair identified by the s1 extra, and lets the user
 * reopen its form sections or submit changes. onCreate sets the call order: the layout is inflated
 * and bound, initVariables reads the intent into fields, initView sets up the list and section
 * handlers, and initData asks AffairsModel for the procedure list. The response fills the summary
 * from the first entry, maps its state code to a label, shows or hides the edit controls and hands
 * the remaining entries to AffairProcessAdapter. The top-right button either opens the completion
 * picture or, after confirmation, sends an update through a fresh AffairsModel.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.simple.entity.AffairProcess;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;
import com.simple.utils.MyNetworkUtil;
import com.simple.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class AffairSearchDetailActivity extends AppBaseActivity implements BusinessResponse, View.OnClickListener, View.OnLongClickListener, OnBottomDragListener {

    private static final String TAG = "AffairSearchDetailActivity";

    /**
     * Despite its name this is an ImageView bound to tv_btn_right; it acts both as the submit
     * control and, for finished affairs, as the picture icon.
     */
    @Bind(R.id.tv_btn_right)
    ImageView btnSubmit;

    @Bind(R.id.iv_return)
    ImageView ivReturn;

    @Bind(R.id.recyclerview)
    RecyclerView rvAffairs;

    /**
     * Created only when procedure data arrives, over the list with its first entry removed.
     */
    AffairProcessAdapter mAdapter;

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

    @Bind(R.id.ll_nfxx)
    LinearLayout llNfxx;

    @Bind(R.id.ll_nvfxx)
    LinearLayout llNvfxx;

    @Bind(R.id.ll_mqxz)
    LinearLayout llMqxz;

    @Bind(R.id.ll_znxx)
    LinearLayout llZnxx;

    @Bind(R.id.ll_zjxx)
    LinearLayout llZjxx;

    @Bind(R.id.ll_bllc)
    LinearLayout llBllc;

    private String title;

    /**
     * Read from the s1 extra; sent as the s1 request parameter for both the procedure lookup and
     * the update, and forwarded to every section editor.
     */
    private String s1;

    /**
     * Set only in initVariables from hjxz and hjfl; stays null for any other combination and is
     * forwarded as the type extra.
     */
    private String affairType;  //结婚类型

    private String bjpicurl;

    /**
     * Raw state extra from the launching intent, compared with the label 已办结 rather than a numeric
     * code, and independent of the state loaded from the server.
     */
    private String stateLC;

    private String hjfl;

    private String hjxz;

    AffairsModel affairsModel;

    ArrayList<RequestParameter> params;

    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    /**
     * Returns an intent with no extras, so callers must add s1 and the other extras that
     * initVariables reads.
     */
    public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
        Intent intent = new Intent(context, AffairSearchDetailActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affairs_detail, this);
        // Binding must follow setContentView so the views exist, and precede initView, which
        // dereferences the bound fields.
        ButterKnife.bind(this);
        context = this;
        isAlive = true;
        // intent must be assigned before initVariables reads its extras; initView and initData
        // then rely on the fields and params it fills.
        intent = getIntent();
        initVariables();
        initView();
        initData();
        initListener();
    }

    /**
     * Derives affairType from hjxz and hjfl. hjxz 1 gives yihai, erhai or zaihun for hjfl 1, 2 or
     * 3, and hjxz 2 gives the same names prefixed with ld_; for example, hjxz 2 and hjfl 3 give
     * ld_zaihun.
     */
    @Override
    public void initVariables() {
        s1 = intent.getStringExtra("s1");
        title = intent.getStringExtra("title");
        hjfl = intent.getStringExtra("hjfl");
        hjxz = intent.getStringExtra("hjxz");
        // hjfl is read only when hjxz is 1 or 2, so it must be present then. Either branch shows
        // ll_mqxz_parent even when hjfl matches none of 1 to 3.
        if (!TextUtils.isEmpty(hjxz)) {
            if (hjxz.equals("1")) {
                if (hjfl.equals("1")) {
                    affairType = "yihai";
                } else if (hjfl.equals("2")) {
                    affairType = "erhai";
                } else if (hjfl.equals("3")) {
                    affairType = "zaihun";
                }
                findViewById(R.id.ll_mqxz_parent).setVisibility(View.VISIBLE);
            } else if (hjxz.equals("2")) {
                if (hjfl.equals("1")) {
                    affairType = "ld_yihai";
                } else if (hjfl.equals("2")) {
                    affairType = "ld_erhai";
                } else if (hjfl.equals("3")) {
                    affairType = "ld_zaihun";
                }
                findViewById(R.id.ll_mqxz_parent).setVisibility(View.VISIBLE);
            }
        }
        stateLC = intent.getStringExtra("state");
        bjpicurl = intent.getStringExtra("bjpicurl");
        // This single-parameter list feeds only the procedure request in initData; submit builds
        // its own.
        params = new ArrayList<>();
        params.add(new RequestParameter("s1", String.class, s1));
    }

    @Override
    public void initView() {
        //切换焦点
        llBllc.setFocusable(true);
        llBllc.setFocusableInTouchMode(true);
        llBllc.requestFocus();

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvAffairs.setLayoutManager(llm);
        // Nested scrolling is off so the list scrolls with its enclosing layout instead of on its
        // own.
        rvAffairs.setNestedScrollingEnabled(false);

        // Each section row opens its own editor in edit mode with the same s1, type, hjxz and mode
        // 1 extras: AddAffairActivity2 here, 3 for llNvfxx, 1 for llMqxz, 4 for llZnxx and 5 for
        // llZjxx. When the network check fails, only a toast appears.
        llNfxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    toActivity(new Intent(AffairSearchDetailActivity.this, AddAffairActivity2.class).putExtra("action", "edit").putExtra("s1", s1).putExtra("type", affairType).putExtra("hjxz", hjxz).putExtra("mode", "1"));
                }
            }
        });
        llNvfxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    toActivity(new Intent(AffairSearchDetailActivity.this, AddAffairActivity3.class).putExtra("action", "edit").putExtra("s1", s1).putExtra("type", affairType).putExtra("hjxz", hjxz).putExtra("mode", "1"));
                }
            }
        });
        llMqxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    toActivity(new Intent(AffairSearchDetailActivity.this, AddAffairActivity1.class).putExtra("action", "edit").putExtra("s1", s1).putExtra("type", affairType).putExtra("hjxz", hjxz).putExtra("mode", "1"));
                }
            }
        });
        llZnxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    toActivity(new Intent(AffairSearchDetailActivity.this, AddAffairActivity4.class).putExtra("action", "edit").putExtra("s1", s1).putExtra("type", affairType).putExtra("hjxz", hjxz).putExtra("mode", "1"));
                }
            }
        });
        llZjxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    toActivity(new Intent(AffairSearchDetailActivity.this, AddAffairActivity5.class).putExtra("action", "edit").putExtra("s1", s1).putExtra("type", affairType).putExtra("hjxz", hjxz).putExtra("mode", "1"));
                }
            }
        });
    }

    @Override
    public void initData() {
        // Without a network, only a toast appears and no model is created, so affairsModel stays
        // null until submit builds one.
        if (!MyNetworkUtil.isNetAvailable(context)) {
            showShortToast("未检测到网络，请检查您的网络设置");
        } else {
            affairsModel = new AffairsModel(params, context);
            affairsModel.addResponseListener(new BusinessResponse() {
                @Override
                public void OnMessageResponse(Object... results) {
                    dismissProgressDialog();
                    // results[0] is cast unchecked to a list of AffairProcess. An empty list
                    // leaves every view unchanged, though the dialog is still dismissed.
                    List<AffairProcess> items = (List<AffairProcess>) results[0];
                    if (items.size() > 0) {
                        AffairProcess lastProcess = items.get(0);
                        tv_sxmc.setText(lastProcess.getTitle());
                        tv_sqr.setText(lastProcess.getSqr());
                        if (lastProcess.getBzsj() != null && !TextUtils.isEmpty(lastProcess.getBzsj())) {
                            // Shows only the first 19 characters of bzsj, so a non-empty value
                            // must be at least that long.
                            tv_sqsj.setText(lastProcess.getBzsj().substring(0, 19));
                        }
                        tv_slbh.setText(lastProcess.getBh());
                        if (TextUtils.isEmpty(lastProcess.getBh())) {
                            llSlbh.setVisibility(View.GONE);
                        } else {
                            llSlbh.setVisibility(View.VISIBLE);
                        }
                        // Maps the server code to a label: 0 is pending, 1, 4 and 6 are in
                        // progress, 2 is returned for more documents, 3 is not accepted and 5 is
                        // finished. Only 0 and 2 are also saved under the state preference, and
                        // only 2 shows the edit controls. Any other code is displayed as received
                        // and leaves the controls as the layout set them.
                        String state = lastProcess.getState();
                        if (state.equals("0")) {
                            state = "待办理";
                            PrefUtils.putString("state", "0", getBaseContext());
                            hideEditOption();
                        } else if (state.equals("1")) {
                            state = "办理中";
                            hideEditOption();
                        } else if (state.equals("2")) {
                            state = "补证退回";
                            PrefUtils.putString("state", "2", getBaseContext());
                            showEditOption();
                        } else if (state.equals("3")) {
                            state = "不予受理";
                            hideEditOption();
                        } else if (state.equals("5")) {
                            // For code 5 the notice area is hidden but the button stays visible
                            // with the zjyl image; its click opens the picture only if stateLC
                            // also carries the finished label.
                            state = "已办结";
                            findViewById(R.id.ll_xxtx).setVisibility(View.GONE);
                            btnSubmit.setVisibility(View.VISIBLE);
                            btnSubmit.setImageResource(R.drawable.zjyl);
                        } else if (state.equals("4") || state.equals("6")) {
                            state = "办理中";
                            hideEditOption();
                        }
                        tv_sszt.setText(state);
                        // Removes the entry already shown in the summary, so the adapter lists
                        // only the remaining steps.
                        items.remove(0);
                        mAdapter = new AffairProcessAdapter(AffairSearchDetailActivity.this, items);
                        rvAffairs.setAdapter(mAdapter);
                    }
                }
            });
            // The request starts before the progress dialog is shown, and the listener above
            // dismisses the dialog.
            affairsModel.getProcedure();
            showProgressDialog(com.simple.lib.R.string.loading);
        }
    }

    /**
     * Hides the notice area ll_xxtx together with the top-right button; showEditOption below
     * reveals both.
     */
    private void hideEditOption() {
        findViewById(R.id.ll_xxtx).setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
    }

    private void showEditOption() {
        findViewById(R.id.ll_xxtx).setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * Only closes the progress dialog; both requests here report to their own anonymous listeners
     * rather than to the activity.
     */
    @Override
    public void OnMessageResponse(Object... obj) {
        dismissProgressDialog();
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.tv_btn_right).setOnClickListener(this);
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    @Override
    public void onDragBottom(boolean rightToLeft) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onDragBottom(false);
                break;
            case R.id.tv_btn_right:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    // Decides by the state extra passed at launch, not by the state loaded from
                    // the server. The finished label opens ImageShower with bjpicurl; anything
                    // else asks for confirmation and submits only on the positive button.
                    if ("已办结".equals(stateLC)) {
                        toActivity(new Intent(this, ImageShower.class).putExtra("bjpicurl", bjpicurl));
                    } else {
                        new AlertDialog(context, "提醒", "您是否确定需要提交修改，提交后由工作人员进行处理？", true, 0, new AlertDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onDialogButtonClick(int requestCode, boolean isPositive) {
                                if (isPositive) {
                                    submit();
                                }
                            }
                        }).show();
                    }
                }
                break;
        }
    }

    /**
     * Repeats the finished check, then builds a fresh s1 parameter list and a new AffairsModel
     * that replaces the field, so the update response reaches only the listener added here.
     */
    private void submit() {
        if ("已办结".equals(stateLC)) {
            toActivity(new Intent(this, ImageShower.class).putExtra("bjpicurl", bjpicurl));
        } else {
            List<RequestParameter> params = new ArrayList<>();
            params.add(new RequestParameter("s1", String.class, s1));
            affairsModel = new AffairsModel(params, this);
            affairsModel.addResponseListener(new BusinessResponse() {
                @Override
                public void OnMessageResponse(Object... results) {
                    dismissProgressDialog();
                    // results[0] is read as a string: any value containing success shows a toast
                    // and closes the screen, while other values only dismiss the dialog with no
                    // message.
                    String codeStr = (String) results[0];
                    if (codeStr.contains("success")) {
                        showShortToast("提交成功");
                        finish();
                    }

                }
            });
            affairsModel.updateSubmint();
        }

    }

}
