/*
 * Lets the user pick one of three application kinds, then checks through AffairsModel for an
 * existing form before a new one is started. Each click stores the kind in affairType, sets mType
 * and calls sfbzth. sfbzth checks the network, sends the stored usercode and shows a progress
 * dialog. Its response listener then does one of two things. It either shows a notice dialog that
 * can lead to AffairSearchActivity, or calls startActivity, which resets two preferences and opens
 * AddAffairActivity0 with the kind and mType as extras.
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

public class HjrkTypeFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Set by onClick and read only inside the response callback of sfbzth, so it must hold the
     * clicked kind before the check is sent.
     */
    private String affairType;
    /**
     * Passed to AddAffairActivity0 as the hjxz extra; every branch of onClick sets it to "1".
     */
    private String mType="";
    AffairsModel affairsModel;
    ArrayList<RequestParameter> params;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_hjrk_type, container, false);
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
        // The three rows share this fragment as listener, and onClick tells them apart by view id.
        findViewById(R.id.ll_yihai).setOnClickListener(this);
        findViewById(R.id.ll_erhai).setOnClickListener(this);
        findViewById(R.id.ll_zaihun).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_yihai:
                affairType="yihai";
                mType="1";
                sfbzth();

                break;
            case R.id.ll_erhai:
                affairType="erhai";
                mType="1";
                sfbzth();
                break;
            case R.id.ll_zaihun:
                affairType="zaihun";
                mType="1";
                sfbzth();
                break;
            default:
                break;
        }
    }
    private void startActivity(String hjxz) {
        // 清除之前的数据
        PrefUtils.putString("s1_temp", "", getActivity());
        // 标志是否填过,0一次也没填,1至少填过一次
        PrefUtils.putString("state","0",getActivity());
        // Both preferences are written before the activity starts, so the new screen begins from
        // an empty s1_temp and a state of 0.
        toActivity(new Intent(getActivity(), AddAffairActivity0.class)
                .putExtra("action", "add")
                .putExtra("hjxz",hjxz)
                .putExtra("type",affairType)
        );

    }

    /**
     * 是否办证提示
     */
    private void sfbzth() {
        // Without a network nothing is sent and no progress dialog is shown, so the user can tap
        // again once connected.
        if (!MyNetworkUtil.isNetAvailable(context)) {
            //提示没有检测到网络，请检查您的网络设置
            showShortToast("未检测到网络，请检查您的网络设置");
            return;
        }
        // A missing usercode preference is sent as an empty string.
        String usercode = PrefUtils.getString("usercode", "", context);
        params =new ArrayList<RequestParameter>();
        params.add(new RequestParameter("usercode", String.class, usercode));
        affairsModel=new AffairsModel(params,context);
        // The listener is registered before checkBzth is called, and it dismisses the progress
        // dialog shown at the end of this method.
        affairsModel.addResponseListener(new BusinessResponse() {
            @Override
            public void OnMessageResponse(Object... paramObjects) {

                dismissProgressDialog();
                // Only the first response argument is read, as text.
                String res=paramObjects[0].toString();
                String showInMsg="";
                // The reply is matched by substring in this order, so the first match wins. A
                // reply of "10" takes the first branch, while "99" reaches the last one only
                // because it contains none of 1, 0 or 2. Any other reply leaves showInMsg empty.
                if(res.contains("1")){
                    showInMsg="您有正在办理中的联系单";
                    showInMsg=showInMsg+",请勿重复申请";
                }else if(res.contains("0")){
                    showInMsg="您有待审批的联系单";
                    showInMsg=showInMsg+",请勿重复申请";
                }else if(res.contains("2")){
                    showInMsg="您有补证退回的联系单";
                    showInMsg=showInMsg+",请完善后再提交";
                }else if(res.contains("99")){
                    showInMsg="您有未提交的联系单";
                    showInMsg=showInMsg+",请完善后再提交";
                }
                // An empty message means none of the four statuses matched, and only then is a new
                // application started.
                if(!showInMsg.equals("")) {
                    final CommitNoticeDialog  commitNoticeDialog= new CommitNoticeDialog(getActivity(), showInMsg);
                    commitNoticeDialog.setGravity(Gravity.CENTER);
                    commitNoticeDialog.show();
                    commitNoticeDialog.setPartClickListener(new CommitNoticeDialog.onItemClickListener() {
                        @Override
                        public void setOnOkClick() {
                            // OK opens the search screen and then closes the dialog; cancel only
                            // closes it.
                            toActivity(new Intent(getActivity(), AffairSearchActivity.class));
                            commitNoticeDialog.closeDialog();
                        }

                        @Override
                        public void setOnCancelClick() {
                            commitNoticeDialog.closeDialog();
                        }
                    });

                }else{
                    startActivity(mType);
                }


            }
        });
        affairsModel.checkBzth();
        showProgressDialog(com.simple.lib.R.string.loading);


    }
}
