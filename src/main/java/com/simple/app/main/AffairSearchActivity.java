/*
 * Loads the user's affairs and shows them as a list, or a no-data panel when none come back.
 * onCreate binds the views and runs initVariables, initView, initData and initListener in order.
 * initVariables keeps the saved usercode as the request parameter. initData checks the network and
 * asks a new AffairsModel for the affair info, and the model's callback chooses between the list
 * and the empty panel. Returning from a started activity runs initData again, so the list reloads.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.simple.adapter.AffairSearchAdapter;
import com.simple.base.AppBaseActivity;
import com.simple.entity.AffairItem;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;
import com.simple.utils.ListUtils;
import com.simple.utils.MyNetworkUtil;
import com.simple.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 政务查询/列表界面
 */
public class AffairSearchActivity extends AppBaseActivity implements BusinessResponse,
        View.OnClickListener,
        View.OnLongClickListener, OnBottomDragListener {

    private final static String TAG = "AffairSearchActivity";
    @Bind(R.id.iv_return)
    ImageView ivReturn;
    @Bind(R.id.rv)
    RecyclerView rvAffairs;

    /**
     * Kept as a field and also placed in params; params is built only once, so a reload reuses the
     * usercode read at creation.
     */
    private String usercode;
    AffairSearchAdapter mAdapter;

    ArrayList<RequestParameter> params;

    AffairsModel affairsModel;

    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
        Intent intent = new Intent(context, AffairSearchActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affairs_serach, this);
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
        usercode = PrefUtils.getString("usercode", "", getApplicationContext());
        params = new ArrayList<>();
        params.add(new RequestParameter("usercode", String.class, usercode));
    }

    @Override
    public void initView() {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvAffairs.setLayoutManager(llm);
    }

    @Override
    public void initData() {
        // With no network, only a toast appears: no dialog is shown, and the list keeps whatever
        // state it had.
        if (!MyNetworkUtil.isNetAvailable(context)) {
            showShortToast("未检测到网络，请检查您的网络设置");
        } else {
            // A new model and listener are created on every call, including reloads from
            // onActivityResult.
            affairsModel = new AffairsModel(params, context);
            affairsModel.addResponseListener(new BusinessResponse() {
                @Override
                public void OnMessageResponse(Object... results) {
                    dismissProgressDialog();
                    List<AffairItem> items = (List<AffairItem>) results[0];
                    // ListUtils.isEmpty decides the branch: a non-empty list shows the list and
                    // hides the no-data panel, and otherwise the reverse happens.
                    if (!ListUtils.isEmpty(items)) {
                        rvAffairs.setVisibility(View.VISIBLE);
                        findViewById(R.id.layout_no_data).setVisibility(View.GONE);
                        // Each load replaces the adapter with one over the new items.
                        mAdapter = new AffairSearchAdapter(AffairSearchActivity.this, items);
                        rvAffairs.setAdapter(mAdapter);
                    } else {
                        rvAffairs.setVisibility(View.GONE);
                        findViewById(R.id.layout_no_data).setVisibility(View.VISIBLE);
                    }
                }
            });
            affairsModel.getAffairInfo();
            // Shown only in the network branch, matching the dismiss in the callback.
            showProgressDialog(com.simple.lib.R.string.loading);
        }
    }

    @Override
    public void OnMessageResponse(Object... results) {
        dismissProgressDialog();
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
        // The no-data panel's back button shares the back icon's handler through the fall-through
        // case below.
        findViewById(R.id.btn_no_data_back).setOnClickListener(this);
    }


    @Override
    public void onDragBottom(boolean rightToLeft) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
            case R.id.btn_no_data_back:
                onDragBottom(false);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code, including cancelled ones, so every return to this
        // screen triggers a fresh load.
        initData();
    }


}
