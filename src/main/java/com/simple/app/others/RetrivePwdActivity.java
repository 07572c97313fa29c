/*
 * Password-recovery screen: the user enters a phone number and taps get-code, which starts a
 * 60-second countdown on that button and asks the backend, through UserModel, for an SMS code. The
 * code the server returns is kept in yzm, and nextStep compares the typed code against it. On a
 * match it opens ChangePwdActivity with the phone number and closes. checkPhone probes whether the
 * number is registered by attempting a login with an empty password, then continues to
 * requestSMSCode or nextStep. A Runnable can test connectivity with an HTTP GET and post the
 * status code to handlerYzm, which calls checkPhone on a 200.
 */
package com.simple.app.others;

import android.content.Context;
import android.content.Intent;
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

// 找回密码界面
public class RetrivePwdActivity extends AppBaseActivity implements OnBottomDragListener, View.OnClickListener {

	private static final String TAG = "RetrivePwdActivity";

	private EditText mEt_phone;
	private EditText mEt_verif;
	private Button mBtn_next;
	private TextView mBtn_getcode;

	UserModel userModel;
	/**
	 * Defaults to true, so the registration checks in requestSMSCode and nextStep pass unless
	 * checkPhone has seen a telIsNotExist reply; only checkPhone changes it.
	 */
	private boolean isRegisted = true;

	private TimeCount timer;

	/**
	 * Filled from the msg field of a successful code response. The typed code is rejected when
	 * empty before it is compared, so the initial empty value never counts as a match.
	 */
	private String yzm = "";
	private static final int JUDGE_NETWORK_COMPLETE = 100;
	private String network_result;

	public static Intent createIntent(Context context) {
		return createIntent(context, false);
	}

