/*
 * A detail screen whose title is picked from a fixed array by the numeric "s1" extra and whose
 * body is the placeholder text. onCreate inflates the layout with this activity as the bottom-drag
 * listener and binds views with ButterKnife. It then sets the shared context, isAlive and intent
 * fields and runs initVariables, initView, initData and initListener in that order. The back
 * button and a bottom drag in either direction both finish the screen.
 */
package com.simple.app.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.simple.base.AppBaseActivity;
import com.simple.syfw.R;

/**
 * 政策热点详情界面，按 s1（"1".."6"）显示标题
 */
public class AffairNewsDetailActivity extends AppBaseActivity implements View.OnClickListener, OnBottomDragListener {

    @Bind(R.id.iv_return)
    ImageView ivReturn;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_author)
    TextView tvAuthor;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_player)
    LinearLayout llPlayer;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.iv_Pic)
    ImageView ivPic;
    @Bind(R.id.tv_warn)
    TextView tvWarn;
    @Bind(R.id.webview)
    WebView webView;

    /**
     * 与 AffairNewsAdapter 中的 s1（"1".."6"）一一对应
     */
    private static final String[] TITLES = {
            "江苏省实施全面两孩政策问答",
            "江苏省人口与计划生育条例",
            "江苏省儿童免疫规划疫苗免疫程序",
            "妇幼动画",
            "2017年1月1日起，常州市疾控中心不再承担狂犬病疫苗及其他二类疫苗的接种工作",
            "避孕知识知多少"
    };

    /**
     * 正文不在应用的资料中，显示占位
     */
    private static final String CONTENT = "（正文暂缺）";

    String s1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail, this);
        // Must follow setContentView, since binding looks up the views in the inflated layout.
        ButterKnife.bind(this);
        context = this;
        isAlive = true;
        intent = getIntent();
        // Has to run before initView, which reads s1.
        initVariables();
        initView();
        initData();
        initListener();
    }

    @Override
    public void initVariables() {
        s1 = intent.getStringExtra("s1");
    }

    @Override
    public void initView() {
        // s1 is one-based: "3" picks index 2. A missing or non-numeric s1 throws
        // NumberFormatException, and a number outside 1..6 is out of bounds.
        tvTitle.setText(TITLES[Integer.parseInt(s1) - 1]);
        tvContent.setText(CONTENT);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(this);
    }

    @Override
    public void onDragBottom(boolean rightToLeft) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                // Reuses the drag handler so both paths close the screen the same way.
                onDragBottom(false);
                break;
            default:
                break;
        }
    }
}
