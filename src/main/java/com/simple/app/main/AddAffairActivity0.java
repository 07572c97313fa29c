/*
 * Puts a new-affair flow behind an agreement check box: submit stays disabled until the box is
 * ticked. Submitting then checks local connectivity, saves the affair type in preferences under
 * "current_type", opens AddAffairActivity2 in add mode with the "hjxz" and "type" extras this
 * screen was started with, and closes this screen. Those two values are read from the launching
 * intent in initVariables and kept in fields until forwarded. A background runnable can fetch a
 * web page and post its HTTP status to the handler, which forwards the same way on "200" and
 * otherwise shows a failure toast.
 */
package com.simple.app.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.simple.base.AppBaseActivity;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;
import com.simple.utils.MyNetworkUtil;
import com.simple.utils.PrefUtils;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AddAffairActivity0 extends AppBaseActivity implements BusinessResponse,View.OnClickListener,View.OnLongClickListener, OnBottomDragListener {

	private static final int JUDGE_NETWORK_COMPLETE = 100;
	private final static String TAG = "AddAffairActivity0";

	ArrayList<RequestParameter> params;

	@Bind(R.id.iv_return)
	ImageView ivReturn;
	@Bind(R.id.cb_agree)
	CheckBox cbAgree;
	@Bind(R.id.btn_submit)
	Button btnSubmit;

	AffairsModel affairsModel;
	/** 户籍性质 */
	private String hjsxCode;
	/** 事务类型 */
	private String affairType;
	private String network_result;

	/**
	 * Built on the thread that creates the activity, so handleMessage runs there; it only reacts
	 * to JUDGE_NETWORK_COMPLETE, whose obj is the status text posted by
	 * judgeNetWorkIsConnectedThread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case JUDGE_NETWORK_COMPLETE:
					network_result = (String) msg.obj;
					// 返回200
					if (!"200".equals(network_result)) {
						dismissProgressDialog();
						showShortToast("获取数据失败");
					}else{
						PrefUtils.putString("current_type",affairType,getApplicationContext());
						toActivity(new Intent(AddAffairActivity0.this, AddAffairActivity2.class).
								putExtra("action","add").
								putExtra("hjxz", hjsxCode).putExtra("type", affairType).putExtra("first","1"));
						finish();
					}
					break;
			}
		}
	};

	/**
	 * Delegates with false; both overloads return a bare explicit intent, so unless the caller
	 * adds "hjxz" and "type" extras, those fields become null and are forwarded as null.
	 */
	public static Intent createIntent(Context context) {
		return createIntent(context, false);
	}

	public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
		return new Intent(context, AddAffairActivity0.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_affair_add0,this);
		// Binding must come before initView, which uses btnSubmit and cbAgree, and intent must be
		// set before initVariables reads its extras.
		ButterKnife.bind(this);
		context = this;isAlive = true;
		intent = this.getIntent();
		initVariables();
		initView();
		initData();
		initListener();

	}

	@Override
	public void initVariables() {
		hjsxCode = intent.getStringExtra("hjxz");
		affairType = intent.getStringExtra("type");
	}

	@Override
	public void initView() {
		// Submit starts disabled; only the check box listener enables it, and it changes the
		// background drawable at the same time.
		btnSubmit.setEnabled(false);
		cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (cbAgree.isChecked()) {
					btnSubmit.setBackground(ContextCompat.getDrawable(AddAffairActivity0.this, R.drawable.login_out_back));
					btnSubmit.setEnabled(true);
				} else {
					btnSubmit.setBackground(ContextCompat.getDrawable(AddAffairActivity0.this,R.drawable.login_out_back_uncheck));
					btnSubmit.setEnabled(false);
				}
			}
		});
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
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onDragBottom(boolean rightToLeft) {
		this.finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 返回
			case R.id.iv_return:
				onDragBottom(false);
				break;
			case R.id.btn_submit:
				submit();
				break;
			default:break;
		}
	}

	private void submit() {
		// Agreement is checked before connectivity; either failure shows a toast and returns
		// before anything is saved or started.
		if (!cbAgree.isChecked()) {
			showShortToast("请确认已经阅读《登记须知》");
			return;
		}
		// 本地判断是否有网络连接
		if (!MyNetworkUtil.isNetAvailable(context)){
			showShortToast("未检测到网络，请检查您的网络设置");
			return;
		}

		PrefUtils.putString("current_type",affairType,getApplicationContext());

		toActivity(new Intent(this, AddAffairActivity2.class).
				putExtra("action","add").
				putExtra("hjxz", hjsxCode).putExtra("type", affairType).putExtra("first","1"));
		// finish removes this screen, so backing out of AddAffairActivity2 does not return here.
		finish();
	}

	private class judgeNetWorkIsConnectedThread implements Runnable {
		@Override
		public void run() {
			// 连接成功与否的结果
			String temp_result = "";

			HttpClient httpClient = new DefaultHttpClient();
			// Connect and read each time out after 5000 ms, which bounds how long the thread waits
			// before posting a result.
			httpClient.getParams().setParameter("http.connection.timeout", 5000);
			httpClient.getParams().setParameter("http.socket.timeout", 5000);
			HttpGet httpGet = new HttpGet("http://www.baidu.com");
			try {
				HttpResponse httpResponse = httpClient.execute(httpGet);
				temp_result = String.valueOf(httpResponse.getStatusLine().getStatusCode());
			} catch (Exception e) {
				temp_result = "";
				e.printStackTrace();
			}

			// The message carries the result from this worker thread to the handler's thread,
			// where the toast and the activity start take place.
			Message msg = handler.obtainMessage();
			msg.what = JUDGE_NETWORK_COMPLETE;
			msg.obj = temp_result;

			handler.sendMessage(msg);
		}
	}


	@Override
	public boolean onLongClick(View v) {
		return false;
	}



	@Override
	protected void onResume() {
		super.onResume();
	}
}
