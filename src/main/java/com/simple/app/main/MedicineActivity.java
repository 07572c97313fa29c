/*
 * Screen that shows the activity_medicine layout with a back icon and a tappable block that opens
 * PhotoGalleryActivity. onCreate sets the content, binds the views, and stores the context, the
 * alive flag and the launch Intent on the base class. It then runs initVariables, initView,
 * initData and initListener in that order, and initVariables reads from the stored intent, so it
 * must come after intent is assigned. The back icon calls onDragBottom, which ends the screen with
 * finish.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.simple.base.AppBaseActivity;
import com.simple.interfaces.BusinessResponse;
import com.simple.syfw.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class MedicineActivity extends AppBaseActivity implements BusinessResponse, View.OnClickListener, View.OnLongClickListener, OnBottomDragListener {

    private static final String TAG = "PhotoViewActivity";
     PhotoViewAttacher mAttacher;
     int resid;
     @Bind(R.id.iv_return) ImageView ivReturn;
    @Bind(R.id.by) LinearLayout by;

    /**
     * Delegates to the three-argument form with false; the Intent it returns carries only the
     * "resid" extra.
     */
    public static Intent createIntent(Context context, int resid) {
        return createIntent(context, false,resid);
    }

    public static Intent createIntent(Context context, boolean isExitByDoubleClick, int resid) {
        return new Intent(context,MedicineActivity.class).putExtra("resid",resid);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine,this);
        // Must run after setContentView, because it looks ivReturn and by up in the inflated
        // layout, and the click listener that initView puts on by depends on that binding.
        ButterKnife.bind(this);
        context = this;
        isAlive = true;
        intent = getIntent();
        initVariables();
        initView();
        initData();
        initListener();
    };

    @Override
    public void initVariables() {
        // Yields 0 when the launcher put no "resid" extra.
        resid = intent.getIntExtra("resid",0);
    }

    @Override
    public void initView() {
        by.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                toActivity(new Intent(MedicineActivity.this,PhotoGalleryActivity.class));
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void OnMessageResponse(Object... obj) {
        dismissProgressDialog();
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
    }
    @Override
    public void onDragBottom(boolean b) { finish(); }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                onDragBottom(false);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
