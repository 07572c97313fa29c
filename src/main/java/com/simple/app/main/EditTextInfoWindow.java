/*
 * Bottom-window screen for editing a name and an ID-card number. Both fields start filled from the
 * stored "name" and "idcard" preferences. The launching intent's type chooses single-line mode,
 * the input type and the maximum width of the first field. Saving checks the second field with
 * IDValidator: an invalid number shows a toast and keeps the window open, while a valid one
 * returns both trimmed values and the request type with RESULT_OK. The return button closes
 * without setting a result.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.infrastructure.base.BaseBottomWindow;
import com.infrastructure.utils.StringUtil;
import com.simple.lib.R;
import com.simple.utils.IDValidator;
import com.simple.utils.PrefUtils;

/**编辑姓名和身份证号的底部窗口
 *
 */
public class EditTextInfoWindow extends BaseBottomWindow implements View.OnClickListener{

	public static final String INTENT_TYPE = "INTENT_TYPE";
	public static final String INTENT_KEY = "INTENT_KEY";
	public static final String INTENT_VALUE = "INTENT_VALUE";
	public static final String INTENT_PACKAGE_NAME = "INTENT_PACKAGE_NAME";

	public static final String RESULT_TYPE = "RESULT_TYPE";
	public static final String RESULT_URL = "RESULT_URL";
	public static final String RESULT_ID = "RESULT_ID";
	public static final String RESULT_IMAGE_URL = "RESULT_IMAGE_URL";

	public static final String RESULT_KEY = "RESULT_KEY";
	public static final String RESULT_VALUE = "RESULT_VALUE";

	public static final int TYPE_NICK = 200;
	public static final int TYPE_NAME = 201;
	public static final int TYPE_PHONE = 203;
	public static final int TYPE_WEBSITE = 204;
	public static final int TYPE_EMAIL = 205;

	/**
	 * Continues from TYPE_EMAIL (205), so FAX is 206, and so on up to TYPE_NOTE at 212.
	 */
	public static final int TYPE_FAX = TYPE_EMAIL + 1;
	public static final int TYPE_USUALADDRESS = TYPE_FAX + 1;
	public static final int TYPE_MAILADDRESS = TYPE_USUALADDRESS + 1;
	public static final int TYPE_SCHOOL = TYPE_MAILADDRESS + 1;
	public static final int TYPE_COMPANY = TYPE_SCHOOL + 1;
	public static final int TYPE_PROFESSION = TYPE_COMPANY + 1;
	public static final int TYPE_NOTE = TYPE_PROFESSION + 1;
	public static final int REQUEST_TO_PLACE_PICKER = 11;

	private String packageName;
	/**
	 * Overwritten by every branch of the switch in initData; it sets the width in ems, not a
	 * character limit.
	 */
	private int MaxLen = 30;
	private int intentType = 0;

	private TextView tvEditTextInfoTitle;
	private TextView tvEditTextInfoRemind, tvEditTextInfoPlace;
	private EditText etEditTextInfo1,etEditTextInfo2;
	private String inputedString;
	private View ivEditTextInfoClear;


	/**
	 * These codes run from 0 to 12 and differ from the 200-series codes of the outer class.
	 * initData's switch sits in the outer class, so it uses the outer constants.
	 */
	public class ContactInfoUtil{
		/**昵称
		 */
		public static final int TYPE_NICK = 0;
		public static final String NAME_NICK = "称呼";

		/**姓名
		 */
		public static final int TYPE_NAME = 1;
		public static final String NAME_NAME = "姓名";

		/**生日
		 */
		public static final int TYPE_BIRTHDAY = 2;
		public static final String NAME_BIRTHDAY = "生日";

		/**电话
		 */
		public static final int TYPE_PHONE = 3;
		public static final String NAME_PHONE = "电话";
		/**网址
		 */
		public static final int TYPE_WEBSITE = 4;
		public static final String NAME_WEBSITE = "网址";


		/**邮箱
		 */
		public static final int TYPE_EMAIL = 5;
		public static final String NAME_EMAIL = "邮箱";
		/**传真
		 */
		public static final int TYPE_FAX = 6;
		public static final String NAME_FAX = "传真";
		/**常用地址
		 */
		public static final int TYPE_USUALADDRESS = 7;
		public static final String NAME_USUALADDRESS = "常用地址";
		/**通讯地址
		 */
		public static final int TYPE_MAILADDRESS = 8;
		public static final String NAME_MAILADDRESS = "收件地址";
		/**毕业学校
		 */
		public static final int TYPE_SCHOOL = 9;
		public static final String NAME_SCHOOL = "学校";
		/**所在公司
		 */
		public static final int TYPE_COMPANY = 10;
		public static final String NAME_COMPANY = "公司";
		/**职业
		 */
		public static final int TYPE_PROFESSION = 11;
		public static final String NAME_PROFESSION = "职业";
		/**备注
		 */
		public static final int TYPE_NOTE = 12;
		public static final String NAME_NOTE = "备注";


		public static final String NAME_OTHER = "其它";
	}


	public static Intent createIntent(Context context, String key, String value) {
		// Supplies a fixed default package name; the type becomes 0 through the next overload.
		return createIntent(context, key, value, "zuo.biao.library");
	}

	public static Intent createIntent(Context context, String key, String value, String packageName) {
		// Type 0 matches no case in initData, so it falls to the default width of 30.
		return createIntent(context, 0, key, value, packageName);
	}

