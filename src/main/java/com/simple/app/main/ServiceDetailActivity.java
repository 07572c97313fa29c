/*
 * Shows the details of one service as seven swipeable tabs. For the "sydj" type it also offers a
 * right-hand button that checks the user's open applications before letting them start a new one.
 * onCreate reads the "type" extra, builds one TabDetailPager per tab title, then links a
 * ScrollIndicatorView to a ViewPager through MyAdapter. MyAdapter supplies both the tab labels and
 * the page views from the shared tabData and mPagerList lists. The button sends an AffairsModel
 * request; the answer either opens a notice dialog leading to AffairSearchActivity or goes
 * straight to AffairsEntryActivityNew.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.simple.app.pager.TabDetailPager;
import com.simple.base.AppBaseActivity;
import com.simple.dialog.CommitNoticeDialog;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;
import com.simple.utils.DensityUtils;
import com.simple.utils.MyNetworkUtil;
import com.simple.utils.PrefUtils;

import java.util.ArrayList;

public class ServiceDetailActivity extends AppBaseActivity implements OnBottomDragListener, View.OnClickListener {

    private static final String TAG = ServiceDetailActivity.class.getSimpleName();
    private ImageView mIv_return;
    private TextView mTv_setting_title;
    ScrollIndicatorView scrollIndicatorView;
    private ViewPager mViewPager;
    /**
     * Service type read from the launching Intent; it is null if the extra is missing. The check
     * in initView still works then, because it calls equals on the literal.
     */
    String type = "";
    private IndicatorViewPager indicatorViewPager;
    /**
     * Parallel lists: index i of tabData is the title for index i of mPagerList, and MyAdapter
     * relies on both having the same size.
     */
    private ArrayList<TabDetailPager> mPagerList;
    private ArrayList<String> tabData;
    AffairsModel affairsModel;
    ArrayList<RequestParameter> params;

    /**
     * Both overloads return a plain Intent for this activity; callers add the "type" extra that
     * initVariables reads.
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
        return new Intent(context, ServiceDetailActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail, this);
        context = this;
        isAlive = true;
        intent = getIntent();
        // initVariables must run first because initData passes type to each pager. initData must
        // come before initView because the adapter set there reads mPagerList.
        initVariables();
        initData();
        initView();
        initListener();
    }

    @Override
    public void initVariables() {
        type = intent.getStringExtra("type");
    }

    @Override
    public void initView() {
        // The right-hand button is shown only for the "sydj" type; any other value, including
        // null, hides it, so its click handler can only fire for that type.
        if("sydj".equals(type)){
            findViewById(R.id.tv_btn_right).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.tv_btn_right).setVisibility(View.GONE);
        }
        mIv_return = (ImageView) findViewById(R.id.iv_return);
        mTv_setting_title = (TextView) findViewById(R.id.tv_setting_title);
        scrollIndicatorView = (ScrollIndicatorView) findViewById(R.id.moretab_indicator);
        mViewPager = (ViewPager) findViewById(R.id.vp_menu_detail);

        // Selected tabs grow by a fifth: 13 becomes 15.6 while unselected tabs stay at 13. The
        // colour pair and the size pair are both given selected first.
        float unSelectSize =13;
        float selectSize = unSelectSize * 1.2f;
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(0xffff74b9, 0xff888888)
                .setSize(selectSize, unSelectSize));

        scrollIndicatorView.setScrollBar(new ColorBar(this, 0xffff74b9, 6));
        // Keeps two pages on each side of the current one alive, so with seven tabs the
        // neighbouring pages are not rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, mViewPager);
        indicatorViewPager.setAdapter(new MyAdapter());

    }

    @Override
    public void initData() {
        // The titles serve both as the tab labels and as the third constructor argument of each
        // TabDetailPager; their order fixes the tab order.
        tabData = new ArrayList<>();
        tabData.add("申办流程");
        tabData.add("办理依据");
        tabData.add("办理对象");
        tabData.add("所需材料");
        tabData.add("登记地点");
        tabData.add("办理时限");
        tabData.add("是否收费");
        mPagerList = new ArrayList<>();
        for (int i = 0; i < tabData.size(); i++) {
            TabDetailPager pager = new TabDetailPager(ServiceDetailActivity.this, type, tabData.get(i));
            mPagerList.add(pager);
        }

    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.tv_btn_right).setOnClickListener(this);
    }

    @Override
    public void onDragBottom(boolean rightToLeft) {
        // Used both for drag-to-dismiss and for the back arrow; either direction simply closes the
        // activity.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                this.onDragBottom(false);
                break;
            case R.id.tv_btn_right:
                // The check request needs the network, so a tap while offline only shows a toast
                // and sends nothing.
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                }else{
                    sfbzth();
                }
                break;
            default:
                break;
        }

    }


    /**
     * 是否办结或退回
     */
    private void sfbzth() {
        // Asks the server, using the stored usercode (empty if none is saved), whether an
        // application is already open. The listener must be registered before checkBzth starts the
        // request, and the progress dialog opened below is dismissed when the answer arrives.
        String usercode = PrefUtils.getString("usercode", "", context);
        params = new ArrayList<>();
        params.add(new RequestParameter("usercode", String.class, usercode));
        affairsModel = new AffairsModel(params, context);
        affairsModel.addResponseListener(new BusinessResponse() {
            @Override
            public void OnMessageResponse(Object... responses) {
                dismissProgressDialog();
                String result = responses[0].toString();
                String msg = "";
                // The substring tests run in order and the first hit wins, so a result such as
                // "12" yields the in-progress message. Only a result containing none of 1, 0, 2 or
                // 99 leaves msg empty.
                if (result.contains("1")) {
                    msg = "您有正在办理中的联系单,请勿重复申请";
                } else if (result.contains("0")) {
                    msg = "您有待审批的联系单,请勿重复申请";
                } else if (result.contains("2")) {
                    msg = "您有补证退回的联系单,请完善后再提交";
                } else if (result.contains("99")) {
                    msg = "您有未提交的联系单,请完善后再提交";
                }


                // An empty message means nothing blocks a new application, so the user goes
                // straight to the entry screen. Otherwise OK in the dialog leads to the search
                // screen and Cancel just closes it.
                if (!msg.equals("")) {
                    CommitNoticeDialog commitNoticeDialog = new CommitNoticeDialog(ServiceDetailActivity.this, msg);
                    commitNoticeDialog.setGravity(Gravity.CENTER);
                    commitNoticeDialog.show();
                    commitNoticeDialog.setPartClickListener(new CommitNoticeDialog.onItemClickListener() {
                        @Override
                        public void setOnOkClick() {
                            toActivity(new Intent(ServiceDetailActivity.this, AffairSearchActivity.class));
                            commitNoticeDialog.closeDialog();
                        }

                        @Override
                        public void setOnCancelClick() {
                            commitNoticeDialog.closeDialog();
                        }
                    });
                } else {
                    toActivity(new Intent(ServiceDetailActivity.this, AffairsEntryActivityNew.class));
                }
            }
        });
        affairsModel.checkBzth();
        showProgressDialog(com.simple.lib.R.string.loading);
    }

    /**
     * Tabs and pages are both indexed by the same position into tabData and mPagerList.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {

        @Override
        public int getCount() {
            return mPagerList.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses the recycled tab view when one is given; the root of the tab_top layout must
            // be a TextView for the cast below.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabData.get(position));
            // The tab width is the measured text width times 1.3, plus 8dp converted to pixels.
            // For example, a 60px label with 16px of padding gives 78 + 16 = 94px.
            int witdh = getTextWidth(textView);
            int padding = DensityUtils.dp2px(getApplicationContext(), 8);
            textView.setWidth((int) (witdh * 1.3f) + padding);
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            // Pagers are created once in initData and reused. Their initData runs again each time
            // the page view is requested, and the same root view is returned.
            TabDetailPager pager = mPagerList.get(position);
            pager.initData();
            return pager.mRootView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as unchanged, so the pager keeps its existing pages on a data-set
            // change instead of rebuilding them.
            return PagerAdapter.POSITION_UNCHANGED;
        }

        /**
         * 计算文字显示宽度
         */
        private int getTextWidth(TextView view) {
            // Returns 0 for a null view. Otherwise it returns the right edge of the text bounds
            // (left offset plus width), measured with the view's own Paint so the current text
            // size is used.
            int w = 0;
            if (view != null) {
                Rect bounds = new Rect();
                String text = view.getText().toString();
                Paint paint = view.getPaint();
                paint.getTextBounds(text, 0, text.length(), bounds);
                w = bounds.left + bounds.width();
            }
            return w;
        }
    }


}
