/*
 * Hosts the bottom-tab main screen, where three tab views switch among a home, a message and a
 * settings fragment inside one container. onCreate sets up the views, and initData creates and
 * adds only the first fragment. Other fragments are created on first selection in selectFragment
 * and are afterwards hidden and shown rather than replaced; the message fragment is the exception
 * and is rebuilt on every visit. currentPosition is the index that selectFragment,
 * getCurrentFragment, the title and the tab styling all follow. Two back presses within two
 * seconds end the process, and activity results go to the settings fragment once it exists.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.simple.base.AppBaseActivity;
import com.simple.base.BaseFragment;
import com.simple.syfw.R;

/**
 * app主页， 标题栏和底部tab栏均可自定义
 */
public class MainActivity extends AppBaseActivity implements OnBottomDragListener, View.OnClickListener {

    private static final String TAG = "MainActivity";

    /**
     * Titles indexed by tab position. selectFragment replaces the first one with the app name.
     */
    private static final String[] TABS = {"首页", "消息", "我"};

    private View rlBottomTabTopbar;
    private TextView tvBottomTabTitle;
    /**
     * The three view arrays are filled in the same order, so index i is one tab's container, icon
     * and label. The third tab uses the ids ending in 3.
     */
    private View[] llBottomTabTabs;
    private ImageView[] ivTabBtns;
    private TextView[] tvTabTexts;
    /**
     * One slot per tab, null until that tab is first selected.
     */
    private Fragment[] fragments;
    protected int currentPosition = 0; // 当前选中tab索引
    /**
     * Kept so onActivityResult can pass results on to the settings fragment.
     */
    private SettingFragmentNew mSettingFragmentNew;

    /**
     * Builds an Intent that opens this activity.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main, this);
        context = this;
        isAlive = true;
        // Must be set before initData, which adds the first fragment through it.
        fragmentManager = getSupportFragmentManager();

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
        // 设置Activity跳转动画
        exitAnim = com.simple.lib.R.anim.bottom_push_out;

        rlBottomTabTopbar = findViewById(R.id.rlBottomTabTopbar);
        tvBottomTabTitle = (TextView) findViewById(R.id.tvBottomTabTitle);

        llBottomTabTabs = new View[3];
        llBottomTabTabs[0] = findViewById(R.id.llBottomTabTab0);
        llBottomTabTabs[1] = findViewById(R.id.llBottomTabTab1);
        llBottomTabTabs[2] = findViewById(R.id.llBottomTabTab3);

        ivTabBtns = new ImageView[3];
        ivTabBtns[0] = (ImageView) findViewById(R.id.ivTabBtn0);
        ivTabBtns[1] = (ImageView) findViewById(R.id.ivTabBtn1);
        ivTabBtns[2] = (ImageView) findViewById(R.id.ivTabBtn3);

        tvTabTexts = new TextView[3];
        tvTabTexts[0] = (TextView) findViewById(R.id.tvTabText0);
        tvTabTexts[1] = (TextView) findViewById(R.id.tvTabText1);
        tvTabTexts[2] = (TextView) findViewById(R.id.tvTabText3);
    }

    /**
     * 获取tab对应标签的Fragment实例
     */
    protected Fragment getFragment(int position) {
        bundle = new Bundle();

        BaseFragment fragment = null;
        // Each call returns a new instance, and the settings fragment is also stored in
        // mSettingFragmentNew. Unknown positions fall back to a new home fragment.
        switch (position) {
            case 0: // 首页
                fragment = new IndexFragmentNew();
                break;

            case 1: // 消息

                fragment = new NotificationFragment();
                break;
            case 2: { // 个人中心
                mSettingFragmentNew = new SettingFragmentNew();
                fragment = mSettingFragmentNew;
                break;
            }
            default:
                fragment = new IndexFragmentNew();
                break;

        }

        return fragment;
    }

