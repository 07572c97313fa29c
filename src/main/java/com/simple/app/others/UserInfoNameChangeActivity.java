/*
 * Lets the user edit their name. The field is prefilled from the "name" preference, and the save
 * button checks that the trimmed text is not empty and that the network is up before updateName
 * sends the name with the stored phone number through UserModel. A success reply writes the new
 * name back to preferences and finishes with RESULT_OK so the caller can react. Any other reply
 * only shows a toast and keeps the screen open.
 */
package com.simple.app.others;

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
 * 修改姓名，成功后保存到 "name" 并返回 RESULT_OK
 */
public class UserInfoNameChangeActivity extends AppBaseActivity implements View.OnClickListener, OnBottomDragListener {

    private EditText mEt_name;
    UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_name_change, this);
        context = this;
        isAlive = true;
        intent = getIntent();
        // initVariables is not called; this screen reads nothing from its intent.
        initView();
        initListener();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initView() {
        mEt_name = (EditText) findViewById(R.id.et_name);
        // Shows the stored name, or an empty field when none has been saved.
        mEt_name.setText(PrefUtils.getString("name", "", getApplicationContext()));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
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
            case R.id.btn_save:
                // Whitespace-only input counts as empty, matching the trimmed value that
                // updateName sends.
                if (TextUtils.isEmpty(mEt_name.getText().toString().trim())) {
                    showShortToast("姓名不能为空");
                } else if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    showProgressDialog("正在提交...");
                    updateName();
                }
                break;
        }
    }

    private void updateName() {
        // Trimmed again so the value sent equals the one just checked, e.g. " abc " is sent as
        // "abc"; final so the listener can store it.
        final String name = mEt_name.getText().toString().trim();
        List<RequestParameter> params = new ArrayList<RequestParameter>();
        params.add(new RequestParameter("name", String.class, name));
        // The user is identified by the phone number in preferences; if none is stored, an empty
        // string is sent.
        params.add(new RequestParameter("tel", String.class, PrefUtils.getString("tel", "", getApplicationContext())));

        userModel = new UserModel(params, this);
        userModel.addResponseListener(new BusinessResponse() {
            @Override
            public void OnMessageResponse(Object... results) {
                dismissProgressDialog();

                String result = (String) results[0];
                if (result.contains("success")) {
                    // Preferences change only after the server confirms, so a failed request
                    // leaves the old name in place.
                    PrefUtils.putString("name", name, getApplicationContext());
                    showShortToast("修改成功！");
                    setResult(RESULT_OK);
                    finish();
                } else if (result.contains("telIsNotExist")) {
                    showShortToast("修改失败，该手机号未注册");
                } else {
                    showShortToast("修改失败！");
                }
            }
        });
        userModel.updateUserName();
    }
}
