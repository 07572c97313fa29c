/*
 * Shows the app's version name after a fixed prefix and closes on the back button or a bottom drag
 * in either direction. onCreate calls only initView and initListener; initVariables and initData
 * are empty and are not called.
 */
package com.simple.app.others;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.simple.base.AppBaseActivity;
import com.simple.syfw.R;

/**
 * 关于
 */
public class AboutActivity extends AppBaseActivity implements View.OnClickListener, OnBottomDragListener {

    private TextView mTv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about, this);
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
        mTv_version = (TextView) findViewById(R.id.tv_version);
        mTv_version.setText("版本号:" + getVersionName());
    }

    private String getVersionName() {
        String version = "";
        PackageManager pm = getPackageManager();
        PackageInfo pi;
        try {
            // Flags 0 asks for the basic PackageInfo only, which includes versionName.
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
        findViewById(R.id.iv_return).setOnClickListener(this);
    }

    /**
     * rightToLeft is ignored; both directions close the screen.
     */
    @Override
    public void onDragBottom(boolean rightToLeft) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // There is no default branch, so clicks from other views are ignored.
        switch (v.getId()) {
            case R.id.iv_return:
                onDragBottom(false);
                break;
        }
    }
}