    /**
     * 选择切换到指定标签页
     */
    public void selectFragment(final int position) {
        // Selecting the tab already shown does nothing, so tapping the message tab again does not
        // rebuild it.
        if (currentPosition == position) {
            Log.i(TAG, "onSelectFragment currentPosition == position >> return;\t");
            return;
        }

        // 切换title
        String title = TABS[position];
        // The home tab shows the app name as its title instead of its tab label.
        if (title.equals("首页"))
            title = getResources().getString(com.simple.lib.R.string.app_name);
        tvBottomTabTitle.setText(title);

        // 切换标签按钮样式
        for (int i = 0; i < llBottomTabTabs.length; i++) {
            // Only the selected tab gets the top bar colour; the others get the grey label colour.
            tvTabTexts[i].setTextColor(i == position ? getResources().getColor(com.simple.lib.R.color.topbar_bg) : getResources().getColor(R.color.a656565));
        }

        // Both icon arrays are indexed like the tabs. Going to tab 2 shows nav4_4 for it and nav1
        // and nav2 for the others.
        int[] sel_ids = {R.drawable.nav1_1, R.drawable.nav2_2, R.drawable.nav4_4};
        int[] unsel_ids = {R.drawable.nav1, R.drawable.nav2, R.drawable.nav4};
        for (int i = 0; i < ivTabBtns.length; i++) {
            ivTabBtns[i].setImageResource(i == position ? sel_ids[i] : unsel_ids[i]);
        }

        // 获取对应标签的Fragment
        if (fragments[position] == null)
            fragments[position] = getFragment(position);
        else if (fragments[position] instanceof NotificationFragment) {
            // The message fragment is recreated on every visit, so its content is rebuilt each
            // time; the old instance is removed from the manager.
            fragmentManager.beginTransaction().remove(fragments[position]).commit();
            fragments[position] = getFragment(position);
        }

        // 隐藏当前标签对应fragment，且仅添加一次，只show需要显示的

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding, adding once and showing happen in one transaction, so fragments added earlier
        // keep their state and are only shown again. For example, the first move from 0 to 2 hides
        // the home fragment and adds the settings fragment to the container.
        fragmentTransaction.hide(fragments[currentPosition]);
        if (!fragments[position].isAdded()) {
            fragmentTransaction.add(R.id.flBottomTabFragmentContainer, fragments[position]);
        }
        fragmentTransaction.show(fragments[position]).commit();
        // Updated after the commit so that the next call hides the fragment now shown.
        currentPosition = position;
    }

    @Override
    public void initData() {
        // Sized by getCount. Only positions 0 to 2 are reachable from the tab views.
        fragments = new Fragment[getCount()];
        fragments[currentPosition] = getFragment(currentPosition);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Only the first fragment is added at start; the others are added when first selected.
        fragmentTransaction.add(R.id.flBottomTabFragmentContainer, fragments[currentPosition]).show(fragments[currentPosition]).commit();
    }

    public int getCount() {
        return 4;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public Fragment getCurrentFragment() {
        return fragments[currentPosition];
    }

    @Override
    public void initListener() {
        for (int i = 0; i < llBottomTabTabs.length; i++) {
            final int which = i;
            llBottomTabTabs[which].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectFragment(which); // 点击切换标签
                }
            });
        }
    }

    @Override
    public void onDragBottom(boolean rightToLeft) {
        // A left-to-right drag on the bottom area closes the activity; a right-to-left drag is
        // ignored.
        if (!rightToLeft)
            finish();
    }

    /**
     * When false, back presses go straight to the default handling.
     */
    boolean isExitByDoubleClick = true; // 是否双击返回键退出
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isExitByDoubleClick) {
                    long secondTime = System.currentTimeMillis();
                    // firstTime starts at 0, so the first press always shows the hint. A press at
                    // 10,000 ms records 10,000. A press at 11,500 ms is 1,500 ms later, inside the
                    // window, and kills the process, while one at 12,500 ms would show the hint
                    // again.
                    if (secondTime - firstTime > 2000) {
                        showShortToast("再按一次退出");
                        firstTime = secondTime;
                        return true;
                    }

                    // 如果2秒内按两次back键，则退出程序
                    android.os.Process.killProcess(android.os.Process.myPid());
                    return true;
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null until the settings tab has been opened once; before that, results are not
        // forwarded.
        if(mSettingFragmentNew!=null){
            mSettingFragmentNew.onActivityResult(requestCode,resultCode,data);
        }
    }
}
