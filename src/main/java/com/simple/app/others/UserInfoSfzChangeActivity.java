/*
 * Lets the user replace their ID card number. The field starts with the "idcard" preference, and
 * save accepts only a non-empty 18-character number that IDValidator approves, and only while the
 * network is up. updateSfz sends the stored old number, the new one and the stored phone number
 * through UserModel. A success reply stores the new number and finishes with RESULT_OK. A reply
 * saying the number is already registered, or that the phone is unknown, gets its own toast;
 * anything else gets a general failure toast.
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
import com.simple.utils.IDValidator;
import com.simple.utils.MyNetworkUtil;
import com.simple.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改身份证号码，成功后保存到 "idcard" 并返回 RESULT_OK
 */
public class UserInfoSfzChangeActivity extends AppBaseActivity implements View.OnClickListener, OnBottomDragListener {

    private EditText mEt_sfz;
    UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_sfz_change, this);
        context = this;
        isAlive = true;
        intent = getIntent();
        initView();
        initListener();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initView() {
        mEt_sfz = (EditText) findViewById(R.id.et_sfz);
        mEt_sfz.setText(PrefUtils.getString("idcard", "", getApplicationContext()));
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
                // Trimmed once, and that same value is checked and sent, so spaces around the
                // number don't count toward its 18 characters.
                String sfz = mEt_sfz.getText().toString().trim();
                if (TextUtils.isEmpty(sfz)) {
                    showShortToast("身份证不能为空");
                } else if (sfz.length() != 18 || !new IDValidator(sfz).isValid()) {
                    // 我的页面按第17位显示性别，只收18位号码
                    showShortToast("身份证格式不正确");
                } else if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    showProgressDialog("正在提交...");
                    updateSfz(sfz);
                }
                break;
        }
    }

    private void updateSfz(final String sfz) {
        List<RequestParameter> params = new ArrayList<RequestParameter>();
        // The old number comes from preferences, not the field, because the field already holds
        // the edited value; with nothing stored an empty string is sent.
        params.add(new RequestParameter("oldidcard", String.class, PrefUtils.getString("idcard", "", getApplicationContext())));
        params.add(new RequestParameter("newidcard", String.class, sfz));
        params.add(new RequestParameter("tel", String.class, PrefUtils.getString("tel", "", getApplicationContext())));

        userModel = new UserModel(params, this);
        userModel.addResponseListener(new BusinessResponse() {
            @Override
            public void OnMessageResponse(Object... results) {
                dismissProgressDialog();

                String result = (String) results[0];
                // The first matching substring decides the outcome, tested in this order:
                // "success", "idcardExist", "telIsNotExist".
                if (result.contains("success")) {
                    // Stored only after the server accepts it, so the next edit sends this number
                    // as oldidcard.
                    PrefUtils.putString("idcard", sfz, getApplicationContext());
                    showShortToast("修改成功！");
                    setResult(RESULT_OK);
                    finish();
                } else if (result.contains("idcardExist")) {
                    showShortToast("修改失败，该身份证已经注册过!");
                } else if (result.contains("telIsNotExist")) {
                    showShortToast("修改失败，该手机号未注册");
                } else {
                    showShortToast("修改失败！");
                }
            }
        });
        userModel.updateUserSfz();
    }
}
