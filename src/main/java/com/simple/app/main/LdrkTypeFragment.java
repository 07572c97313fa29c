/*
 * Lets the user pick one of three application types. Before opening the application form, it asks
 * the server whether the user already has a form in progress. A tap on any of the three rows
 * records the type in affairType, sets mType and calls sfbzth. sfbzth checks connectivity, sends
 * the check with the stored usercode and shows a progress dialog. The response then either shows a
 * notice dialog offering a jump to the search screen or, when nothing blocks, opens the form
 * through startActivity.
 */
package com.simple.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.infrastructure.net.RequestParameter;
import com.simple.base.AppBaseActivity;
import com.simple.base.BaseFragment;
import com.simple.dialog.CommitNoticeDialog;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;
import com.simple.utils.MyNetworkUtil;
import com.simple.utils.PrefUtils;

import java.util.ArrayList;

public class LdrkTypeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Rebuilt on each check and holds only the usercode parameter.
     */
    ArrayList<RequestParameter> params;
    AffairsModel affairsModel;
    /**
     * Set by onClick before sfbzth runs and read later in startActivity, so the form gets the type
     * from the most recent tap.
     */
    private String affairType;
    /**
     * Every branch of onClick sets it to "2", and it is passed to the form as the hjxz extra.
     */
    private String mType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ldrk_type, container, false);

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

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The three rows share this fragment as their listener and are told apart by id in
        // onClick.
        findViewById(R.id.ll_ld_yihai).setOnClickListener(this);
        findViewById(R.id.ll_ld_erhai).setOnClickListener(this);
        findViewById(R.id.ll_ld_zaihun).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ld_yihai:
                affairType = "ld_yihai";
                mType = "2";
                sfbzth();
                break;
            case R.id.ll_ld_erhai:
                affairType = "ld_erhai";
                mType = "2";
                sfbzth();
                break;
            case R.id.ll_ld_zaihun:
                affairType = "ld_zaihun";
                mType = "2";
                sfbzth();
                break;

            default:
                break;
        }
    }

    /**
     * Clears the stored "s1_temp" value and resets "state" to "0". It then opens a new form in
     * "add" mode with hjxz and affairType as extras.
     */
    private void startActivity(String hjxz) {
        PrefUtils.putString("s1_temp", "", getActivity());
        PrefUtils.putString("state", "0", getActivity());
        toActivity(new Intent(getActivity(), AddAffairActivity0.class)
                .putExtra("action", "add").putExtra("hjxz", hjxz)
                .putExtra("type", affairType));
    }

    // 是否有办事包未提交和待审批
    private void sfbzth() {
        // Without a network only a toast is shown; no request is sent and no dialog appears.
        if (!MyNetworkUtil.isNetAvailable(context)) {

            showShortToast("未检测到网络，请检查您的网络设置");

        } else {

            // Falls back to an empty usercode when none is stored, and that value is still sent.
            String usercode = PrefUtils.getString("usercode", "", context);
            params = new ArrayList<RequestParameter>();
            params.add(new RequestParameter("usercode", String.class, usercode));
            affairsModel = new AffairsModel(params, context);
            affairsModel.addResponseListener(new BusinessResponse() {

                @Override
                public void OnMessageResponse(Object... results) {
                    // Dismisses the progress dialog that was shown right after checkBzth was
                    // called.
                    dismissProgressDialog();

                    // The first result is read as text, so an empty results array would throw
                    // here.
                    String result = results[0].toString();
                    String msg = "";

                    // The checks are substring matches run in order, and the first hit wins. "10"
                    // takes the "1" branch, and "99" reaches the last branch only because it
                    // contains none of 1, 0 or 2.
                    if (result.contains("1")) {
                        msg = "您有正在办理中的联系单,请勿重复申请";
                    } else if (result.contains("0")) {
                        msg = "您有待审批的联系单,请勿重复申请";
                    } else if (result.contains("2")) {
                        msg = "您有补证退回的联系单,请完善后再提交";
                    } else if (result.contains("99")) {
                        msg = "您有未提交的联系单,请完善后再提交";
                    }

                    // An empty msg means no blocking state was matched, so the form opens
                    // directly.
                    if (!msg.equals("")) {
                        CommitNoticeDialog commitNoticeDialog = new CommitNoticeDialog(
                                getActivity(), msg);
                        commitNoticeDialog.setGravity(Gravity.CENTER);
                        commitNoticeDialog.show();
                        commitNoticeDialog
                                .setPartClickListener(new CommitNoticeDialog.onItemClickListener() {

                                    @Override
                                    public void setOnOkClick() {
                                        // OK jumps to the search screen. Both buttons close the
                                        // dialog.
                                        toActivity(new Intent(getActivity(),
                                                AffairSearchActivity.class));
                                        commitNoticeDialog.closeDialog();
                                    }

                                    @Override
                                    public void setOnCancelClick() {
                                        commitNoticeDialog.closeDialog();

                                    }
                                });

                    } else {
                        startActivity(mType);
                    }

                }
            });

            // Sends the check. The listener added above handles the response, and the progress
            // dialog below stays up until that response arrives.
            affairsModel.checkBzth();

            showProgressDialog(com.simple.lib.R.string.loading);
        }

    }
}
