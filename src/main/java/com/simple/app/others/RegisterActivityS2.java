/*
 * Second registration screen: takes the phone, name and ID number passed by RegisterActivityS1,
 * asks for a password twice, and submits all five values through UserModel.registerUser. The reply
 * string is matched by substring to choose the toast. On success the screen opens LoginActivity,
 * finishes, and saves the phone and password with PrefUtils.
 */
package com.simple.app.others;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.simple.base.AppBaseActivity;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.UserModel;
import com.simple.syfw.R;
import com.simple.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册第二步
 */

public class RegisterActivityS2 extends AppBaseActivity implements OnBottomDragListener, View.OnClickListener {

    private final static String TAG = RegisterActivityS2.class.getSimpleName();
    private EditText mEt_password, mEt_repassword;
    private Button mBtn_reg;
    /**
     * Filled from intent extras in initVariables, which onCreate calls before initView.
     */
    String phoneNumber, name, sfz;
    UserModel userModel;

    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
        Intent intent = new Intent(context, RegisterActivityS2.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step2, this);

        context = this;
        isAlive = true;

        intent = getIntent();
        initVariables();
        initView();
        initListener();
    }

    @Override
    public void initVariables() {
        // Requires the phone, name and sfz extras. getStringExtra gives null for a missing key,
        // and toString() would then throw, so this screen must be started as
        // RegisterActivityS1.nextStep does.
        phoneNumber = getIntent().getStringExtra("phone").toString();
        name = getIntent().getStringExtra("name").toString();
        sfz = getIntent().getStringExtra("sfz").toString();
    }

    @Override
    public void initView() {
        mEt_password = (EditText) findViewById(R.id.et_password);
        mEt_repassword = (EditText) findViewById(R.id.et_repassword);
        mBtn_reg = (Button) findViewById(R.id.btn_reg);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.btn_reg).setOnClickListener(this);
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
            case R.id.btn_reg:
                register();
                break;
        }
    }

    /**
     * Checks run in order: both fields non-empty, both equal, then the pattern, each failure with
     * its own toast; only then is the request sent.
     */
    private void register() {
        if (!TextUtils.isEmpty(mEt_password.getText().toString()) &&
                !TextUtils.isEmpty(mEt_repassword.getText().toString())) {

            // Allows 6 to 16 letters or digits, but not all digits and not all letters. Example:
            // abc123 passes, 123456 and abcdef fail, and abc_12 fails on the underscore.
            String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
            if (mEt_password.getText().toString().equals(mEt_repassword.getText().toString())) {
                if (mEt_password.getText().toString().matches(regex)) {
                    List<RequestParameter> params = new ArrayList<RequestParameter>();
                    params.add(new RequestParameter("name", String.class, name));
                    params.add(new RequestParameter("idcard", String.class, sfz));
                    params.add(new RequestParameter("tel", String.class, phoneNumber));
                    params.add(new RequestParameter("passWord", String.class, mEt_password.getText().toString()));
                    params.add(new RequestParameter("passWordAgain", String.class, mEt_repassword.getText().toString()));

                    userModel = new UserModel(params, this);
                    userModel.addResponseListener(new BusinessResponse() {
                        @Override
                        public void OnMessageResponse(Object... results) {

                            String result = (String) results[0];
                            // success is tested first, so a reply containing it takes precedence
                            // over the telExist and idcardExist checks.
                            if (result.contains("success")) {
                                showShortToast("注册成功！");
                                toActivity(new Intent(RegisterActivityS2.this, LoginActivity.class));
                                finish();
                                // Saved after finish(); the password is still read from the field,
                                // which keeps its text.
                                PrefUtils.putString("tel", phoneNumber, getApplicationContext());
                                PrefUtils.putString("password", mEt_password.getText().toString(), getApplicationContext());
                            } else if (result.contains("telExist")) {
                                showShortToast("注册失败，该手机号已经注册过!");
                            } else if (result.contains("idcardExist")) {
                                showShortToast("注册失败，该身份证已经注册过!");
                            } else {
                                showShortToast("注册失败！");
                            }

                        }
                    });
                    userModel.registerUser();
                } else {
                    showShortToast("密码需要是6位以上字母和数字的组合");
                }
            } else {
                showShortToast("两次输入的密码不一致");
            }
        } else {
            showShortToast("密码不能为空");
        }
    }
}
