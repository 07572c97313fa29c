/*
 * Builds the home screen: an image carousel with a dot indicator, a six-item menu grid that opens
 * the service screens, and a vertically scrolling headline banner. mHandler drives the carousel:
 * each message moves the pager one page forward, wrapping to the first, and posts itself again
 * after 3000 ms. Touching an image, onPause and onResume clear pending messages, while a release,
 * onResume and the first initView post a new one. A positive answer to dialog request 0 finishes
 * the host activity.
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

public class IndexFragment extends BaseFragment implements View.OnClickListener, AlertDialog.OnDialogButtonClickListener, ViewPager.OnPageChangeListener {
    private GridView mGvHome;
    private ViewPager mViewPager;
    /**
     * mHomeNames and mImageIds are parallel: grid position i shows name i with icon i, and the
     * grid click switch uses the same order.
     */
    private String[] mHomeNames = {"生育登记", "再生育审批", "办事查询","药具服务","奖励优惠","政策热点"};
    private int[] mImageIds = {R.drawable.sydj_n, R.drawable.zsysp_n, R.drawable.bscx_n, R.drawable.yjfw_n, R.drawable.jlyh_n, R.drawable.rdwt_n};

    private CirclePageIndicator mIndicator;
    public Handler mHandler;
    /**
     * One carousel page per id; the rotation wraps back to the first after the last.
     */
    public int[] imgResourceIDs = {R.drawable.index1, R.drawable.index3, R.drawable.index4};

    /**
     * Pauses the carousel while a finger is on an image, and resumes it 3000 ms after release or
     * cancel.
     */
    class TopNewsTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    System.out.println("按下");
                    // 把所有消息移除
                    mHandler.removeCallbacksAndMessages(null);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // 继续发送轮播消息
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                    break;
                case MotionEvent.ACTION_UP:
                    // 结束触摸事件, 继续发送轮播消息
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                    break;
                default:
                    break;
            }

            // Returning true consumes the gesture, so the later UP or CANCEL events reach this
            // listener after DOWN.
            return true;
        }
    }

    /**
     * 广告条目适配器
     *
     */
    class TopNewsAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgResourceIDs.length;
        }

        /**
         * instantiateItem returns the ImageView itself as the page key, so an identity comparison
         * is enough.
         */
        @Override
        public boolean isViewFromObject(View object, Object inMyItem) {

            return object == inMyItem;
        }

        // 处理图片的初始化 相当于listview的 getview
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(getActivity());
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageResource(imgResourceIDs[position]);
            // The adapter must add the page view to the container itself; the pager only keeps the
            // returned key.
            container.addView(image);

            // 为图片添加触摸事件
            image.setOnTouchListener(new TopNewsTouchListener());
            return image;
        }

        /**
         * 销毁图片
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 从容器中移除object对象
            container.removeView((View) object);
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_index, container, false);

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
        mViewPager = (ViewPager) findViewById(R.id.vp_news);
        mGvHome = (GridView) findViewById(R.id.gv_home);

        // 初始化头条新闻
        mViewPager.setAdapter(new TopNewsAdapter());
        // 4.viewpager关联指示器
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        // 5.设置关联的viewPager
        mIndicator.setViewPager(mViewPager);
        // 6.设置监听
        mIndicator.setSnap(true);
        mIndicator.setOnPageChangeListener(this);
        // The indicator forwards page changes to this fragment, and the explicit call marks page 0
        // as selected at start.
        mIndicator.onPageSelected(0);

        // Only the first initView creates the handler. On a later view the existing handler reads
        // the reassigned mViewPager field, so it drives the new pager.
        if (mHandler == null) {
            mHandler = new Handler() {
                public void handleMessage(Message msg) {
                    // With three images the sequence is 0 → 1, 1 → 2, and 2 → 0, because 2 is not
                    // below 3 - 1.
                    int position = mViewPager.getCurrentItem();
                    if (position < imgResourceIDs.length - 1) {
                        position = position + 1;
                    } else {
                        position = 0;
                    }
                    mViewPager.setCurrentItem(position);

                    // Each handled message schedules the next one, so the loop runs until its
                    // messages are removed.
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                };
            };
            // 延时发送
            mHandler.sendEmptyMessageDelayed(0, 3000);
        }

        mGvHome.setAdapter(new HomeAdapter());
        mGvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Positions match mHomeNames; the first two open the same detail screen and differ
                // only in the type extra.
                switch (position) {

                    case 0:// 生育登记
                        toActivity(new Intent(getActivity(), ServiceDetailActivity.class)
                                .putExtra("type","sydj")
                        );
                        break;
                    case 1:// 再生育审批
                        toActivity(new Intent(getActivity(),ServiceDetailActivity.class)
                                .putExtra("type","zsysp")
                        );
                        break;
                    case 2:// 办事查询
                        toActivity(new Intent(getActivity(), AffairSearchActivity.class));
                        break;
                    case 3:// 药具服务
                        toActivity(new Intent(getActivity(), MedicineActivity.class));
                        break;
                    case 4:// 奖励优惠
                        toActivity(new Intent(getActivity(), IncentiveEntryActivity.class));
                        break;
                    case 5:// 政策热点
                        toActivity(new Intent(getActivity(), AffairNewsActivity.class));

                        break;

                    default:
                        break;
                }
            }
        });



        List<BannerItem> datas01 = new ArrayList<>();
        datas01.add(new BannerItem("单独两孩政策宣传十问", "江苏省实施全面两孩政策问答"));
        datas01.add(new BannerItem("常州市城市公立医院医药价格综合改革热点问答", "市卫计委召开半年度爱国卫生工作座谈会"));


        BannerAdapter adapter01 = new BannerAdapter(datas01);

        VerticalBannerView banner01 = (VerticalBannerView) findViewById(R.id.banner_01);
        //将数据设置到banner中
        banner01.setAdapter(adapter01);
        //开启自动播放
        banner01.start();




    }

    @Override
    public void initData() {

    }

    /**
     * Ends the host activity; it is reached only from onDialogButtonClick.
     */
    private void logout() {

        context.finish();

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {

        // Only a positive answer with request code 0 acts; other codes and negative answers are
        // ignored.
        if (isPositive) {
            switch (requestCode) {
                case 0:

                    logout();
                    break;
                default:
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
            return mHomeNames.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position serves as item id, while getItem returns null, so callers cannot fetch
            // items through the adapter.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call, and convertView is not reused.
            View view = View.inflate(getActivity(), R.layout.item_menu, null);
            TextView tvName = (TextView) view.findViewById(R.id.tv_title);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvName.setText(mHomeNames[position]);
            ivIcon.setImageResource(mImageIds[position]);
            return view;
        }

    }
    /**
     * Clearing before posting leaves one pending rotation message even when initView has already
     * posted one.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 重新开始轮播
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Stops the rotation while the fragment is paused; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 暂停轮播
        mHandler.removeCallbacksAndMessages(null);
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
