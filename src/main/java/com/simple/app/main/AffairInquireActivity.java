/*
 * Lets the user type an inquiry and send it. onCreate binds the views and then runs the four init
 * steps, but only initListener does any work, wiring the back icon and the submit button. Pressing
 * submit builds fresh parameters from the input text and the saved usercode, creates a new
 * AffairsModel and sends the text. The model's callback reports success or failure with a toast
 * and clears the input only on success.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.simple.base.AppBaseActivity;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;
import com.simple.utils.PrefUtils;

import java.util.ArrayList;

/**
 * 政务咨询界面
 */
public class AffairInquireActivity extends AppBaseActivity implements BusinessResponse,
        View.OnClickListener,
        View.OnLongClickListener, OnBottomDragListener {

    private final static String TAG = "AffairInquireActivity";
    @Bind(R.id.iv_return)
    ImageView ivReturn;
    @Bind(R.id.et_inquire)
    EditText etInquire;

    ArrayList<RequestParameter> params;

    AffairsModel affairsModel;

    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    /**
     * The flag is unused; this returns the same intent as the one-argument form.
     */
    public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
        Intent intent = new Intent(context, AffairInquireActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquire, this);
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
    public void OnMessageResponse(Object... results) {
        dismissProgressDialog();
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
        // btn_submit is looked up directly rather than bound, so it needs no field.
        findViewById(R.id.btn_submit).setOnClickListener(this);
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
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Each call builds a new parameter list and model, so repeated taps send separate requests,
     * each with its own listener.
     */
    private void submit() {
        String usercode = PrefUtils.getString("usercode", "", getApplicationContext());
        params = new ArrayList<>();
        // The text is sent exactly as typed, including an empty string when the box is blank.
        params.add(new RequestParameter("content", String.class, etInquire.getText().toString()));
        params.add(new RequestParameter("usercode", String.class, usercode));

        affairsModel = new AffairsModel(params, context);
        affairsModel.addResponseListener(new BusinessResponse() {
            @Override
            public void OnMessageResponse(Object... results) {
                dismissProgressDialog();
                // Success is judged by substring: a response whose string form is, say,
                // "result:success" takes the success branch, and anything without "success" counts
                // as failure.
                String result = results[0].toString();
                if (result.contains("success")) {
                    showShortToast("提交成功!");
                    // Because the box is cleared only on success, the text stays in place for a
                    // retry after a failure.
                    etInquire.setText("");
                } else {
                    showShortToast("提交失败");
                }
            }
        });
        affairsModel.userAdvice();
        showProgressDialog(com.simple.lib.R.string.loading);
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