	public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
		Intent i = new Intent(context, RetrivePwdActivity.class);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password, this);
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
		// 60000 ms total with 1000 ms ticks, so the get-code button counts down in whole seconds
		// before onFinish re-enables it.
		timer = new TimeCount(60000, 1000);

		mEt_phone = (EditText) this.findViewById(R.id.et_phone);
		mEt_verif = (EditText) this.findViewById(R.id.et_verif);
		mBtn_next = (Button) this.findViewById(R.id.btn_next);
		mBtn_getcode = (TextView) this.findViewById(R.id.btn_getcode);
	}

	/**
	 * Sends the phone number with an empty password to login and reads the raw reply.
	 * passWordIsWrong means the number exists and telIsNotExist means it does not; any other reply
	 * leaves isRegisted unchanged. Either way it then dispatches by btnID, and the called method
	 * re-checks isRegisted.
	 */
	public void checkPhone(final int btnID) {
		// An empty number returns silently, with no toast and no dispatch.
		if (TextUtils.isEmpty(mEt_phone.getText().toString())) {
			return;
		}

		List<RequestParameter> params = new ArrayList<RequestParameter>();
		params.add(new RequestParameter("tel", String.class, mEt_phone.getText().toString()));
		params.add(new RequestParameter("passWord", String.class, ""));

		// Each request replaces the userModel field with a new model and listener.
		userModel = new UserModel(params, this);
		userModel.addResponseListener(new BusinessResponse() {
			@Override
			public void OnMessageResponse(Object... results) {
				dismissProgressDialog();

				String result = (String) results[0];
				if (result.contains("passWordIsWrong")) {
					isRegisted = true;
				} else if (result.contains("telIsNotExist")) {
					isRegisted = false;
					showShortToast("该手机号不存在");
					mEt_phone.requestFocus();
					mEt_phone.selectAll();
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

	public void requestSMSCode() {
		// Registration is checked before emptiness or format, so an unregistered number is
		// reported first.
		if (!isRegisted) {
			Toast.makeText(this, "该手机号不存在", Toast.LENGTH_SHORT).show();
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

		getYzmCode();

	}

	// 从后台获取验证码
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
				// Success is detected by substring. The reply is then parsed as a JSON array whose
				// first object carries the code in msg. A JSONException is only printed, yzm keeps
				// its old value and the success toast still shows.
				if (result.contains("success")) {
					JSONObject obj;
					try {
						obj = (JSONObject) new JSONArray(result).get(0);
						// JSONObject.get throws JSONException for a missing key, so an absent msg
						// lands in the catch block.
						if(obj.get("msg")!=null){
							yzm = obj.get("msg").toString();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					showShortToast("获取验证码成功!");
				} else {
					// cancel does not call onFinish, so it is called by hand to reset the button
					// to its enabled retry state.
					timer.cancel();
					timer.onFinish();
					showShortToast("获取验证码失败!");
				}
			}
		});
		userModel.getYzm();
	}
	
	/**
	 * Same as requestSMSCode but without the registration check; the get-code button uses this
	 * path.
	 */
	public void requestSMSCodeNew() {
		if (TextUtils.isEmpty(mEt_phone.getText().toString())) {
			Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!isMobileNo(mEt_phone.getText().toString())) {
			Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
			return;
		}

		getYzmCodeNew();

	}
	
	// 从后台获取验证码
	private void getYzmCodeNew() {
		List<RequestParameter> params = new ArrayList<RequestParameter>();
		params.add(new RequestParameter("mobile", String.class, mEt_phone.getText().toString()));
		params.add(new RequestParameter("type", String.class, "生育服务联系单"));
		params.add(new RequestParameter("requesttype", String.class, "1"));

		userModel = new UserModel(params, this);
		userModel.addResponseListener(new BusinessResponse() {
			@Override
			public void OnMessageResponse(Object... results) {
				dismissProgressDialog();

				String result = (String) results[0];
				if (result.contains("success")) {
					JSONObject obj;
					try {
						obj = (JSONObject) new JSONArray(result).get(0);
						if(obj.get("msg")!=null){
							yzm = obj.get("msg").toString();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					showShortToast("获取验证码成功!");
				} else if (result.contains("error")) {
					try {
						JSONObject obj = (JSONObject) new JSONArray(result).get(0);
						if (obj.get("error") != null) {
							showShortToast(obj.get("error").toString());
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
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
	 * The checks run in order: registered, phone present, phone format, code present, then exact
	 * string equality with yzm.
	 */
	public void nextStep() {
		if (!isRegisted) {
			Toast.makeText(this, "该手机号未注册", Toast.LENGTH_SHORT).show();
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
		if (TextUtils.isEmpty(mEt_verif.getText().toString())) {
			Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}

		if (yzm.equals(mEt_verif.getText().toString())) {
			toActivity(new Intent(this, ChangePwdActivity.class)
					.putExtra("phone", mEt_phone.getText().toString()));
			// The timer is stopped before finishing so no further ticks update the button of a
			// closed screen.
			timer.cancel();
			timer.onFinish();
			finish();
		} else {
			showShortToast("输入的验证码有误");
		}

	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		findViewById(R.id.iv_return).setOnClickListener(this);
		findViewById(R.id.btn_next).setOnClickListener(this);
		findViewById(R.id.btn_getcode).setOnClickListener(this);
	}

	/**
	 * The back icon reuses this path, so both simply close the screen.
	 */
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
		// Format is checked here with com.simple.utils.TextUtils.checkCellPhone, and
		// requestSMSCodeNew checks it again with isMobileNo. cancel before start restarts a
		// running countdown from 60. The countdown starts before the request, so the failure
		// branches reset it.
		case R.id.btn_getcode: {
			if (!MyNetworkUtil.isNetAvailable(context)) {
				showShortToast("未检测到网络，请检查您的网络设置");
				return;
			}
			if (TextUtils.isEmpty(mEt_phone.getText().toString())) {
				showShortToast("请输入手机号码");
				return;
			}
			if (!com.simple.utils.TextUtils.checkCellPhone(mEt_phone.getText().toString())) {
				showShortToast("请输入正确格式的手机号码");
				return;
			}
			timer.cancel();
			timer.start();
			requestSMSCodeNew();
			break;
		}
		case R.id.btn_next:
			nextStep();
			break;
		default:
			break;
		}

	}

	// 判断手机号码是否合理
	public boolean isMobileNo(String mobiles) {

		// Accepts 11 digits: 13, 14, 16, 18 or 19 plus any digit; 15 plus any digit but 4; 17 plus
		// 1, 3, 6, 7 or 8; or 170 plus a digit other than 3, 4 or 6. For example, 13912345678
		// matches, 15412345678 fails, 17012345678 matches via the second branch and 17031234567
		// fails.
		Pattern p = Pattern //
				.compile("(^(13\\d|14\\d|15[^4,\\D]|16\\d|17[13678]|18\\d|19\\d)\\d{8}|170[^346,\\D]\\d{7})$");
		Matcher m = p.matcher(mobiles);

		return m.matches();
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {
			mBtn_getcode.setText("重新获取");
			mBtn_getcode.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			mBtn_getcode.setEnabled(false);
			// Integer division shows whole seconds, so 45300 ms remaining displays 45.
			mBtn_getcode.setText("" + millisUntilFinished / 1000);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Sets 5-second connect and read timeouts. Any exception yields an empty string, and the
	 * result goes to handlerYzm so UI work happens on the handler's thread rather than here.
	 */
	private class judgeNetWorkIsConnectedThread implements Runnable {
		@Override
		public void run() {
			String temp_result;
			HttpClient httpClient = new DefaultHttpClient();
			httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);// 连接超时
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);// 读取超时

			HttpGet httpGet = new HttpGet("http://www.baidu.com");
			try {
				HttpResponse httpResponse = httpClient.execute(httpGet);

				temp_result = String.valueOf(httpResponse.getStatusLine().getStatusCode());
			} catch (Exception e) {
				temp_result = "";
				e.printStackTrace();
			}

			Message msg = handlerYzm.obtainMessage();
			msg.what = JUDGE_NETWORK_COMPLETE;
			msg.obj = temp_result;
			handlerYzm.sendMessage(msg);
		}
	}

	/**
	 * Created in a field initializer during construction on the main thread, so the no-argument
	 * Handler binds to the main looper.
	 */
	Handler handlerYzm = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == JUDGE_NETWORK_COMPLETE) {
				network_result = (String) msg.obj;

				// Compared as a string. Anything else, including the empty string from a failed
				// request, dismisses the progress dialog and reports failure.
				if ("200".equals(network_result)) {
					checkPhone(R.id.btn_getcode);
				} else {
					dismissProgressDialog();
					showShortToast("获取数据失败");
				}
			}
		}
	};
}
