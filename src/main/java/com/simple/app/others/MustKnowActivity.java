/*
 * Shows a notice screen before registration: the return icon closes it through onDragBottom, and
 * the register button opens RegisterActivityS1 and finishes this screen so that back from
 * registration skips it.
 */
package com.simple.app.others;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.simple.base.AppBaseActivity;
import com.simple.syfw.R;

public class MustKnowActivity extends AppBaseActivity implements OnBottomDragListener, View.OnClickListener {

	private Button mBtn_reg;
	private CheckBox cb_reg;

	/**
	 * Both overloads return an intent for this screen with no extras.
	 */
	public static Intent createIntent(Context context) {
		return createIntent(context, false);
	}

	public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
		Intent intent = new Intent(context, MustKnowActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mustknow, this);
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
		mBtn_reg = (Button) findViewById(R.id.btn_reg);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		// Clicks are wired by view id, and onClick routes them by the same ids.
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
			toActivity(new Intent(this, RegisterActivityS1.class));
			finish();
			break;
		}
	}
}
