/*
 * Runs the login screen. On creation it starts an app update check through UpdateManager, whose
 * callback shows confirm dialogs and a download progress dialog, and it fills the phone and
 * password fields from PrefUtils. Tapping login checks both fields and the network, shows a
 * progress dialog and calls login(), which sends the credentials through UserModel and handles the
 * reply in a listener. A reply containing "success" stores the user fields, sets the usercode as a
 * push tag and opens MainActivity; otherwise the error code picks a toast. A Runnable and a
 * Handler form a connectivity probe whose "200" result also leads to login().
 */
package com.simple.app.others;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.simple.app.main.MainActivity;
import com.simple.base.AppBaseActivity;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.UserErrorInfo;
import com.simple.model.UserModel;
import com.simple.syfw.R;
import com.simple.utils.DialogHelper;
import com.simple.utils.MyNetworkUtil;
import com.simple.utils.PrefUtils;
import com.simple.utils.UpdateManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppBaseActivity implements OnBottomDragListener, View.OnClickListener {

	private static final String TAG = "LoginActivity";

	private EditText mEt_username;
	private EditText mEt_password;
	private Button mBtn_login;
	private TextView mTv_reg;
	private String network_result;
	/**
	 * Message code the probe thread posts and the handler switches on; both sides must use this
	 * same value.
	 */
	private static final int JUDGE_NETWORK_COMPLETE = 100;
	private UpdateManager updateManager;
	private ProgressDialog updateProgressDialog;
	private TextView tvName;

	/**
	 * Probes connectivity off the main thread with a GET limited to 5000 ms to connect and 5000 ms
	 * to read, then passes the HTTP status code as a string to handler; any exception sends an
	 * empty string instead.
	 */
	private class judgeNetWorkIsConnectedThread implements Runnable {

		@Override
		public void run() {
			String temp_result = "";
			HttpClient httpClient = new DefaultHttpClient();
			// 连接超时,单位毫秒
			httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
			// 读取超时,单位毫秒
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);
			HttpGet httpGet = new HttpGet("http://www.baidu.com");
			try {
				HttpResponse httpResponse = httpClient.execute(httpGet);
				// 根据HTTP状态码判断请求响应情况,200为请求成功
				temp_result = String.valueOf(httpResponse.getStatusLine().getStatusCode());

			} catch (Exception e) {
				temp_result = "";
				e.printStackTrace();
			}
			// The result goes through handler, so handleMessage runs on the thread that built the
			// Handler, the one that constructed this activity, and may touch dialogs and views.
			Message msg = handler.obtainMessage();
			msg.what = JUDGE_NETWORK_COMPLETE;
			msg.obj = temp_result;
			handler.sendMessage(msg);
		}

	}

	Handler handler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case JUDGE_NETWORK_COMPLETE:
				network_result = (String) msg.obj;
				// Only the exact string "200" counts as connected: "404", or the empty string from
				// a failed request, dismisses the dialog opened in onClick and shows a failure
				// toast, while "200" goes straight to login().
				if (!"200".equals(network_result)) {
					dismissProgressDialog();
					showShortToast("获取数据失败");
				} else {
					login();
				}
				break;

			default:
				break;
			}
		}

	};
	/**
	 * Reacts to UpdateManager events: checkUpdateCompleted asks before downloading,
	 * downloadProgressChanged drives the horizontal dialog built on confirmation, and
	 * downloadCompleted installs through update() or offers another download.
	 */
	UpdateManager.UpdateCallback appUpdateCb = new UpdateManager.UpdateCallback() {

		@Override
		public void downloadProgressChanged(int progress) {

			// The dialog exists only after the user accepts the update prompt, hence the null
			// check; progress is on the 0 to 100 scale set by setMax(100).
			if (updateProgressDialog != null && updateProgressDialog.isShowing()) {
				updateProgressDialog.setProgress(progress);
			}
		}

		@Override
		public void downloadCompleted(Boolean sucess, CharSequence errorMsg) {

			if (updateProgressDialog != null && updateProgressDialog.isShowing()) {
				updateProgressDialog.dismiss();
			}
			// The progress dialog was dismissed above, so a confirmed retry calls
			// downloadPackage() with no dialog showing its progress.
			if (sucess) {
				updateManager.update();
			} else {
				DialogHelper.Confirm(LoginActivity.this, "下载提示", "下载最新的apk文件失败,是否重新下载",
						"确认", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								updateManager.downloadPackage();
							}
						});
			}
		}

		@Override
		public void downloadCanceled() {
		}

		@Override
		public void checkUpdateCompleted(Boolean hasUpdate, CharSequence updateInfo) {
			if (hasUpdate) {
				DialogHelper.Confirm(LoginActivity.this, "更新提示", "你是否确定需要更新到最新版本" + updateInfo, "确认",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// 显示下载进度条对话框
								updateProgressDialog = new ProgressDialog(LoginActivity.this);
								updateProgressDialog.setMessage("正在下载中");
								updateProgressDialog.setIndeterminate(false);
								updateProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
								updateProgressDialog.setMax(100);
								updateProgressDialog.setProgress(0);
								updateProgressDialog.setCancelable(false);
								updateProgressDialog.show();
								updateManager.downloadPackage();
							}
						});
			}
		}
	};

	public static Intent createIntent(Context context) {
		return createIntent(context, false);
	}

	public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
		Intent intent = new Intent(context, LoginActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login, this);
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
		// The update check starts before the views are bound; its callback touches only dialogs,
		// not the fields below.
		updateManager = new UpdateManager(this, appUpdateCb);
		updateManager.checkUpdate();

		mEt_username = (EditText) findViewById(R.id.et_username);
		mEt_password = (EditText) findViewById(R.id.et_password);
		mBtn_login = (Button) findViewById(R.id.btn_login);
		mTv_reg = (TextView) findViewById(R.id.tv_reg);
		tvName = (TextView) findViewById(R.id.tv_name);
		String versionName = getVersionName();
		tvName.setText("版本号:" + versionName);
		// Values written by an earlier successful login in OnMessageResponse; an empty string
		// means nothing is stored and the field is left as laid out.
		String tel = PrefUtils.getString("tel", "", getApplicationContext());
		String password = PrefUtils.getString("password", "", getApplicationContext());
		if (!TextUtils.isEmpty(tel)) {
			mEt_username.setText(tel);
		}
		if (!TextUtils.isEmpty(password)) {
			mEt_password.setText(password);
		}
	}

	/**
	 * Returns the versionName of this package, or "" if the lookup throws.
	 */
	private String getVersionName() {
		String version = "";
		PackageManager pm = getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(getPackageName(), 0);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.tv_reg).setOnClickListener(this);
		findViewById(R.id.tv_forgetpwd).setOnClickListener(this);
	}

	@Override
	public void onDragBottom(boolean rightToLeft) {
		finish();
	}

	boolean isExitByDoubleClick = true;

	// 重载按键监听
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean isDown = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (isExitByDoubleClick) {
				long secondTime = System.currentTimeMillis();
				if (secondTime - firstTime > 2000) {
					showShortToast("再按一次退出");
					firstTime = secondTime;
				} else {
					this.moveTaskToBack(false);
					System.exit(0);
				}
				isDown = true;
				break;
			}
		default:
			isDown = super.onKeyUp(keyCode, event);
			break;
		}
		return isDown;
	}

	/**
	 * Time of the last back press that showed the toast; 0 until the first press.
	 */
	private long firstTime = 0;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			// Checks run in order: empty username, then empty password, then network; the first
			// failure shows its toast and stops.
			if (TextUtils.isEmpty(mEt_username.getText().toString())) {
				showShortToast("请输入用户名");
			} else if (TextUtils.isEmpty(mEt_password.getText().toString())) {
				showShortToast("请输入密码");
			} else {
				if (!MyNetworkUtil.isNetAvailable(context)) {
					showShortToast("未检测到网络，请检查您的网络设置");
				} else {
					// This dialog stays up until the response listener or the probe handler
					// dismisses it.
					showProgressDialog("正在登录...");
					login();

				}
			}
			break;
		case R.id.tv_reg:
			toActivity(new Intent(this, MustKnowActivity.class));
			break;
		case R.id.tv_forgetpwd:
			toActivity(new Intent(this, RetrivePwdActivity.class));
			break;
		}
	}

	UserModel userModel;

	/**
	 * Builds the tel and passWord parameters from the raw field text, attaches a response listener
	 * to a new UserModel and only then calls userModel.login().
	 */
	private void login() {
		List<RequestParameter> params = new ArrayList<RequestParameter>();
		params.add(new RequestParameter("tel", String.class, mEt_username.getText().toString()));
		params.add(new RequestParameter("passWord", String.class, mEt_password.getText().toString()));
		userModel = new UserModel(params, this);
		userModel.addResponseListener(new BusinessResponse() {

			@Override
			public void OnMessageResponse(Object... obj) {
				dismissProgressDialog();
				String usercode="";
				String idcard="";
				String name="";
				// The reply is tested for "success" as a substring of the raw text, then parsed as
				// a JSON array whose first object holds either the user data or the error.
				final String result = (String) obj[0];
				if (result.contains("success")) {

					try {
						JSONArray jsonArray = new JSONArray(result.toString());
						final JSONObject obj2 = (JSONObject) jsonArray.get(0);
						// JSONObject.get throws JSONException for a missing key, so one absent
						// field skips the remaining reads and every preference write; navigation
						// below still runs.
						if (obj2.get("usercode") != null) {
							usercode = obj2.get("usercode").toString();
						}
						if (obj2.get("idcard") != null) {
							idcard = obj2.get("idcard").toString();
						}
						if (obj2.get("name") != null) {
							name = obj2.get("name").toString();
						}
						PrefUtils.putString("tel", mEt_username.getText()
								.toString().trim(), getApplicationContext());
						PrefUtils.putString("usercode", usercode,
								getApplicationContext());
						PrefUtils.putString("password", mEt_password.getText()
								.toString(), getApplicationContext());
						PrefUtils
								.putString("idcard", idcard, getApplicationContext());
						PrefUtils.putString("name", name, getApplicationContext());

					} catch (JSONException e) {
						e.printStackTrace();
					}

					toActivity(new Intent(LoginActivity.this, MainActivity.class));

					showShortToast("登录成功！");
					
					// usercode is "" if parsing failed before it was read. The tag set targets
					// push messages at this user, and the callback ignores the result.
					Set<String> tags = new HashSet<String>();
					tags.add(usercode);
					JPushInterface.setTags(LoginActivity.this, tags, new TagAliasCallback() {
						@Override
						public void gotResult(int arg0, String arg1, Set<String> arg2) {
						}
					});

					// Finishing here keeps back from MainActivity from returning to the login
					// screen.
					finish();
				} else {
					try {
						JSONArray jsonArray = new JSONArray(result.toString());
						// Gson maps the first array element to UserErrorInfo; an error of
						// "passWordIsWrong" or "telIsNotExist" gets its own toast, and any other
						// value gets the generic failure toast.
						UserErrorInfo errorInfo = new Gson().fromJson(
								jsonArray.get(0).toString(), UserErrorInfo.class);
						if ("passWordIsWrong".equals(errorInfo.error
								.toString())) {
							showShortToast("密码错误");
						} else if ("telIsNotExist".equals(errorInfo.error
								.toString())) {
							showShortToast("该手机号未注册");
						} else {
							showShortToast("登录失败");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}
		});
		userModel.login();
	}
}
