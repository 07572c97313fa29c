/*
 * Builds the profile screen from saved preferences: name, phone, a masked ID number with a gender
 * derived from it, and the app version. onCreateView stores the host activity and runs the init
 * steps in order after inflating, because initView looks up views in the inflated layout. Row taps
 * open edit screens for the name and ID with request codes. When those screens return RESULT_OK,
 * onActivityResult reloads the edited preference into the labels. Exit finishes the host activity
 * and starts the login screen.
 */
package com.simple.app.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.infrastructure.ui.AlertDialog;
import com.simple.app.others.AboutActivity;
import com.simple.app.others.LoginActivity;
import com.simple.app.others.UserInfoNameChangeActivity;
import com.simple.app.others.UserInfoSfzChangeActivity;
import com.simple.base.AppBaseActivity;
import com.simple.base.BaseFragment;
import com.simple.syfw.R;
import com.simple.utils.PrefUtils;

public class SettingFragment extends BaseFragment implements View.OnClickListener, AlertDialog.OnDialogButtonClickListener {
    private static final String TAG = SettingFragment.class.getSimpleName();
    private static final int REQUEST_TO_SELECT_PICTURE = 20;
    private static final int REQUEST_TO_CUT_PICTURE = 30;
    private static final int REQUEST_TO_EDIT_TEXT_INFO_SFZ = 10;
    private static final int REQUEST_TO_EDIT_TEXT_INFO_NAME = 11;
    private String picturePath;
    TextView tvNameTop;
    TextView tvSfz;
    TextView tvSex;
    TextView tvPhone;
    TextView tvUserCode;
    TextView tvVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting, container, false);
        context = (AppBaseActivity) getActivity();
        isAlive = true;
        initVariables();
        initView();
        initData();
        initListener();
        return view;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initView() {
        tvNameTop = (TextView) findViewById(R.id.tv_name_top);
        tvSfz = (TextView) findViewById(R.id.tv_sfz);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvUserCode = (TextView) findViewById(R.id.tv_usercode);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        tvVersion.setText(getVersionName());
        tvNameTop.setText(PrefUtils.getString("name", "", getActivity().getApplicationContext()));
        tvPhone.setText(PrefUtils.getString("tel", "", getActivity().getApplicationContext()));
        // Both the top name label and the user-code label show the saved "name" preference.
        tvUserCode.setText(PrefUtils.getString("name", "", getActivity().getApplicationContext()));
        String sfz = PrefUtils.getString("idcard", "", getActivity().getApplicationContext());
        // An 18-character ID keeps characters 0-9 and 14-17 around four stars, e.g.
        // ABCDEFGHIJKLMNOPQR shows as ABCDEFGHIJ****OPQR. A 15-character ID keeps 0-6 and 11-14.
        // Gender is derived only for 18 characters; any other non-empty length shows a toast and
        // is displayed unmasked.
        if (sfz.equals("")) {
            tvSfz.setText("");
            tvSex.setText("");
        } else if (sfz.length() == 18) {
            tvSfz.setText(sfz.substring(0, 10) + "****" + sfz.substring(14, 18));
            tvSex.setText(getGenderById(sfz));
        } else if (sfz.length() == 15) {
            tvSfz.setText(sfz.substring(0, 7) + "****" + sfz.substring(11, 15));
        } else {
            showShortToast("身份证号码格式不正确");
            tvSfz.setText(sfz);
        }
    }

    /**
     * Reads versionName for this package and returns an empty string if the package manager cannot
     * find it.
     */
    private String getVersionName() {
        PackageManager pm = getActivity().getPackageManager();
        String pkName = getActivity().getPackageName();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkName, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 根据身份证号码判断性别
     */
    public static String getGenderById(String sCardNum) {
        // Looks only at the character at index 16, so the ID needs at least 17 characters and that
        // character must be a digit, or charAt or parseInt throws. An odd digit gives 男 and an
        // even one gives 女, so for any digit exactly one branch applies.
        String gender = "";
        char[] s = {sCardNum.charAt(16)};
        String finalres = new String(s);
        int genders = Integer.parseInt(finalres);
        if (genders % 2 == 1) {
            gender = "男";
        }
        if (genders % 2 == 0) {
            gender = "女";
        }
        return gender;
    }

    @Override
    public void initData() {

    }

    private void logout() {
        context.finish();
    }

    @Override
    public void initListener() {
        this.findViewById(R.id.ll_inquire).setOnClickListener(this);
        this.findViewById(R.id.ll_update_info).setOnClickListener(this);
        this.findViewById(R.id.ll_yhm).setOnClickListener(this);
        this.findViewById(R.id.ll_sfz).setOnClickListener(this);
        this.findViewById(R.id.ll_exit).setOnClickListener(this);
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        // Only a positive answer to request 0 logs out, which finishes the host activity.
        if (isPositive) {
            switch (requestCode) {
                case 0:
                    logout();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_update_info:
                showAchiveDialog();
                break;
            case R.id.ll_yhm:
                toActivity(new Intent(getActivity(), UserInfoNameChangeActivity.class), REQUEST_TO_EDIT_TEXT_INFO_NAME);
                break;
            case R.id.ll_sfz:
                toActivity(new Intent(getActivity(), UserInfoSfzChangeActivity.class), REQUEST_TO_EDIT_TEXT_INFO_SFZ);
                break;
            case R.id.ll_inquire:
                toActivity(new Intent(getActivity(), AffairAnswerActivity.class));
                break;
            case R.id.ll_about:
                toActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.ll_exit:
                // The host activity is finished before the login screen starts, which removes it
                // from the back stack.
                getActivity().finish();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 更改身份证
     */
    private void showAchiveDialog() {
        intent = EditTextInfoWindow.createIntent(context, 200, "更改身份证", "", "");
        toActivity(intent, 0, false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; on success the values are read back from preferences
        // rather than from the result Intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TO_EDIT_TEXT_INFO_SFZ:
                    String sfz = PrefUtils.getString("idcard", "", getContext());
                    tvSfz.setText(sfz);
                    // Shows the stored ID as saved and derives gender only for 18-character
                    // values, since getGenderById reads index 16.
                    tvSex.setText(sfz.length() == 18 ? getGenderById(sfz) : "");
                    break;
                case REQUEST_TO_EDIT_TEXT_INFO_NAME:
                    String name = PrefUtils.getString("name", "", getContext());
                    tvUserCode.setText(name);
                    tvNameTop.setText(name);
                    break;
                default:
                    break;
            }
        }
    }
}
