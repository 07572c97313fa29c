/*
 * Entry screen where the user picks one of six affair kinds. Three kinds are sent on with type "1"
 * and three "ld_" kinds with type "2". Each pick stores the kind and type, then calls
 * AffairsModel.checkBzth for the stored user code and shows a progress dialog until the listener
 * answers. If the reply shows an existing form, a reminder dialog offers to open
 * AffairSearchActivity. Otherwise AddAffairActivity0 opens in add mode with the chosen kind and
 * type. The back icon and a bottom drag both close the screen.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.infrastructure.ui.AlertDialog;
import com.simple.base.AppBaseActivity;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;
import com.simple.utils.PrefUtils;

import java.util.ArrayList;

public class AffairsEntryActivity extends AppBaseActivity implements View.OnClickListener, View.OnLongClickListener, OnBottomDragListener {
    private static final String TAG = "AffairsEntryActivity";
    /**
     * Set in onClick before sfbzth runs and read again in startActivity once the check returns, so
     * it holds the most recently tapped kind.
     */
    private String affairType;

    AffairsModel affairsModel;
    ArrayList<RequestParameter> params;


    /**
     * "1" for yihai/erhai/zaihun and "2" for their ld_ variants; it becomes the hjxz extra of the
     * form screen.
     */
    private String mType = "";

    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    /**
     * The flag does not change the result: both overloads build the same plain intent for this
     * activity.
     */
    public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
        Intent intent = new Intent(context, AffairsEntryActivity.class);
        return intent;
    }
    @Bind(R.id.iv_return)
    ImageView ivReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affairs_entry, this);
        // Binding must happen right after setContentView, because the fields come from this
        // layout; the init steps below run only after that.
        ButterKnife.bind(this);

        context = this;
        isAlive = true;
        intent = getIntent();

        initVariables();
        initView();
        initData();
        initListener();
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
        // Each of these ids must exist in activity_affairs_entry, or findViewById returns null and
        // setOnClickListener throws.
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.ll_yihai).setOnClickListener(this);
        findViewById(R.id.ll_ld_yihai).setOnClickListener(this);
        findViewById(R.id.ll_erhai).setOnClickListener(this);
        findViewById(R.id.ll_ld_erhai).setOnClickListener(this);
        findViewById(R.id.ll_zaihun).setOnClickListener(this);
        findViewById(R.id.ll_ld_zaihun).setOnClickListener(this);
    }

    @Override
    public void onDragBottom(boolean rightToLeft) {
        finish();
    }

    @Override
    public void onClick(View view) {
            PrefUtils.getString("current_type", "", getApplication());
            // Maps each tile to a kind string and a type code. The back icon goes through
            // onDragBottom, which simply finishes.
            switch (view.getId()) {
                case R.id.iv_return:
                    onDragBottom(false);
                    break;
                case R.id.ll_yihai:
                    affairType = "yihai";
                    mType = "1";
                    sfbzth();
                    break;
                case R.id.ll_erhai:
                    affairType = "erhai";
                    mType = "1";
                    sfbzth();
                    break;
                case R.id.ll_zaihun:
                    affairType = "zaihun";
                    mType = "1";
                    sfbzth();
                    break;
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
            }
        }

    /**
     * Resets the "s1_temp" and "state" preferences to "" and "0" before opening the form. The form
     * then receives action "add", the type code as hjxz and the current affairType.
     */
    private void startActivity(String hjxz) {
        PrefUtils.putString("s1_temp", "", getApplicationContext());
        PrefUtils.putString("state", "0", getBaseContext());
        toActivity(new Intent(AffairsEntryActivity.this, AddAffairActivity0.class).putExtra("action", "add").putExtra("hjxz", hjxz).putExtra("type", affairType));
    }

    @Override
    public boolean onLongClick(View view) {
        return false;

    }

    /**
     * Builds a one-parameter request holding the stored usercode, or an empty string if none is
     * stored. The listener is attached before checkBzth is called, and the progress dialog is then
     * shown until the listener dismisses it.
     */
    private void sfbzth() {
        String usercode = PrefUtils.getString("usercode", "", context);
        params = new ArrayList<>();
        params.add(new RequestParameter("usercode", String.class, usercode));
        affairsModel = new AffairsModel(params, context);
        affairsModel.addResponseListener(new BusinessResponse() {
            @Override
            public void OnMessageResponse(Object... result) {
                dismissProgressDialog();
                // The reply is read only from the first result element, turned into a string.
                String s = result[0].toString();
                String msg1 = "";
                // The tests use contains and run in order, so the first matching digit wins. A
                // reply "2" gives the third message, "99" passes the first three tests and gives
                // the fourth, and "10" stops at the first.
                if (s.contains("1")) {

                    msg1 = "您有正在办理中的联系单,请勿重复申请";
                } else if (s.contains("0")) {
                    msg1 = "您有待审批的联系单,请勿重复申请";

                } else if (s.contains("2")) {


                    msg1 = "您有补证退回的联系单,请完善后再提交";
                } else if (s.contains("99")) {
                    msg1 = "您有未提交的联系单,请完善后再提交";
                }
                // An empty message means none of the statuses matched, so the add form opens
                // directly.
                if (!msg1.equals("")) {
                    new AlertDialog(context, "提醒", msg1, true, 0, new AlertDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onDialogButtonClick(int requestCode, boolean isPositive) {
                            // Only the positive button leads to the search screen; the other
                            // choice just closes the dialog, and no form opens.
                            if (isPositive) {
                                toActivity(new Intent(AffairsEntryActivity.this, AffairSearchActivity.class));

                            }
                        }
                    }).show();
                } else {
                    startActivity(mType);
                }
            }
        });
        affairsModel.checkBzth();
        showProgressDialog(com.simple.lib.R.string.loading);
    }
}