	public static Intent createIntent(Context context, int type, String key, String value, String packageName) {
		return new Intent(context, EditTextInfoWindow.class)
				.putExtra(INTENT_TYPE, type)
				.putExtra(INTENT_KEY, key)
				.putExtra(INTENT_VALUE, value)
				.putExtra(INTENT_PACKAGE_NAME, packageName);
	}


	/**
	 * initView runs before initData because initData writes into the views that initView looks up;
	 * initVariables is not called here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_text_info_window);

		context = this;
		isAlive = true;

		initView();
		initData();
		initListener();
	}


	@Override
	public void initVariables() {

	}


	@Override
	public void initView() {
		super.initView();
		tvEditTextInfoTitle = (TextView) findViewById(R.id.tvEditTextInfoTitle);
		tvEditTextInfoPlace = (TextView) findViewById(R.id.tvEditTextInfoPlace);
		tvEditTextInfoPlace.setVisibility(View.GONE);
		etEditTextInfo1 = (EditText) findViewById(R.id.etEditTextInfo1);
		etEditTextInfo2 = (EditText) findViewById(R.id.etEditTextInfo2);
		ivEditTextInfoClear = findViewById(R.id.ivEditTextInfoClear);
		// A missing preference gives "", so the field starts empty.
		etEditTextInfo1.setText(PrefUtils.getString("name","",getApplicationContext()));
		etEditTextInfo2.setText(PrefUtils.getString("idcard","",getApplicationContext()));
	}


	@Override
	public void initData() {
		super.initData();

		intent = getIntent();
		packageName = intent.getStringExtra(INTENT_PACKAGE_NAME);
		intentType = intent.getIntExtra(INTENT_TYPE, 0);

		String key = intent.getStringExtra(INTENT_KEY);
		// A blank or missing key leaves the layout's title text unchanged.
		if(StringUtil.isNotEmpty(key, true)) {
			tvEditTextInfoTitle.setText(StringUtil.getCurrentString());
		}

		//设置是否只能单行输入
		etEditTextInfo1.setSingleLine(intentType == TYPE_NOTE ? false : true);

		// For example, TYPE_PHONE (203) sets the phone input type and a width of 11, while an
		// unknown type such as 0 gets 30.
		switch (intentType) {
			case TYPE_NICK:
				MaxLen = 20;
				break;
			case TYPE_PHONE:
				etEditTextInfo1.setInputType(InputType.TYPE_CLASS_PHONE);
				MaxLen = 11;
				break;
			case TYPE_WEBSITE:
				etEditTextInfo1.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
				MaxLen = 60;
				break;
			case TYPE_EMAIL:
				etEditTextInfo1.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				MaxLen = 60;
				break;
			case TYPE_MAILADDRESS:
				MaxLen = 60;
				break;
			// There is no break here, so TYPE_PROFESSION continues into TYPE_NOTE and its final
			// width is 100, not 15.
			case TYPE_PROFESSION:
				if (tvEditTextInfoRemind != null) {
					tvEditTextInfoRemind.setText("所属行业");
				}
				MaxLen = 15;
			case TYPE_NOTE:
				MaxLen = 100;
				break;
			default:
				MaxLen = 30;
				break;
		}

		// setMaxEms limits the field's width in ems; it does not cap how many characters can be
		// typed.
		etEditTextInfo1.setMaxEms(MaxLen);
	}

	/**获取title内容
	 */
	@Nullable
	@Override
	protected String getTitleName() {
		// Reads "INTENT_TITLE", which none of the createIntent overloads put, so it is null unless
		// the caller adds that extra.
		return getIntent().getStringExtra("INTENT_TITLE");
	}


	/**
	 * Only the ID number is validated; the name is returned as entered, after trimming.
	 */
	private void saveAndExit() {
		String editedValue1 = StringUtil.getTrimedString(etEditTextInfo1);

		String editedValue2 = StringUtil.getTrimedString(etEditTextInfo2);

		IDValidator iDValidator = new IDValidator(editedValue2);
		if(!iDValidator.isValid()){
			showShortToast("身份证不合法，请修改");
		}else {
			// A new intent replaces the field. The type is still read from the launching intent
			// and falls back to -1 if it has no type.
			intent = new Intent();



			intent.putExtra(RESULT_TYPE, getIntent().getIntExtra(INTENT_TYPE, -1));
			// The results use the literal keys "RESULT_VALUE1" and "RESULT_VALUE2", not
			// RESULT_VALUE, so the caller must read these names.
			intent.putExtra("RESULT_VALUE1", editedValue1);
			intent.putExtra("RESULT_VALUE2", editedValue2);
			setResult(RESULT_OK, intent);

			finish();
		}
	}

	@Override
	public void initListener(){
		super.initListener();
		findViewById(R.id.tvEditTextInfoReturn).setOnClickListener(this);
		findViewById(R.id.tvEditTextInfoForward).setOnClickListener(this);
		tvEditTextInfoPlace.setOnClickListener(this);
	}

	@Override
	public void onClick(View v){
		// Any other clicked view, such as the place label, falls through both tests and does
		// nothing.
		if (v.getId() == R.id.tvEditTextInfoReturn) {//返回
			finish();
		} else if (v.getId() == R.id.tvEditTextInfoForward) {//保存
			saveAndExit();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
