/*
 * Shows the news list. onCreate binds the views and then runs initVariables (empty), initView,
 * initData and initListener. initView gives the list a vertical layout manager, and initData
 * attaches an adapter built from the activity alone, with no request made here. Tapping back or
 * dragging from the bottom finishes the activity.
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
import com.simple.adapter.AffairNewsAdapter;
import com.simple.base.AppBaseActivity;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;

import java.util.ArrayList;

/**
 * 政务新闻列表界面
 */
public class AffairNewsActivity extends AppBaseActivity implements BusinessResponse,
        View.OnClickListener,
        View.OnLongClickListener, OnBottomDragListener {

    private final static String TAG = "AffairAnswerActivity";
    @Bind(R.id.iv_return)
    ImageView ivReturn;
    @Bind(R.id.rv)
    RecyclerView rvNews;

    AffairNewsAdapter mAdapter;

    ArrayList<RequestParameter> params;

    AffairsModel affairsModel;

    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
        Intent intent = new Intent(context, AffairNewsActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news, this);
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

    }

    @Override
    public void initView() {
        // A RecyclerView lays out no items without a layout manager; initView runs before
        // initData, so the manager is in place when the adapter arrives.
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvNews.setLayoutManager(llm);
    }

    @Override
    public void initData() {
        // No item list is passed here, unlike the adapters on the answer and search screens.
        mAdapter = new AffairNewsAdapter(this);
        rvNews.setAdapter(mAdapter);
    }

    @Override
    public void OnMessageResponse(Object... results) {
        dismissProgressDialog();
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
    }


    @Override
    public void onDragBottom(boolean rightToLeft) {
        // The drag direction is ignored; finishing returns to whichever screen started this one.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // The back icon goes through onDragBottom, so both exits share the same finish.
                onDragBottom(false);
                break;
            default:
                break;
        }
    }

    /**
     * Returns false so long clicks are not consumed; this class registers no view for it.
     */
    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
