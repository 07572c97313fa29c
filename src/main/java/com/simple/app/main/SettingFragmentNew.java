/*
 * Shows the same profile details in a pull-to-zoom scroll view with a header, a zooming area and a
 * content list. loadViewForCode builds these views in code during initVariables, which must run
 * before initView because initView fills the labels it finds. The row click listeners are attached
 * there too, so initListener has nothing to do. The name editor, ID editor and about rows first
 * require a network connection. onActivityResult refreshes the labels from preferences after a
 * successful edit, and exit finishes the host activity and opens the login screen.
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

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.simple.app.others.AboutActivity;
import com.simple.app.others.LoginActivity;
import com.simple.app.others.UserInfoNameChangeActivity;
import com.simple.app.others.UserInfoSfzChangeActivity;
import com.simple.base.AppBaseActivity;
import com.simple.base.BaseFragment;
import com.simple.syfw.R;
import com.simple.utils.MyNetworkUtil;
import com.simple.utils.PrefUtils;

public class SettingFragmentNew extends BaseFragment implements View.OnClickListener {

    private static final int REQUEST_TO_EDIT_TEXT_INFO_SFZ = 10;
    private static final int REQUEST_TO_EDIT_TEXT_INFO_NAME = 11;
    private TextView tv_version;
    private TextView tv_sex;
    private TextView tv_sfz;
    private TextView tv_usercode;
    private TextView tv_user_name;
    private PullToZoomScrollViewEx scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting_new, container, false);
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
        loadViewForCode();
    }

    private void loadViewForCode() {
        // The scroll view comes from the fragment layout, but the header, zoom and content views
        // are inflated separately with no parent and handed to it. Their ids must therefore be
        // looked up on those views, not on the fragment view.
        scrollView = (PullToZoomScrollViewEx) view.findViewById(R.id.scroll_view);

        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_setting_head_view, null, false);
        View zoomView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_setting_zoom_view, null, false);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_setting_content_view, null, false);

        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);

        // Turns on parallax scrolling, keeps the header visible and enables zooming of the zoom
        // view.
        scrollView.setParallax(true);
        scrollView.setHideHeader(false);

        scrollView.setZoomEnabled(true);
        contentView.findViewById(R.id.ll_gy).setOnClickListener(this);
        contentView.findViewById(R.id.ll_yhm).setOnClickListener(this);
        contentView.findViewById(R.id.ll_sfz).setOnClickListener(this);
        contentView.findViewById(R.id.fl_exit).setOnClickListener(this);
        tv_version = (TextView) contentView.findViewById(R.id.tv_version);
        tv_sex = (TextView) contentView.findViewById(R.id.tv_sex);
        tv_sfz = (TextView) contentView.findViewById(R.id.tv_sfz);
        tv_usercode = (TextView) contentView.findViewById(R.id.tv_usercode);
        tv_user_name = (TextView) headView.findViewById(R.id.tv_user_name);
    }

    @Override
    public void initView() {
        // The same "name" preference fills both the header name and the user-code row. The version
        // gets a "V" prefix, e.g. 1.2 shows as V1.2.
        String userName = PrefUtils.getString("name", "", getActivity().getApplicationContext());
        tv_usercode.setText(userName);
        tv_user_name.setText(userName);
        tv_version.setText("V" + getVersionName());
        String sfz = PrefUtils.getString("idcard", "", getActivity().getApplicationContext());
        if (sfz.equals("")) {
            tv_sfz.setText("");
            tv_sex.setText("");
        } else if (sfz.length() == 18) {
            tv_sfz.setText(sfz.substring(0, 3) + "********" + sfz.substring(14, 18));
            tv_sex.setText(getGenderById(sfz));
        } else if (sfz.length() == 15) {
            tv_sfz.setText(sfz.substring(0, 3) + "********" + sfz.substring(11, 15));
        } else {
            showShortToast("身份证号码格式不正确");
            tv_sfz.setText(sfz);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
        // The three navigation rows share the same offline guard, while exit needs no network. Any
        // other id falls through with no action.
        switch (v.getId()) {
            case R.id.ll_yhm:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                }else{
                    toActivity(new Intent(getActivity(), UserInfoNameChangeActivity.class), REQUEST_TO_EDIT_TEXT_INFO_NAME);
                }

                break;
            case R.id.ll_sfz:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                }else{
                    toActivity(new Intent(getActivity(), UserInfoSfzChangeActivity.class), REQUEST_TO_EDIT_TEXT_INFO_SFZ);
                }

                break;
            case R.id.ll_gy:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                }else{
                    toActivity(new Intent(getActivity(), AboutActivity.class));
                }
                break;
            case R.id.fl_exit:
                getActivity().finish();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    /**
     * 根据身份证号码判断性别
     */
    public static String getGenderById(String sCardNum) {
        // Same rule as SettingFragment.getGenderById: the parity of the digit at index 16 decides,
        // odd for 男 and even for 女. It throws if the ID is shorter than 17 characters or that
        // character is not a digit.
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

    /**
     * Returns the package's versionName, or an empty string if the lookup fails, which initView
     * then shows as just "V".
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only successful edits refresh the labels; both name labels are updated together so
            // the header and the row stay in step.
            switch (requestCode) {
                case REQUEST_TO_EDIT_TEXT_INFO_SFZ:
                    String sfz = PrefUtils.getString("idcard", "", getContext());
                    // Masked as initView does; the edit screen stores only 18-character IDs.
                    tv_sfz.setText(sfz.substring(0, 3) + "********" + sfz.substring(14, 18));
                    // Gender again needs a digit at index 16 of the stored ID.
                    tv_sex.setText(getGenderById(sfz));
                    break;
                case REQUEST_TO_EDIT_TEXT_INFO_NAME:
                    String name = PrefUtils.getString("name", "", getContext());
                    tv_user_name.setText(name);
                    tv_usercode.setText(name);
                    break;
                default:
                    break;
            }
        }
    }
}
