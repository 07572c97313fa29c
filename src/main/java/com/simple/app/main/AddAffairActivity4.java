/*
 * Runs the fourth step of a multi-step application form, covering the marriage date, whether each
 * spouse is 初育, up to four children per spouse and related fields. onCreate calls initVariables,
 * initView, initData and initListener in that order. initData starts background threads that fetch
 * the 生育属性 and 民族 dictionaries and, in edit mode, the saved record for s1. Their results reach the
 * views through handler. User input arrives through onClick, onDialogItemClick and
 * onActivityResult, which set both view text and code fields. submit validates, posts one JSON
 * object with flag "4", caches it on success and moves to step 5 or closes.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.infrastructure.ui.AlertDialog;
import com.infrastructure.ui.DatePickerWindow;
import com.infrastructure.ui.ItemDialog;
import com.infrastructure.utils.TimeUtil;
import com.simple.base.AppBaseActivity;
import com.simple.entity.AreaItem;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;
import com.simple.utils.MyNetworkUtil;
import com.simple.utils.PrefUtils;
import com.simple.webservice.WebServiceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户填写第四步信息的页面，第四步可填写男女双方的子女信息
 */

public class AddAffairActivity4 extends AppBaseActivity implements View.OnClickListener,
						View.OnLongClickListener, OnBottomDragListener, ItemDialog.OnDialogItemClickListener {

	private static final String TAG = "AddAffairActivity";

	/**
	 * Shown in both layouts and labelled 保存并下一步 by initView; its click sets mode to "2" before
	 * calling submit, and the success callback reads that.
	 */
	@Bind(R.id.iv_submit)
	Button btnSubmit;
	/**
	 * Visible only when the intent carries a mode and no first extra; clicking it calls submit
	 * without changing mode, so the success branch depends on the mode taken from the intent.
	 */
	@Bind(R.id.iv_save)
	Button btnSave;
	@Bind(R.id.iv_return)
	ImageView ivReturn;
	/**
	 * 户籍属性（户籍性质）
	 */
	@Bind(R.id.tv_hjsx)
	TextView tvHjsx;
	/**
	 * 男方是否初育
	 */
	@Bind(R.id.tv_nfsfcy)
	TextView tvNfsfcy;
	/**
	 * 女方是否初育
	 */
	@Bind(R.id.tv_nvfsfcy)
	TextView tvNvfsfcy;
	/**
	 * 结婚时间
	 */
	@Bind(R.id.tv_jhsj)
	TextView tvJhsj;
	/**
	 * 女方民族
	 */
	@Bind(R.id.tv_nvmz)
	TextView tvNvmz;
	/**
	 * 男方民族
	 */
	@Bind(R.id.tv_nfmz)
	TextView tvNfmz;
	/**
	 * 生育时间
	 */
	@Bind(R.id.tv_sysj)
	TextView tvSysj;
	/**
	 * 末次月经时间
	 */
	@Bind(R.id.tv_mcyjsj)
	TextView tvMcyjsj;
	/**
	 * Hidden in the save layout (intent mode present), visible otherwise; tapping it asks for
	 * confirmation before closing without saving.
	 */
	@Bind(R.id.tv_exit)
	TextView tvExit;
	/**
	 * Filled only from the loaded record's hcsm; no handler here changes it, and submit sends its
	 * text back unchanged.
	 */
	@Bind(R.id.tv_hcsm)
	TextView tvHcsm;
	/**
	 * Shows 是 or 否 from the 是否独生 dialog; the code sent is sfdsCode, not this text.
	 */
	@Bind(R.id.tv_sfds)
	TextView tvSfds;

	/**
	 * Birth-date views for the man's children 1 to 4, then the woman's; submit sends their text,
	 * which onActivityResult writes as zero-padded year-month-day, e.g. 2019-09-03.
	 */
	@Bind(R.id.tv_znbirthm1)
	TextView tvZnbirthm1;
	@Bind(R.id.tv_znbirthm2)
	TextView tvZnbirthm2;
	@Bind(R.id.tv_znbirthm3)
	TextView tvZnbirthm3;
	@Bind(R.id.tv_znbirthm4)
	TextView tvZnbirthm4;
	@Bind(R.id.tv_znbirthw1)
	TextView tvZnbirthw1;
	@Bind(R.id.tv_znbirthw2)
	TextView tvZnbirthw2;
	@Bind(R.id.tv_znbirthw3)
	TextView tvZnbirthw3;
	@Bind(R.id.tv_znbirthw4)
	TextView tvZnbirthw4;
	/**
	 * Sex labels 男 or 女 for each child; the matching Code field (081 or 082) is what submit
	 * validates and sends, so the label and code must be set together.
	 */
	@Bind(R.id.tv_znsexm1)
	TextView tvZnsexm1;
	@Bind(R.id.tv_znsexm2)
	TextView tvZnsexm2;
	@Bind(R.id.tv_znsexm3)
	TextView tvZnsexm3;
	@Bind(R.id.tv_znsexm4)
	TextView tvZnsexm4;
	@Bind(R.id.tv_znsexw1)
	TextView tvZnsexw1;
	@Bind(R.id.tv_znsexw2)
	TextView tvZnsexw2;
	@Bind(R.id.tv_znsexw3)
	TextView tvZnsexw3;
	@Bind(R.id.tv_znsexw4)
	TextView tvZnsexw4;
	/**
	 * Row containers for the man's children 2 to 4; submit requires child 2's fields only while
	 * llNfznxx2 is visible, and rows 3 and 4 are never validated.
	 */
	@Bind(R.id.ll_nfznxx2)
	LinearLayout llNfznxx2;
	@Bind(R.id.ll_nfznxx3)
	LinearLayout llNfznxx3;
	@Bind(R.id.ll_nfznxx4)
	LinearLayout llNfznxx4;
	/**
	 * The woman's child rows 2 and 3; under plan type 2 row 2 is shown and hidden together with
	 * the man's row 2.
	 */
	@Bind(R.id.ll_nvfznxx2)
	LinearLayout llNvfznxx2;
	@Bind(R.id.ll_nvfznxx3)
	LinearLayout llNvfznxx3;
	@Bind(R.id.et_nvfsfz)
	EditText etNvfsfz;
	@Bind(R.id.et_nvfxm)
	EditText etNvfxm;


	@Bind(R.id.et_nvdw)
	EditText etNvdw;

	@Bind(R.id.et_nvsbdm)
	EditText etNvsbdm;

	@Bind(R.id.tv_nvfjzd)
	TextView tvNvfjzd;
	/**
	 * Display text of 生育属性 from the loaded record, sent back as sysx_value; the sysx key itself
	 * carries sysxnew.
	 */
	private String sysx;
	/**
	 * Read from preferences in initVariables (empty when missing) and sent as sqyh.
	 */
	String usercode;
	/**
	 * Child names and birthdays loaded by GetS1 and copied into the views on the main thread;
	 * choosing 是 for either side's 初育 blanks that side's fields, but submit reads the views, not
	 * these fields.
	 */
	private String znnamem1;
	private String znnamew1;
	private String znbirthw1;
	private String znnamem2;
	private String znnamew2;
	private String znbirthw2;
	private String znnamem3;
	private String znnamew3;
	private String znbirthw3;
	private String znnamem4;
	private String znnamew4;
	private String znbirthw4;
	private String znbirthm1;
	private String znbirthm2;
	private String znbirthm3;
	private String znbirthm4;
	/**
	 * Shows the choice from showSysxDialog or the loaded sysx text; the selected code goes to
	 * sysxCode, which is not sent by submit.
	 */
	@Bind(R.id.tv_sysx)
	TextView tvSysx;
	/**
	 * "edit" from the intent makes initData load the saved record and makes submit include s1; any
	 * other value skips both.
	 */
	String action = "";
	/**
	 * Record key from the intent in edit mode; used for the GetS1 lookup, the success cache key
	 * and the extras passed to neighbouring steps. Outside edit mode it stays "".
	 */
	String s1 = "";
	@Bind(R.id.ll_nfznxx1)
	LinearLayout llNfznxx1;
	@Bind(R.id.et_znnamem1)
	EditText etZnnamem1;
	@Bind(R.id.et_znnamem2)
	EditText etZnnamem2;
	@Bind(R.id.et_znnamem3)
	EditText etZnnamem3;
	@Bind(R.id.et_znnamem4)
	EditText etZnnamem4;
	@Bind(R.id.ll_nvfznxx1)
	LinearLayout llNvfznxx1;
	@Bind(R.id.et_znnamew1)
	EditText etZnnamew1;
	@Bind(R.id.et_znnamew2)
	EditText etZnnamew2;

	/**
	 * Delete buttons for the man's child rows 1 to 4; each hides its row and blanks its inputs.
	 */
	@Bind(R.id.iv_sc1)
	ImageView ivSc1;
	@Bind(R.id.iv_sc2)
	ImageView ivSc2;
	@Bind(R.id.iv_sc3)
	ImageView ivSc3;
	@Bind(R.id.iv_sc4)
	ImageView ivSc4;

	/**
	 * Add buttons that reveal the man's next child row (2, 3 or 4); there is no button beyond row
	 * 4.
	 */
	@Bind(R.id.iv_xz1)
	ImageView ivXz1;

	@Bind(R.id.iv_xz2)
	ImageView ivXz2;

	@Bind(R.id.iv_xz3)
	ImageView ivXz3;
	@Bind(R.id.ll_nvfznxx4)
	LinearLayout llNvfznxx4;

	/**
	 * Delete buttons for the woman's child rows, mirroring the man's set.
	 */
	@Bind(R.id.iv_sc1_nv)
	ImageView ivSc1_nv;
	@Bind(R.id.iv_sc2_nv)
	ImageView ivSc2_nv;
	@Bind(R.id.iv_sc3_nv)
	ImageView ivSc3_nv;
	@Bind(R.id.iv_sc4_nv)
	ImageView ivSc4_nv;

	/**
	 * Add buttons revealing the woman's next child row.
	 */
	@Bind(R.id.iv_xz1_nv)
	ImageView ivXz1_nv;

	@Bind(R.id.iv_xz2_nv)
	ImageView ivXz2_nv;

	@Bind(R.id.iv_xz3_nv)
	ImageView ivXz3_nv;
	@Bind(R.id.et_nvfxxdz)
	EditText etNvfxxdz;
	@Bind(R.id.et_nvfhjd)
	EditText etNvfhjd;

	/**
	 * 计划类型
	 */
	private String jhfl;
	@Bind(R.id.et_znnamew3)
	EditText etZnnamew3;
	@Bind(R.id.et_znnamew4)
	EditText etZnnamew4;

	/**
	 * Request codes handed to ItemDialog and echoed back to onDialogItemClick to route the chosen
	 * item; all must stay distinct, including DIALOG_SET_SFDS (0x06) and DIALOG_SET_SYSX_NEW (999)
	 * declared further down, which share the same switch.
	 */
	private static final int DIALOG_SET_HJSX = 0x01;// 设置户籍属性
	private static final int DIALOG_SET_SFCY_MEN = 0x02;// 设置男方是否初育
	private static final int DIALOG_LIST_SEX_MEN1 = 0x47;// 设置男方子女1的性别
	private static final int DIALOG_LIST_SEX_MEN2 = 0x48;// 设置男方子女2的性别
	private static final int DIALOG_LIST_SEX_MEN3 = 0x49;// 设置男方子女3的性别
	private static final int DIALOG_LIST_SEX_MEN4 = 0x4a;// 设置男方子女4的性别

	private static final int DIALOG_LIST_SEX_WOMEN1 = 0x51;// 设置女方子女1的性别
	private static final int DIALOG_LIST_SEX_WOMEN2 = 0x52;// 设置女方子女2的性别
	private static final int DIALOG_LIST_SEX_WOMEN3 = 0x53;// 设置女方子女3的性别
	private static final int DIALOG_LIST_SEX_WOMEN4 = 0x54;// 设置女方子女4的性别
	/**
	 * Note the woman's 初育 code (0x03) sits between the man's (0x02) and the nationality codes;
	 * values here are matched, not ordered.
	 */
	private static final int DIALOG_SET_SFCY_WOMEN = 0x03;// 设置女方是否初育
	private static final int DIALOG_SET_MZ_MEN = 0x04;// 设置男方的民族
	private static final int DIALOG_SET_MZ_WOMEN = 0x05;// 设置女方的民族
	/**
	 * Intent "type" extra; "zaihun" and "ld_zaihun" make the 新生育属性 choice mandatory in submit and
	 * visible after a record load, and the value is forwarded to the neighbouring steps.
	 */
	String affairType;

	/**
	 * Confirmation before leaving: only the positive button finishes the activity, and nothing
	 * entered on this page is saved.
	 */
	private void exit() {
		new AlertDialog(context, "提醒", "办理流程还未完成，确定要离开吗？",
				true, 0, new AlertDialog.OnDialogButtonClickListener() {
			@Override
			public void onDialogButtonClick(int requestCode, boolean isPositive) {
				if (isPositive) {
					finish();
				}
			}
		}).show();
	}
	/**
	 * 新生育属性
	 */
	@Bind(R.id.tv_sysxnew)
	TextView tv_sysxnew;
	/**
	 * 所属地区
	 */
	@Bind(R.id.tv_sydq)
	TextView tvSydq;
	/**
	 * Back navigation. Without a first extra the page just closes. Otherwise it reopens an earlier
	 * step in edit mode, step 1 when hjsxCode is "1" and step 3 for any other non-empty code, then
	 * closes itself; an empty hjsxCode skips the jump and only finishes.
	 */
	@Override
	public void onDragBottom(boolean rightToLeft) {
		if(first == null) {
			finish();
		}else{
			if(!TextUtils.isEmpty(hjsxCode)){
				if(hjsxCode.equals("1")){
					// 户籍人口返回第一步
					toActivity(new Intent(this, AddAffairActivity1.class).putExtra
							("action", "edit").putExtra("hjxz", hjsxCode).putExtra("s1", s1)
							.putExtra("type", affairType).putExtra("first", "1"));
				}else{
					// 流动人口返回第三步
					toActivity(new Intent(this, AddAffairActivity3.class).putExtra
							("action", "edit").putExtra("hjxz", hjsxCode).putExtra("s1", s1)
							.putExtra("type", affairType).putExtra("first", "1"));
				}
			}
			finish();
		}
	}

	/**
	 * Single dispatcher for every view registered in initListener; each case opens a chooser,
	 * starts a picker screen for a result, adds or removes a child row, or submits. A case id
	 * without a matching registration is never reached.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_return:// 返回
				onDragBottom(false);
				break;
			case R.id.tv_exit:
				// 点击右上角退出
				exit();
				break;
			case R.id.iv_submit:// 保存并下一步
				// mode "2" tells the submit callback to open step 5 after a successful save; it is
				// set before the network check, so it stays "2" even if no request is sent.
				mode = "2";
				if (!MyNetworkUtil.isNetAvailable(context)) {
					showShortToast("未检测到网络，请检查您的网络设置");
					return;
				}
				// 提交基本信息
				submit();
				break;

			case R.id.ll_hjsx:// 选择户籍属性
				dialogSelectHJSX();
				break;

			case R.id.ll_bzsj:
				dialogSelectBZSJ();
				break;
			case R.id.ll_jhsj:// 设置结婚时间
				dialogSelectJHSJ();
				break;
			case R.id.ll_sysx:
				showSysxDialog();
				break;
			case R.id.ll_sydq:
				// Area and residence pickers are opened only with a network connection; their
				// answers come back through onActivityResult under REQUEST_SSDQ, REQUEST_JZD_MAN
				// or REQUEST_JZD_WOMAN.
				if (!MyNetworkUtil.isNetAvailable(context)) {
					showShortToast("未检测到网络，请检查您的网络设置");
					return;
				}
				toActivity(getSsdqActivity(), REQUEST_SSDQ);
				break;
			case R.id.ll_nvfjzd:// 选择女方居住地
				if (!MyNetworkUtil.isNetAvailable(context)) {
					showShortToast("未检测到网络，请检查您的网络设置");
					return;
				}
				toActivity(getJzdActivity(), REQUEST_JZD_WOMAN);
				break;
			case R.id.ll_nfjzd:// 选择男方居住地
				if (!MyNetworkUtil.isNetAvailable(context)) {
					showShortToast("未检测到网络，请检查您的网络设置");
					return;
				}
				toActivity(getJzdActivity(), REQUEST_JZD_MAN);
				break;
			/**
			 * 女方是否初育
			 */
			case R.id.ll_nvfsfcy:
				dialogSelectSFCY_WOMEN();
				break;
			/**
			 * 男方是否初育
			 */
			case R.id.ll_nfsfcy:
				dialogSelectSFCY_MEN();
				break;
			case R.id.ll_nvmz:// 女方民族
				dialogSelectNVMZ();
				break;
			case R.id.ll_nfmz: // 男方民族
				dialogSelectNFMZ();
				break;
			// 生育时间
			case R.id.ll_sysj:
				dialogSelectSYSJ();
				break;
			case R.id.ll_sfds:
				dialogSelectSFDS();
				break;
			// 末次月经时间
			case R.id.ll_mcyjsj:
				dialogSelectMCYJ();
				break;

//			男方子女1
			case R.id.ll_znsexm1:
				dialogSelectSEX_MEN1();
				break;
			case R.id.ll_znbirthm1:
				dialogSelectNFZNSR1();
				break;
//			女方子女1
			case R.id.ll_znsexw1:
				dialogSelectSEX_WOMEN1();
				break;
			case R.id.ll_znbirthw1:
				dialogSelectNVFZNSR1();
				break;


			// Plain save uses the same submit as save-and-next but leaves mode as it was, so after
			// success the page either closes or follows the first extra.
			case R.id.iv_save:
				if (!MyNetworkUtil.isNetAvailable(context)) {
					showShortToast("未检测到网络，请检查您的网络设置");
					return;
				}
				//保存按钮
				submit();
				break;
			/**
			 * 新生育属性
			 */
			case R.id.ll_sysxnew:
				dialogSelectSysxNew();
				break;

			// Revealing the man's second child; under plan type 2 the woman's second row appears
			// too, because both sides must carry paired rows for that type.
			case R.id.iv_xz1:
				llNfznxx2.setVisibility(View.VISIBLE);
				if(jhfl.equals("2")){
					llNvfznxx2.setVisibility(View.VISIBLE);// 女方子女2
				}
				break;
			// Removing the man's first child also sets both spouses' 初育 display and code to 是/SF1,
			// so submit's SF2 branches no longer ask for a first child on either side.
			case R.id.iv_sc1:
				llNfznxx1.setVisibility(View.GONE);// 男方子女1
				tvNfsfcy.setText("是");
				nfsfcyCode = "SF1";
				tvNvfsfcy.setText("是");
				nvfsfcyCode = "SF1";
				etZnnamem1.setText("");
				tvZnsexm1.setText("");
				znsexm1Code = "";
				tvZnbirthm1.setText("");

				break;
			// Reveals the man's third child row; unlike row 2, no woman's row is paired with it.
			case R.id.iv_xz2:
				llNfznxx3.setVisibility(View.VISIBLE);// 男方子女3
				break;
			// Removes the man's second child and blanks its inputs; under plan type 2 the woman's
			// second row is hidden and its texts blanked as well, keeping the pair in step.
			case R.id.iv_sc2:
				llNfznxx2.setVisibility(View.GONE);// 男方子女2
				etZnnamem2.setText("");
				tvZnsexm2.setText("");
				znsexm2Code = "";
				tvZnbirthm2.setText("");
				if(jhfl.equals("2")){
					// 计划类型为2的时候，将女方子女2一并去掉
					llNvfznxx2.setVisibility(View.GONE);
					etZnnamew2.setText("");
					tvZnsexw2.setText("");
					tvZnbirthw2.setText("");
				}
				break;
			case R.id.ll_znsexm2:
				dialogSelectSEX_MEN2();
				break;
			case R.id.ll_znbirthm2:
				dialogSelectNFZNSR2();
				break;
			// Reveals the man's fourth row, the last one available.
			case R.id.iv_xz3:
				// 男方子女4
				llNfznxx4.setVisibility(View.VISIBLE);
				break;
			case R.id.iv_sc3:
				llNfznxx3.setVisibility(View.GONE);// 男方子女3
				etZnnamem3.setText("");
				tvZnsexm3.setText("");
				znsexm3Code = "";
				tvZnbirthm3.setText("");

				break;
			case R.id.ll_znsexm3:
				dialogSelectSEX_MEN3();
				break;
			case R.id.ll_znbirthm3:
				dialogSelectNFZNSR3();
				break;
			// Removing the man's fourth child also resets the man's 初育 to 是/SF1; rows 1 to 3 stay
			// as they are.
			case R.id.iv_sc4:
				llNfznxx4.setVisibility(View.GONE);// 男方子女4
				etZnnamem4.setText("");
				tvZnsexm4.setText("");
				znsexm4Code = "";
				tvZnbirthm4.setText("");
				nfsfcy = "是";
				tvNfsfcy.setText(nfsfcy);
				nfsfcyCode = "SF1";
				break;
			case R.id.ll_znsexm4:
				dialogSelectSEX_MEN4();
				break;
			case R.id.ll_znbirthm4:
				dialogSelectNFZNSR4();
				break;
				// 男方子女 END

				// 女方子女 START
			case R.id.iv_xz1_nv:
				llNvfznxx2.setVisibility(View.VISIBLE);

				if(jhfl.equals("2")){
					llNfznxx2.setVisibility(View.VISIBLE);
				}
				break;
			// Removes the woman's first child and blanks it; unlike the man's side, the 初育 choices
			// are left unchanged.
			case R.id.iv_sc1_nv:
				llNvfznxx1.setVisibility(View.GONE);// 女方子女1
				etZnnamew1.setText("");
				tvZnsexw1.setText("");
				znsexw1Code = "";
				tvZnbirthw1.setText("");
				break;
			case R.id.iv_xz2_nv:
				llNvfznxx3.setVisibility(View.VISIBLE);// 女方子女3
				break;
			// Removes the woman's second child; under plan type 2 the man's second row and texts
			// are cleared too, matching the man's delete button.
			case R.id.iv_sc2_nv:
				llNvfznxx2.setVisibility(View.GONE);// 女方子女2
				etZnnamew2.setText("");
				tvZnsexw2.setText("");
				znsexw2Code = "";
				tvZnbirthw2.setText("");

				if(jhfl.equals("2")){
					// 如果是计划类型为2的时候将对应的男方也去掉
					llNfznxx2.setVisibility(View.GONE);
					etZnnamem2.setText("");
					tvZnsexm2.setText("");
					tvZnbirthm2.setText("");
				}
				break;
			case R.id.ll_znsexw2:
				dialogSelectSEX_WOMEN2();
				break;
			case R.id.ll_znbirthw2:
				dialogSelectNVFZNSR2();
				break;
			case R.id.iv_xz3_nv:
				// 女方子女4
				llNvfznxx4.setVisibility(View.VISIBLE);
				break;
			case R.id.iv_sc3_nv:
				llNvfznxx3.setVisibility(View.GONE);// 女方子女3
				etZnnamew3.setText("");
				tvZnsexw3.setText("");
				znsexw3Code = "";
				tvZnbirthw3.setText("");

				break;
			case R.id.ll_znsexw3:
				dialogSelectSEX_WOMEN3();
				break;
			case R.id.ll_znbirthw3:
				dialogSelectNVFZNSR3();
				break;
			// Removing the woman's fourth child resets only the woman's 初育 to 是/SF1.
			case R.id.iv_sc4_nv:
				llNvfznxx4.setVisibility(View.GONE);// 女方子女4
				etZnnamew4.setText("");
				tvZnsexw4.setText("");
				znsexw4Code = "";
				tvZnbirthw4.setText("");

				nvfsfcy = "是";
				tvNvfsfcy.setText(nvfsfcy);
				nvfsfcyCode = "SF1";
				break;
			case R.id.ll_znsexw4:
				dialogSelectSEX_WOMEN4();
				break;
			case R.id.ll_znbirthw4:
				dialogSelectNVFZNSR4();
				break;
		}
	}

	// 新生育属性，再婚事项时必选
	private String sysxnew = "";
	/**
	 * 户籍 code: "1" for 户籍人口 and "2" for 流动人口, taken from the intent, the loaded record or the HJSX
	 * dialog; "2" adds the 流动人口 fields to the submitted JSON, and the value also picks the step
	 * that back navigation reopens.
	 */
	private String hjsxCode;
	/**
	 * 新生育属性
	 */
	private void dialogSelectSysxNew() {
		// Request code 999 routes the pick to the first case of onDialogItemClick, which sets
		// sysxnew to 0101, 0102 or 0103 by label; sysxnew is sent under both sysxnew and sysx.
		new ItemDialog(context, LIST_SYSX_NEW, "选择生育属性",
				DIALOG_SET_SYSX_NEW, this).show();
	}

	/**
	 * onDialogItemClick maps these labels to hjsxCode by text, so renaming an entry changes which
	 * code is stored.
	 */
	private static final String[] LIST_HJSX = { "户籍人口", "流动人口" };// 户籍属性
	/**
	 * onDialogItemClick matches this value as the literal 999, so the two must change together.
	 */
	private static final int DIALOG_SET_SYSX_NEW = 999;

	/**
	 * Index 0 (是) maps to SF1 and index 1 (否) to SF2; the man's list is also reused by the 是否独生
	 * dialog.
	 */
	private static final String[] LIST_SFCY_MEN = { "是", "否" };// 男方是否初育
	private static final String[] LIST_SFCY_WOMEN = { "是", "否" };// 女方是否初育
	/**
	 * Index 0 (男) becomes code 081 and any other index 082 in onDialogItemClick.
	 */
	private static final String[] LIST_SEX = { "男", "女"};// 性别
	/**
	 * Order matters: the chosen index picks a label, and the label decides the code, so position 1
	 * gives 符合政策二孩 and then 0102.
	 */
	private static final String[] LIST_SYSX_NEW = { "符合政策一孩", "符合政策二孩", "符合政策其他孩次" };// 新生育属性

	/**
	 * 跳到选择所属地区的页面
	 * @return
	 */
	private Intent getSsdqActivity() {
		return new Intent(this, SelectSsdqActivity.class);
	}

	/**
	 * Shared by both spouses' residence pickers; the request code passed with it tells
	 * onActivityResult which side to fill.
	 */
	private Intent getJzdActivity(){
		return new Intent(this, SelectJzdqActivity.class);
	}

	public static Intent createIntent(Context context) {
		return createIntent(context, false);
	}

	public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
		// Builds an intent with no extras, so the page opens without action, s1, type or first;
		// initData then skips the record load and plan-type setup never runs.
		return new Intent(context, AddAffairActivity4.class);
	}

	// Activity生命周期
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_affair_add4, this);
		// Binding must precede any use of the annotated fields in initView and initListener.
		ButterKnife.bind(this);
		// context and intent are fields inherited from AppBaseActivity; they are set here before
		// the init methods read them.
		context = this;
		isAlive = true;
		intent = getIntent();
		// initView must run before initData: it creates handler and reads action, which the
		// background threads post through and which decides whether a record is loaded.
		initVariables();
		initView();
		initData();
		initListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 提交
	 */
	public void submit() {
		// Validation runs in this order: marriage date, the man's 初育 code, the man's children when
		// SF2, the woman's 初育 code, the woman's first child when SF2 and the plan type is not 2,
		// then the 再婚 rule. The first failure shows a toast and returns without sending anything.
		if (TextUtils.isEmpty(tvJhsj.getText().toString())) {
			showShortToast("请输入结婚时间");
			return;

		} else if (TextUtils.isEmpty(nfsfcyCode)) {
			showShortToast("请输入男方是否初育");
			return;

		}
		else {

			// SF2 is the code for 否; child 1 is always required then, and child 2 only while its
			// row is visible.
			if(nfsfcyCode.equals("SF2")){// 非初育，需要填写子女信息
				if (TextUtils.isEmpty(etZnnamem1.getText().toString())) {
					showShortToast("请输入男方子女姓名");
					return;
				} else if (TextUtils.isEmpty(znsexm1Code)){
					showShortToast("请输入男方子女性别");
					return;
				} else if (TextUtils.isEmpty(tvZnbirthm1.getText().toString())) {
					showShortToast("请输入男方子女生日");
					return;
				}
				if (llNfznxx2.getVisibility() == View.VISIBLE) {
					if (TextUtils.isEmpty(etZnnamem2.getText().toString())) {
						showShortToast("请输入男方第二个子女姓名");
						return;
					} else if (TextUtils
							.isEmpty(znsexm2Code)) {
						showShortToast("请输入男方第二个子女性别");
						return;
					} else if (TextUtils.isEmpty(tvZnbirthm2.getText()
							.toString())) {
						showShortToast("请输入男方第二个子女生日");
						return;
					}
				}
			}
			if (TextUtils.isEmpty(nvfsfcyCode)) {
				showShortToast("请输入女方是否初育");
				return;
			} else {
				// Plan type 2 sends the man's children as the woman's, so the woman's fields are
				// not checked separately for it.
				if(nvfsfcyCode.equals("SF2")  && !"2".equals(jhfl) ){// 非初育，需要填写子女信息
					if (TextUtils.isEmpty(etZnnamew1.getText().toString())) {
						showShortToast("请输入女方子女姓名");
						return;
					} else if (TextUtils.isEmpty(znsexw1Code)) {
						showShortToast("请输入女方子女性别");
						return;
					} else if (TextUtils.isEmpty(tvZnbirthw1.getText().toString())) {
						showShortToast("请输入女方子女生日");
						return;
					}
				}
				// 再婚事项必须选择新生育属性
				if(!"zaihun".equals(affairType) && !"ld_zaihun".equals(affairType) || !TextUtils.isEmpty(sysxnew) ){

					// Getting here means the type is neither zaihun nor ld_zaihun, or sysxnew is
					// non-empty; since && binds tighter than ||, those two types with an empty
					// sysxnew fall to the 请选择生育属性 toast. A new object is built per submit, and the
					// success callback reads this field to cache the same payload.
					jsonObject = new JSONObject();

					try {
						// sysxnew is also sent under the sysx key below, while sysx_value carries
						// the loaded display text.
						jsonObject.put("sysxnew", sysxnew);
						jsonObject.put("hjxz", hjsxCode);

						jsonObject.put("nvxm", etNvfxm.getText().toString());
						jsonObject.put("nvsfz", etNvfsfz.getText().toString());
						jsonObject.put("nvhjdz", etNvfhjd.getText().toString());
						// Residence codes come from the picker results or the loaded record; with
						// org.json, putting a null value removes the key, so an unset code is
						// omitted rather than sent.
						jsonObject.put("nvjzd", nvfjzdCode);

						jsonObject.put("nfxm", etNfxm.getText().toString());
						jsonObject.put("nfsfz", etNfsfz.getText().toString());
						jsonObject.put("nfhjdz", etNfhjd.getText().toString());
						jsonObject.put("nfjzd", nfjzdCode);

						jsonObject.put("jhsj", tvJhsj.getText().toString());
						jsonObject.put("sysx", sysxnew);
						jsonObject.put("ssdq", sydqCode);

						jsonObject.put("nvxxdz", etNvfxxdz.getText().toString());
						jsonObject.put("nfxxdz", etNfxxdz.getText().toString());
						jsonObject.put("lxdh", etLxdh.getText().toString());
						jsonObject.put("sfcyw", nvfsfcyCode);
						jsonObject.put("sfcym", nfsfcyCode);
						//事项数据来源默认1
						jsonObject.put("sjly", "1");
						jsonObject.put("sqyh", usercode);
						jsonObject.put("nvdw",etNvdw.getText().toString());//女方单位
						jsonObject.put("nfdw",etNfdw.getText().toString());//男方单位
						jsonObject.put("nfdwdz",nfdwdz);//男方单位地址
						jsonObject.put("nvdwdz",nvdwdz);//女方单位地址
						jsonObject.put("nvmz",nvmzCode);
						jsonObject.put("nfmz",nfmzCode);
						jsonObject.put("nvsbdm",etNvsbdm.getText().toString());
						jsonObject.put("nfsbdm",etNfsbdm.getText().toString());

						// Taken from the sysj field, which is updated by the birth-time picker and
						// the record load; the trimmed text in tvSysj is not what is sent.
						jsonObject.put("sysj", sysj);

						jsonObject.put("znnamem1", etZnnamem1.getText().toString());
						jsonObject.put("znsexm1", znsexm1Code);
						jsonObject.put("znbirthm1", tvZnbirthm1.getText().toString());

						jsonObject.put("znnamem2", etZnnamem2.getText().toString());
						jsonObject.put("znsexm2", znsexm2Code);
						jsonObject.put("znbirthm2", tvZnbirthm2.getText().toString());

						jsonObject.put("znnamem3", etZnnamem3.getText().toString());
						jsonObject.put("znsexm3",znsexm3Code);
						jsonObject.put("znbirthm3", tvZnbirthm3.getText().toString());

						jsonObject.put("znnamem4", etZnnamem4.getText().toString());
						jsonObject.put("znsexm4", znsexm4Code);
						jsonObject.put("znbirthm4", tvZnbirthm4.getText().toString());

						// Plan types 1 and 2 send the man's children 1 and 2 as the woman's
						// children 1 and 2; children 3 and 4 are sent from each side's own views
						// for every plan type.
						if("2".equals(jhfl) || "1".equals(jhfl)){
							// 计划类型为1或2的时候，女方子女1、2取男方子女的值
							jsonObject.put("znnamew1", etZnnamem1.getText().toString());
							jsonObject.put("znsexw1", znsexm1Code);
							jsonObject.put("znbirthw1",tvZnbirthm1.getText().toString());

							jsonObject.put("znnamew2", etZnnamem2.getText().toString());
							jsonObject.put("znsexw2", znsexm2Code);
							jsonObject.put("znbirthw2", tvZnbirthm2.getText().toString());
						}else{
							jsonObject.put("znnamew1", etZnnamew1.getText().toString());
							jsonObject.put("znsexw1", znsexw1Code);
							jsonObject.put("znbirthw1",tvZnbirthw1.getText().toString());

							jsonObject.put("znnamew2", etZnnamew2.getText().toString());
							jsonObject.put("znsexw2", znsexw2Code);
							jsonObject.put("znbirthw2", tvZnbirthw2.getText().toString());
						}

						jsonObject.put("znnamew3", etZnnamew3.getText().toString());
						jsonObject.put("znsexw3", znsexw3Code);
						jsonObject.put("znbirthw3", tvZnbirthw3.getText().toString());

						jsonObject.put("znnamew4", etZnnamew4.getText().toString());
						jsonObject.put("znsexw4", znsexw4Code);
						jsonObject.put("znbirthw4", tvZnbirthw4.getText().toString());


						// The 是否独生 code is sent as sfds here and again as nvsfds below, matching
						// GetS1, which reads nvsfds into sfdsCode.
						jsonObject.put("sfds", sfdsCode);
						jsonObject.put("mcyjsj",tvMcyjsj.getText().toString());
						jsonObject.put("hcsm", tvHcsm.getText().toString());
						//用户身份证号
						jsonObject.put("yhsfz", PrefUtils.getString("idcard", "", getApplicationContext()));
						// sex, csyy and the spouses' 户籍, phone and 独生 codes cannot be edited on
						// this page; they are passed back from the GetS1 record, and outside edit
						// mode they are null and so omitted.
						jsonObject.put("sex", sex);

						jsonObject.put("csyy", csyy);//出生医院
						jsonObject.put("nfhj", nfhjCode);//男方户籍
						jsonObject.put("nflxdh", nflxdh);//男方电话
						jsonObject.put("nfsfds", nfsfdsCode);//男方是否独生
						jsonObject.put("nvlxdh", nvlxdh);//女方联系电话
						jsonObject.put("nvhj", nvhjCode);//女方户籍
						jsonObject.put("nvsfds", sfdsCode);//女方是否独生
						jsonObject.put("hjfl", jhfl);//计划类型

						// Passed back as loaded; this page never changes the status value.
						jsonObject.put("mqzt", mqzt);

						jsonObject.put("nvhj_value", nvhj);

						jsonObject.put("nfjzd_value", nfjzd);

						jsonObject.put("hjxz_value", hjsx);//户籍性质
						jsonObject.put("nvjzd_value", nvjzd_value);
						jsonObject.put("sysx_value", sysx);
						jsonObject.put("ssdq_value", sydq);

						// 流动人口时附加几个字段
						if(!TextUtils.isEmpty(hjsxCode) && hjsxCode.equals("2")){
							// Sent only for 流动人口 (hjsxCode "2"); the values come solely from the
							// loaded record.
							jsonObject.put("jhzh",getNfjhzh);
							jsonObject.put("hyzk", getNfhyzk);
							jsonObject.put("syznzk",getNfsyznzk);
							jsonObject.put("sfly", getNfsfly);
							jsonObject.put("hyzmhm", getHyzmhm);
							jsonObject.put("nvzzzhm", getNvzzzhm);
							jsonObject.put("lqjzzsj", getLqjzzsj);
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}

					// Only edit mode tells the server which record to update; a new record is sent
					// without s1.
					if ("edit".equals(action)) {
						try {
							jsonObject.put("s1", s1);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					// Dismissed at the start of the response callback.
					showProgressDialog(com.simple.lib.R.string.loading);
					List<RequestParameter> params = new ArrayList<RequestParameter>();
					// The object is wrapped in brackets so the server receives a one-element JSON
					// array string, the same shape that is cached on success.
					params.add(new RequestParameter("json", String.class,
							"[" + jsonObject.toString() + "]"));
					params.add(new RequestParameter("flag", String.class, "4"));
					// A fresh random UUID is sent under the timestamp key for every request.
					params.add(new RequestParameter("timestamp", String.class, UUID.randomUUID().toString()));
					// A new model is created for each submit, and the listener is attached before
					// addandUpdateApplyData starts the request.
					affairsModel = new AffairsModel(params, this);
					affairsModel.addResponseListener(new BusinessResponse() {

						@Override
						public void OnMessageResponse(Object... values) {
							dismissProgressDialog();
							// Success is detected by the substring "success" anywhere in the first
							// response value; anything else gives the 提交失败 toast and leaves the
							// page open.
							String result = (String) values[0];
							if (result.contains("success")) {
								// The cache key is s1 plus "_cache", so a new record with s1 "" is
								// stored under "_cache" alone.
								PrefUtils.putString(
										s1 + "_cache",
										"[" + jsonObject.toString() + "]",
										context);
								// A first extra takes priority: step 5 opens in edit mode with
								// first "1", whatever mode holds.
								if(first != null){
									toActivity(new Intent(AddAffairActivity4.this,AddAffairActivity5.class).putExtra("action", "edit")
											.putExtra("hjxz", hjsxCode).putExtra("s1", s1)
											.putExtra("type", affairType).putExtra("first", "1")
									);
									finish();
								}
								else// 保存并下一步
								if(mode == "2"){
									// Save-and-next forwards mode "1" instead of first, then
									// closes this page.
									toActivity(new Intent(AddAffairActivity4.this,AddAffairActivity5.class).putExtra("action", "edit")
											.putExtra("hjxz", hjsxCode).putExtra("s1", s1)
											.putExtra("type", affairType).putExtra("mode", "1")
									);
									finish();
								}else{
									// Plain save just closes the page after caching.
									finish();
								}
							} else {
								showShortToast("提交失败");
							}
						}
					});
					affairsModel.addandUpdateApplyData();
				}else{
					showShortToast("请选择生育属性");
				}
			}
		}
	}

	// Method
	@Override
	public boolean onLongClick(View view) {
		// Returning false leaves long presses unconsumed.
		return false;
	}

	/**
	 * 选择户籍属性
	 */
	private void dialogSelectHJSX() {
		// The chosen label is turned into hjsxCode in onDialogItemClick.
		new ItemDialog(context, LIST_HJSX, "选择户籍属性", DIALOG_SET_HJSX,
				this).show();
	}

	private void dialogSelectSFCY_MEN() {
		// 男方是否初育
		new ItemDialog(context, LIST_SFCY_MEN, "男方是否初育",
				DIALOG_SET_SFCY_MEN, this).show();
	}

	/**
	 * Reuses the man's 是/否 list; the result is routed by DIALOG_SET_SFDS.
	 */
	private void dialogSelectSFDS() {
		// 独生
		new ItemDialog(context, LIST_SFCY_MEN, "是否独生",
				DIALOG_SET_SFDS, this).show();
	}


	private void dialogSelectSFCY_WOMEN() {
		// 女方是否初育
		new ItemDialog(context, LIST_SFCY_WOMEN, "女方是否初育",
				DIALOG_SET_SFCY_WOMEN, this).show();
	}

	// 结婚时间
	private void dialogSelectJHSJ() {

		// Opens the date picker with {1971, 0, 1} and today's date details (month index 0 is
		// January, matching the +1 applied to results); the answer returns under request code
		// 1000.
		Intent intent = DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, TimeUtil.getDateDetail(System.currentTimeMillis()));
		toActivity(intent, 1000, false);
	}

	private static final int DIALOG_SET_SFDS = 0x06;// 是否独生

	/**
	 * Lists ssmzArray, which is filled only after GetMz posts its result; DIALOG_SET_MZ_MEN routes
	 * the pick.
	 */
	private void dialogSelectNFMZ() {
		// 男方民族
		new ItemDialog(context, ssmzArray, "选择民族",
				DIALOG_SET_MZ_MEN, this).show();
	}

	private void dialogSelectNVMZ() {
		// 女方民族
		new ItemDialog(context, ssmzArray, "选择民族",
				DIALOG_SET_MZ_WOMEN, this).show();
	}
	/* 此处为性别选择--------------start */
	// 男方子女性别选择
	private void dialogSelectSEX_MEN1() {
		// Each child's sex chooser differs only in its request code, which tells onDialogItemClick
		// which label and code to set.
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_MEN1, this)
				.show();
	}

	private void dialogSelectSEX_MEN2() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_MEN2, this)
				.show();
	}

	private void dialogSelectSEX_MEN3() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_MEN3, this)
				.show();
	}

	private void dialogSelectSEX_MEN4() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_MEN4, this)
				.show();
	}

	// 女方子女性别选择
	private void dialogSelectSEX_WOMEN1() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_WOMEN1, this)
				.show();
	}

	private void dialogSelectSEX_WOMEN2() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_WOMEN2, this)
				.show();
	}

	private void dialogSelectSEX_WOMEN3() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_WOMEN3, this)
				.show();
	}

	private void dialogSelectSEX_WOMEN4() {
		new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_WOMEN4, this)
				.show();
	}

	/* 此处为性别选择--------------END */



	// 生育时间
	private void dialogSelectSYSJ() {
		// Result arrives under REQUEST_SYSJ, which also updates the sysj field sent by submit.
		Intent intent = DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, TimeUtil.getDateDetail(System.currentTimeMillis()));
		toActivity(intent, REQUEST_SYSJ, false);
	}

	// 末次月经时间
	private void dialogSelectMCYJ() {
		// The picked date goes only into tvMcyjsj, whose text submit reads.
		Intent intent = DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, TimeUtil.getDateDetail(System.currentTimeMillis()));
		toActivity(intent, REQUEST_MCYJ, false);
	}

	/* 男方子女生日选择 */

	private void dialogSelectNFZNSR1() {
		// The man's child birthday pickers; each request code maps to one birthday view, and
		// results for children 1 and 2 are mirrored to the woman under plan type 2.
		Intent intent = DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, TimeUtil.getDateDetail(System.currentTimeMillis()));
		toActivity(intent, REQUEST_NFZNSR1, false);
	}


	private void dialogSelectNFZNSR2() {
		Intent intent = DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, TimeUtil.getDateDetail(System.currentTimeMillis()));
		toActivity(intent, REQUEST_NFZNSR2, false);
	}

	private void dialogSelectNFZNSR3() {
		Intent intent = DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, TimeUtil.getDateDetail(System.currentTimeMillis()));
		toActivity(intent, REQUEST_NFZNSR3, false);
	}


	private void dialogSelectNFZNSR4() {
		Intent intent = DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, TimeUtil.getDateDetail(System.currentTimeMillis()));
		toActivity(intent, REQUEST_NFZNSR4, false);
	}

	/* 女方子女生日选择 */

	private void dialogSelectNVFZNSR1() {
		// The woman's child birthday pickers; results for children 1 and 2 are copied back to the
		// man under plan type 2.
		Intent intent = DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, TimeUtil.getDateDetail(System.currentTimeMillis()));
		toActivity(intent, REQUEST_NVFZNSR1, false);
	}


	private void dialogSelectNVFZNSR2() {
		Intent intent = DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, TimeUtil.getDateDetail(System.currentTimeMillis()));
		toActivity(intent, REQUEST_NVFZNSR2, false);
	}

	private void dialogSelectNVFZNSR3() {
		Intent intent = DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, TimeUtil.getDateDetail(System.currentTimeMillis()));
		toActivity(intent, REQUEST_NVFZNSR3, false);
	}


	private void dialogSelectNVFZNSR4() {
		Intent intent = DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, TimeUtil.getDateDetail(System.currentTimeMillis()));
		toActivity(intent, REQUEST_NVFZNSR4, false);
	}

	private void dialogSelectBZSJ() {
		// Result code 1001 fills tvBzsj in onActivityResult.
		Intent intent = DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, TimeUtil.getDateDetail(System.currentTimeMillis()));
		toActivity(intent, 1001, false);
	}


	// 生育属性
	private String sysxCode;// 生育属性code

	/**
	 * Parallel lists: sssf holds code and name items and sssfTextList the names in the same order,
	 * so one dialog position indexes both.
	 */
	private List<AreaItem> sssf = new ArrayList<AreaItem>();
	List<String> sssfTextList = new ArrayList<String>();
	private String sssfCode = "";
	/**
	 * Built on the main thread after GetSf parses the dictionary; while null, showSysxDialog opens
	 * nothing.
	 */
	private String[] sssfArray;
	private String sssfDetail;


	/**
	 * Same parallel-list layout for the 民族 dictionary; a dialog position indexes ssmz and
	 * ssmzArray alike.
	 */
	private List<AreaItem> ssmz = new ArrayList<AreaItem>();
	List<String> ssmzTextList = new ArrayList<String>();
	private String ssmzCode = "";
	private String[] ssmzArray;
	private String ssmzDetail;
	private String nvjzd_value = "";

	// 获取生育属性字典
	private class GetSf implements Runnable {
		/**
		 * Runs on a background thread started by initData: fetches the sysx dictionary, parses an
		 * array of objects with text and id, and hands the names to the main thread as an array.
		 */
		@Override
		public void run() {
			sssf.clear();
			// Blocking web-service call, which is why this runs off the main thread.
			sssfDetail = WebServiceUtil.getDicCode("", "sysx");

			// A null or empty reply posts a 获取数据失败 toast and leaves sssfArray unset.
			if (sssfDetail != null && !"".equals(sssfDetail)) {
				try {
					JSONArray jsonArray = new JSONArray(sssfDetail);
					for (int i = 0; i < jsonArray.length(); i++) {
						AreaItem item = new AreaItem();
						String name = jsonArray.getJSONObject(i).getString(
								"text");
						item.setName(name);
						item.setCode(jsonArray.getJSONObject(i).getString("id"));
						sssfTextList.add(name);
						sssf.add(item);
					}
					// sssfArray is assigned inside handler.post, so it is written on the thread
					// that created handler in initView, where the dialogs read it.
					handler.post(new Runnable() {
						@Override
						public void run() {
							sssfArray = sssfTextList.toArray(new String[sssfTextList
									.size()]);
						}
					});
				} catch (Exception e) {
					// A parse failure is only logged; sssfArray stays unset because the post comes
					// after the loop.
					e.printStackTrace();
				}
			} else {
				handler.post(new Runnable() {
					@Override
					public void run() {
						showShortToast("获取数据失败");
					}
				});

			}
		}
	}

	// 获取民族字典
	private class GetMz implements Runnable {
		/**
		 * Same flow as GetSf for the mz dictionary, filling ssmz, ssmzTextList and finally
		 * ssmzArray.
		 */
		@Override
		public void run() {
			ssmz.clear();
			ssmzDetail = WebServiceUtil.getDicCode("", "mz");
			if (ssmzDetail != null && !"".equals(ssmzDetail)) {
				try {
					JSONArray jsonArray = new JSONArray(ssmzDetail);
					for (int i = 0; i < jsonArray.length(); i++) {
						AreaItem item = new AreaItem();
						String name = jsonArray.getJSONObject(i).getString(
								"text");
						item.setName(name);
						item.setCode(jsonArray.getJSONObject(i).getString("id"));
						ssmzTextList.add(name);
						ssmz.add(item);
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							ssmzArray = ssmzTextList.toArray(new String[ssmzTextList
									.size()]);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				handler.post(new Runnable() {
					@Override
					public void run() {
						showShortToast("获取数据失败");
					}
				});
			}
		}
	}

	/**
	 * 生育属性选择
	 */
	private void showSysxDialog() {
		// Opens only once the dictionary has arrived. Position 0 clears sysxCode and leaves tvSysx
		// as it was; any other position takes code and name from sssf at the same index.
		if (null != sssfArray) {
			new ItemDialog(context, sssfArray, "选择生育属性", 0,
					new ItemDialog.OnDialogItemClickListener() {
						@Override
						public void onDialogItemClick(int requestCode,
													  int position, String item) {
							if (position != 0) {
								AreaItem itemStreet = sssf.get(position);
								sysxCode = itemStreet.getCode();
								tvSysx.setText(itemStreet.getName());
							}else{
								sysxCode = "";
							}

						}
					}).show();
		}
	}

	/* 选择对话框的回调 */
	@Override
	public void onDialogItemClick(int requestCode, int position, String item) {
		// A negative position is clamped to 0, so a cancelled or unset pick acts as the first
		// entry.
		if (position < 0) {
			position = 0;
		}
		switch (requestCode) {
			// The label at the chosen index decides the code, e.g. position 2 gives 符合政策其他孩次 and
			// sysxnew 0103.
			case 999:
				// 新的生育属性
				tv_sysxnew.setText(LIST_SYSX_NEW[position]);
				if("符合政策一孩".equals(tv_sysxnew.getText().toString())){
					sysxnew = "0101";
				}else if("符合政策二孩".equals(tv_sysxnew.getText().toString())){
					sysxnew = "0102";
				}else if("符合政策其他孩次".equals(tv_sysxnew.getText().toString())){
					sysxnew = "0103";
				}

				break;
			case DIALOG_SET_HJSX: // 户籍属性
				// Out-of-range positions are clamped to the last entry, so any index of 2 or more
				// picks 流动人口 and hjsxCode "2".
				if (position >= LIST_HJSX.length) {
					position = LIST_HJSX.length - 1;
				}
				hjsx = LIST_HJSX[position];
				tvHjsx.setText(hjsx);
				if(hjsx.equals("户籍人口")){
					hjsxCode = "1";
				}else if(hjsx.equals("流动人口")){
					hjsxCode = "2";
				}
				break;

			// Choosing 是 sets SF1, blanks the man's stored child values and all four rows and
			// codes; plan type 1 also forces the woman to 是/SF1. Choosing 否 sets SF2, shows row 1
			// and, for plan type 1, sets the woman to 否/SF2.
			case DIALOG_SET_SFCY_MEN:// 男方是否初育
				nfsfcy = LIST_SFCY_MEN[position];
				tvNfsfcy.setText(nfsfcy);
				if(nfsfcy.equals("是")){
					znnamem1 = "";
					znsexm1 = "";
					znbirthm1 = "";

					znnamem2 = "";
					znsexm2 = "";
					znbirthm2 = "";

					znnamem3 = "";
					znsexm3 = "";
					znbirthm3 = "";

					znnamem4 = "";
					znsexm4 = "";
					znbirthm4 = "";
					nfsfcyCode = "SF1";
					llNfznxx1.setVisibility(View.GONE);// 男方子女1
					etZnnamem1.setText("");
					tvZnsexm1.setText("");
					znsexm1Code = "";
					tvZnbirthm1.setText("");
					llNfznxx2.setVisibility(View.GONE);// 男方子女2
					etZnnamem2.setText("");
					tvZnsexm2.setText("");
					znsexm2Code = "";
					tvZnbirthm2.setText("");
					llNfznxx3.setVisibility(View.GONE);// 男方子女3
					etZnnamem3.setText("");
					tvZnsexm3.setText("");
					znsexm3Code = "";
					tvZnbirthm3.setText("");
					llNfznxx4.setVisibility(View.GONE);// 男方子女4
					etZnnamem4.setText("");
					tvZnsexm4.setText("");
					znsexm4Code = "";
					tvZnbirthm4.setText("");
					if(jhfl.equals("1")){
						// 计划类型为1时，女方随男方一起设为初育
						nvfsfcyCode = "SF1";
						tvNvfsfcy.setText("是");
					}
				}else{
					nfsfcyCode = "SF2";
					llNfznxx1.setVisibility(View.VISIBLE);// 男方子女1
					if(jhfl.equals("1")){
						// 计划类型为1时，女方随男方一起设为非初育
						nvfsfcyCode = "SF2";
						tvNvfsfcy.setText("否");
					}
				}
				// sysxnew is recomputed after every 初育 change: 0101 only when both codes are SF1,
				// otherwise 0102. For example, man 否 and woman 是 give 符合政策二孩 and 0102.
				if("SF1".equals(nfsfcyCode) && "SF1".equals(nvfsfcyCode)){
					tv_sysxnew.setText("符合政策一孩");
					sysxnew =  "0101";
				}else{
					tv_sysxnew.setText("符合政策二孩");
					sysxnew = "0102";
				}
				break;
			// Shares the man's 是/否 list: index 0 gives SF1, anything else SF2.
			case DIALOG_SET_SFDS:// 是否独生
				sfds = LIST_SFCY_MEN[position];
				tvSfds.setText(sfds);
				if(sfds.equals("是")){
					sfdsCode = "SF1";
				}else{
					sfdsCode = "SF2";
				}
				break;

			// Choosing 是 sets SF1 and hides and blanks all four of the woman's rows; 否 sets SF2
			// and shows her first row. The sysxnew rule below is the same as for the man.
			case DIALOG_SET_SFCY_WOMEN:// 女方是否初育
				nvfsfcy = LIST_SFCY_WOMEN[position];
				tvNvfsfcy.setText(nvfsfcy);
				if(nvfsfcy.equals("是")){// 初育
					nvfsfcyCode = "SF1";
					znnamew1 = "";
					znsexw1 = "";
					znbirthw1 = "";

					znnamew2 = "";
					znsexw2 = "";
					znbirthw2 = "";

					znnamew3 = "";
					znsexw3 = "";
					znbirthw3 = "";

					znnamew4 = "";
					znsexw4 = "";
					znbirthw4 = "";
					llNvfznxx1.setVisibility(View.GONE);// 女方子女1
					etZnnamew1.setText("");
					tvZnsexw1.setText("");
					znsexw1Code = "";
					tvZnbirthw1.setText("");
					llNvfznxx2.setVisibility(View.GONE);// 女方子女2
					etZnnamew2.setText("");
					tvZnsexw2.setText("");
					znsexw2Code = "";
					tvZnbirthw2.setText("");
					llNvfznxx3.setVisibility(View.GONE);// 女方子女3
					etZnnamew3.setText("");
					tvZnsexw3.setText("");
					znsexw3Code = "";
					tvZnbirthw3.setText("");
					llNvfznxx4.setVisibility(View.GONE);// 女方子女4
					etZnnamew4.setText("");
					tvZnsexw4.setText("");
					znsexw4Code = "";
					tvZnbirthw4.setText("");
					if(jhfl.equals("1")){// 计划类型为1
						nvfsfcyCode = "SF1";
						tvNvfsfcy.setText("是");
					}
					llNvfznxx1.setVisibility(View.GONE);// 女方子女1
				}else{
					nvfsfcyCode = "SF2";
					llNvfznxx1.setVisibility(View.VISIBLE);// 女方子女1
				}
				if("SF1".equals(nfsfcyCode) && "SF1".equals(nvfsfcyCode)){
					tv_sysxnew.setText("符合政策一孩");
					sysxnew = "0101";
				}else{
					tv_sysxnew.setText("符合政策二孩");
					sysxnew = "0102";
				}
				break;

			case DIALOG_SET_MZ_MEN:// 男方民族
				// The stored code is the dictionary entry's name, not its id, which is also how
				// GetS1 displays the loaded nfmz value; the position indexes ssmzArray and ssmz
				// together.
				nfmz = ssmzArray[position];
				tvNfmz.setText(nfmz);
				nfmzCode = ssmz.get(position).getName();
				break;
			case DIALOG_SET_MZ_WOMEN:// 女方民族

				nvmz = ssmzArray[position];
				tvNvmz.setText(nvmz);
				nvmzCode = ssmz.get(position).getName();

				break;
			/* 男方子女性别状态 start */
			case DIALOG_LIST_SEX_MEN1:
				// Index 0 (男) gives 081, any other 082. Under plan type 2 only the label is copied
				// to the woman's child 1, because submit sends the man's code for both sides for
				// that type.
				znsexm1 = LIST_SEX[position];
				tvZnsexm1.setText(znsexm1);

				if(jhfl.equals("2")){
					// 计划类型为2的时候，默认复制到女方对应的子女上
					tvZnsexw1.setText(znsexm1);

				}

				if (znsexm1.equals(LIST_SEX[0])) {
					znsexm1Code = "081";
				} else {
					znsexm1Code = "082";
				}
				break;
			case DIALOG_LIST_SEX_MEN2:
				znsexm2 = LIST_SEX[position];
				tvZnsexm2.setText(znsexm2);
				if(jhfl.equals("2")){
					// 计划类型为2的时候，默认复制到女方对应的子女上
					tvZnsexw2.setText(znsexm2);

				}

				if (znsexm2.equals(LIST_SEX[0])) {

					znsexm2Code = "081";
				} else {
					znsexm2Code = "082";
				}
				break;
			case DIALOG_LIST_SEX_MEN3:
				// Children 3 and 4 have no pairing, so only their own label and code change.
				znsexm3 = LIST_SEX[position];
				tvZnsexm3.setText(znsexm3);


				if (znsexm3.equals(LIST_SEX[0])) {

					znsexm3Code = "081";
				} else {

					znsexm3Code = "082";
				}
				break;
			case DIALOG_LIST_SEX_MEN4:
				znsexm4 = LIST_SEX[position];
				tvZnsexm4.setText(znsexm4);

				if (znsexm4.equals(LIST_SEX[0])) {
					znsexm4Code = "081";
				} else {

					znsexm4Code = "082";
				}

				break;
			/* 男方子女性别状态 end */

			/* 女方子女性别状态 start */
			case DIALOG_LIST_SEX_WOMEN1:
				// Under plan type 2 the woman's pick also sets the man's label and code, since
				// submit takes both sides' child 1 data from the man's fields for that type.
				znsexw1 = LIST_SEX[position];
				tvZnsexw1.setText(znsexw1);

				if(jhfl.equals("2")) {
					// 同步到男方
					tvZnsexm1.setText(znsexw1);
					if (znsexw1.equals(LIST_SEX[0])) {
						znsexm1Code = "081";
					} else {
						znsexm1Code = "082";
					}
				}

				if (znsexw1.equals(LIST_SEX[0])) {
					znsexw1Code = "081";
				} else {
					znsexw1Code = "082";
				}
				break;
			case DIALOG_LIST_SEX_WOMEN2:
				znsexw2 = LIST_SEX[position];
				tvZnsexw2.setText(znsexw2);
				if(jhfl.equals("2")) {
					// 同步到男方
					tvZnsexm2.setText(znsexw2);
					if (znsexw2.equals(LIST_SEX[0])) {
						znsexm2Code = "081";
					} else {
						znsexm2Code = "082";
					}
				}

				if (znsexw2.equals(LIST_SEX[0])) {
					znsexw2Code = "081";
				} else {
					znsexw2Code = "082";
				}
				break;
			case DIALOG_LIST_SEX_WOMEN3:
				// No mirroring for the woman's children 3 and 4.
				znsexw3 = LIST_SEX[position];
				tvZnsexw3.setText(znsexw3);


				if (znsexw3.equals(LIST_SEX[0])) {

					znsexw3Code = "081";
				} else {

					znsexw3Code = "082";
				}
				break;
			case DIALOG_LIST_SEX_WOMEN4:
				znsexw4 = LIST_SEX[position];
				tvZnsexw4.setText(znsexw4);

				if (znsexw4.equals(LIST_SEX[0])) {
					znsexw4Code = "081";
				} else {

					znsexw4Code = "082";
				}

				break;
			/* 女方子女性别状态 end */
		}
	}

	/* 所属地区 */
	private String sydq;
	/**
	 * Area code from the SelectSsdqActivity result or the loaded record, sent as ssdq; sydq holds
	 * the loaded display text sent as ssdq_value.
	 */
	private String sydqCode;

	// 户籍属性
	private String hjsx;

	private String nvfsfcy;// 女方是否初育
	private String jhsj;// 结婚时间

	private String nfsfcy;// 男方是否初育
	// 生育时间
	private String sysj;

	// 女方民族
	private String nvmz;
	// 男方民族
	private String nfmz;

	// 女方民族Code
	private String nvmzCode;
	// 男方民族Code
	private String nfmzCode;

	/* 男方子女1性别 */
	private String znsexm1;
	/**
	 * Codes 081 or 082 are what submit validates and sends; the label field beside each one is not
	 * sent.
	 */
	private String znsexm1Code;
	/* 男方子女2性别 */
	private String znsexm2;
	private String znsexm2Code;
	/* 男方子女3性别 */
	private String znsexm3;

	private String znsexm3Code;
	/* 男方子女4性别 */
	private String znsexm4;

	private String znsexm4Code;

	/* 女方子女1性别 */
	private String znsexw1;

	private String znsexw1Code;
	/* 女方子女2性别 */
	private String znsexw2;
	private String znsexw2Code;
	/* 女方子女3性别 */
	private String znsexw3;
	private String znsexw3Code;
	/* 女方子女4性别 */
	private String znsexw4;
	private String znsexw4Code;

	private String mcyjsj;// 末次月经时间
	private String sfds;// 是否独生
	/**
	 * SF1 or SF2 from the 是否独生 dialog, or the record's nvsfds; sent as both sfds and nvsfds.
	 */
	private String sfdsCode;// 是否独生#Code#
	private String csyy;// 出生医院
	private String nflxdh;// 男方联系电话
	private String nfsfdsCode;// 男方是否独生#code#
	private String nvsfdsCode;
	private String nvlxdh;// 女方联系电话
	private String nvhjCode;// 女方户籍CODE
	private String nfhjCode;// 男方户籍CODE
	private String sex;// 性别
	private String mqzt;

	private String nvsbdm;
	private String nfsbdm;
	private String nvdw;
	private String nfdw;
	private String nvfxm;
	private String nvfsfz;
	private String nvhjdz;
	private String nvfjzdCode;
	private String nvfxxdz;
	private String nfxm;
	private String nfsfz;
	private String nfhjd;
	private String nfjzd;
	private String nfjzdCode;
	private String nfxxdz;
	private String lxdh;
	private String nvhj;

	private String hcsm;
	private String nvdwdz;// 女方单位地址
	private String nfdwdz;// 男方单位地址

	private String bzsj;

	/**
	 * Non-null when the intent carries first. It clears mode in initView, makes back navigation
	 * reopen an earlier step, and makes a successful submit open step 5 with first "1".
	 */
	private String first;
	/**
	 * Intent extra; non-null (and no first) selects the save layout. The save-and-next click
	 * overwrites it with "2".
	 */
	private String mode;

	/**
	 * Loaded from the record by GetS1 and sent only when hjsxCode is "2".
	 */
	private String getNfsyznzk;
	private String getNfjhzh;
	private String getNfhyzk;
	private String getNfsfly;
	private String getHyzmhm;
	private String getNvzzzhm;
	private String getLqjzzsj;


	/**
	 * Result codes for picker screens; they must differ from the literal 1000 and 1001 used for
	 * the marriage and bzsj dates.
	 */
	public static final int REQUEST_SSDQ = 10;// 选择所属地区
	public static final int REQUEST_JZD_MAN = 20;// 选择男方居住地
	public static final int REQUEST_JZD_WOMAN = 30;// 选择女方居住地

	// 生育时间
	public static final int REQUEST_SYSJ = 40;

	// 末次月经时间
	public static final int REQUEST_MCYJ = 50;

	// 男方子女生日
	public static final int REQUEST_NFZNSR1 = 60;

	public static final int REQUEST_NFZNSR2 = 70;

	public static final int REQUEST_NFZNSR3 = 80;

	public static final int REQUEST_NFZNSR4 = 90;

	// 女方子女生日
	public static final int REQUEST_NVFZNSR1 = 100;

	public static final int REQUEST_NVFZNSR2 = 110;

	public static final int REQUEST_NVFZNSR3 = 120;

	public static final int REQUEST_NVFZNSR4 = 130;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled pickers return another result code and leave every field as it was.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1000:// 选择结婚日期，返回的结果
					if (data != null) {
						ArrayList<Integer> dateList = data
								.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							// Dates are written without zero padding, e.g. a list [2020, 0, 5]
							// gives 2020-1-5; child birthdays below use padding instead.
							tvJhsj.setText(dateList.get(0) + "-"
									+ (dateList.get(1) + 1) + "-"
									+ dateList.get(2));
						}
					}
					break;
				// 选择所属地区，返回的结果
				case REQUEST_SSDQ:
					// A returned text of exactly "//" is treated as no selection and clears both
					// the label and the code.
					if (!data.getStringExtra("text").equals("//")) {
						tvSydq.setText(data.getStringExtra("text"));
						sydqCode = data.getStringExtra("code");
					} else {
						tvSydq.setText("");
						sydqCode = "";
					}
					break;
				// 选择居住地，返回的结果
				case REQUEST_JZD_MAN:
					// Residence results use "////" as the no-selection value and then clear the
					// matching label and code.
					if (!data.getStringExtra("text").equals("////")) {
						tvNfjzd.setText(data.getStringExtra("text"));
						nfjzdCode = data.getStringExtra("code");
					} else {
						tvNfjzd.setText("");
						nfjzdCode = "";
					}
					break;
				case REQUEST_JZD_WOMAN:
					if (!data.getStringExtra("text").equals("////")) {
						tvNvfjzd.setText(data.getStringExtra("text"));
						nvfjzdCode = data.getStringExtra("code");
					} else {
						tvNvfjzd.setText("");
						nvfjzdCode = "";
					}
					break;
				// 生育时间
				case REQUEST_SYSJ:
					if (data != null) {
						ArrayList<Integer> dateList = data
								.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							tvSysj.setText(dateList.get(0) + "-"
									+ (dateList.get(1) + 1) + "-"
									+ dateList.get(2));
							// sysj is kept in step with the view because submit reads the field,
							// not tvSysj.
							sysj = tvSysj.getText().toString();
						}
					}
					break;
				// 末次月经时间
				case REQUEST_MCYJ:
					if (data != null) {
						ArrayList<Integer> dateList = data
								.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							tvMcyjsj.setText(dateList.get(0) + "-"
									+ (dateList.get(1) + 1) + "-"
									+ dateList.get(2));
						}
					}
					break;

				case REQUEST_NFZNSR1:// 子女出生日期
					if (data != null) {
						ArrayList<Integer> dateList = data
								.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							// Month and day are zero-padded, e.g. [2019, 8, 3] gives 2019-09-03
							// (month index 8 plus 1 is 9, padded to 09).
							tvZnbirthm1.setText(dateList.get(0) + "-"
									+ ((dateList.get(1) + 1) < 10?"0"+(dateList.get(1) + 1):dateList.get(1) + 1) + "-"
									+ (dateList.get(2) < 10?"0"+String.valueOf(dateList.get(2)):dateList.get(2)));

							// Plan type 2 copies the man's first-child birthday to the woman's
							// view.
							if(jhfl.equals("2")){
								tvZnbirthw1.setText(tvZnbirthm1.getText().toString());

							}

						}
					}
					break;
				case REQUEST_NFZNSR2:
					if (data != null) {
						ArrayList<Integer> dateList = data
								.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							tvZnbirthm2.setText(dateList.get(0) + "-"
									+ ((dateList.get(1) + 1) < 10?"0"+(dateList.get(1) + 1):dateList.get(1) + 1) + "-"
									+ (dateList.get(2) < 10?"0"+String.valueOf(dateList.get(2)):dateList.get(2)));

							if(jhfl.equals("2")){
								tvZnbirthw2.setText(tvZnbirthm2.getText().toString());

							}
						}

					}
					break;
				case REQUEST_NFZNSR3:
					if (data != null) {
						ArrayList<Integer> dateList = data
								.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							tvZnbirthm3.setText(dateList.get(0) + "-"
									+ ((dateList.get(1) + 1) < 10?"0"+(dateList.get(1) + 1):dateList.get(1) + 1) + "-"
									+ (dateList.get(2) < 10?"0"+String.valueOf(dateList.get(2)):dateList.get(2)));
						}
					}
					break;
				case REQUEST_NFZNSR4:
					if (data != null) {
						ArrayList<Integer> dateList = data
								.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							tvZnbirthm4.setText(dateList.get(0) + "-"
									+ ((dateList.get(1) + 1) < 10?"0"+(dateList.get(1) + 1):dateList.get(1) + 1) + "-"
									+ (dateList.get(2) < 10?"0"+String.valueOf(dateList.get(2)):dateList.get(2)));
						}
					}
					break;
				case REQUEST_NVFZNSR1:// 子女出生日期
					if (data != null) {
						ArrayList<Integer> dateList = data
								.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							tvZnbirthw1.setText(dateList.get(0) + "-"
									+ ((dateList.get(1) + 1) < 10?"0"+(dateList.get(1) + 1):dateList.get(1) + 1) + "-"
									+ (dateList.get(2) < 10?"0"+String.valueOf(dateList.get(2)):dateList.get(2)));
							// Plan type 2 copies the woman's first-child birthday back to the
							// man's view, which is the one submit sends for both sides.
							if(jhfl.equals("2")){
								tvZnbirthm1.setText(tvZnbirthw1.getText().toString());

							}
						}
					}
					break;
				case REQUEST_NVFZNSR2:
					if (data != null) {
						ArrayList<Integer> dateList = data
								.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							tvZnbirthw2.setText(dateList.get(0) + "-"
									+ ((dateList.get(1) + 1) < 10?"0"+(dateList.get(1) + 1):dateList.get(1) + 1) + "-"
									+ (dateList.get(2) < 10?"0"+String.valueOf(dateList.get(2)):dateList.get(2)));
							if(jhfl.equals("2")){
								tvZnbirthm2.setText(tvZnbirthw2.getText().toString());

							}
						}
					}
					break;
				case REQUEST_NVFZNSR3:
					if (data != null) {
						ArrayList<Integer> dateList = data
								.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							tvZnbirthw3.setText(dateList.get(0) + "-"
									+ ((dateList.get(1) + 1) < 10?"0"+(dateList.get(1) + 1):dateList.get(1) + 1) + "-"
									+ (dateList.get(2) < 10?"0"+String.valueOf(dateList.get(2)):dateList.get(2)));
						}
					}
					break;
				case REQUEST_NVFZNSR4:
					if (data != null) {
						ArrayList<Integer> dateList = data
								.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							tvZnbirthw4.setText(dateList.get(0) + "-"
									+ ((dateList.get(1) + 1) < 10?"0"+(dateList.get(1) + 1):dateList.get(1) + 1) + "-"
									+ (dateList.get(2) < 10?"0"+String.valueOf(dateList.get(2)):dateList.get(2)));
						}
					}
					break;
				case 1001:
					if (data != null) {
						ArrayList<Integer> dateList = data
								.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
						if (dateList != null && dateList.size() >= 3) {
							// Same unpadded format as the marriage date.
							tvBzsj.setText(dateList.get(0) + "-"
									+ (dateList.get(1) + 1) + "-"
									+ dateList.get(2));
						}
					}
					break;
				default:
					break;
			}
		}

	}

	@Bind(R.id.et_nfxm)
	EditText etNfxm;
	@Bind(R.id.et_nfsfz)
	EditText etNfsfz;
	@Bind(R.id.et_nfhjd)
	EditText etNfhjd;
	@Bind(R.id.tv_nfjzd)
	TextView tvNfjzd;

	@Bind(R.id.et_nfxxdz)
	EditText etNfxxdz;
	@Bind(R.id.et_lxdh)
	EditText etLxdh;
	@Bind(R.id.et_nfdw)
	EditText etNfdw;
	@Bind(R.id.et_nfsbdm)
	EditText etNfsbdm;


	/**
	 * SF1 stands for 是 and SF2 for 否; submit requires both codes to be non-empty before it sends
	 * anything.
	 */
	private String nvfsfcyCode;// 女方是否初育
	private String nfsfcyCode;// 男方是否初育
	AffairsModel affairsModel;
	/**
	 * Shared between submit and its response callback, which caches this same object.
	 */
	JSONObject jsonObject;
	ArrayList<RequestParameter> params;

	@Bind(R.id.tv_bzsj)
	TextView tvBzsj;
	/**
	 * Created in initView on the main thread; background runnables post their view updates through
	 * it.
	 */
	Handler handler;



	@Override
	public void initVariables() {
		// Missing preference yields "", which is then sent as sqyh.
		usercode = PrefUtils.getString("usercode", "", getBaseContext());

	}

	@Override
	public void initView() {
		// Must exist before initData starts threads that post to it.
		handler=new Handler();
		affairType = intent.getStringExtra("type");
		action = intent.getStringExtra("action");
		hjsxCode = intent.getStringExtra("hjxz");
		mode = intent.getStringExtra("mode");
		first = intent.getStringExtra("first");
		// A first extra wins over mode, so the page then shows the non-save layout.
		if (first != null){
			mode=null;
		}
		if (mode != null) { // 编辑模式下显示保存按钮，隐藏右上角退出
			tvExit.setVisibility(View.GONE);
			btnSave.setVisibility(View.VISIBLE);
			btnSave.setText("保存");
			btnSubmit.setVisibility(View.VISIBLE);
			btnSubmit.setText("保存并下一步");
		} else {
			tvExit.setVisibility(View.VISIBLE);
			btnSubmit.setVisibility(View.VISIBLE);
			btnSubmit.setText("保存并下一步");
			btnSave.setVisibility(View.GONE);
		}

	}

	@Override
	public void initData() {
		// 初始化网络数据（数据通过线程获取，返回成功后设置控件值）
		if (!MyNetworkUtil.isNetAvailable(context)) {
			// Without a network connection nothing loads: both dictionaries stay null, so their
			// choosers stay empty, and no record is fetched.
			showShortToast("未检测到网络，请检查您的网络设置");
			return;
		} else {
			// Up to three threads run at once. The dictionary threads never touch the progress
			// dialog; in edit mode GetS1 closes it, otherwise it is closed at once.
			showProgressDialog("正在加载...");
			new Thread(new GetSf()).start();
			new Thread(new GetMz()).start();

			if ("edit".equals(action)) {
				// s1 is read just before GetS1 starts, since that thread uses it for the lookup.
				s1 = intent.getStringExtra("s1");
				new Thread(new GetS1()).start();
			} else {
				dismissProgressDialog();
			}

		}

	}

	// 按事项编号加载已填写的数据
	private class GetS1 implements Runnable {
		/**
		 * Fetches the record for s1. Each array element overwrites the same fields, so the last
		 * element wins. getString throws on a missing key, which sends control to the catch and
		 * closes the page.
		 */
		@Override
		public void run() {
			String result = WebServiceUtil
					.getInfoByS1(s1);
			if (result != null && !"".equals(result)) {
				try {
					JSONArray jsonArray = new JSONArray(result);
					for (int i = 0; i < jsonArray.length(); i++) {
						AreaItem item = new AreaItem();

						//户籍属性的code码
						hjsxCode = jsonArray.getJSONObject(i).getString("hjxz");
						//户籍属性的name值
						hjsx = jsonArray.getJSONObject(i).getString("hjxz_value");
						nvfxm = jsonArray.getJSONObject(i).getString("nvxm");
						nvfsfz = jsonArray.getJSONObject(i).getString("nvsfz");
						nvhjdz = jsonArray.getJSONObject(i).getString("nvhjdz");
						nvfjzdCode = jsonArray.getJSONObject(i).getString("nvjzd");
						nvjzd_value = jsonArray.getJSONObject(i).getString("nvjzd_value");

						nfxm = jsonArray.getJSONObject(i).getString("nfxm");
						nfsfz = jsonArray.getJSONObject(i).getString("nfsfz");
						nfhjd = jsonArray.getJSONObject(i).getString("nfhjdz");
						nfjzdCode = jsonArray.getJSONObject(i).getString("nfjzd");
						nfjzd = jsonArray.getJSONObject(i).getString("nfjzd_value");

						jhsj = jsonArray.getJSONObject(i).getString("jhsj");
						//生育属性Code
						sysxCode = jsonArray.getJSONObject(i).getString("sysx");
						sysx = jsonArray.getJSONObject(i).getString("sysx_value");
						//所属地区Code
						sydqCode = jsonArray.getJSONObject(i).getString("ssdq");
						sydq = jsonArray.getJSONObject(i).getString("ssdq_value");

						nvfxxdz = jsonArray.getJSONObject(i).getString("nvxxdz");
						nfxxdz = jsonArray.getJSONObject(i).getString("nfxxdz");
						nvfsfcyCode = jsonArray.getJSONObject(i).getString("sfcyw");
						nfsfcyCode = jsonArray.getJSONObject(i).getString("sfcym");

						hcsm = jsonArray.getJSONObject(i).getString("hcsm");
						sfdsCode = jsonArray.getJSONObject(i).getString("nvsfds");

						nfdw = jsonArray.getJSONObject(i).getString("nfdw");
						nfdwdz = jsonArray.getJSONObject(i).getString("nfdwdz");
						nvdwdz = jsonArray.getJSONObject(i).getString("nvdwdz");

						nfmzCode = jsonArray.getJSONObject(i).getString("nfmz");
						nfsbdm = jsonArray.getJSONObject(i).getString("nfsbdm");
						sysj = jsonArray.getJSONObject(i).getString("sysj");

						nvdw = jsonArray.getJSONObject(i).getString("nvdw");
						nvmzCode = jsonArray.getJSONObject(i).getString("nvmz");
						nvsbdm = jsonArray.getJSONObject(i).getString("nvsbdm");
						//末次月经时间
						mcyjsj = jsonArray.getJSONObject(i).getString("mcyjsj");

						/* 男方子女 女方子女 start */
						znnamem1 = jsonArray.getJSONObject(i).getString("znnamem1");
						znsexm1Code = jsonArray.getJSONObject(i).getString("znsexm1");
						znbirthm1 = jsonArray.getJSONObject(i).getString("znbirthm1");

						znnamem2 = jsonArray.getJSONObject(i).getString("znnamem2");
						znsexm2Code = jsonArray.getJSONObject(i).getString("znsexm2");
						znbirthm2 = jsonArray.getJSONObject(i).getString("znbirthm2");

						znnamem3 = jsonArray.getJSONObject(i).getString("znnamem3");
						znsexm3Code = jsonArray.getJSONObject(i).getString("znsexm3");
						znbirthm3 = jsonArray.getJSONObject(i).getString("znbirthm3");

						znnamem4 = jsonArray.getJSONObject(i).getString("znnamem4");
						znsexm4Code = jsonArray.getJSONObject(i).getString("znsexm4");
						znbirthm4 = jsonArray.getJSONObject(i).getString("znbirthm4");

						znnamew1 = jsonArray.getJSONObject(i).getString("znnamew1");
						znsexw1Code = jsonArray.getJSONObject(i).getString("znsexw1");
						znbirthw1 = jsonArray.getJSONObject(i).getString("znbirthw1");

						znnamew2 = jsonArray.getJSONObject(i).getString("znnamew2");
						znsexw2Code = jsonArray.getJSONObject(i).getString("znsexw2");
						znbirthw2 = jsonArray.getJSONObject(i).getString("znbirthw2");

						znnamew3 = jsonArray.getJSONObject(i).getString("znnamew3");
						znsexw3Code = jsonArray.getJSONObject(i).getString("znsexw3");
						znbirthw3 = jsonArray.getJSONObject(i).getString("znbirthw3");

						znnamew4 = jsonArray.getJSONObject(i).getString("znnamew4");
						znsexw4Code = jsonArray.getJSONObject(i).getString("znsexw4");
						znbirthw4 = jsonArray.getJSONObject(i).getString("znbirthw4");
						/* 男方子女 女方子女 end */


						csyy = jsonArray.getJSONObject(i).getString("csyy");
						sex = jsonArray.getJSONObject(i).getString("sex");

						//男方户籍
						nfhjCode = jsonArray.getJSONObject(i).getString("nfhj");
						//男方联系电话
						nflxdh = jsonArray.getJSONObject(i).getString("nflxdh");
						//男方是否独生子女
						nfsfdsCode = jsonArray.getJSONObject(i).getString("nfsfds");
						//女方户籍
						nvhjCode = jsonArray.getJSONObject(i).getString("nvhj");
						//女方户籍
						nvhj = jsonArray.getJSONObject(i).getString("nvhj_value");
						//女方联系电话
						nvlxdh = jsonArray.getJSONObject(i).getString("nvlxdh");
						// optString, unlike the getString calls around it, tolerates a missing
						// lxdh and yields "".
						lxdh = jsonArray.getJSONObject(i).optString("lxdh");
						//计划类型
						jhfl = jsonArray.getJSONObject(i).getString("hjfl");

						mqzt = jsonArray.getJSONObject(i).getString("mqzt");

						getNfsyznzk = jsonArray.getJSONObject(i).getString("syznzk");
						getNfjhzh = jsonArray.getJSONObject(i).getString("jhzh");
						getNfhyzk = jsonArray.getJSONObject(i).getString("hyzk");
						getNfsfly = jsonArray.getJSONObject(i).getString("sfly");
						getHyzmhm = jsonArray.getJSONObject(i).getString("hyzmhm");
						getNvzzzhm = jsonArray.getJSONObject(i).getString("nvzzzhm");
						getLqjzzsj = jsonArray.getJSONObject(i).getString("lqjzzsj");
					}
					// All view updates run in this posted runnable after every field has been
					// read; it branches on the plan type jhfl loaded above: "2", "1" and "3" each
					// set different row and 初育 controls.
					handler.post(new Runnable() {

						@Override
						public void run() {

							// 计划类型为2时，无需选择是否初育，双方都为非初育
							if(jhfl.equals("2")){
								// Plan type 2 locks both 初育 choosers, shows each side's first
								// child row with its delete button hidden, and forces both codes
								// to SF2.
								findViewById(R.id.ll_nfsfcy).setEnabled(false);

								findViewById(R.id.ll_nvfsfcy).setEnabled(false);


								// 计划类型为2，子女1默认显示
								llNfznxx1.setVisibility(View.VISIBLE);
								llNvfznxx1.setVisibility(View.VISIBLE);

								findViewById(R.id.iv_sc1_nv).setVisibility(View.INVISIBLE);// 女方子女1
								findViewById(R.id.iv_sc1).setVisibility(View.INVISIBLE);// 男方子女1
								findViewById(R.id.iv_xz1).setVisibility(View.VISIBLE);// 男方子女2
								findViewById(R.id.iv_xz2).setVisibility(View.INVISIBLE);// 男方子女3
								tvNfsfcy.setText("否");
								nfsfcyCode = "SF2";
								tvNvfsfcy.setText("否");
								nvfsfcyCode = "SF2";

							}else if(jhfl.equals("1")){
								// 计划类型为1时，男女双方是否初育保持一致且不可更改
								findViewById(R.id.iv_xz1).setVisibility(View.INVISIBLE);// 男方子女2
								// Plan type 1 hides the man's first row and add button and locks
								// both 初育 choosers; both sides then follow the man's code, SF2
								// making both 否 and anything else making both 是/SF1.
								llNfznxx1.setVisibility(View.GONE);
								findViewById(R.id.ll_nfsfcy).setEnabled(false);

								findViewById(R.id.ll_nvfsfcy).setEnabled(false);

								findViewById(R.id.iv_sc1).setVisibility(View.INVISIBLE);// 男方子女1
								if (nfsfcyCode.equals("SF2")){// 男方非初育时，女方同样为否
									tvNfsfcy.setText("否");
									nvfsfcyCode = "SF2";
									tvNvfsfcy.setText("否");
								}else{// 否则双方都为初育
									tvNfsfcy.setText("是");
									nfsfcyCode = "SF1";
									tvNvfsfcy.setText("是");
									nvfsfcyCode = "SF1";
								}
							}else if(jhfl.equals("3")){
								// Plan type 3 only adjusts buttons; 初育 stays editable and the
								// first child rows cannot be deleted.
								findViewById(R.id.iv_xz1).setVisibility(View.VISIBLE);// 男方子女2
								findViewById(R.id.iv_sc1_nv).setVisibility(View.INVISIBLE);// 女方子女1
								findViewById(R.id.iv_sc1).setVisibility(View.INVISIBLE);// 男方子女1

							}

							// sysxnew is seeded from the loaded sysx code so an unchanged record
							// resubmits it; the 再婚 types also show the chooser row with the
							// matching label.
							sysxnew =  sysxCode;
							if("zaihun".equals(affairType) || "ld_zaihun".equals(affairType)){
								findViewById(R.id.ll_sysxnew).setVisibility(View.VISIBLE);
								if("0101".equals(sysxCode)){
									tv_sysxnew.setText("符合政策一孩");
								}else if("0102".equals(sysxCode)){
									tv_sysxnew.setText("符合政策二孩");
								}else if("0103".equals(sysxCode)){
									tv_sysxnew.setText("符合政策其他孩次");
								}
							}

							/***
							 * 男方子女1，男方非初育的情况下显示
							 */
							if((!TextUtils.isEmpty(znnamem1) || !TextUtils.isEmpty(znsexm1Code))  && nfsfcyCode.equals("SF2")){
								// A saved child row is shown when it has a name or a sex code and
								// the man is SF2.
								llNfznxx1.setVisibility(View.VISIBLE);// 男方子女1
							}
							/****
							 * 男方子女2
							 */
							if((!TextUtils.isEmpty(znnamem2) || !TextUtils.isEmpty(znsexm2Code))){
								if(nfsfcyCode.equals("SF2")){
									llNfznxx2.setVisibility(View.VISIBLE);// 男方子女2
									//当计划类型为2的时候
									if(jhfl.equals("2")){
										llNvfznxx2.setVisibility(View.VISIBLE);// 女方子女2
									}
								}
							}else{
								// Row 2 is hidden when both its name and sex code are empty,
								// whatever the 初育 code.
								llNfznxx2.setVisibility(View.GONE);// 男方子女2
							}
							/****
							 * 男方子女3
							 */
							if(TextUtils.isEmpty(znnamem3) && TextUtils.isEmpty(znsexm3Code)) {
								llNfznxx3.setVisibility(View.GONE);// 男方子女3
							}else{
								if (nfsfcyCode.equals("SF2")) {
									llNfznxx3.setVisibility(View.VISIBLE);// 男方子女3
								}

							}
							/****
							 * 男方子女4
							 */
							if(TextUtils.isEmpty(znnamem4) && TextUtils.isEmpty(znsexm4Code)) {
								llNfznxx4.setVisibility(View.GONE);// 男方子女4
							}else{
								if (nfsfcyCode.equals("SF2")) {
									llNfznxx4.setVisibility(View.VISIBLE);// 男方子女4
								}
							}


							// 女方子女，计划类型为1或2时不单独显示
							if(!jhfl.equals("2") && !jhfl.equals("1")){
								// The woman's rows use the same name-or-code and SF2 rule, but
								// only for plan types other than 1 and 2.
								if((!TextUtils.isEmpty(znnamew1) || !TextUtils.isEmpty(znsexw1Code)) && nvfsfcyCode.equals("SF2")){
									llNvfznxx1.setVisibility(View.VISIBLE);// 女方子女1
								}
								if((!TextUtils.isEmpty(znnamew2) || !TextUtils.isEmpty(znsexw2Code)) && nvfsfcyCode.equals("SF2")){
									llNvfznxx2.setVisibility(View.VISIBLE);// 女方子女2
								}

								if((!TextUtils.isEmpty(znnamew3) || !TextUtils.isEmpty(znsexw3Code))&& nvfsfcyCode.equals("SF2")){
									llNvfznxx3.setVisibility(View.VISIBLE);// 女方子女3
								}

								if((!TextUtils.isEmpty(znnamew4) || !TextUtils.isEmpty(znsexw4Code)) && nvfsfcyCode.equals("SF2")){
									llNvfznxx4.setVisibility(View.VISIBLE);// 女方子女4
								}

							}
							// 男方子女1的姓名、性别和生日
							etZnnamem1.setText(znnamem1);
							// Codes 081 and 082 become 男 and 女; any other code leaves the label as
							// it was.
							if(znsexm1Code.equals("081")){
								tvZnsexm1.setText("男");
							}else if(znsexm1Code.equals("082")){
								tvZnsexm1.setText("女");
							}
							tvZnbirthm1.setText(znbirthm1);

							// 男方子女2
							etZnnamem2.setText(znnamem2);
							if(znsexm2Code.equals("081")){
								tvZnsexm2.setText("男");
							}else if(znsexm2Code.equals("082")){
								tvZnsexm2.setText("女");
							}
							tvZnbirthm2.setText(znbirthm2);

							// 男方子女3
							etZnnamem3.setText(znnamem3);
							if(znsexm3Code.equals("081")){
								tvZnsexm3.setText("男");
							}else if(znsexm3Code.equals("082")){
								tvZnsexm3.setText("女");
							}
							tvZnbirthm3.setText(znbirthm3);

							// 男方子女4
							etZnnamem4.setText(znnamem4);
							if(znsexm4Code.equals("081")){
								tvZnsexm4.setText("男");
							}else if(znsexm4Code.equals("082")){
								tvZnsexm4.setText("女");
							}
							tvZnbirthm4.setText(znbirthm4);

							/*** 女方子女 START ****/

							// 女方子女1
							etZnnamew1.setText(znnamew1);
							if(znsexw1Code.equals("081")){
								tvZnsexw1.setText("男");
							}else if(znsexw1Code.equals("082")){
								tvZnsexw1.setText("女");
							}
							tvZnbirthw1.setText(znbirthw1);

							// 女方子女2
							etZnnamew2.setText(znnamew2);
							if(znsexw2Code.equals("081")){
								tvZnsexw2.setText("男");
							}else if(znsexw2Code.equals("082")){
								tvZnsexw2.setText("女");
							}
							tvZnbirthw2.setText(znbirthw2);

							// 女方子女3
							etZnnamew3.setText(znnamew3);
							if(znsexw3Code.equals("081")){
								tvZnsexw3.setText("男");
							}else if(znsexw3Code.equals("082")){
								tvZnsexw3.setText("女");
							}
							tvZnbirthw3.setText(znbirthw3);

							// 女方子女4
							etZnnamew4.setText(znnamew4);
							if(znsexw4Code.equals("081")){
								tvZnsexw4.setText("男");
							}else if(znsexw4Code.equals("082")){
								tvZnsexw4.setText("女");
							}
							tvZnbirthw4.setText(znbirthw4);

							/*** 女方子女 END ****/

							etNvdw.setText(nvdw);
							// 民族 views show the stored value directly, because the stored value is
							// the dictionary name.
							tvNvmz.setText(nvmzCode);
							etNvsbdm.setText(nvsbdm);
							// 末次月经时间
							if(mcyjsj.length()>10){
								// Values longer than ten characters are cut to the date part, e.g.
								// 2020-05-06 00:00:00 becomes 2020-05-06; shorter values are shown
								// unless they begin with 1900.
								tvMcyjsj.setText(mcyjsj.substring(0,10));
							}else{
								if(!mcyjsj.startsWith("1900")){
									tvMcyjsj.setText(mcyjsj);
								}

							}

							etNfdw.setText(nfdw);
							tvNfmz.setText(nfmzCode);
							etNfsbdm.setText(nfsbdm);
							// Only values longer than ten characters reach the view; the sysj
							// field itself is still sent back unchanged.
							if(sysj.length() > 10){
								tvSysj.setText(sysj.substring(0,10));
							}
							tvHjsx.setText(hjsx);

							etNvfxm.setText(nvfxm);
							etNvfsfz.setText(nvfsfz);
							etNvfhjd.setText(nvhjdz);
							tvNvfjzd.setText(nvjzd_value);


							etNfxm.setText(nfxm);
							etNfsfz.setText(nfsfz);
							etNfhjd.setText(nfhjd);
							tvNfjzd.setText(nfjzd);

							// A date starting with 1900, or ten characters or fewer, leaves tvJhsj
							// empty, so submit then asks for the marriage date.
							if(jhsj.length() >10 && !jhsj.substring(0,4).equals("1900")){
								tvJhsj.setText(jhsj.substring(0,10));
							}

							tvSysx.setText(sysx);
							tvSydq.setText(sydq);

							etNvfxxdz.setText(nvfxxdz);
							etNfxxdz.setText(nfxxdz);
							etLxdh.setText(lxdh);

							// Neither SF1 nor SF2 hides the woman's first row.
							if(nvfsfcyCode.equals("SF1")){
								tvNvfsfcy.setText("是");
							}else if(nvfsfcyCode.equals("SF2")) {
								tvNvfsfcy.setText("否");
								// 计划类型不为1或2时，显示女方子女信息
								if(!jhfl.equals("2") && !jhfl.equals("1")){
									llNvfznxx1.setVisibility(View.VISIBLE);
								}
							}else{
								llNvfznxx1.setVisibility(View.GONE);
							}
							if(nfsfcyCode.equals("SF1")){
								tvNfsfcy.setText("是");
							}else if(nfsfcyCode.equals("SF2")) {
								tvNfsfcy.setText("否");
								// This runs after the plan-type branch above, so for plan type 1
								// with SF2 the man's first row, hidden there, becomes visible
								// again.
								llNfznxx1.setVisibility(View.VISIBLE);
								if(jhfl.equals("1")){
									// 计划类型为1时女方同样为非初育
									tvNvfsfcy.setText("否");
									nvfsfcyCode = "SF2";
								}
							}

							tvHcsm.setText(hcsm);

							// Plan type 2 keeps both sides' child 1 and 2 names in step. Each
							// watcher copies only while its own field has focus, so the copy
							// written into the other field does not fire a copy back.
							if(jhfl.equals("2")){


								/**
								 * 男方子女1的姓名同步到女方子女1
								 */
								etZnnamem1.addTextChangedListener(new TextWatcher() {
									@Override
									public void beforeTextChanged(CharSequence s, int start, int count, int after) {

									}
									@Override
									public void onTextChanged(CharSequence s, int start, int before, int count) {

									}
									@Override
									public void afterTextChanged(Editable editable) {
										if (etZnnamem1.isFocused()){
											etZnnamew1.setText(etZnnamem1.getText());
										}
									}
								});
								/**
								 * 女方子女1的姓名同步到男方子女1
								 */
								etZnnamew1.addTextChangedListener(new TextWatcher() {
									@Override
									public void beforeTextChanged(CharSequence s, int start, int count, int after) {

									}
									@Override
									public void onTextChanged(CharSequence s, int start, int before, int count) {

									}
									@Override
									public void afterTextChanged(Editable editable) {
										if(etZnnamew1.isFocused()){
											etZnnamem1.setText(etZnnamew1.getText());
										}
									}
								});

								/**
								 * 男方子女2的姓名同步到女方子女2
								 */
								etZnnamem2.addTextChangedListener(new TextWatcher() {
									@Override
									public void beforeTextChanged(CharSequence s, int start, int count, int after) {

									}
									@Override
									public void onTextChanged(CharSequence s, int start, int before, int count) {

									}
									@Override
									public void afterTextChanged(Editable editable) {
										if (etZnnamem2.isFocused()){
											etZnnamew2.setText(etZnnamem2.getText());
										}

									}
								});
								/**
								 * 女方子女2的姓名同步到男方子女2
								 */
								etZnnamew2.addTextChangedListener(new TextWatcher() {
									@Override
									public void beforeTextChanged(CharSequence s, int start, int count, int after) {

									}
									@Override
									public void onTextChanged(CharSequence s, int start, int before, int count) {

									}
									@Override
									public void afterTextChanged(Editable editable) {
										if(etZnnamew2.isFocused()){
											etZnnamem2.setText(etZnnamew2.getText());
										}
									}
								});

								/******
								 * 男方子女1、2的数据复制到女方对应的位置
								 */
								if(!etZnnamem1.getText().equals("")){
									// Copies the man's child 1 and 2 name, birthday and sex texts
									// into the woman's views so both sides start out matching.
									etZnnamew1.setText(etZnnamem1.getText().toString());
								}
								if(!tvZnbirthm1.getText().equals("")){
									tvZnbirthw1.setText(tvZnbirthm1.getText().toString());
								}
								if(!tvZnsexm1.getText().equals("")){
									tvZnsexw1.setText(tvZnsexm1.getText().toString());
								}

								if(!etZnnamem2.getText().equals("")){
									etZnnamew2.setText(etZnnamem2.getText().toString());
								}
								if(!tvZnbirthm2.getText().equals("")){
									tvZnbirthw2.setText(tvZnbirthm2.getText().toString());
								}
								if(!tvZnsexm2.getText().equals("")){
									tvZnsexw2.setText(tvZnsexm2.getText().toString());
								}

							}

							// In edit mode the progress dialog is closed here or on failure.
							// Without a record load, initData closes it itself.
							dismissProgressDialog();

						}

					}
					);
				} catch (Exception e) {
					// Any parse error or missing key closes the progress dialog, shows a toast and
					// closes the page.
					e.printStackTrace();
					dismissProgressDialog();
					showShortToast("获取数据失败");

					finish();
				}
			} else {
				// An empty or null reply also closes the page, after a toast posted to the main
				// thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						showShortToast("获取数据失败");
						finish();
					}
				});
			}
		}
	}

	/**
	 * Registers this activity for every tappable row and button; each id here needs a matching
	 * case in onClick, and views not listed never reach it.
	 */
	@Override
	public void initListener() {
		// 设置控件监听器
		findViewById(R.id.tv_exit).setOnClickListener(this);
		findViewById(R.id.iv_return).setOnClickListener(this);
		findViewById(R.id.iv_submit).setOnClickListener(this);
		findViewById(R.id.iv_save).setOnClickListener(this);
		findViewById(R.id.ll_hjsx).setOnClickListener(this);
		findViewById(R.id.ll_nfsfcy).setOnClickListener(this);
		findViewById(R.id.ll_nvfsfcy).setOnClickListener(this);
		findViewById(R.id.ll_jhsj).setOnClickListener(this);
		findViewById(R.id.ll_bzsj).setOnClickListener(this);
		findViewById(R.id.ll_sysx).setOnClickListener(this);
		findViewById(R.id.ll_sydq).setOnClickListener(this);
		findViewById(R.id.ll_nvfjzd).setOnClickListener(this);
		findViewById(R.id.ll_nfjzd).setOnClickListener(this);
		findViewById(R.id.ll_nvmz).setOnClickListener(this);
		// 男方民族
		findViewById(R.id.ll_nfmz).setOnClickListener(this);
		findViewById(R.id.ll_sysj).setOnClickListener(this);
		// 末次月经时间
		findViewById(R.id.ll_mcyjsj).setOnClickListener(this);

		findViewById(R.id.ll_znbirthm1).setOnClickListener(this);
		findViewById(R.id.ll_znbirthm2).setOnClickListener(this);
		findViewById(R.id.ll_znbirthm3).setOnClickListener(this);
		findViewById(R.id.ll_znbirthm4).setOnClickListener(this);

		findViewById(R.id.ll_znbirthw1).setOnClickListener(this);
		findViewById(R.id.ll_znbirthw2).setOnClickListener(this);
		findViewById(R.id.ll_znbirthw3).setOnClickListener(this);
		findViewById(R.id.ll_znbirthw4).setOnClickListener(this);

		findViewById(R.id.ll_sfds).setOnClickListener(this);

		/* 这是性别 START */
		findViewById(R.id.ll_znsexm1).setOnClickListener(this);
		findViewById(R.id.ll_znsexm2).setOnClickListener(this);
		findViewById(R.id.ll_znsexm3).setOnClickListener(this);
		findViewById(R.id.ll_znsexm4).setOnClickListener(this);

		findViewById(R.id.ll_znsexw1).setOnClickListener(this);
		findViewById(R.id.ll_znsexw2).setOnClickListener(this);
		findViewById(R.id.ll_znsexw3).setOnClickListener(this);
		findViewById(R.id.ll_znsexw4).setOnClickListener(this);

		/* 男女方子女的相关点击事件 START */
		findViewById(R.id.iv_xz1).setOnClickListener(this);
		findViewById(R.id.iv_xz2).setOnClickListener(this);
		findViewById(R.id.iv_xz3).setOnClickListener(this);

		findViewById(R.id.iv_sc1).setOnClickListener(this);
		findViewById(R.id.iv_sc2).setOnClickListener(this);
		findViewById(R.id.iv_sc3).setOnClickListener(this);
		findViewById(R.id.iv_sc4).setOnClickListener(this);

		findViewById(R.id.iv_xz1_nv).setOnClickListener(this);
		findViewById(R.id.iv_xz2_nv).setOnClickListener(this);
		findViewById(R.id.iv_xz3_nv).setOnClickListener(this);

		findViewById(R.id.iv_sc1_nv).setOnClickListener(this);
		findViewById(R.id.iv_sc2_nv).setOnClickListener(this);
		findViewById(R.id.iv_sc3_nv).setOnClickListener(this);
		findViewById(R.id.iv_sc4_nv).setOnClickListener(this);

		// 新生育属性
		findViewById(R.id.ll_sysxnew).setOnClickListener(this);
		/* 男女方子女的相关点击事件 END */
	}



}
