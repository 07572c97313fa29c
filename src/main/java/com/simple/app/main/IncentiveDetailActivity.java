/*
 * Shows a tabbed description of one incentive, chosen by the "type" and "title" extras passed in
 * by the caller. initVariables reads the type, and initData builds the tab titles plus one
 * TabIncentiveDetailPager per title. initView then wires a ScrollIndicatorView and ViewPager to
 * MyAdapter, which serves those two lists. Tab labels are sized from their measured text, and each
 * page is refreshed through its own initData whenever the adapter asks for it.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.simple.app.pager.TabIncentiveDetailPager;
import com.simple.base.AppBaseActivity;
import com.simple.syfw.R;
import com.simple.utils.DensityUtils;

import java.util.ArrayList;

public class IncentiveDetailActivity extends AppBaseActivity implements OnBottomDragListener, View.OnClickListener{

    private static final String TAG = "ServiceDetailActivity";
    private ImageView mIv_return;
    private TextView mTv_setting_title;
    /**
     * Tab titles; index i here matches index i in mPagerList, and both lists must be filled before
     * the adapter is set.
     */
    private ArrayList<String> tabData;
    private ArrayList<TabIncentiveDetailPager> mPagerList;

    private ViewPager mViewPager;



    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, boolean exitByDoubleClick) {
        Intent intent = new Intent(context, IncentiveDetailActivity.class);
        return intent;
    }

    ScrollIndicatorView scrollIndicatorView;
    String  incentiveType="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incentive_detail,this);
        context = this;
        isAlive = true;
        // initData runs before initView because the adapter set in initView reads tabData and
        // mPagerList, and initData needs incentiveType from initVariables.
        intent = getIntent();

        initVariables();
        initData();
        initView();
        initListener();


    }

    @Override
    public void initVariables() {
        // The "type" extra is expected to be present, since initData calls equals on it.
        incentiveType=intent.getStringExtra("type");

    }
    @Override
    public void initView() {
        mIv_return = (ImageView) findViewById(R.id.iv_return);
        mTv_setting_title = (TextView) findViewById(R.id.tv_setting_title);
        mTv_setting_title.setText(intent.getStringExtra("title"));

        scrollIndicatorView = (ScrollIndicatorView) findViewById(R.id.moretab_indicator);
        mViewPager = (ViewPager) findViewById(R.id.vp_menu_detail);
        float unSelectSize = 13;
        // Selected tabs use 13 × 1.2 = 15.6 as text size and unselected ones 13. The selected text
        // color and the bar of height 6 under the tab share the same pink.
        float selectSize = unSelectSize * 1.2f;
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(0xffff74b9, 0xff888888).setSize(selectSize, unSelectSize));
        scrollIndicatorView.setScrollBar(new ColorBar(this, 0xffff74b9, 6));
        mViewPager.setOffscreenPageLimit(2);//限制左右两边的缓存为2

        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, mViewPager);
        indicatorViewPager.setAdapter(new MyAdapter());

    }



    @Override
    public void initData() {
        tabData=new ArrayList<>();
        tabData.add("申办流程");
        // Each type gets at most one extra tab, in second place: types 2, 3 and 6 get a support
        // standard and type 1 an award standard. With the six fixed tabs below, types 1, 2, 3 and
        // 6 show eight tabs and any other type shows seven.
        if(incentiveType.equals("2")||incentiveType.equals("3")||incentiveType.equals("6")) {
            tabData.add("扶助标准");
        }
        if(incentiveType.equals("1")) {
            tabData.add("奖励标准");
        }

        tabData.add("办理依据");
        tabData.add("办理对象");
        tabData.add("所需材料");
        tabData.add("受理时间");
        tabData.add("受理地点");
        tabData.add("是否收费");

        mPagerList = new ArrayList<>();

          // Pagers are created once here with the tab title they describe, so later requests from
          // the adapter reuse the same objects.
          for (int i = 0; i < tabData.size(); i++) {
              TabIncentiveDetailPager pager = new TabIncentiveDetailPager(this, incentiveType, tabData.get(i));
              mPagerList.add(pager);
          }




    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
    }


    @Override
    public void onDragBottom(boolean isSlideToRight) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                // Goes through onDragBottom so the back arrow and a bottom drag both end in
                // finish.
                onDragBottom(false);
                break;
            //网上申报
            case R.id.tv_btn_right:
                toActivity(new Intent(IncentiveDetailActivity.this, AffairsEntryActivity.class));
                break;
            default:
                break;
        }

    }


    private  IndicatorViewPager indicatorViewPager;


    private class MyAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {


        @Override
        public int getCount() {

            // The tab count follows the pager list, which has the same size as tabData because it
            // is built from it in one loop.
            return mPagerList.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused, and only its text and width are reset.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }

            TextView textView= (TextView) convertView;
            textView.setText(tabData.get(position));

            int witdh=getTextWidth(textView);//返回tv实际宽度
            int padding= DensityUtils.dp2px(getApplicationContext(), 8);// 8dp 为后续TextView加的padding
            // For example, text measured at 100 px on a screen where 8 dp is 16 px gives a width
            // of 130 + 16 = 146 px.
            textView.setWidth((int) (witdh*1.3f)+padding);//标题宽度放大1.3倍后再加8dp的padding值

            return convertView;
        }

        //返回tv实际宽度
        private int getTextWidth(TextView view) {
            int width =0;
            if (view != null) {
                Rect bounds = new Rect();

                String text=view.getText().toString();
                Paint paint=view.getPaint();

                paint.getTextBounds(text, 0, text.length(), bounds);
                // Left plus width is the right edge of the text bounds, so any left offset of the
                // first glyph is counted; a null view yields 0.
                width=bounds.left + bounds.width();
            }
            return width;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {

            TabIncentiveDetailPager page = mPagerList.get(position);
            // initData runs each time the page view is requested, refreshing the same pager's root
            // view.
            page.initData();
            return page.mRootView;
        }

        @Override
        public int getItemPosition(Object object) {
            return -1;
        }
    }


}
