/*
 * Shows the current user's replies as a vertical list. onCreate sets the layout and binds the
 * views, then runs initVariables, initView, initData and initListener in that order. Those steps
 * make the saved usercode the single request parameter, give the list a layout manager, and ask an
 * AffairsModel built from those parameters for the user's advice. The model's callback then puts a
 * new adapter on the list. The back icon and a bottom drag both close the screen.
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
import com.simple.adapter.AffairAnswerAdapter;
import com.simple.base.AppBaseActivity;
import com.simple.entity.AnswerItem;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;
import com.simple.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 政务回复列表界面
 */
public class AffairAnswerActivity extends AppBaseActivity implements BusinessResponse,
        View.OnClickListener,
        View.OnLongClickListener, OnBottomDragListener {

    private final static String TAG = "AffairAnswerActivity";
    @Bind(R.id.iv_return)
    ImageView ivReturn;
    @Bind(R.id.rv)
    RecyclerView rvAnswer;

    AffairAnswerAdapter mAdapter;

    ArrayList<RequestParameter> params;

    AffairsModel affairsModel;

    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    /**
     * The flag is ignored, so both overloads produce the same plain intent.
     */
    public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
        Intent intent = new Intent(context, AffairAnswerActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer, this);
        ButterKnife.bind(this);
        context = this;
        isAlive = true;
        intent = getIntent();
        // Order matters: initData reads the params built by initVariables and the context set
        // above, and every step relies on the views that ButterKnife.bind has already filled in.
        initVariables();
        initView();
        initData();
        initListener();
    }

    @Override
    public void initVariables() {
        // When no usercode is stored, the empty-string default is still sent as the parameter's
        // value.
        String usercode = PrefUtils.getString("usercode", "", getApplicationContext());
        params = new ArrayList<>();
        params.add(new RequestParameter("usercode", String.class, usercode));
    }

    @Override
    public void initView() {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvAnswer.setLayoutManager(llm);
    }

    @Override
    public void initData() {
        affairsModel = new AffairsModel(params, context);
        // The anonymous listener handles the result, not this activity's own OnMessageResponse;
        // results[0] is cast to a list of AnswerItem without a check.
        affairsModel.addResponseListener(new BusinessResponse() {
            @Override
            public void OnMessageResponse(Object... results) {
                dismissProgressDialog();
                List<AnswerItem> items = (List<AnswerItem>) results[0];
                // Each response creates a fresh adapter instead of updating the previous one.
                mAdapter = new AffairAnswerAdapter(AffairAnswerActivity.this, items);
                rvAnswer.setAdapter(mAdapter);
            }
        });
        affairsModel.getUserAdvice();
        // The dialog stays up until the model's callback dismisses it.
        showProgressDialog(com.simple.lib.R.string.loading);
    }

    @Override
    public void OnMessageResponse(Object... results) {
        // Only dismisses the progress dialog; the list data arrives through the listener
        // registered in initData.
        dismissProgressDialog();
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
    }


    @Override
    public void onDragBottom(boolean rightToLeft) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // The back icon reuses the drag handler, so both ways out end in finish.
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
}
