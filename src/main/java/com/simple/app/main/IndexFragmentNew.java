/*
 * Builds the home screen: an auto-advancing image carousel with a circle indicator, a grid of
 * seven service shortcuts that each open an activity, and a vertically scrolling text banner.
 * onCreateView inflates the layout and runs the four init hooks in a fixed order, and initView
 * does all of the wiring. One Handler drives the carousel by posting a message to itself every
 * three seconds. onResume, onPause and touches on a carousel page all use that same loop, clearing
 * its pending message or posting a new one.
 */
package com.simple.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.infrastructure.ui.AlertDialog;
import com.simple.adapter.BannerAdapter;
import com.simple.base.AppBaseActivity;
import com.simple.base.BaseFragment;
import com.simple.entity.BannerItem;
import com.simple.syfw.R;
import com.simple.view.bannerview.VerticalBannerView;
import com.simple.view.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class IndexFragmentNew extends BaseFragment implements View.OnClickListener, AlertDialog.OnDialogButtonClickListener, ViewPager.OnPageChangeListener {
    private GridView mGvHome;
    private CirclePageIndicator mIndicator;
    private ViewPager mViewPager;
    /**
     * Menu labels: index i pairs with mImageIds[i] and with case i of the grid click switch, so
     * the three must keep the same order and length.
     */
    private String[] mHomeNames = new String[]{"生育登记", "再生育审批", "办事查询", "药具服务", "奖励优惠", "政策热点", "母子健康手册"};
    private int[] mImageIds = new int[]{R.drawable.sy_sydj, R.drawable.sy_zsysp, R.drawable.sy_bscx, R.drawable.sy_yjfw, R.drawable.sy_jlyh, R.drawable.sy_zcrd, R.drawable.sy_mzjksc};
    /**
     * Drives the carousel. initView creates it only when it is null, so it survives a rebuilt
     * view. onResume, onPause and the page touch listener also read it.
     */
    public Handler mHandler;



    /** 注意定义轮播图顺序. */
    public int[] imgResourceIDs = {R.drawable.index1, R.drawable.index2, R.drawable.index3,
            R.drawable.index4};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_index_new, container, false);

        context = (AppBaseActivity) getActivity();
        isAlive = true;

        // The hooks run in this order. Only initView does any work in this fragment.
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
        //vp 数据适配
        mViewPager = (ViewPager) findViewById(R.id.vp_news);
        mGvHome = (GridView) findViewById(R.id.gv_home);
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

        // The pager shows one ImageView page per drawable in imgResourceIDs.
        mViewPager.setAdapter(new TopNewsAdapter());
        // Bind the indicator to the adapter
        mIndicator.setViewPager(mViewPager);
        mIndicator.setSnap(true);
        // Page changes are forwarded to this fragment, whose page callbacks at the end are empty.
        mIndicator.setOnPageChangeListener(this);
        // Marks the first page as current on the indicator before any swipe.
        mIndicator.onPageSelected(0);



        // The handler is created once per fragment instance. If the view is rebuilt, the existing
        // handler keeps looping and reads the mViewPager field, which then points at the new
        // pager.
        if(mHandler == null){
            mHandler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    // Advances one page and wraps at the end: with four images, item 2 goes to 3,
                    // and item 3 (length minus one) goes back to 0.
                    int currentItem = mViewPager.getCurrentItem();
                    if(currentItem < imgResourceIDs.length -1 ){
                        currentItem ++;
                    }else{
                        currentItem = 0;
                    }
                    mViewPager.setCurrentItem(currentItem);
                    mHandler.sendEmptyMessageDelayed(0, 3000);	// 继续延时3秒发消息 形成内循环
                }
            };
            mHandler.sendEmptyMessageDelayed(0, 3000);	//延时三秒发消息
        }


        // The grid shows one cell per entry in mHomeNames.
        mGvHome.setAdapter(new HomeAdapter());
        mGvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions 0 and 1 open the same detail screen and differ only by the "type"
                // extra. Positions 2 to 6 each open their own activity, and any other position
                // does nothing.
                switch (position) {
                    case 0: {
                        toActivity(new Intent(getActivity(),
                                ServiceDetailActivity.class).putExtra("type",
                                "sydj"));

                    }
                    break;
                    case 1: {
                        toActivity(new Intent(getActivity(),
                                ServiceDetailActivity.class).putExtra("type",
                                "zsysp"));


                    }
                    break;
                    case 2: {
                        toActivity(new Intent(getActivity(),
                                AffairSearchActivity.class));
                    }
                    break;
                    case 3: {
                        toActivity(new Intent(getActivity(),
                                MedicineActivity.class));
                    }
                    break;
                    case 4: {
                        toActivity(new Intent(getActivity(),
                                IncentiveEntryActivity.class));
                    }
                    break;
                    case 5:
                        toActivity(new Intent(getActivity(), AffairNewsActivity.class));
                        break;
                    case 6: {
                        toActivity(new Intent(getActivity(),
                                MzjkscNewActivity.class));
                    }
                    break;
                }
            }
        });

        // 单独两孩政策宣传十问
        List<BannerItem> datas01 = new ArrayList<>();
        datas01.add(new BannerItem("单独两孩政策宣传十问", "江苏省实施全面两孩政策问答"));
        datas01.add(new BannerItem("常州市城市公立医院医药价格综合改革热点问答", "市卫计委召开半年度爱国卫生工作座谈会"));


        // Each BannerItem holds a pair of strings for the vertical banner, and start() sets it
        // scrolling.
        BannerAdapter adapter01 = new BannerAdapter(datas01);

        VerticalBannerView banner01 = (VerticalBannerView) findViewById(R.id.banner_01);
        banner01.setAdapter(adapter01);
        banner01.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any pending tick before posting a new one. initView has already posted one, so
        // without the removal two loops would run and the pages would advance twice as often.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, 3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel while the fragment is not in the foreground; onResume restarts it.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initData() {


    }

    /**
     * Finishes the host activity. Only onDialogButtonClick calls it.
     */
    private void logout() {
        context.finish();
    }

    @Override
    public void initListener() {



    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        // Only a positive click with request code 0 acts; other codes and negative clicks are
        // ignored.
        if (isPositive) {
            switch (requestCode) {
                case 0:
                    logout();
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }

    }


    class HomeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The count follows the names array, so mImageIds must be at least as long or getView
            // would index past its end.
            return mHomeNames.length;
        }

        @Override
        public Object getItem(int position) {
            return mHomeNames[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh cell on each call and fills its title and icon from the same index.
            View view = View.inflate(getActivity(), R.layout.item_menu, null);
            TextView tvName = (TextView) view.findViewById(R.id.tv_title);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvName.setText(mHomeNames[position]);
            ivIcon.setImageResource(mImageIds[position]);
            return view;
        }
    }



    class TopNewsAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return imgResourceIDs.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the page view itself, so matching is by
            // identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(getActivity());
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageResource(imgResourceIDs[position]);
            container.addView(image);
            // Each page gets its own touch listener, which pauses the carousel while a finger is
            // down.
            image.setOnTouchListener(new TopNewsTouchListener());	//设置触摸监听


            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added, so the container holds only the
            // pages the pager keeps.
            container.removeView((View) object);
        }

    }

    class TopNewsTouchListener implements View.OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // DOWN clears every pending handler message, so no page change happens while the page
            // is touched. UP and CANCEL post a fresh tick three seconds later.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    System.out.println("按下");
                    mHandler.removeCallbacksAndMessages(null);	//删除所有消息及任务 形成跳动
                    break;
                case MotionEvent.ACTION_UP:
                    mHandler.sendEmptyMessageDelayed(0, 3000);	//恢复发送消息延时消息
                    break;
                case MotionEvent.ACTION_CANCEL:	//如果拖动viewPager到下一页,会执行此处代码
                    mHandler.sendEmptyMessageDelayed(0, 3000);	//恢复发送消息延时消息
                    break;
                default:
                    break;
            }
            // Consuming DOWN makes this image receive the later UP or CANCEL of the same gesture,
            // which is what restarts the loop.
            return true;
        }

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {

    }

}
