/*
 * Tabbed entry screen with two pages, HjrkTypeFragment and LdrkTypeFragment, shown in a ViewPager
 * that is linked to a SlidingTabLayout. onCreate binds the views before initVariables, which
 * builds the adapter and needs the pager and tab strip to be non-null. The back icon finishes the
 * screen, and so does a bottom drag.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.infrastructure.interfaces.OnBottomDragListener;
import com.simple.adapter.MyTabLayoutAdapter;
import com.simple.base.AppBaseActivity;
import com.simple.syfw.R;

import java.util.ArrayList;
import java.util.List;

public class AffairsEntryActivityNew extends AppBaseActivity implements View.OnClickListener, View.OnLongClickListener, OnBottomDragListener {

    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
        Intent intent = new Intent(context, AffairsEntryActivityNew.class);
        return intent;
    }

    @Bind(R.id.iv_return)
    ImageView ivReturn;
    @Bind(R.id.tab_titles)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Titles and fragments are parallel lists: the title at index i labels the fragment at index
     * i, so both must be added in the same order.
     */
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    private  List<Fragment> mFragmentList = new ArrayList<>();
    private HjrkTypeFragment mHjrkTypeFragment;
    private LdrkTypeFragment mLdrkTypeFragment;
    private MyTabLayoutAdapter myTabLayoutAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affairs_entry_new, this);
        // Must run before initVariables, which dereferences mViewPager and mTabLayout.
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
        //添加页卡标题
        mTitleList.add("户籍人口");
        mTitleList.add("流动人口");
        mHjrkTypeFragment = new HjrkTypeFragment();
        mFragmentList.add(mHjrkTypeFragment);
        mLdrkTypeFragment = new LdrkTypeFragment();
        mFragmentList.add(mLdrkTypeFragment);
        // The limit equals the page count (2), so neither fragment is destroyed and rebuilt when
        // the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        myTabLayoutAdapter = new MyTabLayoutAdapter(getSupportFragmentManager(),mTitleList,mFragmentList);
        // The adapter is set before the tab strip is linked, so the strip can read its page titles
        // from the adapter.
        mViewPager.setAdapter(myTabLayoutAdapter);
        //将ViewPager与TabLayout绑定
        mTabLayout.setViewPager(mViewPager);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
    }

    @Override
    public void onDragBottom(boolean rightToLeft) {
        finish();
    }

    @Override
    public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_return:
                    finish();
                    break;
            }
    }

    @Override
    public boolean onLongClick(View view) {
        return false;

    }
}
