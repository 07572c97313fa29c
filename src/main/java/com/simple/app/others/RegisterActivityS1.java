/*
 * Collects a name, ID card number and mobile number, requests an SMS verification code, and checks
 * the code the user types before moving on to the password step. Tapping get-code validates the
 * fields locally, starts a 60-second countdown that disables the button, and calls
 * requestSMSCodeNew. The server reply then either stores the code in yzm or stops the countdown
 * early. Tapping next runs nextStep, which repeats the field checks, compares the typed code with
 * yzm and, on a match, opens RegisterActivityS2 with phone, name and ID number as extras. A second
 * path, through the network-check runnable and handlerYzm, runs checkPhone, which sets isRegisted
 * from a login attempt before requesting a code with requestSMSCode.
 */
package com.simple.app.others;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.simple.base.AppBaseActivity;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.UserModel;
import com.simple.syfw.R;
import com.simple.utils.IDValidator;
import com.simple.utils.MyNetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册第一步
 */

public class RegisterActivityS1 extends AppBaseActivity implements OnBottomDragListener, View.OnClickListener {
    private final static String TAG = RegisterActivityS1.class.getSimpleName();
    private EditText mEt_phone, mEt_verif, mEt_name, mEt_sfz;
    private Button mBtn_next;
    private TextView mBtn_getcode, tv_yhxy;
    UserModel userModel;
    /**
     * Code taken from the last successful code reply and compared with the typed code in nextStep;
     * it starts empty, and nextStep rejects an empty entry, so the initial value never matches.
     */
    private String yzm = "";
    private TimeCount timer;
    /**
     * Message code posted by the network-check runnable and matched in handlerYzm.
     */
    private static final int JUDGE_NETWORK_COMPLETE = 100;
    /**
     * HTTP status of the network check as a string, or empty when the request threw.
     */
    private String network_result; //网络检测返回值

    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
        Intent intent = new Intent(context, RegisterActivityS1.class);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step1, this);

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
        // 60000 ms in total with 1000 ms ticks: onTick shows whole seconds left (59999 ms shows
        // 59), and onFinish re-enables the button.
        timer = new TimeCount(60000, 1000);
        mEt_name = (EditText) findViewById(R.id.et_name);
        mEt_sfz = (EditText) findViewById(R.id.et_sfz);
        mEt_phone = (EditText) findViewById(R.id.et_phone);
        mEt_verif = (EditText) findViewById(R.id.et_verif);
        mBtn_next = (Button) findViewById(R.id.btn_next);
        mBtn_getcode = (TextView) findViewById(R.id.btn_getcode);
        tv_yhxy = (TextView) findViewById(R.id.tv_yhxy);
        // Draws the tv_yhxy text underlined by setting the paint flag.
        tv_yhxy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Validates the ID number when the field loses focus; it only warns with a toast and
        // leaves the text unchanged.
        mEt_sfz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    IDValidator idValidator = new IDValidator(mEt_sfz.getText().toString());
                    if (idValidator.isValid()) {
                    } else {
                        showShortToast("身份证格式不正确");
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Probes whether the number is registered by logging in with it and an empty password. A reply
     * containing passWordIsWrong means the account exists, so isRegisted becomes true and the
     * phone text is selected for editing. btnID then chooses the follow-up, requestSMSCode or
     * nextStep; any other id only records isRegisted. Does nothing when the phone field is empty.
     */
    public void checkPhone(final int btnID) {

        if (!TextUtils.isEmpty(mEt_phone.getText().toString())) {
            List<RequestParameter> params = new ArrayList<RequestParameter>();
            params.add(new RequestParameter("tel", String.class, mEt_phone.getText().toString()));
            params.add(new RequestParameter("passWord", String.class, ""));

            userModel = new UserModel(params, RegisterActivityS1.this);
            userModel.addResponseListener(new BusinessResponse() {
                @Override
                public void OnMessageResponse(Object... results) {
                    dismissProgressDialog();
                    String result = (String) results[0];
                    if (result.contains("passWordIsWrong")) {
                        isRegisted = true;
                        mEt_phone.requestFocus();
                        mEt_phone.selectAll();
                    } else {
                        isRegisted = false;
                    }

                    if (btnID == R.id.btn_getcode) {
                        requestSMSCode();
                    } else if (btnID == R.id.btn_next) {
                        nextStep();
                    }
                }
            });
            userModel.login();
        }
    }

    /**
     * Set only by checkPhone's reply; requestSMSCode and nextStep stop with a toast while it is
     * true.
     */
    private boolean isRegisted = false;

    /**
     * Checks the registered flag, phone format, name, and ID number in that order, stopping at the
     * first failure with a toast, and only then requests a code through getYzmCode.
     */
    private void requestSMSCode() {
        if (!TextUtils.isEmpty(mEt_phone.getText().toString())) {
            if (isRegisted) {
                Toast.makeText(this, "该手机号已经注册过", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!isMobileNo(mEt_phone.getText().toString())) {
                Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(mEt_name.getText().toString())) {
                Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(mEt_sfz.getText().toString())) {
                Toast.makeText(this, "身份证不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            IDValidator idValidator = new IDValidator(mEt_sfz.getText().toString());
            if (idValidator.isValid()) {
                getYzmCode();
            } else {
                showShortToast("身份证格式不正确");
                return;
            }

        } else {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same checks as requestSMSCode but without the registered flag, then requests the code with
     * getYzmCodeNew; this is the path the get-code button takes.
     */
    private void requestSMSCodeNew() {
        if (!TextUtils.isEmpty(mEt_phone.getText().toString())) {

            if (!isMobileNo(mEt_phone.getText().toString())) {
                Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(mEt_name.getText().toString())) {
                Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(mEt_sfz.getText().toString())) {
                Toast.makeText(this, "身份证不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            IDValidator idValidator = new IDValidator(mEt_sfz.getText().toString());
            if (idValidator.isValid()) {
                getYzmCodeNew();
            } else {
                showShortToast("身份证格式不正确");
                return;
            }

        } else {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends mobile and a fixed type to getYzm. A reply containing success is parsed as a JSON
     * array whose first object's msg is kept in yzm; if parsing throws, yzm keeps its previous
     * value and the success toast still shows. Any other reply cancels the countdown and calls
     * onFinish by hand, because CountDownTimer.cancel does not call it, so the button becomes
     * usable again.
     */
    private void getYzmCode() {
        List<RequestParameter> params = new ArrayList<RequestParameter>();
        params.add(new RequestParameter("mobile", String.class, mEt_phone.getText().toString()));
        params.add(new RequestParameter("type", String.class, "生育服务联系单"));

        userModel = new UserModel(params, this);
        userModel.addResponseListener(new BusinessResponse() {
            @Override
            public void OnMessageResponse(Object... results) {
                dismissProgressDialog();
                String result = (String) results[0];
                if (result.contains("success")) {
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                        if (jsonObject.get("msg") != null) {
                            yzm = jsonObject.get("msg").toString();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showShortToast("获取验证码成功!");
                } else {
                    timer.cancel();
                    timer.onFinish();
                    showShortToast("获取验证码失败!");
                }

            }
        });
        userModel.getYzm();
    }

    /**
     * Like getYzmCode but adds requesttype 0 and calls getYzmNew. A reply with success stores msg
     * in yzm. One with error shows the server's error text and resets the button. Anything else
     * resets the button with a generic failure toast.
     */
    private void getYzmCodeNew() {
        List<RequestParameter> params = new ArrayList<RequestParameter>();
        params.add(new RequestParameter("mobile", String.class, mEt_phone.getText().toString()));
        params.add(new RequestParameter("type", String.class, "生育服务联系单"));
        params.add(new RequestParameter("requesttype", String.class, "0"));

        userModel = new UserModel(params, this);
        userModel.addResponseListener(new BusinessResponse() {
            @Override
            public void OnMessageResponse(Object... results) {
                dismissProgressDialog();
                String result = (String) results[0];
                if (result.contains("success")) {
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                        if (jsonObject.get("msg") != null) {
                            yzm = jsonObject.get("msg").toString();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showShortToast("获取验证码成功!");
                } else if (result.contains("error")) {
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                        if (jsonObject.get("error") != null) {
                            showShortToast(jsonObject.get("error").toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Cancel followed by onFinish restores the get-code button even when the error
                    // text could not be read.
                    timer.cancel();
                    timer.onFinish();
                } else {
                    timer.cancel();
                    timer.onFinish();
                    showShortToast("获取验证码失败!");
                }

            }
        });
        userModel.getYzmNew();
    }

    /**
     * Repeats all field checks, then requires a non-empty code equal to yzm. On a match it opens
     * RegisterActivityS2 with phone, name and sfz extras, the keys
     * RegisterActivityS2.initVariables reads. It then stops the countdown and finishes this
     * screen, so back does not return here.
     */
    private void nextStep() {
        if (isRegisted) {
            Toast.makeText(this, "该手机号已经注册过", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(mEt_phone.getText().toString())) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!isMobileNo(mEt_phone.getText().toString())) {
            Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(mEt_name.getText().toString())) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(mEt_sfz.getText().toString())) {
            Toast.makeText(this, "身份证不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        IDValidator idValidator = new IDValidator(mEt_sfz.getText().toString());
        if (idValidator.isValid()) {
        } else {
            showShortToast("身份证格式不正确");
            return;
        }

        if (!TextUtils.isEmpty(mEt_verif.getText().toString())) {
            // Exact string comparison: a stored code 123456 must be typed as 123456, with no
            // spaces.
            if ((yzm).equals(mEt_verif.getText().toString())) {
                toActivity(new Intent(this, RegisterActivityS2.class).
                        putExtra("phone", mEt_phone.getText().toString())
                        .putExtra("name", mEt_name.getText().toString())
                        .putExtra("sfz", mEt_sfz.getText().toString()));
                // Cancelling stops further ticks from reaching the button once this screen
                // finishes.
                timer.cancel();
                timer.onFinish();
                finish();
            } else {
                showShortToast("输入的验证码有误");
                return;
            }
        } else {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.btn_getcode).setOnClickListener(this);
    }

    @Override
    public void onDragBottom(boolean rightToLeft) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // For get-code, cheap local checks (network, name, ID, phone) run before the countdown
        // starts, so an invalid form never disables the button.
        switch (v.getId()) {
            case R.id.iv_return:
                onDragBottom(false);
                break;
            case R.id.btn_getcode:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                    return;
                }
                if (TextUtils.isEmpty(mEt_name.getText().toString())) {
                    Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mEt_sfz.getText().toString())) {
                    Toast.makeText(this, "身份证不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                IDValidator idValidator = new IDValidator(mEt_sfz.getText().toString());
                if (idValidator.isValid()) {
                } else {
                    showShortToast("身份证格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(mEt_phone.getText().toString())) {
                    Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isMobileNo(mEt_phone.getText().toString())) {
                    Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cancel before start restarts the countdown from 60 seconds if one was already
                // running.
                timer.cancel();
                timer.start();

                requestSMSCodeNew();
                break;
            case R.id.btn_next:
                // Only emptiness is checked here; nextStep does the format, registered and code
                // checks.
                if (!TextUtils.isEmpty(mEt_name.getText().toString()) &&
                        !TextUtils.isEmpty(mEt_sfz.getText().toString()) &&
                        !TextUtils.isEmpty(mEt_phone.getText().toString())) {
                    nextStep();
                } else {
                    showShortToast("请完整输入信息");
                }

                break;
        }
    }

    /**
     * Countdown bound to mBtn_getcode: each tick disables it and shows the seconds left, and
     * finishing shows the retry label and enables it. CountDownTimer delivers callbacks on the
     * creating thread's looper, here the main thread, so they may touch the view.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            mBtn_getcode.setText("重新获取");
            mBtn_getcode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            mBtn_getcode.setEnabled(false);
            mBtn_getcode.setText(millisUntilFinished / 1000 + "");
        }
    }

    //手机号码校验
    public boolean isMobileNo(String mobile) {
        // Accepts 11-digit numbers: 13x, 14x, 16x, 18x or 19x, 15x except 154, or 171, 173, 176,
        // 177 and 178, each followed by eight digits. It also accepts 170 followed by a digit
        // other than 3, 4 or 6 and then seven digits. Example: 13812345678 matches; 15412345678
        // and the ten-digit 1701234567 do not.
        Pattern p = Pattern.compile("(^(13\\d|14\\d|15[^4,\\D]|16\\d|17[13678]|18\\d|19\\d)\\d{8}|170[^346,\\D]\\d{7})$");
        Matcher m = p.matcher(mobile);
        // matches() needs the whole string to fit, so leading or trailing spaces fail.
        return m.matches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //网络检查线程
    private class judgeNetWorkIsConnectedThread implements Runnable {
        @Override
        public void run() {

            // Stays empty unless the request completes, so any exception makes handlerYzm report
            // failure.
            String temp_result = "";
            // GET to a fixed public site with 5000 ms connect and read timeouts; the status code,
            // for example 200, is posted to handlerYzm as a string.
            HttpClient httpClient = new DefaultHttpClient();
            httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
            httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);
            HttpGet httpGet = new HttpGet("http://www.baidu.com");
            try {
                HttpResponse httpResponse = httpClient.execute(httpGet);
                temp_result = String.valueOf(httpResponse.getStatusLine().getStatusCode());
            } catch (Exception e){
                e.printStackTrace();
            }

            // Sent through the handler so the result is processed on the main thread, where
            // handlerYzm was created.
            Message msg = handlerYzm.obtainMessage();
            msg.what = JUDGE_NETWORK_COMPLETE;
            msg.obj = temp_result;
            handlerYzm.sendMessage(msg);
        }
    }


    //获取验证码
    Handler handlerYzm = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only a status of exactly "200" counts as connected. Then checkPhone runs with the
            // get-code id, which after the registered check leads to requestSMSCode and
            // getYzmCode.
            if (msg.what == JUDGE_NETWORK_COMPLETE) {

                network_result = (String) msg.obj;

                if (!"200".equals(network_result)) {
                    // network_result 不为200 则判定为网络不通
                    dismissProgressDialog();
                    showShortToast("获取数据失败");
                } else {
                    checkPhone(R.id.btn_getcode);
                }

            }
        }
    };
}
