/*
 * Second step of password recovery, run after the phone number has been verified: the user types a
 * new password twice and it is sent to the server with an empty old password. onCreate reads the
 * number from the launching intent and then sets up the views and listeners. The submit button
 * runs changePassword, which checks the input locally, shows a progress dialog and asks UserModel
 * to update the password. The response listener closes the dialog. On success it stores the number
 * and the new password in preferences and opens the login screen in place of this one.
 */
package com.simple.app.others;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.simple.base.AppBaseActivity;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.UserModel;
import com.simple.syfw.R;
import com.simple.utils.MyNetworkUtil;
import com.simple.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 找回密码第二步：设置新密码（手机号已通过短信验证码验证）
 */
public class ChangePwdActivity extends AppBaseActivity implements View.OnClickListener, OnBottomDragListener {

    private EditText mEt_password, mEt_repassword;
    String phoneNumber;
    UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password, this);
        context = this;
        isAlive = true;
        intent = getIntent();
        initVariables();
        initView();
        initListener();
    }

    @Override
    public void initVariables() {
        // Read once here and sent as the tel parameter; an intent without the "phone" extra leaves
        // it null.
        phoneNumber = intent.getStringExtra("phone");
    }

    @Override
    public void initView() {
        mEt_password = (EditText) findViewById(R.id.et_password);
        mEt_repassword = (EditText) findViewById(R.id.et_repassword);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onDragBottom(boolean rightToLeft) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                // The back arrow reuses the drag handler, so both ways of leaving just finish this
                // screen.
                onDragBottom(false);
                break;
            case R.id.btn_submit:
                changePassword();
                break;
        }
    }

    private void changePassword() {
        final String password = mEt_password.getText().toString();
        String repassword = mEt_repassword.getText().toString();
        // Six to sixteen ASCII letters or digits, with at least one of each, because the
        // lookaheads reject all-digit and all-letter strings. "abc123" passes. "123456" and
        // "abcdef" fail, "abc_123" fails on the underscore, and a 17-character mix fails on
        // length.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        // The checks run in a fixed order and stop at the first failure, so only one toast is
        // shown and nothing is sent until every local check and the network check pass.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(repassword)) {
            showShortToast("密码不能为空");
            return;
        }
        if (!password.equals(repassword)) {
            showShortToast("两次输入的密码不一致");
            return;
        }
        if (!password.matches(regex)) {
            showShortToast("密码需要是6位以上字母和数字的组合");
            return;
        }
        if (!MyNetworkUtil.isNetAvailable(context)) {
            showShortToast("未检测到网络，请检查您的网络设置");
            return;
        }

        List<RequestParameter> params = new ArrayList<RequestParameter>();
        params.add(new RequestParameter("tel", String.class, phoneNumber));
        // 通过短信验证找回密码，不需要原密码
        params.add(new RequestParameter("oldpassword", String.class, ""));
        params.add(new RequestParameter("password", String.class, password));
        params.add(new RequestParameter("repassword", String.class, repassword));

        // Shown before the request starts and closed first thing in the listener, whatever the
        // reply.
        showProgressDialog("正在提交...");
        userModel = new UserModel(params, this);
        userModel.addResponseListener(new BusinessResponse() {
            @Override
            public void OnMessageResponse(Object... results) {
                dismissProgressDialog();

                // The first result is the reply text, matched by substring. "success" is tested
                // before "telIsNotExist", so a reply containing both counts as success.
                String result = (String) results[0];
                if (result.contains("success")) {
                    showShortToast("密码修改成功！");
                    // Overwrites whatever was stored under "tel" and "password" with the verified
                    // number and the new password.
                    PrefUtils.putString("tel", phoneNumber, getApplicationContext());
                    PrefUtils.putString("password", password, getApplicationContext());
                    toActivity(new Intent(ChangePwdActivity.this, LoginActivity.class));
                    finish();
                } else if (result.contains("telIsNotExist")) {
                    showShortToast("密码修改失败，该手机号未注册");
                } else {
                    showShortToast("密码修改失败！");
                }
            }
        });
        // Starts the request; the outcome reaches this screen only through the listener registered
        // above.
        userModel.updatePassword();
    }
}
