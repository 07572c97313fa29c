/*
 * Offers six incentive entries plus a back arrow, and opens IncentiveDetailActivity for the entry
 * tapped. Each click stores a type code from "1" to "6" and a display title in fields.
 * startActivity then sends both as the "type" and "title" extras, and the detail screen picks its
 * tabs from that type. The back arrow and a bottom drag both finish the activity.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.simple.base.AppBaseActivity;
import com.simple.syfw.R;

public class IncentiveEntryActivity extends AppBaseActivity implements View.OnClickListener, View.OnLongClickListener, OnBottomDragListener{

    private static final String TAG = "AffairsEntryActivity";

    /**
     * Filled by ButterKnife.bind in onCreate through the generated view binder, so it is null
     * until then.
     */
    @Bind(R.id.iv_return)
    ImageView ivReturn;
    /**
     * Set together with title in each click branch, right before startActivity reads them.
     */
    private String incentiveType;
    private String title;

    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, boolean exitByDoubleClick) {
        Intent intent = new Intent(context, IncentiveEntryActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incentive_entry,this);
        // Binding runs after setContentView because it looks views up in the inflated layout.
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
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The six rows and the back arrow all route to onClick, which tells them apart by view id.
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.ll_jl1).setOnClickListener(this);
        findViewById(R.id.ll_jl2).setOnClickListener(this);
        findViewById(R.id.ll_jl3).setOnClickListener(this);
        findViewById(R.id.ll_jl4).setOnClickListener(this);
        findViewById(R.id.ll_jl5).setOnClickListener(this);
        findViewById(R.id.ll_jl6).setOnClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void onDragBottom(boolean isSlideToRight) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                onDragBottom(false);
                break;
            case R.id.ll_jl1:
                incentiveType="1";
                title="独生子女父母奖励金";
                startActivity();
                break;
            case R.id.ll_jl2:
                incentiveType="2";
                title="农村部分计划生育家庭奖励扶助";
                startActivity();
                break;
            case R.id.ll_jl3:
                incentiveType="3";
                title="计划生育特别扶助金";
                startActivity();
                break;
            case R.id.ll_jl4:
                incentiveType="4";
                title="企业持证退休人员一次性奖励金";
                startActivity();
                break;
            case R.id.ll_jl5:
                incentiveType="5";
                title="城镇非从业居民一次性奖励金";
                startActivity();
                break;
            case R.id.ll_jl6:
                incentiveType="6";
                title="人口和计划生育公益金";
                startActivity();
                break;
            default:
                break;
        }

    }

    /**
     * Takes no arguments and reads the two fields, so it must only be called after a click branch
     * has set both.
     */
    private void startActivity() {
        toActivity(new Intent(IncentiveEntryActivity.this, IncentiveDetailActivity.class)
                .putExtra("type",incentiveType)
                .putExtra("title",title));
    }
}
